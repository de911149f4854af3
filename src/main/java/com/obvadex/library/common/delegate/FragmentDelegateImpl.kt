/*
 * Injects the app component into a fragment and drops its reference on detach. onCreate reads the
 * fragment's context, looks up the component and calls setupActivityComponent when the fragment
 * implements IFragment. It skips quietly if the fragment, its context or the component is null.
 * After onDetach clears the field, onCreate does nothing and isAdded returns false. The manager
 * argument is not kept.
 */
package com.obvadex.library.common.delegate

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obvadex.library.common.helper.ComponentProvider
import com.obvadex.library.common.utils.ObjectUtils

class FragmentDelegateImpl(manager: FragmentManager?, fragment: Fragment?) : FragmentDelegate {

    private var fragment: Fragment?

    init {
        this.fragment = fragment
        if (fragment != null) {
            // The cast throws for a non-null fragment that does not implement IFragment, so
            // construction fails at once.
            fragment as IFragment
        }
    }

    override fun onAttach(context: Context?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (ObjectUtils.isNotNull(fragment)) {
            val context = fragment?.context
            if (context != null) {
                val appComponent = ComponentProvider.getAppComponent(context)
                if (appComponent != null) {
                    if (fragment is IFragment) {
                        (fragment as IFragment).setupActivityComponent(appComponent)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroyView() {
    }

    override fun onDestroy() {
    }

    override fun onSaveInstanceState(outState: Bundle?) {
    }

    override fun onDetach() {
        fragment = null
    }

    override fun isAdded() = if (ObjectUtils.isNotNull(fragment)) fragment!!.isAdded else false
}
