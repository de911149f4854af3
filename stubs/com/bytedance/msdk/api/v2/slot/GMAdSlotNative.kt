// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.slot

import com.bytedance.msdk.api.AdmobNativeAdOptions

class GMAdSlotNative private constructor() {
    class Builder {
        fun setGMAdSlotBaiduOption(option: GMAdSlotBaiduOption) = this
        fun setGMAdSlotGDTOption(option: GMAdSlotGDTOption) = this
        fun setAdmobNativeAdOptions(options: AdmobNativeAdOptions) = this
        fun setAdStyleType(type: Int) = this
        fun setImageAdSize(width: Int, height: Int) = this
        fun setAdCount(count: Int) = this
        fun build() = GMAdSlotNative()
    }
}
