/*
 * Backs a problem-report screen for a stay, where it loads the stay's existing tickets and submits
 * new reports. Loading the list reports through states: first Loading, then TicketsLoaded or an
 * error state. Sending a report goes through events instead: first Pending, then SignalerPbSuccess
 * with the reply text or an error event. Because the two flows use separate streams, a submission
 * outcome can be shown without replacing the ticket list that observers of states are displaying.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.TicketsWrapper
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

class SignalerPbViewModel(private val repository: CoolnCampRepository,
                          private val schedulerProvider: SchedulerProvider) : RxViewModel() {
    val TAG = "SignalerPbViewModel"

    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    /**
     * Submission outcomes use this SingleLiveEvent-backed stream, kept apart from the list state
     * in _states.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    fun tickets(sejourId: String) {
        _states.value = Loading

        launchRxJob {
            repository.tickets(sejourId)
                    .with(schedulerProvider)
                    .subscribe({
                        // The whole TicketsWrapper is passed on unchanged, so the view decides
                        // which of its contents to show.
                        _states.value = TicketsLoaded(it)
                    }, {
                        onTicketsError(it)
                    })

        }
    }

    fun signalerPb(id: String,
                   message: String,
                   images: List<String>,
                   absence: Boolean) {
        // Pending goes to events and not to states, so the loaded ticket list held in states stays
        // in place while the report is sent.
        _events.value = Pending

        launchRxJob {
            // The message, the image references and the absence flag are bundled into one
            // TicketPayload and sent for the given id.
            repository.signalerPb(id, CoolnCampService.TicketPayload(message = message, images = images, absence = absence))
                    .with(schedulerProvider)
                    .subscribe({
                        // Only the reponse text of the result reaches observers, wrapped in
                        // SignalerPbSuccess.
                        _events.value = SignalerPbSuccess(it.reponse)
                    }, {
                        onSignalerPbError(it)
                    })

        }
    }

    data class SignalerPbSuccess(val reponse: String) : ViewModelEvent()

    data class TicketsLoaded(val wrapper: TicketsWrapper) : ViewModelState()

    /**
     * A failed list load goes to states and a failed submission to events: an HTTP status as an
     * HTTP error, any other failure as a network failure.
     */
    private fun onTicketsError(error: Throwable) {
        _states.value = loadingError(error)
    }

    private fun onSignalerPbError(error: Throwable) {
        _events.value = pendingError(error)
    }
}
