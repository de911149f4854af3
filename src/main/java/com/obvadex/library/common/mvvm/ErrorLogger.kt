/*
 * Logs an ApiException at error level as its code followed by its message.
 */
package com.obvadex.library.common.mvvm

import com.obvadex.library.common.exception.ApiException
import app.logging.Logger

internal object ErrorLogger : (ApiException) -> Unit {
    override fun invoke(throwable: ApiException) {
        Logger.error("${throwable.code} -------> ${throwable.msg}")
    }
}
