/*
 * Robolectric helpers shared by the ad tests. They drain the paused main looper, build a shown
 * activity whose content is an empty FrameLayout, and find or click views by the text they
 * display. The search goes depth-first in child order, so the first matching TextView wins.
 */
package ad.manager

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs every task now queued on the main looper, so posted loads and their callbacks finish before
 * the test checks them.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A shown activity whose content is an empty container. */
fun shownActivity(): Pair<Activity, FrameLayout> {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val box = FrameLayout(activity)
    activity.setContentView(box)
    return activity to box
}

/** The first TextView under [root] showing [text]. */
fun find(root: View, text: String): View? = when {
    root is TextView && root.text == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
    else -> null
}

/**
 * The !! fails the test at the tap itself when no view shows the text.
 */
fun tap(root: View, text: String) = find(root, text)!!.performClick()
