/*
 * Read-only result holder: code starts at 0, and msg and data start as null.
 */
package com.obvadex.library.common.data.model

open class ResultWrapper<T> {
    var code: Int = 0

        private set
    var msg: String? = null
        private set

    var data: T? = null
        private set
}
