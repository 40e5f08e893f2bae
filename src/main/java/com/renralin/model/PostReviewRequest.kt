package com.renralin.model

/**
 * A review to post: the rating and its comment.
 */
class PostReviewRequest(
    var rating: Float = 0f,
    var text: String = ""
)
