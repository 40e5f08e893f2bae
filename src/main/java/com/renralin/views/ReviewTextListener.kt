/*
 * Function object fed with review text: it passes each string to the comment view and relabels its
 * finishText.
 */
package com.renralin.views

import com.google.android.material.textfield.TextInputEditText
import com.renralin.R
import com.renralin.extentions.getString

internal class ReviewTextListener(private val themedTextInputEditText: TextInputEditText, private val commentView: RatingCommentView) : (String) -> Unit {
    override fun invoke(it: String) {
        commentView.setText(it)
        // Any non-empty text, even a single space, selects Finish; both labels are upper-cased
        // with the default locale.
        commentView.finishText.text = if (it.isEmpty())
            themedTextInputEditText.getString(R.string.Review_skip).toUpperCase()
        else
            themedTextInputEditText.getString(R.string.Finish).toUpperCase()
    }
}
