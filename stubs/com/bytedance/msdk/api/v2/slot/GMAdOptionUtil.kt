// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.slot

import com.bytedance.msdk.api.AdmobNativeAdOptions

object GMAdOptionUtil {
    @JvmStatic
    fun getGMAdSlotBaiduOption() = GMAdSlotBaiduOption.Builder()

    @JvmStatic
    fun getGMAdSlotGDTOption() = GMAdSlotGDTOption.Builder()

    @JvmStatic
    fun getAdmobNativeAdOptions() = AdmobNativeAdOptions()
}
