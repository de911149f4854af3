package ad.manager

import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.obvadex.library.common.utils.log.Logger2

/** Config callback that only logs that the settings config was loaded. */
internal object ConfigLoadLogger : GMSettingConfigCallback {
    /**
     * Only logs; it triggers no ad loading.
     */
    override fun configLoad() {
        Logger2.log("ttSettingConfigCallback")
    }
}
