/*
 * A MutableLiveData that wraps each observer so it only acts on values set since the last
 * delivery. One shared flag, raised by setValue and cleared by the first wrapper that sees it,
 * enforces that each value is delivered once.
 */
package com.solvevan.coolncamp.mvvm

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value set once: an observer that subscribes later (after a
 * rotation, for example) does not receive the last value again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The flag is shared by all wrappers, so with several observers only the first one called
        // receives the value.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Raised before super.setValue, because the dispatch inside that call reads the flag.
        pending.set(true)
        super.setValue(value)
    }
}
