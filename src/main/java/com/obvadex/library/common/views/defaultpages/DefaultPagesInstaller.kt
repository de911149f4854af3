/*
 * Wraps an existing view in a DefaultPagesContainer. The container takes the view's old slot in
 * the parent, using the same layout params, and the view is then attached inside the container.
 */
package com.obvadex.library.common.views.defaultpages

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** 缺省页安装器 */
object DefaultPagesInstaller {

    @JvmStatic
    fun bindToActivity(activity: Activity, listener: DefaultPagesContainer.Listener?): DefaultPagesContainer {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The first child of the content frame is the target. It is detached first, because a view
        // that still has a parent cannot be added to the container.
        val target = content.getChildAt(0)
        content.removeView(target)

        val targetLp = target.layoutParams
        val container = DefaultPagesContainer(target.context, target, listener)
        content.addView(container, 0, targetLp)
        container.showOriginView()
        return container
    }

    @JvmStatic
    fun bindToView(targetView: View, listener: DefaultPagesContainer.Listener?): DefaultPagesContainer {
        val parent = targetView.parent as ViewGroup?
        val container = DefaultPagesContainer(targetView.context, targetView, listener)
        // A view with no parent is only wrapped, and the caller has to attach the returned
        // container to show it.
        if (parent != null) {
            // Finds the target's position among its siblings so the container replaces it in the
            // same place.
            var index = 0
            for (i in 0 until parent.childCount){
                if (parent.getChildAt(i) == targetView) {
                    index = i
                    break
                }
            }
            parent.removeView(targetView)
            parent.addView(container, index, targetView.layoutParams)
        }
        container.showOriginView()
        return container
    }

}
