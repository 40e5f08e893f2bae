/*
 * A MaterialButton measured to columnWidth twelfths of its parent's offered width, the same grid
 * as ColumnLinearLayout.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.button.MaterialButton

class ColumnMaterialButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {
    private var columnWidth = 12

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // columnWidth 0 opts out of the grid and measures with the parent's spec unchanged.
        if (columnWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
            // Integer division first, then EXACTLY mode: 600px at columnWidth 4 gives 600/12=50,
            // times 4 = 200.
            val targetWidth = (View.MeasureSpec.getSize(widthMeasureSpec)) / 12 * columnWidth
            val targetWidthSpec = View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY)


        super.onMeasure(targetWidthSpec, heightMeasureSpec)


    }

    fun setColumnWidth(columnWidth: Int) {
        this.columnWidth = columnWidth
    }

}
