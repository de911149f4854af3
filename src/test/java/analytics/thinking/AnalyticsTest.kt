/*
 * Points ThinkingAnalyticsHelper at a local HTTP server and checks the JSON bodies it posts. The
 * tests cover event names and types, properties, distinct and account ids, and timestamps. They
 * also check how the distinct id reads back.
 */
package analytics.thinking

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * A blocking queue, because the server handler runs on the server's own threads while the test
     * waits on poll.
     */
    private val posts = LinkedBlockingQueue<JSONObject>()
    /**
     * Port 0 lets the system choose a free port, which is read back as server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Each POST body is parsed as one JSON object.
        createContext("/sync") { ex ->
            if (ex.requestMethod == "POST") posts += JSONObject(ex.requestBody.reader().readText())
            // A length of -1 sends the 200 with no response body.
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        start()
    }

    @Before
    fun pointAtServer() {
        // sharedInstance keeps the first URL per appId (the start's), so each test uses an appId of its own.
        ThinkingAnalyticsHelper.init(
            RuntimeEnvironment.getApplication(), "test-${System.nanoTime()}",
            "http://127.0.0.1:${server.address.port}/sync"
        )
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun eventsReachTheServerWithTheirPropertiesAndIds() {
        // The lower bound for every posted #time.
        val from = System.currentTimeMillis()
        ThinkingAnalyticsHelper.identify("device-1")
        ThinkingAnalyticsHelper.login("user-1")
        ThinkingAnalyticsHelper.track("start")
        ThinkingAnalyticsHelper.trackWithProperties("level", JSONObject().put("n", 3))
        ThinkingAnalyticsHelper.addUserProperties(JSONObject().put("coins", 5))
        // The main looper stays paused: the posts are made off the main thread.
        val sent = List(3) { posts.poll(10, SECONDS)!! }
        // The user property update carries no event name, so optString gives "" for it, and its
        // #type is user_add.
        assertEquals(listOf("start", "level", ""), sent.map { it.optString("#event_name") })
        assertEquals("user_add", sent[2].getString("#type"))
        sent.forEach {
            // The ids set before tracking are attached to all three posts.
            assertEquals("device-1", it.getString("#distinct_id"))
            assertEquals("user-1", it.getString("#account_id"))
            assertTrue(it.getLong("#time") in from..System.currentTimeMillis())
        }
        // Event properties are nested under "properties".
        assertEquals(3, sent[1].getJSONObject("properties").getInt("n"))
        assertEquals(5, sent[2].getJSONObject("properties").getInt("coins"))
        assertEquals("device-1", ThinkingAnalyticsHelper.getDistinctIdOrEmpty())
    }

    @Test
    fun blankDistinctIdReadsAsEmpty() {
        ThinkingAnalyticsHelper.identify("  ")
        // A distinct id that is only whitespace reads back as "".
        assertEquals("", ThinkingAnalyticsHelper.getDistinctIdOrEmpty())
    }
}
