/*
 * Sends usage events and forgets them. Each sendStat call builds one request through the
 * repository, applies the schedulers from SchedulerProvider through the with extension, and
 * subscribes inside launchRxJob from RxViewModel. Callers get no result back.
 */
package com.solvevan.coolncamp.views

import android.util.Log

import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

/**
 * Sends the usage statistics to the backend (POST stats). Nothing is published: a stat that cannot
 * be sent is only logged.
 */
class StatsViewModel(private val repository: CoolnCampRepository,
                     private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    companion object {
        val TAG: String = StatsViewModel::class.java.simpleName
    }

    fun sendStat(payload: CoolnCampService.StatsPayload) {
        launchRxJob {
            // The outcome only reaches the log. An error without a message is logged as an empty
            // string.
            repository.stats(payload).with(schedulerProvider).subscribe(
                { Log.d(TAG, "Stat ${payload.event} sent") },
                { error -> Log.e(TAG, error.message ?: "") }
            )
        }
    }
}
