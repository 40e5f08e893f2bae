/*
 * Checks how a CustomPageFragment shows its loading, list and error states, and how it validates
 * forms. shown() reads the visibility of the root's children by fixed index: 2 is the loader, 0
 * the list and 1 the message. It returns them loader first, so a change in the root's child order
 * breaks every state check. Routed pages are fetched from a MockWebServer that useServer makes the
 * rootApi. The form test instead puts FORM_PAGE into the config.
 */
package com.renralin.mvvm.main.custom

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.renralin.RenraLin
import com.renralin.adapters.FORM_PAGE
import com.renralin.adapters.openPage
import com.renralin.adapters.startApp
import com.renralin.adapters.views
import com.renralin.helpers.idleUntil
import com.renralin.helpers.useServer
import com.renralin.views.RecycleLoadView

import me.zhanghai.android.materialratingbar.MaterialRatingBar

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomPageTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** The loader, the list and the message of a page, as shown (VISIBLE/GONE). */
    private fun CustomPageFragment.shown(): List<Int> =
        (requireView() as ViewGroup).run { listOf(getChildAt(2) as ProgressBar, getChildAt(0) as RecycleLoadView, getChildAt(1)) }
            .map { it.visibility }

    @Test
    fun pageShowsItsLoaderUntilTheServerSendsThePage() {
        // The server starts before useServer, which reads the server's URL.
        server.start()
        val activity = startApp()
        (activity.application as RenraLin).useServer(server)
        val page = activity.openPage("pages/news")
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), page.shown())

        // Enqueued after the page opened. The request waits for a response, so the loader was
        // still visible at the first check.
        server.enqueue(MockResponse().setBody("""{"items":[{"type":147,"text":"From the server"}]}"""))
        idleUntil { page.shown()[0] == View.GONE }
        // The route is requested as a path under rootApi.
        assertEquals("/pages/news", server.takeRequest().path)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), page.shown())
        // The page is rebuilt from the server's items. This item renders as a SwitchCompat that
        // carries its text.
        assertEquals(listOf("From the server"), page.views<SwitchCompat>().map { it.text.toString() })
    }

    @Test
    fun pageThatFailsToLoadShowsWhy() {
        // Enqueued before start, so the 500 answers the first request.
        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        val activity = startApp()
        (activity.application as RenraLin).useServer(server)
        val failed = activity.openPage("pages/a")
        idleUntil { failed.shown()[0] == View.GONE }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), failed.shown())
        assertEquals("Something went wrong", ((failed.requireView() as ViewGroup).getChildAt(1) as TextView).text)

        // With the server down, the next page fails to connect and shows the no-internet message
        // instead of the generic one.
        server.shutdown()
        val offline = activity.openPage("pages/b")
        idleUntil { offline.shown()[0] == View.GONE }
        assertEquals("No internet connection", ((offline.requireView() as ViewGroup).getChildAt(1) as TextView).text)
    }

    @Test
    fun formIsValidWhenEachRequiredFieldOnThePageHasAValue() {
        val page = startApp().openPage("form", FORM_PAGE)
        // formsValidity maps each form id on the page to whether that form is valid.
        val validity = page.viewModel.formsValidity
        val mail = page.views<EditText>().first { it.hint == "E-mail" }
        val terms = page.views<SwitchCompat>().first { it.text.toString() == "Read the terms" }
        val rating = page.views<MaterialRatingBar>().single()

        mail.setText("ola@kino.no")
        // A valid address alone is not enough while the terms switch is off.
        assertEquals(false, validity.value!!["f"])
        terms.performClick()
        assertEquals(true, validity.value!!["f"])
        mail.setText("ola@")
        assertEquals(false, validity.value!!["f"])
        mail.setText("")
        assertEquals(false, validity.value!!["f"])
        mail.setText("ola@kino.no")
        // A zero rating makes f invalid. The two clicks below leave the terms switch on, as it
        // was, so the false comes from the rating.
        rating.rating = 0f
        terms.performClick()
        terms.performClick()
        assertEquals(false, validity.value!!["f"])
        // Form g has no required field.
        page.views<EditText>().first { it.hint == "Note" }.setText("")
        // Both forms appear in the map, with g valid even though its field is empty.
        assertEquals(mapOf("f" to false, "g" to true), validity.value)
    }
}
