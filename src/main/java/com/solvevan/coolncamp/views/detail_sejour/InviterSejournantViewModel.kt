/*
 * Sends invite and revoke requests for a stay's guest through the repository and reports each step
 * as an event on one shared events stream. Each public method first posts Pending, then subscribes
 * to the repository call inside launchRxJob. On success it posts an event carrying the e-mail. On
 * failure the matching AbstractErrorHandler callback logs the error and posts an error event. Both
 * methods write to the same _events, so an observer tells invite results from revoke results by
 * the event type, and the e-mail carried by the success and duplicate events tells it which
 * address they concern.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData

import com.solvevan.coolncamp.mvvm.AbstractErrorHandler
import com.solvevan.coolncamp.mvvm.ClientErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ServerErrorWhileLoading
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.UnknownErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import timber.log.Timber

class InviterSejournantViewModel(private val repository: CoolnCampRepository,
                                 private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    // region Events

    private val _events = SingleLiveEvent<ViewModelEvent>()
    /**
     * Read-only view of _events, so only this ViewModel can post events while screens can only
     * observe them.
     */
    val events: LiveData<ViewModelEvent>
        get() = _events

    /**
     * Carries the invited e-mail back so the view can name the address that was added, even if
     * several invites were started.
     */
    data class AjoutSejournantSuccess(val email: String) : ViewModelEvent()
    data class RevoqueSejournantSuccess(val email: String) : ViewModelEvent()
    /**
     * Raised instead of HttpErrorWhilePending when the invite call answers 500, so a duplicate
     * invite gets its own message.
     */
    data class EmailDuplicateError(val email: String) : ViewModelEvent()

    // endregion

    fun inviterSejournant(sejourId: String, email: String) {
        /**
         * Pending is set synchronously, before the request is subscribed, so the view can enter
         * its waiting state before any result or error event can arrive.
         */
        _events.value = Pending
        launchRxJob {
            repository.inviterSejournant(sejourId, CoolnCampService.Email(email))
                    .with(schedulerProvider)
                    .subscribe({ _events.value = AjoutSejournantSuccess(email) },
                            object : AbstractErrorHandler() {
                                // Only this invite handler special-cases a status code: 500 posts
                                // EmailDuplicateError(email), and any other code such as 404 posts
                                // HttpErrorWhilePending(404).
                                override fun onHttpError(code: Int) {
                                    Timber.tag(TAG).e("HTTP ERROR : $code")
                                    // The server answers 500 when the e-mail is already invited
                                    if (code == 500) {
                                        _events.value = EmailDuplicateError(email)
                                    } else {
                                        _events.setValue(HttpErrorWhilePending(code))
                                    }
                                }

                                override fun onNetworkError(error: Throwable?) {
                                    Timber.tag(TAG).e(error, "NETWORK ERROR")
                                    _events.value = NetworkErrorWhilePending
                                }

                                override fun onClientError(error: Throwable?) {
                                    Timber.tag(TAG).e(error, "CLIENT ERROR")
                                    // Client, server and unknown errors pass -1 as their code
                                    // argument because the handler gives them a Throwable and no
                                    // HTTP status.
                                    _events.setValue(ClientErrorWhileLoading(-1))
                                }

                                override fun onServerError(error: Throwable?) {
                                    Timber.tag(TAG).e(error, "ONSERVER ERROR")
                                    _events.setValue(ServerErrorWhileLoading(-1))
                                }

                                override fun onUnknownError(error: Throwable?) {
                                    Timber.tag(TAG).e(error, "UNKNOWN ERROR")
                                    // The Throwable is passed on so the observer can inspect the
                                    // cause; it may be null.
                                    _events.setValue(UnknownErrorWhileLoading(-1, error))
                                }
                            })
        }
    }

    fun revoquerSejournant(sejourId: String, email: String) {
        _events.value = Pending
        launchRxJob {
            repository.revoquerSejournant(sejourId, CoolnCampService.Email(email))
                    .with(schedulerProvider)
                    .subscribe({ _events.value = RevoqueSejournantSuccess(email) },
                            object : AbstractErrorHandler() {
                                // Unlike the invite handler, revoke has no special status code, so
                                // every HTTP code, 500 included, posts HttpErrorWhilePending with
                                // that code.
                                override fun onHttpError(code: Int) {
                                    Timber.tag(TAG).e("HTTP ERROR : $code")
                                    _events.setValue(HttpErrorWhilePending(code))
                                }

                                override fun onNetworkError(error: Throwable?) {
                                    Timber.tag(TAG).e(error, "NETWORK ERROR")
                                    _events.value = NetworkErrorWhilePending
                                }

                                override fun onClientError(error: Throwable?) {
                                    Timber.tag(TAG).e(error, "CLIENT ERROR")
                                    _events.setValue(ClientErrorWhileLoading(-1))
                                }

                                override fun onServerError(error: Throwable?) {
                                    Timber.tag(TAG).e(error, "ONSERVER ERROR")
                                    _events.setValue(ServerErrorWhileLoading(-1))
                                }

                                override fun onUnknownError(error: Throwable?) {
                                    Timber.tag(TAG).e(error, "UNKNOWN ERROR")
                                    _events.setValue(UnknownErrorWhileLoading(-1, error))
                                }
                            })
        }
    }

    /**
     * Per-instance tag used for every Timber log line in both error handlers.
     */
    val TAG = InviterSejournantViewModel::class.java.simpleName

}
