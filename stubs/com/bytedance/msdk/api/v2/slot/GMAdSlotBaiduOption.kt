// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api.v2.slot

class GMAdSlotBaiduOption private constructor() {
    class Builder {
        fun build() = GMAdSlotBaiduOption()
    }
}
