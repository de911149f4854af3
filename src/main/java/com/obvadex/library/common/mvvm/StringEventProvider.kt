/*
 * Supplies a fresh SingleLiveEvent of String on each call.
 */
package com.obvadex.library.common.mvvm

import com.obvadex.library.common.lifcycle.event.SingleLiveEvent

internal object StringEventProvider : () -> SingleLiveEvent<String> {
    override fun invoke(): SingleLiveEvent<String> = SingleLiveEvent()
}
