/*
 * Lets the user choose an arrival time slot for one stay and send it. onCreate needs a stay id
 * from the launching extras, and without one it leaves for the home screen. Loading is chained:
 * once the stay arrives, its host id and already-declared start are kept, and only then is the
 * slot list requested. That list fills the screen and wires the send button. The current pick
 * lives in fields shared through HeureArriveeAdapter's companion, which this screen seeds and
 * reads back. A successful declaration shows a dialog that returns RESULT_OK and closes the
 * screen.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SejourDetailReservationHeureArriveeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HeureArriveeActivity : AbstractCoolnCampActivity() {





    /**
     * Both view models come from Koin. The stay model supplies host and declared time, and the
     * other loads the slot list and posts declaration events.
     */
    private val sejourViewModel: SejourViewModel by viewModel()
    private val heureArriveeViewModel: HeureArriveeViewModel by viewModel()

    /**
     * Set once from the extras in onCreate, and non-null on every path that reaches initViewModel.
     */
    private var sejourId: String? = null
    /**
     * Null until the stay loads. It is only used as a parameter of the send-button analytics
     * event.
     */
    private var hoteId: String? = null
    /**
     * Start of the arrival time already declared for this stay, or null when none. It seeds the
     * preselection and lets an unchanged choice skip the network call.
     */
    private var etaDebut: String? = null

    private lateinit var binding: SejourDetailReservationHeureArriveeActivityBinding

    companion object {
        val TAG: String = HeureArriveeActivity::class.java.simpleName
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * Packs the id under EXTRA_SEJOUR_ID, which onCreate requires. The context is cast to
         * Activity, so any other kind of Context throws ClassCastException.
         */
        fun slideStartHeureArriveeActivity(context: Context, sejourId: String) {
            val bundle = Bundle().apply { putString(EXTRA_SEJOUR_ID, sejourId) }
            NavigationHelper.slideStartActivity(context as Activity, HeureArriveeActivity::class.java, bundle)
        }

        /**
         * Same bundle as above, but through a result launcher, which gets RESULT_OK once a time
         * has been confirmed.
         */
        fun slideStartHeureArriveeActivityForResult(context: Context, sejourId: String,
                                                    launcher: ActivityResultLauncher<Intent>) {
            val bundle = Bundle().apply { putString(EXTRA_SEJOUR_ID, sejourId) }
            NavigationHelper.slideStartActivityForResult(context as Activity, HeureArriveeActivity::class.java, launcher, bundle)
        }
    }


    //--------------------------------
    //  LIFECYCLE
    //--------------------------------


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both the extras and the id must be present. Otherwise the layout is never inflated and
        // the user is sent home.
        if (intent.extras != null && intent.extras!!.getString(EXTRA_SEJOUR_ID) != null) {
            sejourId = intent.extras!!.getString(EXTRA_SEJOUR_ID)
            // The UI is built before the observers are registered, because their callbacks read
            // binding.
            initUI()
            initViewModel(sejourId!!)
        } else {
            CoolnCampApplication.goToHome()
        }
    }


    //--------------------------------
    //  CONFIGURATION
    //--------------------------------


    private fun initUI() {
        binding = SejourDetailReservationHeureArriveeActivityBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        initAppBar(resources.getString(R.string.horairearriveecontroller_navbar_title))
        initRecycler()
    }

    private fun initViewModel(sejourId: String) {
        // Sejour State
        sejourViewModel.sejourStates.observe(this, { state ->
            if (state is SejourViewModel.SejourLoaded) {
                hoteId = state.sejour.hote.id
                etaDebut = state.sejour.eta?.debut
                // The slot list is requested only after the stay has loaded, so etaDebut is
                // already known when displayListHeureArrivee seeds the selection.
                heureArriveeViewModel.getListHeureArrivee(sejourId)
            } else if (state is HttpErrorWhileLoading) { handleHttpError(state.code) }
              else if (state is NetworkErrorWhileLoading) { handleNetworkError() }
        })
        // Runs after the observer is attached, so the SejourLoaded result is delivered to it.
        sejourViewModel.sejour(sejourId)

        // Heure Arrivee State
        heureArriveeViewModel.states.observe(this, { state ->
            if (state is HeureArriveeViewModel.EtaLoaded) { displayListHeureArrivee(state.payload) }
            else if (state is HttpErrorWhileLoading) { handleHttpError(state.code) }
            else if (state is NetworkErrorWhileLoading) { handleNetworkError() }
        })

        // Heure Arrivee Event
        heureArriveeViewModel.events.observe(this, { event ->
            if (event is HeureArriveeViewModel.DeclarerEtaSuccess) { handleHeureArriveeDeclared() }
            else if (event is HttpErrorWhilePending) { handleHttpError(event.code) }
            else if (event is NetworkErrorWhilePending) { handleNetworkError() }
        })
    }

    private fun initRecycler() {
        binding.sejourDetailReservationHeureArriveeRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailReservationHeureArriveeRecyclerview.itemAnimator = DefaultItemAnimator()
    }


    //--------------------------------
    //  ERROR
    //--------------------------------


    override fun handleNetworkError() {
        // The message is anchored to the screen's content view, which exists because initUI has
        // already run.
        NotificationHelper.displayNotification(ctx = this,
            binding.sejourDetailReservationHeureArriveeContent,
            R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(ctx = this,
            binding.sejourDetailReservationHeureArriveeContent,
            R.string.general_erreur_reseau)
    }


    //--------------------------------
    //  SUCCESS
    //--------------------------------


    private fun handleHeureArriveeDeclared() {
        // The message embeds HeureArriveeAdapter.selectedLabel, which may be null if the picked
        // entry has no label. Only the positive button sets RESULT_OK and goes back; dismissing
        // the dialog keeps the user on this screen.
        val alertDialog = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(getString(R.string.activite_felicitation_view_titre))
            .setMessage(getString(R.string.horairearriveecontroller_message_horairevalide, HeureArriveeAdapter.selectedLabel))
            .setCancelable(true)
            .setPositiveButton(R.string.general_onboarding_anonymous_login_ok) { _, _ ->
                setResult(RESULT_OK, Intent())
                onBackPressedDispatcher.onBackPressed()
            }

        // Showing a dialog on an activity that is finishing could fail with a window error, so it
        // is skipped there.
        if (!isFinishing)  alertDialog.show()
    }


    // DISPLAY
    private fun displayListHeureArrivee(payload: CoolnCampService.EtaPayload) {
        // Each time a list arrives, a new listener replaces the previous one, so only the latest
        // payload's state is used.
        binding.sejourDetailReservationHeureArriveeEnvoyerButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "HourArr",
                "Btn_Envoyer",
                hoteId,
                true)
            // Reads the selection the adapter shares through its companion. It is null when
            // nothing is chosen and the stay had no declared time.
            val selectedHeureArrivee = HeureArriveeAdapter.selected

            // When the chosen slot equals the time already declared, no request is sent and the
            // confirmation dialog is shown at once; no selection at all gets the warning below.
            if (selectedHeureArrivee != null && etaDebut == selectedHeureArrivee) handleHeureArriveeDeclared()
            else if (selectedHeureArrivee != null) { if (sejourId != null) heureArriveeViewModel.declareEtaHeureArrivee(sejourId!!, selectedHeureArrivee) }
            else NotificationHelper.displayNotificationAsDialog(this,
                getString(R.string.activitiesdetailscontroller_notificationsalert_title),
                getString(R.string.horairearriveecontroller_message_horairemanquant)
            )
        }

        // The description text comes from the server payload.
        binding.sejourDetailReservationHeureArriveeDescription.text = payload.description

        // Seeds the adapter's shared selection with this stay's declared arrival time and its label
        // (none when not declared) before the adapter is built, so that entry shows as chosen when
        // the list first appears and no pick made on another stay carries over.
        HeureArriveeAdapter.selected = etaDebut
        // With no matching entry, or when etaDebut is null, the label becomes null.
        HeureArriveeAdapter.selectedLabel = payload.eta.firstOrNull { it.debut == etaDebut }?.label

        // A new adapter is built on every load, after the shared selection has been seeded.
        binding.sejourDetailReservationHeureArriveeRecyclerview.adapter = HeureArriveeAdapter(this, payload.eta)
    }

}
