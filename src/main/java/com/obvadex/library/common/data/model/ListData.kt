/*
 * items starts null and has a private setter, so outside code only reads it.
 */
package com.obvadex.library.common.data.model

open class ListData<T> {
    var items: List<T>? = null
        private set
}
