package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.ActiviteOverview
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import org.joda.time.LocalDate

/**
 * Holds the filter screen's loading state; only this class writes it, and observers read the
 * read-only states view.
 */
class ActivitesFilterViewModel(
  private val repository: CoolnCampRepository,
  private val schedulerProvider: SchedulerProvider
) : RxViewModel() {
  private val _states = MutableLiveData<ViewModelState>()
  val states: LiveData<ViewModelState>
    get() = _states

  /**
   * State emitted once the filtered activity overviews are available.
   */
  data class ActiviteFiltreOverviewsLoaded(val list : List<ActiviteOverview>) : ViewModelState()

  /**
   * Charge la liste de toutes les activites d'un sejour
   * @param sejourId : identifiant du séjour dont on charge les activités
   * @param filtreMesAnimations : 'true' si on veut juste mes animations (de l'utilisateur connecté)
   * @param filtreCategories: id de catégorie de filtre à appliquer
   * @param filtreParticipants: id des participants à inclure
   */
  fun getListSejourActivites(sejourId: String,
                             filtreMesAnimations : Boolean = false,
                             filtreCategories : String? = null,
                             filtreParticipants : String? = null
  ) {
    /**
     * Set on the calling thread before the job starts, so observers see Loading before any result
     * or failure state.
     */
    _states.value = Loading
    /**
     * Work runs through launchRxJob so the subscription belongs to this view model's lifecycle.
     */
    launchRxJob {
      // Null category or participant filters are passed through unchanged.
      repository.sejourActivites(sejourId, filtreMesAnimations, filtreCategories, filtreParticipants)
        .with(schedulerProvider)
        .subscribe (::SejourActivitesLoaded, ::SejourActivitesFailed)
    }
  }

  /**
   * Charge la page de la liste d'activies associé à l'hotel
   *
   * @param hoteId : hotel ID in which loads activities
   * @param date : Le jour en cours de la liste de l'activité à récupérer
   * @param page : Le numéro de page à récupérer
   * @param limit : Le nombre d'activité maximum à afficher dans la liste
   * @param filtreCategories: id de catégorie de filtre à appliquer
   * @param filtreParticipants: id des participants à inclure
   */
  fun getListActivites(
    hoteId: String,
    date : LocalDate,
    page: Int = 0,
    limit: Int = 250,
    filtreCategories: String? = null,
    filtreParticipants: String? = null
  ) {
      // Same ordering as the séjour variant: Loading is published first, then the result or the
      // failure replaces it.
      _states.value = Loading
      launchRxJob {
          // The date is turned into a string by DateHelper before it reaches the repository. With
          // the defaults, page 0 returns at most 250 activities.
          repository.activites(hoteId, DateHelper.formatLocalDate(date),page, limit, filtreCategories, filtreParticipants)
            .with(schedulerProvider)
              .subscribe (::ActivitesLoaded, ::ActivitesFailed)
      }
  }

  // The result handlers given to subscribe: each publishes the outcome on states, replacing Loading.
  private fun SejourActivitesLoaded(sejourActivites: CoolnCampService.SejourActivites) {
    _states.value = ActiviteFiltreOverviewsLoaded(sejourActivites.activites)
  }

  private fun ActivitesLoaded(hoteActivites: CoolnCampService.HoteActivites) {
    _states.value = ActiviteFiltreOverviewsLoaded(hoteActivites.activites)
  }

  private fun SejourActivitesFailed(error: Throwable) = ActivitesFailed(error)

  private fun ActivitesFailed(error: Throwable) {
    _states.value = loadingError(error)
  }
}
