/*
 * Supplies a fresh SingleLiveEvent of Int on each call.
 */
package com.obvadex.library.common.mvvm

import com.obvadex.library.common.lifcycle.event.SingleLiveEvent

internal object IntEventProvider : () -> SingleLiveEvent<Int> {
    override fun invoke(): SingleLiveEvent<Int> = SingleLiveEvent()
}
