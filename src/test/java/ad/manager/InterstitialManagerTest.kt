/*
 * Tests InterstitialManager's static load, preload, show and destroy calls, recording the
 * listener's callbacks in order. The ad's "Ad" and "Close" views are searched under the window's
 * decor view, not under the content box. Each test first destroys whatever interstitial an earlier
 * test left.
 */
package ad.manager

import ad.listener.InterstitialListener
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialManagerTest {
    private val events = mutableListOf<String>()
    private val listener = object : InterstitialListener {
        override fun onInterstitialClosed() { events += "close" }
        override fun onAdOpened() { events += "open" }
        override fun onAdLeftApplication() { events += "leave" }
        override fun onInterstitialAdClick() { events += "click" }
        override fun onInterstitialFail(code: Int?, message: String?) { events += "fail $code" }
        // Logs whether the ad is non-null and the ready flag, e.g. "show true true".
        override fun onInterstitialShow(ad: GMInterstitialAd?, ready: Boolean) { events += "show ${ad != null} $ready" }
    }

    @Test
    fun loadsThenShowsAndOnCloseReleasesAndPreloadsTheNextShownAtOnce() {
        InterstitialManager.destroyInterstitial()
        val (activity, _) = shownActivity()
        // The interstitial's views sit in the window, outside the content container.
        val root = activity.window.decorView
        InterstitialManager.loadAndShowInterstitial(activity, "inter", listener)
        idle()
        tap(root, "Ad")
        tap(root, "Close")
        assertEquals(listOf("show true true", "click", "open", "leave", "close"), events)
        // Closing removes the ad's views.
        assertNull(find(root, "Ad"))
        // Runs the preload that closing started, so the next call shows without waiting.
        idle()
        InterstitialManager.loadAndShowInterstitial(activity, "inter", listener)
        assertEquals("show true true", events.last())
    }

    @Test
    fun showWaitsForTheLatestPreload() {
        InterstitialManager.destroyInterstitial()
        val (activity, _) = shownActivity()
        InterstitialManager.preloadInterstitial(activity, "inter")
        idle()
        // This second preload is still pending when the show is requested.
        InterstitialManager.preloadInterstitial(activity, "inter")
        InterstitialManager.loadAndShowInterstitial(activity, "inter", listener)
        idle()
        // The show waits for that latest preload and fires exactly once.
        assertEquals(listOf("show true true"), events)
    }

    @Test
    fun loadFailureReachesOnInterstitialFail() {
        InterstitialManager.destroyInterstitial()
        val (activity, _) = shownActivity()
        // A blank id fails the load with code 40001.
        InterstitialManager.loadAndShowInterstitial(activity, " ", listener)
        idle()
        assertEquals(listOf("fail 40001"), events)
    }
}
