// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api

class AdSlot private constructor() {
    class Builder {
        fun setAdmobNativeAdOptions(options: AdmobNativeAdOptions) = this
        fun setAdStyleType(type: Int) = this
        fun setImageAdSize(width: Int, height: Int) = this
        fun setAdCount(count: Int) = this
        fun build() = AdSlot()
    }
}
