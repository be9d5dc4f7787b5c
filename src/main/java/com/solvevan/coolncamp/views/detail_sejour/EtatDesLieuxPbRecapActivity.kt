/*
 * Shows a summary of the incident and cleanliness problems declared for a stay, then sends them,
 * with the absence-authorisation flag, as one check-in report. The screen starts from the host and
 * stay ids in its intent extras, and restores the two declarations as JSON from the shared
 * property store. initUI fills the two sections and wires the send button, and initViewModel
 * routes the view model's events back to this activity. Sending asks for confirmation, encodes the
 * photos once, and calls the view model. On success, a dialog clears the stored draft keys and
 * returns to EtatDesLieuxActivity.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.databinding.SejourDetailReservationEtatDesLieuxPbRecapActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EtatDesLieuxPbRecapActivity : AbstractCoolnCampActivity() {
    companion object {
        val TAG = EtatDesLieuxPbRecapActivity::class.java.simpleName

        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * Builds the bundle under the same keys that onCreate reads, so both ids must be passed
         * for the screen to show anything but a redirect home.
         */
        fun slideStartEtatDesLieuxPbRecapActivity(context: Context, hoteId: String, sejourId: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)

            NavigationHelper.slideStartActivity(context, EtatDesLieuxPbRecapActivity::class.java, bundle)
        }
    }

    /**
     * Assigned in onCreate before initUI or any handler runs; every view access goes through it.
     */
    private lateinit var binding: SejourDetailReservationEtatDesLieuxPbRecapActivityBinding

    /**
     * Set only when both extras are present. The send and return paths still check for null before
     * using them.
     */
    private var hoteId: String? = null
    private var sejourId: String? = null

    /**
     * Restored from the property store in onCreate. They are mutated in place when sending: images
     * are swapped for encoded values, or cleared when etat is false.
     */
    private var koIncident: Incident? = null
    private var koProprete: Proprete? = null
    /**
     * Shared by both sections and set after the first send attempt. A retry after an error
     * therefore skips encoding and reuses the already-encoded images instead of encoding them a
     * second time.
     */
    private var photosEncoded = false

    private val viewModel by viewModel<EtatDesLieuxViewModel>()
    private val cameraHelper by inject<AbstractCameraHelper>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SejourDetailReservationEtatDesLieuxPbRecapActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both ids are required. If either is missing, the screen is never built and the user is
        // sent home.
        if (intent.extras != null && intent.extras!!.getString(EXTRA_HOTE_ID) != null && intent.extras!!.getString(EXTRA_SEJOUR_ID) != null) {
            hoteId = intent.extras!!.getString(EXTRA_HOTE_ID)!!
            sejourId = intent.extras!!.getString(EXTRA_SEJOUR_ID)!!

            // A parse failure from either stored value is caught here and treated like missing
            // data: it is logged and the user goes home.
            try {
                // Problems declared on the previous screens, with a "no problem" default
                koIncident = GsonHelper.fromJson(PropertiesStateHelper.restoreProperty("EtatDesLieuxKo_Incident", "{'incident': {'etat':false } }"), Incident::class.java)
                koProprete = GsonHelper.fromJson(PropertiesStateHelper.restoreProperty("EtatDesLieuxKo_Proprete", "{'proprete': {'etat':false } }"), Proprete::class.java)

                // initUI and the payload build later rely on both objects being non-null. The `!!`
                // used when sending holds only because this check gates everything else.
                if (koIncident != null && koProprete != null) {
                    initUI()
                    initViewModel()
                } else {
                    CoolnCampApplication.goToHome()
                }
            } catch (e: Exception) {
                Log.e(TAG, e.message ?: "")
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * The observer is tied to this activity's lifecycle, so events arrive only while it is active.
     * Any other event type falls through the when and is ignored.
     */
    private fun initViewModel() {
        viewModel.events.observe(this) { state ->
            when (state) {
                is EtatDesLieuxViewModel.EtatDesLieuxSent -> handleEtatDesLieuxDeclare(state.response)
                is HttpErrorWhilePending -> handleHttpError(state.code)
                is NetworkErrorWhilePending -> handleNetworkError()
            }
        }
    }

    /**
     * Sets the app bar title, the absence line, the incident and cleanliness sections, and the
     * send button.
     */
    private fun initUI() {
        val inventoryControllerAppBarLayoutTitle = resources.getString(R.string.inventorycontroller_navbar_title)
        initAppBar(inventoryControllerAppBarLayoutTitle)

        // Reads the same stored flag that is later sent in the payload, so the text shown and the
        // value sent agree.
        binding.absenceTextview.text = if (getAuthAbsence()) {
            getString(R.string.autorisationAbsenceOk)
        } else {
            getString(R.string.autorisationAbsenceKo)
        }

        // The incident section appears only when etat is true and the message is non-empty. A
        // declared problem with a blank message is shown as "no incident", yet it is still sent
        // with etat true.
        if (koIncident != null) {
            if (koIncident!!.etat) {
                if (!koIncident!!.message.isNullOrEmpty()) {
                    binding.pbRecapEtatDesLieuxAucunIncidentDeclare.visibility = View.GONE
                    binding.pbRecapEtatDesLieuxIncidentDeclareLayout.visibility = View.VISIBLE
                    binding.pbRecapEtatDesLieuxIncidentDeclareMessage.text = koIncident!!.message

                    // A null or empty image list hides the whole photo row.
                    if ((koIncident!!.images ?: emptyList()).isEmpty()) {
                        binding.pbRecapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.GONE
                    } else {
                        binding.pbRecapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.VISIBLE
                        binding.pbRecapEtatDesLieuxIncidentDeclareImage1.visibility = View.VISIBLE
                        // At most two photos are shown. With three images, only indices 0 and 1
                        // get a view, and the third is not displayed.
                        val image1: String = koIncident!!.images!![0]
                        ImageLoaderHelper.load(this, binding.pbRecapEtatDesLieuxIncidentDeclareImage1, image1)
                        binding.pbRecapEtatDesLieuxIncidentDeclareImage1.setOnClickListener {
                            handlePhotoClickListener(this, image1)
                        }

                        // The second view is hidden explicitly when there is exactly one image, so
                        // an empty slot does not remain visible.
                        if (koIncident!!.images!!.size > 1) {
                            binding.pbRecapEtatDesLieuxIncidentDeclareImage2.visibility = View.VISIBLE
                            val image2: String = koIncident!!.images!![1]
                            ImageLoaderHelper.load(this, binding.pbRecapEtatDesLieuxIncidentDeclareImage2, image2)
                            binding.pbRecapEtatDesLieuxIncidentDeclareImage2.setOnClickListener {
                                handlePhotoClickListener(this, image2)
                            }
                        } else {
                            binding.pbRecapEtatDesLieuxIncidentDeclareImage2.visibility = View.GONE
                        }
                    }
                } else {
                    binding.pbRecapEtatDesLieuxAucunIncidentDeclare.visibility = View.VISIBLE
                    binding.pbRecapEtatDesLieuxIncidentDeclareLayout.visibility = View.GONE
                }
            } else {
                binding.pbRecapEtatDesLieuxAucunIncidentDeclare.visibility = View.VISIBLE
                binding.pbRecapEtatDesLieuxIncidentDeclareLayout.visibility = View.GONE
            }
        }

        // Same rules as the incident block, applied to the cleanliness declaration and its own
        // views.
        if (koProprete != null) {
            if (koProprete!!.etat) {
                if (!koProprete!!.message.isNullOrEmpty()) {
                    binding.pbRecapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.GONE
                    binding.pbRecapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.VISIBLE
                    binding.pbRecapEtatDesLieuxPbPropreteDeclareMessage.text = koProprete!!.message
                    if ((koProprete!!.images ?: emptyList()).isEmpty()) {
                        binding.pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.GONE
                    } else {
                        binding.pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.VISIBLE
                        binding.pbRecapEtatDesLieuxPbPropreteDeclareImage1.visibility = View.VISIBLE
                        val image1: String = koProprete!!.images!![0]
                        ImageLoaderHelper.load(this, binding.pbRecapEtatDesLieuxPbPropreteDeclareImage1, image1)
                        binding.pbRecapEtatDesLieuxPbPropreteDeclareImage1.setOnClickListener {
                            handlePhotoClickListener(this, image1)
                        }

                        if (koProprete!!.images!!.size > 1) {
                            binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.VISIBLE
                            val image2: String = koProprete!!.images!![1]
                            ImageLoaderHelper.load(this, binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2, image2)
                            binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2.setOnClickListener {
                                handlePhotoClickListener(this, image2)
                            }
                        } else {
                            binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.GONE
                        }
                    }
                } else {
                    binding.pbRecapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.VISIBLE
                    binding.pbRecapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.GONE
                }
            } else {
                binding.pbRecapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.VISIBLE
                binding.pbRecapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.GONE
            }
        }

        binding.pbRecapEtatDesLieuxValiderButton.setOnClickListener {
            declarerEtatDesLieux()
        }
    }

    /**
     * Only the exact stored string "true" counts as authorised. A missing key or any other value
     * gives false.
     */
    private fun getAuthAbsence(): Boolean {
        return PropertiesStateHelper.restorePropertyOrNull("AbsenceAuth") == "true"
    }

    /**
     * Hands the photo to the preview screen through the shared property store rather than intent
     * extras, and stores "false" under the delete key so the preview is marked read-only.
     */
    private fun handlePhotoClickListener(context: Context, photo: String) {
        PropertiesStateHelper.saveProperty("PhotoPreview", photo)
        PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "false")
        PreviewPhotoActivity.slideStartPreviewPhotoActivity(context)
    }

    /**
     * Runs when the view model reports success. It restores the content view and shows the
     * server's reply text as the dialog message.
     */
    private fun handleEtatDesLieuxDeclare(reponse: String) {
        showLoader(false, binding.pbRecapEtatDesLieuxScrollviewLayout, binding.includeLoaderLayout.loaderLayout)

        val dialog = MaterialAlertDialogBuilder(this, com.solvevan.coolncamp.R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(R.string.inventorycontroller_navbar_title)
                .setMessage(reponse)
                .setPositiveButton(R.string.inventorycontroller_confirmationalert_ok) { _, _ ->
                    // The declaration is sent: drop the stored draft state
                    PropertiesStateHelper.removeProperty("AbsenceAuth")
                    // These removals happen only when the user confirms with the OK button.
                    // Dismissing the dialog another way leaves the draft state stored.
                    PropertiesStateHelper.removeProperty("EtatDesLieuxKo_Incident")
                    PropertiesStateHelper.removeProperty("EtatDesLieuxKo_Proprete")
                    PropertiesStateHelper.removeProperty("PhotoIncidentPaths")
                    PropertiesStateHelper.removeProperty("PhotoPbPropretePaths")

                    if (hoteId != null && sejourId != null) {
                        // The trailing true is passed on to EtatDesLieuxActivity.
                        EtatDesLieuxActivity.slideStartEtatDesLieuxActivity(this, hoteId!!, sejourId!!, true)
                    }
                }

        // Skips showing the dialog when the activity is already finishing, so no window is
        // attached to an activity that is going away.
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Nothing is sent until the user confirms. The cancel button only closes the dialog.
     */
    private fun declarerEtatDesLieux() {
        val dialog = MaterialAlertDialogBuilder(this, com.solvevan.coolncamp.R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(R.string.inventorycontroller_confirmationalert_title)
                .setMessage(R.string.inventorycontroller_confirmationalert_message)
                .setPositiveButton(R.string.inventorycontroller_confirmationalert_send) { _, _ ->
                    showLoader(true, binding.pbRecapEtatDesLieuxScrollviewLayout, binding.includeLoaderLayout.loaderLayout)

                    // For a declared problem, an analytics click event is logged with the host id
                    // and the photos are encoded. For no problem, message and images are nulled so
                    // the payload carries only the etat flag.
                    if (koIncident != null) {
                        if (koIncident!!.etat) {
                            FirebaseAnalyticsHelper.logEvent(
                                    mFirebaseAnalytics,
                                    AnalyticsEvent.CLICK_EVENT,
                                    "EDLArr",
                                    "Status_probleme_technique",
                                    hoteId,
                                    true
                            )
                            // Images are replaced in place by their encoded form before the first
                            // send; a later send after an error reuses the encoded values.
                            if (!photosEncoded) {
                                // Replaces the stored photo references with their encoded form in
                                // the same object that goes into the payload. A null list is
                                // encoded as an empty list.
                                koIncident!!.images = cameraHelper.getEncodedPhotos(koIncident!!.images ?: emptyList())
                            }
                        } else {
                            // Clears any leftover text or photos from an earlier edit, so a
                            // section marked as fine sends no stale content.
                            koIncident!!.message = null
                            koIncident!!.images = null
                        }
                    }
                    if (koProprete != null) {
                        if (koProprete!!.etat) {
                            FirebaseAnalyticsHelper.logEvent(
                                    mFirebaseAnalytics,
                                    AnalyticsEvent.CLICK_EVENT,
                                    "EDLArr",
                                    "Status_probleme_proprete",
                                    hoteId,
                                    true
                            )
                            // Uses the same shared flag as the incident branch. Encoding happens
                            // only on the first attempt for both sections together.
                            if (!photosEncoded) {
                                koProprete!!.images = cameraHelper.getEncodedPhotos(koProprete!!.images ?: emptyList())
                            }
                        } else {
                            koProprete!!.message = null
                            koProprete!!.images = null
                        }
                    }

                    // Set even when neither section declared a problem. In that case there was
                    // nothing to encode, so the value is harmless on a retry.
                    photosEncoded = true
                    // The absence flag is read again at send time rather than cached, so it
                    // matches the current stored value.
                    val etatDesLieuxPayload = CoolnCampService.EtatDesLieuxPayload(koIncident!!, koProprete!!, getAuthAbsence())
                    // If sejourId were null, the loader shown above would stay visible with no
                    // request running. onCreate always sets it before this button can exist.
                    if (sejourId != null) {
                        viewModel.envoyerEtatDesLieux(sejourId!!, etatDesLieuxPayload)
                    }
                }
                .setNegativeButton(R.string.inventorycontroller_confirmationalert_cancel) { _, _ -> }

        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Hides the loader so the form is usable again. The already-encoded photos stay in place for a
     * retry.
     */
    override fun handleNetworkError() {
        showLoader(false, binding.pbRecapEtatDesLieuxScrollviewLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationPbRecapEtatDesLieuxContent, R.string.error_network_ko)
    }

    /**
     * Same recovery as the network case, with the generic server error message instead.
     */
    override fun handleServerError() {
        showLoader(false, binding.pbRecapEtatDesLieuxScrollviewLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationPbRecapEtatDesLieuxContent, R.string.general_erreur_reseau)
    }
}
