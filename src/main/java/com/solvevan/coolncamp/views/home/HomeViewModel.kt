/*
 * Runs the home screen's startup requests and reports each outcome through one LiveData of states.
 * Each public method posts Loading, runs a single repository request inside launchRxJob, and then
 * replaces Loading with a success state or with whatever loadingError builds from the failure.
 * retrieveLegal and retrieveMoi save the fetched data through PreferencesHelper before posting
 * their state, so an observer reacting to the state can already read it from preferences. Nothing
 * in this class enforces an order between the three methods.
 */
package com.solvevan.coolncamp.views.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.data.Version
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

class HomeViewModel(private val repository: CoolnCampRepository,
                    private val schedulerProvider: SchedulerProvider,
                    val authHelper: AuthHelper): RxViewModel() {
    object CheckVersionIsOK: ViewModelState()
    object LegalLoaded: ViewModelState()

    data class ProfileLoaded(val profile: UserProfile): ViewModelState()
    object AnonymousAccountCreated: ViewModelState()

    object OldVersionError: ViewModelState()

    /**
     * Internal rather than private, so code in the same module can set states directly; everyone
     * else observes states.
     */
    internal val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    fun checkApiVersions() {
        _states.value = Loading
        launchRxJob {
            // The android field of the response is wrapped in Version. When needUpdate() is true
            // the state is OldVersionError, otherwise CheckVersionIsOK.
            repository.versions()
                    .with(schedulerProvider)
                    .subscribe(
                            { versions ->
                                _states.value = if (Version(versions.android).needUpdate()) OldVersionError else CheckVersionIsOK
                            },
                            { error -> _states.value = loadingError(error) }
                    )
        }
    }

    fun retrieveLegal() {
        _states.value = Loading
        launchRxJob {
            repository.legal()
                .with(schedulerProvider)
                .subscribe(
                    { p ->
                        PreferencesHelper.saveLegal(p)
                        // Posted only after saveLegal, so observers never see LegalLoaded before
                        // the legal data is stored.
                        _states.value = LegalLoaded
                    },
                    { error -> _states.value = loadingError(error) }
                )
        }
    }

    fun retrieveMoi() {
        // Without a stored token, an anonymous account is created first
        if (PreferencesHelper.idToken.isEmpty()) {
            // This branch posts no Loading and fetches no profile. AnonymousAccountCreated is its
            // only state, set when the callback runs.
            authHelper.generateAnonymousUserForFirstTime {
                _states.value = AnonymousAccountCreated
            }
        }
        else {
            _states.value = Loading
            launchRxJob {
                repository.moi()
                    .with(schedulerProvider)
                    .subscribe(
                        { moi ->
                            PreferencesHelper.saveUserProfile(moi)
                            // The profile is saved to preferences first and also carried in the
                            // state, so observers need not read it back.
                            _states.value = ProfileLoaded(moi)
                        },
                        { error -> _states.value = loadingError(error) }
                    )
            }
        }
    }
}
