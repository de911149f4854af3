/*
 * On create, looks up the app component for the activity and, if the activity implements
 * IActivity, passes it to setupActivityComponent; every other hook does nothing.
 */
package com.obvadex.library.common.delegate

import android.app.Activity
import android.os.Bundle
import com.obvadex.library.common.helper.ComponentProvider

class ActivityDelegateImpl(private val activity: Activity) : ActivityDelegate {

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = ComponentProvider.getAppComponent(activity)
        // Without a component nothing is injected and no error is raised.
        if (appComponent != null) {
            if (activity is IActivity) {
                activity.setupActivityComponent(appComponent)
            }
        }
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

}
