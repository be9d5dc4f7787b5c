/*
 * Loads one activity of a stay and sends, edits or cancels its participant pre-reservations
 * through the repository, reporting results to the view. Each public method first publishes
 * Loading or Pending, then starts an Rx job through launchRxJob that runs the repository call with
 * schedulerProvider applied and writes the outcome back. The loaded activity goes to states, while
 * every other outcome goes to events. Failures become HttpErrorWhilePending with the status code,
 * or NetworkErrorWhilePending for anything else, and the four pre-reservation send and edit
 * methods also turn a 400 into a ReservationError.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.InscriptionsActivite
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import retrofit2.HttpException

class ActiviteParticipantsViewModel(
  private val repository: CoolnCampRepository,
  private val schedulerProvider: SchedulerProvider
) : RxViewModel() {
  /**
   * MutableLiveData keeps its latest value, so an observer that attaches later still gets the
   * current Loading or ActiviteLoaded state.
   */
  private val _states = MutableLiveData<ViewModelState>()
  private val _events = SingleLiveEvent<ViewModelEvent>()

  val states: LiveData<ViewModelState>
    get() = _states

  val events: LiveData<ViewModelEvent>
    get() = _events

  /**
   * Only success changes states again, because failures go to events, so after an error states
   * stays at Loading and the view has to react to the event.
   */
  fun getSejourActivite(sejourId: String, activiteId: String) {
    _states.value = Loading

    // The callbacks assign LiveData.value directly, which LiveData allows only on the main thread,
    // so the schedulers applied by with must deliver results there.
    launchRxJob {
      repository.sejourActivite(sejourId, activiteId)
        .with(schedulerProvider)
        .subscribe(
          { activite -> _states.value = ActiviteLoaded(activite) },
          { error ->
            when (error) {
              is HttpException -> _events.value = HttpErrorWhilePending(error.code())
              else -> _events.value = NetworkErrorWhilePending
            }
          }
        )
    }
  }

  /**
   * Unlike the loading call, progress is published as the Pending event rather than as a state, so
   * nothing is left in states once the request ends.
   */
  fun envoyerParticipantsPreReservationActivite(sejourId: String, activiteId: String, payload: InscriptionsActivite) {
    _events.value = Pending

    launchRxJob {
      repository.envoyerParticipantsPreReservationActivite(sejourId, activiteId, payload)
        .with(schedulerProvider)
        .subscribe(
          {
            _events.value = ValidateInscriptionDone
          },
          { error ->
            when (error) {
              is HttpException -> {
                // A 400 response with a body such as {"message":"Complet"} yields
                // ReservationError("Complet"). A body that fails to parse, or that fromJson reads
                // as null, falls back to the HTTP status message.
                if (error.code() == 400) {
                  // A 400 carries a JSON body whose message is shown to the user; if the body is
                  // missing or holds no message, the HTTP status message is used instead.
                  _events.value = error.response()?.errorBody()?.string()?.let { json ->
                    val errorPayload = runCatching { JsonHelper.moshi.adapter(ErrorPayload::class.java).fromJson(json) }.getOrNull()
                    errorPayload?.let { ReservationError(it.message) }
                  } ?: ReservationError(error.message())
                } else {
                  // Any other HTTP status, for example 500, reaches the view only as
                  // HttpErrorWhilePending(500), with no server message.
                  _events.value = HttpErrorWhilePending(error.code())
                }
              }
              else -> _events.value = NetworkErrorWhilePending
            }
          }
        )
    }
  }

  /**
   * This has the same flow and the same 400 handling as envoyerParticipantsPreReservationActivite,
   * but it calls the repository's edit request for an existing pre-reservation.
   */
  fun modifierParticipantsPreReservationActivite(sejourId: String, activiteId: String, payload: InscriptionsActivite) {
    _events.value = Pending

    launchRxJob {
      repository.modifierParticipantsPreReservationActivite(sejourId, activiteId, payload)
        .with(schedulerProvider)
        .subscribe(
          {
            _events.value = ValidateInscriptionDone
          },
          { error ->
            when (error) {
              is HttpException -> {
                if (error.code() == 400) {
                  _events.value = error.response()?.errorBody()?.string()?.let { json ->
                    val errorPayload = runCatching { JsonHelper.moshi.adapter(ErrorPayload::class.java).fromJson(json) }.getOrNull()
                    errorPayload?.let { ReservationError(it.message) }
                  } ?: ReservationError(error.message())
                } else {
                  _events.value = HttpErrorWhilePending(error.code())
                }
              }
              else -> _events.value = NetworkErrorWhilePending
            }
          }
        )
    }
  }

  /**
   * This is the paid-activity counterpart of the send call, which goes to the repository's Payant
   * endpoint. Its outcome events are identical, so the view cannot tell the two apart from events
   * alone.
   */
  fun envoyerParticipantsPreReservationActivitePayante(sejourId: String, activiteId: String, payload: InscriptionsActivite) {
    _events.value = Pending

    launchRxJob {
      repository.envoyerParticipantsPreReservationActivitePayant(sejourId, activiteId, payload)
        .with(schedulerProvider)
        .subscribe(
          {
            _events.value = ValidateInscriptionDone
          },
          { error ->
            when (error) {
              is HttpException -> {
                if (error.code() == 400) {
                  _events.value = error.response()?.errorBody()?.string()?.let { json ->
                    val errorPayload = runCatching { JsonHelper.moshi.adapter(ErrorPayload::class.java).fromJson(json) }.getOrNull()
                    errorPayload?.let { ReservationError(it.message) }
                  } ?: ReservationError(error.message())
                } else {
                  _events.value = HttpErrorWhilePending(error.code())
                }
              }
              else -> _events.value = NetworkErrorWhilePending
            }
          }
        )
    }
  }

  /**
   * This is the paid-activity counterpart of the edit call, with the same events and the same 400
   * message extraction.
   */
  fun modifierParticipantsPreReservationActivitePayante(sejourId: String, activiteId: String, payload: InscriptionsActivite) {
    _events.value = Pending

    launchRxJob {
      repository.modifierParticipantsPreReservationActivitePayant(sejourId, activiteId, payload)
        .with(schedulerProvider)
        .subscribe(
          {
            _events.value = ValidateInscriptionDone
          },
          { error ->
            when (error) {
              is HttpException -> {
                if (error.code() == 400) {
                  _events.value = error.response()?.errorBody()?.string()?.let { json ->
                    val errorPayload = runCatching { JsonHelper.moshi.adapter(ErrorPayload::class.java).fromJson(json) }.getOrNull()
                    errorPayload?.let { ReservationError(it.message) }
                  } ?: ReservationError(error.message())
                } else {
                  _events.value = HttpErrorWhilePending(error.code())
                }
              }
              else -> _events.value = NetworkErrorWhilePending
            }
          }
        )
    }
  }

  /**
   * Cancellation has no special 400 case, so every HTTP failure arrives as a bare
   * HttpErrorWhilePending code.
   */
  fun annulerPreReserverPlacesActivite(sejourId: String, activiteId: String, preReservationId: String) {
    _events.value = Pending

    launchRxJob {
      repository.annulerPreReserverPlacesActivite(sejourId, activiteId, preReservationId)
        .with(schedulerProvider)
        .subscribe(
          {
            _events.value = PreReservationCanceled
          },
          { error ->
            when (error) {
              is HttpException -> _events.value = HttpErrorWhilePending(error.code())
              else -> _events.value = NetworkErrorWhilePending
            }
          }
        )
    }
  }

  /**
   * This sends the same cancel request as annulerPreReserverPlacesActivite, but the view gets
   * PreReservationCanceled whether or not the server accepted it.
   */
  fun annulerPreReserverPlacesActiviteSansErreur(sejourId: String, activiteId: String, preReservationId: String) {
    _events.value = Pending

    launchRxJob {
      repository.annulerPreReserverPlacesActivite(sejourId, activiteId, preReservationId)
        .with(schedulerProvider)
        .subscribe(
          {
            _events.value = PreReservationCanceled
          },
          // Failures are ignored: the pre-reservation is reported as canceled anyway
          { _events.value = PreReservationCanceled }
        )
    }
  }

  /**
   * This is the only state that carries data. It is published on states, not on events.
   */
  data class ActiviteLoaded(val activite: Activite) : ViewModelState()

  object ValidateInscriptionDone : ViewModelEvent()

  /**
   * The message holds either the server's message field or, if that is unavailable, the HTTP
   * status message.
   */
  data class ReservationError(val message: String) : ViewModelEvent()

  object PreReservationCanceled : ViewModelEvent()

  /**
   * Moshi reads this shape from a 400 error body, and only its message field is used.
   */
  data class ErrorPayload(val message: String)
}
