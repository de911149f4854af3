// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.ad.splash

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.bytedance.msdk.internal.PlainAd
import com.bytedance.msdk.internal.notReady

class GMSplashAd(private val activity: Activity, adUnitId: String) {
    private val ad = PlainAd(adUnitId)
    private var listener: GMSplashAdListener? = null

    val preEcpm: String get() = "0"
    val adNetworkRitId: String get() = ad.adUnitId.orEmpty()

    fun setAdSplashListener(listener: GMSplashAdListener?) { this.listener = listener }

    fun loadAd(slot: GMAdSlotSplash, requestInfo: PangleNetworkRequestInfo?, callback: GMSplashAdLoadCallback?) =
        ad.load({ callback?.onSplashAdLoadFail(it) }) { callback?.onSplashAdLoadSuccess() }

    /** Adds the ad to [container]: body click = onAdClicked, "Skip" = onAdSkip, "Close" = onAdDismiss (both remove it). */
    fun showAd(container: ViewGroup) {
        if (!ad.loaded) { listener?.onAdShowFail(notReady()); return }
        ad.loaded = false
        val view = ad.newView(activity, withSkip = true)
        view.onBody { listener?.onAdClicked() }
        view.skip?.setOnClickListener { view.detach(); listener?.onAdSkip() }
        view.close.setOnClickListener { view.detach(); listener?.onAdDismiss() }
        view.showIn(container)
        listener?.onAdShow()
    }

    fun destroy() = ad.destroy()
}
