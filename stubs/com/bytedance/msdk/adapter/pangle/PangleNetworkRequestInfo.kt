// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.adapter.pangle

class PangleNetworkRequestInfo(appId: String, slotId: String)
