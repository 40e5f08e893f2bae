/*
 * Builds a vertical review form with its stars, comment field and finish label added in that
 * order. Typed text goes through ReviewTextListener. The finish tap builds a PostReviewRequest
 * from the rating and comment last stored by setRating and setText.
 */
package com.renralin.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.renralin.model.PostReviewRequest
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.jetbrains.anko.custom.ankoView

/**
 * A review form: the stars, a comment field and a finish label that reads "skip" until a comment is
 * written. Tapping the label hands the rating and comment to onFinish.
 */
class RatingCommentView(context: Context) : LinearLayout(context) {

    /**
     * These start at 0 and empty. The finish tap sends whatever setRating and setText last stored,
     * not what the widgets currently show.
     */
    private var rating = 0f
    private var comment = ""

    var onFinish: (PostReviewRequest) -> Unit = PostRatingListaner

    val ratingView = MaterialRatingBar(context)
    private val commentView = TextInputEditText(context)
    val finishText = TextView(context)

    init {
        orientation = VERTICAL
        RatingBarSetup(this)(ratingView)
        val onText = ReviewTextListener(commentView, this)
        commentView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // A null Editable is passed on as an empty string.
            override fun afterTextChanged(s: Editable?) = onText(s?.toString() ?: "")
        })
        // Called once with an empty comment, so the listener's handling applies before any typing.
        onText("")
        finishText.setOnClickListener { onFinish(PostReviewRequest(rating, comment)) }
        addView(ratingView)
        addView(commentView)
        addView(finishText)
    }

    fun setText(text: String) {
        comment = text
    }

    fun setRating(rating: Float) {
        this.rating = rating
    }
}

inline fun ViewManager.ratingCommentView(theme: Int = 0, init: RatingCommentView.() -> Unit) = ankoView(::RatingCommentView, theme, init)
