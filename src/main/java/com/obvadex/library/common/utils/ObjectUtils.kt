/*
 * Null and emptiness checks on values of any type.
 */
package com.obvadex.library.common.utils

object ObjectUtils {
    @JvmStatic
    fun isNull(obj: Any?) = obj == null

    @JvmStatic
    fun isNotNull(obj: Any?) = obj != null

    /** Null, or an empty string, collection, map or array. */
    @JvmStatic
    fun isEmpty(obj: Any?): Boolean = when (obj) {
        // Primitive arrays such as IntArray are not Array<*>, so they reach else and never count
        // as empty, nor does any other type.
        null -> true
        is CharSequence -> obj.isEmpty()
        is Collection<*> -> obj.isEmpty()
        is Map<*, *> -> obj.isEmpty()
        is Array<*> -> obj.isEmpty()
        else -> false
    }

    @JvmStatic
    fun isNotEmpty(obj: Any?) = !isEmpty(obj)
}
