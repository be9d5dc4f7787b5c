/*
 * Each method returns the scheduler for one kind of work: blocking I/O, the UI thread, or
 * CPU-bound computation.
 */
package com.solvevan.coolncamp.util.rx

import io.reactivex.Scheduler

/**
 * The schedulers the app's Rx chains run on, injected so that they can be swapped.
 */
interface SchedulerProvider {
    fun io(): Scheduler

    fun ui(): Scheduler

    fun computation(): Scheduler
}
