/*
 * Extension null check callable on any value, null included.
 */
package com.obvadex.library.common.utils.ext

fun Any?.isNull() = this == null
