/*
 * Function object that styles a rating bar and clears its rating. It then forwards rating changes
 * to a RatingCommentView through ratingChangeSuspend. Each change cancels the previous pending job
 * before launching a new one on the main thread. Because ratingChangeSuspend waits 500 ms first,
 * only the last of several quick changes reaches the comment view.
 */
package com.renralin.views

import android.content.res.ColorStateList
import com.renralin.extentions.getColorAccent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.zhanghai.android.materialratingbar.MaterialRatingBar

internal class RatingBarSetup(private val commentView: RatingCommentView) : (MaterialRatingBar) -> Unit {
    override fun invoke(ratingBar: MaterialRatingBar) {
        ratingBar.apply {
            supportProgressTintList = ColorStateList.valueOf(context.getColorAccent())
            supportSecondaryProgressTintList = ColorStateList.valueOf(context.getColorAccent())
            numStars = 6
            stepSize = 0.5f
            rating = 0f


            // The job is local to this call, so each bar set up here cancels only its own pending
            // update.
            var job: Job? = null
            setOnRatingChangeListener { _, rating ->
                job?.cancel()
                job = GlobalScope.launch(Dispatchers.Main) {
                    ratingChangeSuspend(ratingBar, commentView, rating)
                }
            }
        }
    }
}
