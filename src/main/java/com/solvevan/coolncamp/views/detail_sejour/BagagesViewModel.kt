/*
 * Loads a stay's baggage categories and saves the checked state of its baggage, exposing the
 * results as observable states and events. bagages posts Loading and then either BagagesLoaded or
 * an error state on _states. majBagages posts Pending and then either UpdateBagagesSuccess or an
 * error on _events. Both run their repository call inside launchRxJob.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Bagage
import com.solvevan.coolncamp.data.BagageCategory
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

class BagagesViewModel(
        private val repository: CoolnCampRepository,
        private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * The mutable sources are internal, so they are visible within this module; outside code
     * should observe states and events.
     */
    internal val _states = MutableLiveData<ViewModelState>()
    internal val _events = SingleLiveEvent<ViewModelEvent>()
    val TAG: String = BagagesViewModel::class.java.simpleName

    val states: LiveData<ViewModelState>
        get() = _states

    val events: LiveData<ViewModelEvent>
        get() = _events


    /**
     * State that carries the loaded category list to observers of states.
     */
    data class BagagesLoaded(val list: List<BagageCategory>) : ViewModelState()

    object UpdateBagagesSuccess : ViewModelEvent()

    fun bagages(sejourId: String) {
        /**
         * Loading is posted before the request; an error is logged and replaces it.
         */
        _states.value = Loading
        launchRxJob {
            repository.bagages(sejourId)
                    .with(schedulerProvider)
                    .subscribe({
                        _states.value = BagagesLoaded(it)
                    }, {
                        Log.e(TAG, it.message, it)
                        _states.value = loadingError(it)
                    })
        }
    }

    fun majBagages(sejourId: String, bagagesByCategories: Map<String, List<Bagage>>) {
        // Flattens every category's list into one list in map iteration order; with categories of
        // 2 and 3 items the payload holds 5 entries, and an empty map still sends an empty
        // payload.
        val bagages = ArrayList<Bagage>()
        bagagesByCategories.forEach {
            bagages.addAll(it.value)
        }
        // Each payload holds only the id and the current etat, so titles and categories are not
        // sent.
        val payload = bagages.map { CoolnCampService.BagagePayload(it.id, it.etat) }

        // Pending goes on the event stream rather than on states, so the displayed list state is
        // left as it was while the save runs.
        _events.value = Pending
        launchRxJob {
            repository.majBagages(sejourId, payload)
                    .with(schedulerProvider)
                    .subscribe({
                        // Posted once on success; a failure is logged and posted in its stead.
                        _events.value = UpdateBagagesSuccess
                    }, {
                        Log.e(TAG, it.message, it)
                        _events.value = pendingError(it)
                    })
        }
    }
}
