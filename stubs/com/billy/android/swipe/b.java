// Small working replacement for SmartSwipe's global "swipe back" switch (not served by any registry).
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Swipe back: on every created activity that the filter accepts, a swipe that starts within 24dp
 * of the left edge and moves more than 100dp to the right finishes the activity.
 */
public final class b {

    /** Decides per activity whether swipe back is on. */
    public interface c {
        boolean a(Activity activity);
    }

    private b() {
    }

    /** Turns swipe back on for the activities {@code filter} accepts (all of them if it is null). */
    public static void a(Application application, final c filter) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                if (filter == null || filter.a(activity)) install(activity);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** Wraps the window callback so touch events are watched before they go on unchanged. */
    private static void install(final Activity activity) {
        final Window window = activity.getWindow();
        final Window.Callback original = window.getCallback();
        if (original == null) return;
        float density = activity.getResources().getDisplayMetrics().density;
        final float edge = 24 * density;
        final float threshold = 100 * density;
        final float[] downX = {-1f}; // x of a down inside the edge, -1 when none

        Object proxy = Proxy.newProxyInstance(b.class.getClassLoader(), new Class<?>[]{Window.Callback.class},
                (p, method, args) -> {
                    if ("dispatchTouchEvent".equals(method.getName()) && args[0] instanceof MotionEvent) {
                        MotionEvent e = (MotionEvent) args[0];
                        int action = e.getActionMasked();
                        if (action == MotionEvent.ACTION_DOWN) {
                            downX[0] = e.getX() <= edge ? e.getX() : -1f;
                        } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
                            if (downX[0] >= 0 && e.getX() - downX[0] > threshold) {
                                downX[0] = -1f;
                                activity.finish();
                            } else if (action == MotionEvent.ACTION_UP) {
                                downX[0] = -1f;
                            }
                        } else if (action == MotionEvent.ACTION_CANCEL) {
                            downX[0] = -1f;
                        }
                    }
                    try {
                        return method.invoke(original, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                });
        window.setCallback((Window.Callback) proxy);
    }
}
