/*
 * Wraps a suspend block with a CoroutineScope receiver and runs it on the scope it is given.
 */
package com.obvadex.library.common.mvvm

import kotlinx.coroutines.CoroutineScope

internal class LaunchUiCoroutine(
    private val method: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.method()
    }
}
