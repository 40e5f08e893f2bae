package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RecycleLoadView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Mutable fields starting at take 10, skip 0, threshold 1 and not loading. This class never
     * changes them itself.
     */
    var take = 10
    var skip = 0
    var visibleThreshold: Int = 1

    var isLoading: Boolean = false
}
