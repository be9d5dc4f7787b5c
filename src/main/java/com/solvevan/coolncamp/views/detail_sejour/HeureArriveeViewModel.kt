/*
 * Loads the arrival-time choices for a sejourId and sends the chosen one back to the repository.
 * getListHeureArrivee moves states from Loading to EtaLoaded or a loading error.
 * declareEtaHeureArrivee moves events from Pending to DeclarerEtaSuccess or a pending error. The
 * screen observes both streams through the read-only LiveData views.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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

class HeureArriveeViewModel(private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * States sit in a plain MutableLiveData, which keeps its last value and hands it to each new
     * observer; events go through SingleLiveEvent instead.
     */
    private val _states = MutableLiveData<ViewModelState>()
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState>
        get() = _states

    val events: LiveData<ViewModelEvent>
        get() = _events

    fun getListHeureArrivee(sejourId: String) {
        // Loading is posted before the request starts; a failure replaces it with the loading error
        // the screen reads.
        _states.value = Loading
        launchRxJob {
            repository.eta(sejourId)
                    .with(schedulerProvider)
                    .subscribe(
                            { etaPayload -> _states.value = EtaLoaded(etaPayload) },
                            { error -> _states.value = loadingError(error) }
                    )
        }
    }

    fun declareEtaHeureArrivee(sejourId: String, debut: String) {
        // Pending goes out as an event; DeclarerEtaSuccess follows if the request completes, else
        // the pending error the screen reads.
        _events.value = Pending
        launchRxJob {
            // DeclarationPayload.from builds the request body from the debut string alone.
            repository.declarerEta(sejourId, CoolnCampService.DeclarationPayload.from(debut))
                    .with(schedulerProvider)
                    .subscribe(
                            { _events.value = DeclarerEtaSuccess },
                            { error -> _events.value = pendingError(error) }
                    )
        }
    }

    data class EtaLoaded(val payload: CoolnCampService.EtaPayload): ViewModelState()

    object DeclarerEtaSuccess : ViewModelEvent()
}
