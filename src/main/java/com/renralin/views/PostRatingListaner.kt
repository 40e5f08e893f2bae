/*
 * Singleton function object taking a PostReviewRequest; invoking it returns without using the
 * request.
 */
package com.renralin.views

import com.renralin.model.PostReviewRequest

internal object PostRatingListaner : (PostReviewRequest) -> Unit {
    override fun invoke(it: PostReviewRequest) {
    }
}
