/*
 * The fragment lifecycle that a fragment forwards to a delegate, plus isAdded so callers can ask
 * whether the delegated fragment is still added.
 */
package com.obvadex.library.common.delegate

import android.content.Context
import android.os.Bundle
import android.view.View

interface FragmentDelegate {
    fun onAttach(context: Context?)
    fun onCreate(savedInstanceState: Bundle?)
    fun onActivityCreated(savedInstanceState: Bundle?)
    fun onViewCreated(view: View?, savedInstanceState: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onSaveInstanceState(outState: Bundle?)
    fun onDestroyView()
    fun onDestroy()
    fun onDetach()
    fun isAdded(): Boolean

    companion object Singleton
}
