/*
 * Shows the detail page of one host (Hote). The fragment reads a host id and a menu flag from its
 * arguments, asks HoteViewModel to load that host with the search criteria held in
 * HoteSearchEngineMemory, and renders the host when the observed state reports it loaded.
 * onCreateView must run before onViewCreated, because it reads the arguments and creates the
 * binding. initRecycler must run before any host arrives, because displayHote later installs the
 * adapters. displayHote fills each block of the page through the shared binding: images, sticky
 * booking bar, segmentation, quick accesses, inserts, social links, labels, menu and notification
 * action. Clicks log analytics events and open other activities, or go through the
 * GenericListHelper built in initViewModel, whose failures come back to handleNetworkError.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.business.PropositionBusiness
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.SegmentationYelloh
import com.solvevan.coolncamp.data.SegmentationYelloh.Companion.getAmbianceEnfantsDrawableById
import com.solvevan.coolncamp.data.SegmentationYelloh.Companion.getCritereDrawableById
import com.solvevan.coolncamp.databinding.FicheHoteFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.DefaultResourceHelper
import com.solvevan.coolncamp.util.TextHtmlHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.getPx
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.animations.ActivitesActivity
import com.solvevan.coolncamp.views.custom.EncartAccesRapideItem
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

import org.koin.androidx.viewmodel.ext.android.viewModel

class FicheHoteFragment : AbstractCoolnCampFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment holds no views once its view is gone.
     */
    private var _binding: FicheHoteFragmentBinding? = null
    /**
     * Non-null accessor that throws outside the window between onCreateView and onDestroyView.
     * Anything that touches it, such as observers, listeners and the error handlers, must only run
     * while the view exists.
     */
    private val binding get() = _binding!!

    companion object {
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SHOW_MENU = "showMenu"

        /**
         * Packs the host id and the menu flag into the fragment arguments. onCreateView reads them
         * back with the same keys, and showMenu defaults to true on both sides.
         */
        fun getFicheHoteFragment(hoteId: String, showMenu: Boolean = true): FicheHoteFragment {
            return FicheHoteFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_HOTE_ID, hoteId)
                    putBoolean(EXTRA_SHOW_MENU, showMenu)
                }
            }
        }
    }

    /**
     * Filled from the arguments in onCreateView. When it stays null, onViewCreated loads nothing
     * and sends the app home instead.
     */
    private var hoteId: String? = null
    /**
     * Read only by displayMenu, where it decides whether the whole menu layout is passed as
     * visible to showHide.
     */
    private var showMenu: Boolean = true

    /**
     * Both view models are obtained lazily through Koin on first access.
     */
    private val hoteViewModel by viewModel<HoteViewModel>()
    private val genericListViewModel by viewModel<GenericListViewModel>()
    /**
     * Assigned at the end of initViewModel, after the observer is registered. LiveData only
     * delivers to an observer once its lifecycle is started, and that happens after onViewCreated
     * returns. So displayHote and the click handlers find this already set.
     */
    private lateinit var genericListHelper: GenericListHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // With no arguments the app is sent home, and hoteId stays null, so onViewCreated skips
        // loading.
        if (arguments == null) {
            CoolnCampApplication.goToHome()
        }

        arguments?.apply {
            // The default of true matches the factory default, so a missing key still shows the
            // menu.
            showMenu = getBoolean(EXTRA_SHOW_MENU, true)
            hoteId = getString(EXTRA_HOTE_ID)
        }

        // attachToParent is false because the fragment container adds the returned root itself.
        _binding = FicheHoteFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference here lets the old view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Order matters: the recyclers get their layout managers before the observer can deliver a
        // host and displayHote sets their adapters.
        if (hoteId != null) {
            initRecycler()
            initViewModel()
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the image slider is stopped each time the page comes back to
        // the foreground. displayImagesHote also hides the slider in each of its branches.
        binding.ficheHoteImageSlider.stopAutoCycle()
    }

    private fun initViewModel() {
        // The observer is bound to viewLifecycleOwner, so it stops before onDestroyView clears
        // _binding. Otherwise it could access a null binding.
        hoteViewModel.hoteStates.observe(viewLifecycleOwner, { state ->
            when (state) {
                is Loading -> {
                    // While loading, showLoader is given true together with the scroll view and
                    // the loader layout.
                    showLoader(true, binding.ficheHoteScrollView, binding.includeLoaderLayout.loaderLayout)
                }

                is HoteViewModel.HoteLoaded -> {
                    // The page is filled by displayHote before showLoader is called with false.
                    displayHote(state.hote)
                    showLoader(false, binding.ficheHoteScrollView, binding.includeLoaderLayout.loaderLayout)
                }

                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.ficheHoteScrollView, binding.includeLoaderLayout.loaderLayout)
                    // Both error states only turn off the loader and hand over to the handlers.
                    // Content already on screen is left as it was.
                    handleHttpError(state.code)
                }

                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.ficheHoteScrollView, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })

        // The !! holds because onViewCreated calls this method only when hoteId is not null.
        // Accommodation type, start and end dates and number of people are read from the shared
        // HoteSearchEngineMemory at this moment, so the request follows whatever search was last
        // stored there.
        hoteViewModel.hote(hoteId!!,
                HoteSearchEngineMemory.typeHebergement,
                HoteSearchEngineMemory.dateDebut,
                HoteSearchEngineMemory.dateFin,
                HoteSearchEngineMemory.personnes)

        // Built with this fragment and the generic list view model. The menu, quick accesses,
        // inserts and notification action all call through it.
        genericListHelper = GenericListHelper(this, genericListViewModel)
    }


    /**
     * The quick-access inserts use a vertical list and the label images a horizontal one. Only the
     * layout managers are set here; the adapters come from displayEncartsAccesRapides and
     * displayLabelsRecompenses.
     */
    private fun initRecycler() {
        binding.ficheHoteEncartsAccesRapidesRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
        }
        binding.ficheHoteLabelsImagesRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Fills every block of the page from one Hote. Colors are resolved once from the host's
     * ambiance, through the resource helper chosen by the app_issuer string. They are then reused
     * for text, backgrounds and icon tints. Most blocks decide their visibility from whether their
     * data is present, and the block-specific work is delegated to the display helpers called at
     * the end.
     */
    private fun displayHote(hote: Hote) {

        binding.apply {
            // The same issuer string selects both the formatter and the resource helper, so text
            // formats and colors follow the same setting.
            val appIssuer = requireActivity().getString(R.string.app_issuer)
            val formatter = DefaultFormatter.getFormatterByIssuer(appIssuer)

            val resourceHelper = DefaultResourceHelper.getResourceHelperByAppIssuer(appIssuer)
            val context = requireContext()
            // Five colors are derived from hote.ambiance. themeColor is used for the place link,
            // iconColor for its drawable, backgroundColor for the description and contact blocks,
            // textColor for their text, and iconBackgroundColor for the contact icons.
            val themeColor = resourceHelper.getColorByAmbiance(context, hote.ambiance)
            val iconColor = resourceHelper.getIconColorByAmbiance(context, hote.ambiance)
            val backgroundColor = resourceHelper.getBackgroundColorByAmbiance(context, hote.ambiance)
            val textColor = resourceHelper.getTextColorByAmbiance(context, hote.ambiance)
            val iconBackgroundColor = resourceHelper.getIconColorForBackgroundByAmbiance(context, hote.ambiance)

            initStickyButtonUI(hote)

            displayImagesHote(hote)

            ficheHotePictoCarte.displayIfNotNullOrEmpty(requireActivity(), hote.urlPictoCarte)

            // The map opens only when both itinerary coordinates are non-null. Otherwise the click
            // does nothing.
            ficheHoteNavigationImageButton.setOnClickListener {
                val itineraire = hote.itineraire
                val latitude = itineraire.latitude
                val longitude = itineraire.longitude
                if (latitude != null && longitude != null) {
                    IntentHelper.openMap(requireContext(), latitude, longitude, hote.nom)
                }
            }

            // Block visibility follows whether avisClient is present. The texts and the click are
            // set only inside the apply, that is, only when it exists.
            ficheHoteAvisLayout.showHide(hote.avisClient != null)
            hote.avisClient?.apply {
                ficheHoteAvisClientsNoteGlobale.text = formatter.formatAvicClientNoteGlobale(note)
                // A slash is put in front of the formatted maximum. For example, a formatter
                // result of "10" makes the label read "/10".
                ficheHoteAvisClientsNoteMax.text = "/" + formatter.formatAvicClientNoteGlobaleMax(noteMax)
                ficheHoteAvisClientsNbNotes.text = getString(R.string.nb_notes, nbNotes.toString())
                ficheHoteAvisLayout.setOnClickListener {
                    // Logged with the category "Avis_clients", the label "Btn_Avis_clients" and
                    // the host id, before the reviews screen opens.
                    FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Avis_clients", "Btn_Avis_clients", hote.id, false)
                    AvisClientsActivity.slideStartAvisClientsActivity(requireActivity(), hote.id)
                }
            }

            ficheHoteIdentiteLayout.displayInfos(hote)

            // The offer block is found by tag rather than by a binding id. If no view carries this
            // tag, the block is skipped entirely and its visibility is left untouched.
            ficheHoteContent.findViewWithTag<LinearLayout>("fiche_hote_offre_commerciale_layout")?.let { layoutOffre ->
                if (hote.offreCommerciale == null) {
                    layoutOffre.visibility = View.GONE
                } else {
                    val imageOffre = ficheHoteContent.findViewWithTag<ImageView>("fiche_hote_offre_commerciale_image")
                    // The null check above smart-casts offreCommerciale, so it is read directly
                    // here and inside the click lambda.
                    ImageLoaderHelper.load(requireContext(), imageOffre, hote.offreCommerciale.logoUrl)
                    layoutOffre.setOnClickListener {
                        // If the fragment has no activity at click time, nothing happens. Inside
                        // the apply, layoutInflater and isFinishing refer to the activity.
                        activity?.apply {
                            // Inflated with a null root because the dialog takes ownership of the
                            // view through setView.
                            val dialogLayout: View = layoutInflater.inflate(R.layout.info_dialog_layout, null)
                            val textView: TextView = dialogLayout.findViewById(R.id.info)
                            val closeButton: ImageButton = dialogLayout.findViewById(R.id.button_close)
                            // The HTML of the tooltip is rendered and set as spannable text.
                            textView.setText(TextHtmlHelper.getHtmlRendered(hote.offreCommerciale.tooltip), TextView.BufferType.SPANNABLE)

                            val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
                                    .setView(dialogLayout)
                            val alertDialog = dialogBuilder.create()

                            // The inflated layout has its own close button, so the dialog is
                            // dismissed from there.
                            closeButton.setOnClickListener {
                                alertDialog.dismiss()
                            }
                            // The dialog is only shown while the activity is not finishing.
                            // Otherwise it is created but dropped.
                            if (!isFinishing) {
                                alertDialog.show()
                            }
                        }
                    }
                    layoutOffre.visibility = View.VISIBLE
                }
            }

            // The opening text is built from the yearly-opening flag and up to two pairs of
            // opening and closing dates. A null or empty result goes straight to
            // displayIfNotNullOrEmpty.
            val formatDateOuvertures = SejourBusiness.formatDateOuvertures(requireContext(), hote.ouverture_annuelle, hote.date_ouverture1, hote.date_fermeture1, hote.date_ouverture2, hote.date_fermeture2)
            ficheHoteDatesOuvertures.displayIfNotNullOrEmpty(formatDateOuvertures)


            // The layout is shown when either count is non-zero, with null counted as 0. For
            // example, nb_emplacements null and nb_emplacements_dont 12 show the layout with only
            // the "dont" line filled.
            val showNbEmplacementsLayout = (hote.nb_emplacements_dont
                    ?: 0) != 0 || (hote.nb_emplacements ?: 0) != 0
            ficheHoteNbEmplacementsLayout.showHide(showNbEmplacementsLayout)
            // Each line gets a formatted string only for a non-zero count, and null otherwise. The
            // null is left for displayIfNotNullOrEmpty to handle.
            val nbEmplacements = if ((hote.nb_emplacements ?: 0) != 0) getString(R.string.hebergementcontroller_label_emplacements, hote.nb_emplacements) else null
            ficheHoteNbEmplacements.displayIfNotNullOrEmpty(nbEmplacements)
            val nbEmplacementsDont = if ((hote.nb_emplacements_dont ?: 0) != 0) getString(R.string.hebergementcontroller_label_emplacements_dont, hote.nb_emplacements_dont) else null
            ficheHoteNbEmplacementsDont.displayIfNotNullOrEmpty(nbEmplacementsDont)

            // Same rule as the emplacements counts: the layout is shown when either location count
            // is non-zero, with null counted as 0.
            val showNbLocationsLayout = (hote.nb_locations_dont ?: 0) != 0 || (hote.nb_locations ?: 0) != 0
            ficheHoteNbLocationsLayout.showHide(showNbLocationsLayout)
            // The click-through is wired only when the booking engine flag is on. Each layout
            // passes its own mode string, "EMPLACEMENTS" or "LOCATIONS", to the same screen.
            if (resources.getBoolean(R.bool.flagGestionMoteurDeResa)) {
                ficheHoteNbEmplacementsLayout.setOnClickListener {
                    LocationsEmplacementsActivity.slideStartLocationsEmplacementsActivity(requireContext(), hote.id, "EMPLACEMENTS")
                }
                ficheHoteNbLocationsLayout.setOnClickListener {
                    LocationsEmplacementsActivity.slideStartLocationsEmplacementsActivity(requireContext(), hote.id, "LOCATIONS")
                }
            }
            val nbLocations = if ((hote.nb_locations ?: 0) != 0) getString(R.string.hebergementcontroller_label_locations, hote.nb_locations) else null
            ficheHoteNbLocations.displayIfNotNullOrEmpty(nbLocations)
            val nbLocationsDont = if ((hote.nb_locations_dont ?: 0) != 0) getString(R.string.hebergementcontroller_label_locations_dont, hote.nb_locations_dont) else null
            ficheHoteNbLocationsDont.displayIfNotNullOrEmpty(nbLocationsDont)

            // Uses the ambiance background color computed at the start of displayHote.
            ficheHoteDescriptionLayout.setBackgroundColor(backgroundColor)

            // The accroche is rendered from HTML only when present. A null value reaches
            // displayIfNotNullOrEmpty unchanged.
            val accroche = if (hote.accroche != null) TextHtmlHelper.getHtmlRendered(hote.accroche) else null
            ficheHoteAccroche.displayIfNotNullOrEmpty(accroche)
            ficheHoteAccroche.setTextColor(textColor)
            // Visibility uses isNullOrEmpty, while the text below is set for any non-null value.
            // So an empty description still receives its color and listener while hidden.
            ficheHoteDescription.showHide(!hote.description.isNullOrEmpty())
            if (hote.description != null) {
                ficheHoteDescription.text = TextHtmlHelper.getHtmlRendered(hote.description)
                ficheHoteDescription.setTextColor(textColor)
                ficheHoteDescription.setOnClickListener {
                    // Tapping lifts the line limit to Int.MAX_VALUE so the full text shows.
                    // Nothing in this class sets the limit back.
                    ficheHoteDescription.maxLines = Int.MAX_VALUE
                }
            }

            // City, department and country are combined into one place string, then wrapped by
            // formatLink before being set as the text.
            val lieu = formatter.formatLieu(hote.ville, hote.departement, hote.pays)
            ficheHoteLieu.text = formatter.formatLink(lieu)
            ficheHoteLieu.setTextColor(themeColor)
            // The compound drawable is tinted with iconColor, while the text uses themeColor.
            TextViewCompat.setCompoundDrawableTintList(ficheHoteLieu, ColorStateList.valueOf(iconColor))
            ficheHoteLieu.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Itinéraire", "Btn_Itineraire", hote.id, false)
                // Opens the itinerary screen with the host id, the host name and the whole
                // itinerary object.
                ItineraireActivity.slideStartItineraireActivity(ficheHoteLieu.context, hote.id, hote.nom, hote.itineraire)
            }

            // The contact block and all of its headings take the ambiance background and text
            // colors.
            ficheHoteContactLayout.setBackgroundColor(backgroundColor)
            ficheHoteContactTextview.setTextColor(textColor)
            ficheHoteNousJoindreTextview.setTextColor(textColor)
            ficheHoteNousSuivreTextview.setTextColor(textColor)

            // Each contact line below follows the same steps: it is displayed only when a value
            // exists, colored with textColor, and tinted with iconBackgroundColor. Its click logs
            // a "Contact" event before opening the matching intent.
            ficheHoteHoteEmail.displayIfNotNullOrEmpty(hote.email)
            ficheHoteHoteEmail.setTextColor(textColor)
            TextViewCompat.setCompoundDrawableTintList(ficheHoteHoteEmail, ColorStateList.valueOf(iconBackgroundColor))
            ficheHoteHoteEmail.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact", "Btn_Email", hote.id, false)
                // The listener checks for null itself, since the click is wired whether or not a
                // value exists.
                hote.email?.let { IntentHelper.sendMail(requireContext(), it) }
            }

            ficheHoteHoteTel.displayIfNotNullOrEmpty(hote.tel)
            ficheHoteHoteTel.setTextColor(textColor)
            TextViewCompat.setCompoundDrawableTintList(ficheHoteHoteTel, ColorStateList.valueOf(iconBackgroundColor))
            ficheHoteHoteTel.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact", "Btn_Telephone", hote.id, false)
                hote.tel?.let { IntentHelper.dialPhoneNumber(requireContext(), it) }
            }

            // The visible label comes from formatLibelleUrlWeb, while the click opens the raw
            // hote.url.
            ficheHoteHoteWeb.displayIfNotNullOrEmpty(formatter.formatLibelleUrlWeb(requireContext(), hote.url))
            ficheHoteHoteWeb.setTextColor(textColor)
            TextViewCompat.setCompoundDrawableTintList(ficheHoteHoteWeb, ColorStateList.valueOf(iconBackgroundColor))
            ficheHoteHoteWeb.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact", "Btn_Url", hote.id, false)
                hote.url?.let { IntentHelper.openURL(requireContext(), it) }
            }

            // The rnet line is formatted only when rnet is non-null. A null value is passed on to
            // displayIfNotNullOrEmpty.
            val rnet = if (hote.rnet != null) getString(R.string.hebergementcontroller_label_rnet, hote.rnet) else null
            ficheHoteHoteRnet.displayIfNotNullOrEmpty(rnet)

            // These helpers run after the common fields are filled. Several of them pass
            // genericListHelper along, and it is already set by this point.
            displaySegmentationYelloh(hote)
            displayAccesRapidesHote(hote)
            displayEncartsAccesRapides(hote)
            displayReseauxSociaux(hote)
            displayLabelsRecompenses(hote)
            displayMenu(hote)
            displayNotifAction(hote)
        }
    }

    /**
     * Shows the action button only when notifAction exists, using its libelle as the button text.
     * A click calls handleClicked with the host, analytics and genericListHelper, and passes a
     * callback that shows the network error notification.
     */
    private fun displayNotifAction(hote: Hote) {
        binding.apply {
            ficheHoteNotifactionButton.showHide(hote.notifAction != null)
            hote.notifAction?.apply {
                ficheHoteNotifactionButton.text = libelle
                ficheHoteNotifactionButton.setOnClickListener {
                    handleClicked(requireContext(), hote, firebaseAnalytics, genericListHelper) { handleNetworkError() }
                }
            }
        }
    }

    /**
     * Both segmentation layouts share one visibility, based on whether segmentationYelloh is
     * present. In the ambiance layout, an ambiance of 0 hides the ambiance row. A non-zero value
     * is looked up as a drawable id, and the image is set only when the lookup returns non-null.
     * The children criteria and the prestation criteria are each mapped from an id to a drawable.
     * Each help icon opens the shared info dialog layout with its own help text.
     */
    private fun displaySegmentationYelloh(hote: Hote) {
        binding.apply {
            val hasSegmentation = hote.segmentationYelloh != null
            segmentationAmbianceYellohLayout.mainLayout.showHide(hasSegmentation)
            segmentationPrestationsYellohLayout.mainLayout.showHide(hasSegmentation)
            if (hasSegmentation) {

                segmentationAmbianceYellohLayout.apply {

                    // The !! holds because hasSegmentation was just checked. An ambiance value of
                    // 0 is treated as no ambiance.
                    val hasAmbiance = hote.segmentationYelloh!!.ambiance != 0
                    segmentationYellohAmbianceLayout.showHide(hasAmbiance)
                    if (hasAmbiance) {
                        SegmentationYelloh.getAmbianceDrawableById(hote.segmentationYelloh!!.ambiance)?.let {
                            segmentationYellohAmbianceImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), it))
                        }
                    }

                    val segmentationYelloh = hote.segmentationYelloh!!
                    val critereEnfants = segmentationYelloh.critereEnfants
                    // Each age group's criterion id is turned into a drawable and assigned to the
                    // view's drawable property.
                    segmentationYellohEnfantsBabies.drawable = getAmbianceEnfantsDrawableById(critereEnfants.babies)
                    segmentationYellohEnfantsJuniors.drawable = getAmbianceEnfantsDrawableById(critereEnfants.juniors)
                    segmentationYellohEnfantsKids.drawable = getAmbianceEnfantsDrawableById(critereEnfants.kids)
                    segmentationYellohEnfantsTeens.drawable = getAmbianceEnfantsDrawableById(critereEnfants.teens)

                    segmentationYellohAmbianceAideImage.setOnClickListener {
                        activity?.apply {
                            val dialogLayout: View = layoutInflater.inflate(R.layout.info_dialog_layout, null)
                            val textView: TextView = dialogLayout.findViewById(R.id.info)
                            val closeButton: ImageButton = dialogLayout.findViewById(R.id.button_close)
                            // The help text is a string resource that holds HTML and is rendered
                            // the same way as the offer tooltip.
                            val infoString = getString(R.string.hebergementcontroller_label_info_criteres_ambiance_texte)
                            textView.setText(TextHtmlHelper.getHtmlRendered(infoString), TextView.BufferType.SPANNABLE)

                            val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
                                    .setView(dialogLayout)
                            val alertDialog = dialogBuilder.create()

                            closeButton.setOnClickListener {
                                alertDialog.dismiss()
                            }
                            if (!isFinishing) {
                                alertDialog.show()
                            }
                        }
                    }
                }

                segmentationPrestationsYellohLayout.apply {

                    // Inside this apply, the criteria fields resolve on the segmentation object.
                    // Services and animations each carry a high-season and a low-season value.
                    hote.segmentationYelloh?.apply {
                        // Prestations
                        segmentationYellohPrestationsPaysagisme.drawable = getCritereDrawableById(criterePaysagisme)
                        segmentationYellohPrestationsHebergement.drawable = getCritereDrawableById(critereHebergement)
                        segmentationYellohPrestationsPiscine.drawable = getCritereDrawableById(criterePiscine)

                        // Services
                        segmentationYellohPrestationsHauteSaisonServices.drawable = getCritereDrawableById(critereServices.hauteSaison)
                        segmentationYellohPrestationsBasseSaisonServices.drawable = getCritereDrawableById(critereServices.basseSaison)

                        // Animations
                        segmentationYellohPrestationsHauteSaisonAnimations.drawable = getCritereDrawableById(critereAninmations.hauteSaison)
                        segmentationYellohPrestationsBasseSaisonAnimations.drawable = getCritereDrawableById(critereAninmations.basseSaison)
                    }

                    segmentationYellohPrestationsAideImage.setOnClickListener {
                        activity?.apply {
                            val dialogLayout: View = layoutInflater.inflate(R.layout.info_dialog_layout, null)
                            val textView: TextView = dialogLayout.findViewById(R.id.info)
                            val closeButton: ImageButton = dialogLayout.findViewById(R.id.button_close)
                            // Same dialog layout as the ambiance help, with the prestations help
                            // string.
                            val infoString = getString(R.string.hebergementcontroller_label_info_criteres_prestations_texte)
                            textView.setText(TextHtmlHelper.getHtmlRendered(infoString), TextView.BufferType.SPANNABLE)

                            val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
                                    .setView(dialogLayout)
                            val alertDialog = dialogBuilder.create()

                            closeButton.setOnClickListener {
                                alertDialog.dismiss()
                            }
                            if (!isFinishing) {
                                alertDialog.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits the quick accesses by iconeId. Entries with an icon go into the flexbox as
     * equal-width icons; entries without one become buttons in a linear layout. Both containers
     * are emptied first, so displaying a host again does not duplicate views. A null list is
     * treated as empty and hides the whole block.
     */
    private fun displayAccesRapidesHote(hote: Hote) {
        binding.apply {
            val accesRapides = hote.accesRapides ?: emptyList()

            ficheHoteAccessRapideLayout.showHide(accesRapides.isNotEmpty())

            val accesRapidesIcons = accesRapides.filter { it.iconeId != null }
            ficheHoteAccessRapideIconesFlexbox.showHide(accesRapidesIcons.isNotEmpty())
            ficheHoteAccessRapideIconesFlexbox.apply {
                removeAllViews()
                accesRapidesIcons.forEachIndexed { index, accesRapide ->
                    val view = accesRapide.getAccesRapideIcon(requireContext(), firebaseAnalytics, hote, genericListHelper = genericListHelper) { handleNetworkError() }
                    addView(view)
                    (view.layoutParams as FlexboxLayout.LayoutParams).apply {
                        // Width 0 with flexGrow 1 shares the row equally. For example, three icons
                        // each take a third of the width left after two end margins of 8.getPx().
                        flexGrow = 1f
                        width = 0
                        // No end margin after the last icon
                        if (index < accesRapidesIcons.size - 1) marginEnd = 8.getPx()
                        // The params are reassigned so the view picks up the changed values.
                        view.layoutParams = this
                    }
                }
            }

            // The entries without an icon are the complement of the icon filter above. Together
            // the two filters use every quick access exactly once.
            val accesRapidesButtons = accesRapides.filter { it.iconeId == null }
            ficheHoteAccessRapideButtonsLayout.showHide(accesRapidesButtons.isNotEmpty())
            ficheHoteAccessRapideButtonsLayout.apply {
                removeAllViews()
                accesRapidesButtons.forEach {
                    val view = it.getAccesRapideButton(requireContext(), firebaseAnalytics, hote, genericListHelper = genericListHelper) { handleNetworkError() }
                    addView(view)
                }
            }
        }
    }

    /**
     * Builds one EncartAccesRapideItem per insert and sets a new GroupieAdapter holding a single
     * Section. The adapter is replaced only when inserts exist. With none, the recycler is hidden
     * but keeps any adapter it had.
     */
    private fun displayEncartsAccesRapides(hote: Hote) {
        binding.apply {
            val recyclerEncartsAccesRapides = ficheHoteEncartsAccesRapidesRecyclerview

            recyclerEncartsAccesRapides.showHide(!hote.encartsAccesRapides.isNullOrEmpty())

            if (!hote.encartsAccesRapides.isNullOrEmpty()) {
                val items: MutableList<EncartAccesRapideItem> = mutableListOf()
                hote.encartsAccesRapides.forEach {
                    // A click on an item hands its quick access to handleClicked, with the same
                    // host, analytics, helper and error callback as the other quick accesses.
                    items.add(EncartAccesRapideItem(requireContext(), it) { accesRapide ->
                        accesRapide.handleClicked(requireContext(), hote, firebaseAnalytics, genericListHelper) { handleNetworkError() }
                    })
                }
                val adapter = GroupieAdapter()
                val section = Section()
                section.addAll(items)
                adapter.add(section)

                binding.ficheHoteEncartsAccesRapidesRecyclerview.adapter = adapter
            }

        }
    }

    /**
     * The follow block is hidden for a null or empty list. Otherwise HoteHelper fills the flow
     * layout with the links. The activity is cast to AbstractCoolnCampActivity, so this fragment
     * has to be hosted by one.
     */
    private fun displayReseauxSociaux(hote: Hote) {
        binding.apply {
            val receauxSociauxList = hote.reseauxSociaux ?: emptyList()
            if (receauxSociauxList.isEmpty()) {
                ficheHoteNousSuivreLayout.visibility = View.GONE
            } else {
                ficheHoteNousSuivreLayout.visibility = View.VISIBLE
                HoteHelper.addReseauxSociauxIntoFlowLayout(requireActivity() as AbstractCoolnCampActivity, ficheHoteReseauxSociauxFlowlayout, hote.id, receauxSociauxList, true)
            }
        }
    }

    /**
     * The first label with principal == true gets its own block with image and description. Every
     * label whose principal is false or null goes into the horizontal recycler. If several labels
     * are marked principal, only the first one appears and the others show in neither place.
     */
    private fun displayLabelsRecompenses(hote: Hote) {
        binding.apply {
            val labelsList = hote.labels ?: emptyList()
            if (labelsList.isEmpty()) {
                ficheHoteLabelsLayout.visibility = View.GONE
                ficheHoteLabelPrincipalLayout.visibility = View.GONE

            } else {

                val labelPrincipal = labelsList.firstOrNull { it.principal == true }
                val labels = labelsList.filter { it.principal != true }

                if (labelPrincipal == null) {
                    ficheHoteLabelPrincipalLayout.visibility = View.GONE
                } else {
                    ficheHoteLabelPrincipalLayout.visibility = View.VISIBLE
                    ficheHoteLabelPrincipalImage.displayIfNotNullOrEmpty(requireActivity(), labelPrincipal.image)
                    ficheHoteLabelPrincipalDescription.displayIfNotNullOrEmpty(labelPrincipal.description)
                }

                if (labels.isEmpty()) {
                    ficheHoteLabelsLayout.visibility = View.GONE
                } else {
                    ficheHoteLabelsLayout.visibility = View.VISIBLE
                    val adapter = GroupieAdapter()
                    val section = Section()
                    section.addAll(labels.map { LabelRecompenseItem(requireContext(), it) })
                    adapter.add(section)
                    ficheHoteLabelsImagesRecyclerview.adapter = adapter
                }
            }
        }
    }

    /**
     * The menu's visibility comes from showMenu, and which buttons appear comes from
     * menuElementIds. The activities and reviews buttons open their screens directly. The other
     * buttons ask genericListHelper for a list by a type key and report failures through
     * handleNetworkError.
     */
    private fun displayMenu(hote: Hote) {
        binding.apply {
            ficheHoteMenuLayout.showHide(showMenu)

            val activites = hote.menuElementIds ?: emptyList()

            showHideMenuButtons(activites)

            // This local value shadows the hoteId field. It is the loaded host's id, not the
            // argument.
            val hoteId = hote.id

            // The large and small activities buttons do the same thing. showHideMenuButtons shows
            // at most one of them.
            ficheHoteProgrammeActivitesButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Btn_Activites", hote.id, false)
                ActivitesActivity.slideStartActivitesActivity(requireActivity(), hote.id)
            }
            ficheHoteProgrammeActivitesPetitButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Btn_Activites", hote.id, false)
                ActivitesActivity.slideStartActivitesActivity(requireActivity(), hote.id)
            }
            ficheHoteAvisClientsButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Avis_clients", "Btn_Avis_clients", hote.id, false)
                AvisClientsActivity.slideStartAvisClientsActivity(requireContext(), hote.id)
            }

            // The list keys sent here differ from the ids that show the buttons: "info" for
            // "infos", "service" for "services", and "offre" for "offres". Restauration, tourisme
            // and club_enfant use the same word for both.
            ficheHoteInfosPratiquesButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Infos", "Btn_Infos", hoteId, false)
                genericListHelper.retrieveList(requireContext(), "info", hoteId, null) { handleNetworkError() }
            }
            ficheHoteServicesButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Services", "Btn_Services", hoteId, false)
                genericListHelper.retrieveList(requireContext(), "service", hoteId, null) { handleNetworkError() }
            }
            ficheHoteOffresButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Offres", "Btn_Offres", hoteId, false)
                genericListHelper.retrieveList(requireContext(), "offre", hoteId, null) { handleNetworkError() }
            }
            ficheHoteRestaurationButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Restauration", "Btn_Restauration", hoteId, false)
                genericListHelper.retrieveList(requireContext(), "restauration", hoteId, null) { handleNetworkError() }
            }
            ficheHoteTourismeButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Tourisme", "Btn_Tourisme", hoteId, false)
                genericListHelper.retrieveList(requireContext(), "tourisme", hoteId, null) { handleNetworkError() }
            }
            ficheHoteClubEnfantButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "ClubEnfant", "Btn_ClubEnfant", hoteId, false)
                genericListHelper.retrieveList(requireContext(), "club_enfant", hoteId, null) { handleNetworkError() }
            }
        }
    }

    /**
     * flagActiviteMonoLigne chooses between the large and the small activities buttons, and the
     * other size is always hidden. Within the chosen size, "activites" in the list shows the
     * programme button, and its absence shows the "pas programme" one. For example, with the flag
     * on and ids ["avis","offres"], the large pas-programme, reviews and offers buttons are shown
     * and all others are hidden.
     */
    private fun showHideMenuButtons(menuElementIds: List<String>) {
        binding.apply {
            if (resources.getBoolean(R.bool.flagActiviteMonoLigne)) {
                ficheHoteProgrammeActivitesButton.showHide(menuElementIds.contains("activites"))
                ficheHotePasProgrammeActivitesButton.showHide(!menuElementIds.contains("activites"))
                ficheHoteProgrammeActivitesPetitButton.showHide(false)
                ficheHotePasProgrammeActivitesPetitButton.showHide(false)
            } else {
                ficheHoteProgrammeActivitesButton.showHide(false)
                ficheHotePasProgrammeActivitesButton.showHide(false)
                ficheHoteProgrammeActivitesPetitButton.showHide(menuElementIds.contains("activites"))
                ficheHotePasProgrammeActivitesPetitButton.showHide(!menuElementIds.contains("activites"))
            }
            ficheHoteClubEnfantButton.showHide(menuElementIds.contains("club_enfant"))
            ficheHoteAvisClientsButton.showHide(menuElementIds.contains("avis"))
            ficheHoteInfosPratiquesButton.showHide(menuElementIds.contains("infos"))
            ficheHoteServicesButton.showHide(menuElementIds.contains("services"))
            ficheHoteOffresButton.showHide(menuElementIds.contains("offres"))
            ficheHoteRestaurationButton.showHide(menuElementIds.contains("restauration"))
            ficheHoteTourismeButton.showHide(menuElementIds.contains("tourisme"))
        }
    }

    /**
     * With one image, it is loaded straight into the ImageView. With several, the first is fetched
     * into a CustomTarget and shown only once ready, and a tap opens the gallery with every URL
     * from index 0. With none, both image views are hidden. The slider is hidden in every branch.
     */
    private fun displayImagesHote(hote: Hote) {
        binding.apply {
            val hotePhotosUrls = hote.media.images ?: emptyList()
            // A null images list counts as empty and falls to the last branch.
            if (hotePhotosUrls.size == 1) {
                displayImageHote(hotePhotosUrls[0])
            } else if (hotePhotosUrls.size > 1) {
                ImageLoaderHelper.load(requireContext(), object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // The first photo is shown, a click opens the whole gallery
                        ficheHoteImageSlider.visibility = View.GONE
                        ficheHoteImage.visibility = View.VISIBLE
                        ficheHoteImage.setImageDrawable(resource)
                        ficheHoteImage.setOnClickListener {
                            openPhototheque(hotePhotosUrls, 0)
                        }
                    }

                    // Empty: the target keeps no reference to the drawable, which was handed to
                    // the ImageView.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }, hotePhotosUrls[0])
            } else {
                ficheHoteImage.visibility = View.GONE
                ficheHoteImageSlider.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the single image and hides the slider. A tap opens the gallery with just that image at
     * index 0.
     */
    private fun displayImageHote(image: String) {
        binding.ficheHoteImage.visibility = View.VISIBLE
        binding.ficheHoteImageSlider.visibility = View.GONE

        ImageLoaderHelper.load(requireContext(), binding.ficheHoteImage, image)
        binding.ficheHoteImage.setOnClickListener {
            openPhototheque(listOf(image), 0)
        }
    }

    /**
     * Public so code outside this class can open the gallery. It opens at startIndex within
     * images.
     */
    fun openPhototheque(images: List<String>, startIndex: Int) {
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(requireContext(), images, startIndex)
    }

    /**
     * With the booking engine flag off, the sticky bar and its anchor are hidden and nothing else
     * is set. Otherwise the first tarif of the proposition drives the price line, and the
     * accommodation button opens the locations screen for the host. When there is no proposition
     * or no tarif, only the price flow layout is hidden.
     */
    private fun initStickyButtonUI(hote: Hote) {
        binding.apply {

            if (mustHideStickyButton(resources.getBoolean(R.bool.flagGestionMoteurDeResa))) {
                stickyButtonLayout.visibility = View.GONE
                anchorStickyButton.visibility = View.GONE
            } else {
                stickyButtonLayout.visibility = View.VISIBLE
                anchorStickyButton.visibility = View.VISIBLE

                val firstTarif = hote.proposition?.tarifs?.firstOrNull()
                if (firstTarif != null) {
                    stickyButtonFlowlayout.visibility = View.VISIBLE

                    stickyButtonNbNuitsTextview.text = PropositionBusiness.getPropositionNuitsLabel(firstTarif)
                    stickyButtonTarifTextview.text = PropositionBusiness.getPropositionTarifLabel(firstTarif)

                    // Both the barred price and the reduction must be non-empty to show the
                    // discount. For example, tarifBarre "120" with an empty tarifReduction falls
                    // back to the normal color with both extra views hidden.
                    if (firstTarif.tarifBarre.isNullOrEmpty() || firstTarif.tarifReduction.isNullOrEmpty()) {
                        stickyButtonTarifTextview.setTextColor(ContextCompat.getColor(requireContext(), R.color.tarif_normal))
                        stickyButtonTarifBarreTextview.visibility = View.GONE
                        stickyButtonTarifReductionTextview.visibility = View.GONE
                    } else {
                        stickyButtonTarifTextview.setTextColor(ContextCompat.getColor(requireContext(), R.color.tarif_reduit))
                        stickyButtonTarifBarreTextview.visibility = View.VISIBLE
                        stickyButtonTarifBarreTextview.text = firstTarif.tarifBarre
                        // The strike flag is combined with "or", which keeps the paint flags
                        // already set.
                        stickyButtonTarifBarreTextview.paintFlags = stickyButtonTarifBarreTextview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        stickyButtonTarifReductionTextview.visibility = View.VISIBLE
                        // The reduction text is padded with a space on each side.
                        stickyButtonTarifReductionTextview.text = " " + firstTarif.tarifReduction + " "
                    }

                    // The complement line is displayed from tarifComplement whichever way the
                    // discount went.
                    stickyButtonNbNuitsComplementTextview.displayIfNotNullOrEmpty(firstTarif.tarifComplement)
                } else {
                    // Without a first tarif, the price flow layout is hidden, but the bar and the
                    // accommodation button stay visible.
                    stickyButtonFlowlayout.visibility = View.GONE
                }

                stickyButtonHebergement.setOnClickListener {
                    LocationsEmplacementsActivity.slideStartLocationsEmplacementsActivity(requireContext(), hote.id)
                }
            }
        }
    }

    /**
     * Shows the network error message anchored in ficheHoteContent. It reads the binding, so it
     * must only run while the view exists.
     */
    public override fun handleNetworkError() {
        NotificationHelper.displayNotification(requireContext(), binding.ficheHoteContent, R.string.error_network_ko)
    }

    /**
     * Same anchor as handleNetworkError, with the general network error string.
     */
    public override fun handleServerError() {
        NotificationHelper.displayNotification(requireContext(), binding.ficheHoteContent, R.string.general_erreur_reseau)
    }

    // The sticky booking button is only shown when the booking engine is enabled
    private fun mustHideStickyButton(flagMoteurReservation : Boolean): Boolean {

        return flagMoteurReservation.not()
    }
}
