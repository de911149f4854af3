/*
 * Load callback for a splash ad: it passes timeout and failure to an optional SplashListener. On
 * success it notifies the listener with the helper's current ad, then empties viewGroup and shows
 * the ad in it. The caller therefore does not need to call showAd after a fresh load.
 */
package ad.manager

import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import ad.listener.SplashListener
import app.logging.Logger

/**
 * 开屏广告加载回调实现
 */
class SplashLoadCallback(
    private val listener: SplashListener?,
    private val viewGroup: ViewGroup
) : GMSplashAdLoadCallback {

    override fun onAdLoadTimeout() {
        Logger.info("onAdLoadTimeout")
        listener?.onAdLoadTimeout()
    }

    override fun onSplashAdLoadFail(adError: AdError) {
        Logger.info("onSplashAdLoadFail")
        listener?.onSplashAdLoadFail(adError.code, adError.message)
    }

    override fun onSplashAdLoadSuccess() {
        Logger.info("onSplashAdLoadSuccess")
        listener?.onSplashAdLoadSuccess(SplashAdHelper.getSplashAd())
        // The listener hears of success before the container is cleared and the ad is shown in it.
        viewGroup.removeAllViews()
        SplashAdHelper.getSplashAd()?.showAd(viewGroup)
    }
}
