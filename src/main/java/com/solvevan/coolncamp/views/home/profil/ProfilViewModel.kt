/*
 * Backs the profile screen by wrapping each repository request in one public method and publishing
 * its outcome through two LiveData channels. Read methods set Loading on _states, then put either
 * a loaded state class or loadingError(error) there. Write methods set Pending on _events, then
 * put either a success event or pendingError(error) there. Every request is built inside
 * launchRxJob with with(schedulerProvider), and only the two LiveData are shared between methods.
 * If two reads overlap, whichever finishes last decides the final value of states.
 */
package com.solvevan.coolncamp.views.home.profil

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.CreateFavoriInscription
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService.AideSejourPayload
import com.solvevan.coolncamp.services.CoolnCampService.HoteNom
import com.solvevan.coolncamp.services.CoolnCampService.ImmatriculationsPayload
import com.solvevan.coolncamp.services.CoolnCampService.IndividuMoteurResaPayload
import com.solvevan.coolncamp.services.CoolnCampService.NewsletterPayload
import com.solvevan.coolncamp.services.CoolnCampService.ProfileConfig
import com.solvevan.coolncamp.services.CoolnCampService.SupprimerComptePayload
import com.solvevan.coolncamp.services.CoolnCampService.UserProfilePayload
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.AuthHelper.Companion.parseApiError
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

class ProfilViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider,
) : RxViewModel() {

    /**
     * Holds the current screen content. Only the read methods write here, so a write's Pending or
     * error never replaces the profile, list or favori already shown.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState> get() = _states
    /**
     * Outcomes of write actions are kept apart from _states, so a save result can be observed
     * without losing the loaded screen state.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent> get() = _events

    fun retrieveProfil() {
        // Loading is set synchronously with setValue, which LiveData only allows on the main
        // thread. Every public method here therefore has to be called from the main thread, and
        // the callbacks assign .value directly, so with(schedulerProvider) must deliver them there
        // too.
        _states.value = Loading
        // The chain ends in subscribe, whose returned subscription is the lambda's result handed
        // to launchRxJob.
        launchRxJob {
            repository.moi()
                .with(schedulerProvider)
                .subscribe({ moi ->
                    PreferencesHelper.saveUserProfile(moi)
                    // PreferencesHelper.saveUserProfile has already stored the profile, so any
                    // observer reacting to ProfileLoaded finds preferences already updated.
                    _states.value = ProfileLoaded(moi)
                }, { error -> _states.value = loadingError(error) })
        }
    }

    fun retrieveProfilRegles() {
        _states.value = Loading
        launchRxJob {
            repository.profilsRegles()
                .with(schedulerProvider)
                .subscribe({
                    _states.value = ProfileReglesLoaded(it)
                }, { error -> _states.value = loadingError(error) })
        }
    }

    /**
     * Updates the profil
     * @param profil a [UserProfile] object, which holds the new values.
     */
    fun updateProfil(profil: UserProfile) {
        // The payload is built before Pending is emitted, so if UserProfilePayload.from throws, no
        // Pending event is left without a matching result.
        val payload = UserProfilePayload.from(profil)
        _events.value = Pending
        launchRxJob {
            repository.modifierProfil(payload)
                .with(schedulerProvider)
                .subscribe({
                    _events.value = ModifierProfilSuccess
                }, { error -> _events.value = pendingError(error) })
        }
    }

    /**
     * Updates the user immatriculations
     * @param immatriculations the list of immatriculations to save.
     */
    fun modifierImmatriculations(immatriculations: List<String>) {
        _events.value = Pending

        launchRxJob {
            // The list is wrapped exactly as given; an empty list is sent as-is, with no filtering
            // or deduplication here.
            repository.modifierImmatriculations(
                    ImmatriculationsPayload(immatriculations)
                )
                .with(schedulerProvider)
                .subscribe({
                    _events.value = ModifierImmatriculationsSuccess
                }, { error -> _events.value = pendingError(error) })
        }
    }

    /**
     * Send a request for Holidays help.
     * @param payload a [AideSejourPayload] object.
     */
    fun demanderAide(payload: AideSejourPayload) {
        _events.value = Pending

        launchRxJob {
            repository.demanderAideSejour(payload)
                .with(schedulerProvider)
                .subscribe({
                    _events.value = DemandeAideSuccess
                }, { error -> _events.value = pendingError(error) })
        }
    }

    /**
     * Follows the same read pattern; the result list goes to states as HotesNamesLoaded.
     */
    fun getHotesNames() {
        _states.value = Loading

        launchRxJob {
            repository.getHotesNames()
                .with(schedulerProvider)
                .subscribe({
                    _states.value = HotesNamesLoaded(it)
                }, { error -> _states.value = loadingError(error) })
        }
    }

    /**
     * Updates the newsletter subscription status.
     * @param checked the new subscription status.
     */
    fun updateNewsletter(checked: Boolean) {
        val payload = NewsletterPayload(checked)

        _events.value = Pending
        launchRxJob {
            repository.setAbonnementNewsletter(payload)
                .with(schedulerProvider)
                .subscribe({
                    // The success event is chosen from the requested value, not from the response.
                    // For example, updateNewsletter(false) that succeeds emits
                    // UnsubcribeNewsletterSuccess.
                    if (checked) _events.value = SubcribeNewsletterSuccess
                    else _events.value = UnsubcribeNewsletterSuccess
                }, { error -> _events.value = pendingError(error) })
        }
    }

    fun updateFidelite(profil: UserProfile) {
        // Uses the same payload type as updateProfil but sends it to setAbonnementFidelite, whose
        // returned profile travels in SubcribeFideliteSuccess.
        val payload = UserProfilePayload.from(profil)

        _events.value = Pending
        launchRxJob {
            repository.setAbonnementFidelite(payload)
                .with(schedulerProvider)
                .subscribe({
                    _events.value = SubcribeFideliteSuccess(it)
                }, { error -> _events.value = pendingError(error) })
        }
    }

    /**
     * The error branch is split: if parseApiError yields AuthHelper.WrongPassword, the dedicated
     * SuppressionCompteWrongPassword event is emitted. Any other failure goes through pendingError
     * like the other writes.
     */
    fun suppressionCompte(password: String, playerid: String?) {
        _events.value = Pending
        launchRxJob {
            // playerid may be null and is placed into the payload unchanged.
            repository.suppressionCompte(SupprimerComptePayload(password, playerid))
                .with(schedulerProvider)
                .subscribe({
                    _events.value = SuppressionCompteSuccess
                }, { error ->
                    _events.value = if (error.parseApiError() == AuthHelper.WrongPassword) SuppressionCompteWrongPassword
                    else pendingError(error)
                })
        }
    }

    fun getAllFavoris() {
        _states.value = Loading
        launchRxJob {
            repository.getAllFavoris()
                .with(schedulerProvider)
                .subscribe({
                    // Only the favoris list of the response is kept; the rest of the response
                    // object is dropped.
                    _states.value = FavorisLoaded(it.favoris)
                }, { error -> _states.value = loadingError(error) })
        }
    }

    fun getFavori(favoriId: String) {
        // A single favori also replaces states, so it overwrites a FavorisLoaded list held there.
        _states.value = Loading

        launchRxJob {
            repository.favori(favoriId)
                .with(schedulerProvider)
                .subscribe({
                    _states.value = FavoriLoaded(it)
                }, { error -> _states.value = loadingError(error) })
        }
    }

    fun ajouterFavori(favori: CreateFavoriInscription) {
        _events.value = Pending
        launchRxJob {
            repository.ajouterFavori(favori)
                .with(schedulerProvider)
                .subscribe({
                    // The event carries the FavoriInscription returned by the repository, not the
                    // CreateFavoriInscription that was passed in.
                    _events.value = FavoriCreated(it)
                }, { error -> _events.value = pendingError(error) })
        }
    }

    fun modifierFavori(favori: FavoriInscription) {
        _events.value = Pending
        launchRxJob {
            // The id sent in the request is read from the favori itself, so the object must
            // already carry the id of the entry to change.
            repository.modifierFavori(favori.id, favori)
                .with(schedulerProvider)
                .subscribe({
                    _events.value = FavoriUpdated(it)
                }, { error -> _events.value = pendingError(error) })
        }
    }

    fun supprimerFavoris(favorisId: String) {
        _events.value = Pending
        launchRxJob {
            repository.supprimerFavori(favorisId)
                .with(schedulerProvider)
                .subscribe({
                    // The event carries the id passed in, since the deletion result is not used;
                    // the screen can drop the matching entry locally.
                    _events.value = FavoriDeleted(favorisId)
                }, { error -> _events.value = pendingError(error) })
        }
    }

    fun getAllIndividusMoteurResa() {
        _states.value = Loading
        launchRxJob {
            repository.getIndividusMoteurResa()
                .with(schedulerProvider)
                .subscribe({
                    _states.value = IndividusMoteurResaLoaded(it)
                }, { error -> _states.value = loadingError(error) })
        }
    }

    fun addIndividuMoteurResa(payload: IndividuMoteurResaPayload) {
        _events.value = Pending
        launchRxJob {
            repository.addIndividuMoteurResa(payload)
                .with(schedulerProvider)
                .subscribe({
                    // Created and Updated carry no data. To show the change, the list has to be
                    // fetched again with getAllIndividusMoteurResa.
                    _events.value = IndividuMoteurResaCreated
                }, { error -> _events.value = pendingError(error) })
        }
    }

    fun updateIndividuMoteurResa(id: String, payload: IndividuMoteurResaPayload) {
        _events.value = Pending
        launchRxJob {
            repository.updateIndividuMoteurResa(id, payload)
                .with(schedulerProvider)
                .subscribe({
                    _events.value = IndividuMoteurResaUpdated
                }, { error -> _events.value = pendingError(error) })
        }
    }

    fun removeIndividuMoteurResa(id: String) {
        _events.value = Pending
        launchRxJob {
            repository.removeIndividuMoteurResa(id)
                .with(schedulerProvider)
                .subscribe({
                    // As with favoris, the deleted entry is identified by the id that was passed
                    // in.
                    _events.value = IndividuMoteurResaDeleted(id)
                }, { error -> _events.value = pendingError(error) })
        }
    }

    /**
     * Classes extending ViewModelState are published on states by the read methods; classes
     * extending ViewModelEvent are published on events by the write methods.
     */
    data class ProfileLoaded(val profile: UserProfile) : ViewModelState()

    data class ProfileReglesLoaded(val regles: List<ProfileConfig>) : ViewModelState()

    object ModifierProfilSuccess : ViewModelEvent()

    object ModifierImmatriculationsSuccess : ViewModelEvent()

    object DemandeAideSuccess : ViewModelEvent()

    data class HotesNamesLoaded(val list: List<HoteNom>) : ViewModelState()

    object SubcribeNewsletterSuccess : ViewModelEvent()

    object UnsubcribeNewsletterSuccess : ViewModelEvent()

    /**
     * Unlike the newsletter events, this one carries the profile returned by
     * setAbonnementFidelite.
     */
    data class SubcribeFideliteSuccess(val profile: UserProfile) : ViewModelEvent()

    object SuppressionCompteSuccess : ViewModelEvent()

    /**
     * Only suppressionCompte emits this event, and only when the error parses to
     * AuthHelper.WrongPassword.
     */
    object SuppressionCompteWrongPassword : ViewModelEvent()

    data class FavorisLoaded(val favoris: List<FavoriInscription>) : ViewModelState()

    data class FavoriLoaded(val favori: FavoriInscription) : ViewModelState()

    data class FavoriCreated(val favori: FavoriInscription) : ViewModelEvent()

    data class FavoriUpdated(val favori: FavoriInscription) : ViewModelEvent()

    data class FavoriDeleted(val favorisId: String) : ViewModelEvent()

    /**
     * Loaded by getAllIndividusMoteurResa, which replaces whatever state was held before.
     */
    data class IndividusMoteurResaLoaded(val individus: List<IndividuMoteurResa>) : ViewModelState()

    object IndividuMoteurResaCreated : ViewModelEvent()

    object IndividuMoteurResaUpdated : ViewModelEvent()

    data class IndividuMoteurResaDeleted(val id: String) : ViewModelEvent()
}
