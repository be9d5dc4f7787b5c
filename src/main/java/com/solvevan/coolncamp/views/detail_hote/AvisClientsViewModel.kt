/*
 * Loads a host's review criteria and pages of customer reviews through the repository and
 * publishes each step as a ViewModelState on one LiveData. Every public fetch first sets Loading,
 * then runs the repository call inside launchRxJob with schedulerProvider applied. On success it
 * replaces the state with a result class, and on failure it hands the error to onLoadingError. All
 * three fetches share _states, so an observer sees only the latest state, and a slower earlier
 * call can overwrite the result of a newer one.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.CriteresAvisClient
import com.solvevan.coolncamp.data.TypeHebergement
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

class AvisClientsViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    val TAG: String = AvisClientsViewModel::class.java.simpleName

    /**
     * This is the single backing state for every fetch below. It is written with setValue, which
     * LiveData allows only on the main thread, so each subscribe callback below must be delivered
     * there.
     */
    internal val _states: MutableLiveData<ViewModelState> = MutableLiveData()

    val states: LiveData<ViewModelState>
        get() = this._states

    data class CriteresAvisClientsLoaded(val criteresAvisClient: CriteresAvisClient) : ViewModelState()

    fun getCriteresAvisClients(hoteId: String) {
        _states.value = Loading
        launchRxJob {
            repository.criteresAvisClients(hoteId)
                .with(schedulerProvider)
                .subscribe({
                    _states.value = CriteresAvisClientsLoaded(it)
                }, {
                    getCriteresAvisClientsError(TAG, it)
                })
        }
    }

    data class AvisClientsLoaded(val avisClients: AvisClient) : ViewModelState()

    /**
     * typeHebergement is optional, and a null value is passed on to the repository as null rather
     * than as a string filter.
     */
    fun getAvis(hoteId: String, lang: String, page: Int, limit: Int, typeHebergement: TypeHebergement?) {
        _states.value = Loading
        launchRxJob {
            repository.avisClients(hoteId, lang, page, limit, typeHebergement?.toString())
                .with(schedulerProvider)
                .subscribe({
                    _states.value = AvisClientsLoaded(it)
                }, {
                    getAvisError(TAG, it)
                })
        }
    }

    data class NewPageAvisClientsLoaded(val avisClients: AvisClient) : ViewModelState()

    /**
     * This sends the same repository request as getAvis, and only the published class differs, so
     * an observer can tell a follow-up page from a first load. For example, page 2 arrives as
     * NewPageAvisClientsLoaded.
     */
    fun getNewPageAvis(hoteId: String, lang: String, page: Int, limit: Int, typeHebergement: TypeHebergement?) {
        _states.value = Loading
        launchRxJob {
            repository.avisClients(hoteId, lang, page, limit, typeHebergement?.toString())
                .with(schedulerProvider)
                .subscribe({
                    _states.value = NewPageAvisClientsLoaded(it)
                }, {
                    getNewPageAvisError(TAG, it)
                })
        }
    }

    /**
     * The three error wrappers all delegate to onLoadingError unchanged, so every fetch logs and
     * reports its failures the same way.
     */
    private fun getCriteresAvisClientsError(tag: String, error: Throwable) = onLoadingError(tag, error)

    private fun getAvisError(tag: String, error: Throwable) = onLoadingError(tag, error)

    private fun getNewPageAvisError(tag: String, error: Throwable) = onLoadingError(tag, error)

    /**
     * Logs the failure under the given tag, then publishes it: an HTTP status as
     * HttpErrorWhileLoading, any other failure as a network failure.
     */
    private fun onLoadingError(tag: String, error: Throwable) {
        Log.e(tag, error.message, error)
        _states.value = loadingError(error)
    }
}
