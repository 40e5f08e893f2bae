/*
 * Exercises branchHelper's sharing on a plain Activity. Text shares go out as a chooser whose
 * inner intent carries the text, and movie or entity shares show a dialog. sharedText unwraps the
 * chooser and returns null when nothing was started.
 */
package com.renralin

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import com.renralin.helpers.startedApp
import com.renralin.model.Branch
import com.renralin.model.YourTickets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SharingTest {
    private val app = startedApp()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun sharedText(): String? {
        val chooser = shadowOf(activity).nextStartedActivity ?: return null
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(app.getString(R.string.choose_one).lowercase(), chooser.getStringExtra(Intent.EXTRA_TITLE))
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test
    fun ticketAndUrlAreSharedAsText() {
        app.branchHelper.shareTicket(activity, YourTickets(movieTitle = "Dune", cinema = "Sal 1", QRCode = "Q7"))
        // Title and cinema take one line each, then a blank line comes before the reference label
        // and code.
        assertEquals("Dune\nSal 1\n\nReference No.: Q7", sharedText())

        app.branchHelper.shareUrl(null, "https://x.no/a")
        app.branchHelper.shareUrl(activity, "")
        app.branchHelper.shareUrl(activity, null)
        // A null activity, an empty URL or a null URL starts nothing; peek checks without popping
        // the queue.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        app.branchHelper.shareUrl(activity, "https://x.no/a")
        assertEquals("https://x.no/a", sharedText())
    }

    private fun sheetShown(share: () -> Unit): Boolean {
        // Clearing the recorded dialogs makes getLatestDialog null unless share shows one, and the
        // looper is idled so any posted work that shows the sheet runs first.
        ShadowDialog.reset()
        share()
        shadowOf(Looper.getMainLooper()).idle()
        return (ShadowDialog.getLatestDialog() as Dialog?)?.isShowing == true
    }

    @Test
    fun movieAndEntityOpenTheShareSheet() {
        assertTrue(sheetShown { app.branchHelper.shareMovie(activity, "Dune", "", "Sand", "42", 2021) })

        val entity = Branch("7", "Dune%20Part", null, "A%20film", "movieId", "movie%2F7", "app%3A%2F%2Fmovie%2F7")
        assertTrue(sheetShown { app.branchHelper.share(activity, entity) })
        // A missing required field, activity or entity shows nothing.
        assertFalse(sheetShown { app.branchHelper.share(activity, Branch("7", null, null, "d", "m", "p", "u")) })
        // Nulling the second or the fifth field shows nothing, while the third may be null.
        assertFalse(sheetShown { app.branchHelper.share(activity, Branch("7", "t", null, "d", null, "p", "u")) })
        assertFalse(sheetShown { app.branchHelper.share(null, entity) })
        assertFalse(sheetShown { app.branchHelper.share(activity, null) })

        // shareForSms returns null for null input.
        assertNull(app.branchHelper.shareForSms(null))
    }
}
