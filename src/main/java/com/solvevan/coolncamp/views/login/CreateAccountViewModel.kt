/*
 * Drives account creation: it loads the creation rules from the repository and submits new
 * credentials, reporting results through two LiveData streams. Screen state, meaning loading and
 * the loaded rules, is published on states. Submission progress, success and errors are published
 * on events. Each request runs inside launchRxJob, with threading applied through
 * schedulerProvider. A successful creation logs the user in through authHelper before Success is
 * emitted.
 */
package com.solvevan.coolncamp.views.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

class CreateAccountViewModel constructor(
    private val authHelper: AuthHelper,
    private val authRepository: AuthRepository,
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    companion object {
        val TAG: String = CreateAccountViewModel::class.java.simpleName
    }

    /**
     * State carrying the rule list returned by creationCompteRegles, which the screen uses to
     * build the form.
     */
    data class CreationCompteReglesLoaded(val regles: List<CoolnCampService.CreationCompteConfig>) : ViewModelState()

    object BadIdentifierFormat : ViewModelEvent()
    object BadPasswordFormat : ViewModelEvent()
    object AccountAlreadyExists : ViewModelEvent()
    object UserDeletionPending : ViewModelEvent()
    object EmailValidationRequired : ViewModelEvent()
    object ServerError : ViewModelEvent()

    private val _states = MutableLiveData<ViewModelState>()
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState>
        get() = _states
    val events: LiveData<ViewModelEvent>
        get() = _events

    fun retrieveCreateAccountRules() {
        // Set before the request starts. A failure is sent to events as ServerError, not to
        // states, so in that case states stays at Loading.
        _states.value = Loading
        launchRxJob {
            repository.creationCompteRegles()
                .with(schedulerProvider)
                .subscribe(
                    { regles -> _states.value = CreationCompteReglesLoaded(regles) },
                    { error ->
                        Log.e(TAG, error.message, error)
                        _events.value = ServerError
                    }
                )
        }
    }

    fun createAccount(payload: AuthService.CreateCredentials) {
        // Pending goes to events rather than states, so an already published rules state is kept
        // while the account request runs.
        _events.value = Pending
        launchRxJob {
            authRepository.createAccount(payload)
                .with(schedulerProvider)
                .subscribe(
                    { context ->
                        try {
                            // If doLogin throws, the exception is logged and turned into
                            // ServerError. Success is therefore emitted only after login returns
                            // normally.
                            authHelper.doLogin(context)
                            _events.value = Success
                        } catch (e: Exception) {
                            Log.e(TAG, (e.message ?: ""))
                            _events.value = ServerError
                        }
                    },
                    { error ->
                        // Maps the API error code to the matching screen event
                        with(AuthHelper) {
                            // Names on the right are qualified with CreateAccountViewModel so they
                            // resolve to this class's events. Any parsed error not listed below
                            // falls through to ServerError.
                            when (error.parseApiError()) {
                                EmailValidationRequired -> CreateAccountViewModel.EmailValidationRequired
                                BadIdentifierFormat -> CreateAccountViewModel.BadIdentifierFormat
                                BadPasswordFormat -> CreateAccountViewModel.BadPasswordFormat
                                CreateUserBlockedBecauseAccountExistsWithSameIdentifier -> AccountAlreadyExists
                                CreateUserBlockedBecauseAccountIsBeingDeleted -> UserDeletionPending
                                else -> ServerError
                            }
                        }.also {
                            // Exactly one event is posted for each failed request, whichever
                            // branch matched.
                            _events.value = it
                        }
                    }
                )
        }
    }

}
