/*
 * Lets the user edit a main and an optional second referent (name, first name, phone) for a favori
 * inscription, then saves the inscription through ProfilViewModel and hands the saved copy back to
 * the caller. The two companion launchers put both referents and the inscription into JSON extras.
 * onCreate decodes them and picks creation or update mode from which inscription extra is present.
 * On OK, the form is validated and the referents list is attached before ajouterFavori or
 * modifierFavori is called. View-model events then drive the loader and end the screen with
 * RESULT_OK, while back press ends it with RESULT_CANCELED.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.CreateFavoriInscription
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.Referent
import com.solvevan.coolncamp.databinding.ReservationAnimationReferentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActiviteAnimationReferentActivity : AbstractCoolnCampActivity() {

    /**
     * Assigned in initUI; initViewModel reads it inside its observer, so initUI must run first, as
     * onCreate does.
     */
    private lateinit var binding: ReservationAnimationReferentBinding

    private val viewModel: ProfilViewModel by viewModel()

    /**
     * Both referents are set in onCreate from the extras, and replaced with the typed-in values on
     * a valid submit.
     */
    private lateinit var referentPrincipal: Referent
    private lateinit var referentSecondaire: Referent
    /**
     * Only one of these two is non-null, matching the mode chosen in onCreate.
     */
    private var createFavoriInscription: CreateFavoriInscription? = null
    private var updateFavoriInscription: FavoriInscription? = null
    /**
     * True when the create extra was passed; handleValidateInscriptionWithReferents uses it to
     * pick which inscription to send.
     */
    private var isCreation = false
    private var savedFavoriInscription: FavoriInscription? = null

    companion object {

        val TAG: String = ActiviteAnimationReferentActivity::class.java.simpleName
        /**
         * The create and update keys are mutually exclusive per launch, and their presence sets
         * the mode.
         */
        const val EXTRA_REFERENT_CREATE_FAVORI_JSON = "create_favori_json"
        const val EXTRA_REFERENT_UPDATE_FAVORI_JSON = "update_favori_json"
        /**
         * Key of the result extra written by handleFinish, which the caller reads from the
         * returned Intent.
         */
        const val EXTRA_REFERENT_SAVED_FAVORI_JSON  = "saved_favori_json"

        const val EXTRA_REFERENT_PRINCIPAL_JSON   = "refrent_principal_json"
        const val EXTRA_REFERENT_SECONDAIRE_JSON   = "refrent_secondaire_json"

        /**
         * Writes only the create extra, so the started activity sets isCreation to true.
         */
        fun slideStartActiviteAnimationReferentActivityForCreation(
            activity: Activity,
            referentPrincipal: Referent,
            referentSecondaire: Referent,
            favoriInscription: CreateFavoriInscription,
            activityResultLauncher: ActivityResultLauncher<Intent>
        ) {

            val extras = Bundle()
            extras.putString(EXTRA_REFERENT_CREATE_FAVORI_JSON, JsonHelper.toJson(favoriInscription))
            extras.putString(EXTRA_REFERENT_PRINCIPAL_JSON, JsonHelper.toJson(referentPrincipal))
            extras.putString(EXTRA_REFERENT_SECONDAIRE_JSON, JsonHelper.toJson(referentSecondaire))

            NavigationHelper.slideStartActivityForResult(
                activity,
                ActiviteAnimationReferentActivity::class.java,
                activityResultLauncher,
                extras
            )
        }

        /**
         * Writes only the update extra, so the started activity runs in update mode and calls
         * modifierFavori.
         */
        fun slideStartActiviteAnimationReferentActivityForUpdate(
            activity: Activity,
            referentPrincipal: Referent,
            referentSecondaire: Referent,
            favoriInscription: FavoriInscription,
            activityResultLauncher: ActivityResultLauncher<Intent>
        ) {

            val extras = Bundle()
            extras.putString(EXTRA_REFERENT_UPDATE_FAVORI_JSON, JsonHelper.toJson(favoriInscription))
            extras.putString(EXTRA_REFERENT_PRINCIPAL_JSON, JsonHelper.toJson(referentPrincipal))
            extras.putString(EXTRA_REFERENT_SECONDAIRE_JSON, JsonHelper.toJson(referentSecondaire))

            NavigationHelper.slideStartActivityForResult(
                activity,
                ActiviteAnimationReferentActivity::class.java,
                activityResultLauncher,
                extras
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the extras are checked, so back press returns RESULT_CANCELED even
        // before the form is built.
        onBackPressedDispatcher.addCallback (this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedCallback()
            }
        })

        val refrentPrincipalJson: String? = intent.extras?.getString(EXTRA_REFERENT_PRINCIPAL_JSON)
        val refrentSecondaireJson: String? = intent.extras?.getString(EXTRA_REFERENT_SECONDAIRE_JSON)
        val createFavoriInscriptionJson: String? = intent.extras?.getString(EXTRA_REFERENT_CREATE_FAVORI_JSON)
        val updateFavoriInscriptionJson: String? = intent.extras?.getString(EXTRA_REFERENT_UPDATE_FAVORI_JSON)

        // If both inscription extras are present, creation wins, here and in the decode branch
        // below.
        isCreation = createFavoriInscriptionJson != null
        // A missing referent, or no inscription at all, sends the app home and returns before
        // initUI, so binding is never inflated and no observer is attached.
        if (refrentPrincipalJson == null || refrentSecondaireJson == null ||
            (createFavoriInscriptionJson == null && updateFavoriInscriptionJson == null) ) {
            CoolnCampApplication.goToHome()
            return
        }

        // A JSON payload that decodes to null makes the non-null assertion throw.
        referentPrincipal = JsonHelper.moshi.adapter(Referent::class.java).fromJson(refrentPrincipalJson)!!
        referentSecondaire = JsonHelper.moshi.adapter(Referent::class.java).fromJson(refrentSecondaireJson)!!
        if (createFavoriInscriptionJson != null) {
            createFavoriInscription = JsonHelper.moshi.adapter(CreateFavoriInscription::class.java).fromJson(createFavoriInscriptionJson)!!
        } else if (updateFavoriInscriptionJson != null) {
            updateFavoriInscription = JsonHelper.moshi.adapter(FavoriInscription::class.java).fromJson(updateFavoriInscriptionJson)!!
        }

        initUI()
        initViewModel()
    }

    private fun initUI() {
        // Inflate and set the content view before initAppBar and the field setup, which both rely
        // on the view hierarchy.
        binding = ReservationAnimationReferentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar()

        // Pre-fills the form with the passed referents; the edited text is read back on OK.
        binding.activiteReservationsReferentNom1.setText(referentPrincipal.nom)
        binding.activiteReservationsReferentPrenom1.setText(referentPrincipal.prenom)
        binding.activiteReservationsReferentPhone1.setText(referentPrincipal.phone)

        binding.activiteReservationsReferentNom2.setText(referentSecondaire.nom)
        binding.activiteReservationsReferentPrenom2.setText(referentSecondaire.prenom)
        binding.activiteReservationsReferentPhone2.setText(referentSecondaire.phone)

        binding.okButton.setOnClickListener {
            handleValidateInscriptionWithReferents()
        }
    }

    private fun initViewModel() {

        // Observed with the activity as lifecycle owner, so events only arrive while it is
        // started.
        viewModel.events.observe(this, Observer<ViewModelEvent> {
            when (it) {
                is Pending                  -> showLoader(true, binding.activiteReservationsReferentMainLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.FavoriCreated -> {
                    // The result is set and finish is requested before the loader is hidden; both
                    // success branches behave the same apart from the event type.
                    handleFinish(it.favori)
                    showLoader(false, binding.activiteReservationsReferentMainLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is ProfilViewModel.FavoriUpdated -> {
                    handleFinish(it.favori)
                    showLoader(false, binding.activiteReservationsReferentMainLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is HttpErrorWhilePending             -> {
                    showLoader(false, binding.activiteReservationsReferentMainLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(it.code)
                }
                is NetworkErrorWhilePending          -> {
                    showLoader(false, binding.activiteReservationsReferentMainLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
    }

    /**
     * Returns the server's saved favori as JSON under EXTRA_REFERENT_SAVED_FAVORI_JSON with
     * RESULT_OK.
     */
    private fun handleFinish(favori: FavoriInscription) {

        val intent = Intent()
        intent.putExtra(EXTRA_REFERENT_SAVED_FAVORI_JSON, JsonHelper.toJson(favori))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Sends an empty Intent with RESULT_CANCELED, so no saved-favori extra reaches the caller.
     */
    fun onBackPressedCallback() {
        val intent = Intent()
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    private fun handleValidateInscriptionWithReferents() {
        val refrent1Nom = binding.activiteReservationsReferentNom1.text.toString()
        val refrent1NomLayout = binding.activiteReservationsReferentNomLayout1
        val refrent1Prenom = binding.activiteReservationsReferentPrenom1.text.toString()
        val refrent1PrenomLayout = binding.activiteReservationsReferentPrenomLayout1
        val refrent1Phone = binding.activiteReservationsReferentPhone1.text.toString()
        val refrent1PhoneLayout = binding.activiteReservationsReferentPhoneLayout1

        val refrent2Nom = binding.activiteReservationsReferentNom2.text.toString()
        val refrent2NomLayout = binding.activiteReservationsReferentNomLayout2
        val refrent2Prenom = binding.activiteReservationsReferentPrenom2.text.toString()
        val refrent2PrenomLayout = binding.activiteReservationsReferentPrenomLayout2
        val refrent2Phone = binding.activiteReservationsReferentPhone2.text.toString()
        val refrent2PhoneLayout = binding.activiteReservationsReferentPhoneLayout2

        // Uses isBlank, so a second referent made only of spaces counts as empty, while the
        // required checks below use isEmpty.
        val refrent2Empty = refrent2Nom.isBlank() && refrent2Prenom.isBlank() && refrent2Phone.isBlank()

        // The checks run phone, first name, name for referent 1, then the same for referent 2, and
        // each failure overwrites focusView. The last failing field gets focus: with name 1 and
        // first name 2 empty, focus goes to first name 2.
        var cancel = false
        var focusView: View? = null

        // refrent1Phone is required.
        if (refrent1Phone.isEmpty()) {
            refrent1PhoneLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = refrent1PhoneLayout
            cancel = true
        } else {
            // Clears any message left from an earlier failed attempt.
            refrent1PhoneLayout.error = ""
        }

        // refrent1Prenom is required.
        if (refrent1Prenom.isEmpty()) {
            refrent1PrenomLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = refrent1PrenomLayout
            cancel = true
        } else {
            refrent1PrenomLayout.error = ""
        }

        // refrent1Nom is required.
        if (refrent1Nom.isEmpty()) {
            refrent1NomLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = refrent1NomLayout
            cancel = true
        } else {
            refrent1NomLayout.error = ""
        }

        // Once any field of the second referent is non-blank, all three become required. For
        // example, filling only phone 2 flags first name 2 and name 2.
        if (!refrent2Empty) {

            // refrent2Phone is required once the second referent is filled in.
            if (refrent2Phone.isEmpty()) {
                refrent2PhoneLayout.error = getString(R.string.error_champ_obligatoire)
                focusView = refrent2PhoneLayout
                cancel = true
            } else {
                refrent2PhoneLayout.error = ""
            }

            // refrent2Prenom is required once the second referent is filled in.
            if (refrent2Prenom.isEmpty()) {
                refrent2PrenomLayout.error = getString(R.string.error_champ_obligatoire)
                focusView = refrent2PrenomLayout
                cancel = true
            } else {
                refrent2PrenomLayout.error = ""
            }

            // refrent2Nom is required once the second referent is filled in.
            if (refrent2Nom.isEmpty()) {
                refrent2NomLayout.error = getString(R.string.error_champ_obligatoire)
                focusView = refrent2NomLayout
                cancel = true
            } else {
                refrent2NomLayout.error = ""
            }
        }

        if (cancel) {
            // Nothing is sent while any error is shown; the user fixes the fields and presses OK
            // again.
            focusView?.requestFocus()
        } else {
            // The keyboard is closed field by field before the request, so the loader is not
            // hidden behind it.
            binding.activiteReservationsReferentNom1.closeSoftwareKeyboard()
            binding.activiteReservationsReferentPrenom1.closeSoftwareKeyboard()
            binding.activiteReservationsReferentPhone1.closeSoftwareKeyboard()
            binding.activiteReservationsReferentNom2.closeSoftwareKeyboard()
            binding.activiteReservationsReferentPrenom2.closeSoftwareKeyboard()
            binding.activiteReservationsReferentPhone2.closeSoftwareKeyboard()

            referentPrincipal = Referent(refrent1Nom, refrent1Prenom, refrent1Phone)
            // Built even when the second referent is empty; the list below decides whether it is
            // sent.
            referentSecondaire = Referent(refrent2Nom, refrent2Prenom, refrent2Phone)

            if (isCreation) {
                // je crée la saved inscription
                createFavoriInscription?.let {
                    // An empty second referent gives a one-item list; otherwise both referents are
                    // sent in main-then-second order.
                    it.referents = if (refrent2Empty) { listOf(referentPrincipal) } else { listOf(referentPrincipal, referentSecondaire) }
                    // The outcome comes back through viewModel.events, as Pending, then
                    // FavoriCreated or an error event.
                    viewModel.ajouterFavori(it)
                }
            } else {
                updateFavoriInscription?.let {
                    it.referents = if (refrent2Empty) { listOf(referentPrincipal) } else { listOf(referentPrincipal, referentSecondaire) }
                    // The outcome comes back through viewModel.events as FavoriUpdated or an error
                    // event, which the observer handles.
                    viewModel.modifierFavori(it)
                }

            }
        }
    }
}
