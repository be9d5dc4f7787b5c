/*
 * Changes the user's password through AuthRepository and reports the outcome as events on the
 * events stream. A caller invokes updatePassword and observes events. The request runs inside
 * launchRxJob, and its result or parsed API error is mapped to Success or to one of the three
 * event objects declared at the end.
 */
package com.solvevan.coolncamp.views.home.profil

import androidx.lifecycle.LiveData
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

class UpdatePasswordViewModel(
    private val repository: AuthRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {
    /**
     * Only this class writes events. Observers get the read-only LiveData view below.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    val TAG = UpdatePasswordViewModel::class.java.simpleName

    /**
     * Pending is posted at once, before the request starts. A success posts Success; a refusal
     * whose code names the old password or the new one's format posts WrongOldPassword or
     * BadFormatForNewPassword, and any other failure posts ServerError.
     */
    fun updatePassword(oldPassword: String, newPassword: String) {

        _events.value = Pending

        launchRxJob {
            repository.updatePassword(AuthService.UpdateCredentials(oldPassword, newPassword))
                .with(schedulerProvider)
                .subscribe({
                    // LiveData's value setter must be called on the main thread, so this callback
                    // and the error callback need the schedulers applied by with to deliver there.
                    _events.value = Success

                }, { error ->
                    _events.value = when (error.parseApiError()) {
                        AuthHelper.WrongPassword -> WrongOldPassword
                        AuthHelper.BadPasswordFormat -> BadFormatForNewPassword
                        else -> ServerError
                    }
                })
        }
    }

    /**
     * These events carry no data, so singletons are enough, and observers can match them with is
     * checks.
     */
    object WrongOldPassword : ViewModelEvent()
    object BadFormatForNewPassword : ViewModelEvent()
    object ServerError : ViewModelEvent()

}
