package ad.manager

import com.bytedance.msdk.api.v2.GMSettingConfigCallback

/**
 * Wraps a block so it runs each time GroMore reports that its settings config has loaded.
 */
class ConfigLoadCallback internal constructor(private val block: () -> Unit) : GMSettingConfigCallback {
    override fun configLoad() {
        block()
    }
}
