package com.obvadex.library.common.process

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessUtils {
    /** The main process is the one named after the package. */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        // A null process list, or no entry for this pid, both give false.
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName == context.packageName
    }
}
