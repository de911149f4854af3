// Stand-in for the GroMore mediation ad SDK (not served by any registry): plain views, no network.
package com.bytedance.msdk.api

class AdError(val code: Int, val message: String)
