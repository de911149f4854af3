/*
 * Tests RewardAdHelper's show path, which reports through a RewardAdAdapter, and its load path,
 * which reports through a RewardVideoListener. The tests set the loaded and cached flags directly
 * to choose between loading a fresh ad and reusing the stored one. The video's views are found
 * under the window's decor view.
 */
package ad.manager

import ad.listener.RewardAdAdapter
import ad.listener.RewardVideoListener
import android.os.Looper
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardAdHelperTest {
    private val events = mutableListOf<String>()
    private val adapter = object : RewardAdAdapter() {
        override fun onAdShow() { events += "onAdShow" }
        override fun onRewardAdError(msg: String) { events += "error" }
        override fun onRewardAdLoaded(cache: Boolean, ad: GMRewardAd?) {
            // The ad passed on load must be the one the helper stores.
            assertSame(RewardAdHelper.getRewardAd(), ad)
            events += "loaded $cache"
        }
        override fun onAdClosed() { events += "closed" }
        override fun onAdClicked() { events += "onAdClicked" }
        override fun onVideoComplete() { events += "complete" }
        override fun onRewardVerify(rewardItem: RewardItem) { events += "verify" }
        override fun onSkippedVideo() { events += "skipped" }
    }
    private val loadListener = object : RewardVideoListener {
        override fun onRewardVideoAdLoad() { events += "load" }
        override fun onRewardVideoCached() { events += "cached" }
        override fun onRewardVideoShow() { events += "show" }
        override fun onRewardVideoLoadFail(code: Int, msg: String) { events += "load fail $code" }
    }

    @Test
    fun freshRewardVideoIsShownWhenCachedAndClosesOnlyAfterPlayingToItsEnd() {
        // With the loaded flag cleared, showRewardVideo loads a fresh ad instead of reusing a
        // stored one.
        RewardAdHelper.setLoaded(false)
        val (activity, _) = shownActivity()
        val root = activity.window.decorView
        idle()
        RewardAdHelper.showRewardVideo(activity, "reward", adapter)
        // Steps the looper one task at a time, at most nine tasks, and stops as soon as a "Close"
        // view appears. This lets the video play out without draining later tasks.
        repeat(9) { if (find(root, "Close") == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        tap(root, "Close")
        idle()
        // The first Close ends playback and reports complete and verify, but not closed.
        assertEquals(listOf("loaded true", "complete", "verify"), events)
        tap(root, "Ad")
        tap(root, "Skip")
        tap(root, "Close")
        // The closed callback comes only from the second Close, after the click and skip.
        assertEquals(listOf("loaded true", "complete", "verify", "onAdClicked", "skipped", "closed"), events)
        assertNull(find(root, "Ad"))
        // Closing clears the loaded flag, so the next show loads again.
        assertFalse(RewardAdHelper.isLoaded())
    }

    @Test
    fun loadedReadyAdIsShownAtOnce() {
        idle()
        val (activity, _) = shownActivity()
        RewardAdHelper.setCached(false)
        RewardAdHelper.loadRewardVideoWhenReady(activity, "reward", null)
        // The ad object exists right after the load call, before the looper runs.
        val ad = RewardAdHelper.getRewardAd()
        idle()
        assertTrue(RewardAdHelper.isCached())
        RewardAdHelper.showRewardVideo(activity, "reward", adapter)
        idle()
        // Showing a cached ad reuses that same instance instead of loading another.
        assertSame(ad, RewardAdHelper.getRewardAd())
        assertEquals(listOf("loaded true", "complete", "verify"), events)
    }

    @Test
    fun loadFailureReachesOnRewardAdErrorOrOnRewardVideoLoadFail() {
        val (activity, _) = shownActivity()
        RewardAdHelper.setLoaded(false)
        RewardAdHelper.showRewardVideo(activity, "", adapter)
        idle()
        RewardAdHelper.loadRewardVideo(activity, "", loadListener)
        idle()
        // An empty id fails on both paths. The show path reports through onRewardAdError, and the
        // load path reports code 40001.
        assertEquals(listOf("error", "load fail 40001"), events)
    }
}
