package com.renralin.extentions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.renralin.R

fun getDrawableCompat(context: Context, res: Int): Drawable? = ContextCompat.getDrawable(context, res)

fun Context.getColorAccent(): Int = ContextCompat.getColor(this, R.color.colorAccent)

/**
 * The left half of the pay buttons: rounded on the left, in the accent colour.
 */
fun getLeftAccent(context: Context): Drawable = accentShape(context, 4.px.toFloat(), 0f)

/**
 * The right half of the pay buttons: rounded on the right, in the accent colour.
 */
fun getRightAccent(context: Context): Drawable = accentShape(context, 0f, 4.px.toFloat())

private fun accentShape(context: Context, left: Float, right: Float) = GradientDrawable().apply {
    setColor(context.getColorAccent())
    cornerRadii = floatArrayOf(left, left, right, right, right, right, left, left)
}

/**
 * dp to px.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The slide indicator's circle for a colour: a white circle for light colours, else a black one.
 */
fun Context.getCircleIndi(color: Int): Int =
    if (ColorUtils.calculateLuminance(color) > 0.5) R.drawable.circle_indi_light else R.drawable.circle_indi_dark

/**
 * Runs the block on the main thread after ms; the Handler lets the caller cancel it.
 */
fun Context.timeout(block: Runnable, ms: Long): Handler {
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed(block, ms)
    return handler
}
