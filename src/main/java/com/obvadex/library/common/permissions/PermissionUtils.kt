/*
 * Checks that a context holds both storage permissions or both calendar permissions; a check
 * passes only when every listed permission is granted.
 */
package com.obvadex.library.common.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    @JvmStatic
    fun checkStoragePermission(context: Context?) =
        context != null && granted(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun checkCalendarPermission(context: Context) =
        granted(context, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /**
     * all stops at the first permission not granted.
     */
    private fun granted(context: Context, vararg permissions: String) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
