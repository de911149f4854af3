/*
 * Callbacks for a splash ad's load result or timeout, and for its show, click, skip and dismissal.
 */
package ad.listener

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd

interface SplashListener {
    fun onAdDismiss()

    fun onSplashAdLoadSuccess(ad: GMSplashAd?)

    fun onSplashAdLoadFail(code: Int?, msg: String?)

    fun onAdShow(ad: GMSplashAd?)

    fun onAdClicked(ad: GMSplashAd?)

    fun onAdSkip()

    fun onAdLoadTimeout()
}
