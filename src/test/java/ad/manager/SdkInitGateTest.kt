/*
 * Checks that feed and reward loads requested before the mediation SDK's configuration has loaded
 * are held back. Once the posted configuration load runs on the main looper, each held load runs
 * once.
 */
package ad.manager

import ad.listener.NativeAdListener
import ad.listener.RewardVideoListener
import android.app.Activity
import android.view.View
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkInitGateTest {
    private val events = mutableListOf<String>()
    private val feed = object : NativeAdListener {
        override fun onAdClick() {}
        override fun onAdLoaded(nativeAd: GMNativeAd?) { events += "feed shown" }
        override fun onRenderSuccess(view: View?, width: Float, height: Float) {}
        override fun onRenderFail() {}
    }
    private val reward = object : RewardVideoListener {
        override fun onRewardVideoAdLoad() { events += "reward loaded" }
        override fun onRewardVideoCached() { events += "reward cached" }
        override fun onRewardVideoShow() {}
        override fun onRewardVideoLoadFail(code: Int, msg: String) {}
    }

    /** The App's start posted the config load: until the main looper runs, the loads wait for it. */
    @Test
    fun loadsWaitForTheConfigThenRunOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // The configuration load is still queued because the looper has not run yet.
        assertFalse(GMMediationAdSdk.configLoadSuccess())
        val before = RewardAdHelper.getRewardAd()
        NativeAdManager.feedReady = true
        NativeAdManager.loadFeedAd(activity, "feed", feed)
        RewardAdHelper.loadRewardVideoWhenReady(activity, "reward", reward)
        RewardAdHelper.releaseConfigCallback()
        // No reward load has run yet, since the stored ad is still the earlier object.
        assertSame(before, RewardAdHelper.getRewardAd())
        idle()
        assertTrue(GMMediationAdSdk.configLoadSuccess())
        // The waiting reward load did run, even after releaseConfigCallback was called.
        assertNotSame(before, RewardAdHelper.getRewardAd())
        // Sorted because only the set of callbacks is checked, not their order. Each callback
        // appears exactly once.
        assertEquals(listOf("feed shown", "reward cached", "reward loaded"), events.sorted())
    }
}
