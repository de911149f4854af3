// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.ad.banner

import android.app.Activity
import android.view.View
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.bytedance.msdk.internal.PlainAd

class GMBannerAd(private val activity: Activity, adUnitId: String) {
    private val ad = PlainAd(adUnitId)
    private var listener: GMBannerAdListener? = null

    fun setAdBannerListener(listener: GMBannerAdListener?) { this.listener = listener }

    fun loadAd(slot: GMAdSlotBanner, callback: GMBannerAdLoadCallback) =
        ad.load({ callback.onAdFailedToLoad(it) }) { callback.onAdLoaded() }

    /** The banner view, built on first call: attaching it to a window fires onAdShow; "Close" removes it and fires onAdClosed. */
    fun getBannerView(): View = ad.view ?: ad.newView(activity, withSkip = false).also { view ->
        view.onBody { listener?.run { onAdClicked(); onAdOpened(); onAdLeftApplication() } }
        view.close.setOnClickListener { view.detach(); listener?.onAdClosed() }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { listener?.onAdShow() }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    fun getAdNetworkRitId(): String = ad.adUnitId.orEmpty()

    fun destroy() = ad.destroy()
}
