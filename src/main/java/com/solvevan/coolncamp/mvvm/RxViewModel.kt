package com.solvevan.coolncamp.mvvm

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the subscriptions its view model starts and disposes them when the view model is cleared,
 * so no result is delivered to a screen that is gone.
 */
abstract class RxViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun launchRxJob(job: () -> Disposable) {
        disposables.add(job())
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
