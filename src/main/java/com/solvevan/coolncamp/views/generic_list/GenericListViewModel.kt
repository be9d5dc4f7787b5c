/*
 * Loads one category of camping information from the repository and reports the outcome to the
 * view as events on a single LiveData stream. Each loader first emits Pending, then subscribes to
 * the matching repository call inside launchRxJob. It then emits either ListItemsLoaded or an
 * error event: an HttpException becomes HttpErrorWhilePending with its status code, and any other
 * failure becomes NetworkErrorWhilePending. All loaders share the _events field.
 */
package com.solvevan.coolncamp.views.generic_list

import androidx.lifecycle.LiveData
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

/**
 * The scheduler provider is handed to with before each subscription; the repository supplies every
 * response.
 */
class GenericListViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Backing mutable stream; only this class assigns to it, while observers get the read-only
     * events view.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    /**
     * listItems is never null because a null lists field in the response is replaced by an empty
     * list; campingLocation stays null when the response has no camping.
     */
    data class ListItemsLoaded(val listItems: List<GenericItemOverview>, val campingLocation: CoolnCampService.CampingLocation?) :
        ViewModelEvent()

    /**
     * Pending is set through value rather than postValue, so this must be called on the main
     * thread, as LiveData requires; the same holds where the callbacks assign value. sejourId may
     * be null and is passed on unchanged.
     */
    fun infos(hoteId: String, sejourId: String?) {
        _events.value = Pending
        launchRxJob {
            repository.infos(hoteId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { overview -> _events.value = ListItemsLoaded(overview.lists ?: emptyList(), overview.camping) },
                    { error ->
                        if (error is HttpException) {
                            // A server reply with an error status, for example 404, arrives as
                            // HttpException and is reported as HttpErrorWhilePending(404).
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            // Any throwable that is not an HttpException, such as an I/O failure,
                            // ends here without a status code.
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * Same Pending, load and error flow as infos, using the repository's clubEnfant call.
     */
    fun clubEnfant(hoteId: String, sejourId: String?) {
        _events.value = Pending
        launchRxJob {
            repository.clubEnfant(hoteId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { overview -> _events.value = ListItemsLoaded(overview.lists ?: emptyList(), overview.camping) },
                    { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * Same flow as infos, using the repository's offres call.
     */
    fun offres(hoteId: String, sejourId: String?) {
        _events.value = Pending
        launchRxJob {
            repository.offres(hoteId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { overview -> _events.value = ListItemsLoaded(overview.lists ?: emptyList(), overview.camping) },
                    { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * Same flow as infos, using the repository's services call.
     */
    fun services(hoteId: String, sejourId: String?) {
        _events.value = Pending
        launchRxJob {
            repository.services(hoteId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { overview -> _events.value = ListItemsLoaded(overview.lists ?: emptyList(), overview.camping) },
                    { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * Same flow as infos, using the repository's tourisme call.
     */
    fun tourisme(hoteId: String, sejourId: String?) {
        _events.value = Pending
        launchRxJob {
            repository.tourisme(hoteId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { overview -> _events.value = ListItemsLoaded(overview.lists ?: emptyList(), overview.camping) },
                    { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * Same flow as infos, using the repository's staff call.
     */
    fun staff(hoteId: String, sejourId: String?) {
        _events.value = Pending
        launchRxJob {
            repository.staff(hoteId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { overview -> _events.value = ListItemsLoaded(overview.lists ?: emptyList(), overview.camping) },
                    { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * Same flow as infos, using the repository's restauration call.
     */
    fun restauration(hoteId: String, sejourId: String?) {
        _events.value = Pending
        launchRxJob {
            repository.restauration(hoteId, sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { overview -> _events.value = ListItemsLoaded(overview.lists ?: emptyList(), overview.camping) },
                    { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * Unlike the other loaders, takes no hoteId or sejourId; the event flow is otherwise the same
     * as infos.
     */
    fun marques() {
        _events.value = Pending
        launchRxJob {
            repository.marques()
                .with(schedulerProvider)
                .subscribe(
                    { overview -> _events.value = ListItemsLoaded(overview.lists ?: emptyList(), overview.camping) },
                    { error ->
                        if (error is HttpException) {
                            // Error mapping matches the other loaders, so an observer handles
                            // failures from every list the same way.
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }
}
