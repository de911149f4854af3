package com.obvadex.library.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** 功能: (列表页自带的标题栏容器)。 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
