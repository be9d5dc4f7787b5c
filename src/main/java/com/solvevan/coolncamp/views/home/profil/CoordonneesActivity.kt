/*
 * Shows the user's profile contact details in an editable form and sends the edits either as a
 * plain profile update or as a loyalty-program sign-up, depending on an origin extra in the
 * launching intent. The view model first emits the loaded profile, which starts a request for
 * per-field rules. Only when those rules arrive does displayProfil fill the form, lock fields that
 * cannot be modified and wire the submit actions. Submitting copies the form back into the shared
 * profile object, validates it against the rules map and calls the matching view-model update. The
 * event observer then shows a notice, or returns the profile as an activity result and finishes.
 * The profile, rules, country map, chosen country and birth date are held as fields shared across
 * these steps.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilCoordonneesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.CustomArrayAdapter
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class CoordonneesActivity : AbstractCoolnCampActivity() {

    companion object {
        /**
         * EXTRA_ORIGIN is the intent key; EXTRA_ORIGIN_FID is the only value checked, and any
         * other value or none selects plain profile editing.
         */
        const val EXTRA_ORIGIN = "origin"
        const val EXTRA_ORIGIN_FID = "originFid"

        /**
         * These keys are looked up in regles, which is keyed by each rule's attribut, so a key
         * only takes effect when a received rule carries exactly this string; otherwise its field
         * is neither locked nor validated.
         */
        const val NOM = "NOM"
        const val PRENOM = "PRENOM"
        const val DATE_NAISSANCE = "DATE_NAISSANCE"
        const val TEL_FIXE = "TEL_FIXE"
        const val TEL_MOBILE = "TEL_MOBILE"
        const val ADRESSE = "ADRESSE"
        const val ADRESSE2 = "ADRESSE?"
        const val CODE_POSTAL = "CODE_POSTAL"
        const val VILLE = "VILLE"

        /**
         * Starts with no extras, so origin stays null and the screen behaves as a plain profile
         * editor.
         */
        fun slideStartCoordonneesActivity(context: Context) {
            NavigationHelper.slideStartActivity(
                context,
                CoordonneesActivity::class.java
            )
        }

        /**
         * The context is cast to Activity, so a non-Activity context throws here; on a successful
         * sign-up the launcher receives RESULT_OK with the profile as JSON under the key
         * "profile".
         */
        fun slideStartCoordonneesActivityForFidRegistration(context: Context, launcher: ActivityResultLauncher<Intent>) {
            val bundle = Bundle()
            bundle.putString(EXTRA_ORIGIN, EXTRA_ORIGIN_FID)
            NavigationHelper.slideStartActivityForResult(context as Activity, CoordonneesActivity::class.java, launcher, bundle)
        }
    }

    private var origin: String? = null

    private val viewModel: ProfilViewModel by viewModel()
    /**
     * Set from ProfileLoaded and mutated in place by attemptUpdate before being sent.
     */
    private var profile: UserProfile? = null
    /**
     * Kept apart from the date field because the field only shows formatted text; set from the
     * profile or the date picker and read back on submit.
     */
    private var tmpDateDeNaissance: LocalDate? = null
    /**
     * Holds the country display name, not the ISO code; attemptUpdate converts it through
     * countries.
     */
    private var selectedCountry: String? = null
    private lateinit var binding: ProfilCoordonneesActivityBinding
    /**
     * Maps display name to two-letter ISO code; locales sharing a country collapse onto one key.
     */
    private val countries: MutableMap<String, String> = HashMap()
    /**
     * Rules keyed by attribut, rebuilt on every ProfileReglesLoaded.
     */
    private val regles : MutableMap<String, CoolnCampService.ProfileConfig> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            origin = intent.extras?.getString(EXTRA_ORIGIN)
        }
        binding = ProfilCoordonneesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // From API 30 the window draws behind system bars; older versions resize for the keyboard
        // so lower fields stay reachable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        val titreAppBar: String = if (isOriginFID()) {
            resources.getString(R.string.profil_programmefildelite)
        } else {
            resources.getString(R.string.coordonneesTitle)
        }
        initAppBar(titreAppBar)
        // initUI fills countries before initViewModel starts loading, so the map is ready when
        // displayProfil converts the profile's ISO code.
        initUI()
        initViewModel()
    }

    private fun isOriginFID(): Boolean {
        return origin == EXTRA_ORIGIN_FID
    }

    private fun initUI() {
        // One analytics click is logged per toggle change, whatever button or checked state.
        binding.profilCoordonneesGenreGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Profil",
                "Detail",
                null,
                null
            )
        }
        // The length filter keeps two-letter country codes and drops numeric region codes such as
        // the three-digit "419".
        for (locale in Locale.getAvailableLocales().filter { it.country.length == 2 }) {
            countries[locale.displayCountry] = locale.country
        }
        initAutoComplete()
    }

    /**
     * Sorted case-insensitively for the dropdown, independent of HashMap order.
     */
    private fun getCountryNamesAsOrderedList(): List<String> = countries.keys.asSequence().sortedWith(String.CASE_INSENSITIVE_ORDER).toList()
    /**
     * Reverse lookup by scanning values; an ISO code absent from the map, e.g. "ZZ", yields an
     * empty string.
     */
    private fun getCountryNameByIso(iso: String) : String = if (countries.values.contains(iso)) countries.keys.first { k -> countries[k] == iso } else ""

    private fun initAutoComplete() {
        val adapter = CustomArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, getCountryNamesAsOrderedList())
        binding.profilCoordonneesPaysAutocomplete.setAdapter(adapter)
        // On focus loss the text reverts to the last picked country, or is cleared, so typed text
        // that was never picked from the list is discarded.
        binding.profilCoordonneesPaysAutocomplete.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (selectedCountry == null) {
                    binding.profilCoordonneesPaysAutocomplete.setText("")
                } else {
                    binding.profilCoordonneesPaysAutocomplete.setText(selectedCountry)
                }
            }
        }
        // The chosen name is read from the clicked row's view, which requires the adapter's rows
        // to be AppCompatTextView.
        binding.profilCoordonneesPaysAutocomplete.onItemClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
            selectedCountry = (v as AppCompatTextView).text.toString()
            binding.profilCoordonneesPaysAutocomplete.setText(selectedCountry)
        }
    }

    private fun initViewModel() {
        // Loading goes through ProfileLoaded, then a rules request, then ProfileReglesLoaded,
        // which finally renders the form; errors hide the loader and go to the shared handlers.
        viewModel.states.observe(this) { appState ->
            when (appState) {
                is Loading -> showLoader(
                    true,
                    binding.profilCoordonneesLayout,
                    binding.includeLoaderLayout.loaderLayout
                )
                is ProfilViewModel.ProfileLoaded -> {
                    showLoader(
                        false,
                        binding.profilCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    profile = appState.profile
                    // Rules are only requested once the profile is held, so displayProfil always
                    // has a profile to show when they arrive.
                    viewModel.retrieveProfilRegles()
                }
                is ProfilViewModel.ProfileReglesLoaded -> {
                    showLoader(
                        false,
                        binding.profilCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // Cleared first so rules missing from a new response do not survive from an
                    // earlier one.
                    regles.clear()
                    for (regle in appState.regles) {
                        regles[regle.attribut] = regle
                    }
                    displayProfil()
                }
                is HttpErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.profilCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(appState.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.profilCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        }

        // Events report the outcome of submits, separately from the loading states above.
        viewModel.events.observe(this) { event ->
            when (event) {
                is Pending -> showLoader(
                    true,
                    binding.profilCoordonneesLayout,
                    binding.includeLoaderLayout.loaderLayout
                )
                is ProfilViewModel.ModifierProfilSuccess -> {
                    showLoader(
                        false,
                        binding.profilCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )

                    handleProfileUpdated()
                }
                is ProfilViewModel.SubcribeFideliteSuccess-> {
                    showLoader(
                        false,
                        binding.profilCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleSubcribeFideliteSuccess(event.profile)
                }
                is HttpErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.profilCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.profilCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        }

        // Called after both observers are registered so every emitted state and event is handled.
        viewModel.retrieveProfil()
    }

    /**
     * Completes the loyalty flow: the updated profile is serialized for the caller and the screen
     * closes.
     */
    private fun handleSubcribeFideliteSuccess(profile: UserProfile?) {
        val intent = Intent()
        intent.putExtra("profile", JsonHelper.toJson(profile))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun displayProfil() {
        // With no profile the fields stay empty, but the listeners below are still attached and
        // attemptUpdate does nothing.
        if (profile != null) {
            binding.profilCoordonneesEmail.setText(profile!!.email)
            if (profile!!.nom != null) {
                binding.profilCoordonneesNom.setText(profile!!.nom)
            }
            if (profile!!.prenom != null) {
                binding.profilCoordonneesPrenom.setText(profile!!.prenom)
            }
            // Any value other than F or M, including null, selects the neutral button.
            when (profile!!.sexe) {
                GenreEnum.F -> {
                    binding.profilCoordonneesGenreGroup.check(R.id.genre_femme)
                }
                GenreEnum.M -> {
                    binding.profilCoordonneesGenreGroup.check(R.id.genre_homme)
                }
                else -> {
                    binding.profilCoordonneesGenreGroup.check(R.id.genre_neutre)
                }
            }
            if (profile!!.dateFormatted != null) {
                binding.profilCoordonneesDateDeNaissance.setText(DateHelper.formatDate(profile!!.dateFormatted!!))
                tmpDateDeNaissance = profile!!.dateFormatted
            }
            if (profile!!.telephoneFixe != null) {
                binding.profilCoordonneesTelephone.setText(profile!!.telephoneFixe)
            }
            if (profile!!.telephoneMobile != null) {
                binding.profilCoordonneesTelephoneMobile.setText(profile!!.telephoneMobile)
            }
            if (profile!!.adresse != null) {
                binding.profilCoordonneesAdressePostale.setText(profile!!.adresse)
            }
            if (profile!!.adresse2 != null) {
                binding.profilCoordonneesAdressePostale2.setText(profile!!.adresse2)
            }
            if (profile!!.codePostal != null) {
                binding.profilCoordonneesCodePostal.setText(profile!!.codePostal)
            }
            if (profile!!.ville != null) {
                binding.profilCoordonneesVille.setText(profile!!.ville)
            }

            // Without a stored country the default locale's country name is shown; an unknown ISO
            // code shows an empty string.
            selectedCountry = if (profile!!.pays == null) Locale.getDefault().displayCountry else getCountryNameByIso(profile!!.pays!!)
            binding.profilCoordonneesPaysAutocomplete.setText(selectedCountry)

            // Only these text fields are locked or unlocked by rules; the birth date is still
            // checked by rules in attemptUpdate.
            applyEditableRule(NOM, binding.profilCoordonneesNom)
            applyEditableRule(PRENOM, binding.profilCoordonneesPrenom)
            applyEditableRule(TEL_FIXE, binding.profilCoordonneesTelephone)
            applyEditableRule(TEL_MOBILE, binding.profilCoordonneesTelephoneMobile)
            applyEditableRule(ADRESSE, binding.profilCoordonneesAdressePostale)
            applyEditableRule(ADRESSE2, binding.profilCoordonneesAdressePostale2)
            applyEditableRule(CODE_POSTAL, binding.profilCoordonneesCodePostal)
            applyEditableRule(VILLE, binding.profilCoordonneesVille)

        }
        // Attached on every displayProfil call, each time replacing the previous listener.
        binding.profilCoordonneesDateDeNaissance.setOnClickListener {
            // The picker opens on the current birth date, or today when none is set.
            val localDate = tmpDateDeNaissance ?: LocalDate.now()
            val dialog = this.getDatePickerDialogSpinner(
                this,
                { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    tmpDateDeNaissance = LocalDate(year, monthOfYear + 1, dayOfMonth)
                    binding.profilCoordonneesDateDeNaissance.setText(
                        DateHelper.formatDate(
                            tmpDateDeNaissance!!
                        )
                    )
                },
                localDate
            )
            // Avoids showing a dialog over an activity that is closing, whose window could no
            // longer host it.
            if (!this.isFinishing) {
                dialog.show()
            }
        }
        // The keyboard action in the country field submits the form, whatever the action id.
        binding.profilCoordonneesPaysAutocomplete.setOnEditorActionListener { _, _, _ ->
            attemptUpdate()
            true
        }
        // The button label follows the origin, matching the update call chosen in attemptUpdate.
        if (isOriginFID()) {
            binding.profilCoordonneesModifierButton.text = getString(R.string.profil_fidelite_adherer)
        } else {
            binding.profilCoordonneesModifierButton.text = getString(R.string.action_modifier_profil)
        }
        binding.profilCoordonneesModifierButton.setOnClickListener { attemptUpdate() }
    }

    /**
     * Form values are written into the profile before validation, so a rejected submit still
     * leaves the edited values in the profile object.
     */
    private fun attemptUpdate() {
        if (profile != null) {
            profile!!.nom = binding.profilCoordonneesNom.text.toString()
            profile!!.prenom = binding.profilCoordonneesPrenom.text.toString()
            profile!!.sexe = when (binding.profilCoordonneesGenreGroup.checkedButtonId) {
                R.id.genre_femme -> GenreEnum.F
                R.id.genre_homme -> GenreEnum.M
                else -> GenreEnum.I
            }
            // LocalDate.toString gives ISO yyyy-MM-dd; null when no date was ever set.
            profile!!.dateNaissance = tmpDateDeNaissance?.toString()
            profile!!.telephoneFixe = binding.profilCoordonneesTelephone.text.toString()
            profile!!.telephoneMobile = binding.profilCoordonneesTelephoneMobile.text.toString()
            profile!!.adresse = binding.profilCoordonneesAdressePostale.text.toString()
            profile!!.adresse2 = binding.profilCoordonneesAdressePostale2.text.toString()
            profile!!.codePostal = binding.profilCoordonneesCodePostal.text.toString()
            profile!!.ville = binding.profilCoordonneesVille.text.toString()
            // A name missing from countries, such as the empty string from an unknown ISO code,
            // sends a null country.
            profile!!.pays = if (selectedCountry != null) countries[selectedCountry!!] else null

            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Profil",
                "Btn_Envoyer",
                null,
                null
            )

            // Every check runs, so all errors show at once; checks go from the bottom field up, so
            // focusView ends on the topmost failing field, e.g. NOM when both VILLE and NOM fail.
            var cancel = false
            var focusView: TextInputLayout? = null
            if (applyCheck(VILLE, binding.profilCoordonneesVilleLayout, profile!!.ville)) {
                cancel = true
                focusView = binding.profilCoordonneesVilleLayout
            }
            if (applyCheck(CODE_POSTAL, binding.profilCoordonneesCodePostalLayout, profile!!.codePostal)) {
                cancel = true
                focusView = binding.profilCoordonneesCodePostalLayout
            }
            if (applyCheck(ADRESSE2, binding.profilCoordonneesAdressePostale2Layout, profile!!.adresse2)) {
                cancel = true
                focusView = binding.profilCoordonneesAdressePostale2Layout
            }
            if (applyCheck(ADRESSE, binding.profilCoordonneesAdressePostaleLayout, profile!!.adresse)) {
                cancel = true
                focusView = binding.profilCoordonneesAdressePostaleLayout
            }
            if (applyCheck(TEL_MOBILE, binding.profilCoordonneesTelephoneMobileLayout, profile!!.telephoneMobile)) {
                cancel = true
                focusView = binding.profilCoordonneesTelephoneMobileLayout
            }
            if (applyCheck(TEL_FIXE, binding.profilCoordonneesTelephoneLayout, profile!!.telephoneFixe)) {
                cancel = true
                focusView = binding.profilCoordonneesTelephoneLayout
            }
            if (applyCheck(DATE_NAISSANCE, binding.profilCoordonneesDateDeNaissanceLayout, profile!!.dateNaissance)) {
                cancel = true
                focusView = binding.profilCoordonneesDateDeNaissanceLayout
            }
            if (applyCheck(PRENOM, binding.profilCoordonneesPrenomLayout, profile!!.prenom)) {
                cancel = true
                focusView = binding.profilCoordonneesPrenomLayout
            }
            if (applyCheck(NOM, binding.profilCoordonneesNomLayout, profile!!.nom)) {
                cancel = true
                focusView = binding.profilCoordonneesNomLayout
            }

            // The existing comment's "first" means topmost, given the bottom-up order of the
            // checks.
            if (cancel) {
                // There was an error; don't attempt the update and focus the first
                // form field with an error.
                focusView?.requestFocus()
            } else {

                // close keyboard
                binding.profilCoordonneesVille.closeSoftwareKeyboard()
                // The keyboard is closed from each field, since any of them may hold focus.
                binding.profilCoordonneesCodePostal.closeSoftwareKeyboard()
                binding.profilCoordonneesAdressePostale2.closeSoftwareKeyboard()
                binding.profilCoordonneesAdressePostale.closeSoftwareKeyboard()
                binding.profilCoordonneesTelephoneMobile.closeSoftwareKeyboard()
                binding.profilCoordonneesTelephone.closeSoftwareKeyboard()
                binding.profilCoordonneesDateDeNaissance.closeSoftwareKeyboard()
                binding.profilCoordonneesPrenom.closeSoftwareKeyboard()
                binding.profilCoordonneesNom.closeSoftwareKeyboard()
                // call provider service
                if (isOriginFID()) {
                    viewModel.updateFidelite(profile!!)
                } else {
                    viewModel.updateProfil(profile!!)
                }
            }
        }
    }

    /**
     * A missing rule or view leaves the field untouched; a rule both enables or disables the field
     * and swaps its style to match.
     */
    private fun applyEditableRule(attribut : String, textView: EditText?) {
        regles[attribut]?.let {
            textView?.let { view ->
                view.isEnabled = it.modifiable
                if (it.modifiable) {
                    TextViewCompat.setTextAppearance(view, R.style.EditText)
                } else {
                    TextViewCompat.setTextAppearance(view, R.style.EditTextDisabled)
                }
            }
        }
    }

    /**
     * Returns true when the value breaks its rule. Only modifiable rules are checked; others clear
     * the error. Required is tested first, so an empty required value never reaches the length
     * test. Example: longueurMax 5 with "123456" (length 6) sets the too-long message with "5".
     */
    private fun applyCheck(attribut : String, textInput: TextInputLayout?, value: String?) : Boolean {
        var error = false
        val regle = regles[attribut]
        if (regle != null && regle.modifiable) {
            // obligatoire is compared with true, so a null flag counts as not required.
            if (regle.obligatoire == true && value.isNullOrEmpty()) {
                textInput?.error = getString(R.string.error_champ_obligatoire)
                error = true
            } else {
                if (regle.longueurMax != null && value != null && value.length > regle.longueurMax!!.toInt()) {
                    textInput?.error = getString(R.string.error_champ_trop_long, regle.longueurMax.toString())
                    error = true
                } else {
                    // An empty message resets any error from an earlier submit.
                    textInput?.error = ""
                }
            }
        } else {
            textInput?.error = ""
        }
        return error
    }

    /**
     * Network failures from both loading and submitting end here and are shown over the form
     * layout.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
            this,
            binding.profilCoordonneesLayout,
            R.string.error_network_ko
        )
    }

    /**
     * Shows the general server error message over the form layout.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(
            this,
            binding.profilCoordonneesLayout,
            R.string.general_erreur_reseau
        )
    }

    /**
     * After a plain update the screen stays open with a confirmation, unlike the loyalty path,
     * which finishes.
     */
    private fun handleProfileUpdated() {
        NotificationHelper.displayNotification(
            this,
            binding.profilCoordonneesLayout,
            R.string.profilUpdated
        )
    }
}
