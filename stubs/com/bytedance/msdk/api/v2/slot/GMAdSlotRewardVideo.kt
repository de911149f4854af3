// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.slot

class GMAdSlotRewardVideo private constructor() {
    class Builder {
        fun setMuted(muted: Boolean) = this
        fun setVolume(volume: Float) = this
        fun setGMAdSlotGDTOption(option: GMAdSlotGDTOption) = this
        fun setGMAdSlotBaiduOption(option: GMAdSlotBaiduOption) = this
        fun setUserID(userId: String?) = this
        fun setOrientation(orientation: Int) = this
        fun setUseSurfaceView(use: Boolean) = this
        fun build() = GMAdSlotRewardVideo()
    }
}
