/*
 * Collects a request for help with a stay (name, first name, email, a camping picked from an
 * autocomplete list and a date range) and sends it through ProfilViewModel. On creation the layout
 * is inflated, the view model is observed, and the profile is requested behind a loader. The
 * loaded profile pre-fills the identity fields and then triggers loading of the host names that
 * feed the autocomplete. Dates come back as strings from a separate filter screen through
 * whenRequestLauncher and are kept in dateDebut and dateFin. attemptAideSejour validates every
 * field, and only if all pass does it post the payload; on success a blocking dialog leads back to
 * the home screen.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.HomeMessejoursAideSejourActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.hotes.CustomArrayAdapter
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineWhenFilterActivity
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

class AideSejourActivity : AbstractCoolnCampActivity() {

    companion object {
        /**
         * Opens this screen with the slide transition; the screen needs no extras, so the Bundle
         * is empty.
         */
        fun slideStartAideSejourActivity(context: Context) {
            NavigationHelper.slideStartActivity(
                context,
                AideSejourActivity::class.java,
                Bundle()
            )
        }
    }

    /**
     * Assigned in initUI; any access before that throws, so initUI must run before anything that
     * touches the views.
     */
    private lateinit var binding: HomeMessejoursAideSejourActivityBinding

    // la période du séjour saisie via le filtre de dates (null tant qu'elle n'a pas été saisie).
    // Ces dates servent à initialiser le module de saisie des dates et sont envoyées avec la demande d'aide.
    private var dateDebut: LocalDate? = null
    private var dateFin: LocalDate? = null
    // le nom du camping saisi; il doit être dans la liste de hotesNames
    private var selectedHote: String? = null

    private val viewModel: ProfilViewModel by viewModel()
    /**
     * Host list from the last HotesNamesLoaded state; it stays empty until then, and item clicks
     * in the autocomplete look up the chosen name here.
     */
    private var hotes = listOf<CoolnCampService.HoteNom>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUI must come first because initViewModel reads binding to show the loader.
        initUI()
        initViewModel()
    }

    private fun initViewModel() {
        // Loading outcomes arrive on states; the outcomes of the help submission arrive on events
        // below.
        viewModel.states.observe(this) { state ->
            when (state) {
                is ProfilViewModel.ProfileLoaded -> {
                    // The host names are requested only after the profile has loaded, so if the
                    // profile request fails the autocomplete never receives an adapter.
                    handleDisplayProfil(state.profile)
                    // après avoir reçu le profil, j'essaie de récupérer la liste des
                    // hotes pour autoriser une saisie partielle via l'autocomplete
                    viewModel.getHotesNames()
                }
                is ProfilViewModel.HotesNamesLoaded -> {
                    hotes = state.list
                    // Names keep the order of hotes, duplicates included, so the dropdown mirrors
                    // the server list.
                    val names: Array<String> = this.hotes.map { hoteNom -> hoteNom.nom }.toTypedArray()
                    initAutoComplete(names)
                }
                is HttpErrorWhileLoading -> handleHttpError(state.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        }

        viewModel.events.observe(this) { event ->
            when (event) {
                is ProfilViewModel.DemandeAideSuccess -> handleHelpSubmitted()
                is HttpErrorWhilePending -> handleHttpError(event.code)
                is NetworkErrorWhilePending -> handleNetworkError()
            }
        }

        // The loader covers the profile fetch started just below and is hidden again in
        // handleDisplayProfil or in an error handler.
        showLoader(true, binding.homeMessejoursAideSejourLayout, binding.includeLoaderLayout.loaderLayout)

        viewModel.retrieveProfil()
    }

    /**
     * Hides the loader so the form is usable again, tells the user the network is down, and logs
     * an error event under the "AddResa" category.
     */
    override fun handleNetworkError() {
        showLoader(false, binding.homeMessejoursAideSejourLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this,
            currentFocus,
            R.string.error_network_ko
        )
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
     * Same flow as the network handler, but with the generic network-error message and a "Service
     * temporarily unavailable" label in the logged event.
     */
    override fun handleServerError() {
        showLoader(false, binding.homeMessejoursAideSejourLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this,
            currentFocus,
            R.string.general_erreur_reseau
        )
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "AddResa",
            "Service temporarily unavailable",
            null,
            null
        )
    }


    private fun initUI() {
        binding = HomeMessejoursAideSejourActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.homeaidesejourcontroller_navbar_title))

        // ferme le clavier quand le champ des dates prend le focus
        binding.homeMessejoursAideSejourDatesTextinput.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    view.closeSoftwareKeyboard()
                }
            }

        // Configuration du bouton d'action (envoi de la demande d'aide)
        binding.homeMessejoursAideSejourSendButton.setOnClickListener { attemptAideSejour() }

        // configuration du module de filtre de date
        binding.homeMessejoursAideSejourDatesTextinput.setOnClickListener {
            // The current dates are passed along and the result comes back through
            // whenRequestLauncher to handleWhenResquestReturn.
            HoteSearchEngineWhenFilterActivity.slideStartHoteSearchEngineWhenFilterActivityForResult(
                this,
                whenRequestLauncher,
                dateDebut,
                dateFin,
                "Unrestricted"
            )
        }
    }

    /**
     * Runs on each HotesNamesLoaded state, and each call replaces the adapter and both listeners
     * on the autocomplete field.
     */
    private fun initAutoComplete(hotesNames: Array<String>) {
        // configuration de l'autocomplete
        val adapter = CustomArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            hotesNames.toList()
        )
        binding.homeMessejoursAideSejourCampingAutocomplete.setAdapter(adapter)
        // Leaving the field discards any free text: if the user picked a host and then typed extra
        // letters, the text goes back to the picked name, and if nothing was picked the field is
        // emptied.
        binding.homeMessejoursAideSejourCampingAutocomplete.setOnFocusChangeListener { _, hasFocus ->
            // quand le focus est perdu...
            if (!hasFocus) {
                // si la saisie n'a pas abouti, on efface la saisie
                if(this.selectedHote == null) {
                    binding.homeMessejoursAideSejourCampingAutocomplete.setText("")
                }
                // sinon, on force la saisie partielle à revenir au nom d'hote entier
                else {
                    binding.homeMessejoursAideSejourCampingAutocomplete.setText(this.selectedHote)
                }
            }
        }
        binding.homeMessejoursAideSejourCampingAutocomplete.setOnItemClickListener { _, view, _, _ ->
            // le nom de l'hote sélectionné via l'autocomplete est enregistré lorsque son
            // nom est cliqué dans la liste
            val hoteName = (view as AppCompatTextView).text
            // Maps the clicked row text back to an entry of hotes by exact name equality and keeps
            // the name of the first match, so partial typing alone never sets selectedHote.
            this.selectedHote = this.hotes.asSequence().filter { hoteNom -> hoteNom.nom == hoteName.toString() }
                .first().nom
        }
    }

    /**
     * Missing last or first names become empty strings, which the required-field checks in
     * attemptAideSejour then flag.
     */
    private fun handleDisplayProfil(moi: UserProfile) {
        binding.homeMessejoursAideSejourNomTextinput.setText(moi.nom ?: "")
        binding.homeMessejoursAideSejourPrenomTextinput.setText(moi.prenom ?: "")
        binding.homeMessejoursAideSejourEmailTextinput.setText(moi.email)
        // Ends the loader that initViewModel started before requesting the profile.
        showLoader(
            false,
            binding.homeMessejoursAideSejourLayout,
            binding.includeLoaderLayout.loaderLayout
        )
    }

    /**
     * Registered as a property initializer so that registration happens while the activity is
     * being constructed, before it is started, as the Activity Result API requires.
     */
    private val whenRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleWhenResquestReturn(result)
        }

    /**
     * Only RESULT_OK is handled; a cancelled filter screen leaves the previous dates and text
     * untouched.
     */
    private fun handleWhenResquestReturn(result: ActivityResult) {
        // L'utilisateur a terminé la saisie des dates
        if (result.resultCode == RESULT_OK) {
            // efface la filtre précédent
            binding.homeMessejoursAideSejourDatesTextinput.setText("")
            // Previous dates are cleared before parsing, so a result missing either extra leaves
            // the field empty and the dates null, which validation then rejects.
            this.dateDebut = null
            this.dateFin = null
            // on récupère les dates et on les conserve
            result.data?.extras?.let { bundle ->
                // la date min et max de réservation
                bundle.getString("dateDebut")?.let {
                    this.dateDebut = DateHelper.parseLocalDate(it)
                }
                bundle.getString("dateFin")?.let {
                    this.dateFin = DateHelper.parseLocalDate(it)
                }
                // une fois les dates récupérées, il faut donc mettre à jour
                // le UI pour qu'il reflète la nouvelle saisie.
                if (this.dateDebut != null && this.dateFin != null) {
                    // The field shows text only when both dates were parsed, which keeps the text
                    // and the stored dates consistent for the validation below.
                    val message = SejourBusiness.formatDates(this.dateDebut!!, this.dateFin!!)
                    binding.homeMessejoursAideSejourDatesTextinput.setText(message)
                }
            }
        }
    }

    private fun attemptAideSejour() {
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "AddResa",
            "Btn_Ajouter",
            null,
            null
        )

        // Reset errors.
        binding.homeMessejoursAideSejourNomTextinputLayout.error = null
        // Every attempt starts with no error shown, so only the errors from this run remain
        // visible.
        binding.homeMessejoursAideSejourPrenomTextinputLayout.error = null
        binding.homeMessejoursAideSejourEmailTextinputLayout.error = null
        binding.homeMessejoursAideSejourCampingAutocompleteLayout.error = null
        binding.homeMessejoursAideSejourDatesTextinputLayout.error = null

        // Store values at the time of the help request attempt.
        val nom = binding.homeMessejoursAideSejourNomTextinput.text.toString()
        val prenom = binding.homeMessejoursAideSejourPrenomTextinput.text.toString()
        val email = binding.homeMessejoursAideSejourEmailTextinput.text.toString()
        // camping is selectedHote, so it holds the full name chosen from the list even when the
        // field text was edited afterwards.
        val camping = this.selectedHote ?: ""
        val dates = binding.homeMessejoursAideSejourDatesTextinput.text.toString()

        // Every check below runs, so all failing fields are flagged at once; focusView ends on the
        // last failing one in the order name, first name, email, camping, dates. For example, with
        // an empty first name and no dates, both get an error and focus goes to the dates field.
        var cancel = false
        var focusView: View? = null

        if (TextUtils.isEmpty(nom)) {
            binding.homeMessejoursAideSejourNomTextinputLayout.error =
                getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAideSejourNomTextinputLayout
            cancel = true
        }

        if (TextUtils.isEmpty(prenom)) {
            binding.homeMessejoursAideSejourPrenomTextinputLayout.error =
                getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAideSejourPrenomTextinputLayout
            cancel = true
        }

        if (TextUtils.isEmpty(email)) {
            binding.homeMessejoursAideSejourEmailTextinputLayout.error =
                getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAideSejourEmailTextinputLayout
            cancel = true
        }

        // Validity depends on selectedHote rather than on the field text, so typed text that was
        // never chosen from the list does not count, and it is wiped.
        if (this.selectedHote == null) {
            binding.homeMessejoursAideSejourCampingAutocomplete.setText("")
            binding.homeMessejoursAideSejourCampingAutocompleteLayout.error =
                getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAideSejourCampingAutocompleteLayout
            cancel = true
        }

        // Both the displayed text and the two parsed dates are required, so a field showing text
        // without stored dates still fails.
        if (TextUtils.isEmpty(dates) || this.dateDebut == null || this.dateFin == null) {
            binding.homeMessejoursAideSejourDatesTextinputLayout.error =
                getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAideSejourDatesTextinputLayout
            cancel = true
        }


        if (cancel) {
            // There was an error; don't attempt help and focus the last
            // form field with an error.
            focusView?.requestFocus()
        } else {
            // Show a progress spinner and send the help request.
            showLoader(
                true,
                binding.homeMessejoursAideSejourLayout,
                binding.includeLoaderLayout.loaderLayout
            )
            // Each input field is asked to close the keyboard, so it is dismissed whichever field
            // had focus.
            binding.homeMessejoursAideSejourNomTextinput.closeSoftwareKeyboard()
            binding.homeMessejoursAideSejourPrenomTextinput.closeSoftwareKeyboard()
            binding.homeMessejoursAideSejourEmailTextinput.closeSoftwareKeyboard()
            binding.homeMessejoursAideSejourCampingAutocomplete.closeSoftwareKeyboard()
            // The dates check in validation guarantees both dates are non-null in this branch, so
            // the request is always sent once validation passes.
            if(this.dateDebut != null && this.dateFin != null) {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Aide",
                    "Btn_help_envoyer",
                    null,
                    null
                )
                // Dates are kept as LocalDate in the activity and turned into ISO strings by
                // DateHelper only when the payload is built.
                val dateDebutIso = DateHelper.formatDateIso(this.dateDebut!!)
                val dateFinIso = DateHelper.formatDateIso(this.dateFin!!)
                viewModel.demanderAide(
                    CoolnCampService.AideSejourPayload(
                        nom = nom,
                        prenom = prenom,
                        email = email,
                        nomCamping = camping,
                        dateDebut = dateDebutIso,
                        dateFin = dateFinIso
                    )
                )
            }
        }
    }


    /**
     * Called on DemandeAideSuccess; it stops the loader shown in attemptAideSejour.
     */
    private fun handleHelpSubmitted() {
        showLoader(
            false,
            binding.homeMessejoursAideSejourLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        // The dialog is blocking, so the user stays on this screen until OK is pressed, and only
        // then does navigation to the home screen happen.
        NotificationHelper.displayBlockingNotification(
            this,
            binding.homeMessejoursAideSejourLayout,
            R.string.api_message_sejour_aidezmoisuccess,
            R.string.general_ok
        ) {
            // lorsque ok est cliqué, l'utilisateur est redirigé vers l'accueil
            HomeActivity.slideStartHomeActivityWithOption(this, false, false, true, false)
        }
    }


}
