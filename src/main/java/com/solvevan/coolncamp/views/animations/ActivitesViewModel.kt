/*
 * Loads activity filter options and day-grouped activity lists from the repository and publishes
 * each outcome as a ViewModelState on a single LiveData. Each loader first sets Loading
 * synchronously, then runs an Rx chain inside launchRxJob that calls the repository, applies the
 * schedulers through with(schedulerProvider), and writes either a loaded state or
 * loadingError(error). Activity lists are turned into ActiviteUIModel items and passed through
 * makeDatedList. All loaders share the one _states stream, so an observer tells results apart only
 * by the state subclass it receives.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.ActiviteFiltres
import com.solvevan.coolncamp.data.ActiviteOverview
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.views.animations.ActivitesHelper.makeDatedList
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import org.joda.time.DateTime
import org.joda.time.LocalDate

class ActivitesViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Only this class writes it, and callers get the read-only states view. Every write after
     * Loading happens inside a subscribe callback, and LiveData's value setter must run on the
     * main thread, so with(schedulerProvider) must deliver results there.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    /** Charges les options des filtres pour les animations du séjour */
    fun getSejourActivitesFiltresAnimations(sejourId: String) {
        // Loading is set before the job starts, so the observer sees it even if the request fails
        // immediately.
        _states.value = Loading
        launchRxJob {
            repository.sejourActivitesFiltresAnimations(sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { filtres ->
                        _states.value = ActiviteFiltresAnimationsLoaded(filtres)
                    }, { error -> _states.value = loadingError(error) }
                )
        }
    }

    /** Charges les options des filtres
     * d'une liste d'activités d'un hôte */
    fun getActivitesFiltresAnimations(hoteId: String) {
        // Uses the same flow as the stay version but keyed by host, and emits the same
        // ActiviteFiltresAnimationsLoaded type, so the observer cannot tell which of the two
        // endpoints produced the filters.
        _states.value = Loading
        launchRxJob {
            repository.activitesFiltresAnimations(hoteId)
                .with(schedulerProvider)
                .subscribe(
                    { filtres ->
                        _states.value = ActiviteFiltresAnimationsLoaded(filtres)
                    }, { error -> _states.value = loadingError(error) }
                )
        }
    }

    /** Charges les options des filtres pour le séjour
     * Mes Animations */
    fun getSejourActivitesFiltresMesAnimations(sejourId: String) {
        _states.value = Loading
        launchRxJob {
            // Differs from the stay animations filters only in the endpoint and in emitting
            // ActiviteFiltresMesAnimationsLoaded, which lets the observer route these filters to
            // the Mes Animations view.
            repository.sejourActivitesFiltresMesAnimations(sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { filtres ->
                        _states.value = ActiviteFiltresMesAnimationsLoaded(filtres)
                    }, { error -> _states.value = loadingError(error) }
                )
        }
    }

    /**
     * Récupération et mapping de la liste des activités d'un hôte
     * avec une date comme paramètre, regroupées par jour */
    fun getListActivites(
        hoteId: String,
        date: LocalDate,
        page: Int = 0,
        limit: Int = 250,
        filtreCategories: String? = null,
        filtreParticipants: String? = null
    ) {
        _states.value = Loading
        launchRxJob {
            // The date is sent as the string from DateHelper.formatLocalDate. The two map steps
            // run before with(schedulerProvider), so conversion through ActiviteUIModel.from and
            // the grouping in makeDatedList happen upstream of the scheduler switch.
            repository.activites(
                hoteId,
                DateHelper.formatLocalDate(date),
                page,
                limit,
                filtreCategories,
                filtreParticipants
            )
                .map { activites -> activites.activites.map { ActiviteUIModel.from(it) } }
                .map { makeDatedList(it) }
                .with(schedulerProvider)
                .subscribe(
                    { result ->
                        _states.value =
                            ActiviteOverviewsLoaded(result)
                    }, { error -> _states.value = loadingError(error) }
                )
        }
    }

    /**
     * Chargement de la liste des animations pour le séjour suivant
     * les filtres choisis
     * Gère aussi le chargement de la vue Mes Animations pour le séjour
     * via le booléen filtreMesAnimations */
    fun getListSejourActivites(
        sejourId: String,
        filtreMesAnimations: Boolean = false,
        filtreCategories: String? = null,
        filtreParticipants: String? = null
    ) {
        _states.value = Loading
        launchRxJob {
            // Unlike the host lists, the mapping here happens inside the success callback, after
            // with(schedulerProvider), so it runs wherever results are delivered.
            repository.sejourActivites(
                sejourId,
                filtreMesAnimations,
                filtreCategories,
                filtreParticipants
            )
                .with(schedulerProvider)
                .subscribe(
                    { sejour ->
                        val activites = sejour.activites.map {
                            // In Mes Animations mode every activity is flagged as registered.
                            // Otherwise the overview's own flag is used: with filtreMesAnimations
                            // false, an activity whose dejaInscrit() is false stays false, and
                            // with it true the flag is true for all.
                            ActiviteUIModel(it, filtreMesAnimations || it.dejaInscrit())
                        }
                        // The stay's dateDebut and dateFin strings are passed through unchanged
                        // alongside the grouped list.
                        _states.value = SejourActiviteOverviewsLoaded(
                            sejour.dateDebut,
                            sejour.dateFin,
                            makeDatedList(activites)
                        )
                    },
                    { error -> _states.value = loadingError(error) }
                )
        }
    }

    /**
     * Récupération et mapping de la liste des activités d'un hôte
     * précédant la première activité visible, regroupées par jour
     */
    fun getNewPastActivities(
        hoteId: String,
        date: LocalDate,
        page: Int,
        limit: Int = 250,
        firstVisibleActivity: ActiviteUIModel,
        filtreCategories: String?,
        filtreParticipants: String?
    ) {
        // Loading is emitted before every request, so an observer sees Loading, then one loaded or
        // loading error value, for each call.
        _states.value = Loading
        launchRxJob {
            // firstVisibleActivity plays no part in the request. It is only copied into
            // NewPastActiviteOverviewsLoaded, so the observer gets back the item that was first
            // visible when the call was made.
            repository.activites(
                hoteId,
                DateHelper.formatLocalDate(date),
                page,
                limit,
                filtreCategories,
                filtreParticipants
            )
                .map { activites -> activites.activites.map { ActiviteUIModel.from(it) } }
                .map { makeDatedList(it) }
                .with(schedulerProvider)
                .subscribe(
                    { list ->
                        _states.value =
                            NewPastActiviteOverviewsLoaded(
                                list,
                                firstVisibleActivity
                            )
                    }, { error -> _states.value = loadingError(error) }
                )
        }
    }

    /**
     * Récupération et mapping de la liste des activités suivantes
     * d'un hôte, regroupées par jour
     */
    fun getNewLaterActivities(
        hoteId: String,
        date: LocalDate,
        page: Int,
        limit: Int = 250,
        filtreCategories: String?,
        filtreParticipants: String?
    ) {
        _states.value = Loading
        launchRxJob {
            // Same request and mapping as getListActivites, but page has no default here, and the
            // result is emitted as NewLaterActiviteOverviewsLoaded so the observer can treat it as
            // a later page.
            repository.activites(
                hoteId,
                DateHelper.formatLocalDate(date),
                page,
                limit,
                filtreCategories,
                filtreParticipants
            )
                .map { activites -> activites.activites.map { ActiviteUIModel.from(it) } }
                .map { makeDatedList(it) }
                .with(schedulerProvider)
                .subscribe(
                    { list ->
                        _states.value =
                            NewLaterActiviteOverviewsLoaded(list)
                    }, { error -> _states.value = loadingError(error) }
                )
        }
    }

    /**
     * Common type for items of a grouped list. currentDate gives the day string that an item
     * belongs to.
     */
    interface OverviewUImodel {
        val currentDate: String?
    }

    /**
     * dejaInscrit is a var, so it can change after creation. Because this is a data class, that
     * flag takes part in equals and hashCode.
     */
    data class ActiviteUIModel(
        val overview: ActiviteOverview,
        var dejaInscrit: Boolean = false
    ) : OverviewUImodel {
        override val currentDate
            get() = overview.date
        /**
         * Parsed again on every access from the overview's raw string; nothing is cached.
         */
        val dateDebutFormatted: DateTime
            get() = DateHelper.parseLocalDateTime(overview.dateDebut)
        val dateFinFormatted: DateTime
            get() = DateHelper.parseLocalDateTime(overview.dateFin)

        companion object {
            // Takes the registration flag from overview.dejaInscrit(), whereas
            // getListSejourActivites builds the model directly so Mes Animations mode can override
            // the flag.
            fun from(overview: ActiviteOverview) = ActiviteUIModel(
                overview,
                overview.dejaInscrit()
            )
        }
    }

    /**
     * Its currentDate is simply the date string it was built with.
     */
    data class DateUIModel(val date: String) : OverviewUImodel {
        override val currentDate
            get() = date
    }

    /**
     * Filters for the stay or host animations views. It has the same shape as the Mes Animations
     * state and differs only in type.
     */
    data class ActiviteFiltresAnimationsLoaded(val activitesFiltres: ActiviteFiltres) :
        ViewModelState()

    data class ActiviteFiltresMesAnimationsLoaded(val activitesFiltres: ActiviteFiltres) :
        ViewModelState()

    /**
     * Full replacement list from getListActivites.
     */
    data class ActiviteOverviewsLoaded(val list: List<OverviewUImodel>) : ViewModelState()
    /**
     * Earlier page, together with the item that was first visible when the request was made.
     */
    data class NewPastActiviteOverviewsLoaded(
        val list: List<OverviewUImodel>,
        val firstVisibleActivity: ActiviteUIModel
    ) : ViewModelState()

    /**
     * Later page from getNewLaterActivities.
     */
    data class NewLaterActiviteOverviewsLoaded(val list: List<OverviewUImodel>) : ViewModelState()

    /**
     * Stay list with the stay's start and end date strings, used for both the filtered view and
     * Mes Animations.
     */
    data class SejourActiviteOverviewsLoaded(
        val dateDebut: String,
        val dateFin: String,
        val list: List<OverviewUImodel>
    ) : ViewModelState()
}
