// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.ad.nativeAd

import android.app.Activity
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.bytedance.msdk.internal.PlainAd

class GMUnifiedNativeAd(private val activity: Activity, adUnitId: String) {
    private val ad = PlainAd(adUnitId)

    /** Answers with a list of one GMNativeAd. */
    fun loadAd(slot: GMAdSlotNative, callback: GMNativeAdLoadCallback) =
        ad.load({ callback.onAdLoadedFail(it) }) { callback.onAdLoaded(mutableListOf(GMNativeAd(activity))) }
}
