// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.slot

class GMAdSlotSplash private constructor() {
    class Builder {
        fun setImageAdSize(width: Int, height: Int) = this
        fun setSplashPreLoad(preload: Boolean) = this
        fun setMuted(muted: Boolean) = this
        fun setVolume(volume: Float) = this
        fun setTimeOut(millis: Int) = this
        fun setSplashButtonType(type: Int) = this
        fun setDownloadType(type: Int) = this
        fun build() = GMAdSlotSplash()
    }
}
