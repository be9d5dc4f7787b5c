/*
 * Shows one activity's details and, when opened for a stay, lets the user register, change or
 * cancel places and turn a reminder on or off. onCreate reads the host, stay and activity ids from
 * the intent, inflates the layout, then observes the view model's states and events and asks it to
 * load the activity. Each loaded activity goes through displayActivite, which fills the header and
 * info rows and then picks the future, ongoing or past layout by comparing the activity's start
 * and end with now. Screens started for participants or a review return through three launchers,
 * and most outcomes reload the activity through the view model.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.AvisHelper
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import kotlin.text.titlecase

/**
 * Holds the ids and the last loaded activity as mutable state. View updates run from LiveData
 * observers or click listeners, and each reload redraws the header, the info rows and the
 * time-dependent bottom part from the new Activite.
 */
class ActiviteActivity : AbstractCoolnCampActivity() {

    /**
     * Required extra; without it onCreate sends the user home instead of building the screen.
     */
    private var hoteId: String? = null
    /**
     * Optional extra. When present, the screen works in stay mode: it loads through
     * getSejourActivite and shows the registration bottom sheet. When null, the activity is loaded
     * for the host only and the sheet stays hidden. Many later calls use sejourId!!, so they
     * assume stay mode.
     */
    private var sejourId: String? = null
    /**
     * Required extra, like hoteId; it is the activity id passed to every view model call.
     */
    private var activiteId: String? = null
    /**
     * Assigned in initUI. Every other use of binding comes after that call, so initUI must run
     * before initViewModel registers its observers.
     */
    private lateinit var binding: SejourDetailSurplaceActivitesActiviteActivityBinding
    private val viewModel: ActiviteDetailViewModel by viewModel()
    /**
     * Last activity drawn by displayActivite. cancelReservation reads its mesInscriptions token,
     * so this stays null until the first load succeeds.
     */
    private var activiteCourante: Activite? = null
    /**
     * Id of the token obtained for a new pre-registration. It is kept so that a cancelled
     * participants screen can release the places the token holds. It is set in
     * openNewPreReservation.
     */
    private var tokenCourant: String? = null

    /**
     * Launchers are created as property initializers because registerForActivityResult has to be
     * called before the activity reaches STARTED. This one hands the whole result to
     * handleSendNewPreReservationResquestReturn.
     */
    private val sendNewPreReservationRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSendNewPreReservationResquestReturn(result)
        }

    /**
     * The result of the update screen is ignored: whatever the result code is, the activity is
     * reloaded.
     */
    private val sendUpdatePreReservationRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSendUpdatePreReservationResquestReturn()
        }

    /**
     * Only RESULT_OK from the review screen triggers the thank-you message and the reload.
     */
    private val sendMonAvisRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSendMonAvisResquestReturn(result)
        }

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go through onBackPressedCallback, so the result code and the home fallback
        // are the same as when that method is called directly.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedCallback()
                }
            }
        )
        // Both branches that lack data call goToHome without inflating the layout, so binding
        // stays uninitialized on those paths.
        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            activiteId = intent.extras?.getString(EXTRA_ACTIVITE_ID)
            // sejourId may be null here; only the host and activity ids are required. initUI runs
            // first because the observers registered in initViewModel touch binding.
            if (hoteId != null && activiteId != null) {
                initUI()
                initViewModel(hoteId!!, activiteId!!)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }
    //endregion

    //region INIT DISPLAY
    private fun initUI() {
        // ViewBinding inflates the layout and exposes each view id as a property, and the rest of
        // the class reads those properties.
        binding = SejourDetailSurplaceActivitesActiviteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel(hoteId: String, activiteId: String) {
        // States handled here: Loading shows the loader, ActiviteLoaded draws the activity,
        // PreReservationCanceled reloads, PreReservationLoaded opens the participants screen, and
        // NoMoreToken shows a not-enough-places message. The two load error states hide the loader
        // and delegate. Any other state matches no branch and is ignored.
        viewModel.states.observe(this, {
            when (it) {
                is Loading -> {
                    showLoader(
                        true,
                        binding.sejourDetailSurplaceActivitesActiviteScrollview,
                        binding.includeLoaderLayout.loaderLayout
                    )
                }
                is ActiviteDetailViewModel.ActiviteLoaded -> {
                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteScrollview,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // Only the first character is upper-cased, using the default locale. For
                    // example, a title "kayak de mer" becomes "Kayak de mer". An already
                    // capitalised title or an empty title is left unchanged.
                    val titre = it.activite.titre.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    initAppBar(titre)
                    displayActivite(it.activite)
                }
                is ActiviteDetailViewModel.PreReservationCanceled -> {
                    // Reloads through the stay path, which assumes sejourId is set.
                    viewModel.getSejourActivite(sejourId!!, activiteId)
                }
                is ActiviteDetailViewModel.PreReservationLoaded -> {
                    // On lance la première inscription avec les détails du token obtenu.
                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteScrollview,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // The loader is hidden here and again in openNewPreReservation. The token's
                    // id, validity and places are passed on to the participants screen.
                    openNewPreReservation(it.token)
                }
                is ActiviteDetailViewModel.NoMoreToken -> {
                    // On informe l'utilisateur qu'il n'y a plus assez de places avec un message d'alerte.
                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteScrollview,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // The loader is hidden and no screen opens, so the user stays on the details
                    // with the message shown over the root view.
                    NotificationHelper.displayNotification(
                        binding.sejourDetailSurplaceActivitesActiviteActivity,
                        getString(R.string.activite_reservations_token_places_insufisent_error)
                    )
                }
                is HttpErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteScrollview,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // handleHttpError is inherited; this screen only passes it the HTTP status
                    // code.
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteScrollview,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        })
        // Picks the loader by mode: stay mode loads with sejourId, host mode loads with hoteId.
        // The same sejourId check later decides whether the bottom sheet is shown.
        if (isDisplayingSejourAnimations()) {
            viewModel.getSejourActivite(sejourId!!, activiteId)
        } else {
            viewModel.getActivite(hoteId, activiteId)
        }
        // Events follow the reminder request. Pending shows the loader, NotificationSuccess
        // reloads the activity, and the two error kinds hide the loader and report the error.
        viewModel.events.observe(this, {
            when (it) {
                is Pending -> {
                    showLoader(
                        true,
                        binding.sejourDetailSurplaceActivitesActiviteScrollview,
                        binding.includeLoaderLayout.loaderLayout
                    )
                }
                is ActiviteDetailViewModel.NotificationSuccess -> {
                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteScrollview,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // The reload redraws the switch from the rappel value the server now returns.
                    handleNotificationRappelDone()
                }
                is HttpErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteScrollview,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(it.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteScrollview,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        })
    }
    //endregion

    //region NEW PRIMARY RESERVATION

    private fun openNewPreReservation(token: CoolnCampService.TokenReservationActivite) {
        // Hides the loader before leaving for the participants screen.
        showLoader(
            false,
            binding.sejourDetailSurplaceActivitesActiviteScrollview,
            binding.includeLoaderLayout.loaderLayout
        )
        // On lance la pré-inscription de la première personne avec le token.
        tokenCourant = token.id
        // Starts the participants screen for a first registration; its result comes back through
        // sendNewPreReservationRequestLauncher. It uses sejourId!! and activiteId!!, so it needs
        // stay mode.
        ActiviteAnimationParticipantsActivity.slideStartActivityAnimationParticipantsActivityForResultForNewPreReservation(
            this,
            hoteId!!,
            sejourId!!,
            activiteId!!,
            token.validite,
            token.id,
            token.places,
            sendNewPreReservationRequestLauncher
        )
    }

    /**
     * RESULT_OK reloads the activity to show the new registration. RESULT_CANCELED releases the
     * places held by tokenCourant. Any other result code does nothing.
     */
    private fun handleSendNewPreReservationResquestReturn(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                viewModel.getSejourActivite(sejourId!!, activiteId!!)
            }
            Activity.RESULT_CANCELED -> {
                // If no token was stored, no cancellation is sent.
                tokenCourant?.let { viewModel.annulerPreReserverPlacesActivite(sejourId!!, activiteId!!, it) }
            }
        }
    }

    //endregion

    //region UPDATE PRIMARY AND GHOSTS RESERVATION

    private fun openPreReservationForUpdate() {
        showLoader(
            false,
            binding.sejourDetailSurplaceActivitesActiviteScrollview,
            binding.includeLoaderLayout.loaderLayout
        )
        // Opens the participants screen in update mode. Unlike a new registration, no token is
        // passed.
        ActiviteAnimationParticipantsActivity.slideStartActiviteAnimationParticipantsActivityForResultForUpdate(
            this,
            hoteId!!,
            sejourId!!,
            activiteId!!,
            sendUpdatePreReservationRequestLauncher
        )
    }

    /**
     * Reloads unconditionally, so a cancelled edit still refreshes the screen.
     */
    private fun handleSendUpdatePreReservationResquestReturn() {
        viewModel.getSejourActivite(sejourId!!, activiteId!!)
    }

    //endregion

    //region SEND COMMENTS ON ACTIVITY

    private fun handleSendMonAvisResquestReturn(result: ActivityResult) {
        // The thank-you dialog's button does nothing. The reload runs right away without waiting
        // for the dialog, and it redraws the review block with the new monAvis.
        if (result.resultCode == Activity.RESULT_OK) {
            // On affiche la notification de remerciement et on relance l'appel.
            NotificationHelper.displayBlockingNotification(
                this,
                binding.sejourDetailSurplaceActivitesActiviteActivity,
                R.string.api_message_activity_rate_success,
                R.string.general_ok
            ) { }
            viewModel.getSejourActivite(sejourId!!, activiteId!!)
        }
    }

    //endregion

    //region CANCEL RESERVATION

    private fun cancelReservation() {
        // On supprime la reservation avec le token de l'inscription en cours.
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "Activit\u00e9s",
            "Btn_Annuler",
            hoteId,
            false,
            activiteId
        )
        // The token comes from the current registrations of the last loaded activity. If no
        // activity or no registration is held, only the analytics event is logged.
        activiteCourante?.mesInscriptions?.let { viewModel.annulerPreReserverPlacesActivite(sejourId!!, activiteId!!, it.token) }
    }

    //endregion

    //region UI

    fun onBackPressedCallback() {
        // When another screen of this task sits below, the activity finishes with RESULT_OK and
        // its own intent, so the caller's launcher receives the extras it sent. When this screen
        // is the task root, the user goes home instead.
        if (!isTaskRoot) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * Overrides the base handler so the loader is hidden before the network error message appears.
     */
    override fun handleNetworkError() {
        showLoader(
            false,
            binding.sejourDetailSurplaceActivitesActiviteScrollview,
            binding.includeLoaderLayout.loaderLayout
        )
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailSurplaceActivitesActiviteActivity,
            R.string.error_network_ko
        )
    }

    /**
     * Works like handleNetworkError but shows the general network error string.
     */
    override fun handleServerError() {
        showLoader(
            false,
            binding.sejourDetailSurplaceActivitesActiviteScrollview,
            binding.includeLoaderLayout.loaderLayout
        )
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailSurplaceActivitesActiviteActivity,
            R.string.general_erreur_reseau
        )
    }

    /**
     * Reloads after a successful reminder change, using the stay path.
     */
    private fun handleNotificationRappelDone() {
        viewModel.getSejourActivite(sejourId!!, activiteId!!)
    }

    /**
     * The activity is stored first so that later clicks, such as cancel, use the data on screen.
     * If the start is after now, the activity is future; otherwise an end before now makes it
     * past; anything in between is ongoing. Example: start 10:00, end 12:00 and now 11:00 gives
     * ongoing.
     */
    private fun displayActivite(activite: Activite) {
        activiteCourante = activite
        showLoader(
            false,
            binding.sejourDetailSurplaceActivitesActiviteScrollview,
            binding.includeLoaderLayout.loaderLayout
        )
        // Header and general info are drawn in all three time cases.
        displayHeaderInfos(activite)
        displayGeneralInfos(activite)
        // Est-ce que l'activité n'a pas encore commencé.
        if (DateHelper.isAfterNow(activite.dateDebutFormatted)) {
            // Comportements activité à venir.
            displayFutureActivity(activite)
        } else {
            // Est-ce que l'activité est terminée ou en cours.
            if (DateHelper.isBeforeNow(activite.dateFinFormatted)) {
                // Comportement activité passée.
                displayPastActivity(activite)
            } else {
                // Comportement activité en cours.
                displayOnGoingActivity(activite)
            }
        }
    }

    /**
     * A past activity never shows the sheet. It shows the reviews and, if the user was registered,
     * who was registered.
     */
    private fun displayPastActivity(activite: Activite) {
        hideBottomSheet()
        displayAvisLayout(activite)
        displayInscrits(activite)
    }

    /**
     * Shows the first names from my registrations, tinted with the category color. The row is
     * hidden when the user is not registered.
     */
    private fun displayInscrits(activite: Activite) {
        val isAlreadyRegistred = isAlreadyRegistred(activite)
        if (isAlreadyRegistred) {
            val inscritsString =
                ActivitesHelper.formatPrenomInscrits(activite.mesInscriptions?.inscriptions)
            // parseColor throws IllegalArgumentException for a string it cannot parse, so
            // categorieColor must use a form such as #RRGGBB. The same holds for every other
            // parseColor call in this class.
            val color = Color.parseColor(activite.categorieColor)
            binding.sejourDetailSurplaceActivitesActiviteInscriptionText.apply {
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                text = resources.getString(R.string.activite_reservation_inscription, inscritsString)
                visibility = View.VISIBLE
            }
        } else {
            binding.sejourDetailSurplaceActivitesActiviteInscriptionText.visibility = View.GONE
        }
    }

    private fun displayOnGoingActivity(activite: Activite) {
        // The sheet appears only while registration is open and not full. It then shows
        // STATE_REGISTRED if the user already has registrations, otherwise
        // STATE_REGISTRATION_OPEN. Reviews are hidden for an ongoing activity.
        if (!hasOnGoingRegistration(activite) || isRegistrationComplete(activite)) {
            hideBottomSheet()
        } else {
            val bottomSheetState = if (isAlreadyRegistred(activite)) {
                STATE_REGISTRED
            } else {
                STATE_REGISTRATION_OPEN
            }
            displayBottomSheet(bottomSheetState, activite)
        }
        displayInscrits(activite)
        binding.sejourDetailSurplaceActivitesActiviteAvis.visibility = View.GONE
    }

    /**
     * True when a reservation exists and its registration start is still ahead; false when there
     * is no reservation.
     */
    private fun hasRegistrationNotYetOpened(activite: Activite) =
        activite.reservation != null && activite.reservation!!.registrationDateDebutFormatted.isAfterNow

    /**
     * True when a reservation exists and its registration end has passed.
     */
    private fun hasRegistrationClosed(activite: Activite) =
        activite.reservation != null && activite.reservation!!.registrationDateFinFormatted.isBeforeNow

    /**
     * Registered means both the reservation block and my registrations are present;
     * mesInscriptions alone is not enough.
     */
    private fun isAlreadyRegistred(activite: Activite) =
        activite.reservation != null && activite.mesInscriptions != null

    /**
     * The registration window is open when its start has passed and its end is still ahead. Both
     * bounds are strict, as given by isBeforeNow and isAfterNow.
     */
    private fun hasOnGoingRegistration(activite: Activite) =
        activite.reservation != null &&
            activite.reservation!!.registrationDateDebutFormatted.isBeforeNow &&
            activite.reservation!!.registrationDateFinFormatted.isAfterNow

    /**
     * Full only while the window is open and places equals inscrits, with places non-null and
     * non-zero. For example, places 10 and inscrits 10 gives true. Places 0 and inscrits 0 gives
     * false, so an activity with no place limit never counts as full.
     */
    private fun isRegistrationComplete(activite: Activite) =
        hasOnGoingRegistration(activite) &&
            activite.reservation != null &&
            activite.reservation!!.places == activite.reservation!!.inscrits &&
            (activite.reservation!!.places != null && activite.reservation!!.places != 0)

    /**
     * Checks run in order and the first match wins. Being registered beats every other state, so a
     * registered user sees STATE_REGISTRED even after registration closed. Example: not
     * registered, window open, places 8 and inscrits 8 gives STATE_REGISTRATION_COMPLETE. The same
     * with places null gives STATE_REGISTRATION_OPEN. No reservation at all gives
     * STATE_NO_REGISTRATION.
     */
    private fun displayFutureActivity(activite: Activite) {
        binding.sejourDetailSurplaceActivitesActiviteInscriptionText.visibility = View.GONE
        binding.sejourDetailSurplaceActivitesActiviteAvis.visibility = View.GONE
        val state = if (isAlreadyRegistred(activite)) {
            STATE_REGISTRED
        } else if (hasRegistrationClosed(activite)) {
            STATE_REGISTRATION_CLOSED
        } else if (hasRegistrationNotYetOpened(activite)) {
            STATE_REGISTRATION_NOT_YET_OPEN
        } else if (isRegistrationComplete(activite)) {
            STATE_REGISTRATION_COMPLETE
        } else if (hasOnGoingRegistration(activite)) {
            STATE_REGISTRATION_OPEN
        } else {
            STATE_NO_REGISTRATION
        }
        displayBottomSheet(state, activite)
    }

    private fun displayHeaderInfos(activite: Activite) {
        // Without an image the photo is removed from the layout (GONE). A missing picto only makes
        // the icon INVISIBLE, so the icon keeps its space.
        if (activite.image.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActivitePhoto.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActivitePhoto.visibility = View.VISIBLE
            ImageLoaderHelper.load(this, binding.sejourDetailSurplaceActivitesActivitePhoto, activite.image)
        }
        if (activite.picto.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteIcon.visibility = View.INVISIBLE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteIcon.visibility = View.VISIBLE
            ImageLoaderHelper.load(this, binding.sejourDetailSurplaceActivitesActiviteIcon, activite.picto)
        }
    }

    private fun displayGeneralInfos(activite: Activite) {
        // The category color tints the bar, the category outline, each shown info icon, and the
        // date and time text.
        val color = Color.parseColor(activite.categorieColor)
        binding.sejourDetailSurplaceActivitesActiviteBarreCategorie.setBackgroundColor(color)
        (binding.sejourDetailSurplaceActivitesActiviteCategorieLayout.background as GradientDrawable).apply {
            // mutate gives this view its own drawable state, so changing the stroke does not also
            // change other views that share the same background resource.
            mutate()
            // The stroke width is the screen density truncated to an int, so about one dp in
            // pixels. Density 2.75 gives 2 px, and density 1.5 gives 1 px.
            setStroke(resources.displayMetrics.density.toInt(), color)
        }
        binding.sejourDetailSurplaceActivitesActiviteCategorieTextview.apply {
            text = activite.categorie
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
        }
        // Age.
        if (activite.ageMaxi == null && activite.ageMini == null) {
            binding.sejourDetailSurplaceActivitesActiviteAgeText.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteAgeText.apply {
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                // The string depends on which bounds exist. ageMini 6 with ageMaxi 12 uses
                // activite_age_min_max; only ageMini 6 uses activite_age_min; only ageMaxi uses
                // activite_age_max. The case with both null was already handled by hiding the row.
                text = if (activite.ageMini != null && activite.ageMaxi != null) {
                    getString(R.string.activite_age_min_max, activite.ageMini, activite.ageMaxi)
                } else if (activite.ageMini != null) {
                    getString(R.string.activite_age_min, activite.ageMini)
                } else {
                    getString(R.string.activite_age_max, activite.ageMaxi)
                }
                visibility = View.VISIBLE
            }
        }
        // Tarif / Paiement.
        if (activite.paiement == null && (activite.tarif.isNullOrEmpty() || activite.tarif == "0")) {
            // The tariff row is hidden only when there is no payment and the tariff is null, empty
            // or exactly "0".
            binding.sejourDetailSurplaceActivitesActiviteTarifText.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteTarifText.apply {
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                visibility = View.VISIBLE
            }
            // Without payment, the tariff text is shown as given. With payment, the formatted unit
            // price and currency replace it, whatever tarif holds.
            if (activite.paiement == null) {
                binding.sejourDetailSurplaceActivitesActiviteTarifText.text = activite.tarif
            } else {
                val prixLibele = ActivitesHelper.formatPrix(activite.paiement!!.prixUnitaireTTC, activite.paiement!!.devise)
                binding.sejourDetailSurplaceActivitesActiviteTarifText.text = getString(R.string.activite_reservations_inscriptions_prix_unitaire, prixLibele)
            }
        }
        // Lieu.
        if (activite.lieu.isEmpty()) {
            // lieu is checked with isEmpty, so it is treated as non-null here, unlike the other
            // optional fields.
            binding.sejourDetailSurplaceActivitesActiviteLieuText.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteLieuText.apply {
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                visibility = View.VISIBLE
                text = activite.lieu
            }
        }
        // Animateurs.
        if (activite.animateurs.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteAnimateursText.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteAnimateursText.apply {
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                // joinToString uses its default separator, so the names alpha and beta show as
                // "alpha, beta".
                text = activite.animateurs.orEmpty().joinToString { it.nom }
                visibility = View.VISIBLE
            }
        }
        // Url.
        if (activite.url.isNullOrEmpty()) {
            // The url, document and video rows follow the same pattern. Each is hidden when its
            // value is empty; otherwise it is tinted, and a tap logs a click event and opens the
            // link through IntentHelper.
            binding.sejourDetailSurplaceActivitesActiviteUrlIcon.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteUrlIcon.apply {
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                visibility = View.VISIBLE
                // The listener captures this activite, so a reload that shows the row again
                // installs a new listener with the new link.
                setOnClickListener {
                    FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        "Activit\u00e9s",
                        "Btn_Url",
                        hoteId,
                        false,
                        activiteId
                    )
                    IntentHelper.openURL(this@ActiviteActivity, activite.url)
                }
            }
        }
        // Document.
        if (activite.document.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteDocumentIcon.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteDocumentIcon.apply {
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                visibility = View.VISIBLE
                setOnClickListener {
                    FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        "Activit\u00e9s",
                        "Btn_Document",
                        hoteId,
                        false,
                        activiteId
                    )
                    IntentHelper.openURL(this@ActiviteActivity, activite.document)
                }
            }
        }
        // Vidéo.
        if (activite.video.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteVideoIcon.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteVideoIcon.apply {
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                visibility = View.VISIBLE
                setOnClickListener {
                    FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        "Activit\u00e9s",
                        "Btn_Video",
                        hoteId,
                        false,
                        activiteId
                    )
                    IntentHelper.openURL(this@ActiviteActivity, activite.video)
                }
            }
        }
        // Heure et Date.
        binding.sejourDetailSurplaceActivitesActiviteHeureText.apply {
            // When masquerDuree is true, only the start hour is shown. Otherwise the start hour is
            // followed by " - " and the duration computed from the start and end dates.
            val heureText = if (activite.masquerDuree) {
                activite.heureDebut
            } else {
                val dureeString = ActivitesHelper.formatActiviteDuration(activite.dateDebutFormatted, activite.dateFinFormatted)
                "${activite.heureDebut} - $dureeString"
            }
            text = heureText
            setTextColor(color)
        }
        binding.sejourDetailSurplaceActivitesActiviteDateText.apply {
            // The formatted date gets the same first-letter titlecasing as the title.
            text = DateHelper.formatDateForActivity(activite.date, baseContext).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            setTextColor(color)
        }
        // Capacité.
        if (activite.reservation?.places == null || activite.reservation!!.places == 0) {
            // No capacity row is shown when the reservation or its places value is null, or when
            // places is 0.
            binding.sejourDetailSurplaceActivitesActiviteCapaciteText.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteCapaciteText.apply {
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                // places 1 uses the singular string. Any other count, such as 5, is inserted as
                // text into the plural string.
                var capaciteText = if (activite.reservation!!.places == 1) {
                    resources.getString(R.string.activite_reservations_capacite_singulier)
                } else {
                    resources.getString(R.string.activite_reservations_capacite, activite.reservation!!.places.toString())
                }
                text = capaciteText
                visibility = View.VISIBLE
            }
        }
        // Description.
        if (activite.description.isNullOrEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteDescriptionText.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteDescriptionText.apply {
                visibility = View.VISIBLE
                text = activite.description
            }
        }
    }

    /**
     * Called only for past activities. The summary block needs at least one review; the personal
     * block depends on the account type and on monAvis.
     */
    private fun displayAvisLayout(activite: Activite) {
        binding.sejourDetailSurplaceActivitesActiviteAvis.visibility = View.VISIBLE
        val color = Color.parseColor(activite.categorieColor)
        // No summary is shown when avis is null or its total is 0.
        if (activite.avis == null || activite.avis!!.total == 0) {
            binding.sejourDetailSurplaceActivitesActiviteAvisLayout.visibility = View.GONE
        } else {
            binding.sejourDetailSurplaceActivitesActiviteAvisLayout.apply {
                visibility = View.VISIBLE
                this.background.mutate().setTint(color)
                this.background.alpha = 13
            }
            // Example: a total of 12 gives "12 " followed by the rating label.
            binding.sejourDetailSurplaceActivitesActiviteTotalAvis.text =
                activite.avis!!.total.toString() + " " + resources.getString(R.string.ratingview_globalrating_text)
            // The average note is drawn as stars in the category color. The personal note below
            // goes through toFloat before the same helper is used.
            AvisHelper.displayNoteWithStars(
                this,
                activite.avis!!.note,
                binding.sejourDetailSurplaceActivitesActiviteNote,
                color
            )
        }
        // Mon avis
        if (PreferencesHelper.isAnonymousAccount() || !activite.avisAutorise || activite.monAvis != null) {
            // The button is hidden for anonymous accounts, when reviews are not allowed, or when
            // the user already left a review. Only that last case shows the saved review.
            binding.sejourDetailSurplaceActivitesActiviteMonAvisButton.visibility = View.GONE
            if (activite.monAvis != null) {
                binding.sejourDetailSurplaceActivitesActiviteMonAvisLayout.apply {
                    visibility = View.VISIBLE
                    this.background.mutate().setTint(color)
                    this.background.alpha = 13
                }
                AvisHelper.displayNoteWithStars(
                    this,
                    activite.monAvis!!.note.toFloat(),
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisNote,
                    color
                )
                // An empty comment hides its text view, while the stars stay visible.
                if (activite.monAvis!!.commentaire.isEmpty()) {
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire.visibility =
                        View.GONE
                } else {
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire.apply {
                        visibility = View.VISIBLE
                        text = activite.monAvis!!.commentaire
                    }
                }
            } else {
                binding.sejourDetailSurplaceActivitesActiviteMonAvisLayout.visibility = View.GONE
            }
        } else {
            // Reached for a signed-in account that has no review yet; the button opens the review
            // screen.
            if (activite.avisAutorise) {
                binding.sejourDetailSurplaceActivitesActiviteMonAvisButton.visibility = View.VISIBLE
                binding.sejourDetailSurplaceActivitesActiviteMonAvisLayout.visibility = View.GONE
                binding.sejourDetailSurplaceActivitesActiviteMonAvisButton.setOnClickListener {
                    // Needs both the host and stay ids, so in host mode the tap does nothing.
                    if (hoteId != null && sejourId != null) {
                        FirebaseAnalyticsHelper.logEvent(
                            mFirebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            "Activit\u00e9s",
                            "Btn_Donner_mon_avis",
                            hoteId,
                            false,
                            activiteId
                        )
                        // Passes activite.id and the category color to the review screen; the
                        // outcome comes back through sendMonAvisRequestLauncher.
                        MonAvisActivity.slideStartMonAvisActivityForResult(
                            this,
                            hoteId!!,
                            sejourId!!,
                            activite.id,
                            activite.categorieColor,
                            sendMonAvisRequestLauncher
                        )
                    }
                }
            }
        }
    }
    //endregion

    //region BOTTOM SHEET
    private fun displayBottomSheet(state: String, activite: Activite) {
        // The matching section is filled first, even in host mode, where the sheet is hidden right
        // after. A state string that matches no branch leaves the sections as they were.
        when (state) {
            // "No registration" and "not yet open" share one layout, which picks its label
            // according to whether reservation is null.
            STATE_NO_REGISTRATION,
            STATE_REGISTRATION_NOT_YET_OPEN,
            -> {
                displayBottomSheetForNotYetOpenRegistrationOrNoRegistration(activite)
            }
            STATE_REGISTRATION_OPEN -> {
                displayBottomSheetForOpenRegistration(activite)
            }
            STATE_REGISTRATION_COMPLETE -> {
                displayBottomSheetForCompleteRegistration()
            }
            STATE_REGISTRATION_CLOSED -> {
                displayBottomSheetForClosedRegistration()
            }
            STATE_REGISTRED -> {
                displayBottomSheetForRegistred(activite)
            }
        }
        // Host mode hides the sheet and sets the scroll view's bottom margin to zero. Stay mode
        // shows the sheet expanded and wires its buttons and its reminder switch.
        if (!isDisplayingSejourAnimations()) {
            hideBottomSheet()
        } else {
            binding.bottomSheetLayout.visibility = View.VISIBLE
            binding.bottomSheetButtonsLayout.visibility = View.VISIBLE
            val bottomSheetBehavior: BottomSheetBehavior<View> =
                BottomSheetBehavior.from(binding.bottomSheetLayout)
            // The sheet is set to expanded on each display.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // When expanded, the scroll view's bottom margin becomes the sheet's
                            // measured height.
                            val lp =
                                binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams as LinearLayout.LayoutParams
                            lp.bottomMargin = binding.bottomSheetLayout.measuredHeight
                            binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams = lp
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            val lp =
                                binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams as LinearLayout.LayoutParams
                            // When collapsed, the margin uses the height of the part of the sheet
                            // that is visible on screen, read from getGlobalVisibleRect.
                            val rect = Rect()
                            binding.bottomSheetLayout.getGlobalVisibleRect(rect)
                            lp.bottomMargin = rect.height()
                            binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams = lp
                        }
                    }
                    // After any state change, the buttons are hidden again while registration has
                    // not opened yet.
                    if (hasRegistrationNotYetOpened(activite)) {
                        binding.bottomSheetButtonsLayout.visibility = View.GONE
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            // Listeners are bound to the activite passed in, so each reload rebinds them with
            // current data.
            setButtonsBehavior(activite)
            setReminderSwitchBehavior(activite)
        }
    }

    /**
     * Shows only the not-yet-open or no-registration section, and hides every action button and
     * the pills.
     */
    private fun displayBottomSheetForNotYetOpenRegistrationOrNoRegistration(activite: Activite) {
        binding.regsitrationNotYetOpenOrNoRegsitrationLayout.visibility = View.VISIBLE
        binding.regsitrationOpenLayout.visibility = View.GONE
        binding.regsitrationCompleteLayout.visibility = View.GONE
        binding.regsitrationClosedLayout.visibility = View.GONE
        binding.regsitrationDoneLayout.visibility = View.GONE

        binding.bottomSheetPills.visibility = View.GONE
        binding.bottomSheetInscriptionButton.visibility = View.GONE
        binding.bottomSheetNouvelleInscriptionButton.visibility = View.GONE
        binding.bottomSheetModifierInscriptionButton.visibility = View.GONE
        binding.bottomSheetAnnulerInscriptionButton.visibility = View.GONE
        // With a reservation, the label says when registration opens and the switch label refers
        // to a registration reminder. Without one, the switch shows the plain reminder label and
        // the info label is hidden.
        if (activite.reservation != null) {
            // substringBefore("T") keeps only the part before the first T, which drops the time
            // from a timestamp-style value. A value with no T is kept whole.
            val date = DateHelper.formatDateAnimation(
                activite.reservation!!.registrationDateDebut.substringBefore("T")
            )
            binding.labelNotificationLayout.text =
                resources.getString(R.string.activitiesdetailscontroller_button_reminder_registration_title)
            binding.sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel.text =
                resources.getString(
                    R.string.activite_reservations_inscriptions_pas_encore_ouvertes,
                    date,
                    activite.reservation!!.registrationHeureDebut
                )
            binding.sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel.visibility =
                View.VISIBLE
        } else {
            binding.labelNotificationLayout.text =
                resources.getString(R.string.activitiesdetailscontroller_button_reminder_title)
            binding.sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel.visibility =
                View.GONE
        }
    }

    /**
     * Shows the open section with the pills and the registration button; the other buttons stay
     * hidden.
     */
    private fun displayBottomSheetForOpenRegistration(activite: Activite) {
        binding.regsitrationNotYetOpenOrNoRegsitrationLayout.visibility = View.GONE
        binding.regsitrationOpenLayout.visibility = View.VISIBLE
        binding.regsitrationCompleteLayout.visibility = View.GONE
        binding.regsitrationClosedLayout.visibility = View.GONE
        binding.regsitrationDoneLayout.visibility = View.GONE

        binding.bottomSheetPills.visibility = View.VISIBLE
        binding.bottomSheetInscriptionButton.visibility = View.VISIBLE
        binding.bottomSheetNouvelleInscriptionButton.visibility = View.GONE
        binding.bottomSheetModifierInscriptionButton.visibility = View.GONE
        binding.bottomSheetAnnulerInscriptionButton.visibility = View.GONE

        // Fills in the closing date and the remaining places.
        displayInscriptionOpen(activite)
    }

    /**
     * Shows the full section only, with no actions.
     */
    private fun displayBottomSheetForCompleteRegistration() {
        binding.regsitrationNotYetOpenOrNoRegsitrationLayout.visibility = View.GONE
        binding.regsitrationOpenLayout.visibility = View.GONE
        binding.regsitrationCompleteLayout.visibility = View.VISIBLE
        binding.regsitrationClosedLayout.visibility = View.GONE
        binding.regsitrationDoneLayout.visibility = View.GONE

        binding.bottomSheetPills.visibility = View.GONE
        binding.bottomSheetInscriptionButton.visibility = View.GONE
        binding.bottomSheetNouvelleInscriptionButton.visibility = View.GONE
        binding.bottomSheetModifierInscriptionButton.visibility = View.GONE
        binding.bottomSheetAnnulerInscriptionButton.visibility = View.GONE
    }

    /**
     * Shows the closed section only, with no actions.
     */
    private fun displayBottomSheetForClosedRegistration() {
        binding.regsitrationNotYetOpenOrNoRegsitrationLayout.visibility = View.GONE
        binding.regsitrationOpenLayout.visibility = View.GONE
        binding.regsitrationCompleteLayout.visibility = View.GONE
        binding.regsitrationClosedLayout.visibility = View.VISIBLE
        binding.regsitrationDoneLayout.visibility = View.GONE

        binding.bottomSheetPills.visibility = View.GONE
        binding.bottomSheetInscriptionButton.visibility = View.GONE
        binding.bottomSheetModifierInscriptionButton.visibility = View.GONE
        binding.bottomSheetNouvelleInscriptionButton.visibility = View.GONE
        binding.bottomSheetAnnulerInscriptionButton.visibility = View.GONE
    }

    /**
     * The done section stays visible in every branch. The other sections depend on whether
     * registration has closed and on how many places remain.
     */
    private fun displayBottomSheetForRegistred(activite: Activite) {
        binding.regsitrationNotYetOpenOrNoRegsitrationLayout.visibility = View.GONE
        binding.regsitrationCompleteLayout.visibility = View.GONE
        binding.regsitrationDoneLayout.visibility = View.VISIBLE

        binding.bottomSheetPills.visibility = View.VISIBLE
        binding.bottomSheetInscriptionButton.visibility = View.GONE
        // When registration has closed, the closed section is shown with no modify, add or cancel
        // buttons.
        if (hasRegistrationClosed(activite)) {
            binding.regsitrationOpenLayout.visibility = View.GONE
            binding.regsitrationClosedLayout.visibility = View.VISIBLE
            binding.bottomSheetModifierInscriptionButton.visibility = View.GONE
            binding.bottomSheetNouvelleInscriptionButton.visibility = View.GONE
            binding.bottomSheetAnnulerInscriptionButton.visibility = View.GONE
        } else {
            binding.bottomSheetModifierInscriptionButton.visibility = View.VISIBLE
            // No reservation counts as 0 places.
            val places =
                if (activite.reservation != null) ActivitesHelper.nombrePlacesDisponibles(activite.reservation!!.places, activite.reservation!!.inscrits) else 0
            // Adding a person is offered only when places is above 0.
            if (places > 0) {
                binding.bottomSheetNouvelleInscriptionButton.visibility = View.VISIBLE
            } else {
                binding.bottomSheetNouvelleInscriptionButton.visibility = View.GONE
            }
            // Cancel is offered only for activities without payment.
            if (activite.paiement == null) {
                binding.bottomSheetAnnulerInscriptionButton.visibility = View.VISIBLE
            } else {
                binding.bottomSheetAnnulerInscriptionButton.visibility = View.GONE
            }
            // With 0 places, the full section is shown alongside done. Otherwise the open section
            // is shown with its details.
            if (places == 0) {
                binding.regsitrationOpenLayout.visibility = View.GONE
                binding.regsitrationCompleteLayout.visibility = View.VISIBLE
            } else {
                displayInscriptionOpen(activite)
                binding.regsitrationOpenLayout.visibility = View.VISIBLE
                binding.regsitrationClosedLayout.visibility = View.GONE
            }
        }
        // The first names from my registrations are also written in the sheet, tinted with the
        // category color.
        activite.mesInscriptions?.let {
            val inscritsString = ActivitesHelper.formatPrenomInscrits(it.inscriptions)
            val color = Color.parseColor(activite.categorieColor)
            binding.sejourDetailSurplaceActivitesActiviteReservationInscriptionText.apply {
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
                text =
                    resources.getString(R.string.activite_reservation_inscription, inscritsString)
            }
        }
    }

    /**
     * Does nothing without a reservation. The label shows when registration closes, built from
     * registrationDateFin without its time part and from registrationHeureFin.
     */
    private fun displayInscriptionOpen(activite: Activite) {
        activite.reservation?.let {
            val date =
                DateHelper.formatDateAnimation(it.registrationDateFin.substringBefore("T"))
            binding.sejourDetailSurplaceActivitesActiviteReservationLabel.text = resources.getString(
                R.string.activite_reservations_inscriptions_ouvertes, date,
                it.registrationHeureFin
            )
            val places =
                ActivitesHelper.nombrePlacesDisponibles(activite.reservation!!.places, activite.reservation!!.inscrits)
            // The places label is hidden when there is no place limit (null or 0). Otherwise 1
            // remaining place uses the singular string, and other counts, such as 3, use the
            // plural string.
            if (activite.reservation!!.places == null || activite.reservation!!.places == 0) {
                binding.sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel.visibility =
                    View.GONE
            } else {
                binding.sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel.apply {
                    visibility = View.VISIBLE
                    text = if (places == 1) {
                        getResources().getString(R.string.activite_reservation_places_singulier)
                    } else {
                        getResources().getString(
                            R.string.activite_reservation_places,
                            ActivitesHelper.nombrePlacesDisponibles(
                                activite.reservation!!.places,
                                activite.reservation!!.inscrits
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Setting the margin to 0 undoes the margin set by the sheet callback.
     */
    private fun hideBottomSheet() {
        binding.bottomSheetLayout.visibility = View.GONE
        val lp =
            binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams as LinearLayout.LayoutParams
        lp.bottomMargin = 0
        binding.sejourDetailSurplaceActivitesActiviteScrollview.layoutParams = lp
    }

    /**
     * Wires the four sheet buttons. Each listener reads the activite captured here.
     */
    private fun setButtonsBehavior(activite: Activite) {
        // Modifier.
        binding.bottomSheetModifierInscriptionButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Activit\u00e9s",
                "Btn_Modifier",
                hoteId,
                false,
                activiteId
            )
            openPreReservationForUpdate()
        }
        // Annuler.
        binding.bottomSheetAnnulerInscriptionButton.setOnClickListener {
            // Cancellation asks for confirmation, and only the positive button calls
            // cancelReservation. The dialog is not shown once the activity is finishing.
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(R.string.activite_warning_suppression_title)
                .setMessage(R.string.activite_warning_suppression)
                .setNegativeButton(R.string.general_non) { _, _ -> }
                .setPositiveButton(R.string.general_oui) { _, _ -> cancelReservation() }
                .apply {
                    if (!this@ActiviteActivity.isFinishing) {
                        show()
                    }
                }
        }
        // The new-registration and first-registration buttons run the same code. They compute the
        // remaining places and pass them, with the view model, to handleInscriptionButtonClicked.
        // Without a reservation the click does nothing.
        binding.bottomSheetNouvelleInscriptionButton.setOnClickListener {
            activite.reservation?.let {
                val places =
                    ActivitesHelper.nombrePlacesDisponibles(activite.reservation!!.places, activite.reservation!!.inscrits)
                ActivitesHelper.handleInscriptionButtonClicked(
                    this,
                    layoutInflater,
                    viewModel,
                    activite.id,
                    sejourId!!,
                    places
                )
            }
        }
        binding.bottomSheetInscriptionButton.setOnClickListener {
            activite.reservation?.let {
                val places =
                    ActivitesHelper.nombrePlacesDisponibles(activite.reservation!!.places, activite.reservation!!.inscrits)
                ActivitesHelper.handleInscriptionButtonClicked(
                    this,
                    layoutInflater,
                    viewModel,
                    activite.id,
                    sejourId!!,
                    places
                )
            }
        }
    }

    private fun setReminderSwitchBehavior(activite: Activite) {
        // The switch's initial position comes from the loaded rappel flag.
        binding.notificationSwitch.isChecked = activite.rappel
        // The analytics label follows the loaded rappel value, not isChecked, so rappel true logs
        // Btn_Rappel_OFF. The request sends isChecked, and its outcome arrives as events.
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            val eventDescription = if (activite.rappel) {
                "Btn_Rappel_OFF"
            } else {
                "Btn_Rappel_ON"
            }
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Activit\u00e9s",
                eventDescription,
                hoteId,
                false,
                activiteId
            )
            viewModel.notificationRappel(sejourId!!, activiteId!!, isChecked)
            // The request is sent first. If system notifications are off, a dialog then appears
            // whose neutral button opens the app settings through IntentHelper.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                    .setTitle(R.string.activitiesdetailscontroller_notificationsalert_title)
                    .setMessage(R.string.activitiesdetailscontroller_notificationsalert_message)
                    .setNeutralButton(R.string.general_reglages) { _, _ ->
                        IntentHelper.openApplicationSettings(this)
                    }
                    .setPositiveButton(R.string.inventorycontroller_confirmationalert_ok) { _, _ -> }
                    .apply {
                        if (!this@ActiviteActivity.isFinishing) {
                            show()
                        }
                    }
            }
        }
    }

    //endregion

    private fun isDisplayingSejourAnimations() =
        sejourId != null

    companion object {

        /**
         * Simple name of the class, used as a tag.
         */
        val TAG: String = ActiviteActivity::class.java.simpleName
        /**
         * Extra keys shared by the builder below and by onCreate.
         */
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_ACTIVITE_ID = "activiteId"

        /**
         * Bottom sheet states are plain strings compared in the when of displayBottomSheet.
         */
        const val STATE_REGISTRED = "STATE_REGISTRED"
        const val STATE_REGISTRATION_CLOSED = "STATE_REGISTRATION_CLOSED"
        const val STATE_REGISTRATION_NOT_YET_OPEN = "STATE_REGISTRATION_NOT_YET_OPEN"
        const val STATE_REGISTRATION_COMPLETE = "STATE_REGISTRATION_COMPLETE"
        const val STATE_REGISTRATION_OPEN = "STATE_REGISTRATION_OPEN"
        const val STATE_NO_REGISTRATION = "STATE_NO_REGISTRATION"

        /**
         * Builds the extras and starts this screen for a result. sejourId is added only when
         * non-null, and its absence is what puts the screen in host mode.
         */
        fun slideStartActiviteActivityForResult(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            activiteId: String,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val extras = Bundle()
            extras.putString(EXTRA_ACTIVITE_ID, activiteId)
            sejourId?.let { extras.putString(EXTRA_SEJOUR_ID, it) }
            extras.putString(EXTRA_HOTE_ID, hoteId)
            // The result goes to the caller's launcher. It is RESULT_OK from onBackPressedCallback
            // when this screen is not the task root.
            NavigationHelper.slideStartActivityForResult(
                activity, ActiviteActivity::class.java, launcher, extras
            )
        }
    }
}
