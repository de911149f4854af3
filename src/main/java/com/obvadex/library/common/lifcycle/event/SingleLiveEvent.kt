/*
 * A LiveData that hands each set value to observers at most once. setValue raises a pending flag
 * and each wrapped observer consumes it with compareAndSet. An observer that subscribes again
 * after a delivery therefore does not receive the old value replayed.
 */
package com.obvadex.library.common.lifcycle.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单独事件
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending: AtomicBoolean = AtomicBoolean(false)


    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            // This only logs a message; the new observer is still registered and will compete for
            // the single pending flag.
            Logger.debug("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { v ->
            if (pending.compareAndSet(true, false)) {
                // compareAndSet lets one wrapper through per setValue; with two observers, the
                // first to run flips pending to false and the second sees false and is skipped.
                observer.onChanged(v)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue because super dispatches to active observers
        // synchronously, and the wrappers must see true at that moment.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // Assigning value goes through the overridden setValue, so pending is set and observers
        // are notified with null.
        value = null
    }


}
