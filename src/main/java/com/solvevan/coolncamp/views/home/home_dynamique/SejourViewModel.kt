/*
 * Loads one stay by id from the repository and publishes its progress as LiveData states: Loading
 * first, then either SejourLoaded or SejourIntrouvable.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

class SejourViewModel(private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * The companion object serves as the single not-found state.
     */
    companion object SejourIntrouvable: ViewModelState()
    data class SejourLoaded(val sejour: Sejour): ViewModelState()

    private val _sejourStates= MutableLiveData<ViewModelState>()
    val sejourStates: LiveData<ViewModelState>
        get() = _sejourStates

    fun sejour(sejourId: String) {
        // Loading is set before the request starts, so observers always see it ahead of the
        // outcome.
        _sejourStates.value= Loading
        launchRxJob {
            repository.sejour(sejourId).with(schedulerProvider).subscribe (
                {
                    _sejourStates.value= SejourLoaded(it)
                },
                {
                    // Every error from the stream maps to this state, not only a missing stay.
                    _sejourStates.value= SejourIntrouvable
                }
            )
        }
    }

}
