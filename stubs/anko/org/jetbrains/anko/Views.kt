// Stand-in for Anko (org.jetbrains.anko), which is not served: only the members this app calls.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/** dp to px in this context's display density. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

var View.horizontalPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

/** Write-only: a view does not keep the resource id of its background. */
var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource has no getter")
    set(value) = setBackgroundResource(value)

/** Write-only: the background becomes the colour of this colour resource. */
var View.backgroundColorResource: Int
    get() = throw UnsupportedOperationException("backgroundColorResource has no getter")
    set(value) = setBackgroundColor(ContextCompat.getColor(context, value))

/** Sets a colour int; TextView's own setTextColor(Int) is what callers reach. */
fun TextView.setTextColor(color: Int) = this.setTextColor(color)
