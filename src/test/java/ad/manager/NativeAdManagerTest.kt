/*
 * Tests NativeAdManager's feed ad. The feedReady flag decides whether a load renders and reports,
 * or only replaces the held ad. A successful render passes the ad's express view, with its size in
 * pixels, to the listener. Destroying the ad drops that view.
 */
package ad.manager

import ad.listener.NativeAdListener
import android.view.View
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdManagerTest {
    private val events = mutableListOf<String>()
    /**
     * The view handed to onRenderSuccess, kept so the test can compare it with the ad's express
     * view and tap it.
     */
    private var rendered: View? = null
    private val listener = object : NativeAdListener {
        override fun onAdClick() { events += "click" }
        // The ad reported here must be the instance the manager holds.
        override fun onAdLoaded(nativeAd: GMNativeAd?) { assertSame(NativeAdManager.nativeAd, nativeAd); events += "show" }
        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            rendered = view
            events += "rendered ${width.toInt()}x${height.toInt()}"
        }
        override fun onRenderFail() { events += "renderFail" }
    }

    @Test
    fun feedAdIsRenderedOnlyOnceFeedReadyIsSet() {
        // Runs the configuration load that the app's start posted, so the loads below do not wait
        // on it.
        idle()
        val (activity, _) = shownActivity()
        NativeAdManager.feedReady = false
        NativeAdManager.preloadFeedAd(activity, "feed")
        idle()
        val preloaded = NativeAdManager.nativeAd!!
        NativeAdManager.loadFeedAd(activity, "feed", listener)
        idle()
        // With feedReady false, the load reports nothing at all.
        assertEquals(emptyList<String>(), events)
        // The load still replaced the preloaded ad with a new one, which has no express view.
        assertNotSame(preloaded, NativeAdManager.nativeAd)
        assertNull(NativeAdManager.nativeAd!!.expressView)

        NativeAdManager.feedReady = true
        NativeAdManager.loadFeedAd(activity, "feed", listener)
        idle()
        val ad = NativeAdManager.nativeAd!!
        // The rendered size is 320 by 180 dp scaled by the screen density; at density 2 that is
        // 640x360.
        val px = (320 * activity.resources.displayMetrics.density).toInt()
        val pyx = (180 * activity.resources.displayMetrics.density).toInt()
        // The render is reported before the load.
        assertEquals(listOf("rendered ${px}x$pyx", "show"), events)
        assertSame(ad.expressView, rendered)
        tap(rendered!!, "Ad")
        assertEquals("click", events.last())
        NativeAdManager.destroyNativeAd()
        // Destroying the ad clears its express view.
        assertNull(ad.expressView)
    }

    @Test
    fun loadFailureArrivesAsRenderFail() {
        idle()
        val (activity, _) = shownActivity()
        NativeAdManager.feedReady = true
        // An empty id ends in onRenderFail, not in a load callback.
        NativeAdManager.loadFeedAd(activity, "", listener)
        idle()
        assertEquals(listOf("renderFail"), events)
    }
}
