// Small working replacement for ThinkingAnalytics' Android SDK (not served by any registry).
package cn.thinkingdata.android

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors

/** Keeps a distinct id and an account id, and POSTs each event as one JSON object to the server URL. */
class ThinkingAnalyticsSDK private constructor(private val serverUrl: String) {

    /** Random UUID until [identify] sets it. */
    @Volatile
    var distinctId: String = UUID.randomUUID().toString()
        private set

    @Volatile
    private var accountId: String? = null

    fun identify(distinctId: String) {
        this.distinctId = distinctId
    }

    fun login(accountId: String) {
        this.accountId = accountId
    }

    fun track(eventName: String) {
        send("track", eventName, JSONObject())
    }

    fun track(eventName: String, properties: JSONObject) {
        send("track", eventName, properties)
    }

    fun user_add(properties: JSONObject) {
        send("user_add", null, properties)
    }

    private fun send(type: String, eventName: String?, properties: JSONObject) {
        val json = JSONObject().put("#type", type)
        if (eventName != null) json.put("#event_name", eventName)
        json.put("#distinct_id", distinctId)
        accountId?.let { json.put("#account_id", it) }
        json.put("#time", System.currentTimeMillis()).put("properties", properties)
        val body = json.toString() // serialised now, so later changes to properties are not sent
        executor.execute { post(body) }
    }

    private fun post(body: String) {
        try {
            val conn = URL(serverUrl).openConnection() as HttpURLConnection
            try {
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.connectTimeout = 10_000
                conn.readTimeout = 10_000
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                val code = conn.responseCode
                if (code !in 200..299) Log.w(TAG, "Server answered $code for $body")
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            // A failed send is only logged and the event is lost. The real SDK keeps events in a
            // local store and retries.
            Log.e(TAG, "Could not send $body", e)
        }
    }

    companion object {
        private const val TAG = "ThinkingAnalytics"
        private val instances = HashMap<String, ThinkingAnalyticsSDK>()
        private val executor = Executors.newSingleThreadExecutor { r ->
            Thread(r, TAG).apply { isDaemon = true }
        }

        /** One instance per appId; a later call with the same appId returns the first instance. */
        @JvmStatic
        fun sharedInstance(context: Context, appId: String, serverUrl: String): ThinkingAnalyticsSDK =
            synchronized(instances) { instances.getOrPut(appId) { ThinkingAnalyticsSDK(serverUrl) } }
    }
}
