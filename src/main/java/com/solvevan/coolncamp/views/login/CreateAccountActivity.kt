/*
 * Runs the account-creation screen: it first asks the view model for the server's field rules, and
 * only once they arrive does it build the form. Incoming rules are indexed by attribute in regles.
 * Each submission is then checked field by field against those rules before credentials are sent.
 * Optional fields are looked up by tag and may be missing from the layout, so each of them is
 * handled as nullable. Creation outcomes arrive as view-model events and are sent to one handler
 * each. The identifier and password from the last submission are kept so that the follow-up
 * dialogs can prefill the login page.
 */
package com.solvevan.coolncamp.views.login

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.databinding.LoginCreateAccountActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.services.CoolnCampService.CreationCompteConfig
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.home.hotes.CustomArrayAdapter
import com.solvevan.coolncamp.views.login.CreateAccountViewModel.AccountAlreadyExists
import com.solvevan.coolncamp.views.login.CreateAccountViewModel.BadIdentifierFormat
import com.solvevan.coolncamp.views.login.CreateAccountViewModel.BadPasswordFormat
import com.solvevan.coolncamp.views.login.CreateAccountViewModel.CreationCompteReglesLoaded
import com.solvevan.coolncamp.views.login.CreateAccountViewModel.EmailValidationRequired
import com.solvevan.coolncamp.views.login.CreateAccountViewModel.ServerError
import com.solvevan.coolncamp.views.login.CreateAccountViewModel.UserDeletionPending
import org.joda.time.LocalDate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap
import java.util.Locale

/**
 * Page de création de compte
 */
class CreateAccountActivity : AppCompatActivity() {

    companion object {

        /**
         * Intent extra keys written by slideStartCreateAccountActivity and read back in onCreate
         * to prefill the form.
         */
        const val EXTRA_EMAIL = "EXTRA_EMAIL"
        const val EXTRA_FIRSTNAME = "EXTRA_FIRSTNAME"
        const val EXTRA_LASTNAME = "EXTRA_LASTNAME"

        /**
         * Rule keys, matched against the attribut of each CreationCompteConfig stored in regles; a
         * key with no matching rule is never checked.
         */
        const val EMAIL = "EMAIL"
        const val PRENOM = "PRENOM"
        const val NOM = "NOM"
        const val DATE_NAISSANCE = "DATE_NAISSANCE"
        const val PAYS = "PAYS"
        const val TEL_FIXE = "TEL_FIXE"
        const val TEL_MOBILE = "TEL_MOBILE"
        const val ADRESSE = "ADRESSE"
        /**
         * Used exactly as written to look up the second address line's rule, so only a rule whose
         * attribut equals this string applies to that field.
         */
        const val ADRESSE2 = "ADRESSE?"
        const val VILLE = "VILLE"
        const val CODE_POSTAL = "CODE_POSTAL"
        const val MOT_DE_PASSE = "MOT_DE_PASSE"
        const val SEXE = "SEXE"

        // Start this page using a slide animation
        fun slideStartCreateAccountActivity(
            context: Context,
            email: String? = "",
            lastname: String? = "",
            firstname: String? = ""
        ) {
            // Null arguments are stored as null extras, so getStringExtra returns null and initUI
            // then leaves that field untouched; the "" defaults instead set an empty text.
            val extras = Bundle()
            extras.putString(EXTRA_EMAIL, email)
            extras.putString(EXTRA_FIRSTNAME, firstname)
            extras.putString(EXTRA_LASTNAME, lastname)

            NavigationHelper.slideStartActivity(
                context,
                CreateAccountActivity::class.java,
                extras
            )
        }

    }

    // ************************ //
    // ***** UI ATTRIBUTES **** //
    // ************************ //

    // Layout binding
    private lateinit var binding: LoginCreateAccountActivityBinding

    // ******************************** //
    // ***** FUNCTIONAL ATTRIBUTES **** //
    // ******************************** //

    private val authHelper: AuthHelper by inject()

    /**
     * Resolved lazily through Koin and scoped to this activity; its states drive form setup and
     * its events report each creation attempt.
     */
    private val viewModel: CreateAccountViewModel by viewModel()

    /**
     * Identifier as typed at the last submission, before spaces are stripped for the credentials;
     * prefilled into the login page by the follow-up dialogs.
     */
    private var sendIdentifier: String? = null
    /**
     * Password from the last submission, kept in memory only so the login page can be prefilled
     * after an "already exists" or "validation required" outcome.
     */
    private var sendPassword: String? = null
    /**
     * Birth date picked in the dialog; null until a date is chosen, it is also the picker's
     * starting date and is submitted through its toString.
     */
    private var tmpDateDeNaissance : LocalDate? = null
    /**
     * Display name of the chosen country and the key into countries; it starts as the device
     * locale's country name and changes only when a dropdown row is clicked.
     */
    private var selectedCountry: String? = null

    // key-value map with local string as key and locale iso code as value
    private val countries = HashMap<String, String>()

    /**
     * Creation rules indexed by attribut, cleared and refilled each time the rules-loaded state
     * arrives; applyCheck reads it on every submission.
     */
    private val regles : HashMap<String, CreationCompteConfig> = HashMap()

    // the firebase analytics instance
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * The binding must be set before initViewModel, because the state and event observers use it
     * to toggle the loader and show errors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // get the extras
        val email = intent.getStringExtra(EXTRA_EMAIL)
        val firstname = intent.getStringExtra(EXTRA_FIRSTNAME)
        val lastname = intent.getStringExtra(EXTRA_LASTNAME)

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // inflating layout
        binding = LoginCreateAccountActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // initiate the window bar configuration
        WindowBarHelper.setFullScreen(window)

        // The prefill values are passed through to initUI, which only runs once the rules state
        // arrives, not here.
        initViewModel(view, email, lastname, firstname)
    }

    /**
     * Called on every CreationCompteReglesLoaded state, so it can run more than once; each run
     * replaces the listeners and rewrites the prefilled fields and the default gender.
     */
    private fun initUI(view: View, email: String?, lastname: String?, firstname: String?) {

        // init close button
        binding.createAccountClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // initiate the identifier field with the user entered email
        if (email != null) {
            binding.createAccountIdentifierTextinput.setText(email)
        }

        // initiate the lastname field with the user entered lastname
        if (lastname != null) {
            binding.createAccountLastnameTextinput.setText(lastname)
        }

        // initiate the firstname field with the user entered firstname
        if (firstname != null) {
            binding.createAccountFirstnameTextinput.setText(firstname)
        }

        // assign the created account action to the keyboard entry when password is edited
        val password2EditTxt : TextInputEditText? = view.findViewWithTag("create_account_password2_textinput")
        // The confirm-password field is optional in the layout; without it, only the create button
        // can submit.
        password2EditTxt?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL) {  // on click on enter button
                attemptCreateAccount()
                true
            } else {
                false
            }
        }

        // initiate the button toggle group genre
        val genreGroup: MaterialButtonToggleGroup? = view.findViewWithTag("create_account_genre_group")
        // Defaults the gender to neutral, which attemptCreateAccount maps to GenreEnum.I; with
        // nothing checked the gender becomes null instead.
        genreGroup?.check(
            R.id.genre_neutre
        )

        // listen to the politique acceptation checkbox changes to remove errors if any
        binding.createAccountAcceptPolitiqueCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The error is only cleared when the box is checked; unchecking leaves no error
                // until the next submission.
                binding.createAccountAcceptPolitiqueCheckbox.error = null
            }
        }

        // init create button
        binding.loginCreateAccountCreerButton.setOnClickListener {
            attemptCreateAccount()
        }

        // listen click on politique link
        binding.createAccountPolitiqueLink.setOnClickListener {
            // An empty stored URL makes the link do nothing rather than open an empty address.
            val url = PreferencesHelper.politiqueUrl
            if (url.isNotEmpty()){
                IntentHelper.openURL(this, url)
            }
        }

        // listen click on conditions link
        binding.createAccountConditionsLink.setOnClickListener {
            val url = PreferencesHelper.conditionsUrl
            if (url.isNotEmpty()){
                IntentHelper.openURL(this, url)
            }
        }

        // init data according to rules
        val coordinatesLayout : TextInputLayout? = binding.createAccountLayout.findViewWithTag("create_account_coordonnees_pays")
        // Country autocomplete is wired only when the country layout is present; otherwise
        // countries stays empty and the country code is always null.
        if (coordinatesLayout != null) {
            initAutoComplete(binding.createAccountLayout)
        }
        val date_de_naissance: EditText? = binding.createAccountLayout.findViewWithTag("create_account_date_de_naissance")
        date_de_naissance?.setOnClickListener {
            // The picker reopens on the last chosen date, or on today if none has been picked.
            val previouslySelectedDate = tmpDateDeNaissance ?: LocalDate.now()
            val select = getDatePickerDialogSpinner(this, { _, year, month, day ->
                tmpDateDeNaissance = LocalDate(year, month + 1, day)
                date_de_naissance.setText(DateHelper.formatDate(tmpDateDeNaissance!!))
            }, previouslySelectedDate)
            // Shows nothing once the activity is finishing, so no dialog is attached to a closing
            // window.
            if (!isFinishing) {
                select.show()
            }
        }

    }

    /**
     * Sets up the country field so that only a name picked from the dropdown is kept:
     * selectedCountry changes on item click, and losing focus puts the field text back to that
     * choice.
     */
    private fun initAutoComplete(view : View){

        val item : AutoCompleteTextView? = view.findViewWithTag("create_account_coordonnees_pays_textview")

        if(item != null){

            // build the list of possible countries and store their iso code
            Locale.getAvailableLocales()
                .filter { locale -> locale.country.length == 2 }
                .forEach { locale ->
                    countries[locale.displayCountry] = locale.country
                }

            // Init the adapter with the available countries list
            item.setAdapter(
                CustomArrayAdapter(
                    this, android.R.layout.simple_dropdown_item_1line,
                    getCountryNamesAsOrderedList()
                )
            )

            // Text typed without picking a row is discarded on focus loss: it reverts to
            // selectedCountry, or becomes empty if nothing was ever chosen.
            item.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (selectedCountry == null) {
                        item.setText("")
                    } else {
                        item.setText(selectedCountry)
                    }
                }
            }

            item.setOnItemClickListener { _, itemView, _, _ ->
                selectedCountry = (itemView as AppCompatTextView).text.toString()
                item.setText(selectedCountry)
            }

            // get the country according to the user language
            val userCountryLocal = Locale.getDefault().displayCountry

            // set initial text with the local country
            selectedCountry = userCountryLocal
            item.setText(selectedCountry)

        }

    }

    private fun getCountryNamesAsOrderedList(): List<String> {
        // Sorted without regard to case, so "albania" and "Albania" would sort next to each other;
        // the map's own order is not used.
        return countries.keys.asSequence().sortedWith(String.CASE_INSENSITIVE_ORDER).toList()
    }


    /**
     * The Up/Home button goes back, and the item is still passed to the superclass, whose result
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViewModel(view: View, email: String?, lastname: String?, firstname: String?){
        // Setup states: Loading covers the form with the loader, the rules state fills regles and
        // builds the form, and the error states hide the loader before notifying.
        viewModel.states.observe(this, Observer { nextState ->

            when(nextState){
                is Loading -> {
                    showLoader(true, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is CreationCompteReglesLoaded -> {
                    showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                    regles.clear()
                    for (regle in nextState.regles){
                        // A rule with the same attribut as an earlier one replaces it, so the last
                        // rule per key wins.
                        regles[regle.attribut] = regle
                    }
                    initUI(view, email, lastname, firstname)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(nextState.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })

        // Called after the states observer is registered.
        viewModel.retrieveCreateAccountRules()

        // Outcomes of createAccount: Pending shows the loader, and each other event goes to a
        // handler, most of which hide the loader themselves.
        viewModel.events.observe(this, Observer { nextEvent ->

            when(nextEvent){
                is Pending -> {
                    showLoader(true, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is Success -> {
                    handleAccountCreated()
                }
                is AccountAlreadyExists -> {
                    handleAccountAlreadyExists()
                }
                is BadIdentifierFormat -> {
                    handleBadIdentifierFormat()
                }
                is UserDeletionPending -> {
                    handleUserDeletionPending()
                }
                is BadPasswordFormat -> {
                    handleBadPasswordFormat()
                }
                is EmailValidationRequired -> {
                    showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                    handleEmailValidationRequired()
                }
                is ServerError -> {
                    handleServerError()
                }
                is HttpErrorWhilePending, NetworkErrorWhilePending -> {
                    showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
    }

    /**
     * Create the account according to user entries
     */
    private fun attemptCreateAccount() {

        // analytics tracking
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "Auth",
            "Btn_Valider",
            null,
            null
        )

        // Retrieve views from layout
        val createAccountLayout = binding.createAccountLayout

        // Optional fields are found by tag and are null when the layout lacks them; each later
        // step treats a missing view as absent input.
        val pays = createAccountLayout.findViewWithTag<AutoCompleteTextView>("create_account_coordonnees_pays_textview")
        val dateDeNaissance = createAccountLayout.findViewWithTag<EditText>("create_account_date_de_naissance")
        val telFixe = createAccountLayout.findViewWithTag<EditText>("create_account_telephone_fixe")
        val telMobile = createAccountLayout.findViewWithTag<EditText>("create_account_telephone_mobile")
        val adresseEditTxt = createAccountLayout.findViewWithTag<EditText>("create_account_adresse")
        val adresse2EditTxt = createAccountLayout.findViewWithTag<EditText>("create_account_adresse2")
        val codePostalEditTxt = createAccountLayout.findViewWithTag<EditText>("create_account_code_postal")
        val villeEditTxt = createAccountLayout.findViewWithTag<EditText>("create_account_ville")
        val passwordTextInputLayout = createAccountLayout.findViewWithTag<TextInputLayout>("create_account_password_textinput_layout")
        val passwordEditTxt = createAccountLayout.findViewWithTag<TextInputEditText>("create_account_password_textinput")
        val password2EditTxt = createAccountLayout.findViewWithTag<TextInputEditText>("create_account_password2_textinput")
        val genreMaterialButtonToggleGroup = createAccountLayout.findViewWithTag<MaterialButtonToggleGroup>(
            "create_account_genre_group"
        )
        val genreTextInputLayout = createAccountLayout.findViewWithTag<TextInputLayout>("create_account_genre_layout")

        // Reset errors.
        genreTextInputLayout?.error = null
        // Errors from the previous attempt are cleared first, so only the current attempt's
        // failures are shown.
        binding.createAccountIdentifierTextinputLayout.error = null
        binding.createAccountLastnameTextinputLayout.error = null
        binding.createAccountFirstnameTextinputLayout.error = null
        passwordTextInputLayout?.error = null
        binding.createAccountAcceptPolitiqueCheckbox.error = null
        binding.createAccountAcceptConditionsCheckbox.error = null
        dateDeNaissance?.error  = null
        telFixe?.error = null
        telMobile?.error = null
        adresseEditTxt?.error = null
        adresse2EditTxt?.error = null
        codePostalEditTxt?.error = null
        villeEditTxt?.error = null


        // Store values at the time of the login attempt.
        val identifier = binding.createAccountIdentifierTextinput.text.toString()
        val nom = binding.createAccountLastnameTextinput.text.toString()
        val prenom = binding.createAccountFirstnameTextinput.text.toString()
        // A missing password field gives "", so two missing fields still pass the match check.
        val password = passwordEditTxt?.text?.toString() ?: ""
        val password2 = password2EditTxt?.text?.toString() ?: ""
        val politiqueAccepted = binding.createAccountAcceptPolitiqueCheckbox.isChecked
        val conditionsAccepted = binding.createAccountAcceptConditionsCheckbox.isChecked
        var dateNaissance: String? = null
        // Absent optional fields give null: a mandatory rule then fails, but the length rules skip
        // null.
        val fixe = getTextIfEditTextExists(telFixe)
        val mobile = getTextIfEditTextExists(telMobile)
        val adresse1 = getTextIfEditTextExists(adresseEditTxt)
        val adresse2 = getTextIfEditTextExists(adresse2EditTxt)
        val cp = getTextIfEditTextExists(codePostalEditTxt)
        val ville = getTextIfEditTextExists(villeEditTxt)
        var codePays: String? = null
        var sexe: GenreEnum? = null

        if(tmpDateDeNaissance != null){
            // Joda's LocalDate toString gives an ISO date, e.g. 2000-01-15, which is checked and
            // sent as the birth date.
            dateNaissance = tmpDateDeNaissance.toString()
        }
        if(pays != null){
            // The code comes only from the chosen display name: if selectedCountry has no entry in
            // countries, codePays stays null.
            codePays = selectedCountry?.let { countries[it] }
        }
        if(genreMaterialButtonToggleGroup != null){
            // checkedButtonId is -1 when no button is checked, which falls to else and yields
            // null.
            sexe =  when(genreMaterialButtonToggleGroup.checkedButtonId){
                R.id.genre_homme -> GenreEnum.M
                R.id.genre_femme -> GenreEnum.F
                R.id.genre_neutre -> GenreEnum.I
                else -> null
            }
        }

        // Will contain the first view found having error and not null (order by from bottom to top)
        var focusView: View? = null

        // Set true at first detected error
        var cancel = false

        // Check for a not accepted policy.
        if(!politiqueAccepted){
            // Each failing check below overwrites focusView, so the check run last, which is the
            // top-most field, gets the focus. For example, a password mismatch plus an empty last
            // name focuses the last name.
            binding.createAccountAcceptPolitiqueCheckbox.error = getString(R.string.createaccountcontroller_message_politiquenonacceptee)
            focusView = binding.createAccountAcceptPolitiqueCheckbox
            cancel = true
        }

        // Check for a not accepted conditions.
        if(!conditionsAccepted){
            binding.createAccountAcceptConditionsCheckbox.error = getString(R.string.createaccountcontroller_message_conditionsnonacceptee)
            focusView = binding.createAccountAcceptConditionsCheckbox
            cancel = true
        }

        // Check that both passwords match.
        if(password != password2){
            passwordTextInputLayout?.error = getString(R.string.createaccountcontroller_message_motpassesincoherents)
            focusView = passwordTextInputLayout
            cancel = true
        }

        // When the country view is absent, a failing rule neither shows an error nor cancels; the
        // else branch just leaves focusView unchanged, since pays is null.
        var errorMsg = applyCheck(PAYS, codePays)
        if (errorMsg != null) {
            if(pays != null){
                pays.error = errorMsg
                focusView = pays
                cancel = true
            }else{
                focusView = focusView ?: pays
            }
        }

        errorMsg = applyCheck(VILLE, ville)
        if (errorMsg != null) {
            if(villeEditTxt != null){
                villeEditTxt.error  = errorMsg
                focusView = villeEditTxt
                cancel = true
            }else{
                focusView = focusView ?: villeEditTxt
            }
        }

        errorMsg = applyCheck(CODE_POSTAL, cp)
        if (errorMsg != null) {
            if(codePostalEditTxt != null){
                codePostalEditTxt.error  = errorMsg
                focusView = codePostalEditTxt
                cancel = true
            }else{
                focusView = focusView ?: codePostalEditTxt
            }
        }

        // For the address, phone, birth-date and gender fields, a failing rule whose view is
        // absent is ignored: it sets no error, no focus and no cancel.
        errorMsg = applyCheck(ADRESSE2, adresse2)
        if (errorMsg != null) {
            if(adresse2EditTxt != null){
                adresse2EditTxt.error  = errorMsg
                focusView = adresse2EditTxt
                cancel = true
            }
        }

        errorMsg = applyCheck(ADRESSE, adresse1)
        if (errorMsg != null) {
            if(adresseEditTxt != null){
                adresseEditTxt.error  = errorMsg
                focusView = adresseEditTxt
                cancel = true
            }
        }

        errorMsg = applyCheck(TEL_FIXE, fixe)
        if (errorMsg != null) {
            if(telFixe != null){
                telFixe.error  = errorMsg
                focusView = telFixe
                cancel = true
            }
        }

        errorMsg = applyCheck(TEL_MOBILE, mobile)
        if (errorMsg != null) {
            if(telMobile != null){
                telMobile.error  = errorMsg
                focusView = telMobile
                cancel = true
            }
        }

        errorMsg = applyCheck(DATE_NAISSANCE, dateNaissance)
        if (errorMsg != null) {
            if(dateDeNaissance != null){
                dateDeNaissance.error  = errorMsg
                focusView = dateDeNaissance
                cancel = true
            }
        }

        // Checked after the mismatch check, so a rule error here replaces the mismatch message on
        // the same layout.
        errorMsg = applyCheck(MOT_DE_PASSE, password)
        if (errorMsg != null) {
            if(passwordTextInputLayout != null){
                passwordTextInputLayout.error = errorMsg
                focusView = passwordTextInputLayout
                cancel = true
            }else{
                focusView = focusView ?: passwordTextInputLayout
            }
        }

        errorMsg = applyCheck(PRENOM, prenom)
        if (errorMsg != null) {
            binding.createAccountFirstnameTextinputLayout.error = errorMsg
            focusView = binding.createAccountFirstnameTextinputLayout
            cancel = true
        }

        errorMsg = applyCheck(NOM, nom)
        if (errorMsg != null) {
            binding.createAccountLastnameTextinputLayout.error = errorMsg
            focusView = binding.createAccountLastnameTextinputLayout
            cancel = true
        }

        // Checks the identifier as typed, spaces included; spaces are stripped only when the
        // credentials are built.
        errorMsg = applyCheck(EMAIL, identifier)
        if (errorMsg != null) {
            binding.createAccountIdentifierTextinputLayout.error = errorMsg
            focusView = binding.createAccountIdentifierTextinputLayout
            cancel = true
        }

        // The enum name (for example "M") is checked; with no gender chosen, null fails a
        // mandatory rule.
        errorMsg = applyCheck(SEXE, sexe?.toString())
        if (errorMsg != null) {
            if(genreTextInputLayout != null){
                genreTextInputLayout.error  = errorMsg
                focusView = genreTextInputLayout
                cancel = true
            }
        }

        // Check for formal errors
        if (cancel) {

            // Focus the first view with error
            focusView?.requestFocus()

        } else {

            // close the soft keyboard
            closeSoftwareKeyboard(binding.createAccountIdentifierTextinput)
            // The keyboard is closed for each password field that exists, besides the identifier
            // field.
            if(passwordEditTxt != null){
                closeSoftwareKeyboard(passwordEditTxt)
            }
            if(password2EditTxt != null){
                closeSoftwareKeyboard(password2EditTxt)
            }

            // Display waiting widgets
            binding.includeLoaderLayout.loaderText.text = getString(R.string.creating_account)
            // The loader text is set first so that the loader shown on the Pending event also
            // reads as account creation.
            showLoader(true, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)

            // Create credentials object
            val credentials = AuthService.CreateCredentials(
                identifier.replace(" ", ""), // remove all spaces in account identifier
                password,
                nom,
                prenom,
                CoolnCampApplication.appIssuer(),
                PreferencesHelper.anonymousId,
                PreferencesHelper.politiqueId,
                PreferencesHelper.conditionsId,
                codePays,
                sexe,
                dateNaissance,
                fixe,
                mobile,
                adresse1,
                adresse2,
                cp,
                ville
            )

            // store the password and identifier in memory for future use
            sendIdentifier = identifier
            sendPassword = password

            // Create account
            viewModel.createAccount(credentials)
        }
    }

    /**
     * Return the text of an EditText if it exist in the layout
     * @param editText : the tested EditText (can be null)
     * @return the text or null if the editText is null
     */
    private fun getTextIfEditTextExists(editText: EditText?): String?{
        // Returns null only for a missing view; an existing empty field returns "".
        return editText?.text?.toString()
    }

    /**
     * The checks run mandatory first, then max length, then min length, and the first message
     * found is returned. Example: with longueurMin 3, "ab" passes the first two and fails the
     * third. With no rule for the key, the result is always null.
     */
    private fun applyCheck(key:String, toTest: String?) : String? {
        val rule : CreationCompteConfig? = regles[key]
        var msg : String? = null
        if(rule != null){
            msg = checkMandatory(rule, toTest)
            msg = msg ?: checkMaxLength(rule, toTest)
            msg = msg ?: checkMinLength(rule, toTest)
        }
        return msg
    }

    /**
     * Check if an input is valid according to the mandatory rule
     * @param regle : the rule to use for check
     * @param value : the value to test
     * @return the error message if the value is invalid or else null.
     */
    private fun checkMandatory(regle: CreationCompteConfig, value: String?) : String? {
        // Only an obligatoire of exactly true makes the field required; an empty string fails just
        // like null.
        if(regle.obligatoire == true){
            if(value == null || value.isEmpty()){
                return getString(R.string.error_champ_obligatoire)
            }
        }
        return null
    }

    /**
     * Check if an input is valid according to the max length rule
     * @param regle : the rule to use for check
     * @param value : the value to test
     * @return the error message if the value is invalid or else null.
     */
    private fun checkMaxLength(regle: CreationCompteConfig, value: String?) : String? {
        val maxLength = regle.longueurMax
        // Example: with longueurMax 5, "abcdef" has length 6 and returns the too-long message with
        // "5"; a null value never fails this check.
        if(maxLength != null && value != null && value.length > maxLength){
            return getString(R.string.error_champ_trop_long, maxLength.toString())
        }
        return null
    }


    /**
     * Check if an input is valid according to the min length rule
     * @param regle : the rule to use for check
     * @param value : the value to test
     * @return the error message if the value is invalid or else null.
     */
    private fun checkMinLength(regle: CreationCompteConfig, value: String?) : String? {
        val minLength = regle.longueurMin
        // Null or empty values skip this check, so an empty optional field never fails a minimum
        // length, e.g. "" with longueurMin 3 passes.
        if(minLength != null && !value.isNullOrEmpty() && value.length < minLength){
            return getString(R.string.error_champ_trop_court, minLength.toString())
        }
        return null
    }

    /**
     * Handle all http errors.
     *
     * @param code The response code.
     */
    fun handleHttpError(code: Int) {
        // Only used for errors during rules loading: 401 resets to an anonymous user and goes
        // home, 500 shows the server message, and any other code shows the network notification.
        when (code) {
            // unauthorized: regenerate a new anonymous user and go to the home page
            401 -> {
                authHelper.generateAnonymousUserAndGoToHome()
            }

            // server error
            500 -> {
                handleServerError()
            }

            // network error
            else -> {
                handleNetworkError()
            }
        }
    }

    /**
     * Display a dismissible error message to the user
     */
    private fun handleEmailValidationRequired() {
        // The dialog can be cancelled; only the OK button leads to the login page, prefilled with
        // the last submitted values, or "" if none were stored.
        val builder = MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setCancelable(true)
            .setTitle(R.string.general_actionrequise)
            .setMessage(R.string.api_message_creercompte_mailnotvalidated)
            .setPositiveButton(R.string.general_ok
            ) { _: DialogInterface?, _: Int ->
                // redirect to login page
                LoginActivity.slideStartLoginActivity(this, sendIdentifier ?: "", sendPassword ?: "")
            }

        val dlg = builder.create()
        // Asks for the soft keyboard to be shown while the dialog is open.
        dlg.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        if (!isFinishing) {
            dlg.show()
        }

        // analytics tracking
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Auth",
            "Account not activated",
            null,
            null
        )
    }

    /**
     * Cancel waiting widgets and display error notification
     */
    fun handleNetworkError() {
        // Hides the loader itself, so callers need not do it; it is also reached for HTTP codes
        // other than 401 and 500 during setup.
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            baseContext,
            binding.createAccountLayout,
            R.string.error_network_ko
        )

        // analytics tracking
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Auth",
            "Connection problem",
            null,
            null
        )
    }

    /**
     * Cancel waiting widgets and diplay server error notification
     */
    fun handleServerError() {
        // Reached from the ServerError event and from a 500 during rules loading.
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            baseContext,
            binding.createAccountLayout,
            R.string.general_erreur_reseau
        )

        // analytics tracking
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Auth",
            "Service temporarily unavailable",
            null,
            null
        )
    }

    /**
     * The user deletion process is pending
     */
    private fun handleUserDeletionPending() {
        // Only notifies the user; the form and its values stay as they are.
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            baseContext,
            binding.createAccountLayout,
            R.string.api_message_suppression_en_cours
        )
    }

    /**
     * Display an error message on the identifier field
     */
    private fun handleBadIdentifierFormat() {
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        // Reports a server-side rejection of the identifier by setting the error and focusing the
        // identifier field.
        binding.createAccountIdentifierTextinputLayout.error = getString(R.string.error_format_identifiant_invalide)
        binding.createAccountIdentifierTextinputLayout.requestFocus()
    }

    /**
     * Display an error message on the password field
     */
    private fun handleBadPasswordFormat() {
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        // The password layout is optional; without it the server's password rejection only hides
        // the loader.
        val layout : TextInputLayout? = binding.root.findViewWithTag("create_account_password_textinput_layout")
        if(layout != null){
            layout.error = getString(R.string.error_format_mot_de_passe_invalide)
            layout.requestFocus()
        }
    }

    /**
     * Cancel waiting widgets, clean of data and go to home page
     */
    private fun handleAccountCreated() {

        // Stored leftovers are cleared before navigating, so the home page starts without them.
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)

        // clean any remaining data
        PreferencesHelper.cleanUpAfterLogin()

        // go to home page
        CoolnCampApplication.goToHome()
    }

    /**
     * Cancel waiting widgets and display an alert modal explaining that the account exists
     * and to which the user will be redirected to login page
     */
    private fun handleAccountAlreadyExists() {
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        // Inflate the alert dialog view
        val dialogView = layoutInflater.inflate(R.layout.alert_create_account, null)

        // Get the buttons from the view
        val loginButton = dialogView.findViewById<Button>(R.id.login_button)
        val forgotPasswordButton = dialogView.findViewById<Button>(R.id.forgot_password_button)

        // The login button reuses the last submitted identifier and password; neither button
        // dismisses the dialog itself.
        loginButton.setOnClickListener {
            LoginActivity.slideStartLoginActivity(this, sendIdentifier ?: "", sendPassword ?: "")
        }

        // Uses the identifier field's current text, which may differ from sendIdentifier if it was
        // edited after submitting.
        forgotPasswordButton.setOnClickListener {
            // Start the forgot password page with the user email
            ForgotPasswordActivity.slideStartForgotPasswordActivity(
                this,
                binding.createAccountIdentifierTextinput.text.toString()
            )
        }

        val builder = MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setView(dialogView)
            .setCancelable(true)

        // The dialog is skipped if the activity is finishing, but the analytics event below is
        // still logged.
        if (!isFinishing) {
            builder.show()
        }

        // analytics tracking
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Auth",
            "Account already exist",
            null,
            null
        )
    }
}
