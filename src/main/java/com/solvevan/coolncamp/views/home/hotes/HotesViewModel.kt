/*
 * Runs host searches and a host-name lookup through the repository and publishes each outcome as a
 * state on one LiveData, while location progress goes out as events on a second one. Search
 * criteria are read from HoteSearchEngineMemory each time a request is built, and the device's
 * last known location is cached and attached to later searches. retrieveLastPosition should
 * therefore complete before a search if the position is to be sent. Every request first publishes
 * Loading, then either a result state or an error state from the shared loadingErrorHandler.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.content.Context
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.mvvm.AbstractErrorHandler
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import okio.ByteString.Companion.encodeUtf8

/**
 * In the shown code the context is used only to create the fused location client.
 */
class HotesViewModel(context: Context,
                     private val repository: CoolnCampRepository,
                     private val schedulerProvider: SchedulerProvider): RxViewModel() {

    /**
     * Page 0 results and later-page results have separate state types, so an observer can tell a
     * fresh result set from an additional page.
     */
    data class FirstPageHotesLoaded(val hotes: List<HoteOverview>): ViewModelState()
    data class NewHotesLoaded(val hotes: List<HoteOverview>): ViewModelState()
    data class HotesNamesLoaded(val list: List<CoolnCampService.HoteNom>): ViewModelState()

    /**
     * Sent once the location attempt finishes, whether or not a position was obtained.
     */
    object LastPositionRetrieved: ViewModelEvent()

    private val _states = MutableLiveData<ViewModelState>()
    /**
     * Location events go to their own LiveData, so they never overwrite the search or loading
     * state held in _states.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState>
        get() = _states

    val events: LiveData<ViewModelEvent>
        get() = _events

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Stays null until a location request succeeds with a result; a failed attempt leaves the
     * previous value in place.
     */
    private var lastLocation: Location? = null

    fun getHotesNames() {
        _states.value = Loading
        launchRxJob {
            repository.getHotesNames().with(schedulerProvider).subscribe({
                _states.value = HotesNamesLoaded(it)
            }, getHotesNamesErrorHandler(this))
        }
    }

    /**
     * Sends only the stored guest count and the given filters; type, dates and host id stay null.
     */
    fun searchFirstPageHotesWithOnlyWhereCriteria(filters: BoolStatement?) {
        doSearchFirstPageHotes(
            personnes = HoteSearchEngineMemory.personnes,
            filters = filters
        )
    }

    /**
     * Uses the filters stored in HoteSearchEngineMemory.
     */
    fun searchFirstPageHotes(){
        searchFirstPageHotes(HoteSearchEngineMemory.filters)
    }

    private fun searchFirstPageHotes(filters: BoolStatement?) {
        doSearchFirstPageHotes(
            HoteSearchEngineMemory.personnes,
            HoteSearchEngineMemory.typeHebergement,
            HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it)  },
            HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it)  },
            filters,
            HoteSearchEngineMemory.hoteId
        )
    }

    /**
     * Builds the page 0 query. Any argument left at its null default goes into the payload as
     * null.
     */
    private fun doSearchFirstPageHotes(personnes: Int? = null, typeHebergement: String? = null, debutStr: String? = null, finStr: String? = null, filters: BoolStatement? = null, hoteId: String? = null) {
        val payload = CoolnCampService.SearchQueryPayload(
            query = CoolnCampService.HoteQuery(
                page = 0,
                personnes = personnes,
                typeHebergement = typeHebergement,
                idHote = hoteId,
                dateDebut = debutStr,
                dateFin = finStr,
                filtres = filters?.let {
                    // Filters are serialized to JSON, then turned into an okio UTF-8 ByteString;
                    // null filters give null filtres.
                    GsonHelper.toJson(it).encodeUtf8()
                },
                position = lastLocation?.let {
                    // Omitted when no location has been obtained yet.
                    CoolnCampService.LatLong(it.latitude, it.longitude)
                }
            )
        )
        // Set on the calling thread before the job starts, because LiveData.value must be assigned
        // on the main thread.
        _states.value = Loading
        launchRxJob {
            repository.searchHotes(payload).with(schedulerProvider).subscribe({
                _states.value = FirstPageHotesLoaded(it)
            }, firstPageHotesErrorHandler(this))
        }
    }

    /**
     * Criteria are read from memory at call time, so any change made since the first page goes
     * into this page's request.
     */
    fun searchNewHotes(page: Int) {
        val payload = CoolnCampService.SearchQueryPayload(
            query = CoolnCampService.HoteQuery(
                page = page,
                personnes = HoteSearchEngineMemory.personnes,
                typeHebergement = HoteSearchEngineMemory.typeHebergement,
                idHote = HoteSearchEngineMemory.hoteId,
                dateDebut = HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it)  },
                dateFin = HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it)  },
                filtres = HoteSearchEngineMemory.filters?.let {
                    GsonHelper.toJson(it).encodeUtf8()
                },
                position = lastLocation?.let {
                    CoolnCampService.LatLong(it.latitude, it.longitude)
                }
            )
        )
        _states.value = Loading
        launchRxJob {
            repository.searchHotes(payload).with(schedulerProvider).subscribe({
                _states.value = NewHotesLoaded(it)
            }, newHotesErrorHandler(this))
        }
    }

    fun retrieveLastPosition() {
        // Pending is emitted first, so the observer knows a lookup is in progress.
        _events.value = Pending
        fusedLocationClient.lastLocation.addOnCompleteListener {
            // A successful task can still carry a null result, for example when the device has no
            // cached fix.
            if (it.isSuccessful) lastLocation = it.result
            _events.value = LastPositionRetrieved
        }
    }

    /**
     * The onError consumer of the three requests: an HTTP status is published as
     * HttpErrorWhileLoading, any other failure as a network failure.
     */
    private fun loadingErrorHandler(viewModel: HotesViewModel) = object : AbstractErrorHandler() {
        // The HTTP status code is passed on unchanged in the published state.
        override fun onHttpError(code: Int) {
            viewModel._states.value = HttpErrorWhileLoading(code)
        }

        override fun onNetworkError(error: Throwable?) {
            viewModel._states.value = NetworkErrorWhileLoading
        }

        // Client, server and unknown failures all end up as NetworkErrorWhileLoading.
        override fun onClientError(error: Throwable?) = onNetworkError(error)

        override fun onServerError(error: Throwable?) = onNetworkError(error)

        override fun onUnknownError(error: Throwable?) = onNetworkError(error)
    }

    /**
     * All three handlers come from the same factory, and each call builds a new handler object.
     */
    private fun getHotesNamesErrorHandler(viewModel: HotesViewModel) = loadingErrorHandler(viewModel)

    private fun firstPageHotesErrorHandler(viewModel: HotesViewModel) = loadingErrorHandler(viewModel)

    private fun newHotesErrorHandler(viewModel: HotesViewModel) = loadingErrorHandler(viewModel)
}
