/*
 * Loads the user's list of stays and adds new ones, with two separate output channels. mesSejours
 * reports on states: Loading, then SejoursLoaded or a loadingError. The two add methods report on
 * events: Pending, then AddSuccess, WrongCode, SejourNotFound or a pendingError. Because the
 * channels are separate, an add in progress or finished never replaces the list shown from states.
 * Neither add method reloads the list itself, so callers that want fresh data call mesSejours
 * again after AddSuccess. HTTP status codes are mapped to these outcomes inside the error
 * callbacks.
 */
package com.solvevan.coolncamp.views.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.SejourOverview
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
import retrofit2.HttpException

class SejoursViewModel(private val repository: CoolnCampRepository,
                       private val schedulerProvider: SchedulerProvider): RxViewModel() {
    companion object {
        val TAG: String = SejoursViewModel::class.java.simpleName
    }

    /**
     * The list may be empty when the server answered 404 instead of returning an empty result.
     */
    data class SejoursLoaded(val sejours: List<SejourOverview>): ViewModelState()
    object AddSuccess: ViewModelEvent()
    object WrongCode: ViewModelEvent()
    object SejourNotFound: ViewModelEvent()

    internal val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    /**
     * Add results go here rather than to _states, so a failed or successful add leaves the current
     * list state as it is.
     */
    internal val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    fun mesSejours() {
        _states.value = Loading
        launchRxJob {
            repository.mesSejours()
                    .with(schedulerProvider)
                    .subscribe(
                            { results ->
                                _states.value = SejoursLoaded(results)
                            },
                            { error ->
                                if (error is HttpException) {
                                    // A 404 is treated as having no sejours and yields an empty
                                    // list; any other failure is posted as such.
                                    if (error.code() == 404)
                                        // For example, an HttpException with code 404 gives
                                        // SejoursLoaded of an empty list and the screen shows no
                                        // stays. A code of 500, or a non-HTTP error such as a
                                        // network failure, goes to loadingError instead.
                                        _states.value = SejoursLoaded(listOf())
                                    else _states.value = loadingError(error)
                                } else _states.value = loadingError(error)
                            }
                    )
        }
    }

    fun ajouterMonSejour(nom: String, dossier: String) {
        // Pending is set on events, not states, so observers of states keep showing the loaded
        // list while the add runs.
        _events.value = Pending
        launchRxJob {
            // The name and file number travel together in a CodeSejour payload. The success value
            // is ignored, and any successful completion becomes AddSuccess.
            repository.ajouterMonSejour(CoolnCampService.CodeSejour(nom, dossier))
                    .with(schedulerProvider)
                    .subscribe(
                            {
                                _events.value = AddSuccess
                            },
                            { error ->
                                if (error is HttpException) {
                                    // 401 and 404 have their own events; any other failure is
                                    // posted as such.
                                    when(error.code()) {
                                        // For example, an HTTP 401 answer gives WrongCode and a
                                        // 404 gives SejourNotFound, while a 500 falls to
                                        // pendingError.
                                        401 -> _events.value = WrongCode
                                        404 -> _events.value = SejourNotFound
                                        else -> _events.value = pendingError(error)
                                    }
                                } else _events.value = pendingError(error)
                            }
                    )
        }
    }

    /**
     * Only dossier may be null, and it is passed into SejourToPayload as is. idHote and both dates
     * are required strings and are forwarded unchanged, without any date parsing here.
     */
    fun ajouterSejourTO(idHote: String, dossier: String?, dateDebut: String, dateFin: String) {
        _events.value = Pending
        launchRxJob {
            repository.ajouterSejourTO(CoolnCampService.SejourToPayload(idHote, dossier, dateDebut, dateFin))
                    .with(schedulerProvider)
                    .subscribe(
                            {
                                _events.value = AddSuccess
                            },
                            { error ->
                                if (error is HttpException) {
                                    // Same mapping as ajouterMonSejour: 401 gives WrongCode, 404
                                    // gives SejourNotFound, and any other HTTP code or non-HTTP
                                    // error gives pendingError.
                                    when(error.code()) {
                                        401 -> _events.value = WrongCode
                                        404 -> _events.value = SejourNotFound
                                        else -> _events.value = pendingError(error)
                                    }
                                } else _events.value = pendingError(error)
                            }
                    )
        }
    }
}
