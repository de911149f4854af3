// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.slot

import android.widget.FrameLayout

class GMAdSlotGDTOption private constructor() {
    class Builder {
        fun setNativeAdLogoParams(params: FrameLayout.LayoutParams) = this
        fun build() = GMAdSlotGDTOption()
    }
}
