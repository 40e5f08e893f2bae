/*
 * Runs ShareTicketContactsViewModel against a local MockWebServer under Robolectric. Each test
 * queues canned replies, calls shareTicket or unshareTicket with a user and a number, and waits
 * for the returned Job. It then checks the recorded request, the view model's LiveData, the user's
 * isSelected and isLoading flags and the logged events. The view model's ticket is replaced by the
 * one in each reply, so later steps build on earlier ones.
 */
package com.renralin.mvvm.main.ticket

import androidx.lifecycle.ViewModelProvider
import com.renralin.helpers.events
import com.renralin.helpers.idleUntil
import com.renralin.helpers.json
import com.renralin.helpers.startedApp
import com.renralin.helpers.useServer
import com.renralin.model.PrompterUser
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.ticket.share_tabs.contacts.ShareTicketContactsViewModel
import kotlinx.coroutines.Job
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareTicketTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Builds and resumes a MainActivity and takes the view model from that activity's own factory.
     * Ticket id 1001 is the id that answer() and the expected request paths use.
     */
    private fun viewModel(): ShareTicketContactsViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return ViewModelProvider(activity, activity.viewModelFactory).get(ShareTicketContactsViewModel::class.java)
            .apply { ticket = YourTickets(ticketId = "1001", ticketsCount = 1) }
    }

    /**
     * Waits through idleUntil until the coroutine has completed, so the assertions see its final
     * effects.
     */
    private fun Job.done() = idleUntil { isCompleted }

    /**
     * Builds a ticket reply with one sharedWithUsers entry per phone: answer("+4711", "+4722")
     * gives [{"phone":"+4711"},{"phone":"+4722"}], and no phones gives [].
     */
    private fun answer(vararg phones: String) =
        json("""{"ticket":{"ticketId":"1001","sharedWithUsers":[${phones.joinToString(",") { """{"phone":"$it"}""" }}]}}""")

    @Test
    fun sharesAndUnsharesTheTicketOnTheServer() {
        val app = startedApp()
        val vm = viewModel()
        app.useServer(server)
        // Starts as loading so the test can see the view model clear the flag.
        val ann = PrompterUser(name = "Ann", phone = "+4711", isLoading = true)

        server.enqueue(answer("+4711"))
        vm.shareTicket(ann, 3).done()
        val request = server.takeRequest()
        assertEquals("/api/tickets/1001/share", request.path)
        assertEquals("""{"contactPhones":["+4711"]}""", request.body.readUtf8())
        // The number passed to shareTicket comes back in isSuccessShare.
        assertEquals(3, vm.isSuccessShare.value)
        assertTrue(ann.isSelected && !ann.isLoading)
        assertTrue(events().any { it.startsWith("Ticket shared") && "+4711" in it })
        assertFalse(events().any { it.startsWith("Extra guests") })

        // One ticket shared with two users: extra guests.
        server.enqueue(answer("+4711", "+4722"))
        vm.shareTicket(PrompterUser(name = "Bo", phone = "+4722"), 4).done()
        assertEquals(2, vm.ticket?.sharedWithUsers?.size)
        assertTrue(events().any { it.startsWith("Extra guests have been added") })

        server.enqueue(answer("+4722"))
        vm.unshareTicket(ann, 3).done()
        // This first take returns the share request sent for Bo, which was never taken, so the
        // next take is the unshare request.
        server.takeRequest()
        assertEquals("/api/tickets/1001/unshare", server.takeRequest().path)
        assertEquals(listOf("+4722"), vm.ticket?.sharedWithUsers?.map { it.phone })
        assertFalse(ann.isSelected)
        assertTrue(events().any { it.startsWith("Ticket unshared") && "+4711" in it })
    }

    @Test
    fun failedSharingIsReported() {
        val app = startedApp()
        val vm = viewModel()
        // The small timeout lets the unanswered request below fail quickly.
        app.useServer(server, timeout = 1)
        val ann = PrompterUser(name = "Ann", phone = "+4711", isLoading = true)

        // A 403 with a plain-text body; that text reaches errorMessage unchanged.
        server.enqueue(json("Phone is blocked", 403))
        vm.shareTicket(ann, 2).done()
        assertEquals("Phone is blocked", vm.isErrorOnShare.value?.errorMessage)
        assertEquals(2, vm.cancelLoadShare.value)
        assertFalse(ann.isSelected || ann.isLoading)

        // The server takes the request but never answers, so the client's timeout fires.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        vm.unshareTicket(ann, 5).done()
        assertEquals(true, vm.isTimeoutOnShare.value)
        assertEquals(5, vm.cancelLoadShare.value)
        // The ticket is still shared with her.
        assertTrue(ann.isSelected)

        // With the server shut down the connection is refused, and the view model reports that as
        // no internet.
        server.shutdown()
        vm.shareTicket(ann, 6).done()
        assertEquals(true, vm.isNoInternetOnShare.value)
        assertEquals(6, vm.cancelLoadShare.value)
    }
}
