/*
 * Drives BannerManager through its static load-and-show and destroy calls. A listener records
 * every callback as a string, so the tests can compare the exact order. The tests cover a fresh
 * load, the preload that starts on close, moving a shown banner to another container, and a failed
 * load.
 */
package ad.manager

import ad.listener.BannerListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerManagerTest {
    /**
     * Callbacks in arrival order, e.g. "show false" for a show whose ready flag is false.
     */
    private val events = mutableListOf<String>()
    private val listener = object : BannerListener() {
        override fun onBannerShow(bannerAd: GMBannerAd?, bannerReady: Boolean) {
            assertNotNull(bannerAd)
            events += "show $bannerReady"
        }
        override fun onAdClicked() { events += "click" }
        override fun onAdError(code: Int, message: String) { events += "error $code" }
        override fun onAdClosed() { events += "close" }
        override fun onAdOpened() { events += "open" }
        override fun onAdLeftApplication() { events += "leave" }
    }

    /**
     * BannerManager is reached statically, so a banner left by an earlier test would otherwise
     * carry into this one.
     */
    @Before
    fun dropAnEarlierBanner() = BannerManager.destroyBanner()

    @Test
    fun loadsAndShowsABannerAndOnClosePreloadsTheNextOneShownAtOnce() {
        val (activity, box) = shownActivity()
        BannerManager.loadAndShowBanner(activity, "banner", box, 600, 100, listener)
        // Lets the load finish; until then nothing is in the box to tap.
        idle()
        tap(box, "Ad")
        tap(box, "Close")
        // Tapping "Ad" yields click, open and leave in that order. The first show reports ready as
        // false.
        assertEquals(listOf("show false", "click", "open", "leave", "close"), events)
        assertEquals(0, box.childCount)
        // Runs the preload that closing started.
        idle()
        BannerManager.loadAndShowBanner(activity, "banner", box, 600, 100, listener)
        // No idle since the call: the preloaded banner shows synchronously and reports ready as
        // true.
        assertEquals("show true", events.last())
        assertEquals(1, box.childCount)
    }

    @Test
    fun shownBannerMovesToAnotherContainerAndAPendingOneIsNotShown() {
        val (activity, box) = shownActivity()
        BannerManager.loadAndShowBanner(activity, "banner", box, 600, 100, listener)
        idle()
        val (other, otherBox) = shownActivity()
        BannerManager.loadAndShowBanner(other, "banner", otherBox, 600, 100, listener)
        // The banner that was already shown moves: box loses it and otherBox gains it.
        assertEquals(listOf(0, 1), listOf(box.childCount, otherBox.childCount))
        tap(otherBox, "Close")
        BannerManager.loadAndShowBanner(activity, "banner", box, 600, 100, listener)
        // Closing started a preload that is still pending, so this load adds nothing yet.
        assertEquals(0, box.childCount)
        idle()
        assertEquals(1, box.childCount)
        // The banner shown after the pending preload completes still reports ready as false.
        assertEquals(listOf("show false", "show false", "close", "show false"), events)
    }

    @Test
    fun loadFailureReachesOnAdError() {
        val (activity, box) = shownActivity()
        // An empty ad unit id makes the load fail with code 40001, and the box stays empty.
        BannerManager.loadAndShowBanner(activity, "", box, 600, 100, listener)
        idle()
        assertEquals(listOf("error 40001"), events)
        assertEquals(0, box.childCount)
    }
}
