/*
 * A ViewPager that handles touches, both direct and intercepted, only while its own enabled flag
 * is true, so page swiping can be switched off. An Anko builder function adds it inside a layout
 * DSL.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewManager
import androidx.viewpager.widget.ViewPager
import org.jetbrains.anko.AnkoViewDslMarker
import org.jetbrains.anko.custom.ankoView

class CustomViewPager : ViewPager {
    /**
     * setEnabled changes only this flag, not View's own enabled state. The one-argument
     * constructor starts it true, while the XML constructor leaves it false.
     */
    private var enabled: Boolean = false
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    constructor(context: Context) : super(context) {
        this.enabled = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return this.enabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return this.enabled && super.onInterceptTouchEvent(event)
    }
}

inline fun ViewManager.customViewPager(theme: Int = 0, init: (@AnkoViewDslMarker CustomViewPager).() -> Unit): CustomViewPager {
    return ankoView({ CustomViewPager(it) }, theme) { init() }
}
