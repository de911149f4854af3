package com.chad.library.adapter.base.i

/**
 * Fixes T to com.chad.library.adapter.base.entity.node.BaseNode, so a(helper, item) in subclasses receives that
 * type.
 */
abstract class b : a<com.chad.library.adapter.base.entity.node.BaseNode>()
