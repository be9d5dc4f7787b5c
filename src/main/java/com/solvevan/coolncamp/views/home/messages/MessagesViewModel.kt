/*
 * Loads the user's messages from the repository and deletes one by id, publishing results on two
 * LiveData streams: a state stream that carries the message list and an event stream that carries
 * delete outcomes. Each public call first sets a value synchronously, then starts an Rx job
 * through launchRxJob, with scheduling applied by `with(schedulerProvider)`. A successful delete
 * calls checkMesMessages again, so the state stream goes back to Loading and then receives the
 * refreshed list. Delete outcomes stay on the event stream, so they never replace the list state.
 */
package com.solvevan.coolncamp.views.home.messages

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

class MessagesViewModel(private val repository: CoolnCampRepository,
                        private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * Log tag used by both methods, built from the class name.
     */
    val TAG = MessagesViewModel::class.java.simpleName

    data class MessagesLoaded(val messages: List<Message>) : ViewModelState()

    /**
     * Mutable backing for messagesStates; the public property exposes it only as read-only
     * LiveData.
     */
    internal val _messagesStates = MutableLiveData<ViewModelState>()
    val messagesStates: LiveData<ViewModelState>
        get() = _messagesStates

    /**
     * Delete results go here and not into _messagesStates, so a Pending or Success never hides the
     * loaded list.
     */
    internal val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    /**
     * Sets Loading before subscribing, so observers see a loading state until MessagesLoaded
     * arrives, or the error that replaces it.
     */
    fun checkMesMessages() {
        Log.d(TAG, "Check new messages")
        // Uses LiveData.setValue, which must run on the main thread, so this method must be called
        // from it.
        _messagesStates.value = Loading
        launchRxJob {
            repository.mesMessages()
                    .with(schedulerProvider)
                    .subscribe(
                            { messages -> _messagesStates.value = MessagesLoaded(messages = messages) },
                            { error ->
                                Log.e(TAG, "Erreur lors du chargement des messages", error)
                                // loadingError wraps the throwable into a state that takes the
                                // place of Loading.
                                _messagesStates.value = loadingError(error)
                            }
                    )
        }
    }

    /**
     * Reports Pending on the one-shot event stream, then Success once the repository call
     * completes, or the failure once it fails.
     */
    fun supprimerMonMessage(messageId: String) {
        _events.value = Pending
        launchRxJob {
            repository.supprimerMonMessage(id = messageId)
                    .with(schedulerProvider)
                    .subscribe(
                            {
                                // Success is emitted before the reload starts, so observers of
                                // events see it even while the list goes back to Loading.
                                _events.value = Success

                                // Recharge la page pour effacer l'ancien contenu
                                checkMesMessages()
                            },
                            { error ->
                                Log.e(TAG, "Erreur lors de la suppression du message", error)
                                // On failure no reload happens, so the state stream keeps the list
                                // it last showed.
                                _events.value = pendingError(error)
                            }
                    )
        }
    }
}
