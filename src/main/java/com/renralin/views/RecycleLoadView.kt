/*
 * A RecyclerView subclass carrying mutable paging fields, plus an Anko builder for declaring it in
 * layout DSLs.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.custom.ankoView

class RecycleLoadView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * These values are only stored; nothing in this class reads or updates them.
     */
    var take = 10
    var skip = 0
    var visibleThreshold: Int = 1

    var isLoading: Boolean = false
}

/**
 * Creates a RecycleLoadView with the given theme, runs init on it and adds it to the enclosing
 * ViewManager.
 */
inline fun ViewManager.recycleLoadView(theme: Int = 0, init: RecycleLoadView.() -> Unit) = ankoView(::RecycleLoadView, theme, init)
