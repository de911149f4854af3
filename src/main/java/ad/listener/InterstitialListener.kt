/*
 * Receives interstitial events from InterstitialManager, including load or show failures, and the
 * ad with its ready flag on show.
 */
package ad.listener

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd

interface InterstitialListener{


    fun onInterstitialClosed()
    fun onAdOpened()

    fun onAdLeftApplication()
    fun onInterstitialAdClick()

    fun onInterstitialFail(code: Int?, message: String?)
    fun onInterstitialShow(ad: GMInterstitialAd?, ready: Boolean)

}
