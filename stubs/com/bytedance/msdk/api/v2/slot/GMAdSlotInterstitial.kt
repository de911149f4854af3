// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.slot

class GMAdSlotInterstitial private constructor() {
    class Builder {
        fun setGMAdSlotBaiduOption(option: GMAdSlotBaiduOption) = this
        fun setGMAdSlotGDTOption(option: GMAdSlotGDTOption) = this
        fun build() = GMAdSlotInterstitial()
    }
}
