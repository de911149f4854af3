/*
 * Tests SplashAdHelper's splash loading into a container. The helper keeps the current ad,
 * readable and settable through getSplashAd and setSplashAd. A skip or a dismiss empties the
 * container and clears that ad. Load failure and timeout reach the listener, and the timeout is
 * driven directly through SplashLoadCallback.
 */
package ad.manager

import ad.listener.SplashListener
import android.widget.TextView
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashAdHelperTest {
    private val events = mutableListOf<String>()
    private val listener = object : SplashListener {
        override fun onAdDismiss() { events += "dismiss" }
        override fun onSplashAdLoadSuccess(ad: GMSplashAd?) { events += "loaded" }
        override fun onSplashAdLoadFail(code: Int?, msg: String?) { events += "fail $code" }
        override fun onAdShow(ad: GMSplashAd?) { assertNotNull(ad); events += "show" }
        override fun onAdClicked(ad: GMSplashAd?) { assertNotNull(ad); events += "click" }
        override fun onAdSkip() { events += "skip" }
        override fun onAdLoadTimeout() { events += "timeout" }
    }

    @Test
    fun splashShowsAloneInTheContainerAndSkipOrDismissEndsIt() {
        // Clears any splash ad an earlier test left stored.
        SplashAdHelper.setSplashAd(null)
        val (activity, box) = shownActivity()
        // An unrelated child, so the test can check that the splash replaces what the container
        // already held.
        box.addView(TextView(activity))
        SplashAdHelper.loadSplashAd(activity, box, "splash", listener, "app", "slot")
        idle()
        // Only the splash remains in the box.
        assertEquals(1, box.childCount)
        tap(box, "Ad")
        tap(box, "Skip")
        assertEquals(listOf("loaded", "show", "click", "skip"), events)
        assertEquals(0, box.childCount)
        // A skip both empties the container and drops the stored ad.
        assertNull(SplashAdHelper.getSplashAd())

        SplashAdHelper.loadSplashAd(activity, box, "splash", listener, "app", "slot")
        // The new ad is stored as soon as the load starts, before the looper runs.
        val second = SplashAdHelper.getSplashAd()!!
        idle()
        tap(box, "Close")
        assertEquals("dismiss", events.last())
        assertEquals(0, box.childCount)
        assertNull(SplashAdHelper.getSplashAd())
        SplashAdHelper.loadSplashAd(activity, box, "splash", listener, "app", "slot")
        // After a dismiss, a new load creates a new ad rather than reusing the old one.
        assertNotSame(second, SplashAdHelper.getSplashAd())
    }

    @Test
    fun loadFailureAndTimeoutReachTheListener() {
        val (activity, box) = shownActivity()
        // A blank id fails the load with code 40001.
        SplashAdHelper.loadSplashAd(activity, box, " ", listener, "app", "slot")
        idle()
        // Calls the timeout callback directly, since no load here actually times out.
        SplashLoadCallback(listener, box).onAdLoadTimeout()
        assertEquals(listOf("fail 40001", "timeout"), events)
        assertNull(find(box, "Ad"))
    }
}
