/*
 * Shows and records the move-in inventory (état des lieux) for one stay. The host and stay ids are
 * read from the launch extras. Two observers are registered on the view model: its states drive
 * loading the record, and its events drive sending a declaration. Each loaded record is rendered
 * into exactly one of four panels, each of which sets all four panel layouts so that only one
 * stays visible. From the undeclared panel the user either confirms there is no problem, which
 * sends an all-false payload, or opens the problem activity. After a successful send, the record
 * is reloaded and the server's reply is shown in a dialog.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.EtatDesLieux
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.databinding.SejourDetailReservationEtatDesLieuxHomeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen that shows the inventory for one stay. Its lifecycle order is: inflate the binding,
 * validate the extras, register the observers, then request the record.
 */
class EtatDesLieuxActivity : AbstractCoolnCampActivity() {
    /**
     * Assigned at the start of onCreate, before any observer or listener can use it; reading it
     * earlier would throw an UninitializedPropertyAccessException.
     */
    private lateinit var binding : SejourDetailReservationEtatDesLieuxHomeActivityBinding

    /**
     * Set only when both extras are present. Later code checks them for null before use, so a
     * click or reload does nothing if they are missing.
     */
    private var hoteId: String? = null
    private var sejourId: String? = null

    /**
     * Lazy Koin delegate: the view model is created on first access, which happens in
     * initViewModel.
     */
    private val viewModel by viewModel<EtatDesLieuxViewModel>()

    companion object {

        val TAG = EtatDesLieuxActivity::class.java.simpleName
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"

        // Builds the bundle under the same keys that onCreate reads back, then delegates the slide
        // transition to NavigationHelper. clearTop is passed through unchanged and defaults to
        // false.
        fun slideStartEtatDesLieuxActivity(
            context: Context,
            hoteId: String,
            sejourId: String,
            clearTop: Boolean = false
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivity(
                context,
                EtatDesLieuxActivity::class.java,
                bundle,
                clearTop = clearTop
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SejourDetailReservationEtatDesLieuxHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras, or a missing id, both send the user home; in that case no observer is
        // registered and nothing is loaded.
        if (intent.extras != null) {
            val hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            val sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)

            // Both ids are required because the load and send need the stay id, while the problem
            // screen and the analytics event also use the host id.
            if (hoteId != null && sejourId != null) {
                initAppBar(resources.getString(R.string.inventorycontroller_navbar_title))

                this.hoteId = hoteId
                this.sejourId = sejourId

                initViewModel(sejourId)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * Registers the observers with this activity as lifecycle owner, then requests the record.
     * States cover the initial load; events cover the later send.
     */
    private fun initViewModel(sejourId: String) {
        // Every branch toggles the loader before acting. Any state type not listed here matches no
        // branch and leaves the screen unchanged.
        viewModel.states.observe(this) { state ->
            when (state) {
                is Loading -> {
                     showLoader(true, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is EtatDesLieuxViewModel.EtatDesLieuxLoaded -> {
                    showLoader(false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)

                    displayEtatDesLieux(state.etatDesLieux)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)

                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)

                    handleNetworkError()
                }
            }
        }

        // Mirrors the state observer for the send flow. A Sent event carries the server's text
        // reply, which is passed on to handleEtatDesLieuxDeclare.
        viewModel.events.observe(this) { event ->
            when (event) {
                is Pending -> {
                    showLoader(true, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is EtatDesLieuxViewModel.EtatDesLieuxSent -> {
                    showLoader(false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)

                    handleEtatDesLieuxDeclare(event.response)
                }
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)

                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)

                    handleNetworkError()
                }
            }
        }

        // The first load. It is issued only after both observers exist, so the resulting states
        // reach this screen.
        viewModel.etatDesLieux(sejourId)
    }

    /**
     * The checks run in order and the first match wins. So if a record both passes the deadline
     * check and counts as declared, the deadline panel is shown. Anything matching none of the
     * three falls through to the undeclared choice panel.
     */
    private fun displayEtatDesLieux(etatDesLieux: EtatDesLieux) {
        if (EtatDesLieuxHelper.isEtatDesLieuxDepasse(etatDesLieux)) {
            displayEtatDesLieuxDateDepassee(etatDesLieux)
        } else if (EtatDesLieuxHelper.isEtatDesLieuxDeclareOK(etatDesLieux)) {
            displayEtatDesLieuxDeclareOK(etatDesLieux)
        } else if (EtatDesLieuxHelper.isEtatDesLieuxDeclareKO(etatDesLieux)) {
            displayEtatDesLieuxDeclareKO(etatDesLieux)
        } else {
            displayEtatDesLieuxNonDeclare(etatDesLieux)
        }
    }

    /**
     * Deadline-passed panel: only recapDelaiDepasseLayout stays visible, showing the HTML
     * description and the record's message.
     */
    private fun displayEtatDesLieuxDateDepassee(etatDesLieux: EtatDesLieux) {
        //etatDesLieuxChoixLayout
        binding.etatDesLieuxChoixLayout.visibility = View.GONE
        //recapAucunPbLayout
        binding.recapAucunPbLayout.visibility = View.GONE
        //recapDelaiDepasseLayout
        binding.recapDelaiDepasseLayout.visibility = View.VISIBLE
        //recapEtatDesLieuxLayout
        binding.recapEtatDesLieuxLayout.visibility = View.GONE

        // loadData is told the payload is base64, so the description goes through encodeHtmlData
        // first. A null description becomes an empty page rather than an error. The empty lambda
        // passed to the web view helper does nothing.
        WebViewHelper.createWebViewWithExternalUrlLoading(binding.recapDelaiDepasseWebview, baseContext, {})
            .loadData(WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""), "text/html", "base64")

        binding.recapDelaiDepasseMessage.text = etatDesLieux.message
    }

    /**
     * Declared-without-problem panel: shows the description and a sent-on line.
     */
    private fun displayEtatDesLieuxDeclareOK(etatDesLieux: EtatDesLieux) {
        //etatDesLieuxChoixLayout
        binding.etatDesLieuxChoixLayout.visibility = View.GONE
        //recapAucunPbLayout
        binding.recapAucunPbLayout.visibility = View.VISIBLE
        //recapDelaiDepasseLayout
        binding.recapDelaiDepasseLayout.visibility = View.GONE
        //recapEtatDesLieuxLayout
        binding.recapEtatDesLieuxLayout.visibility = View.GONE

        WebViewHelper.createWebViewWithExternalUrlLoading(binding.recapAucunPbWebview, baseContext, {})
            .loadData(WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""), "text/html", "base64")

        // The sent-on line is the localized prefix, a single space, then the date and time as
        // formatted by EtatDesLieuxHelper for this context.
        binding.recapAucunPbEnvoyeLe.text = resources.getString(R.string.inventorycontroller_date_part1) + " " + EtatDesLieuxHelper.formatDateTime(this, etatDesLieux)
    }

    /**
     * Declared-with-problem panel. It fills the absence text, description and sent-on date, then
     * renders the incident and cleanliness sections independently. Each section has a "nothing
     * declared" fallback.
     */
    private fun displayEtatDesLieuxDeclareKO(etatDesLieux: EtatDesLieux) {
        //etatDesLieuxChoixLayout
        binding.etatDesLieuxChoixLayout.visibility = View.GONE
        //recapAucunPbLayout
        binding.recapAucunPbLayout.visibility = View.GONE
        //recapDelaiDepasseLayout
        binding.recapDelaiDepasseLayout.visibility = View.GONE
        //recapEtatDesLieuxLayout
        binding.recapEtatDesLieuxLayout.visibility = View.VISIBLE
        // absence
        binding.absenceTextview.text = if (etatDesLieux.absence) getString(R.string.autorisationAbsenceOk)  else getString(R.string.autorisationAbsenceKo)

        // Same base64 HTML loading as the other panels, into this panel's own web view.
        WebViewHelper.createWebViewWithExternalUrlLoading(binding.recapEtatDesLieuxWebview, baseContext, {})
            .loadData(WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""), "text/html", "base64")

        binding.recapEtatDesLieuxEnvoyeLe.text = resources.getString(R.string.inventorycontroller_date_part1) + " " + EtatDesLieuxHelper.formatDateTime(this, etatDesLieux)

        // Both sections are read once into locals, so the null checks below smart-cast them.
        val incident = etatDesLieux.incident
        val proprete = etatDesLieux.proprete

        // The incident detail appears only when the incident exists, its etat is true and its
        // message is non-empty. For example, etat true with message "" still shows the "no
        // incident declared" text.
        if (incident != null && incident.etat && !incident.message.isNullOrEmpty()) {

            binding.recapEtatDesLieuxAucunIncidentDeclare.visibility = View.GONE
            binding.recapEtatDesLieuxIncidentDeclareLayout.visibility = View.VISIBLE

            // messageContent
            binding.recapEtatDesLieuxIncidentDeclareMessage.text = incident.message

            // images
            val images = incident.images ?: emptyList()

            // At most two thumbnails are shown. With three URLs, indexes 0 and 1 appear and the
            // third is never displayed. An empty or null list hides the whole photo row.
            if (images.isEmpty()) {
                binding.recapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.GONE
            } else {
                binding.recapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.VISIBLE

                // firstImage
                binding.recapEtatDesLieuxIncidentDeclareImage1.visibility = View.VISIBLE
                // The non-null assertion holds here: images is non-empty only when incident.images
                // was non-null.
                ImageLoaderHelper.load(this, binding.recapEtatDesLieuxIncidentDeclareImage1, incident.images!![0])

                // Tapping a thumbnail opens a read-only preview of that same URL.
                binding.recapEtatDesLieuxIncidentDeclareImage1.setOnClickListener {
                    handlePhotoClickListener(this, incident.images!![0])
                }

                // secondImage
                if (incident.images!!.size > 1) {
                    binding.recapEtatDesLieuxIncidentDeclareImage2.visibility = View.VISIBLE
                    ImageLoaderHelper.load(this, binding.recapEtatDesLieuxIncidentDeclareImage2, incident.images!![1])

                    binding.recapEtatDesLieuxIncidentDeclareImage2.setOnClickListener {
                        handlePhotoClickListener(this, incident.images!![1])
                    }
                } else {
                    binding.recapEtatDesLieuxIncidentDeclareImage2.visibility = View.GONE
                }
            }
        } else {
            binding.recapEtatDesLieuxAucunIncidentDeclare.visibility = View.VISIBLE
            binding.recapEtatDesLieuxIncidentDeclareLayout.visibility = View.GONE
        }

        // Same rule as for incidents: the cleanliness detail appears only when proprete exists,
        // its etat is true and its message is non-empty.
        if (proprete != null && proprete.etat && !proprete.message.isNullOrEmpty()) {

            binding.recapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.GONE
            binding.recapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.VISIBLE

            // messageContent
            binding.recapEtatDesLieuxPbPropreteDeclareMessage.text = proprete.message

            // images
            val images = proprete.images ?: emptyList()

            // The photo handling matches the incident section: up to two thumbnails, and the row
            // is hidden when the list is empty or null.
            if (images.isEmpty()) {
                binding.recapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.GONE
            } else {
                binding.recapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.VISIBLE

                // firstImage
                binding.recapEtatDesLieuxPbPropreteDeclareImage1.visibility = View.VISIBLE
                // The assertion is safe for the same reason as for incidents: the list was
                // non-empty.
                ImageLoaderHelper.load(this, binding.recapEtatDesLieuxPbPropreteDeclareImage1, proprete.images!![0])

                binding.recapEtatDesLieuxPbPropreteDeclareImage1.setOnClickListener {
                    // Opens the preview for the first cleanliness photo.
                    handlePhotoClickListener(this, proprete.images!![0])
                }

                // secondImage
                if (proprete.images!!.size > 1) {
                    binding.recapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.VISIBLE
                    ImageLoaderHelper.load(this, binding.recapEtatDesLieuxPbPropreteDeclareImage2, proprete.images!![1])

                    binding.recapEtatDesLieuxPbPropreteDeclareImage2.setOnClickListener {
                        // Opens the preview for the second cleanliness photo.
                        handlePhotoClickListener(this, proprete.images!![1])
                    }
                } else {
                    binding.recapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.GONE
                }
            }
        } else {
            binding.recapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.VISIBLE
            binding.recapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.GONE
        }
    }

    /**
     * Writes the URL and a "false" delete flag through PropertiesStateHelper before starting the
     * preview. The values are stored first and then the preview activity is launched.
     */
    private fun handlePhotoClickListener(context: Context, url: String) {
        // on affiche une photo
        PropertiesStateHelper.saveProperty("PhotoPreview", url)
        PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "false")

        // on affiche l'activité de preview
        PreviewPhotoActivity.slideStartPreviewPhotoActivity(context)
    }

    /**
     * Undeclared panel: shows the description plus the radio choice. Each radio click recomputes
     * which action button appears.
     */
    private fun displayEtatDesLieuxNonDeclare(etatDesLieux: EtatDesLieux) {
        //etatDesLieuxChoixLayout
        binding.etatDesLieuxChoixLayout.visibility = View.VISIBLE
        //recapAucunPbLayout
        binding.recapAucunPbLayout.visibility = View.GONE
        //recapDelaiDepasseLayout
        binding.recapDelaiDepasseLayout.visibility = View.GONE
        //recapEtatDesLieuxLayout
        binding.recapEtatDesLieuxLayout.visibility = View.GONE

        WebViewHelper.createWebViewWithExternalUrlLoading(binding.etatDesLieuxChoixWebview, baseContext, {})
            .loadData(WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""), "text/html", "base64")

        // events
        binding.etatDesLieuxChoixAucunIncidentRadio.setOnClickListener {
            updateButtonVisibility()
        }

        binding.etatDesLieuxChoixIncidentRadio.setOnClickListener {
            updateButtonVisibility()
        }

        // Applies the current radio state immediately. If neither radio is checked, the else
        // branch runs, so the description button is the one shown at first.
        updateButtonVisibility()
    }

    /**
     * Only one of the two buttons is visible at a time. Each call reassigns the visible button's
     * click listener, replacing the one set before.
     */
    private fun updateButtonVisibility() {
        if (binding.etatDesLieuxChoixAucunIncidentRadio.isChecked) {
            // on affiche le bouton ValiderButton
            binding.etatDesLieuxChoixDescriptionButton.visibility = View.GONE
            binding.etatDesLieuxChoixValiderButton.visibility = View.VISIBLE

            binding.etatDesLieuxChoixValiderButton.setOnClickListener {
                declarerEtatDesLieuxOK()
            }
        } else {
            // on affiche le bouton DescriptionButton
            binding.etatDesLieuxChoixValiderButton.visibility = View.GONE
            binding.etatDesLieuxChoixDescriptionButton.visibility = View.VISIBLE

            binding.etatDesLieuxChoixDescriptionButton.setOnClickListener {
                // With either id missing, the click is a no-op instead of launching the problem
                // screen with nulls.
                if (hoteId != null && sejourId != null) {
                    EtatDesLieuxPbActivity.slideStartEtatDesLieuxPbActivity(this, hoteId!!, sejourId!!)
                }
            }
        }
    }

    /**
     * Reloads the record so that the state observer re-renders it in its now-declared panel, then
     * shows the server's reply text in a dialog.
     */
    private fun handleEtatDesLieuxDeclare(reponse: String) {
        if (sejourId != null) {
            // on recharge les données
            viewModel.etatDesLieux(sejourId!!)
        }

        val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(R.string.inventorycontroller_navbar_title)
            .setMessage(reponse)

        // No dialog is shown while the activity is finishing, because it would have no window to
        // attach to.
        if (!isFinishing) {
            builder.show()
        }
    }

    /**
     * Asks for confirmation first; the cancel button does nothing. On confirm, it logs the
     * analytics click, then sends a payload in which incident and cleanliness both have a false
     * state, a null message and an empty image list, and absence is false.
     */
    private fun declarerEtatDesLieuxOK() {
        val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(R.string.inventorycontroller_confirmationalert_title)
            .setMessage(R.string.inventorycontroller_confirmationalert_message)
            .setPositiveButton(R.string.inventorycontroller_confirmationalert_send) { _, _ ->
                // [ANALYTICS]
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "EDLArr", "Status_OK", hoteId, true)

                // on envoie l'état des lieux
                val payload = CoolnCampService.EtatDesLieuxPayload(
                    Incident(false, null, listOf()),
                    Proprete(false, null, listOf()),
                    false)

                // The send goes through the view model, so its Pending, Sent and error events come
                // back to the events observer registered in initViewModel.
                if (sejourId != null) {
                    viewModel.envoyerEtatDesLieux(sejourId!!, payload)
                }
            }
            .setNegativeButton(R.string.inventorycontroller_confirmationalert_cancel) { _, _ ->
            }

        if (!isFinishing) {
            builder.show()
        }
    }

    /**
     * Shows the network-failure string as a notification anchored to the content view.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationEtatDesLieuxContent, R.string.error_network_ko)
    }

    /**
     * Shows the general error string for server errors, using the same notification helper and
     * anchor.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationEtatDesLieuxContent, R.string.general_erreur_reseau)
    }
}
