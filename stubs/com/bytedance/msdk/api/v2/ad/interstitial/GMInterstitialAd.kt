// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.ad.interstitial

import android.app.Activity
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial
import com.bytedance.msdk.internal.PlainAd
import com.bytedance.msdk.internal.notReady

class GMInterstitialAd(activity: Activity, adUnitId: String) {
    private val ad = PlainAd(adUnitId)
    private var listener: GMInterstitialAdListener? = null

    fun setAdInterstitialListener(listener: GMInterstitialAdListener?) { this.listener = listener }

    fun loadAd(slot: GMAdSlotInterstitial, callback: GMInterstitialAdLoadCallback) =
        ad.load({ callback.onInterstitialLoadFail(it) }) { callback.onInterstitialLoad() }

    /** Covers the activity's content; "Close" removes it and fires onInterstitialClosed. */
    fun showAd(activity: Activity) {
        if (!ad.loaded) { listener?.onInterstitialShowFail(notReady()); return }
        ad.loaded = false
        val view = ad.newView(activity, withSkip = false)
        view.onBody { listener?.run { onInterstitialAdClick(); onAdOpened(); onAdLeftApplication() } }
        view.close.setOnClickListener { view.detach(); listener?.onInterstitialClosed() }
        view.showIn(activity)
        listener?.onInterstitialShow()
    }

    fun destroy() = ad.destroy()
}
