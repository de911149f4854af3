/*
 * Checks that ShumeiSdkConfig.initData builds an SmAntiFraud option from string resources only
 * when it runs in the app's main process. initAmong replaces the running-process list through the
 * ActivityManager shadow and then calls initData. It reports whether the option object changed,
 * compared by identity.
 */
package org.cocos2dx.javascript

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.os.Process
import com.elnenia.xxbsf.R
import com.ishumei.smantifraud.SmAntiFraud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShumeiSdkConfigTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Runs initData among [processes]; the option it created, or null when it created none. */
    private fun initAmong(vararg processes: Pair<String, Int>): SmAntiFraud.SmOption? {
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setProcesses(processes.map { (name, pid) -> RunningAppProcessInfo(name, pid, null) })
        val before = SmAntiFraud.getOption()
        ShumeiSdkConfig.initData(app)
        // A different option object after the call means initData made one; if the object is still
        // the same, the result is null.
        return SmAntiFraud.getOption().takeIf { it !== before }
    }

    @Test
    fun mainProcessCreatesTheClientFromTheSettings() {
        // The package name paired with this process's pid is the main-process case.
        val option = initAmong(app.packageName to Process.myPid())!!
        assertEquals(app.getString(R.string.shumei_organization), option.organization)
        assertEquals(app.getString(R.string.shumei_app_id), option.appId)
        assertEquals(app.getString(R.string.shumei_public_key), option.publicKey)
        assertEquals(app.getString(R.string.shumei_ainfo_key), option.ainfoKey)
        // The area is fixed to "bj" and does not come from resources.
        assertEquals("bj", option.area)
    }

    @Test
    fun otherProcessesCreateNoClient() {
        // Neither the package name with another pid nor a ":push" process with this pid may create
        // an option, so both the name and the pid must match.
        assertNull(initAmong(app.packageName to Process.myPid() + 1, "${app.packageName}:push" to Process.myPid()))
    }
}
