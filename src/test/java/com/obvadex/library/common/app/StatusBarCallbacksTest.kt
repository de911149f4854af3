/*
 * Checks that a StatusBarConfig annotation on an activity class is applied to its window when the
 * activity starts. It also checks that an activity without the annotation keeps its theme's status
 * bar color and still fits system windows.
 */
package com.obvadex.library.common.app

import android.app.Activity
import android.util.TypedValue
import android.view.View
import com.obvadex.library.common.core.annotation.StatusBarConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The first color sets the status bar and the second the navigation bar. Dark font turns on the
 * light-status-bar flag, so the icons are dark.
 */
@StatusBarConfig(0xFF112233.toInt(), 0xFF445566.toInt(), statusBarDarkFont = true, fitsSystemWindows = false)
class Tinted : Activity()

class Untinted : Activity()

@RunWith(RobolectricTestRunner::class)
class StatusBarCallbacksTest {
    @Test
    fun appliesTheAnnotatedConfig() {
        val w = Robolectric.buildActivity(Tinted::class.java).setup().get().window
        assertEquals(0xFF112233.toInt(), w.statusBarColor)
        assertEquals(0xFF445566.toInt(), w.navigationBarColor)
        assertNotEquals(0, w.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        assertFalse(w.decorFitsSystemWindows())
    }

    @Test
    fun leavesAnActivityWithoutTheAnnotationAsThemed() {
        val a = Robolectric.buildActivity(Untinted::class.java).setup().get()
        // The theme's own status bar color, to compare against the window's.
        val themed = TypedValue().also { a.theme.resolveAttribute(android.R.attr.statusBarColor, it, true) }.data
        assertEquals(themed, a.window.statusBarColor)
        // A nonzero value, so that the equality above is not met by a color that was never set.
        assertNotEquals(0, themed)
        assertTrue(a.window.decorFitsSystemWindows())
    }
}
