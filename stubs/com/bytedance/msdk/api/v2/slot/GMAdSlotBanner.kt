// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.slot

class GMAdSlotBanner private constructor() {
    class Builder {
        fun setBannerSize(size: Int) = this
        fun setImageAdSize(width: Int, height: Int) = this
        fun setRefreshTime(seconds: Int) = this
        fun setAllowShowCloseBtn(allow: Boolean) = this
        fun build() = GMAdSlotBanner()
    }
}
