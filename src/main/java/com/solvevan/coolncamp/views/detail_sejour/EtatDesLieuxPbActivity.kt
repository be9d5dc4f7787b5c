/*
 * Lets the user report problems found when checking a stay's premises, in two sections: an
 * incident and a cleanliness issue. Each section has a checkbox, a free-text description and two
 * photo slots, and there is an absence switch. Every change is written at once through
 * PropertiesStateHelper: the incident and cleanliness drafts are stored as JSON, and the absence
 * flag, temporary photo path and current photo type are stored as strings. onCreate reads these
 * properties back before building the UI, so the state survives the activity being recreated. The
 * declare button is enabled only when at least one section is checked and has a description, and
 * it opens the recap screen with the host and stay ids.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.databinding.SejourDetailReservationEtatDesLieuxPbActivityBinding
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PermissionHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.custom.PhotoUpdateListener
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity

import org.koin.android.ext.android.inject

/**
 * Must be started with both a host id and a stay id in its extras; otherwise it sends the user
 * home instead of showing the form.
 */
class EtatDesLieuxPbActivity : AbstractCoolnCampActivity() {

    /**
     * The host and stay ids are copied from the intent extras only when both are present, and are
     * then forwarded to the recap screen.
     */
    private var hoteId: String? = null
    private var sejourId: String? = null
    private lateinit var permissionHelper: PermissionHelper
    /**
     * The incident draft is shared by all handlers. Each checkbox, description or photo change
     * mutates it and then re-serializes the whole object under CURRENT_ETAT_KO_INCIDENT.
     */
    private var koIncident: Incident? = null
    /**
     * The cleanliness draft works the same way as the incident draft, stored under
     * CURRENT_ETAT_KO_PROPRETE.
     */
    private var koProprete: Proprete? = null
    /**
     * The placeholder texts are shown when a description is empty. They are also compared against
     * the label text, so the dialog opens with an empty field instead of the placeholder.
     */
    private lateinit var emptyPlaceholderIncidentMessage: String
    private lateinit var emptyPlaceholderPropreteMessage: String
    private lateinit var binding: SejourDetailReservationEtatDesLieuxPbActivityBinding
    /**
     * Holds the file path returned by cameraHelper.takePhoto while the camera is open. It is
     * mirrored under TEMP_PHOTO_PATH_STATE.
     */
    private var tempPhotoPath: String? = null
    /**
     * Mirrored under CURRENT_ABSENCE_AUTH_STATE as the string "true" or "false".
     */
    private var absence: Boolean = false

    /**
     * These views are looked up by the ids image1 and image2 inside each photo layout, and they
     * map to photo indexes 0 and 1.
     */
    private lateinit var incidentPhoto1: ImageView
    private lateinit var incidentPhoto2: ImageView
    private lateinit var propretePhoto1: ImageView
    private lateinit var propretePhoto2: ImageView

    private val cameraHelper: AbstractCameraHelper by inject()

    /**
     * The state keys below name the properties that onCreate reads back, so a key changed here
     * must match everywhere it is saved and restored.
     */
    companion object {
        val TAG: String = EtatDesLieuxPbActivity::class.java.simpleName

        const val EXTRA_HOTE_ID: String = "hoteId"
        const val EXTRA_SEJOUR_ID: String = "sejourId"

        const val CURRENT_PHOTO_TYPE_STATE: String = "CurrentPhotoType"
        const val CURRENT_PHOTO_TYPE_INCIDENT: String = "Incident"
        const val CURRENT_PHOTO_TYPE_PROPRETE: String = "Proprete"
        const val TEMP_PHOTO_PATH_STATE: String = "TempPhotoPath"
        const val CURRENT_ETAT_KO_INCIDENT: String = "EtatDesLieuxKo_Incident"
        const val CURRENT_ETAT_KO_PROPRETE: String = "EtatDesLieuxKo_Proprete"
        const val CURRENT_ABSENCE_AUTH_STATE: String = "AbsenceAuth"

        // Puts both ids into the bundle under the same keys that onCreate reads. If either is
        // missing, onCreate sends the user home.
        fun slideStartEtatDesLieuxPbActivity(context: Context, hoteId: String, sejourId: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivity(
                context,
                EtatDesLieuxPbActivity::class.java,
                bundle
            )
        }
    }

    /**
     * The camera result callback reads the path back from the saved property rather than trusting
     * the field, so it uses the value stored just before the camera was launched.
     */
    private val captureImage = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)
        if (success && tempPhotoPath != null) {
            // Falls back to the incident section when no photo type was saved, so a missing key
            // puts the photo under the incident layout.
            val photoType = PropertiesStateHelper.restoreProperty(
                CURRENT_PHOTO_TYPE_STATE,
                CURRENT_PHOTO_TYPE_INCIDENT
            )
            val layout = if (photoType == CURRENT_PHOTO_TYPE_INCIDENT) {
                binding.etatLieuxPbIncidentPhotoLayout
            } else {
                binding.etatLieuxPbPropretePhotoLayout
            }
            // Passing the chosen layout makes the new photo land in the section whose slot
            // launched the camera.
            cameraHelper.handlePhotoTaken(
                this,
                tempPhotoPath!!,
                binding.sejourDetailReservationEtatDesLieuxPbContent,
                binding.includeLoaderLayout.loaderLayout,
                layout
            )
        }
        // The key is removed whether or not the capture succeeded, so a later onCreate does not
        // restore a stale path.
        PropertiesStateHelper.removeProperty(TEMP_PHOTO_PATH_STATE)
    }

    // RESULT_PHOTO_DELETED: the photo was deleted from the preview screen
    private val previewPhotoIncident0Launcher = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()
    ) { result ->
        if (result.resultCode == PreviewPhotoActivity.RESULT_PHOTO_DELETED) {
            // Removes the slot-0 path from the layout first, then stores the remaining paths in
            // the incident draft, so the draft matches what is displayed.
            binding.etatLieuxPbIncidentPhotoLayout.deletePhotoPath(0)
            handleIncidentPhotoChange(binding.etatLieuxPbIncidentPhotoLayout.getAllPhotosPath())
        }
    }
    /**
     * Same handling as the slot-0 launcher but for slot 1. Each slot has its own launcher so the
     * deletion result knows which index to remove.
     */
    private val previewPhotoIncident1Launcher = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()
    ) { result ->
        if (result.resultCode == PreviewPhotoActivity.RESULT_PHOTO_DELETED) {
            binding.etatLieuxPbIncidentPhotoLayout.deletePhotoPath(1)
            handleIncidentPhotoChange(binding.etatLieuxPbIncidentPhotoLayout.getAllPhotosPath())
        }
    }

    /**
     * Cleanliness counterpart of the incident launchers, updating the cleanliness draft instead.
     */
    private val previewPhotoProprete0Launcher = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()
    ) { result ->
        if (result.resultCode == PreviewPhotoActivity.RESULT_PHOTO_DELETED) {
            binding.etatLieuxPbPropretePhotoLayout.deletePhotoPath(0)
            handlePbPropretePhotoChange(binding.etatLieuxPbPropretePhotoLayout.getAllPhotosPath())
        }
    }
    private val previewPhotoProprete1Launcher = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()
    ) { result ->
        if (result.resultCode == PreviewPhotoActivity.RESULT_PHOTO_DELETED) {
            binding.etatLieuxPbPropretePhotoLayout.deletePhotoPath(1)
            handlePbPropretePhotoChange(binding.etatLieuxPbPropretePhotoLayout.getAllPhotosPath())
        }
    }

    /**
     * The order of steps matters here: inflate the binding, load the placeholders, check the ids,
     * restore the drafts, then build the UI. Every failure path calls goToHome.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            SejourDetailReservationEtatDesLieuxPbActivityBinding.inflate(
                layoutInflater
            ).also { setContentView(it.root) }

        // The placeholders are loaded before initUI because initUI and the description dialog
        // compare against them.
        emptyPlaceholderIncidentMessage =
            getString(R.string.inventorycontroller_incident_placeholder)
        emptyPlaceholderPropreteMessage =
            getString(R.string.inventorycontroller_proprete_placeholder)

        if (intent.extras != null) {
            val hoteId = this.intent.extras?.getString(EXTRA_HOTE_ID)
            val sejourId = this.intent.extras?.getString(EXTRA_SEJOUR_ID)

            if (hoteId != null && sejourId != null) {
                this.hoteId = hoteId
                this.sejourId = sejourId
            } else {
                CoolnCampApplication.goToHome()
                // Returning here skips the restore and UI setup, which would otherwise run without
                // ids.
                return
            }

            try {
                // Restores a pending photo path in case the activity was recreated while the
                // camera was open.
                tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)
                // The absence flag is true only for the exact saved string "true". A missing
                // property gives null, and null.equals("true") is false, so the switch starts off.
                absence = (PropertiesStateHelper.restorePropertyOrNull(
                    CURRENT_ABSENCE_AUTH_STATE
                ).equals("true"))

                // When nothing has been saved yet, a default JSON string is parsed instead, so a
                // fresh screen still gets a draft object.
                var incidentString: String = PropertiesStateHelper.restoreProperty(
                    CURRENT_ETAT_KO_INCIDENT,
                    "{'incident': {'etat':false } }"
                )
                koIncident = GsonHelper.fromJson(incidentString, Incident::class.java)

                var propreteString: String = PropertiesStateHelper.restoreProperty(
                    CURRENT_ETAT_KO_PROPRETE,
                    "{'proprete': {'etat':false } }"
                )
                koProprete = GsonHelper.fromJson(propreteString, Proprete::class.java)

                // initUI dereferences both drafts with !!, so it runs only when both parsed to
                // non-null objects.
                if (koIncident != null && koProprete != null) {
                    initUI()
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
     * Sets up the permission helper, the app bar, the initial widget states, all listeners and the
     * description labels from the restored drafts.
     */
    private fun initUI() {
        permissionHelper = PermissionHelper(this, permissions)
        initAppBar(resources.getString(R.string.inventorycontroller_navbar_title))

        // Tapping anywhere on the absence row toggles the switch, which fires the switch listener
        // registered below.
        binding.etatLieuxPbAbsenceLayout.setOnClickListener {
            binding.etatLieuxPbAbsenceSwitch.toggle()
        }

        // The initial checked states are set before the listeners are attached, so restoring them
        // does not trigger saves or button updates.
        binding.etatLieuxPbPropreteCheckbox.isChecked = koProprete!!.etat
        binding.etatLieuxPbIncidentCheckbox.isChecked = koIncident!!.etat
        binding.etatLieuxPbAbsenceSwitch.isChecked = absence

        binding.etatLieuxPbPropreteCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            handlePbPropreteCheckChange(
                isChecked
            )
        }
        binding.etatLieuxPbIncidentCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            handleIncidentCheckChange(
                isChecked
            )
        }
        binding.etatLieuxPbAbsenceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            handleAbsenceCheckChange(
                isChecked
            )
        }
        // Computes the button's initial enabled state from the restored drafts.
        updateButtonState()

        // The ids are non-null by this point because initUI runs only after onCreate has assigned
        // both.
        binding.etatLieuxPbDeclarerButton.setOnClickListener {
            if (hoteId != null && sejourId != null) {
                EtatDesLieuxPbRecapActivity.slideStartEtatDesLieuxPbRecapActivity(
                    this,
                    this.hoteId!!,
                    this.sejourId!!
                )
            }
        }

        incidentPhoto1 = binding.etatLieuxPbIncidentPhotoLayout.findViewById(R.id.image1)
        incidentPhoto2 = binding.etatLieuxPbIncidentPhotoLayout.findViewById(R.id.image2)
        propretePhoto1 = binding.etatLieuxPbPropretePhotoLayout.findViewById(R.id.image1)
        propretePhoto2 = binding.etatLieuxPbPropretePhotoLayout.findViewById(R.id.image2)

        incidentPhoto1.setOnClickListener { handlePhotoIncidentClickListener(0) }
        incidentPhoto2.setOnClickListener { handlePhotoIncidentClickListener(1) }
        propretePhoto1.setOnClickListener { handlePhotoPropreteClickListener(0) }
        propretePhoto2.setOnClickListener { handlePhotoPropreteClickListener(1) }

        // The photo layouts call back here when their photo set changes, and the full path list
        // replaces the draft's images.
        binding.etatLieuxPbIncidentPhotoLayout.listener = object : PhotoUpdateListener {
            override fun onPhotoUpdated() {
                handleIncidentPhotoChange(binding.etatLieuxPbIncidentPhotoLayout.getAllPhotosPath())
            }
        }
        binding.etatLieuxPbPropretePhotoLayout.listener = object : PhotoUpdateListener {
            override fun onPhotoUpdated() {
                handlePbPropretePhotoChange(binding.etatLieuxPbPropretePhotoLayout.getAllPhotosPath())
            }
        }

        // A non-empty saved message is shown in primary text color with no border. An empty or
        // null message shows the placeholder in accent color with a bordered background. The
        // dialog's OK handler applies the same styling rule.
        if (!koIncident!!.message.isNullOrEmpty()) {
            binding.etatLieuxPbIncidentDescription.text = koIncident!!.message
            binding.etatLieuxPbIncidentDescription.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.primary_text
                )
            )
            binding.etatLieuxPbIncidentDescription.background = null
        } else {
            binding.etatLieuxPbIncidentDescription.text = emptyPlaceholderIncidentMessage
            binding.etatLieuxPbIncidentDescription.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.accent
                )
            )
            binding.etatLieuxPbIncidentDescription.background = ContextCompat.getDrawable(
                this,
                R.drawable.textview_border
            )
        }
        binding.etatLieuxPbIncidentDescription.setOnClickListener { handleIncidentDescriptionClicked() }

        if (!koProprete!!.message.isNullOrEmpty()) {
            binding.etatLieuxPbPropreteDescription.text = koProprete!!.message
            binding.etatLieuxPbPropreteDescription.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.primary_text
                )
            )
            binding.etatLieuxPbPropreteDescription.background = null
        } else {
            binding.etatLieuxPbPropreteDescription.text = emptyPlaceholderPropreteMessage
            binding.etatLieuxPbPropreteDescription.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.accent
                )
            )
            binding.etatLieuxPbPropreteDescription.background = ContextCompat.getDrawable(
                this,
                R.drawable.textview_border
            )
        }
        binding.etatLieuxPbPropreteDescription.setOnClickListener {
            handlePbPropreteDescriptionClicked()
        }
    }

    /**
     * Only records and persists the flag; the declare button state does not depend on it.
     */
    private fun handleAbsenceCheckChange(checked: Boolean) {
        this.absence = checked
        PropertiesStateHelper.saveProperty(CURRENT_ABSENCE_AUTH_STATE, absence.toString())
    }

    /**
     * Records which slot and section were tapped, then branches. A slot that already holds a photo
     * opens the preview with deletion allowed. An empty slot launches the camera if permission is
     * granted, and otherwise asks for the camera permission.
     */
    private fun handlePhotoIncidentClickListener(photoNumber: Int) {
        PropertiesStateHelper.saveProperty(
            "CurrentPhotoNumber",
            photoNumber.toString()
        )
        PropertiesStateHelper.saveProperty(CURRENT_PHOTO_TYPE_STATE, CURRENT_PHOTO_TYPE_INCIDENT)

        if (binding.etatLieuxPbIncidentPhotoLayout.isPhotoTaken(photoNumber)) {
            val photoPath = binding.etatLieuxPbIncidentPhotoLayout.getPhotoPath(photoNumber)
            PropertiesStateHelper.saveProperty("PhotoPreview", photoPath)
            PropertiesStateHelper.saveProperty(
                "CanDeletePhotoPreview",
                "true"
            )
            // The launcher is chosen by index so that a deletion from the preview removes the
            // right slot. For example, photoNumber 1 uses previewPhotoIncident1Launcher, which
            // deletes index 1.
            val launcher =
                if (photoNumber == 0) previewPhotoIncident0Launcher else previewPhotoIncident1Launcher
            PreviewPhotoActivity.slideStartPreviewPhotoActivityForResult(this, launcher)
        } else {
            if (PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                // The returned path is stored under TEMP_PHOTO_PATH_STATE because captureImage
                // reads it from there.
                tempPhotoPath = cameraHelper.takePhoto(this, captureImage)
                if (tempPhotoPath != null) {
                    PropertiesStateHelper.saveProperty(TEMP_PHOTO_PATH_STATE, tempPhotoPath!!)
                }
            } else if (!PermissionHelper.hasPermission(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                permissionHelper.askPermissions(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Cleanliness version of the incident click handler; it saves the type as
     * CURRENT_PHOTO_TYPE_PROPRETE so captureImage routes the photo to the cleanliness layout.
     */
    private fun handlePhotoPropreteClickListener(photoNumber: Int) {
        PropertiesStateHelper.saveProperty(
            "CurrentPhotoNumber",
            photoNumber.toString()
        )
        PropertiesStateHelper.saveProperty(CURRENT_PHOTO_TYPE_STATE, CURRENT_PHOTO_TYPE_PROPRETE)

        if (binding.etatLieuxPbPropretePhotoLayout.isPhotoTaken(photoNumber)) {
            val photoPath = binding.etatLieuxPbPropretePhotoLayout.getPhotoPath(photoNumber)
            PropertiesStateHelper.saveProperty("PhotoPreview", photoPath)
            PropertiesStateHelper.saveProperty(
                "CanDeletePhotoPreview",
                "true"
            )
            val launcher =
                if (photoNumber == 0) previewPhotoProprete0Launcher else previewPhotoProprete1Launcher
            PreviewPhotoActivity.slideStartPreviewPhotoActivityForResult(this, launcher)
        } else {
            if (PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                tempPhotoPath = cameraHelper.takePhoto(this, captureImage)
                if (tempPhotoPath != null) {
                    PropertiesStateHelper.saveProperty(TEMP_PHOTO_PATH_STATE, tempPhotoPath!!)
                }
            } else if (!PermissionHelper.hasPermission(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                permissionHelper.askPermissions(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Replaces the draft's image list wholesale with the layout's current paths and persists it.
     */
    internal fun handleIncidentPhotoChange(images: List<String>) {
        this.koIncident!!.images = images
        saveKoIncident()
    }

    /**
     * Cleanliness counterpart: replaces the draft's image list and persists it.
     */
    internal fun handlePbPropretePhotoChange(images: List<String>) {
        this.koProprete!!.images = images
        saveKoProprete()
    }


    /**
     * Opens the edit dialog for the incident description, wiring its OK button to
     * handleIncidentDescriptionChange.
     */
    private fun handleIncidentDescriptionClicked() {
        val alertDialog = getDescriptionDialog(
            binding.etatLieuxPbIncidentDescription,
            emptyPlaceholderIncidentMessage,
            this::handleIncidentDescriptionChange
        )
        // Showing a dialog on an activity that is finishing can fail with a bad window token, so
        // the dialog is shown only while the activity is alive.
        if (!this.isFinishing) {
            alertDialog.show()
        }
    }

    private fun handlePbPropreteDescriptionClicked() {
        val alertDialog = getDescriptionDialog(
            binding.etatLieuxPbPropreteDescription,
            emptyPlaceholderPropreteMessage,
            this::handlePbPropreteDescriptionChange
        )
        if (!this.isFinishing) {
            alertDialog.show()
        }
    }

    /**
     * Builds the dialog but does not show it. The caller decides whether to show it, and the
     * handler receives the raw text entered.
     */
    private fun getDescriptionDialog(
        textView: TextView,
        emptyValue: String,
        handler: (message: String) -> Unit
    ): AlertDialog {
        val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
        builder.setTitle(R.string.inventorycontroller_confirmationalert_description_title)
        val editText = EditText(this)
        // If the label currently shows the placeholder, the field starts empty so the placeholder
        // is never saved as a description.
        editText.setText(if (textView.text == emptyValue) "" else textView.text)
        editText.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        editText.isSingleLine = false
        // The field has a fixed height of five lines and its text starts at the top left.
        editText.setLines(5)
        editText.maxLines = 5
        editText.gravity = Gravity.START or Gravity.TOP
        builder.setView(editText)

        builder.setPositiveButton(R.string.inventorycontroller_confirmationalert_ok) { _, _ ->
            val message: String = editText.text.toString()

            // The handler runs before the label is restyled and also receives an empty string. An
            // empty message is stored, and isNullOrEmpty treats it as absent when the button state
            // is computed.
            handler(message)

            if (message.isEmpty()) {
                textView.text = emptyValue
                textView.setTextColor(ContextCompat.getColor(this, R.color.accent))
                textView.background = ContextCompat.getDrawable(this, R.drawable.textview_border)
            } else {
                textView.text = message
                textView.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
                textView.background = null
            }
        }

        // Cancel dismisses the dialog without calling the handler, so neither the draft nor the
        // label changes.
        builder.setNegativeButton(R.string.inventorycontroller_confirmationalert_cancel) { dialog, _ ->
            dialog.dismiss()
        }

        return builder.create()
    }

    /**
     * The button state is recomputed because the enabled rule depends on the message.
     */
    internal fun handleIncidentDescriptionChange(message: String) {
        this.koIncident!!.message = message
        saveKoIncident()
        updateButtonState()
    }

    internal fun handlePbPropreteDescriptionChange(message: String) {
        this.koProprete!!.message = message
        saveKoProprete()
        updateButtonState()
    }

    /**
     * Unchecking a section can disable the button even when its description is filled in.
     */
    private fun handleIncidentCheckChange(isChecked: Boolean) {
        koIncident!!.etat = isChecked
        saveKoIncident()
        updateButtonState()
    }

    private fun handlePbPropreteCheckChange(isChecked: Boolean) {
        koProprete!!.etat = isChecked
        saveKoProprete()
        updateButtonState()
    }

    /**
     * Serializes the whole draft with JsonHelper under the key that onCreate parses back with
     * GsonHelper.
     */
    private fun saveKoIncident() {
        PropertiesStateHelper.saveProperty(CURRENT_ETAT_KO_INCIDENT, JsonHelper.toJson(koIncident))
    }

    private fun saveKoProprete() {
        PropertiesStateHelper.saveProperty(CURRENT_ETAT_KO_PROPRETE, JsonHelper.toJson(koProprete))
    }

    /**
     * Enabled when either section is both checked and described. For example, an unchecked
     * incident with a description, plus a checked cleanliness issue with message "Sale", enables
     * the button through the second branch.
     */
    private fun updateButtonState() {
        val button = binding.etatLieuxPbDeclarerButton

        if (koIncident!!.etat && !koIncident!!.message.isNullOrEmpty()) {
            button.isEnabled = true
        } else {
            button.isEnabled = koProprete!!.etat && !koProprete!!.message.isNullOrEmpty()
        }
    }

    /**
     * Returns the media-permission set on Android 13 (TIRAMISU) and above, and the
     * storage-permission set below it.
     */
    fun permissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return permissions_33
        } else {
            permissions
        }
    }

    /**
     * These property initializers run while the activity is constructed, so the array already
     * exists when initUI passes it to PermissionHelper.
     */
    var permissions: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * On Android 13 and above, READ_MEDIA_* permissions replace the storage permissions listed
     * above.
     */
    var permissions_33: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO
    )
}
