/*
 * Builds the profile screen: it inflates a view binding, loads the user's profile and their list
 * of stays through two view models, and then fills in a menu of account links. On creation the
 * host activity is captured, and the analytics instance is taken from the host. `initViewModel`
 * then subscribes to both state streams and starts both loads. When the profile arrives,
 * `displayProfil` shows the signed-in or anonymous variant of the menu and attaches every click
 * listener. The stays list is only stored, and is read later when the reservations link is tapped.
 * Both observers toggle the same loader overlay, so whichever state arrives last decides whether
 * the overlay is visible.
 */
package com.solvevan.coolncamp.views.home.profil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.custom.MasterLinkView
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfilFragment : AbstractCoolnCampFragment() {

    /**
     * Set by a cast in `onCreateView`. It provides the stays result launcher, the empty-stays
     * fallback screen and the consent preferences host, so this fragment can only live inside
     * `HomeActivity`.
     */
    private lateinit var parentActivity: HomeActivity
    private var _binding: ProfilActivityBinding? = null
    /**
     * Non-null accessor over `_binding`. Reading it before `onCreateView` has assigned `_binding`
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var genericListHelper: GenericListHelper
    private val viewModel: ProfilViewModel by viewModel()
    private val sejoursViewModel: SejoursViewModel by viewModel()
    private val genericListViewModel: GenericListViewModel by viewModel()
    /**
     * Stays null until a `SejoursLoaded` state arrives. While it is null, the reservations link
     * does nothing when tapped.
     */
    private var mesSejours: List<SejourOverview>? = null

    private val authHelper: AuthHelper by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws `ClassCastException` if the fragment is attached to any activity other than
        // `HomeActivity`.
        parentActivity = activity as HomeActivity
        // Uses the fragment's own inflater and does not attach to `container`. The fragment
        // manager adds the returned root itself.
        _binding = ProfilActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must extend `AbstractCoolnCampActivity`. The lateinit field is assigned here,
        // before any observer can build click listeners that log events with it.
        mFirebaseAnalytics = (activity as AbstractCoolnCampActivity).mFirebaseAnalytics


        // Runs before `genericListHelper` is assigned on the next line. This works only because
        // `displayProfil` touches the helper inside a click listener, never directly.
        initViewModel()

        genericListHelper = GenericListHelper(this,genericListViewModel)
    }

    private fun initViewModel() {
        // Observing with `viewLifecycleOwner` stops delivery once the view is destroyed, so the
        // `binding` calls below run only while a view exists.
        viewModel.states.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Loading -> showLoader(
                    show = true,
                    binding.fragmentLayout,
                    binding.includeLoaderLayout.loaderLayout
                )
                is ProfilViewModel.ProfileLoaded -> {
                    showLoader(
                        show = false,
                        binding.fragmentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )

                    // Every profile emission rebuilds the whole menu, including its click
                    // listeners.
                    displayProfil(state.profile)

                }
                is HttpErrorWhileLoading -> {
                    showLoader(
                        show = false,
                        binding.fragmentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(
                        show = false,
                        binding.fragmentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        }
        // Called after the observer is registered, so the `Loading` state and the result are both
        // seen.
        viewModel.retrieveProfil()

        sejoursViewModel.states.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Loading -> showLoader(
                    show = true,
                    binding.fragmentLayout,
                    binding.includeLoaderLayout.loaderLayout
                )
                is SejoursViewModel.SejoursLoaded -> {

                    showLoader(
                        show = false,
                        binding.fragmentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )

                    // Only caches the list; nothing on screen changes until the reservations link
                    // is tapped.
                    mesSejours = state.sejours

                }
                is HttpErrorWhileLoading -> {

                    // Stays failures only hide the loader, with no message, and leave `mesSejours`
                    // unchanged.
                    showLoader(
                        show = false,
                        binding.fragmentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                }
                is NetworkErrorWhileLoading -> {

                    showLoader(
                        show = false,
                        binding.fragmentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                }
            }
        }
        // Starts loading stays in parallel with the profile request issued above.
        sejoursViewModel.mesSejours()


    }

    /**
     * Builds the menu from the account type, then from boolean resource flags. The layout stays
     * hidden during the rebuild and is shown again at the end.
     */
    private fun displayProfil(profil: UserProfile) {
        binding.fragmentLayout.visibility = View.GONE
        // Signed-in accounts get the full menu; anonymous accounts get only the shared links
        // below.
        if (!PreferencesHelper.isAnonymousAccount()) {
            binding.profilEmail.visibility = View.VISIBLE
            binding.profilEmail.text = profil.email
            
            binding.profilPrenomNom.visibility = View.VISIBLE
            // Trimming removes the space when one part is blank, for example "Anne" and "" give
            // "Anne".
            binding.profilPrenomNom.text = "${profil.prenom} ${profil.nom}".trim()

            // `showHide` takes a boolean resource flag, so this link appears only in builds where
            // `flagGestionAbonnementNewsletter` is true.
            binding.profilPreferenceCommunicationLink.showHide(
                resources.getBoolean(R.bool.flagGestionAbonnementNewsletter)
            )
            binding.profilPreferenceCommunicationLink.setOnClickListener {
                PreferenceCommunicationActivity.slideStartPreferenceCommunicationActivity(requireContext())
            }
            
            binding.profilProgrammeFideliteLink.showHide(
                resources.getBoolean(R.bool.flagGestionAbonnementFidelite)
            )
            binding.profilProgrammeFideliteLink.setOnClickListener {
                ProgrammeFideliteActivity.slideStartProgrammeFideliteActivity(requireContext())
            }

            binding.profilMesReservationsLink.visibility = View.VISIBLE
            binding.profilMesReservationsLink.setOnClickListener {
                // Three outcomes. Stays not loaded yet: nothing happens. Empty list: the "no stay"
                // fragment opens. Otherwise `MesSejoursActivity` starts, and its result goes to
                // the host's launcher.
                mesSejours?.let { sejours ->
                    if (sejours.isNotEmpty()) {
                        // `activity!!` throws if the fragment has been detached when the click
                        // arrives.
                        MesSejoursActivity.slideStartActivitesActivityForResult(
                            activity!!,
                            parentActivity.monSejourSelectedForResultLauncher
                        )
                    } else {
                        parentActivity.openAucunSejourFragment()
                    }
                }
            }

            binding.profilParticipantLink.showHide(
                resources.getBoolean(R.bool.flagAfficherIndividusMoteurResaProfil)
            )
            binding.profilParticipantLink.setOnClickListener {
                IndividusMoteurResaActivity.slideStartActiviteIndividusMoteurResaActivity(requireContext())
            }

            binding.profilSuppressionCompteLink.visibility = View.VISIBLE
            binding.profilSuppressionCompteLink.setOnClickListener {
                SuppressionCompteActivity.slideStartSuppressionCompteActivity(requireContext())
            }

            binding.profilCoordonneesLink.visibility = View.VISIBLE
            binding.profilCoordonneesLink.setOnClickListener {
                CoordonneesActivity.slideStartCoordonneesActivity(requireContext())
            }

            binding.profilImmatriculationLink.visibility = View.VISIBLE
            binding.profilImmatriculationLink.setOnClickListener {
                // The analytics event is logged before navigating, so it is recorded even if the
                // screen fails to open.
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Immat",
                    "Btn_Immat",
                    null,
                    null)
                ImmatriculationsActivity.slideStartImmatriculationsActivity(requireContext())
            }

            binding.profilUpdatePasswordLink.visibility = View.VISIBLE
            binding.profilUpdatePasswordLink.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Pwd",
                    "Btn_Change_Paswd",
                    null,
                    null)
                UpdatePasswordActivity.slideStartUpdatePasswordActivity(requireContext()) }

            // One button serves as both logout and login. Its text and listener are replaced on
            // every call, so the branch taken last wins.
            binding.profilDeconnexionButton.text = getString(R.string.menu_deconnecter)
            binding.profilDeconnexionButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Auth",
                    "Menu_Deconnexion",
                    null,
                    null
                )
                // Logout is delegated to the injected `AuthHelper`; nothing on this screen is
                // reset here.
                authHelper.doLogout()
            }

            binding.profilVersion.text =
                CoolnCampApplication.currentVersion()

        } else {
            // Hides every account-specific link. The anonymous branch sets no listeners on these
            // views, so any listeners from an earlier signed-in render remain attached but are not
            // visible.
            binding.profilEmail.visibility = View.GONE
            binding.profilPrenomNom.visibility = View.GONE
            binding.profilParticipantLink.visibility = View.GONE
            binding.profilPreferenceCommunicationLink.visibility = View.GONE
            binding.profilMesReservationsLink.visibility = View.GONE
            binding.profilSuppressionCompteLink.visibility = View.GONE
            binding.profilProgrammeFideliteLink.visibility = View.GONE
            binding.profilCoordonneesLink.visibility = View.GONE
            binding.profilImmatriculationLink.visibility = View.GONE
            binding.profilUpdatePasswordLink.visibility = View.GONE
            // When `flagModeAnonyme` is true, an anonymous user gets no login button at all.
            // Otherwise the button is shown as "connect".
            if (resources.getBoolean(R.bool.flagModeAnonyme)) {
                binding.profilDeconnexionButton.visibility = View.GONE
            } else {
                binding.profilDeconnexionButton.visibility = View.VISIBLE
            }
            binding.profilDeconnexionButton.text = getString(R.string.menu_connecter)
            binding.profilDeconnexionButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Auth",
                    "Menu_Connexion",
                    null,
                    null)
                // Sends the user to the login entry point of the application instead of opening a
                // screen from this fragment.
                CoolnCampApplication.goToAccueilLogin()
            }
            binding.profilVersion.text =
                CoolnCampApplication.currentVersion()
        }

        // From here on, links are configured for both signed-in and anonymous users.
        binding.profilPolitiqueLink.setOnClickListener {
            val politiqueUrl = PreferencesHelper.politiqueUrl
            // An empty stored URL makes the tap a no-op, with no analytics event and no browser
            // intent.
            if (politiqueUrl.isNotEmpty()) {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Politique",
                    "Menu_Politique",
                    null,
                    null
                )
                IntentHelper.openURL(requireContext(), politiqueUrl)
            }
        }

        (binding.fragmentLayout.findViewWithTag("profil_didomi_link") as MasterLinkView?)?.setOnClickListener {
            // The consent link is found by tag and cast with a nullable type, so layouts without a
            // "profil_didomi_link" view simply skip this listener.
            CoolnCampApplication.consentManager().showPreferences(parentActivity)
        }

        binding.profilConditionsLink.setOnClickListener {
            val conditionsUrl = PreferencesHelper.conditionsUrl
            if (conditionsUrl.isNotEmpty()) {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Conditions Générales", "Menu_Conditions", null, null)
                IntentHelper.openURL(requireContext(), conditionsUrl)
            }
        }

        // The brand link exists only when `flagUniversMarque` is true. Otherwise it is hidden and
        // gets no listener.
        if (resources.getBoolean(R.bool.flagUniversMarque)) {
            binding.profilUniversMarqueLink.visibility = View.VISIBLE
            binding.profilUniversMarqueLink.setOnClickListener {
                // Requests the "marque" list through the shared helper. The trailing lambda runs
                // on failure and reuses the network error notification.
                genericListHelper.retrieveList(requireContext(), "marque", "marque", null) {
                    handleNetworkError()
                }
            }
        } else {
            binding.profilUniversMarqueLink.visibility = View.GONE
        }

        // Shows the layout hidden at the start, once all visibilities and listeners are in place.
        binding.fragmentLayout.visibility = View.VISIBLE
    }



    /**
     * Shows the network error message anchored to the fragment layout. Both a profile load failure
     * and a failed brand list request end up here.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
                requireContext(),
                binding.fragmentLayout,
                R.string.error_network_ko
        )
    }

    /**
     * Shows the general network-error string, anchored the same way as the network error message
     * above.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(
                requireContext(),
                binding.fragmentLayout,
                R.string.general_erreur_reseau
        )

    }

}
