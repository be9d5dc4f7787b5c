/*
 * Sends the forgot-password request and reports its progress as events. forgotPassword publishes
 * Pending synchronously. It then sends the email and the app issuer through the repository, using
 * the scheduler provider's threads. Completion becomes Success, and a failure becomes one of the
 * three nested error events.
 */
package com.solvevan.coolncamp.views.login

import androidx.lifecycle.LiveData
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.AuthHelper.Companion.parseApiError
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

/**
 * `ViewModel` for [ForgotPasswordActivity].
 */
class ForgotPasswordViewModel(
    private val repository: AuthRepository,
    private val schedulerProvider: SchedulerProvider,
) : RxViewModel() {

    object ServerError : ViewModelEvent()
    object UserUnknownError : ViewModelEvent()
    object UserDeletionPending : ViewModelEvent()

    /**
     * Only this class writes to the mutable source. Observers see it through the read-only events
     * property.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent> get() = _events

    fun forgotPassword(email: String) {
        // Pending is set before the job starts, so the observer sees it ahead of any result.
        _events.value = Pending
        launchRxJob {
            repository.forgotPassword(
                AuthService.ForgotCredentials(
                    email,
                    CoolnCampApplication.appIssuer()
                )
            ).with(schedulerProvider)
                .subscribe({ _events.value = Success }, { error ->
                    _events.value = when (error.parseApiError()) {
                        // Only these two parsed errors get dedicated events. For example, an error
                        // that parses to AuthHelper.UnknownLogin becomes UserUnknownError, and
                        // anything unrecognised becomes ServerError.
                        AuthHelper.UnknownLogin -> UserUnknownError
                        AuthHelper.CreateUserBlockedBecauseAccountIsBeingDeleted -> UserDeletionPending
                        else -> ServerError
                    }
                })
        }
    }
}
