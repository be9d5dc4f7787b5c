/*
 * Loads one host's details from the repository and publishes progress as ViewModelState values
 * through LiveData. Each call to hote first sets Loading, then runs the repository request inside
 * launchRxJob and replaces the state with HoteLoaded or with loadingError's result.
 */
package com.solvevan.coolncamp.views.detail_hote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import org.joda.time.LocalDate

class HoteViewModel(
  private val repository: CoolnCampRepository,
  private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

  data class HoteLoaded(val hote: Hote) : ViewModelState()

  /**
   * Because this is private, only this class can write states, while observers see the read-only
   * hoteStates.
   */
  private val _hoteStates = MutableLiveData<ViewModelState>()
  val hoteStates: LiveData<ViewModelState>
    get() = _hoteStates

  fun hote(
    hoteId: String,
    typeHebergement: String? = null,
    dateDebut: LocalDate? = null,
    dateFin: LocalDate? = null,
    personnes: Int? = null
  ) {
    // Dates are formatted as ISO strings by DateHelper, and a null date stays null when it is
    // passed on.
    val dateD = dateDebut?.let { DateHelper.formatDateIso(it) }
    val dateF = dateFin?.let { DateHelper.formatDateIso(it) }

    // This is set before the request starts, so observers see Loading before any result or error.
    _hoteStates.value = Loading
    launchRxJob {
      repository.hote(hoteId, typeHebergement, dateD, dateF, personnes)
          .with(schedulerProvider)
          .subscribe({
            // Emits HoteLoaded on success; any failure is published as a loading error instead.
            _hoteStates.value = HoteLoaded(it)
          }, {
            _hoteStates.value = loadingError(it)
          })
    }
  }
}
