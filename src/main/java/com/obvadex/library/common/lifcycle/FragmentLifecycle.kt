/*
 * Forwards FragmentManager lifecycle events to a FragmentDelegate cached in each fragment under
 * "FRAGMENT_DELEGATE". The delegate is created in onFragmentAttached, the earliest event handled
 * here, so the later callbacks can find it; every other callback only looks it up and calls the
 * matching method. Fragments that do not implement IFragment are ignored throughout.
 */
package com.obvadex.library.common.lifcycle

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obvadex.library.common.delegate.IFragment
import com.obvadex.library.common.delegate.FragmentDelegate
import com.obvadex.library.common.delegate.FragmentDelegateImpl

/**
 * fragment 生命周期管理
 */
class FragmentLifecycle : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * 获取 FragmentDelegate 对象
     * @param f Fragment?
     * @return FragmentDelegate?
     */
    private fun fetchFragmentDelegate(f: Fragment?): FragmentDelegate? {
        // Only fragments implementing IFragment carry a delegate; any other fragment gets null, so
        // every callback below becomes a no-op for it.
        return if (f is IFragment) {
            // A missing entry gives null and a value of another type under this key throws
            // ClassCastException.
            f.provideCache()["FRAGMENT_DELEGATE"] as FragmentDelegate?
        } else {
            null
        }
    }

    /**
     * Fragments that are not IFragment, or that have no cached delegate, skip this silently.
     */
    override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        //自定义生命周期管理
        fetchFragmentDelegate(f)?.onActivityCreated(savedInstanceState)
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (f is IFragment) {
            var delegate = fetchFragmentDelegate(f)
            // A delegate is replaced not only when absent but also when the cached one reports
            // isAdded() false; the new FragmentDelegateImpl is bound to the manager passed to this
            // attach and overwrites the cache entry.
            if (delegate == null || !delegate.isAdded()) {
                delegate = FragmentDelegateImpl(fm, f)
                f.provideCache().put("FRAGMENT_DELEGATE", delegate)
            }
            // Both branches leave delegate non-null, so onAttach is called without a safe call.
            delegate.onAttach(context)
        }
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        fetchFragmentDelegate(f)?.onCreate(savedInstanceState)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        // The delegate is told of destruction but stays in the fragment's cache; nothing here
        // removes it.
        fetchFragmentDelegate(f)?.onDestroy()
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        fetchFragmentDelegate(f)?.onDetach()
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        fetchFragmentDelegate(f)?.onPause()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        fetchFragmentDelegate(f)?.onResume()
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        fetchFragmentDelegate(f)?.onSaveInstanceState(outState)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        fetchFragmentDelegate(f)?.onStart()
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        fetchFragmentDelegate(f)?.onStop()
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // The view the fragment manager just created is handed on unchanged, together with the
        // saved state.
        fetchFragmentDelegate(f)?.onViewCreated(v, savedInstanceState)
    }


    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        fetchFragmentDelegate(f)?.onDestroyView()
    }
}
