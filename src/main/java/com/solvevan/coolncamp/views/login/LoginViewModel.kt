/*
 * Drives the login screen: serviceLoginStatus reports the server's service status through states,
 * and connexion submits credentials and reports the result through events. Each method writes its
 * first value synchronously, then runs its repository call inside launchRxJob with the schedulers
 * from schedulerProvider, and its subscribe callbacks write the final value. LiveData's value
 * setter must run on the main thread, so these callbacks rely on where the with wrapper delivers
 * results.
 */
package com.solvevan.coolncamp.views.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.AuthHelper.Companion.parseApiError
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

class LoginViewModel(
    internal val authHelper: AuthHelper,
    private val repository: AuthRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    // Interface Definition

    object ServerError : ViewModelEvent()
    /**
     * One-shot outcomes of connexion, each chosen from the server's parsed error code in the
     * failure branch.
     */
    object EmailValidationRequired : ViewModelEvent()
    object UserDeletionPending : ViewModelEvent()
    object WrongLoginPassword : ViewModelEvent()

    /**
     * Successful result of serviceLoginStatus, wrapping the status the repository returned.
     */
    data class LoginServiceStatus(val serviceStatus: AuthService.ServiceStatus) : ViewModelState()

    // MUTABLE LIVE DATAS
    internal val _states  = MutableLiveData<ViewModelState>()
    /**
     * Login outcomes go here rather than into _states, so Pending and login results never
     * overwrite the service-status state the view reads.
     */
    internal val _events = SingleLiveEvent<ViewModelEvent>()

    // LIVE DATAS
    val states: LiveData<ViewModelState> get() = _states
    val events: LiveData<ViewModelEvent> get()  = _events

    companion object {
        val TAG: String = LoginViewModel::class.java.simpleName
    }

    /**
     * Loading is set before the call so the view shows progress. A failed request replaces it with
     * the loading error the screen reads.
     */
    fun serviceLoginStatus() {
        _states.value = Loading
        launchRxJob {
            repository.serviceLoginStatus().with(schedulerProvider).subscribe(
                { serviceStatus -> _states.value = LoginServiceStatus(serviceStatus) },
                { error -> _states.value = loadingError(error) }
            )
        }
    }

    /**
     * Pending is pushed before the request starts so the view can block input. Every path ends in
     * Success, the outcome the server's error code names, or ServerError, even if doLogin throws
     * on the returned payload.
     */
    fun connexion(identifier: String, password: String, resendEmail: Boolean) {
        _events.value = Pending
        launchRxJob {
            // The credentials also carry the app issuer, the stored anonymous id and resendEmail,
            // all passed through unchanged.
            repository.connexion(AuthService.LoginCredentials(
                identifier,
                password,
                CoolnCampApplication.appIssuer(),
                PreferencesHelper.anonymousId,
                resendEmail
            ))
                .with(schedulerProvider)
                .subscribe(
                    {
                        try {
                            authHelper.doLogin(it)
                            _events.value = Success
                        } catch (e: Exception) {
                            // The message can be null, and Log.e takes a non-null String, so an
                            // empty one is logged instead.
                            Log.e(TAG, e.message?:"")
                            _events.value = ServerError
                        }
                    },
                    { error ->
                        _events.value = when (error.parseApiError()) {
                            AuthHelper.WrongLoginPassword -> WrongLoginPassword
                            AuthHelper.CreateUserBlockedBecauseAccountIsBeingDeleted -> UserDeletionPending
                            AuthHelper.EmailValidationRequired -> EmailValidationRequired
                            else -> ServerError
                        }
                    }
                )
        }
    }
}
