/*
 * Shows the problem tickets for one stay and lets the user send a new problem report. A report
 * carries a message, up to two photos and an absence switch, and the form is offered only while
 * the stay is in progress. onCreate validates the intent extras, builds the UI, then observes the
 * view model's `states` for ticket loads and its `events` for send results. Loaded tickets go
 * through displayTickets, which rebuilds the form and the list. A successful send clears the form,
 * reloads the tickets and shows the server's answer in a dialog. The message draft and the pending
 * camera file path are kept in PropertiesStateHelper rather than only in fields, so they outlive
 * this activity instance while the camera or the preview screen is in front.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.TicketsWrapper
import com.solvevan.coolncamp.databinding.SejourDetailReservationSignalerPbActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PermissionHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity
import org.joda.time.LocalDate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignalerPbActivity : AbstractCoolnCampActivity() {

    companion object {
        val TAG: String = SignalerPbActivity::class.java.simpleName

        /**
         * Intent extra keys written by slideStartSignalerPbActivity and read in onCreate; all
         * three are required, or onCreate sends the user home.
         */
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_SEJOUR_DEBUT = "sejourDebut"
        const val EXTRA_SEJOUR_FIN = "sejourFin"

        /**
         * Keys under which PropertiesStateHelper stores the message draft and the path of the
         * photo being captured.
         */
        const val TICKET_DESCRIPTION_STATE = "TicketDescription"
        const val TEMP_PHOTO_PATH_STATE = "TempPhotoPath"

        /**
         * The dates travel as strings and are parsed in onCreate with DateHelper.parseLocalDate,
         * so callers must pass them in a format that parser accepts.
         */
        fun slideStartSignalerPbActivity(context: Context, sejourId: String, debutStr: String, finStr: String) {
            Bundle().apply {
                putString(EXTRA_SEJOUR_ID, sejourId)
                putString(EXTRA_SEJOUR_DEBUT, debutStr)
                putString(EXTRA_SEJOUR_FIN, finStr)
            }.also { NavigationHelper.slideStartActivity(context, SignalerPbActivity::class.java, it) }
        }

    }

    /**
     * Inflated in initUI, which onCreate reaches only after the extras have been validated.
     */
    private lateinit var binding: SejourDetailReservationSignalerPbActivityBinding
    private val viewModel: SignalerPbViewModel by viewModel()
    /**
     * These three fields are filled from the extras in onCreate; displayTickets dereferences both
     * dates with !!.
     */
    private var sejourId: String? = null
    private var sejourDebut: LocalDate? = null
    private var sejourFin: LocalDate? = null

    private val cameraHelper: AbstractCameraHelper by inject()
    /**
     * File the camera writes into, mirrored under TEMP_PHOTO_PATH_STATE so the capture callback
     * can recover it if the activity was recreated while the camera was open.
     */
    private var tempPhotoPath: String? = null
    private lateinit var permissionHelper: PermissionHelper

    var permissions = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    var permissions_33 = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO
    )

    /**
     * On API 33 (TIRAMISU) and above, the media read permissions replace the storage permissions
     * of the older array.
     */
    fun permissions() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissions_33 else permissions

    /**
     * Restores the draft message, defaulting to an empty string; paired with onPause, which saves
     * it.
     */
    override fun onResume() {
        super.onResume()
        binding.sejourDetailReservationSignalerPbMessageTextArea.setText(PropertiesStateHelper.restoreProperty(TICKET_DESCRIPTION_STATE, ""))
    }

    /**
     * Saving on every pause keeps the typed text when the user leaves for the camera or the photo
     * preview.
     */
    override fun onPause() {
        super.onPause()
        val description = binding.sejourDetailReservationSignalerPbMessageTextArea.text.toString()
        PropertiesStateHelper.saveProperty(TICKET_DESCRIPTION_STATE, description)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored first, because the activity may be rebuilt while the camera still holds the
        // path it was given.
        tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)

        // Any missing extra returns before initUI, so neither the UI nor the view model observers
        // are set up on that path.
        if (intent.extras == null) {
            CoolnCampApplication.goToHome()
            return
        } else {
            this.sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            val sejourDebutString = intent.extras?.getString(EXTRA_SEJOUR_DEBUT)
            val sejourFinString = intent.extras?.getString(EXTRA_SEJOUR_FIN)

            if (this.sejourId == null || sejourDebutString == null || sejourFinString == null) {
                CoolnCampApplication.goToHome()
                return
            } else {
                this.sejourDebut = DateHelper.parseLocalDate(sejourDebutString)
                this.sejourFin = DateHelper.parseLocalDate(sejourFinString)
            }
        }
        // initUI must come first, because the observers registered in initViewModel read binding.
        initUI()
        // sejourId was checked non-null just above.
        initViewModel(this.sejourId!!)
    }

    private fun initViewModel(sejourId: String) {
        // `states` carries ticket-loading results and `events` carries results of sending a
        // report; handleHttpError comes from the base activity.
        viewModel.states.observe(this, {
            when (it) {
                is SignalerPbViewModel.TicketsLoaded -> displayTickets(it.wrapper)
                is HttpErrorWhileLoading -> handleHttpError(it.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        })
        // The request is issued after the states observer is registered, so its TicketsLoaded
        // result reaches displayTickets.
        viewModel.tickets(sejourId)
        viewModel.events.observe(this, {
            when (it) {
                is SignalerPbViewModel.SignalerPbSuccess -> handlePbSignale(it.reponse)
                is HttpErrorWhilePending -> handleHttpError(it.code)
                is NetworkErrorWhilePending -> handleNetworkError()
            }
        })
    }

    private fun initUI() {
        this.permissionHelper = PermissionHelper(this, permissions)
        this.binding = SejourDetailReservationSignalerPbActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(resources.getString(R.string.ticketcontroller_navbar_title))

        // Tapping anywhere in the absence row flips the switch, not only the switch itself.
        binding.sejourDetailReservationSignalerPbAbsenceLayout.setOnClickListener {
            binding.sejourDetailReservationSignalerPbAbsenceSwitch.toggle()
        }
        binding.sejourDetailReservationSignalerPbRecyclerview.setLayoutManager(LinearLayoutManager(this))
        binding.sejourDetailReservationSignalerPbRecyclerview.setItemAnimator(DefaultItemAnimator())
        binding.sejourDetailReservationSignalerPbRecyclerview.setNestedScrollingEnabled(false)
    }

    /**
     * Hides the loader that the send button showed, then reports a network failure in the main
     * layout.
     */
    override fun handleNetworkError() {
        showLoader(false, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this, binding.sejourDetailReservationSignalerPbLayout, R.string.error_network_ko
        )
    }

    /**
     * Same as handleNetworkError but with the general server error message.
     */
    override fun handleServerError() {
        showLoader(false, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this, binding.sejourDetailReservationSignalerPbLayout, R.string.general_erreur_reseau
        )
    }

    /**
     * reponse is the text the server returned for the report. The draft, keyboard and photos are
     * cleared, and the tickets are reloaded so the new ticket appears. The dialog is shown only
     * when the activity is not finishing, since showing one on a closing window can throw.
     */
    private fun handlePbSignale(reponse: String) {
        binding.sejourDetailReservationSignalerPbMessageTextArea.text.clear()
        binding.sejourDetailReservationSignalerPbMessageTextArea.closeSoftwareKeyboard()
        binding.photoLayout.clearAllPhotos()
        sejourId?.let { viewModel.tickets(it) }
        val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(R.string.ticketcontroller_navbar_title)
            .setMessage(reponse)
        if (!isFinishing) {
            builder.show()
        }
    }

    /**
     * photoNumber is 0 for imageView1 and 1 for imageView2. An existing photo opens the preview
     * with deletion allowed, using the launcher for that index. An empty slot starts the camera if
     * permission is held; otherwise it requests permission, and nothing in this method retries
     * afterwards, so the user taps again.
     */
    private fun handlePhotoClickListener(photoNumber: Int) {
        PropertiesStateHelper.saveProperty("CurrentPhotoNumber", photoNumber.toString())
        if (binding.photoLayout.isPhotoTaken(photoNumber)) {
            PropertiesStateHelper.saveProperty("PhotoPreview", binding.photoLayout.getPhotoPath(photoNumber))
            PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", true.toString())
            PreviewPhotoActivity.slideStartPreviewPhotoActivityForResult(this, if (photoNumber == 0) previewPhoto0Launcher else previewPhoto1Launcher)
        } else if (PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            // takePhoto returns the target path, or null, in which case nothing is persisted.
            this.tempPhotoPath = cameraHelper.takePhoto(this, captureImageLauncher)
            if (tempPhotoPath != null) {
                PropertiesStateHelper.saveProperty(TEMP_PHOTO_PATH_STATE, tempPhotoPath!!)
            }
        } else {
            if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                this.permissionHelper.askPermissions(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Permet d'afficher les tickets du séjour sur l'écran
     */
    private fun displayTickets(wrapper: TicketsWrapper) {
        // The form is shown only when today falls within the stay according to isSejourEnCours.
        // The listeners below are set again on every ticket load, including the reload after a
        // send, replacing the previous ones.
        if (SejourBusiness.isSejourEnCours(LocalDate.now(), sejourDebut!!, sejourFin!!)) {
            binding.sejourDetailReservationSignalerPbInputLayout.visibility = View.VISIBLE

            binding.photoLayout.imageView1.setOnClickListener {
                handlePhotoClickListener(0)
            }
            binding.photoLayout.imageView2.setOnClickListener {
                handlePhotoClickListener(1)
            }

            // Force multi-line scrolling for the EditText
            binding.sejourDetailReservationSignalerPbMessageTextArea.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Releasing the parent on ACTION_UP lets the outer layout scroll again after the
                // finger lifts; returning false leaves normal EditText handling intact.
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }

            binding.sejourDetailReservationSignalerPbEnvoyerButton.setOnClickListener {
                val messageProbleme: String = binding.sejourDetailReservationSignalerPbMessageTextArea.text.toString()
                // Only an empty string is rejected; a message of spaces alone is sent.
                if (messageProbleme.isEmpty()) {
                    NotificationHelper.displayNotification(
                        this, binding.sejourDetailReservationSignalerPbLayout, R.string.ticketcontroller_message_problememanquant
                    )
                } else {
                    // The loader shown here is hidden by the error handlers, or by displayTickets
                    // when the reload triggered by handlePbSignale completes.
                    this.sejourId?.also { _sejourId ->
                        showLoader(true, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout)
                        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Problem", "Btn_Signaler", _sejourId, true)
                        // Photos are encoded at the moment of sending, so a photo removed in the
                        // preview beforehand is not included.
                        val pbPhotos = binding.photoLayout.getEncodedPhotos()
                        val absence = binding.sejourDetailReservationSignalerPbAbsenceSwitch.isChecked
                        viewModel.signalerPb(_sejourId, messageProbleme, pbPhotos, absence)
                    }
                }
            }
        } else {
            binding.sejourDetailReservationSignalerPbInputLayout.visibility = View.GONE
        }

        // A null or empty ticket list shows a placeholder whose text depends on whether today is
        // still before the stay's start date.
        if (wrapper.tickets.orEmpty().isEmpty()) {
            binding.sejourDetailReservationSignalerPbAucunMessageTextview.text = if (SejourBusiness.isAvantSejour(LocalDate.now(), sejourDebut!!)) {
                getString(R.string.ticketcontroller_label_pasdeprobleme_avantsejour_text)
            } else {
                getString(R.string.ticketcontroller_label_pasdeprobleme_text)
            }
            binding.sejourDetailReservationSignalerPbAucunMessageTextview.visibility = View.VISIBLE
        } else {
            binding.sejourDetailReservationSignalerPbAucunMessageTextview.visibility = View.GONE
        }

        // This runs for the first load and for every reload after a send, so it also ends the
        // loader shown by the send button.
        showLoader(false, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout)
        binding.sejourDetailReservationSignalerPbDescription.text = wrapper.description

        // A new adapter is built on each load rather than updating the existing one.
        binding.sejourDetailReservationSignalerPbRecyclerview.adapter = TicketAdapter(this, wrapper.tickets.orEmpty())

        binding.sejourDetailReservationSignalerPbMessageTextArea.closeSoftwareKeyboard()
    }

    /** Camera : on ouvre une page "appareil photo" du smartphone en passant le content uri créé */
    private val captureImageLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        // The path is read back from the store because the field may have been reset if the
        // activity was recreated during capture.
        this.tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)
        if (it) {
            tempPhotoPath?.also { p ->
                cameraHelper.handlePhotoTaken(this, p,
                    binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout, binding.photoLayout)
            }
        }
        // Removed whether the capture succeeded or was cancelled, so a stale path is not reused by
        // a later capture.
        PropertiesStateHelper.removeProperty(TEMP_PHOTO_PATH_STATE)
    }

    /** On retire la photo lorsque l'utilisateur la supprime depuis l'aperçu */
    private val previewPhoto0Launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // RESULT_PHOTO_DELETED from the preview means the user deleted the photo; any other result
        // keeps it.
        if (it.resultCode == PreviewPhotoActivity.RESULT_PHOTO_DELETED) {
            // Index 0 matches imageView1; any other result code leaves the photo in place.
            binding.photoLayout.deletePhotoPath(0)
        }
    }

    /**
     * Same as previewPhoto0Launcher for the second photo. Like the other launchers, it is
     * registered while the activity is being constructed, which registerForActivityResult requires
     * to happen before the activity starts.
     */
    private val previewPhoto1Launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == PreviewPhotoActivity.RESULT_PHOTO_DELETED) {
            binding.photoLayout.deletePhotoPath(1)
        }
    }

}
