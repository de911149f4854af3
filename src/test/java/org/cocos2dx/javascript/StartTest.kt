package org.cocos2dx.javascript

import org.robolectric.RuntimeEnvironment
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.obvadex.library.common.app.BaseApplication
import com.scwang.smart.refresh.header.ClassicsHeader
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsTheComponentAndTheSdks() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, BaseApplication.app)
        assertSame(app, app.appComponent().getApplication())
        assertTrue(app.appComponent().getRefreshHeader() is ClassicsHeader)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GMMediationAdSdk.configLoadSuccess())
    }
}
