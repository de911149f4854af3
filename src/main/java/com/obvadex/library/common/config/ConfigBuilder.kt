package com.obvadex.library.common.config

/** 功能: (框架全局配置, 由 [ConfigModule.applyOptions] 填写)。 */
class ConfigBuilder private constructor(private val options: Options) {

    /** Class name of a custom refresh header; blank means the default ClassicsHeader. */
    fun getRefreshHeaderClassName(): String? = options.refreshHeaderClassName

    /**
     * Holds no validation; whatever the block sets is kept as is.
     */
    class Options {
        var refreshHeaderClassName: String? = null
    }

    object Factory {
        /**
         * Each call applies the block to a fresh Options, so builders never share state.
         */
        fun create(block: Options.() -> Unit): ConfigBuilder = ConfigBuilder(Options().apply(block))
    }
}
