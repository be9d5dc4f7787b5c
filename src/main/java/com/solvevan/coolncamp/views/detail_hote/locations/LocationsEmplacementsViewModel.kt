/*
 * Drives a hote detail screen that lists or fetches locations and emplacements through the
 * repository and publishes progress as ViewModelState values on one LiveData. Each public method
 * first posts Loading, reads the optional start and end dates from HoteSearchEngineMemory as ISO
 * strings, then starts a repository request inside launchRxJob. Success replaces Loading with one
 * of the nested loaded states, and failure is logged and replaced by loadingError. All four
 * requests write the same _states, so the request that finishes last decides what observers see.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Emplacement
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory

class LocationsEmplacementsViewModel (private val repository: CoolnCampRepository,
                                      private val schedulerProvider: SchedulerProvider) : RxViewModel() {
    /**
     * Written only through setValue, which LiveData allows on the main thread alone, so the
     * subscribe callbacks below must be delivered there; observers read it through the read-only
     * states.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState> get() = _states

    data class LocationOverviewsLoaded(val list : List<LocationOverview>) : ViewModelState()
    data class EmplacementOverviewsLoaded(val list : List<EmplacementOverview>) : ViewModelState()
    /**
     * needToScroll is false for the first load of a screen and true for later selections, as
     * getLocationById and getEmplacementById derive it.
     */
    data class LocationLoaded(val location : Location, val needToScroll : Boolean) : ViewModelState()
    data class EmplacementLoaded(val emplacement : Emplacement , val needToScroll: Boolean) : ViewModelState()

    fun nosLocations(hoteId : String) {
        _states.value = Loading
        /**
         * Either date is null when the search memory holds none, and the null is passed to the
         * repository unchanged.
         */
        val dateDebut = HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it) }
        val dateFin = HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it) }

        launchRxJob {
            repository.locations(hoteId,dateDebut,dateFin).with(schedulerProvider).subscribe({ list ->
                _states.value = LocationOverviewsLoaded(list)
            }, { error ->
                Log.e(TAG, error.message, error)
                // error.message may be null, but Log.e still records the throwable with its stack
                // trace.
                _states.value = loadingError(error)
            })
        }
    }

    fun nosEmplacements(hoteId : String) {
        _states.value = Loading
        val dateDebut = HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it) }
        val dateFin = HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it) }
        launchRxJob {
            repository.emplacements(hoteId,dateDebut,dateFin).with(schedulerProvider).subscribe({ list ->
                _states.value = EmplacementOverviewsLoaded(list)
            }, { error ->
                Log.e(TAG, error.message, error)
                _states.value = loadingError(error)
            })
        }
    }

    /**
     * isInitial is inverted into needToScroll: isInitial = true emits
     * EmplacementLoaded(emplacement, false), and isInitial = false emits it with true.
     */
    fun getEmplacementById(hoteId : String , emplacementId : String, isInitial : Boolean) {
        _states.value = Loading
        val dateDebut = HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it) }
        val dateFin = HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it) }
        launchRxJob {
            repository.emplacementById(hoteId,emplacementId,dateDebut,dateFin).with(schedulerProvider).subscribe({ emplacement ->
                _states.value = EmplacementLoaded(emplacement,!isInitial)
            },{ error ->
                Log.e(TAG, error.message, error)
                _states.value = loadingError(error)
            })
        }
    }

    fun getLocationById(hoteId : String , locationId : String, isInitial : Boolean) {
        _states.value = Loading
        val dateDebut = HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it) }
        val dateFin = HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it) }
        launchRxJob {
            repository.locationById(hoteId,locationId,dateDebut,dateFin).with(schedulerProvider).subscribe({ location ->
                _states.value =  LocationLoaded(location,!isInitial)
            },{ error ->
                Log.e(TAG, error.message, error)
                _states.value = loadingError(error)
            })
        }
    }
    /**
     * Declared after the methods but initialized at construction, so it is set before any callback
     * reads it.
     */
    val TAG: String = LocationsEmplacementsViewModel::class.java.simpleName
}
