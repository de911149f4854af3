/*
 * Key-value cache contract: read by key, store returning a nullable value, and empty it.
 */
package com.obvadex.library.common.cache

/** 功能: (键值缓存)。 */
interface Cache<K, V> {
    operator fun get(key: K): V?

    fun put(key: K, value: V): V?

    fun clear()
}
