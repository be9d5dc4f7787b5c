package com.solvevan.coolncamp.util.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Subscribes on the provider's io scheduler and delivers results on its ui scheduler, the same way
 * for Completable, Single and Observable.
 */
fun Completable.with(schedulerProvider: SchedulerProvider): Completable {
    // Call order here doesn't change threading, since subscribeOn acts upstream and observeOn acts
    // on downstream emissions.
    return this.observeOn(schedulerProvider.ui()).subscribeOn(schedulerProvider.io())
}

fun <T> Single<T>.with(schedulerProvider: SchedulerProvider): Single<T> {
    return this.observeOn(schedulerProvider.ui()).subscribeOn(schedulerProvider.io())
}

fun <T> Observable<T>.with(schedulerProvider: SchedulerProvider): Observable<T> {
    return this.observeOn(schedulerProvider.ui()).subscribeOn(schedulerProvider.io())
}
