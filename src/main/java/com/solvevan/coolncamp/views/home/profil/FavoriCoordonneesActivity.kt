/*
 * Lets the user create or edit a favori's details (names, comment, gender, birth date, language,
 * swimming, allergies, leaving alone) and hands the saved favori back to the caller as JSON.
 * onCreate reads the optional favori id, builds a sorted list of language labels, then sets up the
 * view, app bar, autocomplete and ProfilViewModel observers, in that order. A null id means
 * creation; otherwise the favori is fetched and shown once FavoriLoaded arrives. On save,
 * attemptUpdate validates the form, then either calls the view model directly or, for a minor,
 * opens ActiviteAnimationReferentActivity with the referents. Each success path ends in
 * handleFinish, while back returns RESULT_CANCELED.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.CreateFavoriInscription
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.Referent
import com.solvevan.coolncamp.databinding.FavorisCoordonneesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.animations.ActiviteAnimationReferentActivity
import com.solvevan.coolncamp.views.animations.ActivitesHelper
import com.solvevan.coolncamp.views.home.hotes.CustomArrayAdapter
import com.squareup.moshi.JsonAdapter
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Silences the named static-analysis rules for the whole class, mainly for the long branching
 * methods below.
 */
@Suppress(
    "NestedBlockDepth",
    "TooGenericExceptionCaught",
    "LongMethod",
    "ComplexCondition",
    "TooManyFunctions",
    "CyclomaticComplexMethod",
)
/**
 * Screen state lives in fields shared by the listeners and observers: favori,
 * currentDateDeNaissance, currentLanguage and the two referents; the mode is decided only by
 * whether favoriId is null, through isCreation.
 */
class FavoriCoordonneesActivity : AbstractCoolnCampActivity() {

    companion object {
        val TAG: String = FavoriCoordonneesActivity::class.java.simpleName
        /**
         * Key under which handleFinish puts the saved favori's JSON in the result intent.
         */
        const val EXTRA_FAVORI_JSON = "favoriJSON"
        /**
         * Key of the id read in onCreate; a missing or null value puts the screen in creation
         * mode.
         */
        const val EXTRA_FAVORI_ID = "favoriId"

        /**
         * Starts this screen through the caller's launcher so the caller receives the RESULT_OK or
         * RESULT_CANCELED set here; a null favoriId opens it in creation mode.
         */
        fun slideStartActiviteFavoriCoordonneesActivityForResult(
            activity: Activity,
            favoriId: String?,
            launcher: ActivityResultLauncher<Intent>,
        ) {
            // The bundle is built even for a null id; putString then stores a null value under the
            // key.
            val extras = Bundle().apply { putString(EXTRA_FAVORI_ID, favoriId) }
            NavigationHelper.slideStartActivityForResult(
                activity,
                FavoriCoordonneesActivity::class.java,
                launcher,
                extras,
            )
        }
    }

    /**
     * Inflated in initUI; every observer and listener that touches it runs after that call, which
     * is why initUI comes before initViewModel in onCreate.
     */
    private lateinit var binding: FavorisCoordonneesActivityBinding

    // Parametre
    private var favoriId: String? = null
    /**
     * Loaded favori in edit mode; it stays null during creation, so the switch listeners' writes
     * to it do nothing then, and attemptUpdate reads the switches directly instead.
     */
    private var favori: FavoriInscription? = null
    /**
     * Birth date from the picker or the loaded favori; drives isMineur, the age-based controls and
     * validation, and null means no date chosen yet.
     */
    private var currentDateDeNaissance: LocalDate? = null
    /**
     * Holds the displayed label of the chosen language, not its code; getLanguageFromLabel turns
     * it into a code only when saving.
     */
    private var currentLanguage: String? = null
    /**
     * Filled from the first two entries of the favori's referents and cleared by
     * updateControlsBasedOnAge when the date makes the favori an adult.
     */
    private var referentPrincipal: Referent? = null
    private var referentSecondaire: Referent? = null

    // ViewModel
    private val viewModel: ProfilViewModel by viewModel()

    // Referent vide
    private val referentVide = Referent("", "", "")

    // Langues
    private var langues: MutableList<String> = mutableListOf()

    /**
     * The back callback is registered first; without any intent extras the screen sends the user
     * home without inflating its layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gestion du bouton retour
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back goes through onBackPressedCallback, so the caller always gets
                    // RESULT_CANCELED for it.
                    onBackPressedCallback()
                }
            },
        )

        // Récupération des paramètres
        if (intent.extras != null) {
            val extras = intent.extras
            // A missing or null value leaves favoriId null, which selects creation mode.
            favoriId = extras?.getString(EXTRA_FAVORI_ID)
            // Sorting uses the localized labels, so the dropdown order follows the current
            // language, not the codes; the list must be set before initAutocomplete hands it to
            // the adapter.
            langues = listOf(
                getString(R.string.label_langue_fr),
                getString(R.string.label_langue_de),
                getString(R.string.label_langue_en),
                getString(R.string.label_langue_es),
                getString(R.string.label_langue_it),
                getString(R.string.label_langue_nl),
                getString(R.string.label_langue_pt),
                getString(R.string.label_langue_cat),
            )
                .sortedWith(String.CASE_INSENSITIVE_ORDER)
                .toMutableList()

            // Initialisation de l'UI
            initUI()

            // Initialisation de l'AppBar
            initAppBar()

            // Initialisation de l'autocomplete
            initAutocomplete()

            // Initialisation du ViewModel
            initViewModel()
        } else {
            // Sans paramètres, retour forcé sur l'accueil
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * States carry the loading of the favori and events carry create and update calls; each branch
     * hides the loader before acting, and the method ends by either showing an empty form or
     * requesting the favori.
     */
    private fun initViewModel() {
        // Surveillance des states
        viewModel.states.observe(this) { state ->
            when (state) {

                // Loading
                // --------------------
                is Loading -> {
                    // The loader covers the form while the favori is fetched.
                    showLoader(
                        true,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                }

                is ProfilViewModel.FavoriLoaded -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                    // The server's favori replaces any local one before the form is filled.
                    favori = state.favori
                    favori?.let {
                        // getOrNull keeps short lists safe: with one referent, principal is set
                        // and secondaire stays null, and a null list gives two nulls.
                        referentPrincipal = (it.referents ?: emptyList()).getOrNull(0)
                        referentSecondaire = (it.referents ?: emptyList()).getOrNull(1)
                    }
                    // Fills the fields and applies the age-based controls for the loaded birth
                    // date.
                    displayUI()
                }

                is HttpErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                    // Error display is left to the inherited handler, with the HTTP code.
                    handleHttpError(state.code)
                }

                is NetworkErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                    // Network failures while loading go to the inherited handler.
                    handleNetworkError()
                }

                else -> {}
            }
        }

        // Surveillance des events
        viewModel.events.observe(this) { event ->
            when (event) {

                // Pending
                // --------------------
                is Pending -> {
                    // Shown while a create or update call made by attemptUpdate is running.
                    showLoader(
                        true,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                }

                is ProfilViewModel.FavoriCreated -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                    // The favori in the event, not the form contents, is what the caller receives.
                    handleFinish(event.favori)
                }

                is ProfilViewModel.FavoriUpdated -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                    // Same ending as creation, so the caller gets one result format for both
                    // modes.
                    handleFinish(event.favori)
                }

                is HttpErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                    // Failed saves leave the screen open with the form as typed.
                    handleHttpError(event.code)
                }

                is NetworkErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                    handleNetworkError()
                }

                else -> {}
            }
        }

        // Chargement des informations du favori par l'API si besoin
        if (isCreation()) {
            // With favori null, displayUI only runs updateControlsBasedOnAge; no date yet counts
            // as adult, so the save button shows and the referents button is hidden.
            displayUI()
        } else {
            // In edit mode the form stays empty until FavoriLoaded arrives.
            favoriId?.let { viewModel.getFavori(it) }
        }
    }

    /**
     * Inflates the layout and wires the listeners; both buttons run the same validation, and only
     * one of them is visible at a time depending on age.
     */
    private fun initUI() {
        binding = FavorisCoordonneesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Enregistrement
        binding.favorisCoordonneesEnregistrerButton.setOnClickListener {
            attemptUpdate()
        }

        // Référents
        binding.favorisCoordonneesReferentsButton.setOnClickListener {
            // attemptUpdate itself decides, by age, whether to open the referents screen.
            attemptUpdate()
        }

        // Date de naissance
        binding.favorisCoordonneesDateDeNaissance.setOnClickListener {
            handleInputDateNaissance()
        }

        // Nage
        binding.favorisCoordonneesSwimLayout.setOnClickListener {
            // Tapping the whole row toggles the switch, which in turn fires its checked listener.
            binding.favorisCoordonneesSwimSwitch.toggle()
        }
        // Fires whenever the checked state changes, including programmatic changes from displayUI,
        // so the label follows the loaded value.
        binding.favorisCoordonneesSwimSwitch.setOnCheckedChangeListener { _, isChecked ->
            favori?.saitNager = isChecked
            if (isChecked) {
                binding.favorisCoordonneesSwimText.text = resources.getString(R.string.label_swim)
            } else {
                binding.favorisCoordonneesSwimText.text = resources.getString(R.string.label_no_swim)
            }
        }

        // Allergies
        binding.favorisCoordonneesAllergiesLayout.setOnClickListener {
            binding.favorisCoordonneesAllergiesSwitch.toggle()
        }
        binding.favorisCoordonneesAllergiesSwitch.setOnCheckedChangeListener { _, isChecked ->
            favori?.allergies = isChecked
            if (isChecked) {
                binding.favorisCoordonneesAllergiesText.text = resources.getString(R.string.label_allergies)
            } else {
                binding.favorisCoordonneesAllergiesText.text = resources.getString(R.string.label_no_allergie)
            }
        }

        // Partir seul
        binding.favorisCoordonneesLeaveLayout.setOnClickListener {
            binding.favorisCoordonneesLeaveSwitch.toggle()
        }
        binding.favorisCoordonneesLeaveSwitch.setOnCheckedChangeListener { _, isChecked ->
            favori?.partirSeul = isChecked
            if (isChecked) {
                binding.favorisCoordonneesLeaveText.text = resources.getString(R.string.label_leave)
            } else {
                binding.favorisCoordonneesLeaveText.text = resources.getString(R.string.label_no_leave)
            }
        }
    }

    /**
     * Priority: existing principal referent, then the logged-in user's own name and mobile from
     * the stored profile if that user is not a minor, else an empty referent; missing profile
     * fields become "", e.g. nom null gives Referent("", prenom, telephoneMobile).
     */
    private fun getReferentPrincipal(): Referent {
        val principalExiste = referentPrincipal
        if (principalExiste != null) {
            return principalExiste
        }

        // Sinon, rempli à partir du profil si l'utilisateur est majeur
        val profilUserInfos = PreferencesHelper.getUserProfile()
        if (profilUserInfos != null) {
            if (profilUserInfos.isMineur) {
                return referentVide
            } else {
                return Referent(
                    profilUserInfos.nom ?: "",
                    profilUserInfos.prenom ?: "",
                    profilUserInfos.telephoneMobile ?: "",
                )
            }
        } else {
            return referentVide
        }
    }

    /**
     * Falls back to the shared empty referent when none was loaded.
     */
    private fun getReferentSecondaire(): Referent {
        return referentSecondaire ?: referentVide
    }

    private fun handleInputDateNaissance() {
        // The picker opens on the first of January twenty years before today, unless a date is
        // already chosen.
        var defaultDate = LocalDate.now().minusYears(20).withDayOfMonth(1).withMonthOfYear(1)
        currentDateDeNaissance?.let {
            defaultDate = it
        }
        val datePickerDialog = getDatePickerDialogSpinner(
            this,
            { _, startYear, startMonthOfYear, startDayOfMonth ->
                val cal = LocalDate(startYear, startMonthOfYear + 1, startDayOfMonth)
                currentDateDeNaissance = cal
                binding.favorisCoordonneesDateDeNaissance.setText(DateHelper.formatDate(cal))
                // The new date may switch the screen between minor and adult, which also clears
                // the referents for an adult.
                updateControlsBasedOnAge()
            },
            defaultDate,
        )
        // Today in milliseconds caps the picker, so future days cannot be picked; attemptUpdate
        // still rejects today and later.
        datePickerDialog.datePicker.maxDate = LocalDate.now().toDate().time
        // Showing is skipped while the activity is finishing, since its window may already be
        // gone.
        if (!isFinishing) {
            datePickerDialog.show()
        }
    }

    /**
     * No date counts as adult; otherwise the age computed against today must be under 18, e.g. an
     * age of 17 gives true and 18 gives false.
     */
    private fun isMineur(): Boolean {
        val naissanceExiste = currentDateDeNaissance
        if (naissanceExiste == null) {
            return false
        }
        val dateReference = LocalDate.now()
        val age = ActivitesHelper.computeAge(naissanceExiste, dateReference)
        return age < 18
    }

    /**
     * Adults see the save button and minors see the referents button and the leave-alone row;
     * clearing the referents for an adult makes getReferentPrincipal fall back to the profile if
     * the date later makes the favori a minor again.
     */
    private fun updateControlsBasedOnAge() {
        if (isMineur()) {
            // Mineur
            binding.favorisCoordonneesLeaveLayout.visibility = View.VISIBLE
            binding.favorisCoordonneesReferentsButton.visibility = View.VISIBLE
            binding.favorisCoordonneesEnregistrerButton.visibility = View.GONE
        } else {
            // Majeur
            binding.favorisCoordonneesLeaveLayout.visibility = View.GONE
            binding.favorisCoordonneesReferentsButton.visibility = View.GONE
            binding.favorisCoordonneesEnregistrerButton.visibility = View.VISIBLE
            referentPrincipal = null
            referentSecondaire = null
        }
    }

    /**
     * The field only accepts labels from the list: typed text counts only once a suggestion is
     * picked.
     */
    private fun initAutocomplete() {
        // Adaptateur des langues
        val adapter = CustomArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, langues)
        binding.favorisCoordonneesLangueAutocomplete.setAdapter(adapter)

        // Lorsqu'on clique en-dehors, le champ reprend la langue sélectionnée (ou est vidé)
        binding.favorisCoordonneesLangueAutocomplete.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    // On focus loss the text goes back to the last picked label, so typed text
                    // that was never picked is dropped, e.g. typing a partial name and leaving
                    // with nothing picked blanks the field.
                    if (currentLanguage == null) {
                        binding.favorisCoordonneesLangueAutocomplete.setText("", false)
                    } else {
                        binding.favorisCoordonneesLangueAutocomplete.setText(currentLanguage, false) // Remet la valeur sélectionnée
                    }
                }
            }
        // Only a picked suggestion changes currentLanguage; the item view is cast to
        // AppCompatTextView to read its label.
        binding.favorisCoordonneesLangueAutocomplete.setOnItemClickListener { _, view, _, _ ->
            // Lorsqu'une suggestion est sélectionnée, stockez la nouvelle valeur
            currentLanguage = (view as AppCompatTextView).text.toString()
        }
    }

    /**
     * Copies the loaded favori into the form; it has no effect on the fields in creation mode, but
     * always refreshes the age-based controls.
     */
    private fun displayUI() {
        // Identification
        favori?.let { favori ->
            binding.favorisCoordonneesNom.setText(favori.nom)
            binding.favorisCoordonneesPrenom.setText(favori.prenom)
            binding.favorisCoordonneesCommentaire.setText(favori.commentaire)
            // F and M map to their buttons and every other value, null included, checks the
            // neutral button, which attemptUpdate turns back into I.
            when (favori.sexe) {
                GenreEnum.F -> {
                    binding.favorisCoordonneesGenreGroup.check(R.id.genre_femme)
                }

                GenreEnum.M -> {
                    binding.favorisCoordonneesGenreGroup.check(R.id.genre_homme)
                }

                else -> {
                    binding.favorisCoordonneesGenreGroup.check(R.id.genre_neutre)
                }
            }
            // A missing birth date leaves the field empty and currentDateDeNaissance unchanged.
            favori.getDateNaissanceFormatted()?.let {
                binding.favorisCoordonneesDateDeNaissance.setText(DateHelper.formatDate(it))
                currentDateDeNaissance = it
            }

            // Nage, partir seul, allergies
            binding.favorisCoordonneesSwimSwitch.isChecked = favori.saitNager ?: false
            // Null flags on the favori are shown as unchecked.
            binding.favorisCoordonneesLeaveSwitch.isChecked = favori.partirSeul ?: false
            binding.favorisCoordonneesAllergiesSwitch.isChecked = favori.allergies ?: false

            // Langue
            favori.langue?.let {
                // Only a non-null language code is shown; otherwise the field stays empty and save
                // fails validation until one is picked.
                displayLangue(it)
            }
        }

        updateControlsBasedOnAge()
    }

    /**
     * Maps a code to its localized label; an unknown code leaves currentLanguage unchanged, and
     * nothing is written to the field while it is null.
     */
    private fun displayLangue(langue: String) {
        // Déterminez la valeur d'initialisation en fonction de langue
        when (langue) {
            "FR" -> this.currentLanguage = getString(R.string.label_langue_fr)
            "DE" -> this.currentLanguage = getString(R.string.label_langue_de)
            "EN" -> this.currentLanguage = getString(R.string.label_langue_en)
            "ES" -> this.currentLanguage = getString(R.string.label_langue_es)
            "IT" -> this.currentLanguage = getString(R.string.label_langue_it)
            "NL" -> this.currentLanguage = getString(R.string.label_langue_nl)
            "PT" -> this.currentLanguage = getString(R.string.label_langue_pt)
            "CAT" -> this.currentLanguage = getString(R.string.label_langue_cat)
        }

        // Définissez la valeur d'initialisation
        currentLanguage?.let { binding.favorisCoordonneesLangueAutocomplete.setText(it, false) }
    }

    /**
     * Reverse of displayLangue, compared against the current locale's strings; a null or unknown
     * label gives null.
     */
    private fun getLanguageFromLabel(label: String?): String? {
        return when {
            label == getString(R.string.label_langue_fr) -> "FR"
            label == getString(R.string.label_langue_de) -> "DE"
            label == getString(R.string.label_langue_en) -> "EN"
            label == getString(R.string.label_langue_es) -> "ES"
            label == getString(R.string.label_langue_it) -> "IT"
            label == getString(R.string.label_langue_nl) -> "NL"
            label == getString(R.string.label_langue_pt) -> "PT"
            label == getString(R.string.label_langue_cat) -> "CAT"
            else -> null
        }
    }

    /**
     * Every field is checked on each attempt so all errors show at once; focusView ends on the
     * last failing check in the order language, date, gender, first name, name.
     */
    private fun attemptUpdate() {
        // Champs de l'identification
        val nom = binding.favorisCoordonneesNom.text.toString()
        val prenom = binding.favorisCoordonneesPrenom.text.toString()
        val commentaire = binding.favorisCoordonneesCommentaire.text.toString()
        // No checked button gives null, which fails the gender check below.
        val genre: GenreEnum? =
            when (binding.favorisCoordonneesGenreGroup.checkedButtonId) {
                R.id.genre_femme -> {
                    GenreEnum.F
                }
                R.id.genre_homme -> {
                    GenreEnum.M
                }
                R.id.genre_neutre -> {
                    GenreEnum.I
                }
                else -> {
                    null
                }
            }
        // Read so that a date held in memory while the field is empty still counts as missing.
        val dateDeNaissanceTxt = binding.favorisCoordonneesDateDeNaissance.text.toString()

        // Langue
        val currentLang = getLanguageFromLabel(currentLanguage)

        // Gestion des champs en erreur
        var error = false
        var focusView: View? = null

        // Langue
        if (currentLang.isNullOrEmpty() || currentLang == getString(R.string.label_langue_hint)) {
            error = true
            focusView = binding.favorisCoordonneesLangueAutocompleteLayout
            binding.favorisCoordonneesLangueAutocompleteLayout.error = getString(R.string.error_champ_obligatoire)
        } else {
            binding.favorisCoordonneesLangueAutocompleteLayout.error = null
        }

        // Date de naissance
        val dateDeNaissance = currentDateDeNaissance
        // Both the stored date and the field text must be present.
        if (dateDeNaissance == null || dateDeNaissanceTxt.isEmpty()) {
            error = true
            focusView = binding.favorisCoordonneesDateDeNaissanceLayout
            binding.favorisCoordonneesDateDeNaissanceLayout.error = getString(R.string.error_champ_obligatoire)
        } else {
            // Dates after today and today itself get the same message, so the birth date must be
            // yesterday or earlier.
            if (dateDeNaissance.isAfter(LocalDate.now())) {
                // Date naissance dans le futur, inacceptable
                error = true
                focusView = binding.favorisCoordonneesDateDeNaissanceLayout
                binding.favorisCoordonneesDateDeNaissanceLayout.error = getString(R.string.error_date_dans_le_futur)
            } else if (dateDeNaissance.isEqual(LocalDate.now())) {
                error = true
                focusView = binding.favorisCoordonneesDateDeNaissanceLayout
                binding.favorisCoordonneesDateDeNaissanceLayout.error = getString(R.string.error_date_dans_le_futur)
            } else {
                binding.favorisCoordonneesDateDeNaissanceLayout.error = null
            }
        }

        // Genre
        if (genre == null) {
            error = true
            focusView = binding.favorisCoordonneesGenreGroupLayout
            binding.favorisCoordonneesGenreGroupLayout.error = getString(R.string.error_champ_obligatoire)
        } else {
            binding.favorisCoordonneesGenreGroupLayout.error = null
        }

        // Prénom
        if (prenom.isEmpty()) {
            error = true
            focusView = binding.favorisCoordonneesPrenomLayout
            binding.favorisCoordonneesPrenomLayout.error = getString(R.string.error_champ_obligatoire)
        } else {
            binding.favorisCoordonneesPrenomLayout.error = ""
        }

        // Nom
        if (nom.isEmpty()) {
            error = true
            focusView = binding.favorisCoordonneesNomLayout
            binding.favorisCoordonneesNomLayout.error = getString(R.string.error_champ_obligatoire)
        } else {
            binding.favorisCoordonneesNomLayout.error = ""
        }

        // Affichage des erreurs ou de mise à jour
        if (error) {
            // Focus lands on the last failing field's layout, per the order above.
            focusView?.requestFocus()
        } else {
            // Ferme le clavier
            binding.favorisCoordonneesNom.closeSoftwareKeyboard()
            // The keyboard is closed before leaving the form, whichever path follows.
            binding.favorisCoordonneesPrenom.closeSoftwareKeyboard()
            binding.favorisCoordonneesLangueAutocomplete.closeSoftwareKeyboard()

            // After validation genre and currentLang are non-null, so the !! cannot fail here;
            // Joda's LocalDate.toString gives ISO yyyy-MM-dd, and partirSeul is sent only for
            // minors, null otherwise.
            if (isCreation()) {
                // Création
                val inscription = CreateFavoriInscription(
                    nom,
                    prenom,
                    genre!!,
                    this.currentDateDeNaissance.toString(),
                    currentLang!!,
                    commentaire,
                    binding.favorisCoordonneesSwimSwitch.isChecked,
                    if (isMineur()) binding.favorisCoordonneesLeaveSwitch.isChecked else null,
                    binding.favorisCoordonneesAllergiesSwitch.isChecked,
                    null,
                )

                // A minor's creation goes through the referents screen, whose result comes back in
                // the launcher callback; an adult's is sent at once and ends in the FavoriCreated
                // event.
                if (isMineur()) {
                    // Si favori mineur
                    // Ouverture de l'écran des contacts
                    ActiviteAnimationReferentActivity.slideStartActiviteAnimationReferentActivityForCreation(
                        this,
                        getReferentPrincipal(),
                        getReferentSecondaire(),
                        inscription,
                        activiteAnimationReferentActivityForResultLauncher,
                    )
                } else {
                    // Sinon, on sauvegarde le favori
                    viewModel.ajouterFavori(inscription)
                }
            } else {
                // Mise à jour
                val inscription = FavoriInscription(
                    favoriId!!,
                    nom,
                    prenom,
                    genre,
                    this.currentDateDeNaissance.toString(),
                    currentLang,
                    commentaire,
                    binding.favorisCoordonneesSwimSwitch.isChecked,
                    if (isMineur()) binding.favorisCoordonneesLeaveSwitch.isChecked else null,
                    binding.favorisCoordonneesAllergiesSwitch.isChecked,
                    null,
                )
                // isCreation is false here, so favoriId is non-null; minors again go through the
                // referents screen, adults straight to modifierFavori, ending in FavoriUpdated.
                if (isMineur()) {
                    // Ouverture de l'écran des contacts
                    ActiviteAnimationReferentActivity.slideStartActiviteAnimationReferentActivityForUpdate(
                        this,
                        getReferentPrincipal(),
                        getReferentSecondaire(),
                        inscription,
                        activiteAnimationReferentActivityForResultLauncher,
                    )
                } else {
                    // Sinon, on met a jour le favori
                    viewModel.modifierFavori(inscription)
                }
            }
        }
    }

    /**
     * Returns the intent that started the screen with RESULT_CANCELED, then closes it.
     */
    fun onBackPressedCallback() {
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    // Callback retour de l'écran des référents
    // --------------------
    private val activiteAnimationReferentActivityForResultLauncher =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK is handled; any other result leaves this screen open for more
                    // edits. The launcher is a property initializer, so it is registered while the
                    // activity is constructed, before it starts, as the Activity Result API
                    // requires.
                    val intentResult = result.data
                    val extras = intentResult?.extras
                    // The referents screen returns the saved favori as JSON under this key; a
                    // missing value leaves this screen open.
                    val favoriJSON = extras?.getString("saved_favori_json")
                    favoriJSON?.let {
                        val favoriJsonAdapter: JsonAdapter<FavoriInscription> = JsonHelper.moshi.adapter(
                            FavoriInscription::class.java,
                        )
                        // Parsed with the shared Moshi instance; a JSON null would make the !!
                        // throw.
                        val favori = favoriJsonAdapter.fromJson(it)!!
                        // Goes through handleFinish, so the caller gets the same key as after a
                        // direct save.
                        handleFinish(favori)
                    }
                }
            },
        )

    // --------------------
    // Validation result
    // --------------------
    private fun handleFinish(favori: FavoriInscription) {
        // Préparation de l'intent pour repercuter les données
        val intent = Intent()
        // The favori is re-serialized with JsonHelper.toJson under EXTRA_FAVORI_JSON, the key the
        // caller reads for both creation and update.
        val extras = Bundle()
        extras.putString(EXTRA_FAVORI_JSON, JsonHelper.toJson(favori))
        intent.putExtras(extras)

        // Envoi du resultat
        setResult(RESULT_OK, intent)
        // setResult must come before finish so the caller receives the result.
        finish()
    }

    // --------------------
    // Outils
    // --------------------
    private fun isCreation(): Boolean {
        // Only a null favoriId means creation; a non-null id, even an empty one, takes the edit
        // path.
        return (favoriId == null)
    }
}
