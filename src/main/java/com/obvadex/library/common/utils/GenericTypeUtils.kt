package com.obvadex.library.common.utils

import java.lang.reflect.ParameterizedType

object GenericTypeUtils {
    /**
     * The class at [index] among the type arguments of [clazz]'s generic superclass, or null when
     * the superclass has no type arguments or that argument is not a class.
     */
    @JvmStatic
    fun getGenericType(clazz: Class<*>, index: Int): Class<*>? {
        // Only the direct superclass is read, so a further subclass without type arguments gets
        // null.
        val type = (clazz.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(index)
        return when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as? Class<*>
            else -> null
        }
    }
}
