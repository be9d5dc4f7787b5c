/*
 * Loads the comfort options of a stay and places an order for one of them, both through the
 * repository, and reports the outcome through two LiveData streams. The load writes to states:
 * Loading first, then OptionsConfortLoaded or loadingError. The order writes to events instead:
 * Pending first, then OptionsConfortPreOrderSuccess or pendingError. Each Rx chain is run inside
 * launchRxJob from RxViewModel and is put on threads by with(schedulerProvider). The two calls
 * share no state except these streams, so they can be called in any order.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider

class ConfortViewModel(private val repository: CoolnCampRepository,
                       private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Log tag for both failure handlers.
     */
    val TAG = ConfortViewModel::class.java.simpleName

    private val _states = MutableLiveData<ViewModelState>()
    /**
     * Read-only view of _states, so only this class can set a state.
     */
    val states: LiveData<ViewModelState>
        get() = _states

    private val _events = SingleLiveEvent<ViewModelEvent>()
    /**
     * Read-only view of _events; the order request reports here and not in states.
     */
    val events: LiveData<ViewModelEvent>
        get() = _events

    fun optionsConfort(sejourId: String) {
        // Loading is set before the request starts, so the view shows progress at once; an error
        // is logged and replaces it.
        _states.value = Loading
        launchRxJob {
            repository.optionsConfort(sejourId)
                .with(schedulerProvider).subscribe({
                    // The Confort list from the repository replaces the Loading state.
                    _states.value = OptionsConfortLoaded(it)
                }, { error ->
                    Log.e(TAG, error.message, error)
                    _states.value = loadingError(error)
                })
        }
    }

    fun commanderOptionsConfort(sejourId: String, confortId: String, commentaire: String) {
        // Pending is emitted as an event, not a state; success or the failure follows it.
        _events.value = Pending
        launchRxJob {
            // The comment text is wrapped in ConfortPayload; the value the repository returns on
            // success is not read.
            repository.demanderOptionsConfort(sejourId, confortId, CoolnCampService.ConfortPayload(commentaire))
                .with(schedulerProvider)
                .subscribe({ _events.value = OptionsConfortPreOrderSuccess },
                    { error ->
                        Log.e(TAG, error.message, error)
                        _events.value = pendingError(error)
                    })
        }
    }

    /**
     * Carries no data, so every successful order emits this same instance.
     */
    object OptionsConfortPreOrderSuccess : ViewModelEvent()
    /**
     * A data class, so two loads that return equal lists give equal states.
     */
    data class OptionsConfortLoaded(val list: List<Confort>) : ViewModelState()

}
