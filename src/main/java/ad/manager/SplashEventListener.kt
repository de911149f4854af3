/*
 * Forwards splash display events to an optional SplashListener, reading the current ad from
 * SplashAdHelper when an event carries it. Show failure goes out through onSplashAdLoadFail, the
 * same method used for load failure. On dismiss or skip it tells the listener first, then destroys
 * the helper's ad and clears it.
 */
package ad.manager

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import ad.listener.SplashListener
import app.logging.Logger

/**
 * 开屏广告事件监听实现
 */
class SplashEventListener(private val listener: SplashListener?) : GMSplashAdListener {

    override fun onAdShowFail(adError: AdError) {
        Logger.info("onAdShowFail")
        listener?.onSplashAdLoadFail(adError.code, adError.message)
    }

    override fun onAdShow() {
        Logger.info("onAdShow")
        listener?.onAdShow(SplashAdHelper.getSplashAd())
    }

    override fun onAdClicked() {
        listener?.onAdClicked(SplashAdHelper.getSplashAd())
    }

    override fun onAdDismiss() {
        Logger.info("onAdDismiss")
        listener?.onAdDismiss()
        // The listener is called before destroy, so it gets the notice while the ad still exists.
        // Clearing the helper afterwards leaves getSplashAd null for later callers.
        SplashAdHelper.getSplashAd()?.destroy()
        SplashAdHelper.setSplashAd(null)
    }

    override fun onAdSkip() {
        Logger.info("onAdSkip")
        listener?.onAdSkip()
        SplashAdHelper.getSplashAd()?.destroy()
        SplashAdHelper.setSplashAd(null)
    }
}
