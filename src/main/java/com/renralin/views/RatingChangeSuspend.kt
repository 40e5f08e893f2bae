package com.renralin.views

import com.renralin.extentions.timeout
import kotlinx.coroutines.delay
import me.zhanghai.android.materialratingbar.MaterialRatingBar

internal suspend fun ratingChangeSuspend(materialRatingBar: MaterialRatingBar, commentView: RatingCommentView, rating: Float) {

    // The delay lets a newer rating cancel this call before anything changes.
    delay(500L)
    commentView.ratingView
            .setIsIndicator(true)

    // Keep the rating bar locked for a short while before it accepts input again.
    materialRatingBar.context.timeout({
        commentView.ratingView
                .setIsIndicator(false)
    }, 1000L)

    commentView
            .setRating(rating)
}
