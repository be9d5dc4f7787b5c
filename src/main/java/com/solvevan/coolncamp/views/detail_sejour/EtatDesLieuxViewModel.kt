/*
 * Fetches the EtatDesLieux of a stay and sends an EtatDesLieuxPayload back through the repository.
 * It uses the same split as the comfort screen: the fetch drives states (Loading, then
 * EtatDesLieuxLoaded or loadingError), and the send drives events (Pending, then EtatDesLieuxSent
 * or pendingError). Both Rx chains run inside launchRxJob with schedulers from schedulerProvider,
 * and the two calls do not depend on each other.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.EtatDesLieux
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

class EtatDesLieuxViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) :
    RxViewModel() {
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    fun etatDesLieux(sejourId: String) {
        // Loading is set before the request starts, so the view shows progress at once, and a
        // result or error replaces it.
        _states.value = Loading
        launchRxJob {
            repository.etatDesLieux(sejourId)
                .with(schedulerProvider).subscribe(
                                 {
                    _states.value = EtatDesLieuxLoaded(it)
                               }, { error ->
                    Log.e(javaClass.simpleName, error.message, error)
                    _states.value = loadingError(error)
                }
                )
        }
    }


    /**
     * The payload is passed to the repository unchanged. Pending is emitted as an event first.
     */
    fun envoyerEtatDesLieux(id: String, etatDesLieux: CoolnCampService.EtatDesLieuxPayload) {
        _events.value = Pending
        launchRxJob {
            repository.envoyerEtatDesLieux(id, etatDesLieux).with(schedulerProvider).subscribe({
                // Only the reponse field of the result is kept and is passed on as
                // EtatDesLieuxSent.response.
                _events.value = EtatDesLieuxSent(it.reponse)
            }, { error ->
                Log.e(javaClass.simpleName, error.message, error)
                _events.value = pendingError(error)
            })
        }
    }

    /**
     * Wraps the fetched record so the view can tell this state apart from Loading and from errors.
     */
    data class EtatDesLieuxLoaded(val etatDesLieux: EtatDesLieux) : ViewModelState()
    /**
     * A data class, so two sends that return the same text give equal events.
     */
    data class EtatDesLieuxSent(val response: String) : ViewModelEvent()
}
