/*
 * Shows the loyalty programme screen for the signed-in user's profile. On create it inflates the
 * view binding and sets the app bar title, then observes the view model's states and asks it to
 * load the profile. Each state toggles the loader and either renders the profile or shows an error
 * notification. Rendering happens in handleProfilLoaded, which first sets the join and renew
 * buttons according to the issuer header and then fills either the subscriber block or the
 * non-subscriber block. The result launcher passes a profile returned as JSON by the registration
 * screen into the same rendering path, without calling retrieveProfil again.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilProgrammeFideliteActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.DefaultResourceHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.TextHtmlHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.squareup.moshi.JsonAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProgrammeFideliteActivity : AbstractCoolnCampActivity() {

    /**
     * Assigned in initUI. The state observer and handleProfilLoaded both read it, which is why
     * onCreate runs initUI before initViewModel.
     */
    private lateinit var binding: ProfilProgrammeFideliteActivityBinding

    /**
     * Resolved lazily through Koin on first access; its states stream drives everything shown on
     * this screen.
     */
    private val viewModel: ProfilViewModel by viewModel()

    /**
     * Registered as a property so that registration happens during construction, before the
     * activity starts, as the Activity Result API requires. It is passed to CoordonneesActivity's
     * start helper from the join buttons. Only a RESULT_OK result whose extras hold an
     * EXTRA_PROFILE string changes the screen; cancellations or results without that extra are
     * ignored.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent?.extras != null) {
                val profileAsString = intent.extras!!.getString(EXTRA_PROFILE)
                if (profileAsString != null) {
                    // The adapter turns the JSON string sent back by the registration screen into
                    // a UserProfile, so the updated profile can be shown without fetching it
                    // again.
                    val userProfileJsonAdapter: JsonAdapter<UserProfile> = JsonHelper.moshi.adapter(UserProfile::class.java)
                    val profile = userProfileJsonAdapter.fromJson(profileAsString)
                    // Reuses the network rendering path, so after a successful registration the
                    // subscriber view appears directly.
                    handleProfilLoaded(profile!!)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        // initViewModel must run second, because its observer touches views created by initUI.
        initViewModel()
    }

    private fun initUI() {
        binding = ProfilProgrammeFideliteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.profil_programmefildelite))
    }

    private fun initViewModel() {
        // The observer is tied to this activity's lifecycle. The when has no else branch, so any
        // other state type leaves the screen as it is.
        viewModel.states.observe(this) {
            when (it) {
                is Loading -> showLoader(true, binding.profilProgrammeFideliteLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.ProfileLoaded -> {
                    // Hides the loader before rendering so the content layout is visible once
                    // filled.
                    showLoader(false, binding.profilProgrammeFideliteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleProfilLoaded(it.profile)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.profilProgrammeFideliteLayout, binding.includeLoaderLayout.loaderLayout)
                    // Passes the HTTP status code to the inherited handler.
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.profilProgrammeFideliteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
        // Requested after the observer is attached so the Loading state and the result both reach
        // it.
        viewModel.retrieveProfil()
    }

    /**
     * Runs in two phases: button visibility and behaviour depend on the issuer header, then the
     * content block depends on subscription status. Because it can run again after registration,
     * every view's visibility is set explicitly instead of relying on layout defaults.
     */
    private fun handleProfilLoaded(profil: UserProfile) {
        // In this branch both buttons depend only on abonnementFideliteUrlAbo, not on
        // abonnementFidelite. A null or empty URL hides both, whatever the subscription. A
        // non-empty URL shows both, and both open that same URL. Listeners are attached only when
        // the buttons are shown.
        if (CoolnCampApplication.appIssuerHeader() == "Orbitur") {
            with(binding.profilFideliteAdhererButton) {
                showHide(!profil.abonnementFideliteUrlAbo.isNullOrEmpty())
                if(!profil.abonnementFideliteUrlAbo.isNullOrEmpty()) {
                    setOnClickListener {
                        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Fid", "Btn_Adherer", null, null)
                        IntentHelper.openURL(this@ProgrammeFideliteActivity, profil.abonnementFideliteUrlAbo)
                    }
                }
            }
            with(binding.profilFideliteRenouvelerButton) {
                showHide(!profil.abonnementFideliteUrlAbo.isNullOrEmpty())
                if(!profil.abonnementFideliteUrlAbo.isNullOrEmpty()) {
                    setOnClickListener {
                        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Fid", "Btn_Renouveler", null, null)
                        IntentHelper.openURL(this@ProgrammeFideliteActivity, profil.abonnementFideliteUrlAbo)
                    }
                }
            }
        } else if(CoolnCampApplication.appIssuerHeader() == "CielaVillage") {
            with(binding.profilFideliteAdhererButton) {
                showHide(!profil.abonnementFidelite)
            }
            with(binding.profilFideliteRenouvelerButton) {
                showHide(profil.abonnementFidelite)
            }
            // Join starts the registration screen through launcher, so its result comes back to
            // the callback above.
            with(binding.profilFideliteAdhererButton) {
                setOnClickListener {
                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Fid", "Btn_Adherer", null, null)
                    CoordonneesActivity.slideStartCoordonneesActivityForFidRegistration(this@ProgrammeFideliteActivity, launcher)
                }
            }
            // Renew opens a fixed URL from resources rather than a URL taken from the profile.
            with(binding.profilFideliteRenouvelerButton) {
                setOnClickListener {
                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Fid", "Btn_Reserver", null, null)
                    // On ouvre le site externe
                    IntentHelper.openURL(this@ProgrammeFideliteActivity, getString(R.string.profil_fidelite_renouveler_url))
                }
            }
        } else {
            // For any other issuer, join is shown only to non-subscribers and renew is always
            // hidden (see below).
            with(binding.profilFideliteAdhererButton) {
                showHide(!profil.abonnementFidelite)
        }
            with(binding.profilFideliteAdhererButton) {
                setOnClickListener {
                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Fid", "Btn_Adherer", null, null)
                    CoordonneesActivity.slideStartCoordonneesActivityForFidRegistration(this@ProgrammeFideliteActivity, launcher)
                }
            }
            binding.profilFideliteRenouvelerButton.visibility = View.GONE
        }

        // These views are found by tag, not through binding fields. A layout without a given tag
        // returns null, and every later use goes through ?., so that field is skipped silently.
        val profilFideliteDescriptionInscrit = binding.root.findViewWithTag<TextView>("profil_fidelite_description_inscrit")

        val profilFideliteAbonneDateValiditePointsLabel = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_date_validite_points_label")
        val profilFideliteAbonneDateValiditePoints = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_date_validite_points")

        val profilFideliteAbonnePointsConsommesLabel = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points_consommes_label")
        val profilFideliteAbonnePointsConsommes = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points_consommes")

        val profilFideliteAbonnePointsRemiseLabel = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points_remise_label")
        val profilFideliteAbonnePointsRemise = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points_remise")

        val profilFideliteAbonneNumero = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_numero")
        val profilFideliteAbonnePoints = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_points")
        val profilFideliteCgu = binding.root.findViewWithTag<TextView>("profil_fidelite_cgu_link")
        val profilFideliteCommentCaMarche = binding.root.findViewWithTag<TextView>("profil_fidelite_comment_ca_marche_link")

        val profilFideliteAbonneNom = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_nom_prenom")
        val profilFideliteAbonneEmail = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_email")
        val profilFideliteAbonneDateValiditeLabel = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_date_validite_label")
        val profilFideliteAbonneDateValidite = binding.root.findViewWithTag<TextView>("profil_fidelite_abonne_date_validite")

        // The subscriber view needs both the flag and a non-null fideliteId. A profile flagged as
        // subscribed but with no id gets the non-subscriber view.
        if (profil.abonnementFidelite && profil.fideliteId != null) {
            // 1. Affichage vue abonné et non abonné
            with(binding.profilFideliteNonAbonneLayout) {
                visibility = View.GONE
            }

            // numéro de fidélité
            profilFideliteAbonneNumero?.apply {
                text = profil.fideliteId
            }

            // Points abonné
            profilFideliteAbonnePoints?.apply {
                // The point count is converted to a string and inserted into the resource's format
                // string.
                text = getString(R.string.profil_fidelite_points, profil.pointFidelite.toString())
            }

            // Nom + prénom
            profilFideliteAbonneNom?.apply {
                // First name, then last name, upper-cased with Kotlin's locale-independent
                // uppercase().
                val str = "${profil.prenom} ${profil.nom}".uppercase()
                text = str
            }
            // Email
            profilFideliteAbonneEmail?.apply {
                text = profil.email
            }
            // Date de validité de la carte
            profilFideliteAbonneDateValiditeLabel?.apply {
                // Only the label depends on the date. The value view below always gets text:
                // either the formatted date or the expired-date message.
                showHide(!profil.abonnementDateValidite.isNullOrEmpty())
            }
            if (!profil.abonnementDateValidite.isNullOrEmpty()) {
                // Date de validité de la carte
                profilFideliteAbonneDateValidite?.apply {
                    // The raw date string is formatted by DateHelper's loyalty-card formatter.
                    val date = DateHelper.formatDateCarteFid(profil.abonnementDateValidite)
                    text = date
                }
            } else {
                profilFideliteAbonneDateValidite?.apply {
                    text = getString(R.string.profil_fidelite_date_perimee)
                }
            }
            // The description comes from the helper, given the app issuer resource, this context
            // and the profile's own description. A null result hides the description view.
            val abonnementDescriptionHtml = DefaultResourceHelper.getAbonnementFideliteDescription(getString(R.string.app_issuer), this, profil.abonnementFideliteDescription)
            profilFideliteDescriptionInscrit?.apply {
                showHide(abonnementDescriptionHtml != null)
            }

            abonnementDescriptionHtml?.let {
                profilFideliteDescriptionInscrit?.let {
                    // The HTML is rendered to styled text before it is set, so markup in the
                    // description shows as formatting.
                    val description = TextHtmlHelper.getHtmlRendered(abonnementDescriptionHtml)
                    it.text = description
                }
            }

            // Date de validité des points
            profilFideliteAbonneDateValiditePointsLabel?.apply {
                // Label and value are shown together only when a points-expiry date exists.
                showHide(profil.dateValiditePointFidelite != null)
            }
            profilFideliteAbonneDateValiditePoints?.apply {
                showHide(profil.dateValiditePointFidelite != null)
            }
            profil.dateValiditePointFidelite?.let {
                // The date is parsed, converted to a Date and formatted in the device's date
                // format, so the same date displays differently depending on locale settings.
                val dateFormat = DateFormat.getDateFormat(this)
                val dateTime = DateHelper.parseLocalDate(profil.dateValiditePointFidelite)
                val date = dateFormat.format(dateTime.toDate())
                profilFideliteAbonneDateValiditePoints?.apply {
                    text = date
                }
            }

            // Points consommés
            profilFideliteAbonnePointsConsommesLabel?.apply {
                showHide(profil.pointFideliteConsommes != null)
            }

            profilFideliteAbonnePointsConsommes?.apply {
                showHide(profil.pointFideliteConsommes != null)
            }
            profil.pointFideliteConsommes?.let {
                profilFideliteAbonnePointsConsommes?.apply {
                    // The consumed-points value is passed as the format argument of the resource
                    // string.
                    text = getString(R.string.profil_fidelite_points_consommes, profil.pointFideliteConsommes)
                }
            }

            // Points remise
            profilFideliteAbonnePointsRemiseLabel?.apply {
                showHide(profil.pointsFideliteRemise != null)
            }

            profilFideliteAbonnePointsRemise?.apply {
                showHide(profil.pointsFideliteRemise != null)
            }
            profil.pointsFideliteRemise?.let {
                profilFideliteAbonnePointsRemise?.apply {
                    // The discount value is shown exactly as received, with no formatting.
                    text = profil.pointsFideliteRemise
                }
            }

            // CGU du programme fidélité
            profilFideliteCgu?.apply {
                showHide(!profil.abonnementFideliteCGU.isNullOrEmpty())
            }
            profilFideliteCgu?.apply {
                // The listener is attached even when the link is hidden. The let turns a click
                // into a no-op when the URL is null.
                setOnClickListener {
                    profil.abonnementFideliteCGU?.let { IntentHelper.openURL(this@ProgrammeFideliteActivity, it) }
                }
            }

            // Lien comment ça marche
            profilFideliteCommentCaMarche?.apply {
                showHide(!profil.abonnementFideliteDescriptionUrl.isNullOrEmpty())
            }
            profilFideliteCommentCaMarche?.apply {
                // Same pattern as the terms link: with no description URL, a click does nothing.
                setOnClickListener {
                    profil.abonnementFideliteDescriptionUrl?.let { IntentHelper.openURL(this@ProgrammeFideliteActivity, it) }
                }
            }
            // The subscriber block becomes visible only after all its fields are filled.
            binding.profilFideliteAbonneLayout.visibility = View.VISIBLE
        } else {
            // 1. Affichage vue abonné et non abonné
            with(binding.profilFideliteNonAbonneLayout) {
                visibility = View.VISIBLE
            }

            // 3. Non abonné - Affichage description non inscrit
            with(binding.profilFideliteDescription) {
                // Non-subscribers see a fixed HTML text from resources, rendered to styled text.
                text = TextHtmlHelper.getHtmlRendered(getString(R.string.profil_fidelite_non_inscrit))
            }

            // Explicitly hidden so a view left visible by an earlier render does not stay on
            // screen.
            binding.profilFideliteAbonneLayout.visibility = View.GONE
        }
    }

    override fun handleNetworkError() {
        // The notification is attached to the main content layout.
        val view = binding.profilProgrammeFideliteLayout
        val message = R.string.error_network_ko
        NotificationHelper.displayNotification(this, view, message)
    }

    override fun handleServerError() {
        val view = binding.profilProgrammeFideliteLayout
        // Server errors use a different message resource from network errors.
        val message = R.string.general_erreur_reseau
        NotificationHelper.displayNotification(this, view, message)
    }

    companion object {

        /**
         * Key under which the registration screen's result Intent carries the profile as JSON; the
         * launcher callback reads it.
         */
        const val EXTRA_PROFILE = "profile"

        /**
         * Entry point for other screens; it starts this activity through NavigationHelper's slide
         * transition.
         */
        fun slideStartProgrammeFideliteActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, ProgrammeFideliteActivity::class.java)
        }
    }
}
