// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api

class TTVideoOption private constructor() {
    class Builder {
        fun setMuted(muted: Boolean) = this
        fun setAdmobAppVolume(volume: Float) = this
        fun build() = TTVideoOption()
    }
}
