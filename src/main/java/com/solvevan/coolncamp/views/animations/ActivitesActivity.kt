/*
 * Shows a host's activities in one of two modes: a date-sectioned list for the whole host that
 * pages in both directions, or, when a séjour id is passed, that séjour's programme or the user's
 * own activities. Three view models feed the screen through LiveData. The host load triggers
 * initUI and the first list request, each list state goes to a display method, and booking and
 * reminder states lead to reloads or navigation. Filters come back from the filter screen and are
 * held in ActivitesFiltresMemory, which every list request reads. Booking runs as pre-reservation,
 * then the participants screen, then a reload or a cancellation, with the current activity id and
 * token kept in fields between these steps.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.ActiviteFiltres
import com.solvevan.coolncamp.data.CalendarDay
import com.solvevan.coolncamp.data.CalendarDayState
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.EndlessRecyclerViewScrollListenerStickyHeaderLayoutManager
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

/**
 * Séjour mode is fixed by whether sejourId was given. In that mode the toggle group switches
 * between the programme and the user's activities, and the list's layout manager and adapter are
 * swapped to match.
 */
class ActivitesActivity : AbstractCoolnCampActivity() {

  companion object {
    val TAG: String = ActivitesActivity::class.java.simpleName
    /**
     * Intent extra keys that onCreate reads back; the séjour key may be absent.
     */
    const val EXTRA_HOTE_ID = "hoteId"
    const val EXTRA_SEJOUR_ID = "sejourId"

    /**
     * Only the host id is required. The séjour id goes into the bundle only when it is non-null,
     * so a call without it opens the host-wide paged list, because isDisplayingSejourAnimations
     * then returns false.
     */
    fun slideStartActivitesActivity(activity: Activity, hoteId: String, sejourId: String? = null) {
      val bundle = Bundle()
      bundle.putString(EXTRA_HOTE_ID, hoteId)
      if (sejourId != null) {
        bundle.putString(EXTRA_SEJOUR_ID, sejourId)
      }
      NavigationHelper.slideStartActivity(activity, ActivitesActivity::class.java, bundle)
    }
  }

  /**
   * Both are read from the intent in onCreate. The many hoteId!! calls rely on onCreate having
   * sent the user home when hoteId is missing, and the sejourId!! calls rely on séjour mode or a
   * séjour action being in use.
   */
  private var hoteId: String? = null
  private var sejourId: String? = null

  /**
   * Koin-provided view models: host details, pre-reservation and reminder actions on a single
   * activity, and the activity lists with their filters.
   */
  private val hoteViewModel: HoteViewModel by viewModel()
  private val activiteViewModel: ActiviteDetailViewModel by viewModel()
  private val activitesViewModel: ActivitesViewModel by viewModel()
  private lateinit var binding: SejourDetailSurplaceActivitesActivityBinding
  private var hote: Hote? = null
  /**
   * The filter action, found once the menu is inflated. It is null until then, so every use goes
   * through ?.
   */
  private var menuItemFiltres: MenuItem? = null
  /**
   * A single layout manager instance is reused each time the sticky list is rebuilt. It is also
   * queried for the first visible item when earlier pages are loaded.
   */
  private val stickyHeaderLayoutManager = StickyHeaderLayoutManager()
  /**
   * Anchor date for the host-wide paged list, fixed when the activity is created at seven days
   * before today. The first, later and earlier page requests all pass this same date.
   */
  private val referenceDate: LocalDate = LocalDate.now().minusDays(7)
  /**
   * The items currently shown. A fresh load replaces it, past pages are prepended to it, and later
   * pages are appended in place. In séjour programme mode it holds only ActiviteUIModel entries,
   * which the day filter then narrows.
   */
  private var listAnimations: MutableList<ActivitesViewModel.OverviewUImodel> = mutableListOf()
  /**
   * Pages the sticky list in both directions. It is recreated with each sticky setup and reset
   * after each fresh list.
   */
  private var scrollListener: EndlessRecyclerViewScrollListenerStickyHeaderLayoutManager? = null
  private var activitesAdapter: ActivitesAdapter? = null
  /**
   * The activity and token of the pre-reservation in progress. The id is set when inscription
   * starts and the token when it arrives. Both are read when the participants screen returns, to
   * cancel an abandoned booking.
   */
  private var activiteIdCourant : String? = null
  private var tokenCourant : String? = null

  // Calendrier
  private var sejourSelectedDay: LocalDate? = null
  /**
   * Every date from the séjour's start to its end inclusive, rebuilt by initSejourDays.
   */
  private val sejourDays = mutableListOf<LocalDate>()
  /**
   * Activities grouped by each sejourDays entry. A day with no activities maps to an empty list,
   * which computeCalendarDayState turns into DISABLED.
   */
  private var sejourAnimationsPerDay: Map<LocalDate, List<ActivitesViewModel.ActiviteUIModel>> =
    mapOf()
  /**
   * One strip item per sejourDays entry, in the same order. handleDayClicked changes their day
   * state in place.
   */
  private var sejourCalendarItems: List<ActiviteCalendarItem> = listOf()

  /**
   * The binding must be set before the view models are observed, since every observer writes to
   * its views. A missing extras bundle or host id sends the user home without starting any load;
   * otherwise initViewModel starts the chain.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = SejourDetailSurplaceActivitesActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    if(intent.extras != null) {
      hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
      sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
      hoteId?.let { initViewModel(it) } ?: CoolnCampApplication.goToHome()
    } else {
      CoolnCampApplication.goToHome()
    }
  }

  /**
   * Calls updateMenuBar again because a list may have loaded before the menu existed, and
   * updateMenuBar does nothing while mMenu is null.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    super.onCreateOptionsMenu(menu)
    menuInflater.inflate(R.menu.animations_action_bar, menu)
    mMenu = menu
    menuItemFiltres = mMenu?.findItem(R.id.action_filtre_liste)
    updateMenuBar()
    return true
  }

  /**
   * Only the filter action is handled here. Every item, that one included, is still passed to the
   * base class.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_filtre_liste) {
      openFilterActivity()
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Launchers are registered as property initializers because the Activity Result API requires
   * registration before the activity reaches STARTED.
   */
  private val sendNewPreReservationRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    handleSendNewPreReservationResquestReturn(result)
  }

  /**
   * Reloads after an activity's detail screen closes, only in séjour mode and whatever the result
   * code. The host-wide list is left as it is.
   */
  private val sendActiviteRequestLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {  result ->
    // Au retour du détail d'une activité, si on affiche la liste des activités du séjour,
    // on recharge cette liste
    if (isDisplayingSejourAnimations()) {
      reloadFreshList()
    }
  }

  /**
   * Only RESULT_OK counts. The selected day is cleared so the day strip picks its first day again
   * from the filtered results. The list is then refetched with the new filters, and the icon shows
   * whether any filter is set.
   */
  val filterRequestForResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {  result ->
    if(result.resultCode == RESULT_OK){
      sejourSelectedDay = null
      reloadFreshList()
      updateFilterIcon()
    }
  }

  /**
   * Return path of the participants screen opened by handleReservationLoaded. Any result code
   * other than these two does nothing.
   */
  private fun handleSendNewPreReservationResquestReturn(result: ActivityResult) {
    when(result.resultCode ) {
      RESULT_OK -> {
        // si pas d'erreur lors de la réservation, alors recharger la liste des activités
        // sinon, le code est RESULT_CANCELED
        reloadFreshList()
      }

      RESULT_CANCELED -> {
        // si le user a appuyé sur le bouton retour de son appareil et qu'il y a un token alors
        // supprimer tout de suite la préréservation
        tokenCourant?.let { activiteViewModel.annulerPreReserverPlacesActivite(sejourId!!, activiteIdCourant!!, it) }
      }
    }
  }

  /**
  ----------------------------------------------------------------------------------
  ------------------------------------------- UI ---------------------------------
  ----------------------------------------------------------------------------------
   */
  // region UI

  // Une nouvelle préréservation et un token ont correctement été créés : rediriger
  // l'usager vers la page d'inscription des participants.
  private fun handleReservationLoaded(token: CoolnCampService.TokenReservationActivite) {
    // The token is kept so that a back press on the participants screen can cancel this
    // pre-reservation in the launcher callback.
    tokenCourant = token.id
    ActiviteAnimationParticipantsActivity.slideStartActivityAnimationParticipantsActivityForResultForNewPreReservation(
      this,
      hoteId!!,
      sejourId!!,
      activiteIdCourant!!,
      token.validite,
      token.id,
      token.places,
      sendNewPreReservationRequestLauncher
    )
  }

  /**
   * Triggered by the PreReservationCanceled state; refetches so the list reflects the
   * cancellation.
   */
  private fun handleReservationCanceled() {
    reloadFreshList()
  }

  // filtre
  private fun initializeFiltres(
    isMesAnimationsActif: Boolean,
    activitesFiltres: ActiviteFiltres
  ) {
    // Runs each time a filter state arrives; in séjour mode that is once for the programme and
    // once for the user's activities. A copy of the all-categories entry is prepended, but only
    // when there are categories, so an empty list stays empty. Example: [A, B] becomes [All, A,
    // B].
    if (activitesFiltres.categories.isNotEmpty()) {
      val list = mutableListOf(ActivitesFiltresMemory.ALL_CATEGORIES.copy())
      list.addAll(activitesFiltres.categories)
      activitesFiltres.categories = list
    }

    // Restaurer les valeurs des filtres si on est dans le détail d'un séjour
    if (sejourId != null) {
      // Selections are restored only in séjour mode and only when saved séjour memory exists.
      // Otherwise the filters keep the flags they arrived with.
      val monSejourMemory = PreferencesHelper.getMonSejourMemory()
      if (monSejourMemory != null) {
        // Mes animations
        if (isMesAnimationsActif) {
          // Each tab has its own saved category and participant ids, so this branch follows the
          // tab flag.
          val monSejourCategories =
            monSejourMemory.mesAnimationsFiltresSelectedCategoriesIds ?: ""
          // Saved selections are comma-separated ids. Splitting and dropping empty parts turns a
          // null or empty value into an empty list, and "a,,b" into [a, b].
          val selectedCategoryIds: List<String> =
            monSejourCategories.split(",").filter { it.isNotEmpty() }
          restoreSelectedCategories(selectedCategoryIds, activitesFiltres)

          val monSejourParticipants =
            monSejourMemory.mesAnimationsFiltresSelectedParticipantsIds ?: ""
          val selectedParticipantsIds: List<String> =
            monSejourParticipants.split(",").filter { it.isNotEmpty() }
          restoreSelectedParticipants(selectedParticipantsIds, activitesFiltres)
        } else { // Toutes les animations
          val monSejourCategories = monSejourMemory.animationsFiltresSelectedCategoriesIds ?: ""
          val selectedCategoryIds: List<String> =
            monSejourCategories.split(",").filter { it.isNotEmpty() }
          restoreSelectedCategories(selectedCategoryIds, activitesFiltres)

          val monSejourParticipants = monSejourMemory.animationsFiltresSelectedParticipantsIds ?: ""
          val selectedParticipantsIds: List<String> =
            monSejourParticipants.split(",").filter { it.isNotEmpty() }
          restoreSelectedParticipants(selectedParticipantsIds, activitesFiltres)
        }
      }
    }

    // The prepared filters are handed to ActivitesFiltresMemory under the tab flag.
    // getFiltreCategories, getFiltreParticipants and isFiltersEmpty later read them with that same
    // flag.
    ActivitesFiltresMemory.initialize(isMesAnimationsActif, activitesFiltres)
  }

  private fun restoreSelectedParticipants(
    selectedParticipantsIds: List<String>,
    filtres: ActiviteFiltres
  ) {
    // This only sets flags to true. Participants not in the saved list keep their current flag,
    // and an empty saved list changes nothing.
    if (selectedParticipantsIds.isNotEmpty()) {
      filtres.participants.forEach { participant ->
        if (selectedParticipantsIds.contains(participant.id)) {
          participant.isSelected = true
        }
      }
    }
  }

  private fun restoreSelectedCategories(
    selectedCategoryIds: List<String>,
    filtres: ActiviteFiltres
  ) {
    // With nothing saved, the all-categories entry is selected; if there were no categories it was
    // never prepended, so find returns null and nothing changes. With saved ids, the all entry is
    // deselected and matching categories are selected. Example: saved [b] over [All, a, b] gives
    // All off, a unchanged, b on.
    if (selectedCategoryIds.isEmpty()) {
      val allCategory = filtres.categories.find { it.id == ActivitesFiltresMemory.ALL_CATEGORIES.id }
      allCategory?.let { it.isSelected = true }
    } else {
      filtres.categories.forEach {
        if (it.id == ActivitesFiltresMemory.ALL_CATEGORIES.id) {
          it.isSelected = false
        } else {
          if (selectedCategoryIds.contains(it.id)) {
            it.isSelected = true
          }
        }
      }
    }
  }

  private fun initAnimationRecyclerWithSticky() {
    // Clears the current adapter, which may be the Groupie adapter of the séjour day view, before
    // switching the layout manager and installing a new ActivitesAdapter.
    binding.sejourDetailSurplaceActivitesRecyclerview.adapter = null
    val stickyHeaderElevation = resources.getDimension(R.dimen.stick_header_elevation)
    // Only a header in the STICKY position gets the elevation dimension; every other position sets
    // 0.
    stickyHeaderLayoutManager.setHeaderPositionChangedCallback { sectionIndex, header, oldPosition, newPosition ->
      header.elevation = when (newPosition) {
        StickyHeaderLayoutManager.HeaderPosition.STICKY -> stickyHeaderElevation
        else -> 0f
      }
    }
    binding.sejourDetailSurplaceActivitesRecyclerview.layoutManager = stickyHeaderLayoutManager
    scrollListener =
      object : EndlessRecyclerViewScrollListenerStickyHeaderLayoutManager(
        stickyHeaderLayoutManager,
        20
      ) {
        // Paging applies only to the host-wide list. Séjour lists come from a single request, so
        // page callbacks are ignored there.
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
          if (!isDisplayingMesAnimations() && !isDisplayingSejourAnimations()) {
            fetchDataFromApi(page)
          }
        }
      }
    binding.sejourDetailSurplaceActivitesRecyclerview.addOnScrollListener(scrollListener!!)
    // Each card action goes to the same handlers used by the séjour day items, so both list forms
    // behave alike.
    activitesAdapter = ActivitesAdapter(
      activity = this,
      { activite -> handleCardClicked(activite) },
      { activite -> handleInscriptionButtonClicked(activite) },
      { activite -> handleAnnulerButtonClicked(activite) },
      { activite, isChecked -> handleNotificationCheckedChanged(activite, isChecked) }
    )
    binding.sejourDetailSurplaceActivitesRecyclerview.adapter = activitesAdapter
    binding.sejourDetailSurplaceActivitesRecyclerview.hasFixedSize()
  }

  /**
   * Plain vertical layout for the séjour programme. displaySelectedDayActiviteSejourItems installs
   * its Groupie adapter on it.
   */
  private fun initAnimationRecycler() {
    binding.sejourDetailSurplaceActivitesRecyclerview.layoutManager = LinearLayoutManager(this)
  }

  /**
   * Logs the click, then opens the detail through sendActiviteRequestLauncher so the list can be
   * refreshed on return in séjour mode.
   */
  private fun handleCardClicked(activite: ActivitesViewModel.ActiviteUIModel) {
    FirebaseAnalyticsHelper.logEvent(
      mFirebaseAnalytics,
      AnalyticsEvent.CLICK_EVENT,
      "Activités",
      "Carte_Detail",
      hote?.id,
      false,
      activite.overview.id
    )
    ActiviteActivity.slideStartActiviteActivityForResult(
      this@ActivitesActivity,
      hoteId!!,
      sejourId,
      activite.overview.id,
      sendActiviteRequestLauncher
    )
  }

  /**
   * Cards without reservation data ignore the button. The activity id is stored before the helper
   * runs so that handleReservationLoaded and the cancel path can use it. Free places are computed
   * by ActivitesHelper from the reservation's places and inscrits.
   */
  private fun handleInscriptionButtonClicked(activite: ActivitesViewModel.ActiviteUIModel) {
    if (activite.overview.reservation != null) {
      activiteIdCourant = activite.overview.id
      val nombrePlacesDisponibles =
        ActivitesHelper.nombrePlacesDisponibles(
          activite.overview.reservation.places,
          activite.overview.reservation.inscrits
        )
      ActivitesHelper.handleInscriptionButtonClicked(
        this,
        layoutInflater,
        activiteViewModel,
        activite.overview.id,
        sejourId!!,
        nombrePlacesDisponibles
      )
    }
  }

  /**
   * Asks for confirmation first. Only Yes logs the event and cancels, and only when the activity
   * has mesInscriptions, whose token identifies the booking. No just closes the dialog.
   */
  private fun handleAnnulerButtonClicked(activite: ActivitesViewModel.ActiviteUIModel) {
    val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(
      this,
      R.style.ThemeOverlay_App_MaterialAlertDialog
    )
    builder.setTitle(R.string.activite_warning_suppression_title)
      .setMessage(R.string.activite_warning_suppression)
      .setNegativeButton(R.string.general_non) { _, _ -> }
      .setPositiveButton(R.string.general_oui) { dialog, which ->
        FirebaseAnalyticsHelper.logEvent(
          mFirebaseAnalytics,
          AnalyticsEvent.CLICK_EVENT,
          "Activités",
          "Btn_Annuler",
          hoteId,
          false,
          activite.overview.id
        )
        activite.overview.mesInscriptions?.let { reservation ->
          activiteViewModel.annulerPreReserverPlacesActivite(
            sejourId!!,
            activite.overview.id,
            reservation.token
          )
        }
      }
    // Afficher l'alerte slmt si pas fermée auparavant
    if (!isFinishing) {
      builder.show()
    }
  }

  /**
   * The analytics label reflects the state before the change, so a reminder that is currently on
   * logs Btn_Rappel_OFF. The change goes to the view model regardless of the system setting, and
   * its NotificationSuccess event reloads the list.
   */
  private fun handleNotificationCheckedChanged(activite: ActivitesViewModel.ActiviteUIModel, isChecked:Boolean) {
    val notificationPosition =
      if (activite.overview.rappel) "Btn_Rappel_OFF"
      else "Btn_Rappel_ON"
    FirebaseAnalyticsHelper.logEvent(
      mFirebaseAnalytics,
      AnalyticsEvent.CLICK_EVENT,
      "Activités",
      notificationPosition,
      hoteId,
      false,
      activite.overview.id
    )
    activiteViewModel.notificationRappel(sejourId!!, activite.overview.id, isChecked)
    // Si l'état de l'alerte est désactivé et que l'usager active le rappel, afficher une alerte lui
    // suggérant de réactiver les notifications dans les réglages
    if (isChecked && !NotificationManagerCompat.from(this).areNotificationsEnabled()
    ) {
      // Shown only when a reminder is turned on while the app's notifications are disabled at
      // system level. The settings button opens the app settings; OK only closes the dialog.
      val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(
        this,
        R.style.ThemeOverlay_App_MaterialAlertDialog
      )
      builder.setTitle(R.string.activitiesdetailscontroller_notificationsalert_title)
        .setMessage(R.string.activitiesdetailscontroller_notificationsalert_message)  // dialog.dismiss() est appelé automatiquement lors d'un clic
        .setNeutralButton(R.string.general_reglages) { _, _ ->
          IntentHelper.openApplicationSettings(this)
        }
        .setPositiveButton(R.string.inventorycontroller_confirmationalert_ok) { _, _ -> }
      if (!isFinishing) {
        builder.show()
      }
    }
  }

  /**
   * Called once the host has loaded, from the HoteLoaded state.
   */
  private fun initUI() {
    // The programme/own-activities toggle appears only in séjour mode. The default check is made
    // before the listener is added, so it does not trigger a reload; every later change of checked
    // button does.
    binding.filtreAnimationsGroup.showHide(isDisplayingSejourAnimations())
    binding.filtreAnimationsGroup.check(R.id.filtre_programme)
    binding.filtreAnimationsGroup.addOnButtonCheckedListener { _, _, _ -> reloadFreshList() }
    // The séjour programme uses the plain list with the day strip. The host-wide list and the
    // user's activities use the sticky, date-sectioned list.
    if (!isMesAnimationsActif() && isDisplayingSejourAnimations()) {
      initAnimationRecycler()
    } else {
      initAnimationRecyclerWithSticky()
    }

    // First list request, made with the current filters: the host-wide list starts from
    // referenceDate, and the séjour list asks for the current tab's activities. The result arrives
    // as a state of activitesViewModel.
    if (!isDisplayingSejourAnimations()) {
      activitesViewModel.getListActivites(
        hoteId!!,
        referenceDate,
        filtreCategories = ActivitesFiltresMemory.getFiltreCategories(isMesAnimationsActif()),
        filtreParticipants = ActivitesFiltresMemory.getFiltreParticipants(isMesAnimationsActif())
      )
    } else {
      activitesViewModel.getListSejourActivites(
        sejourId!!,
        isMesAnimationsActif(),
        ActivitesFiltresMemory.getFiltreCategories(isMesAnimationsActif()),
        ActivitesFiltresMemory.getFiltreParticipants(isMesAnimationsActif())
      )
    }
  }

  /**
   * True when the user's own activities tab is checked; it reads the same button as
   * isMesAnimationsActif.
   */
  private fun isDisplayingMesAnimations(): Boolean =
    binding.filtreAnimationsGroup.checkedButtonId == R.id.filtre_mes_animations

  /**
   * Opens the filter screen for the current tab; its result returns through
   * filterRequestForResultLauncher.
   */
  private fun openFilterActivity() {
    val animation =
      if (isMesAnimationsActif()) ActivitesFiltresActivity.Companion.TypeFiltreAnimation.TYPE_FILTRE_MON_PROGRAMME
      else ActivitesFiltresActivity.Companion.TypeFiltreAnimation.TYPE_FILTRE_PROGRAMME
    ActivitesFiltresActivity.slideStartActivitesActivity(
      this,
      hoteId!!,
      sejourId,
      animation,
      filterRequestForResultLauncher
    )
  }

  /**
   * Does nothing before onCreateOptionsMenu sets mMenu. The filter action is hidden while the list
   * is empty, so after a fresh load with no results it stays hidden.
   */
  private fun updateMenuBar() {
    if (mMenu != null) {
      if (listAnimations.isNotEmpty()) {
        menuItemFiltres?.isVisible = true
        updateFilterIcon()
      } else {
        menuItemFiltres?.isVisible = false
      }
    }
  }

  /**
   * Shows the bullet icon when any filter of the current tab is set, and the plain icon otherwise.
   */
  private fun updateFilterIcon() {
    if (isFiltersEmpty()) {
      menuItemFiltres?.icon = ContextCompat.getDrawable(this, R.drawable.ic_filter_white)
    } else {
      menuItemFiltres?.icon = ContextCompat.getDrawable(this, R.drawable.ic_filter_white_bullet)
    }
  }

  private fun isFiltersEmpty(): Boolean {
    return ActivitesFiltresMemory.isFiltersEmpty(isMesAnimationsActif())
  }

  /**
   * Chooses which saved filter set and which filter screen type are used, from the toggle's
   * current button.
   */
  private fun isMesAnimationsActif(): Boolean =
    binding.filtreAnimationsGroup.checkedButtonId == R.id.filtre_mes_animations

  /**
   * The day strip is shown at once for the séjour programme and hidden otherwise, before the
   * response arrives. The list is emptied here, so until new data comes updateMenuBar would hide
   * the filter action.
   */
  private fun reloadFreshList() {
    val isDisplayingSejourAnimations = isDisplayingSejourAnimations()
    if (isDisplayingSejourAnimations && !isDisplayingMesAnimations()) {
      binding.sejourDetailSurplaceJoursLayout.visibility = View.VISIBLE
    } else {
      binding.sejourDetailSurplaceJoursLayout.visibility = View.GONE
    }

    listAnimations = mutableListOf()
    if (!isDisplayingSejourAnimations()) {
      activitesViewModel.getListActivites(
        hoteId!!,
        referenceDate,
        filtreCategories = ActivitesFiltresMemory.getFiltreCategories(isMesAnimationsActif()),
        filtreParticipants = ActivitesFiltresMemory.getFiltreParticipants(isMesAnimationsActif())
      )
    } else {
      activitesViewModel.getListSejourActivites(
        sejourId!!,
        isMesAnimationsActif(),
        ActivitesFiltresMemory.getFiltreCategories(isMesAnimationsActif()),
        ActivitesFiltresMemory.getFiltreParticipants(isMesAnimationsActif())
      )
    }
  }

  /**
   * The page sign from the scroll listener picks the direction. A positive page loads activities
   * after the loaded ones, a negative page loads earlier ones, and zero does nothing.
   */
  private fun fetchDataFromApi(page: Int) {
    // Appeler la route pour récupérer les nouvelles animations (page est positif)
    if (page > 0) {
      activitesViewModel.getNewLaterActivities(
        hoteId!!,
        referenceDate,
        page = page,
        filtreCategories = ActivitesFiltresMemory.getFiltreCategories(isMesAnimationsActif()),
        filtreParticipants = ActivitesFiltresMemory.getFiltreParticipants(isMesAnimationsActif())
      )
      // Appeler la route pour récupérer les anciennes animations (page est négatif)
    } else if (page < 0) {
      // Earlier pages need the first visible card as an anchor. If no item is visible, or the
      // adapter has no activity at that section and position, no request is sent. The anchor
      // returns in NewPastActiviteOverviewsLoaded so the scroll position can be restored after
      // prepending.
      val firstVisibleSectionAndPosition =
        stickyHeaderLayoutManager.getFirstVisibleItemViewHolder(false)

      firstVisibleSectionAndPosition?.let { sectionAndPosition ->
        activitesAdapter?.getActivity(
          sectionAndPosition.section,
          sectionAndPosition.positionInSection
        )?.let {
          activitesViewModel.getNewPastActivities(
            hoteId!!,
            referenceDate,
            page = page,
            firstVisibleActivity = it,
            filtreCategories = ActivitesFiltresMemory.getFiltreCategories(isMesAnimationsActif()),
            filtreParticipants = ActivitesFiltresMemory.getFiltreParticipants(isMesAnimationsActif())
          )
        }
      }
    }
  }

  /**
   * After a fresh load, jumps to the section header for today's date.
   */
  private fun scrollToToday() {
    if (listAnimations.isNotEmpty()) {
      val todayLocalDate = LocalDate.now()
      val scrollPosition = findScrollPositionForGivenDate(todayLocalDate)
      binding.sejourDetailSurplaceActivitesRecyclerview.scrollToPosition(scrollPosition)
    }
  }

  /**
   * Returns 1 when the list is empty or there is no adapter; otherwise it returns what the adapter
   * gives for that date's header.
   */
  private fun findScrollPositionForGivenDate(reqDate: LocalDate): Int {
    if (listAnimations.isEmpty()) {
      return 1
    } else {
      val positionForSectionHeader =
        activitesAdapter?.getAdapterPositionForSectionHeader(reqDate) ?: 1
      return positionForSectionHeader
    }
  }

  /**
   * With an empty list, the no-activity message shows only on the user's activities tab; the
   * programme tab just hides the list. Otherwise the sticky adapter gets the whole list and
   * redraws every section.
   */
  private fun displayActivites() {
    if (listAnimations.isEmpty()) {
      if (isDisplayingMesAnimations()) {
        binding.mesReservationsAucuneActiviteLayout.visibility = View.VISIBLE
        binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.GONE
      } else {
        binding.mesReservationsAucuneActiviteLayout.visibility = View.GONE
        binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.GONE
      }
    } else {
      binding.mesReservationsAucuneActiviteLayout.visibility = View.GONE
      binding.sejourDetailSurplaceActivitesRecyclerview.visibility =
        View.VISIBLE
      activitesAdapter?.let { adapter ->
        adapter.updateList(listAnimations)
        adapter.notifyAllSectionsDataSetChanged()
      }
    }
  }

  // endregion

  /**
   ----------------------------------------------------------------------------------
   ------------------------------------------- CALENDRIER -------------------------
   ----------------------------------------------------------------------------------
   */
  // region Calendrier


  private fun initCalendarUI(
    list: List<ActivitesViewModel.ActiviteUIModel>,
    dateDebut: LocalDate,
    dateFin: LocalDate
  ) {
    // On affiche le calendrier slmt si en train d'afficher les animations d'un séjour et pas
    // les préréservations lorsqu'on affiche les animations d'un séjour
    if (isDisplayingSejourAnimations() && !isDisplayingMesAnimations()) {
      // The strip is built only for the programme tab in séjour mode; everywhere else it is
      // hidden.
      binding.sejourDetailSurplaceJoursLayout.visibility = View.VISIBLE

      binding.sejourDetailSurplaceJoursRecyclerview.layoutManager =
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

      // The days come first, then the per-day map keyed by them, then the selected day.
      // findInitialSelectedDay reads the map, and computeCalendarDayState reads both the map and
      // the selection.
      initSejourDays(dateDebut, dateFin)

      // associateWith keeps sejourDays order, which findInitialSelectedDay relies on for first and
      // last. An activity whose dateFormatted falls outside the séjour belongs to no day.
      sejourAnimationsPerDay = sejourDays.associateWith { day ->
        list.filter { it.overview.dateFormatted == day }
      }

      // Trouver le jour à afficher en premier
      if (sejourSelectedDay == null) {
        // A day chosen earlier, for example by a click, is kept across reloads; only a null
        // selection triggers a new pick.
        findInitialSelectedDay()
      }

      // Items are rebuilt, with a new GroupieAdapter, on every call. Each state is computed from
      // the current selection.
      sejourCalendarItems = sejourDays.map { day ->
        ActiviteCalendarItem(
          this,
          CalendarDay(day, computeCalendarDayState(day))
        ) { clickedDay ->
          handleDayClicked(clickedDay)
        }
      }
      val section = Section()
      section.addAll(sejourCalendarItems)
      val groupAdapter = GroupieAdapter()
      groupAdapter.add(section)

      binding.sejourDetailSurplaceJoursRecyclerview.adapter = groupAdapter

      // Scrolls the strip to the selected day. There is no scroll when no day is selected.
      val todayDayItem = sejourCalendarItems.firstOrNull { it.day.date == sejourSelectedDay }

      if (todayDayItem != null) {
        val scrollPosition = groupAdapter.getAdapterPosition(todayDayItem)
        binding.sejourDetailSurplaceJoursRecyclerview.scrollToPosition(scrollPosition)
      }
    } else {
      binding.sejourDetailSurplaceJoursLayout.visibility = View.GONE
    }
  }

  /**
   * Clicking the selected day, or a day without activities, does nothing. Otherwise the old item
   * is set UNSELECTED and the new one SELECTED in place, the strip is redrawn, and the list is
   * refilled for the new day.
   */
  private fun handleDayClicked(day: CalendarDay) {
    if (sejourSelectedDay != day.date) {
      val list = sejourAnimationsPerDay[day.date]
      if (list != null && list.isNotEmpty()) {
        // Désélectionner l'ancien jour
        val oldDay = sejourCalendarItems.first { it.day.date == sejourSelectedDay }
        oldDay.day.state = CalendarDayState.UNSELECTED

        // Sélectionner le nouveau jour
        val newDay = sejourCalendarItems.first { it.day.date == day.date }
        newDay.day.state = CalendarDayState.SELECTED
        sejourSelectedDay = day.date

        // Mettre à jour le calendrier
        binding.sejourDetailSurplaceJoursRecyclerview.adapter?.notifyDataSetChanged()
        // Mettre à jour la liste des animations du séjour
        displaySelectedDayActiviteSejourItems()
      }
    }
  }

  /**
   * Fills sejourDays from start to end inclusive: 10 to 12 gives 10, 11, 12. Equal dates give one
   * day, and a start after the end gives only the end date.
   */
  private fun initSejourDays(dateDebut: LocalDate, dateFin: LocalDate) {
    sejourDays.clear()
    var current = dateDebut
    while (current.isBefore(dateFin)) {
      sejourDays.add(current)
      current = current.plusDays(1)
    }
    sejourDays.add(dateFin)
  }

  /**
   * Among days with activities, picks today if it has any. Otherwise it picks the first such day
   * if DateHelper.isAfterNow holds for it, else the last if isBeforeNow holds for it, else the
   * first day for which isBeforeNow is false. Example with days 10, 12, 15 and today 13: if
   * isAfterNow(10) and isBeforeNow(15) are false, the last branch returns 15. With no such days
   * the selection stays null.
   */
  private fun findInitialSelectedDay() {
    val datesWithAnimations = sejourAnimationsPerDay.filter { it.value.isNotEmpty() }.keys
    // Aucun jour avec des animations : pas de jour sélectionné
    if (datesWithAnimations.isEmpty()) {
      return
    }
    // select today date if it exist
    sejourSelectedDay = when {
      datesWithAnimations.contains(LocalDate.now()) -> LocalDate.now()
      DateHelper.isAfterNow(datesWithAnimations.first()) -> datesWithAnimations.first()
      DateHelper.isBeforeNow(datesWithAnimations.last()) -> datesWithAnimations.last()
      else -> datesWithAnimations.filter { !DateHelper.isBeforeNow(it) }.first()
    }
  }

  /**
   * A day missing from the map, or with no activities, is DISABLED. A day with activities is
   * SELECTED if it equals sejourSelectedDay, and UNSELECTED otherwise.
   */
  private fun computeCalendarDayState(day: LocalDate): CalendarDayState {
    val animations = sejourAnimationsPerDay[day]

    return if (animations == null || animations.isEmpty()) {
      CalendarDayState.DISABLED
    } else {
      if (day == sejourSelectedDay) {
        CalendarDayState.SELECTED
      } else {
        CalendarDayState.UNSELECTED
      }
    }
  }

  // On utilise un Groupie Recycler et non un StickyHeader Recycler
  private fun displaySelectedDayActiviteSejourItems() {
    // Replaces whatever adapter the list had with a Groupie adapter holding the selected day's
    // activities. The casts hold because displaySejourActivitesList keeps only ActiviteUIModel
    // entries in listAnimations in this mode.
    val groupAdapter = GroupieAdapter()
    val section = Section()
    section.addAll(
      listAnimations.filter {
        // On prend aussi les réservations dans le détail d'un séjour
        (it as ActivitesViewModel.ActiviteUIModel).overview.dateFormatted == sejourSelectedDay
      }.map {
        ActiviteSejourItem(
          this,
          it as ActivitesViewModel.ActiviteUIModel,
          { activite -> handleCardClicked(activite) },
          { activite -> handleInscriptionButtonClicked(activite) },
          { activite -> handleAnnulerButtonClicked(activite) },
          { activite, isChecked -> handleNotificationCheckedChanged(activite, isChecked) }
        )
      }
    )
    groupAdapter.add(section)
    binding.sejourDetailSurplaceActivitesRecyclerview.adapter = groupAdapter
  }


  // endregion

  /**
  ----------------------------------------------------------------------------------
  ------------------------------------------- DATA -------------------------------
  ----------------------------------------------------------------------------------
   */
  // region Data


  private fun initViewModel(hoteId: String) {
    // The host must load before the list UI is built: HoteLoaded sets the app bar and calls
    // initUI, which makes the first list request. HoteLoaded does not hide the loader; the list
    // states that follow do.
    hoteViewModel.hoteStates.observe(this) {
      when (it) {
        is Loading -> {
          showLoader(
            true,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
        }
        is HoteViewModel.HoteLoaded -> {
          hote = it.hote
          initAppBar(resources.getString(R.string.surplacecontroller_activities))
          initUI()
        }
        is HttpErrorWhileLoading -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          handleHttpError(it.code)
        }
        is NetworkErrorWhileLoading -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          handleNetworkError()
        }
      }
    }
    // Requested only after its observer is attached.
    hoteViewModel.hote(hoteId)
    // Every terminal state hides the loader. Each list state goes to its display method, and each
    // filter state prepares the filters for its tab.
    activitesViewModel.states.observe(this) {
      when (it) {
        is Loading -> {
          showLoader(
            true,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
        }
        is ActivitesViewModel.ActiviteOverviewsLoaded -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          displayFreshActivitesList(it.list)
        }
        is ActivitesViewModel.SejourActiviteOverviewsLoaded -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          displaySejourActivitesList(it)
        }
        is ActivitesViewModel.ActiviteFiltresAnimationsLoaded -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          initializeFiltres(false, it.activitesFiltres)
        }
        is ActivitesViewModel.ActiviteFiltresMesAnimationsLoaded -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          initializeFiltres(true, it.activitesFiltres)
        }
        is ActivitesViewModel.NewPastActiviteOverviewsLoaded -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          displayListWithNewPastActivities(it.list, it.firstVisibleActivity)
        }
        is ActivitesViewModel.NewLaterActiviteOverviewsLoaded -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          displayListWithNewLaterActivities(it.list)
        }
        is HttpErrorWhileLoading -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          handleHttpError(it.code)
        }
        is NetworkErrorWhileLoading -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          handleNetworkError()
        }
      }
    }
    // Pre-reservation results: a loaded token opens the participants screen, a cancellation
    // reloads the list, and NoMoreToken shows a message without navigating.
    activiteViewModel.states.observe(this) {
      when (it) {
        is Loading -> {
          showLoader(
            true,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
        }
        is ActiviteDetailViewModel.PreReservationCanceled -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          handleReservationCanceled()
        }
        is ActiviteDetailViewModel.PreReservationLoaded -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          handleReservationLoaded(it.token)
        }
        is ActiviteDetailViewModel.NoMoreToken -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          // Erreur si pas de tokens
          NotificationHelper.displayNotification(
            binding.sejourDetailSurplaceActivitesLayout,
            getString(R.string.activite_reservations_token_places_insufisent_error)
          )
        }
        is HttpErrorWhileLoading -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          handleHttpError(it.code)
        }
        is NetworkErrorWhileLoading -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          handleNetworkError()
        }
      }
    }
    // Events for actions such as reminders. Plain Success only hides the loader, while
    // NotificationSuccess also reloads so the reminder state shown is refreshed.
    activiteViewModel.events.observe(this) {
      when (it) {
        is Pending -> {
          showLoader(
            true,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
        }
        is Success -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
        }
        is ActiviteDetailViewModel.NotificationSuccess -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          reloadFreshList()
        }
        is HttpErrorWhilePending -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          handleHttpError(it.code)
        }
        is NetworkErrorWhilePending -> {
          showLoader(
            false,
            binding.sejourDetailSurplaceActivitesLayout,
            binding.includeLoaderLayout.loaderLayout
          )
          handleNetworkError()
        }
      }
    }

    // Charger les filtres selon si on est dans le détail d'un séjour
    if (isDisplayingSejourAnimations()) {
      // Séjour mode loads the filters of both tabs, each arriving as its own state. The host-wide
      // list has only the programme filters.
      activitesViewModel.getSejourActivitesFiltresMesAnimations(sejourId!!)
      activitesViewModel.getSejourActivitesFiltresAnimations(sejourId!!)
    } else {
      activitesViewModel.getActivitesFiltresAnimations(hoteId)
    }
  }

  /**
   * Replaces the shown list. When it is not empty, the adapter is refilled, the listener's paging
   * state is reset because paging restarts from this list, and the view scrolls to today.
   */
  private fun displayFreshActivitesList(list: List<ActivitesViewModel.OverviewUImodel>) {
    listAnimations = list.toMutableList()
    updateMenuBar()
    if (listAnimations.toList().isEmpty()) {
      if (isDisplayingMesAnimations()) {
        binding.mesReservationsAucuneActiviteLayout.visibility = View.VISIBLE
        binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.GONE
      } else {
        binding.mesReservationsAucuneActiviteLayout.visibility = View.GONE
        binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.GONE
      }
    } else {
      displayActivites()
      scrollListener?.resetState()
      scrollToToday()
      binding.mesReservationsAucuneActiviteLayout.visibility = View.GONE
      binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.VISIBLE
    }
  }

  /**
   * The user's activities tab rebuilds the sticky list and shows it as a fresh list. The programme
   * tab keeps only ActiviteUIModel entries, builds the day strip from the séjour's start and end
   * dates, and shows the selected day's activities.
   */
  private fun displaySejourActivitesList(state: ActivitesViewModel.SejourActiviteOverviewsLoaded) {
    if (isDisplayingMesAnimations()) {
      initAnimationRecyclerWithSticky()
      displayFreshActivitesList(state.list)
    } else {
      initAnimationRecycler()
      val list: List<ActivitesViewModel.OverviewUImodel> = state.list.filterIsInstance<ActivitesViewModel.ActiviteUIModel>()
      val dateDebut = DateHelper.parseLocalDate(state.dateDebut)
      val dateFin = DateHelper.parseLocalDate(state.dateFin)
      // The day strip and the day's list take the activities, not the date rows of the grouped list.
      initCalendarUI(list as List<ActivitesViewModel.ActiviteUIModel>, dateDebut, dateFin)

      listAnimations = list.toMutableList()
      updateMenuBar()

      // With no activities, both the list and the no-activity message are hidden.
      if (list.isEmpty()) {
        binding.mesReservationsAucuneActiviteLayout.visibility = View.GONE
        binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.GONE
      } else {
        displaySelectedDayActiviteSejourItems()
        binding.mesReservationsAucuneActiviteLayout.visibility = View.GONE
        binding.sejourDetailSurplaceActivitesRecyclerview.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Prepends an earlier page. An empty page means no more past activities, so upward paging is
   * closed with canLoadMore = false.
   */
  private fun displayListWithNewPastActivities(
    list: List<ActivitesViewModel.OverviewUImodel>,
    firstVisibleActivity: ActivitesViewModel.ActiviteUIModel
  ) {
    updateMenuBar()

    if (list.isEmpty()) {
      // il n'y a plus d'anciennes animations à afficher
      scrollListener?.onLoadUpwardFinsished(canLoadMore = false)
    } else {
      // Logs the date of the first new item.
      FirebaseAnalyticsHelper.logEvent(
        mFirebaseAnalytics,
        AnalyticsEvent.SWAP_EVENT,
        "Activités",
        "Scroll_Haut",
        hote?.id,
        false,
        list.first().currentDate
      )

      // New items go first, then the current ones: loaded [D3, D4] plus a page [D1, D2] becomes
      // [D1, D2, D3, D4]. The view is then scrolled back to the card that was first visible before
      // loading, falling back to position 0.
      val listAddBottom = list.toMutableList()
      listAddBottom.addAll(listAnimations)
      listAnimations = listAddBottom
      activitesAdapter?.updateList(listAddBottom)
      activitesAdapter?.notifyAllSectionsDataSetChanged()
      scrollListener?.onLoadUpwardFinsished(canLoadMore = true)
      val adapterPosition =
        activitesAdapter?.getAdapterPositionForSectionItem(firstVisibleActivity) ?: 0

      // scroll adapter to position of the first visible activity previously
      binding.sejourDetailSurplaceActivitesRecyclerview.scrollToPosition(adapterPosition)
    }
  }

  /**
   * Appends a later page in place. An empty page closes downward paging with canLoadMore = false.
   */
  private fun displayListWithNewLaterActivities(list: List<ActivitesViewModel.OverviewUImodel>,) {
    updateMenuBar()

    if (list.isEmpty()) {
      // il n'y a plus de nouvelles animations à afficher
      scrollListener?.onLoadDownwardFinsished(canLoadMore = false)
    } else {
      // Logs the date of the last new item.
      FirebaseAnalyticsHelper.logEvent(
        mFirebaseAnalytics,
        AnalyticsEvent.SWAP_EVENT,
        "Activités",
        "Scroll_Bas",
        hote?.id,
        false,
        list.last().currentDate
      )

      listAnimations.addAll(list)
      activitesAdapter?.updateList(listAnimations)
      activitesAdapter?.notifyAllSectionsDataSetChanged()
      scrollListener?.onLoadDownwardFinsished(canLoadMore = true)
    }
  }
  // endregion

  /**
   --------------------------------------------------------------------------------------------
   ------------------------------------------- UTILS - Data ---------------------------------
   --------------------------------------------------------------------------------------------
   */
  // region Utils Data

  private fun isDisplayingSejourAnimations(): Boolean = sejourId != null

  // endregion
}
