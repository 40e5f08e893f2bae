/*
 * Tests RatingCommentView: how a rating and a comment reach onFinish as a PostReviewRequest, and
 * how the bar waits for the rating to settle and then locks itself. It also checks how the finish
 * label follows the comment, and the defaults that RatingBarDefaults gives a bare bar. idle(ms)
 * moves Robolectric's main-looper clock by exact amounts, so the timing checks hold to the
 * millisecond.
 */
package com.renralin.views

import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.renralin.R
import com.renralin.model.PostReviewRequest
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.verticalLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingCommentViewTest {
    private val accent get() = ContextCompat.getColor(themed(), R.color.colorAccent)

    /**
     * The shared look: an accent-coloured progress tint, six stars and half-star steps.
     */
    private fun assertDefaults(bar: MaterialRatingBar) {
        assertEquals(accent, bar.supportProgressTintList!!.defaultColor)
        assertEquals(6, bar.numStars)
        assertEquals(0.5f, bar.stepSize)
    }

    @Test
    fun ratingAndCommentReachOnFinish() {
        lateinit var view: RatingCommentView
        val root = AnkoContext.create(themed()).verticalLayout { view = ratingCommentView { } }
        assertSame(root, view.parent)
        // Until it is replaced, onFinish holds PostRatingListaner.
        assertSame(PostRatingListaner, view.onFinish)
        var posted: PostReviewRequest? = null
        view.onFinish = { posted = it }

        view.ratingView.rating = 4.5f
        // Lets the rating settle before the comment is typed.
        idle(500)
        view.all<TextInputEditText>().single().setText("Great film")
        view.finishText.performClick()
        assertEquals(4.5f, posted!!.rating)
        assertEquals("Great film", posted!!.text)
    }

    @Test
    fun aRatingSettlesThenLocksTheBarForASecond() {
        val view = RatingCommentView(themed())
        val bar = view.ratingView
        assertDefaults(bar)
        assertEquals(0f, bar.rating)
        var posted = -1f
        view.onFinish = { posted = it.rating }

        bar.rating = 2f
        idle(300)
        // A newer rating within the half second replaces the first one.
        bar.rating = 3.5f
        // The lock comes exactly 500 ms after the last change. The 3.5 rating is set 300 ms after
        // the 2, so at 799 ms the bar is still free and at 800 ms it is locked.
        idle(499)
        assertFalse(bar.isIndicator)
        idle(1)
        assertTrue(bar.isIndicator)
        view.finishText.performClick()
        assertEquals(3.5f, posted)
        // The lock lasts one second from when it began: still on after 999 ms and off at 1000 ms.
        // The click does not move the clock.
        idle(999)
        assertTrue(bar.isIndicator)
        idle(1)
        assertFalse(bar.isIndicator)
    }

    @Test
    fun finishLabelSkipsUntilTextIsWritten() {
        val view = RatingCommentView(themed())
        val comment = view.all<TextInputEditText>().single()
        assertEquals("SKIP", view.finishText.text.toString())
        comment.setText("Good")
        assertEquals("FINISH", view.finishText.text.toString())
        // Clearing the text brings SKIP back.
        comment.setText("")
        assertEquals("SKIP", view.finishText.text.toString())
    }

    @Test
    fun defaultsOfABarShownWithoutInput() {
        val bar = MaterialRatingBar(themed())
        // The defaults alone give the same look but no lock: 600 ms after a rating, the bar is
        // still not an indicator.
        RatingBarDefaults(bar)
        assertDefaults(bar)
        bar.rating = 3f
        idle(600)
        assertFalse(bar.isIndicator)
    }
}
