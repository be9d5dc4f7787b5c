/*
 * Runs the app's home screen: a bottom navigation bar swaps profile, messages, séjours and offers
 * fragments into one content container, and an action bar carries filter and map entries. Startup
 * is chained through view-model states: onCreate loads legal data, which triggers the profile
 * load, and the loaded profile leads to permission requests and the consent popin. It then runs
 * performLateInitialization, either right away or after fetching the first page of hosts. That
 * method builds the bar and reads the intent extras written by the companion starters, so a
 * deep-link origin or a requested tab decides the first tab. Tab selection, whether from code or a
 * tap, goes through the bar's listener, and most fragment openers save the tab under
 * HOME_TAB_STATE and update the action items.
 */
package com.solvevan.coolncamp.views.home

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PermissionHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteFragment
import com.solvevan.coolncamp.views.home.home_dynamique.AucunSejourFragment
import com.solvevan.coolncamp.views.home.home_dynamique.ChoixSejoursConcomittantsFragment
import com.solvevan.coolncamp.views.home.home_dynamique.MonSejourFragment
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesFragment
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel
import com.solvevan.coolncamp.views.home.messages.MessagesFragment
import com.solvevan.coolncamp.views.home.messages.MessagesViewModel
import com.solvevan.coolncamp.views.home.profil.ProfilFragment
import com.solvevan.coolncamp.views.home.sejours.AddSejourToActivity
import com.solvevan.coolncamp.views.login.CreateAccountActivity
import com.solvevan.coolncamp.views.map.HotesMapActivity
import org.joda.time.LocalDate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * mMenu, mFirebaseAnalytics, initAppBar, hideAppBar, handleHttpError and handleNetworkError are
 * used here but not declared in this class, so they come from its parent types.
 */
class HomeActivity : AbstractCoolnCampActivity() {

    /**
     * Holds a deep link to act on later: id is one of the EXTRA_DEEPLINK_* origins and params maps
     * extra keys to their values; only the create-account origin builds one, and
     * handleMonProfilClicked consumes it.
     */
    data class DeepLink(val id: String, val params: Map<String, String>)

    companion object {
        /**
         * Origin value that sends the user straight to the messages tab; performLateInitialization
         * returns right after selecting it, so EXTRA_TAB is not read.
         */
        const val NOTIFICATION = "NOTIFICATION"

        /**
         * Key whose value is one of the four *_TAB constants below; performLateInitialization
         * reads it only when EXTRA_ORIGIN is absent or matches no handled origin.
         */
        const val EXTRA_TAB = "Tab"
        /**
         * Key under PropertiesStateHelper for the last opened tab; the fragment openers store tab
         * values under it, and onCreateOptionsMenu restores it with PROMOS_TAB as default.
         */
        const val HOME_TAB_STATE = "tab"
        const val PROMOS_TAB = "Promo"
        const val SEJOURS_TAB = "Sejour"
        const val PROFIL_TAB = "Profil"
        const val MESSAGES_TAB = "Messages"

        /**
         * Key whose value picks one deep-link branch in performLateInitialization; the constants
         * that follow are its values and their parameter keys.
         */
        const val EXTRA_ORIGIN = "Origin"
        /**
         * Key read from the result delivered to monSejourSelectedForResultLauncher, naming the
         * séjour to open.
         */
        const val EXTRA_SEJOUR_ID = "SejourId"

        // Paramètres EXTRA_TAB
        const val EXTRA_HOTE_ID = "HoteId"
        /**
         * Optional parameters of the PROMOS_TAB route; only when both are present is the host
         * search screen opened over the offers tab.
         */
        const val EXTRA_HOTE_NOM = "HoteNom"

        // Données EXTRA_ORIGIN
        const val EXTRA_DEEPLINK_CREATE_ACCOUNT = "EXTRA_DEEPLINK_CREATE_ACCOUNT"
        const val EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_LASTNAME = "EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_LASTNAME"
        const val EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_FIRSTNAME = "EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_FIRSTNAME"
        const val EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_EMAIL = "EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_EMAIL"

        const val EXTRA_DEEPLINK_FILTER_HOTES = "EXTRA_DEEPLINK_FILTER_HOTES"
        const val EXTRA_DEEPLINK_FILTER_HOTES_FILTER_CATEGORY = "EXTRA_DEEPLINK_FILTER_HOTE_FILTER_CATEGORY"
        const val EXTRA_DEEPLINK_FILTER_HOTES_FILTER_TAG = "EXTRA_DEEPLINK_FILTER_HOTE_FILTER_TAG"

        const val EXTRA_DEEPLINK_OPEN_HOTE = "EXTRA_DEEPLINK_OPEN_HOTE"
        const val EXTRA_DEEPLINK_OPEN_HOTE_ID = "EXTRA_DEEPLINK_OPEN_HOTE_ID"

        const val EXTRA_DEEPLINK_ADD_SEJOUR_TO = "EXTRA_DEEPLINK_ADD_SEJOUR_TO"
        const val EXTRA_DEEPLINK_ADD_SEJOUR_TO_HOTE_ID = "EXTRA_DEEPLINK_ADD_SEJOUR_TO_HOTE_ID"

        /**
         * Origin that only opens EXTRA_DEEPLINK_URL in a browser through IntentHelper; no tab is
         * selected in that branch.
         */
        const val EXTRA_ORIGIN_DEEPLINK_OPEN_URL = "DEEPLINK_OPEN_URL"
        const val EXTRA_DEEPLINK_URL = "DEEPLINK_URL"


        /**
         * Starts the home screen with the navigation flags passed unchanged to NavigationHelper;
         * since no EXTRA_ORIGIN is set, the optional tab decides the first tab, and a null tab
         * falls back to handleClickNavbar.
         */
        fun slideStartHomeActivityWithOption(
            context: Context,
            activityNewTask: Boolean = false,
            clearStack: Boolean = false,
            clearTop: Boolean = false,
            noHistory: Boolean = false,
            tab: String? = null
        ) {
            val params = Bundle()
            tab?.let { params.putString(EXTRA_TAB, tab) }
            NavigationHelper.slideStartActivity(
                context, HomeActivity::class.java, params,
                activityNewTask,
                clearStack,
                clearTop,
                noHistory
            )
        }

        /**
         * Opens the offers tab; when both hoteId and hoteNom are given, performLateInitialization
         * also stores them in HoteSearchEngineMemory and launches the host search screen for a
         * result.
         */
        fun openReserverANouveau(context: Context, hoteId: String? = null, hoteNom: String? = null) {
            val params = Bundle()
            params.putString(EXTRA_TAB, PROMOS_TAB)
            hoteId?.let { params.putString(EXTRA_HOTE_ID, hoteId) }
            hoteNom?.let { params.putString(EXTRA_HOTE_NOM, hoteNom) }
            NavigationHelper.slideStartActivity(context, HomeActivity::class.java, params)
        }

        /**
         * Requests a filtered offers list: performLateInitialization stores the category and tag,
         * together with the app issuer, in HoteSearchEngineMemory before selecting the offers tab.
         */
        fun openFilteredHotePromos(context: Context, category: String, tag: String) {
            val params = Bundle()
            params.putString(EXTRA_ORIGIN, EXTRA_DEEPLINK_FILTER_HOTES)
            params.putString(EXTRA_DEEPLINK_FILTER_HOTES_FILTER_CATEGORY, category)
            params.putString(EXTRA_DEEPLINK_FILTER_HOTES_FILTER_TAG, tag)
            NavigationHelper.slideStartActivity(context, HomeActivity::class.java, params)
        }

        /**
         * Leads to the offers tab being selected first, then the host sheet for hoteId opening in
         * its own activity on top.
         */
        fun openHoteById(context: Context, hoteId: String) {
            val params = Bundle()
            params.putString(EXTRA_ORIGIN, EXTRA_DEEPLINK_OPEN_HOTE)
            params.putString(EXTRA_DEEPLINK_OPEN_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(context, HomeActivity::class.java, params)
        }

        /**
         * Leads to the add-séjour screen for hoteId; anonymous accounts get an error dialog and
         * the offers tab instead.
         */
        fun openAddSejourTo(context: Context, hoteId: String) {
            val params = Bundle()
            params.putString(EXTRA_ORIGIN, EXTRA_DEEPLINK_ADD_SEJOUR_TO)
            params.putString(EXTRA_DEEPLINK_ADD_SEJOUR_TO_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(context, HomeActivity::class.java, params)
        }

        /**
         * Each argument is optional and is only put in the bundle when non-null; missing ones
         * become empty strings when performLateInitialization builds currentDeepLink.
         */
        fun openCreateAccount(context: Context, email: String? = null, lastname: String? = null, firstname: String? = null) {
            val params = Bundle()
            params.putString(EXTRA_ORIGIN, EXTRA_DEEPLINK_CREATE_ACCOUNT)
            email?.let { params.putString(EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_EMAIL, email) }
            lastname?.let { params.putString(EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_LASTNAME, lastname) }
            firstname?.let { params.putString(EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_FIRSTNAME, firstname) }
            NavigationHelper.slideStartActivity(context, HomeActivity::class.java, params)
        }
    }

    /**
     * Set in onCreate before initViewModel, so every observer and tab handler can use it.
     */
    private lateinit var binding: HomeActivityBinding
    /**
     * Pending create-account deep link; handleMonProfilClicked reads it on the first profile
     * selection and clears it whether or not the account is anonymous.
     */
    private var currentDeepLink: DeepLink? = null
    /**
     * Id of the first host of the first page, set only on the FirstPageHotesLoaded path; while it
     * is null the offers tab shows the host list instead of a single host sheet.
     */
    private var seulHoteId: String? = null

    val authHelper: AuthHelper by inject()
    /**
     * One instance kept for the activity's life, so openHotesFragment reuses it and the filter
     * launcher can reset its search; profile and messages fragments are recreated on each
     * selection.
     */
    private val hotesFragment: HotesFragment = HotesFragment()
    private var currentTab = PROMOS_TAB

    private val messageViewModel: MessagesViewModel by viewModel()

    private val sejoursViewModel: SejoursViewModel by viewModel()
    private val sejourViewModel: SejourViewModel by viewModel()

    private val hotesViewModel: HotesViewModel by viewModel()
    private val homeViewModel: HomeViewModel by viewModel()
    private val activiteParticipantsViewModel: ActiviteParticipantsViewModel by viewModel()

    /**
     * Shared by the map action, the filter action and the PROMOS_TAB deep link; on RESULT_OK the
     * reused hotesFragment resets its search and the filter icon is refreshed from
     * HoteSearchEngineMemory. Registering in a property initializer happens during construction,
     * before the activity starts, as the Activity Result API requires.
     */
    val filterPromoRequestForResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == AppCompatActivity.RESULT_OK) {
            hotesFragment.resetSearchHotes()
            updateFilterIcon()
        }
    }

    /**
     * On RESULT_OK the returned EXTRA_SEJOUR_ID is opened through openMonSejourFragment; a result
     * without extras or without that key does nothing.
     */
    val monSejourSelectedForResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == AppCompatActivity.RESULT_OK) {
            it?.data?.extras?.getString(EXTRA_SEJOUR_ID)?.let { sejourId -> openMonSejourFragment(sejourId) }
        }
    }


    /**
     * Only binds the layout and starts the startup chain; the navigation bar is built later, after
     * the sequence retrieveLegal, LegalLoaded, retrieveMoi, ProfileLoaded or
     * AnonymousAccountCreated, then handleProfileLoaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // Observers are registered before retrieveLegal starts the chain that every later startup
        // step waits on.
        initViewModel()
        homeViewModel.retrieveLegal()
    }

    /**
     * Runs once the profile is ready and reads the intent extras in priority order: EXTRA_ORIGIN
     * deep links first, then EXTRA_TAB, then the flag-based default. Each handled branch returns
     * right after choosing, so only one route applies. When the intent has no extras at all, only
     * the bar is built and no tab is selected here.
     */
    private fun performLateInitialization() {
        // The bar must exist before any clickOn* call, because those only set its selectedItemId
        // and rely on the listener registered in initBottomNavBar.
        initBottomNavBar()

        val param = intent.extras
        if (param != null) {

            val origin = param.getString(EXTRA_ORIGIN)
            if (origin != null) {
                // An origin that matches no branch falls through to the EXTRA_TAB check below.
                when (origin) {
                    // Choix de la tab par défaut depuis la notification
                    NOTIFICATION -> {
                        clickOnMessages()
                        return
                    }

                    // Choix de la tab par défaut depuis le deeplink pour créer un compte invité
                    EXTRA_DEEPLINK_CREATE_ACCOUNT -> {
                        // Each value defaults to an empty string, so the DeepLink params always
                        // hold all three keys.
                        val emailDeeplink =
                            intent.getStringExtra(EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_EMAIL) ?: ""
                        val lastnameDeepLink =
                            intent.getStringExtra(EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_LASTNAME) ?: ""
                        val firstnameDeepLink =
                            intent.getStringExtra(EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_FIRSTNAME) ?: ""

                        currentDeepLink = DeepLink(
                            EXTRA_DEEPLINK_CREATE_ACCOUNT,
                            mapOf(
                                EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_EMAIL to emailDeeplink,
                                EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_LASTNAME to lastnameDeepLink,
                                EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_FIRSTNAME to firstnameDeepLink
                            )
                        )

                        // Selecting the profile tab runs handleMonProfilClicked, which reads
                        // currentDeepLink, so the assignment above must come first.
                        clickOnProfil()
                        return
                    }

                    // Choix de la tab par défaut depuis le deeplink pour transmettre un filtre pour les hotes
                    EXTRA_DEEPLINK_FILTER_HOTES -> {
                        // The issuer from resources is stored with both filters; a missing
                        // category or tag becomes an empty string.
                        val issuer = getString(R.string.app_issuer)
                        val alacarteActivite = param.getString(EXTRA_DEEPLINK_FILTER_HOTES_FILTER_CATEGORY) ?: ""
                        val terrainActivite = param.getString(EXTRA_DEEPLINK_FILTER_HOTES_FILTER_TAG) ?: ""

                        HoteSearchEngineMemory.setFilter(issuer, alacarteActivite, terrainActivite)

                        clickOnMesOffres()
                        return
                    }

                    // Choix de la tab par défaut depuis le deeplink pour ouvrir la fiche d'un hote
                    EXTRA_DEEPLINK_OPEN_HOTE -> {
                        // The offers tab is selected first so it lies under the host sheet
                        // activity launched next; without a host id only the tab is shown.
                        clickOnMesOffres()

                        param.getString(EXTRA_DEEPLINK_OPEN_HOTE_ID)?.let {
                            FicheHoteActivity.slideStartFicheHoteActivity(context = this, it, false)
                        }
                        return
                    }

                    // Choix de la tab par défaut depuis le deeplink pour ouvrir un séjour pour un hote
                    EXTRA_DEEPLINK_ADD_SEJOUR_TO -> {
                        // Anonymous accounts see the error dialog and land on the offers tab;
                        // other accounts get the add screen without any tab being selected here.
                        if (PreferencesHelper.isAnonymousAccount()) {
                            val overlayToast = getString(R.string.sejour_to_erreur_anonyme_message)
                            NotificationHelper.displayNotificationAsDialog(
                                this,
                                overlayToast
                            )

                            clickOnMesOffres()
                            return
                        }

                        param.getString(EXTRA_DEEPLINK_ADD_SEJOUR_TO_HOTE_ID)?.let {
                            AddSejourToActivity.slideStartAddSejourToActivity(this, it)
                        }
                        return
                    }

                    // Choix de la tab par défaut depuis le deeplink pour ouvrir une url externe dans le navigateur
                    EXTRA_ORIGIN_DEEPLINK_OPEN_URL -> {
                        // Only the URL is opened; the bar is left without a selected tab.
                        intent?.extras?.getString(EXTRA_DEEPLINK_URL)?.let {
                            IntentHelper.openURL(this, it)
                        }
                        return
                    }
                }
            }


            // Choix de la tab par défaut
            param.getString(EXTRA_TAB)?.run {
                // Tab values not listed here leave the when and reach handleClickNavbar.
                when (this) {
                    PROFIL_TAB -> {
                        clickOnProfil()
                        return
                    }
                    SEJOURS_TAB -> {
                        clickOnMesSejours()
                        return
                    }

                    MESSAGES_TAB -> {
                        clickOnMessages()
                        return
                    }

                    PROMOS_TAB -> {
                        // The tab is selected first, then the host id and name are stored in the
                        // search memory used by the search screen opened below.
                        clickOnMesOffres()
                        // Choix de la tab par défaut depuis les mes hotes et promos d'un séjour
                        param.getString(EXTRA_HOTE_ID)?.let {
                            HoteSearchEngineMemory.hoteId = it
                        }
                        // Choix de la tab par défaut depuis les mes hotes et promos d'un séjour
                        param.getString(EXTRA_HOTE_NOM)?.let {
                            HoteSearchEngineMemory.hoteName = it
                        }

                        // The search screen is launched only when both hoteId and hoteNom are
                        // present; its RESULT_OK goes to filterPromoRequestForResultLauncher.
                        param.getString(EXTRA_HOTE_ID)?.let { hoteId ->
                            param.getString(EXTRA_HOTE_NOM)?.let { hoteNom ->
                                HoteSearchEngineActivity.slideStartHoteSearchEngineActivityForResult(
                                    this@HomeActivity,
                                    filterPromoRequestForResultLauncher
                                )
                            }
                        }
                        return
                    }
                }
            }

            // Reached when no origin branch and no tab branch returned, including when EXTRA_TAB
            // is absent.
            handleClickNavbar()
        }
    }



    /**
     * Default tab from resource flags: anonymous mode always shows offers; with the offers tab in
     * the bar, real accounts get séjours and anonymous ones offers; otherwise séjours. Example:
     * flagModeAnonyme false, flagNavbarHotesADecouvrir true and an anonymous account give the
     * offers tab.
     */
    private fun handleClickNavbar() {
        if (this.resources.getBoolean(R.bool.flagModeAnonyme)) {
            clickOnMesOffres()
        } else if (this.resources.getBoolean(R.bool.flagNavbarHotesADecouvrir)) {
            if (!PreferencesHelper.isAnonymousAccount()) {
                clickOnMesSejours()
            } else {
                clickOnMesOffres()
            }

        } else {
            clickOnMesSejours()
        }
    }

    /**
     * Shows an explanatory dialog before the system prompt, only while the stored requested flag
     * is false; the flag is saved before the dialog is built, so leaving without pressing OK still
     * counts as asked. Nothing happens when the permission is already granted.
     */
    private fun requestNotificationPermissions(activity: AppCompatActivity) {
        val permissionNotification = Manifest.permission.POST_NOTIFICATIONS

        val helper = PermissionHelper(activity, arrayOf(permissionNotification))
        if (PermissionHelper.hasPermission(context = activity, permissionNotification)) {
            // L'autorisation est déjà accordée, vous pouvez traiter l'action professionnelle ici
        } else if (!PreferencesHelper.getHasNotificationPermissionRequested()) {
            PreferencesHelper.saveHasNotificationPermissionRequested(true)
            // The dialog cannot be cancelled, so only OK closes it and launches the request
            // through PermissionHelper; it is not shown while the activity is finishing.
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(R.string.requestNotificationTitle)
                .setMessage(R.string.requestNotificationMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.general_ok) { _, _ -> helper.askPermissions(permissionNotification) }
                .apply { if (!activity.isFinishing) show() }
        }
    }

    /**
     * Same once-only flow as the notification request, with its own stored flag; either fine or
     * coarse location counts as granted. The OK button passes only the fine permission to
     * askPermissions.
     */
    private fun requestLocationPermissions(activity: AppCompatActivity) {
        val permissionFine = Manifest.permission.ACCESS_FINE_LOCATION
        val permissionCoarse = Manifest.permission.ACCESS_COARSE_LOCATION

        val helper = PermissionHelper(activity, arrayOf(permissionFine, permissionCoarse))
        if (PermissionHelper.hasPermission(context = activity, permissionFine) || PermissionHelper.hasPermission(context = activity, permissionCoarse)) {
            // L'autorisation est déjà accordée, vous pouvez traiter l'action professionnelle ici
        } else if (!PreferencesHelper.getHasGeolocPermissionRequested()) {
            PreferencesHelper.saveHasGeolocPermissionRequested(true)
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(R.string.requestGeolocTitle)
                .setMessage(R.string.requestGeolocMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.general_ok) { _, _ -> helper.askPermissions(permissionFine) }
                .apply { if (!activity.isFinishing) show() }
        }
    }

    /**
     * Each permission group is checked here and again inside its request method; when both are
     * missing, both dialogs can be built and shown.
     */
    private fun requestLocationNotificationPermissions(activity: AppCompatActivity) {
        val permissionFine = Manifest.permission.ACCESS_FINE_LOCATION
        val permissionCoarse = Manifest.permission.ACCESS_COARSE_LOCATION
        val permissionNotification = Manifest.permission.POST_NOTIFICATIONS

        if (!PermissionHelper.hasPermission(context = activity, permissionFine) && !PermissionHelper.hasPermission(context = activity, permissionCoarse)) {
            requestLocationPermissions(activity)
        }

        if (!PermissionHelper.hasPermission(context = activity, permissionNotification)) {
            requestNotificationPermissions(activity)
        }
    }

    /**
     * Registers every LiveData observer with this activity as lifecycle owner. Loading states show
     * the shared loader over homeContent, success and error states hide it, and HTTP and network
     * errors go to handleHttpError and handleNetworkError.
     */
    private fun initViewModel() {
        messageViewModel.messagesStates.observe(this) {
            when (it) {
                is MessagesViewModel.MessagesLoaded -> {
                    // Loaded messages only update the badge on the messages tab here.
                    updateLastMessageDateReceived(messages = it.messages)
                }
                is HttpErrorWhileLoading -> {
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    handleNetworkError()
                }
                else -> Unit
            }
        }

        sejoursViewModel.states.observe(this) {
            when (it) {
                is Loading -> showLoader(true, binding.homeContent, binding.loaderLayout)
                is SejoursViewModel.SejoursLoaded -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                    // A loaded list, possibly empty, decides the séjours screen in
                    // aiguillageHomeDynamique.
                    aiguillageHomeDynamique(it.sejours)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                    handleNetworkError()
                }
                else -> Unit
            }
        }

        sejourViewModel.sejourStates.observe(this) {
            when (it) {
                is Loading -> showLoader(true, binding.homeContent, binding.loaderLayout)
                is SejourViewModel.SejourLoaded -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                    // A stored séjour that still exists is shown directly, skipping the list-based
                    // choice.
                    handleMonSejourClickedWithSejourExistant(it.sejour)
                }
                is SejourViewModel.SejourIntrouvable -> {
                    // A stored séjour that no longer exists is forgotten and the full list is
                    // loaded instead, so the next SejoursLoaded decides the screen.
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                    PreferencesHelper.removeMonSejourMemory()
                    sejoursViewModel.mesSejours()
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                    handleNetworkError()
                }
                else -> Unit
            }
        }

        hotesViewModel.states.observe(this) {
            when (it) {
                is Loading -> {
                    showLoader(true, binding.homeContent, binding.loaderLayout)
                }
                is HotesViewModel.FirstPageHotesLoaded -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)

                    // Only the first host is kept; on this path performLateInitialization runs
                    // here instead of in handleProfileLoaded.
                    seulHoteId = it.hotes[0].hoteId
                    performLateInitialization()
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                    handleNetworkError()
                }
                else -> Unit
            }
        }

        homeViewModel.states.observe(this) {
            when (it) {
                is HomeViewModel.CheckVersionIsOK -> Unit
                is HomeViewModel.OldVersionError -> NavigationHelper.displayVersionPopup(this)
                is HomeViewModel.LegalLoaded -> {
                    // Loaded legal data is the cue to load the user; a loaded profile and a newly
                    // created anonymous account both continue startup the same way.
                    homeViewModel.retrieveMoi()
                }
                is HomeViewModel.ProfileLoaded, is HomeViewModel.AnonymousAccountCreated -> {
                    handleProfileLoaded()
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                    handleNetworkError()
                }
                else -> Unit
            }
        }

        // The loader follows the pre-reservation cancellation started in handleProfileLoaded and
        // is hidden when PreReservationCanceled arrives.
        activiteParticipantsViewModel.events.observe(this) {
            when (it) {
                is Pending -> showLoader(true, binding.homeContent, binding.loaderLayout)
                is ActiviteParticipantsViewModel.PreReservationCanceled -> {
                    showLoader(false, binding.homeContent, binding.loaderLayout)
                }
                else -> Unit
            }
        }
    }

    /**
     * Second half of startup: asks for permissions, shows the consent popin, then either fetches
     * the first host page or builds the navigation right away. For one issuer header value,
     * location is requested, plus notifications on API 33 and above where POST_NOTIFICATIONS is a
     * runtime permission; other issuers only get the notification request on API 33 and above.
     */
    private fun handleProfileLoaded() {
        if (CoolnCampApplication.appIssuerHeader() == "Yelloh") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestLocationNotificationPermissions(this)
            } else {
                requestLocationPermissions(this)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermissions(this)
        }

        CoolnCampApplication.consentManager().popinConsent(this)

        // With flagMonoCampingADecouvrir, performLateInitialization waits for the first host page
        // so seulHoteId is known before a tab is selected.
        if (resources.getBoolean(R.bool.flagMonoCampingADecouvrir)) {
            hotesViewModel.searchFirstPageHotes()
        } else {
            performLateInitialization()
        }

        // Vérification si une réservation n'a pas été validée
        PreferencesHelper.getPreReservationInfos()?.let {
            // The stored info is removed before the cancellation call, so the same pre-reservation
            // is not cancelled again on a later launch.
            PreferencesHelper.removePreReservationInfos()
            activiteParticipantsViewModel.annulerPreReserverPlacesActiviteSansErreur(it.sejourId, it.activiteId, it.preReservationId)
        }
    }

    /**
     * The badge is created on first use; number is written only when positive, so the default of 0
     * leaves any earlier number in place.
     */
    private fun showNewMessagesIcon(isPresent: Boolean, number: Int = 0) {
        val itemMessage = binding.bottomNav.menu.findItem(R.id.navigation_messages)
        itemMessage?.let {
            val badge = binding.bottomNav.getOrCreateBadge(it.itemId)
            badge.isVisible = isPresent
            if (number > 0) {
                badge.number = number
            }
        }
    }

    /**
     * Badge rule: no messages hides it, no stored last-view date shows it, otherwise it shows only
     * when the first message's date is after the stored one. Example: stored date 10:00 and first
     * message at 10:05 show the badge; a first message at 09:55 hides it.
     */
    private fun updateLastMessageDateReceived(messages: List<Message>?) {
        if (messages.isNullOrEmpty()) {
            showNewMessagesIcon(false)
        } else {
            val dateReference = PreferencesHelper.getLastViewMessageDate()
            if (dateReference == null) {
                showNewMessagesIcon(true)
            } else {
                if (messages[0].dateFormatted.isAfter(DateHelper.parseLocalDateTime(dateReference))) {
                    showNewMessagesIcon(true)
                } else {
                    showNewMessagesIcon(false)
                }
            }
        }
    }

    /**
     * Runs on every resume, also after startup: when the offers tab is not in the bar and the
     * account is anonymous, the profile tab is selected again.
     */
    override fun onResume() {
        super.onResume()

        if (!this.resources.getBoolean(R.bool.flagNavbarHotesADecouvrir)) {
            if (PreferencesHelper.isAnonymousAccount()) {
                clickOnProfil()
            }
        }
    }

    /**
     * Returning true for a handled id marks that item as selected; false for any other id leaves
     * the selection unchanged.
     */
    private fun initBottomNavBar() {
        binding.bottomNav.inflateMenu(R.menu.home_bottom_nav)
        binding.bottomNav.setItemTextAppearanceActive(R.style.text_navigation_active_labels)
        binding.bottomNav.setItemTextAppearanceInactive(R.style.text_navigation_inactive_labels)
        binding.bottomNav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_profil -> {
                    handleMonProfilClicked()
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_messages -> {
                    handleMesMessagesClicked()
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_mes_sejours -> {
                    handleMonSejourClicked()
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_mes_offres -> {
                    handleMesOffresClicked()
                    return@setOnNavigationItemSelectedListener true
                }
                else -> false
            }
        }

        // Anonymous mode hides the séjours item, the offers flag makes the bar visible, and
        // without either flag the offers item is hidden.
        if (resources.getBoolean(R.bool.flagModeAnonyme)) {
            binding.bottomNav.menu.findItem(R.id.navigation_mes_sejours).isVisible = false
        } else if (this.resources.getBoolean(R.bool.flagNavbarHotesADecouvrir)) {
            binding.bottomNav.visibility = View.VISIBLE
        } else {
            binding.bottomNav.menu.findItem(R.id.navigation_mes_offres).isVisible = false
        }
    }

    /**
     * Setting selectedItemId drives the listener from initBottomNavBar, so these four methods are
     * the code-side equivalent of a tap.
     */
    fun clickOnProfil() {
        binding.bottomNav.selectedItemId = R.id.navigation_profil
    }

    fun clickOnMessages() {
        binding.bottomNav.selectedItemId = R.id.navigation_messages
    }

    fun clickOnMesSejours() {
        binding.bottomNav.selectedItemId = R.id.navigation_mes_sejours
    }

    fun clickOnMesOffres() {
        binding.bottomNav.selectedItemId = R.id.navigation_mes_offres
    }

    /**
     * Every tab handler first asks for an API version check, whose OldVersionError state shows the
     * version popup through the homeViewModel observer.
     */
    private fun handleMonProfilClicked() {
        // Check the API version
        homeViewModel.checkApiVersions()

        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Profil", "Menu_Profil", null, null) // FIREBASE
        initAppBar(getString(R.string.action_menu_profil), false)

        openProfilFragment()

        // Pour un compte anonyme avec un lien de création de compte, rediriger directement
        currentDeepLink?.let {

            // Only an anonymous account is sent to account creation, with the stored email, last
            // name and first name, any of which may be empty.
            if (it.id == EXTRA_DEEPLINK_CREATE_ACCOUNT && PreferencesHelper.isAnonymousAccount()) {
                    val email = it.params[EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_EMAIL]
                    val nom = it.params[EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_LASTNAME]
                    val prenom = it.params[EXTRA_ORIGIN_DEEPLINK_CREATE_ACCOUNT_FIRSTNAME]

                        CreateAccountActivity.slideStartCreateAccountActivity(this,
                        email,
                        nom,
                        prenom
                    )
            }

            // The deep link is dropped after the first profile selection even when it was not
            // used, so later profile selections behave normally.
            currentDeepLink = null
        }
    }

    private fun handleMesMessagesClicked() {
        // Check the API version
        homeViewModel.checkApiVersions()

        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Messages", "Menu_Messages", null, null) // FIREBASE
        initAppBar(getString(R.string.messageslistcontroller_navbar_title), false)

        openMessagesFragment()
    }

    private fun handleMesOffresClicked() {
        // Check the API version
        homeViewModel.checkApiVersions()

        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Navigation", "Tab_A_decouvrir", null, null) // FIREBASE
        initAppBar(getString(R.string.homecontroller_button_promos_title), true)

        // In single-host mode with a known seulHoteId the tab opens that host's sheet and returns;
        // otherwise, or while the id is still null, the shared host list is shown.
        if (CoolnCampApplication.instance.applicationContext.resources.getBoolean(R.bool.flagMonoCampingADecouvrir)) {
            seulHoteId?.let {
                openFicheHoteFragment(it)
                return
            }
        }

        openHotesFragment()
    }

    /**
     * Anonymous accounts go to the login flow instead of a séjours screen. Others hide the app
     * bar, then load either the stored séjour (answered by SejourLoaded or SejourIntrouvable) or,
     * with no stored id, the whole list (answered by SejoursLoaded); the observers in
     * initViewModel open the screen.
     */
    private fun handleMonSejourClicked() {
        // Check the API version
        homeViewModel.checkApiVersions()

        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Navigation", "Tab_Sejours", null, null) // FIREBASE

        if (PreferencesHelper.isAnonymousAccount()) {
            CoolnCampApplication.goToAccueilLogin()
        } else {
            hideAppBar()

            val sejourId = PreferencesHelper.getMonSejourId()
            if (sejourId == null) {
            sejoursViewModel.mesSejours()
        } else {
            sejourViewModel.sejour(sejourId)
            }
        }
    }

    /**
     * Opens the séjour screen from an already loaded Sejour; unlike the open* methods it does not
     * save HOME_TAB_STATE or update the action items.
     */
    private fun handleMonSejourClickedWithSejourExistant(sejour: Sejour) {
        NavigationHelper.openFragment(
            this, R.id.home_content,
            MonSejourFragment.getMonSejourFragment(
                sejour = sejour
            )
        )
    }

    // ---
    // Choix de l'écran d'accueil de l'onglet séjours selon les séjours de l'utilisateur
    // ---
    private fun aiguillageHomeDynamique(sejours: List<SejourOverview>) {
        // An empty list shows the no-séjour screen; otherwise the séjours are split into recent
        // past, current and upcoming by SejourBusiness.
        if (sejours.isEmpty()) {
            openAucunSejourFragment()
        } else {
            // On récupère les différents séjours: passés, en cours et à venir
            // Par défaut toujours afficher le séjour en cours
            val passesProches = SejourBusiness.getSejoursPassesProches(sejours)
            val enCours = SejourBusiness.getSejoursEnCours(sejours)
            val aVenir = SejourBusiness.getProchainsSejours(sejours)

            // Current séjours always win over past and upcoming ones.
            if (enCours.isNotEmpty()) {
                openSejourParDistance(enCours)
            } else {
                // When only one of recent past and upcoming has entries, the nearest of that group
                // is used.
                if (passesProches.isNotEmpty() && aVenir.isEmpty()) {
                    openSejourParDistance(passesProches)
                } else if (aVenir.isNotEmpty() && passesProches.isEmpty()) {
                    openSejourParDistance(aVenir)
                } else if (passesProches.isNotEmpty() && aVenir.isNotEmpty()) {
                    // Si plusieurs propositions possibles, P1 prend le pas sur P2
                    val sejoursProches = getSejoursPlusProches(passesProches + aVenir)
                    // Both groups exist: the nearest by distanceEnJours are taken across them, and
                    // a single nearest séjour opens directly.
                    if (sejoursProches.size == 1) {
                        openMonSejourFragment(sejoursProches.first().id)
                    } else {
                        val aujourdhui = LocalDate.now()
                        // On a tie, séjours for which isAvantSejour is true beat those for which
                        // isSejourTermineProche is true. Example: one past séjour and one upcoming
                        // séjour both at distance 3 give p1 with the upcoming one, which opens.
                        val p1 = sejoursProches.filter { it.isAvantSejour(aujourdhui) }
                        val p2 = sejoursProches.filter { it.isSejourTermineProche(aujourdhui) }
                        when {
                            p1.isNotEmpty() -> openSejourParDistance(p1)
                            else -> openSejourParDistance(p2)
                        }
                    }
                } else {
                    // No current, recent past or upcoming séjour: the same fragment as the empty
                    // case, shown with showMesSejours true.
                    openPasseLointainFragment()
                }
            }
        }
    }

    /**
     * Opens the séjour directly when a single one is nearest, otherwise lets the user choose among
     * the tied ones.
     */
    private fun openSejourParDistance(sejours: List<SejourOverview>) {
        val sejoursProches = getSejoursPlusProches(sejours)
        if (sejoursProches.size == 1) {
            openMonSejourFragment(sejoursProches.first().id)
        } else {
            openChoixSejoursConcurrentsFragment(sejoursProches)
        }
    }

    /**
     * Groups by distanceEnJours, sorts the keys ascending and returns the group with the smallest
     * key. Example: distances 5, 2, 2 and 9 give keys sorted to 2, 5, 9, so the two séjours at
     * distance 2 are returned.
     */
    private fun getSejoursPlusProches(sejours: List<SejourOverview>) = sejours
        .groupBy { it.distanceEnJours }
        .let { it[it.keys.sorted()[0]]!! }

    // ----------------------------------------------
    // Home ActionBar
    // ----------------------------------------------
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // mMenu must be set before updateMenuBar and updateFilterIcon, which change nothing while
        // it is null.
        menuInflater.inflate(R.menu.home_action_bar, menu)
        mMenu = menu

        // Vérifie les messages pour le badge de l'onglet Messages
        messageViewModel.checkMesMessages()

        // On restaure le dernier onglet (Hotes & Promos par défaut) si la Navbar l'affiche
        if (resources.getBoolean(R.bool.flagNavbarHotesADecouvrir)) {
            // Action items follow the last saved tab, PROMOS_TAB when none is saved; without the
            // offers tab in the bar the profile state, which hides both items, is used.
            updateMenuBar(PropertiesStateHelper.restoreProperty(HOME_TAB_STATE, PROMOS_TAB))
        } else {
            updateMenuBar(PROFIL_TAB)
        }

        return true
    }

    /**
     * Both actions share the filter launcher, so RESULT_OK from the map or the search screen
     * resets the host list the same way; the result of super is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_map ->
                HotesMapActivity.slideStartHotesMapActivityForResult(this, filterPromoRequestForResultLauncher)

            R.id.action_filtre_liste ->
                HoteSearchEngineActivity.slideStartHoteSearchEngineActivityForResult(this, filterPromoRequestForResultLauncher)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Records the tab and toggles the filter and map actions; only PROMOS_TAB can show them, each
     * under its own flag, and every other tab hides both.
     */
    private fun updateMenuBar(tab: String) {
        currentTab = tab

        when (tab) {
            PROMOS_TAB -> {
                mMenu?.let {
                    val filtreVisible = resources.getBoolean(R.bool.flagFiltrerHotesADecouvrir)
                    it.findItem(R.id.action_filtre_liste)?.isVisible = filtreVisible

                    updateFilterIcon()

                    val mapVisible = resources.getBoolean(R.bool.flagMapHotesADecouvrir)
                    it.findItem(R.id.action_map)?.isVisible = mapVisible
                }
            }

            SEJOURS_TAB -> {
                mMenu?.let {
                    it.findItem(R.id.action_filtre_liste)?.isVisible = false
                    it.findItem(R.id.action_map)?.isVisible = false
                }
            }

            else -> {
                mMenu?.let {
                    it.findItem(R.id.action_filtre_liste)?.isVisible = false
                    it.findItem(R.id.action_map)?.isVisible = false
                }
            }
        }
    }

    /**
     * The filter icon uses the bullet variant whenever HoteSearchEngineMemory holds any filter,
     * and the plain one when all filters are empty.
     */
    private fun updateFilterIcon() {
        val searchFiltersEmpty = HoteSearchEngineMemory.isFiltersEmpty()
        if (searchFiltersEmpty) {
            mMenu?.findItem(R.id.action_filtre_liste)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_filter_white)
        } else {
            mMenu?.findItem(R.id.action_filtre_liste)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_filter_white_bullet)
        }
    }


    // ----------------------------------------------
    // Home Fragment
    // ----------------------------------------------
    fun openAucunSejourFragment() {
        // The literal equals SEJOURS_TAB, the value onCreateOptionsMenu later restores;
        // showMesSejours false sets this screen apart from openPasseLointainFragment, which shows
        // the same fragment with true.
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, "Sejour")
        updateMenuBar(SEJOURS_TAB)

        NavigationHelper.openFragment(
            this,
            R.id.home_content,
            AucunSejourFragment.getAucunSejourFragment(
                showMesSejours = false
            )
        )
    }

    /**
     * Shows the choice screen for the séjours tied at the smallest distance.
     */
    private fun openChoixSejoursConcurrentsFragment(sejours: List<SejourOverview>) {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, "Sejour")
        updateMenuBar(SEJOURS_TAB)

        NavigationHelper.openFragment(
            this, R.id.home_content,
            ChoixSejoursConcomittantsFragment.getChoixSejoursConcomittantsFragment(
                sejours = sejours
            )
        )
    }

    private fun openPasseLointainFragment() {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, "Sejour")
        updateMenuBar(SEJOURS_TAB)

        NavigationHelper.openFragment(
            this,
            R.id.home_content,
            AucunSejourFragment.getAucunSejourFragment(
                showMesSejours = true
            )
        )
    }

    /**
     * Stores the id as the current séjour, then selects the séjours tab so handleMonSejourClicked
     * runs again through the bar's listener; the fragment itself is opened by the sejourViewModel
     * observer.
     */
    fun openMonSejourFragment(sejourId: String) {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, "Sejour")
        updateMenuBar(SEJOURS_TAB)

        PreferencesHelper.saveMonSejourMemory(sejourId)
        clickOnMesSejours()
    }

    /**
     * Single-host view of the offers tab; the saved literal equals PROMOS_TAB so the action items
     * match the offers tab.
     */
    private fun openFicheHoteFragment(hoteId: String) {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, "Promo")
        updateMenuBar(PROMOS_TAB)

        val fragment = FicheHoteFragment.getFicheHoteFragment(
            hoteId = hoteId,
            showMenu = true
        )

        NavigationHelper.openFragment(
            this,
            R.id.home_content,
            fragment
        )
    }

    /**
     * Reuses the single hotesFragment instance instead of creating one, so its search state
     * carries over between selections.
     */
    private fun openHotesFragment() {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, "Promo")
        updateMenuBar(PROMOS_TAB)

        NavigationHelper.openFragment(
            this,
            R.id.home_content,
            hotesFragment
        )
    }

    /**
     * A new ProfilFragment is created on each selection, so no profile screen state carries over.
     */
    private fun openProfilFragment() {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, "Profil")
        updateMenuBar(PROFIL_TAB)

        NavigationHelper.openFragment(
            this,
            R.id.home_content,
            ProfilFragment()
        )
    }

    /**
     * A new MessagesFragment is created on each selection, like the profile screen.
     */
    private fun openMessagesFragment() {
        PropertiesStateHelper.saveProperty(HOME_TAB_STATE, "Messages")
        updateMenuBar(MESSAGES_TAB)

        NavigationHelper.openFragment(
            this,
            R.id.home_content,
            MessagesFragment()
        )
    }
}
