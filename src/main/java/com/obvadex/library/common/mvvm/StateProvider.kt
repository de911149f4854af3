/*
 * Supplies a new BaseViewModel.DefUI instance on each call.
 */
package com.obvadex.library.common.mvvm

internal object StateProvider : () -> BaseViewModel.DefUI {
    override fun invoke(): BaseViewModel.DefUI = BaseViewModel.DefUI()
}
