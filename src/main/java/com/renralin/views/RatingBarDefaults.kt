/*
 * Singleton function that styles a MaterialRatingBar with the accent colour on both progress
 * layers, six stars and half-star steps, so ratings run from 0 to 6 in steps of 0.5.
 */
package com.renralin.views

import android.content.res.ColorStateList
import com.renralin.extentions.getColorAccent
import me.zhanghai.android.materialratingbar.MaterialRatingBar

internal object RatingBarDefaults : (MaterialRatingBar) -> Unit {
    override fun invoke(ratingBar: MaterialRatingBar) {
        ratingBar.supportProgressTintList = ColorStateList.valueOf(ratingBar.context.getColorAccent())
        ratingBar.supportSecondaryProgressTintList = ColorStateList.valueOf(ratingBar.context.getColorAccent())
        ratingBar.numStars = 6
        ratingBar.stepSize = 0.5f
    }
}
