/*
 * Logs an info line saying launcherFlowOnResult has completed.
 */
package com.obvadex.library.common.mvvm

import app.logging.Logger

internal object LauncherFlowCompleteLogger : () -> Unit {
    override fun invoke() {
        Logger.info("launcherFlowOnResult -------> complete")
    }
}
