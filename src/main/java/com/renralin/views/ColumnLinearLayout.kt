/*
 * A LinearLayout whose measured width is forced to columnWidth twelfths of the width its parent
 * offers.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

open class ColumnLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var columnWidth = 12

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Division runs first: 1000px at columnWidth 6 gives 1000/12=83, times 6 = 498; the
        // default 12 yields 996.
        val targetWidth = (View.MeasureSpec.getSize(widthMeasureSpec))/12*columnWidth
        val targetWidthSpec = View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY)
        super.onMeasure(targetWidthSpec, heightMeasureSpec)


    }

    fun setColumnWidth(columnWidth: Int) {
        this.columnWidth = columnWidth
    }

}
