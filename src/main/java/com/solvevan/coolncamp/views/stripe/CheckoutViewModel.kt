/*
 * Loads one sejour activity into a lasting state stream, then requests payment for it and reports
 * the outcome on a separate event stream. Both calls run inside launchRxJob with the injected
 * SchedulerProvider applied, and their results are written to LiveData from the subscribe
 * callbacks.
 */
package com.solvevan.coolncamp.views.stripe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.CheckoutInfos
import com.solvevan.coolncamp.mvvm.ErrorEvent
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

class CheckoutViewModel(
  private val repository: CoolnCampRepository,
  private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

  /**
   * Only the read-only states view is exposed, so observers cannot push values themselves.
   */
  private val _states = MutableLiveData<ViewModelState>()
  val states: LiveData<ViewModelState>
    get() = _states

  private val _events = SingleLiveEvent<ViewModelEvent>()
  val events: LiveData<ViewModelEvent>
    get() = _events

  fun getSejourActivite(sejourId: String, activiteId: String) {
    _states.value = Loading

    // The job is tracked by the base view model. A failed load replaces Loading with the loading
    // error the screen reads, so the screen never stays stuck loading.
    launchRxJob {
      // The callbacks use setValue, so they must run on the main thread; that relies on
      // with(schedulerProvider) delivering results there.
      repository.sejourActivite(sejourId, activiteId)
        .with(schedulerProvider)
        .subscribe(
          { activite ->
            _states.value = ActiviteLoaded(activite)
          },
          { error ->
            _states.value = loadingError(error)
          }
        )
    }
  }

  fun getPaiementActivite(sejourId: String, activiteId: String, token: String) {
    // Pending goes on the event stream rather than the state stream, so an ActiviteLoaded state
    // already shown stays in place while the payment runs.
    _events.value = Pending

    launchRxJob {
      repository.paiementActivite(sejourId, activiteId, CoolnCampService.PaiementPayload(token))
        .with(schedulerProvider)
        .subscribe(
          { paymentIntent ->
            _events.value = PaiementActiviteSuccess(paymentIntent)
          },
          { error ->
            _events.value = ErrorEvent(error)
          }
        )
    }
  }

  data class ActiviteLoaded(val activite: Activite) : ViewModelState()
  /**
   * Carries the CheckoutInfos returned by the payment call; as an event it is kept apart from the
   * loaded-activity state.
   */
  data class PaiementActiviteSuccess(val paymentIntent: CheckoutInfos) : ViewModelEvent()
}
