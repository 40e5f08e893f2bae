/*
 * Small helpers for views, progress bars, drawables and text views, covering visibility, tinting,
 * ellipsis, ripple and title styling.
 */
package com.renralin.extentions

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * False gives GONE, not INVISIBLE, so the view also gives up its layout space.
 */
fun View.show(isShown: Boolean) {
    visibility = if (isShown) View.VISIBLE else View.GONE
}

fun View.getString(res: Int): String = context.getString(res)

/**
 * When indeterminateDrawable is null, the bar is left untouched.
 */
fun ProgressBar.changeColorCompat(color: Int) {
    indeterminateDrawable?.setColorFilter(color)
}

/**
 * SRC_IN keeps the drawable's alpha shape and replaces its colours with the given colour.
 */
fun Drawable.setColorFilter(color: Int) {
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun TextView.endEllipsize() {
    ellipsize = TextUtils.TruncateAt.END
}

/**
 * The borderless ripple of the theme as background.
 */
fun View.selectableBorderless() {
    val value = TypedValue()
    // Passing true resolves references, so value.resourceId points at the drawable itself.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
    setBackgroundResource(value.resourceId)
}

/**
 * The text style of a page title.
 */
fun TextView.style_page_title() {
    textSize = 20f
    setTypeface(typeface, Typeface.BOLD)
}
