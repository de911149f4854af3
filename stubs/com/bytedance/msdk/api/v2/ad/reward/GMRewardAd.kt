// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.ad.reward

import android.app.Activity
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.bytedance.msdk.internal.PlainAd
import com.bytedance.msdk.internal.notReady
import com.bytedance.msdk.internal.postMain

class GMRewardAd(activity: Activity, adUnitId: String?) {
    private val ad = PlainAd(adUnitId)
    private var listener: GMRewardedAdListener? = null

    /** True after a successful load, until shown or destroyed. */
    val isReady: Boolean get() = ad.loaded
    val preEcpm: String get() = "0"
    val adNetworkRitId: String get() = ad.adUnitId.orEmpty()

    fun setRewardAdListener(listener: GMRewardedAdListener?) { this.listener = listener }

    fun loadAd(slot: GMAdSlotRewardVideo, callback: GMRewardedAdLoadCallback) =
        ad.load({ callback.onRewardVideoLoadFail(it) }) { callback.onRewardVideoAdLoad(); callback.onRewardVideoCached() }

    /**
     * Covers the activity's content; then, on the main looper, fires onRewardedAdShow and the video "plays to its
     * end" (onVideoComplete, onRewardVerify). "Close" works only after that; "Skip" fires onSkippedVideo.
     */
    fun showRewardAd(activity: Activity) {
        if (!ad.loaded) { listener?.onRewardedAdShowFail(notReady()); return }
        ad.loaded = false
        var completed = false
        val view = ad.newView(activity, withSkip = true)
        view.onBody { listener?.onRewardClick() }
        view.skip?.setOnClickListener { listener?.onSkippedVideo() }
        view.close.setOnClickListener { if (completed) { view.detach(); listener?.onRewardedAdClosed() } }
        view.showIn(activity)
        postMain {
            if (ad.view !== view) return@postMain
            listener?.onRewardedAdShow()
            completed = true
            listener?.onVideoComplete()
            listener?.onRewardVerify(RewardItem())
        }
    }

    fun destroy() = ad.destroy()
}
