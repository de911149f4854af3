/*
 * Receives banner events from BannerManager; show, click, error and close must be overridden,
 * while opened and left-application default to no-ops.
 */
package ad.listener

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd

abstract class BannerListener {
    abstract fun onBannerShow(bannerAd: GMBannerAd?, bannerReady: Boolean)
    abstract fun onAdClicked()
    abstract fun onAdError(code: Int,message: String)
    abstract fun onAdClosed()
    open fun onAdOpened(){

    }
    open fun onAdLeftApplication(){

    }

}
