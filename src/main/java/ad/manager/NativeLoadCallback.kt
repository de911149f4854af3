/*
 * Turns native load results into express listener events for NativeAdManager. A failure becomes
 * onRenderFail with a null view, a null message and code -1. A success stores the first ad in
 * NativeAdManager.nativeAd and renders it only while feedReady is true; otherwise the ad stays
 * stored and unrendered.
 */
package ad.manager

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import app.logging.Logger

class NativeLoadCallback internal constructor(private val listener: GMNativeExpressAdListener) : GMNativeAdLoadCallback {
    override fun onAdLoadedFail(error: AdError) {
        Logger.debug("cocos--feed---onAdLoadedFail")
        listener.onRenderFail(null,null,-1)
    }

    override fun onAdLoaded(ads: List<GMNativeAd>) {
        Logger.debug("cocos--feed---onAdLoaded")
        // With an empty list the previous shared ad, if one is still held, is what gets rendered.
        if (ads.isNotEmpty()) {
            NativeAdManager.nativeAd = ads[0]
        }
        Logger.debug("cocos--显示信息流")
        if (NativeAdManager.feedReady){
            NativeAdManager.renderWith(NativeAdManager.nativeAd,listener)
        }
    }
}
