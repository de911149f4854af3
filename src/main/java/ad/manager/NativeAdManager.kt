/*
 * Loads native express (feed) ads, keeps the latest one in the shared nativeAd, and renders it
 * when feedReady allows. loadFeedAd waits for the mediation config through SdkInitGate, then loads
 * with a NativeLoadCallback that stores the first ad returned and calls renderWith; clicks and
 * render results are forwarded to the caller's NativeAdListener. preloadFeedAd loads without
 * rendering and only stores the ad. Because nativeAd and feedReady are shared, the ad handed to
 * the listener is whatever nativeAd holds when each event fires.
 */
package ad.manager

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import ad.listener.NativeAdListener
import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.AdmobNativeAdOptions
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.obvadex.library.common.display.ScreenUtils
import app.logging.Logger

object NativeAdManager {
    /**
     * Written by preloadFeedAd and NativeLoadCallback, each of which keeps only the first ad of a
     * load.
     */
    var nativeAd: GMNativeAd? = null
     @JvmStatic
     var feedReady = false
         set(value) {
             Logger.debug("cocos--setFeedLoad---$value")
             field = value
         }

    @JvmStatic
    fun destroyNativeAd() {
        // Only the held ad is destroyed; feedReady is left unchanged.
        nativeAd?.destroy()
        nativeAd = null

    }

    /**
     * Returns false for a null ad without rendering; otherwise the listener is attached before
     * render so that the render results reach it.
     */
    private fun renderNativeAd(ad: GMNativeAd?,listener: GMNativeExpressAdListener):Boolean {
        if (ad != null) {
            ad.setNativeAdListener(listener)
            ad.render()
            return true
        }
        return false
    }

    fun renderWith(ad: GMNativeAd?, listener: GMNativeExpressAdListener): Boolean {
        return renderNativeAd(ad, listener)
    }

    private fun requestExpressAd(activity: Activity, adUnitId: String, gmNativeExpressAdListener: GMNativeExpressAdListener) {

        // Load results reach the express listener through NativeLoadCallback, which also turns a
        // load failure into onRenderFail.
        loadNativeAd(activity, adUnitId, NativeLoadCallback(gmNativeExpressAdListener))
    }
    fun loadExpressAd(activity: Activity, adUnitId: String, gmNativeExpressAdListener: GMNativeExpressAdListener){
        requestExpressAd(activity, adUnitId, gmNativeExpressAdListener)
    }



    /**
     * The request asks for one ad with image size 320 by 0, and places the GDT ad logo in a 40 by
     * 13 dp box at the bottom right.
     */
    private fun loadNativeAd(activity: Activity, adUnitId: String, callback: GMNativeAdLoadCallback){
        val unifiedNativeAd = GMUnifiedNativeAd(activity, adUnitId)
        val admobNativeAdOptions = AdmobNativeAdOptions()
        admobNativeAdOptions
            .setAdChoicesPlacement(1)
            .setRequestMultipleImages(false)
            .setReturnUrlsForImageAssets(true)
        val adSlot = AdSlot.Builder()
            .setAdmobNativeAdOptions(admobNativeAdOptions)
            .setAdStyleType(1)
            .setImageAdSize(ScreenUtils.getScreenWidth(activity), 0)
            .setAdCount(1)
            .build()
        // dip2Px results are truncated to whole pixels by toInt.
        val param = FrameLayout.LayoutParams(
            UIUtils.dip2Px(activity, 40f).toInt(),
            UIUtils.dip2Px(activity, 13f).toInt(),
            Gravity.RIGHT or Gravity.BOTTOM
        )

        val slot =
                GMAdSlotNative.Builder()
                    .setGMAdSlotBaiduOption( GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(param).build())
                    .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                    .setAdStyleType(1)
                    .setImageAdSize(320, 0)
                    .setAdCount(1)
                    .build()
        unifiedNativeAd.loadAd(slot, callback)
    }

    //加载信息流广告
    @JvmStatic
    fun loadFeedAd(activity: Activity, adUnitId: String,feedAdListener: NativeAdListener ) {


        // Defers the load until the mediation config has loaded; if it already has, the load runs
        // at once on the calling thread.
        SdkInitGate.whenConfigLoaded {

                loadExpressAd(activity, adUnitId, object :
                    GMNativeExpressAdListener {
                    override fun onAdClick() {
                        Logger.debug("cocos--feed---onAdClick")
                        feedAdListener.onAdClick()
                    }




                    // View, message and code are dropped; a failed load also ends here, sent by
                    // NativeLoadCallback with a null view and code -1.
                    override fun onRenderFail(view: View?, message: String?, code: Int) {
                        Logger.debug("cocos--feed---onRenderFail")
                        feedAdListener.onRenderFail()
                    }


                    override fun onAdShow() {
                        Logger.debug("cocos--feed---onAdShow")
                        // Hands over the shared nativeAd as it is at show time, since this
                        // callback carries no ad.
                        feedAdListener.onAdLoaded(nativeAd)
                    }



                    override fun onRenderSuccess(width: Float, height: Float) {
                        Logger.debug("cocos--feed---onRenderSuccess")
                        // expressView is read through a safe call, so the listener gets a null
                        // view when nativeAd is null.
                        feedAdListener.onRenderSuccess(nativeAd?.expressView,width,height)
                    }
                })


        }
    }

    /**
     * Runs without the config gate and never renders; a success replaces nativeAd with the first
     * ad, an empty list leaves it as it was, and a failure is only logged.
     */
    @JvmStatic
    fun preloadFeedAd(activity: Activity, adUnitId: String) {
        loadNativeAd(activity,adUnitId,object : GMNativeAdLoadCallback {
            override fun onAdLoadedFail(error: AdError) {
                Logger.debug("cocos--feed---onAdLoadedFail")

            }

            override fun onAdLoaded(ads: MutableList<GMNativeAd>) {
                if (ads.size > 0) {
                    nativeAd = ads[0]
                }
            }

        })
    }
}
