// Small working replacement for XPopup's builder (not served by any registry): only the loading dialog.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView

class XPopup private constructor() {

    class Builder(private val context: Context) {
        private var dismissOnTouchOutside = true

        fun dismissOnTouchOutside(dismiss: Boolean): Builder = apply { dismissOnTouchOutside = dismiss }

        fun asLoading(title: String): LoadingPopupView = LoadingPopupView(context, title, dismissOnTouchOutside)
    }
}
