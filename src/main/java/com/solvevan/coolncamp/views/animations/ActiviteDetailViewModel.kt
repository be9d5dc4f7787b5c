/*
 * Drives the activity detail screen through two LiveData streams: loads and reservation changes
 * report on states, while reminder and review requests report on events. Each public call first
 * posts Loading or Pending, then subscribes to the matching repository call inside launchRxJob. It
 * then posts a success value or hands the error to its own handler. The handlers forward to
 * onLoadingError or onPendingError, except that a 409 on a pre-reservation becomes NoMoreToken.
 * The screen observes states and events, while _states and _events are the writable sides.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.MonAvis
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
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
import retrofit2.HttpException

class ActiviteDetailViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {
    val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState> = _states
    /**
     * Reminder and review outcomes go here rather than to states, so posting them never replaces
     * an ActiviteLoaded or PreReservationLoaded value held in states.
     */
    val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent> = _events

    /**
     * Posted only by preReserverPlacesActiviteErrorHandler, and only for HTTP 409.
     */
    object NoMoreToken: ViewModelState()

    data class ActiviteLoaded(val activite: Activite) : ViewModelState()
    /**
     * Carries the token returned by repository.preReserverPlacesActivite.
     */
    data class PreReservationLoaded(val token: CoolnCampService.TokenReservationActivite) : ViewModelState()

    object PreReservationCanceled : ViewModelState()

    object NotificationSuccess : ViewModelEvent()
    object DonnerMonAvisSuccess : ViewModelEvent()

    /**
     * getActivite and getSejourActivite both end in ActiviteLoaded, so an observer cannot tell
     * from the state which lookup produced it.
     */
    fun getActivite(hoteId: String, activiteId: String) {
        /**
         * Loading is assigned with setValue before subscribing. So this method, and the success
         * and error callbacks after with(schedulerProvider), must run on the main thread, where
         * LiveData allows setValue.
         */
        _states.value = Loading
        launchRxJob {
            repository
                .activite(hoteId, activiteId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = ActiviteLoaded(it) },
                    { getActiviteErrorHandler(it) }
                )
        }
    }

    fun getSejourActivite(sejourId: String, activiteId: String) {
        _states.value = Loading
        launchRxJob {
            repository
                .sejourActivite(sejourId, activiteId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = ActiviteLoaded(it) },
                    { getSejourActiviteErrorHandler(it) }
                )
        }
    }

    /**
     * nbPlaces is passed on unchecked. A 409 answer becomes NoMoreToken instead of a loading
     * error.
     */
    fun preReserverPlacesActivite(sejourId: String, activiteId: String, nbPlaces: Int) {
        _states.value = Loading
        launchRxJob {
            repository
                .preReserverPlacesActivite(sejourId, activiteId, nbPlaces)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = PreReservationLoaded(it) },
                    { preReserverPlacesActiviteErrorHandler(it) }
                )
        }
    }

    /**
     * Success posts PreReservationCanceled with no payload.
     */
    fun annulerPreReserverPlacesActivite(sejourId: String, activiteId: String, preReservationId: String) {
        _states.value = Loading
        launchRxJob {
            repository
                .annulerPreReserverPlacesActivite(sejourId, activiteId, preReservationId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = PreReservationCanceled },
                    { annulerPreReserverPlacesActiviteErrorHandler(it) }
                )
        }
    }

    /**
     * Success posts NotificationSuccess whether rappel is true or false, so an observer has to
     * remember which value it asked for.
     */
    fun notificationRappel(sejourId: String, activiteId: String, rappel: Boolean) {
        _events.value = Pending
        launchRxJob {
            repository
                .mettreUnRappel(sejourId, activiteId, CoolnCampService.Rappel(rappel))
                .with(schedulerProvider)
                .subscribe(
                    { _events.value = NotificationSuccess },
                    { notificationRappelErrorHandler(it) }
                )
        }
    }

    /**
     * Same pattern as notificationRappel: Pending, then DonnerMonAvisSuccess or whatever
     * pendingError builds from the failure.
     */
    fun sendMonAvis(sejourId: String, activiteId: String, monAvis: MonAvis) {
        _events.value = Pending
        launchRxJob {
            repository
                .donnerMonAvis(sejourId, activiteId, monAvis)
                .with(schedulerProvider)
                .subscribe(
                    { _events.value = DonnerMonAvisSuccess },
                    { sendMonAvisErrorHandler(it) }
                )
        }
    }

    /**
     * A failed load goes to states: an HTTP status as HttpErrorWhileLoading, any other failure as
     * a network failure.
     */
    private fun onLoadingError(error: Throwable) {
        _states.value = loadingError(error)
    }

    /**
     * Failures of event-style calls stay on events, so states keeps showing the last loaded
     * activity.
     */
    private fun onPendingError(error: Throwable) {
        _events.value = pendingError(error)
    }

    private fun getActiviteErrorHandler(error: Throwable) = onLoadingError(error)

    private fun getSejourActiviteErrorHandler(error: Throwable) = onLoadingError(error)

    /**
     * The server answers 409 when fewer places are left than asked for.
     */
    private fun preReserverPlacesActiviteErrorHandler(error: Throwable) {
        // For example, an HttpException with code 409 yields NoMoreToken. A code 500 or a non-HTTP
        // exception goes through onLoadingError instead.
        if (error is HttpException && error.code() == 409) _states.value = NoMoreToken else onLoadingError(error)
    }

    private fun annulerPreReserverPlacesActiviteErrorHandler(error: Throwable) = onLoadingError(error)

    private fun notificationRappelErrorHandler(error: Throwable) = onPendingError(error)

    private fun sendMonAvisErrorHandler(error: Throwable) = onPendingError(error)
}
