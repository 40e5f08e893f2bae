package com.renralin.views

import android.view.ViewManager
import org.jetbrains.anko.AnkoViewDslMarker
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.customViewPager(theme: Int = 0, init: (@AnkoViewDslMarker CustomViewPager).() -> Unit): CustomViewPager {
    // Uses the Context constructor, so paging starts enabled here.
    return ankoView({ CustomViewPager(it) }, theme) { init() }
}
