/*
 * Robolectric test that runs the ad, analytics and calendar helpers against a bare activity and
 * prints every callback and result instead of asserting anything. It shows a splash inside a
 * FrameLayout content view and clicks any view labelled Skip. It then shows a reward video and
 * clicks Close anywhere in the window, identifies a player and tracks an event. Last, it registers
 * a calendar provider, grants calendar access, inserts an event and counts the rows in two tables.
 * The main looper is idled after each step that may post work.
 */
package org.cocos2dx.javascript

import ad.listener.RewardAdAdapter
import ad.listener.SplashListener
import ad.manager.RewardAdHelper
import ad.manager.SplashAdHelper
import analytics.thinking.ThinkingAnalyticsHelper
import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.android.providers.calendar.CalendarProvider
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the game's script bridge does: call the entry points on the game's activity and print what comes back. */
@RunWith(RobolectricTestRunner::class)
class GameBridgeExample {

    class GameActivity : Activity()

    /**
     * Runs every task queued on the main looper, so posted ad and view callbacks fire before the
     * next step looks at the view tree.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first over the view tree: every TextView, buttons included, whose text equals label is
     * clicked, not only the first one.
     */
    private fun click(root: View, label: String) {
        if (root is TextView && root.text == label) root.performClick()
        if (root is ViewGroup) (0 until root.childCount).forEach { click(root.getChildAt(it), label) }
    }

    @Test
    fun runTheBridge() {
        // setup() takes the activity through create, start and resume and makes it visible.
        val activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        idle()

        SplashAdHelper.loadSplashAd(activity, container, "splash-unit", object : SplashListener {
            override fun onAdDismiss() = println("splash: dismissed")
            override fun onSplashAdLoadSuccess(ad: GMSplashAd?) = println("splash: loaded")
            override fun onSplashAdLoadFail(code: Int?, msg: String?) = println("splash: failed $code $msg")
            override fun onAdShow(ad: GMSplashAd?) = println("splash: shown")
            override fun onAdClicked(ad: GMSplashAd?) = println("splash: clicked")
            override fun onAdSkip() = println("splash: skipped")
            override fun onAdLoadTimeout() = println("splash: timed out")
        }, "game-app", "splash-slot")
        idle()
        // Searches only the splash container; if no view there reads Skip, nothing is clicked and
        // the test goes on.
        click(container, "Skip")

        RewardAdHelper.showRewardVideo(activity, "reward-unit", object : RewardAdAdapter() {
            override fun onAdShow() = println("reward: show")
            override fun onRewardAdError(msg: String) = println("reward: error $msg")
            override fun onRewardAdLoaded(cache: Boolean, ad: GMRewardAd?) = println("reward: shown, loaded=$cache")
            override fun onAdClosed() = println("reward: closed")
            override fun onAdClicked() = println("reward: clicked")
            override fun onVideoComplete() = println("reward: video complete")
            override fun onRewardVerify(rewardItem: RewardItem) = println("reward: verified")
        })
        idle()
        // Searches from the window's decor view, so a Close button anywhere in the activity's
        // hierarchy matches.
        click(activity.window.decorView, "Close")

        ThinkingAnalyticsHelper.identify("player-1")
        ThinkingAnalyticsHelper.trackWithProperties("level_start", JSONObject().put("level", 3))
        println("analytics: distinct id ${ThinkingAnalyticsHelper.getDistinctIdOrEmpty()}")

        Robolectric.setupContentProvider(CalendarProvider::class.java, "com.android.calendar")
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Start is one hour ahead (3,600,000 ms) and the event lasts ten minutes (600,000 ms).
        val start = System.currentTimeMillis() + 3_600_000
        CalendarReminderUtils.insertCalendarEvent(activity, "Daily reward", start, start + 600_000)
        for (table in listOf("events", "reminders")) {
            // !! fails the test if the provider returns no cursor; use closes it after its count
            // is printed.
            activity.contentResolver.query(Uri.parse("content://com.android.calendar/$table"), null, null, null, null)!!.use {
                println("calendar: ${it.count} row(s) in $table")
            }
        }
    }
}
