/*
 * Builds a header row in code through Anko's delegate context: a single-line, end-ellipsized
 * title, two borderless image buttons that start gone, and a 1dp divider under the title that
 * starts invisible. Each constructor calls init, which creates these views and assigns the
 * lateinit references. As a result, titleView, iconLeftView, iconRightView and the title setter
 * are usable as soon as construction returns. Nothing here makes the buttons or divider visible or
 * gives the buttons an image.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.R
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.gone
import com.renralin.extentions.invisible
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.style_page_title
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.view

class PaymentHeaderView : LinearLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }


    // Header row: title with optional icon buttons on both sides and a hidden divider below.
    private fun init() = AnkoContext.createDelegate(this).apply {
        constraintLayout {
            // Width 0 with both horizontal constraints stretches the title between the parent's
            // left edge and the view its right edge is tied to; its 56dp height is the height both
            // buttons match.
            titleView = textView {
                id = R.id.title
                horizontalPadding = dip(16)
                maxLines = 1
                endEllipsize()
                gravity = Gravity.CENTER_VERTICAL
                style_page_title()
            }.lparams(width = dip(0), height = dip(56)) {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToLeft = com.filmgrail.android.oppdal_kino.R.id.close
            }

            iconLeftView = imageButton {
                id = com.filmgrail.android.oppdal_kino.R.id.close
                selectableBorderless()
                // Buttons stay out of layout until a caller makes them visible.
                gone()
            }.lparams(width = dip(54), height = dip(56)) {
                // The left button sits over the start of the title and is centred on it
                // vertically, rather than pushing the title aside.
                leftToLeft = R.id.title
                topToTop = R.id.title
                bottomToBottom = R.id.title
            }

            iconRightView = imageButton {
                id = com.filmgrail.android.oppdal_kino.R.id.close
                selectableBorderless()
                gone()
            }.lparams(width = dip(54), height = dip(56)) {
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = R.id.title
                bottomToBottom = R.id.title
            }

            view {
                backgroundColorResource = R.color.decor
                // Invisible rather than gone, so the 1dp line keeps its space below the title
                // while hidden.
                invisible()
            }.lparams(width = matchParent, height = dip(1)) {
                topToBottom = R.id.title
            }
        }
    }

    lateinit var iconLeftView: ImageButton
    lateinit var iconRightView: ImageButton
    lateinit var titleView: TextView

    /**
     * The initializer writes the backing field without running the setter. Setting title
     * afterwards also copies it into titleView. Reading title returns the last value set, not text
     * put on titleView directly.
     */
    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
        }
}
