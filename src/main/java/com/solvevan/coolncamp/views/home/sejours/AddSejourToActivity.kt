/*
 * Lets the user attach a stay at one host to their account: it reads a host id from the launch
 * intent, loads and shows that host, gets a date range from a separate picker screen, and submits
 * the stay with an optional file number. Control runs from onCreate to initUI and then
 * initViewModel, whose observers react to host loading states and to stay submission events. The
 * chosen dates are shared state: only the picker result handler writes them, and the picker launch
 * and the submit step read them. A loader is shown before each request, and the success, not-found
 * and network error handlers hide it again.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.databinding.HomeMessejoursAddSejourToActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineWhenFilterActivity
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddSejourToActivity : AbstractCoolnCampActivity() {

    companion object {

        /**
         * Bundle key written by slideStartAddSejourToActivity and read back under the same name in
         * onCreate.
         */
        const val EXTRA_HOTE_ID = "hoteId"
        /**
         * Puts the host id into a bundle and opens this screen through NavigationHelper's slide
         * transition.
         */
        fun slideStartAddSejourToActivity(context: Context, hoteId: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)

            NavigationHelper.slideStartActivity(
                context,
                AddSejourToActivity::class.java,
                bundle
            )
        }
    }

    private val sejoursViewModel: SejoursViewModel by viewModel()
    private val hoteViewModel: HoteViewModel by viewModel()

    private lateinit var binding: HomeMessejoursAddSejourToActivityBinding
    /**
     * Stays null until onCreate reads the extra; attemptAddSejourTo later dereferences it with !!.
     */
    private var hoteId: String? = null
    /**
     * Start and end of the chosen range; both are cleared on every accepted picker return and then
     * set only from extras that are present.
     */
    private var dateDebut: LocalDate? = null
    private var dateFin: LocalDate? = null

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val whenRequestLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleWhenResquestReturn(result)
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the extras or the id are missing the user is sent home, and neither initUI nor
        // initViewModel runs.
        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)

            if (hoteId != null) {
                // initUI must come first because initViewModel calls showLoader, which reads
                // binding.
                initUI()
                initViewModel(hoteId!!)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initViewModel(hoteId: String) {
        // The observer is attached before the fetch is triggered so the result reaches it;
        // HoteLoaded fills the screen, loading errors go to the shared handlers, and any other
        // state is ignored.
        hoteViewModel.hoteStates.observe(this) { state ->
            when (state) {
                is HoteViewModel.HoteLoaded -> {
                    displayUI(state.hote)
                    showLoader(
                        false,
                        binding.homeMessejoursAddSejourToLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                }
                is HttpErrorWhileLoading -> {
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    handleNetworkError()
                }
                else -> {}
            }
        }
        showLoader(
            true,
            binding.homeMessejoursAddSejourToLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        // Starts the host fetch; its outcome arrives through the hoteStates observer above.
        hoteViewModel.hote(hoteId)

        // Outcomes of ajouterSejourTO: success returns home on the Sejour tab, an unknown stay
        // shows a dialog, and errors go to the shared handlers.
        sejoursViewModel.events.observe(this) { event ->
            when (event) {
                is SejoursViewModel.AddSuccess -> {
                    handleSejourAddSuccess()
                }
                is SejoursViewModel.SejourNotFound -> {
                    handleSejourNotFound()
                }
                is HttpErrorWhilePending -> {
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    handleNetworkError()
                }
            }
        }
    }

    private fun initUI() {
        binding = HomeMessejoursAddSejourToActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(
            appBarTitle = resources.getString(R.string.sejour_to_titre)
        )

        // The enabled callback replaces the default back behaviour, so back always opens home on
        // the Promo tab.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedCallback()
                }
            }
        )
    }

    /**
     * Runs on every HoteLoaded state, and each run reassigns the click and focus listeners.
     */
    private fun displayUI(hote: Hote) {
        //Image hote
        hote.media.images.orEmpty().firstOrNull()?.let { image ->
            ImageLoaderHelper.load(
                this,
                binding.homeMessejoursAddSejourToHoteImage,
                image
            )
        }

        //Hote
        binding.homeMessejoursAddSejourToHoteIdentiteLayout.displayInfos(hote)

        //Dates Field
        binding.homeMessejoursAddSejourToDatesTextinput.apply {
            // The field is filled by the picker rather than by typing, so gaining focus closes the
            // keyboard.
            onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) view.closeSoftwareKeyboard()
                }
            setOnClickListener {
                // Passes the current range so the picker can open on it; a null date is passed
                // through unchanged.
                HoteSearchEngineWhenFilterActivity.slideStartHoteSearchEngineWhenFilterActivityForResult(
                    this@AddSejourToActivity,
                    whenRequestLauncher,
                    dateDebut,
                    dateFin,
                    "Unrestricted"
                )
            }
        }

        //Bouton envoyer
        binding.homeMessejoursAddSejourToSendButton.setOnClickListener {
            attemptAddSejourTo()
        }
    }

    private fun handleWhenResquestReturn(result: ActivityResult) {
        // A cancelled picker leaves the previous dates and text untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            // Clearing first means a return that lacks either date leaves the field empty, and the
            // required-field check then blocks submission.
            with(binding.homeMessejoursAddSejourToDatesTextinput) { setText("") }
            dateDebut = null
            dateFin = null
            result.data?.extras?.let {
                it.getString("dateDebut")?.let {
                    dateDebut = DateHelper.parseLocalDate(it)
                }
                it.getString("dateFin")?.let {
                    dateFin = DateHelper.parseLocalDate(it)
                }
                // Text is shown only for a complete range; for example, a dateDebut with no
                // dateFin leaves the field blank.
                if (dateDebut != null && dateFin != null) {
                    binding.homeMessejoursAddSejourToDatesTextinput.setText(
                        SejourBusiness.formatDates(dateDebut!!, dateFin!!)
                    )
                }
            }
        }
    }

    /**
     * Only the dates are required; the file number may be left empty.
     */
    private fun attemptAddSejourTo() {
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "AddResa",
            "Btn_Ajouter",
            null,
            null
        )
        // Reset errors.
        binding.homeMessejoursAddSejourToNumDossierTextinputLayout.error = null
        binding.homeMessejoursAddSejourToDatesTextinputLayout.error = null

        // Store values at the time of the attempt.
        val numDossier = binding.homeMessejoursAddSejourToNumDossierTextinput.text.toString()
        var cancel = false
        var focusView: View? = null

        // Validation checks the displayed text rather than the date fields; the text is set only
        // when both dates have been parsed.
        if (TextUtils.isEmpty(binding.homeMessejoursAddSejourToDatesTextinput.text.toString())) {
            binding.homeMessejoursAddSejourToDatesTextinputLayout.error =
                getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAddSejourToDatesTextinputLayout
            cancel = true
        }

        // With one check, focusView is always the dates layout when cancel is true.
        if (cancel) {
            // There was an error; focus the first form field with an error.
            focusView?.requestFocus()
        } else {
            showLoader(
                true,
                binding.homeMessejoursAddSejourToLayout,
                binding.includeLoaderLayout.loaderLayout
            )
            //Fermer clavier
            binding.homeMessejoursAddSejourToNumDossierTextinput.closeSoftwareKeyboard()

            // The request is sent only when both dates are non-null.
            dateDebut?.let { dateDebut ->
                dateFin?.let { dateFin ->
                    val adaptedNumDossier = if (numDossier.isNotEmpty()) numDossier else null
                    FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        "SejourTO",
                        "Btn_valider",
                        null,
                        null
                    )
                    // Dates are sent through DateHelper.formatDateIso; the result comes back
                    // through the events observer.
                    sejoursViewModel.ajouterSejourTO(
                        this.hoteId!!,
                        adaptedNumDossier,
                        DateHelper.formatDateIso(dateDebut),
                        DateHelper.formatDateIso(dateFin)
                    )
                }
            }
        }
    }

    /**
     * Hides the loader before delegating to the base handler, then logs the connection problem
     * under the AddResa category.
     */
    override fun handleNetworkError() {
        showLoader(
            false,
            binding.homeMessejoursAddSejourToLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        super.handleNetworkError()
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "AddResa",
            "Connection problem",
            null,
            null
        )
    }

    /**
     * Same order as the network handler: hide the loader, delegate, then log the unavailable
     * service.
     */
    override fun handleServerError() {
        showLoader(
            false,
            binding.homeMessejoursAddSejourToLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        super.handleServerError()
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "AddResa",
            "Service temporarily unavailable",
            null,
            null
        )
    }

    /**
     * Back leaves this screen for home on the Promo tab, not the screen that opened it.
     */
    private fun onBackPressedCallback() {
        HomeActivity.slideStartHomeActivityWithOption(
            this,
            tab = "Promo"
        )
    }

    /**
     * After a successful add, home opens on the Sejour tab.
     */
    private fun handleSejourAddSuccess() {
        showLoader(
            false,
            binding.homeMessejoursAddSejourToLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        HomeActivity.slideStartHomeActivityWithOption(
            this,
            tab = "Sejour"
        )
    }

    /**
     * The user stays on this screen with the form intact, so dates or file number can be changed
     * and submitted again.
     */
    private fun handleSejourNotFound() {
        showLoader(
            false,
            binding.homeMessejoursAddSejourToLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        // The message comes from string resources and is shown as a dialog, not inline on a field.
        val errorMessage: String = getString(R.string.sejour_to_erreur_introuvable_message)
        NotificationHelper.displayNotificationAsDialog(
            this,
            errorMessage
        )
    }
}
