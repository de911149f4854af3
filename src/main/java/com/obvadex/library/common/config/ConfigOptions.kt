package com.obvadex.library.common.config

/**
 * 标记接口
 */
interface ConfigOptions
