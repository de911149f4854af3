/*
 * Lifecycle hooks an activity forwards to a delegate, one for each activity callback.
 */
package com.obvadex.library.common.delegate

import android.os.Bundle

interface ActivityDelegate {

    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onSaveInstanceState(outState: Bundle)

    companion object Singleton

}
