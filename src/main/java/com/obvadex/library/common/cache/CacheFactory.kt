package com.obvadex.library.common.cache

import android.content.Context
import android.util.LruCache

/** 功能: (按用途创建缓存)。 */
object CacheFactory {
    /**
     * The cache type decides how many entries are kept before the least recently used is dropped.
     */
    enum class CacheType(val maxSize: Int) {
        /**
         * Maximum entry counts: every entry counts as 1, since the LruCache does not override
         * sizeOf.
         */
        APP(150), ACTIVITY(80)
    }

    /** Application-wide cache, held by the AppComponent. */
    val cacheMode = CacheType.APP

    /** Cache of one activity, dialog or fragment. */
    val activity = CacheType.ACTIVITY

    /**
     * context is unused; each type gets its own in-memory LRU.
     */
    fun create(context: Context, type: CacheType): Cache<String, Any> = LruMemoryCache(type.maxSize)

    private class LruMemoryCache(maxSize: Int) : Cache<String, Any> {
        private val lru = LruCache<String, Any>(maxSize)

        override fun get(key: String): Any? = lru.get(key)

        override fun put(key: String, value: Any): Any? = lru.put(key, value)

        // Drops every entry at once.
        override fun clear() = lru.evictAll()
    }
}
