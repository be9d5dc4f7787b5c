/*
 * Loads the booking data for one host id and exposes the result as a LiveData stream of view
 * states. Each call to retrieveMoteurReservation publishes Loading at once, then publishes either
 * MoteurReservationLoaded holding the repository's result or the error state built from the
 * failure.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider

class MoteurReservationViewModel(private val repository: CoolnCampRepository,
                                 private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * Only this class writes the state, and callers observe it through the read-only states
     * property.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    fun retrieveMoteurReservation(hoteId: String) {
        // Loading is set before the request starts, so observers see it before any result or error
        // arrives.
        _states.value = Loading

        launchRxJob {
            repository.moteurReservation(hoteId)
                    .with(schedulerProvider)
                    .subscribe({
                        _states.value = MoteurReservationLoaded(it)
                    }, {
                        onRetrieveError(it)
                    })
        }
    }

    /**
     * Success state, and observers read the loaded value from moteur.
     */
    data class MoteurReservationLoaded(val moteur: MoteurReservation) : ViewModelState()

    /**
     * An HTTP status is published as HttpErrorWhileLoading, any other failure as a network failure.
     */
    private fun onRetrieveError(error: Throwable) {
        _states.value = loadingError(error)
    }
}
