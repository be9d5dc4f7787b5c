/*
 * A base class for view models that subscribe to RxJava streams. Each subscription started through
 * launchRxJob is stored in one CompositeDisposable, and onCleared disposes them all together. The
 * two helpers map a failure to the state or event the screens read.
 */
package com.solvevan.coolncamp.mvvm

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * Keeps the subscriptions its view model starts and disposes them when the view model is cleared,
 * so no result is delivered to a screen that is gone.
 */
abstract class RxViewModel : ViewModel() {

    /**
     * One container for every subscription this view model starts.
     */
    private val disposables = CompositeDisposable()

    /**
     * job runs at once, inside this call, and must return the Disposable of the subscription it
     * started.
     */
    fun launchRxJob(job: () -> Disposable) {
        disposables.add(job())
    }

    /**
     * A failed load in the form the screens read: an HTTP status as HttpErrorWhileLoading, any
     * other failure as a network failure.
     */
    protected fun loadingError(error: Throwable): ViewModelState =
        if (error is HttpException) HttpErrorWhileLoading(error.code()) else NetworkErrorWhileLoading

    /**
     * The same for a failed write, published as an event.
     */
    protected fun pendingError(error: Throwable): ViewModelEvent =
        if (error is HttpException) HttpErrorWhilePending(error.code()) else NetworkErrorWhilePending

    override fun onCleared() {
        // clear disposes every stored subscription and leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}
