/*
 * Shows one stay on the dynamic home screen: the stay arrives as JSON in the fragment arguments
 * and is decoded in onCreateView. onViewCreated then sets up the quick-access recycler view and
 * the generic list helper before displayUI fills the header, contacts, menu, quick accesses and
 * images. That order matters because displayUI passes genericListHelper straight into views and
 * listeners, so the helper must already exist. The view binding is valid only between onCreateView
 * and onDestroyView, and the asynchronous image callback checks for that. Most click handlers log
 * an analytics event and then start an activity or fetch a generic list through the helper.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.google.android.flexbox.FlexboxLayout
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.business.HomeDynamicBusiness
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.databinding.HomeDynamiqueMonSejourFragmentBinding
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.view.getPx
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.animations.ActivitesActivity
import com.solvevan.coolncamp.views.custom.EncartAccesRapideItem
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.detail_hote.HoteHelper
import com.solvevan.coolncamp.views.detail_sejour.MaReservationActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every view is rebuilt from the stored Sejour; the fragment keeps no other state about the stay.
 */
class MonSejourFragment : AbstractCoolnCampFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: HomeDynamiqueMonSejourFragmentBinding? = null
    /**
     * Throws if read outside the view lifecycle; asynchronous callbacks must read _binding
     * instead.
     */
    private val binding get() = _binding!!
    private val genericListViewModel by viewModel<GenericListViewModel>()
    /**
     * Stays null when the arguments carry no JSON, and then nothing is displayed.
     */
    private var sejour: Sejour? = null
    /**
     * Copy of sejour.id, passed to each retrieveList call so the lists are scoped to this stay.
     */
    private var sejourId: String? = null
    /**
     * Assigned in initViewModel; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var genericListHelper: GenericListHelper
    /**
     * Gives access to the host's result launcher used by the reservations button.
     */
    lateinit var parentActivity: HomeActivity
    companion object {
        val TAG: String = MonSejourFragment::class.java.simpleName
        const val EXTRA_SEJOUR_JSON = "sejourJson"

        /**
         * Builds the fragment with the stay serialised to JSON, so the arguments can rebuild the
         * stay whenever onCreateView runs again.
         */
        fun getMonSejourFragment(sejour: Sejour): MonSejourFragment {
            val fragment = MonSejourFragment()

            val arg = Bundle()
            arg.putString(EXTRA_SEJOUR_JSON, JsonHelper.toJson(sejour))
            fragment.arguments = arg

            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Throws ClassCastException if the fragment is hosted by anything other than HomeActivity.
        parentActivity = activity as HomeActivity
        val sejourJson = arguments?.getString(EXTRA_SEJOUR_JSON)
        if (sejourJson != null) {
            val sejourAdapter = JsonHelper.moshi.adapter(Sejour::class.java)

            // The !! fails fast when the stored JSON decodes to null instead of leaving a silently
            // empty screen.
            this.sejour = sejourAdapter.fromJson(sejourJson)!!
            this.sejourId = this.sejour!!.id
        }

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = HomeDynamiqueMonSejourFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment holds no views after its view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler needs the binding, and the helper must exist before displayUI hands it to
        // quick-access views.
        initRecyclerView()

        initViewModel()

        sejour?.let {
            displayUI(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the slider never scrolls on its own while this screen is shown.
        _binding?.monSejourImageSlider?.stopAutoCycle()
    }

    private fun initViewModel() {
        genericListHelper = GenericListHelper(this, genericListViewModel)
    }

    private fun initRecyclerView() {
        // Initialisation du RecyclerView
        binding.monSejourEncartsAccesRapidesRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.monSejourEncartsAccesRapidesRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    private fun displayUI(sejour: Sejour) {
        // The formatter is picked from the app_issuer string resource and is used below for the
        // place label and the web link label.
        val formatter = DefaultFormatter.getFormatterByIssuer(requireActivity().getString(R.string.app_issuer))

        displayImagesSejour(sejour)

        // Picto Carte
        val userProfile = PreferencesHelper.getUserProfile()
        // prenom may still be null if the profile has none, which is why the welcome call adds its
        // own ?: "".
        val prenom = if (userProfile != null) userProfile.prenom else ""
        binding.monSejourPictoCarte.displayIfNotNullOrEmpty(requireActivity(), sejour.hote.urlPictoCarte)

        binding.monSejourMessageBienvenue.text = HomeDynamicBusiness.getMessageBienvenue(requireContext(), LocalDate.now(), sejour, prenom ?: "")
        binding.monSejourMessageBienvenueCamping.text = HomeDynamicBusiness.getMessageBienvenueCamping(requireContext(), LocalDate.now(), sejour)

        // Hébergement
        binding.monSejourMonHebergementIdentiteLayout.showHide(!sejour.hebergement.nom.isNullOrEmpty() || !sejour.hebergement.qualiteLogo.isNullOrEmpty())

        // The name and quality-logo layout above is shown when at least one of these two values is
        // present.
        binding.monSejourMonHebergementIdentiteNomTextview.displayIfNotNullOrEmpty(sejour.hebergement.nom)
        binding.monSejourMonHebergementIdentiteQualiteLogo.displayIfNotNullOrEmpty(requireContext(), sejour.hebergement.qualiteLogo)

        // Hôte du séjour, utilisé comme valeur locale dans les listeners
        val hote = sejour.hote

        // Navigation
        binding.monSejourNavigationImageButton.showHide(!sejour.isSejourTermine(LocalDate.now()))
        // Coordinates are checked when the button is clicked; if either is null, the click does
        // nothing.
        binding.monSejourNavigationImageButton.setOnClickListener {
            if (hote.itineraire.latitude != null && hote.itineraire.longitude != null)
                IntentHelper.openMap(requireContext(), hote.itineraire.latitude, hote.itineraire.longitude, hote.nom)
        }

        // Nom du camping
        binding.monSejourNomCamping.text = hote.nom

        // Lieu
        binding.monSejourLieu.text = formatter.formatLieu(hote.ville, hote.departement, hote.pays)

        // Email du camping
        binding.monSejourHoteEmail.displayIfNotNullOrEmpty(hote.email)
        binding.monSejourHoteEmail.setOnClickListener {
            // The event is logged before the null check, so a click is counted even when no email
            // is present.
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact", "Btn_Email", sejour.hote.id, true)
            sejour.hote.email?.let {
                IntentHelper.sendMail(requireContext(), it)
            }
        }

        // Téléphone du camping
        binding.monSejourHoteTel.displayIfNotNullOrEmpty(hote.tel)
        binding.monSejourHoteTel.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact", "Btn_Telephone", sejour.hote.id, true)
            sejour.hote.tel?.let {
                IntentHelper.dialPhoneNumber(requireContext(), it)
            }
        }

        // URL web du camping
        binding.monSejourHoteWeb.displayIfNotNullOrEmpty(formatter.formatLibelleUrlWeb(requireContext(), hote.url))
        // The label shown comes from the formatter, but the click opens the raw hote.url.
        binding.monSejourHoteWeb.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact", "Btn_Url", sejour.hote.id, true)
            sejour.hote.url?.let {
                IntentHelper.openURL(requireContext(), it)
            }
        }

        // Classement du camping
        val rnetTitle = hote.rnet?.let {
            // Built only when rnet is non-null; a null title is then handed to
            // displayIfNotNullOrEmpty.
            getString(R.string.hebergementcontroller_label_rnet, it)
        }
        binding.monSejourHoteRnet.displayIfNotNullOrEmpty(rnetTitle)

        // Dates et nombre de personnes du séjour de l'utilisateur
        binding.monSejourDatesPersonnes.text = if (sejour.nbPersonnes == null)
            // With nbPersonnes null only the two short dates are formatted; with a count such as
            // 4, the second string also receives 4 as a third argument.
            getString(R.string.homedynamique_infos_sejour_date, DateHelper.formatDateShort(requireContext(), sejour.dateDebutStr), DateHelper.formatDateShort(requireContext(), sejour.dateFinStr))
        else
            getString(R.string.homedynamique_infos_sejour_date_personnes, DateHelper.formatDateShort(requireContext(), sejour.dateDebutStr), DateHelper.formatDateShort(requireContext(), sejour.dateFinStr), sejour.nbPersonnes)

        // Notification
        displayNotifAction(sejour)

        // Accès rapides
        displayAccesRapidesSejour(sejour)

        // Encarts accès rapides
        displayEncartsAccesRapides(sejour)

        // Réseaux sociaux
        displayReseauxSociaux(sejour)

        // Menu
        displayMenu(sejour)

        // The boolean argument is passed as false for this entry point.
        binding.monSejourVoirCampingButton.setOnClickListener{
            FicheHoteActivity.slideStartFicheHoteActivity(requireContext(), sejour.hote.id, false)
        }

        binding.monSejourMesResertionsButton.setOnClickListener{
            // The launcher belongs to the parent activity, so the stay picked in that screen comes
            // back through HomeActivity rather than this fragment.
            MesSejoursActivity.slideStartActivitesActivityForResult(activity as Activity, parentActivity.monSejourSelectedForResultLauncher)
        }
    }

    // Réseaux sociaux
    private fun displayReseauxSociaux(sejour: Sejour) {
        // A null list is treated like an empty one, which hides the whole "follow us" block.
        val reseauxSociaux = sejour.hote.reseauxSociaux ?: listOf()

        if (reseauxSociaux.isEmpty())
            binding.monSejourNousSuivreLayout.visibility = View.GONE
        else {
            binding.monSejourNousSuivreLayout.visibility = View.VISIBLE
            // The flow layout is filled by HoteHelper with the host id for each network.
            HoteHelper.addReseauxSociauxIntoFlowLayout(activity as AbstractCoolnCampActivity, binding.monSejourReseauxSociauxFlowlayout, sejour.hote.id, reseauxSociaux, false)
        }
    }

    // Menu
    /**
     * Affiche les boutons du menu configurés pour le séjour et leur affecte les listeners
     * @param sejour Séjour affiché
     */
    private fun displayMenu(sejour: Sejour) {
        // A null list becomes empty, which hides every optional menu button and shows the "no
        // activities" placeholder.
        showHideMenuButtons(sejour.menuElementIds ?: listOf())

        // Captured once so the listeners below share the same host id.
        val hoteId = sejour.hote.id

        // Programme des activités
        binding.monSejourProgrammeActivitesButton.setOnClickListener {
            // The large and small activity buttons start the same activity; showHideMenuButtons
            // shows at most one of them.
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Btn_Activites", sejour.hote.id, true)
            ActivitesActivity.slideStartActivitesActivity(activity as Activity, sejour.hote.id, sejour.id)
        }
        binding.monSejourProgrammeActivitesPetitButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Btn_Activites", sejour.hote.id, true)
            ActivitesActivity.slideStartActivitesActivity(activity as Activity, sejour.hote.id, sejour.id)
        }

        // Ma réservation
        binding.monSejourMaReservationButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Ma reservation", "Btn_MaReservation", sejour.hote.id, true)
            MaReservationActivity.slideStartMaReservationActivity(activity as Activity, sejour)
        }

        // Infos
        binding.monSejourInfosPratiquesButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Infos", "Btn_Infos", hoteId, true)
            // The string key selects which generic list the helper fetches for this host and stay;
            // the trailing lambda handles network errors.
            genericListHelper.retrieveList(requireContext(), "info", hoteId, sejourId) { handleNetworkError() }
        }

        // Services
        binding.monSejourServicesButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Services", "Btn_Services", hoteId, true)
            genericListHelper.retrieveList(requireContext(), "service", hoteId, sejourId) { handleNetworkError() }
        }

        // Offres
        binding.monSejourOffresButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Offres", "Btn_Offres", hoteId, true)
            genericListHelper.retrieveList(requireContext(), "offre", hoteId, sejourId) { handleNetworkError() }
        }

        // Restauration
        binding.monSejourRestaurationButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Restauration", "Btn_Restauration", hoteId, true)
            genericListHelper.retrieveList(requireContext(), "restauration", hoteId, sejourId) { handleNetworkError() }
        }

        // Tourisme
        binding.monSejourTourismeButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Tourisme", "Btn_Tourisme", hoteId, true)
            genericListHelper.retrieveList(requireContext(), "tourisme", hoteId, sejourId) { handleNetworkError() }
        }

        // Club enfants
        binding.monSejourClubEnfantButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "ClubEnfant", "Btn_ClubEnfant", hoteId, true)
            genericListHelper.retrieveList(requireContext(), "club_enfant", hoteId, sejourId) { handleNetworkError() }
        }

        // Staff
        binding.monSejourStaffButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Staff", "Btn_Staff", hoteId, true)
            genericListHelper.retrieveList(requireContext(), "staff", hoteId, sejourId) { handleNetworkError() }
        }
    }
    /**
     * @param menuElementIds Identifiants des entrées de menu à afficher
     */
    private fun showHideMenuButtons(menuElementIds: List<String>) {
        // Reads the field sejour rather than a parameter; the placeholder text says activities are
        // no longer available once the stay is over, otherwise not available.
        sejour?.let{
            if(it.isSejourTermine(LocalDate.now())){
                binding.monSejourPasProgrammeActivitesButton.text = resources.getString(R.string.surplacecontroller_activities_plus_disponibles)
            }else{
                binding.monSejourPasProgrammeActivitesButton.text = resources.getString(R.string.surplacecontroller_activities_non_disponibles)
            }
        }
        // The boolean resource picks the full-width or the small pair of activity buttons. For
        // example, with the flag true and "activites" in the list, only the large programme button
        // is visible and the other three are hidden.
        if (resources.getBoolean(R.bool.flagActiviteMonoLigne)) {
            binding.monSejourProgrammeActivitesButton.showHide("activites" in menuElementIds)
            binding.monSejourPasProgrammeActivitesButton.showHide("activites" !in menuElementIds)
            binding.monSejourProgrammeActivitesPetitButton.showHide(false)
            binding.monSejourPasProgrammeActivitesPetitButton.showHide(false)
        } else {
            binding.monSejourProgrammeActivitesButton.showHide(false)
            binding.monSejourPasProgrammeActivitesButton.showHide(false)
            binding.monSejourProgrammeActivitesPetitButton.showHide("activites" in menuElementIds)
            binding.monSejourPasProgrammeActivitesPetitButton.showHide("activites" !in menuElementIds)
        }

        // Each remaining button is visible only when its menu id is in the list; ids not checked
        // here are ignored.
        binding.monSejourClubEnfantButton.showHide("club_enfant" in menuElementIds)
        binding.monSejourMaReservationButton.showHide("reservation" in menuElementIds)

        binding.monSejourInfosPratiquesButton.showHide("infos" in menuElementIds)

        binding.monSejourServicesButton.showHide("services" in menuElementIds)

        binding.monSejourOffresButton.showHide("offres" in menuElementIds)
        binding.monSejourRestaurationButton.showHide("restauration" in menuElementIds)
        binding.monSejourTourismeButton.showHide("tourisme" in menuElementIds)
        binding.monSejourStaffButton.showHide("staff" in menuElementIds)
    }

    private fun displayNotifAction(sejour: Sejour) {
        // Hidden when the stay has no notification action; otherwise it takes its label and click
        // behaviour from that action.
        binding.monSejourNotifactionButton.showHide(sejour.notifAction != null)
        sejour.notifAction?.let { notifAction ->
            binding.monSejourNotifactionButton.text = notifAction.libelle

            binding.monSejourNotifactionButton.setOnClickListener {
                // The action decides what a click does, using the stay, analytics and the list
                // helper passed here.
                notifAction.handleClicked(requireContext(), sejour, firebaseAnalytics, genericListHelper) { handleNetworkError() }
            }
        }
    }

    private fun displayAccesRapidesSejour(sejour: Sejour) {
        val accesRapides = sejour.accesRapides

        // The whole section is shown if at least one quick access exists, whether icon or button.
        binding.monSejourAccessRapideLayout.showHide(!accesRapides.isNullOrEmpty())

        // Quick accesses are split on iconeId: entries with an icon go to the flexbox, the rest
        // become buttons, so each entry appears exactly once.
        val accesRapidesWithIcon = sejour.accesRapides?.filter { it.iconeId != null } ?: listOf()

        binding.monSejourAccessRapideIconesFlexbox.showHide(!accesRapidesWithIcon.isNullOrEmpty())
        // bouton avec icônes
        binding.monSejourAccessRapideIconesFlexbox.removeAllViews()
        // The container is emptied first, so running displayUI again does not duplicate icons.
        accesRapidesWithIcon.forEachIndexed { index, accesRapide ->
            val iconView = accesRapide.getAccesRapideIcon(requireContext(), firebaseAnalytics, sejour = sejour, genericListHelper = genericListHelper) { handleNetworkError() }
            iconView.gravity = Gravity.CENTER
            binding.monSejourAccessRapideIconesFlexbox.addView(iconView)

            // The cast depends on addView having given the view FlexboxLayout params, so these
            // params must be set after addView.
            iconView.layoutParams = (iconView.layoutParams as FlexboxLayout.LayoutParams).apply {
                // Zero width plus flexGrow 1 splits the row equally among the icons.
                width = 0
                flexGrow = 1f
                // Every icon except the last gets an 8 dp end margin; with 3 icons, the first two
                // get it.
                if (index < accesRapidesWithIcon.size - 1) marginEnd = getPx(8)
            }
        }

        // The complement of the icon filter: only entries without an icon become buttons.
        val accesRapidesWithButtons = sejour.accesRapides?.filter { it.iconeId == null } ?: listOf()
        binding.monSejourAccessRapideButtonsLayout.showHide(!accesRapidesWithButtons.isNullOrEmpty())
        // boutons
        binding.monSejourAccessRapideButtonsLayout.removeAllViews()
        // The container was emptied just before, so each call rebuilds the buttons from scratch.
        accesRapidesWithButtons.forEach { accesRapide ->
            val button = accesRapide.getAccesRapideButton(requireContext(), firebaseAnalytics, sejour = sejour, genericListHelper = genericListHelper) { handleNetworkError() }
            binding.monSejourAccessRapideButtonsLayout.addView(button)
        }
    }

    private fun displayEncartsAccesRapides(sejour: Sejour) {
        // Affichage du RecyclerView avec les items "Encarts accès rapides"
        binding.monSejourEncartsAccesRapidesRecyclerview.showHide(!sejour.encartsAccesRapides.isNullOrEmpty())

        // Inside this check the list is known to be non-null, which allows the plain forEach
        // below.
        if (!sejour.encartsAccesRapides.isNullOrEmpty()) {
            val items = mutableListOf<EncartAccesRapideItem>();

            // Each item's click is delegated to the clicked entry, with the same context,
            // analytics and list helper as the other quick accesses.
            sejour.encartsAccesRapides.forEach { accesRapide ->
                items.add(EncartAccesRapideItem(requireContext(), accesRapide) {
                    it.handleClicked(requireContext(), sejour, firebaseAnalytics, genericListHelper) { handleNetworkError() }
                })
            }

            // A new adapter is built on each call and replaces any previous one on the recycler
            // view.
            val GroupieAdapter = GroupieAdapter()
            val section = Section()
            section.addAll(items)
            GroupieAdapter.add(section)
            binding.monSejourEncartsAccesRapidesRecyclerview.adapter = GroupieAdapter
        }
    }

    // Gestion des images du séjour
    private fun displayImagesSejour(sejour: Sejour) {
        // A null list counts as empty, which falls back to the single hote.image.
        val sejourImages = sejour.hote.images ?: listOf()
        val sejourImage = sejour.hote.image

        // With no list the single host image is used, with one entry that entry is shown, and with
        // two or more the slider is built.
        if (sejourImages.isEmpty())
            displayImageSejour(sejourImage)
        else if (sejourImages.size == 1)
            displayImageSejour(sejourImages[0])
        else if (sejourImages.size > 1)
            // The first image is loaded as a bitmap, and the slider is swapped in only when that
            // load succeeds; on failure neither view is changed here.
            ImageLoaderHelper.load(requireContext(), object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The load can finish after the view is destroyed, so a null _binding ends the
                    // callback without touching views.
                    val binding = _binding ?: return
                    // Plusieurs images : affichage dans le slider, un clic ouvre la photothèque
                    binding.monSejourImage.visibility = View.GONE
                    binding.monSejourImageSlider.visibility = View.VISIBLE
                    // Clears old slides so that repeated loads do not stack duplicates.
                    binding.monSejourImageSlider.removeAllSliders()
                    sejourImages.forEachIndexed { index, url ->
                        val sliderView = DefaultSliderView(requireContext())
                        sliderView.image(url)
                        // The tapped index is passed so the photo library opens on that image.
                        sliderView.setOnSliderClickListener { openPhototheque(sejourImages, index) }
                        binding.monSejourImageSlider.addSlider(sliderView)
                    }
                }

                // Nothing to release, because the bitmap is not kept by any view here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }, sejourImages[0])
        else {
            binding.monSejourImage.visibility = View.GONE
            binding.monSejourImageSlider.visibility = View.GONE
        }
    }

    /**
     * Affiche une image unique du camping ; un clic sur l'image ouvre la photothèque.
     * @param sejourImage URL de l'image du camping à afficher
     */
    private fun displayImageSejour(sejourImage: String) {

        // The single-image view replaces the slider, so only one of the two is visible.
        binding.monSejourImage.visibility = View.VISIBLE
        binding.monSejourImageSlider.visibility = View.GONE

        // Loads the URL directly into the image view.
        ImageLoaderHelper.load(requireContext(), binding.monSejourImage, sejourImage)

        // Clic sur la photo du séjour pour ouvrir la photothèque du séjour
        binding.monSejourImage.setOnClickListener { openPhototheque(listOf(sejourImage), 0) }
    }

    /**
     * Opens the photo library on the given list, starting at startIndex; single-image mode passes
     * a one-element list with index 0.
     */
    fun openPhototheque(images: List<String>, startIndex: Int) {
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(requireContext(), images, startIndex)
    }
}
