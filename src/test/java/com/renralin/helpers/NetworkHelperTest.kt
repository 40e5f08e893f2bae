/*
 * Checks how networkHelper.execute turns a Retrofit call into a Result: Ok with the parsed JSON,
 * Error with the HTTP code and body, Timeout, or NoInternet. It also checks how ApiResponse reads
 * the next page number from a Link header. Each request takes the next enqueued MockWebServer
 * response in order, so every enqueue has to sit right before its call.
 */
package com.renralin.helpers

import com.renralin.api.ApiResponse
import com.renralin.extentions.Result
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkHelperTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun callsBecomeResults() {
        val app = startedApp()
        val net = app.networkHelper
        // Every call goes through the same api method, so only the path and the queued response
        // change between cases.
        fun get(path: String) = net.execute(net.api.getData2(server.url(path).toString()))

        server.enqueue(json("""{"a":1}"""))
        val ok = get("/ok") as Result.Ok
        assertEquals(1, ok.value.asJsonObject["a"].asInt)

        server.enqueue(json("Phone is blocked", 400))
        val error = get("/error") as Result.Error
        assertEquals(400, error.error.code)
        assertEquals("Phone is blocked", error.error.errorBody?.string())
        // The server error also goes to analytics, which the shadow log keeps under the Mixpanel
        // tag.
        assertTrue(events().any { it.startsWith("Server error") && "400" in it && "/error" in it })

        // A blank error body gives the HTTP reason phrase; a body that is no JSON is a failure of code 500.
        server.enqueue(MockResponse().setResponseCode(503).setBody(" "))
        assertEquals("Server Error", (get("/blank") as Result.Error).error.errorBody?.string())
        server.enqueue(json("{"))
        assertEquals(500, (get("/broken") as Result.Error).error.code)

        // The timeout of the config in force (here 1 s) applies to the next call.
        app.useServer(server, timeout = 1)
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        // Timing starts here. With a 1 s timeout the call has to return well within 10 s, which
        // shows that the new config's timeout was picked up.
        val start = System.currentTimeMillis()
        assertEquals(Result.Timeout, get("/slow"))
        assertTrue(System.currentTimeMillis() - start < 10000)

        // The URL is taken before shutdown, so the call targets a port that no longer listens.
        val closed = server.url("/x").toString()
        server.shutdown()
        assertEquals(Result.NoInternet, net.execute(net.api.getData2(closed)))
    }

    @Test
    fun nextPageFromTheLinkHeader() {
        val app = startedApp()
        fun nextPage(response: MockResponse): Int? {
            server.enqueue(response)
            val call = app.networkHelper.api.getData2(server.url("/items").toString())
            return ApiResponse(call.execute(), call, app).nextPage
        }
        // The page of the rel="next" entry (3) is read, not the first entry's page 1. The second
        // response has no Link header and gives null.
        val link = """<http://h/items?page=1>; rel="prev", <http://h/items?page=3>; rel="next""""
        assertEquals(3, nextPage(json("[]").setHeader("Link", link)))
        assertNull(nextPage(json("[]")))
    }
}
