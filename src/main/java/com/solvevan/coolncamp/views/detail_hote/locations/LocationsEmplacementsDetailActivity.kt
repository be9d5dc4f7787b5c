/*
 * Shows the detail screen for one rental unit or one pitch of a host, chosen by which of the two
 * ids arrives in the launch extras. onCreate checks the extras, inflates the layout and sets up
 * the booking section, then subscribes to the view model's states and asks it to load the unit.
 * Each loaded state fills the shared layout, the icon grid, the characteristics list and the price
 * list, and can scroll to the bottom. The date field reads and writes the dates in
 * HoteSearchEngineMemory, which is shared with the search screens. A date change from the date
 * picker screen triggers a non-initial reload.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.PropositionBusiness
import com.solvevan.coolncamp.data.Caracteristique
import com.solvevan.coolncamp.data.DetailCaracteristique
import com.solvevan.coolncamp.data.Emplacement
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.databinding.LocationsEmplacementsDetailActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.custom.PictoLayout
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineWhenFilterActivity
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Two entry points share this activity. A location id means a rental unit and an emplacement id
 * means a pitch. If both ids are present, the location id wins in refreshContent.
 */
class LocationsEmplacementsDetailActivity : AbstractCoolnCampActivity() {

    companion object{
        val TAG = LocationsEmplacementsDetailActivity::class.java.simpleName

        /**
         * Only TYPE_HEBERGEMENT_LOCATION is compared against in the launcher. Any other string,
         * this one included, falls into the pitch branch.
         */
        const val TYPE_HEBERGEMENT_EMPLACEMENT = "EMPLACEMENT"
        const val TYPE_HEBERGEMENT_LOCATION = "LOCATION"

        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_EMPLACEMENT_ID = "emplacementId"
        const val EXTRA_LOCATION_ID = "locationId"

        const val EXTRA_MON_HEBERGEMENT = "monHebergement"

        /**
         * Turns the generic hebergementId into exactly one of the two id extras, so the receiving
         * onCreate always finds one of them. Example: typeHebergement "LOCATION" with id "42" puts
         * only locationId=42. Any other type puts only emplacementId=42. The boolean and host id
         * are always written.
         */
        fun slideStartLocationsEmplacementsDetailActivity(context: Context, hoteId: String, typeHebergement: String,
                                                           hebergementId: String, monHebergement: Boolean = false){

            // Both ids are declared as nullable vals and given a value in each branch. Only the
            // non-null one is written to the bundle below.
            val emplacementId: String?
            val locationId: String?
            if (typeHebergement == TYPE_HEBERGEMENT_LOCATION){
                emplacementId = null
                locationId = hebergementId
            } else {
                emplacementId = hebergementId
                locationId = null
            }

            val bundle = Bundle()
            bundle.putBoolean(EXTRA_MON_HEBERGEMENT, monHebergement)
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            // Skipping the null id leaves its key absent, so getString returns null for it in
            // onCreate. That keeps the "one of the two" check meaningful.
            emplacementId?.let {
                bundle.putString(EXTRA_EMPLACEMENT_ID, emplacementId)
            }
            locationId?.let {
                bundle.putString(EXTRA_LOCATION_ID, locationId)
            }
            // The bundle is handed to NavigationHelper, which starts the activity with a slide
            // transition.
            NavigationHelper.slideStartActivity(context, LocationsEmplacementsDetailActivity::class.java, bundle)
        }
    }

    // region Attributes

    private lateinit var binding: LocationsEmplacementsDetailActivityBinding

    /**
     * Nullable so the validation in onCreate can detect missing extras. Bundle.getBoolean returns
     * false for a missing key, so this is null only when the whole extras bundle is null.
     */
    private var monHebergement: Boolean? = null
    /**
     * Host and unit ids come from the launch extras and are read again on every refreshContent
     * call. Exactly one of emplacementId and locationId is expected to be set.
     */
    private var hoteId: String? = null
    private var emplacementId: String? = null
    private var locationId: String? = null

    /* Koin */
    private val viewModel: LocationsEmplacementsViewModel by viewModel()

    // endregions

    // region LifeCycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before any view exists, because the layout is only inflated once
        // they pass validation.
        super.onCreate(savedInstanceState)


        /* On récupère les paramètres */
        hoteId = if (intent.extras != null) intent.extras!!.getString(EXTRA_HOTE_ID) else null
        // The id extras stay null when absent, which feeds the "both ids null" check below.
        locationId = if (intent.extras != null) intent.extras!!.getString(EXTRA_LOCATION_ID) else null
        emplacementId = if (intent.extras != null) intent.extras!!.getString(EXTRA_EMPLACEMENT_ID) else null
        // The safe call yields null only when there are no extras at all. Otherwise a missing key
        // reads as false.
        monHebergement = intent.extras?.getBoolean(EXTRA_MON_HEBERGEMENT)

        /* On vérifie les paramètres */
        if (intent.extras == null
                || monHebergement == null
                || hoteId == null
                || (locationId == null && emplacementId == null)) {
            /* Sans ces paramètres, on ne peut qu'aller a la page d'accueil */
            CoolnCampApplication.goToHome()
            // Returning here skips initializeLayout, so binding stays uninitialized. No other
            // method that touches binding may run on this path.
            return
        }

        /* Initialisation de la Vue */
        initializeLayout(monHebergement!!)

        /* On initialise le ViewModel */
        initViewModel()


    }

    // endregion

    // region Initialisation

    private fun initializeLayout(monHebergement: Boolean) {

        /* Creation de la Vue */
        binding = LocationsEmplacementsDetailActivityBinding.inflate(layoutInflater)
        // The binding must be inflated and set before initActionBar and initMoteurResaUI, because
        // both reach views through the lateinit binding.
        setContentView(binding.root)

        /* Action Bar */
        initActionBar(monHebergement)

        /* Initialisation UI Moteur Résa */
        initMoteurResaUI()
    }

    /**
     * The observer is registered before refreshContent is called, so the first state the view
     * model emits for the initial load is handled. Only the four listed state types have a branch;
     * any other state is ignored.
     */
    private fun initViewModel() {

        /* Observe States */
        viewModel.states.observe(this) { state ->
            when (state) {
                is LocationsEmplacementsViewModel.LocationLoaded -> {
                    // The action bar is set again with the loaded name. This replaces the generic
                    // title set in initializeLayout. monHebergement is non-null after onCreate's
                    // check, so the false fallback only guards the type.
                    initActionBar(monHebergement ?: false, state.location.nom)
                    refreshLocation(state.location)
                    if (state.needToScroll){
                        // needToScroll comes from the view model and is tied to the isInitial flag
                        // passed in refreshContent. Scrolling brings the price block into view
                        // after the reload.
                        scrollToBottom(binding.locationsEmplacementsDetailNestedScrollview)
                    }
                }
                is LocationsEmplacementsViewModel.EmplacementLoaded -> {
                    // Same handling as the location branch: title first, then the content, then
                    // the optional scroll to the prices.
                    initActionBar(monHebergement ?: false, state.emplacement.nom)
                    refreshEmplacement(state.emplacement)
                    if (state.needToScroll){
                        scrollToBottom(binding.locationsEmplacementsDetailNestedScrollview)
                    }
                }
                is HttpErrorWhileLoading -> handleHttpError(state.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        }

        /* On charge les informations */
        refreshContent()
    }

    // endregion

    // region Refresh

    private fun refreshContent(isInitial: Boolean = true) {
        // Chooses the request from the ids. If locationId is set, the rental unit is loaded.
        // Otherwise the emplacementId path is tried. If hoteId is null nothing is requested.
        // isInitial is true for the first load and false when reloading after a date change.
        viewModel.let { vm ->
            hoteId?.let { hoteIdValue ->
                locationId?.let { locationIdValue ->
                    vm.getLocationById(hoteIdValue, locationIdValue, isInitial)
                } ?: emplacementId?.let { emplacementIdValue ->
                    vm.getEmplacementById(hoteIdValue, emplacementIdValue, isInitial)
                }
            }
        }
    }

    // endregion

    // region ActionBar

    /**
     * Initialisation de la barre d'action
     *
     * @param monHebergement monHebergement
     * @param hebergementNom Nom de l'hébergement si déjà connu
     */
    private fun initActionBar(monHebergement: Boolean, hebergementNom: String? = null) {
        // Without a loaded name, the title falls back to a generic resource string. One fallback
        // is for browsing a host's units; the other is used when the unit belongs to the user's
        // own stay (monHebergement true).
        if (!monHebergement) {
            initAppBar(hebergementNom ?: resources.getString(R.string.hebergementcontroller_button_nos_hebergements_title))
        } else {
            initAppBar(hebergementNom ?: resources.getString(R.string.sejourcontroller_message_mon_hebergement))
        }
    }

    // endregion

    // region UI Moteur Résa

    /**
     * Initialisation de la section moteur de résa
     */
    private fun initMoteurResaUI() {

        // A boolean resource switches the whole booking section. When it is false, the date field
        // listener and the sticky button are never wired.
        if (!resources.getBoolean(R.bool.flagGestionMoteurDeResa)) {

            /* Si le moteur de résa n'est pas actif, on cache la section et le bloc de résa */
            binding.stickyButtonLayout.visibility = View.GONE
            // Both the sticky bottom bar and the price block are hidden together, so no price or
            // booking button is shown.
            binding.locationsEmplacementsDetailPrixLayout.visibility = View.GONE

        } else {

            /* Si le moteur de résa est actif, on affiche la section et le bloc de résa */
            binding.stickyButtonLayout.visibility = View.VISIBLE
            // Both blocks are made visible together, matching the hidden branch above.
            binding.locationsEmplacementsDetailPrixLayout.visibility = View.VISIBLE

            /* Sticky Button */
            (binding.stickyButtonLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior = StickyBottomBehavior(
                    "sticky_button_layout_shadow_floatting", "sticky_button_layout_shadow")


            // Opens the date filter screen with the dates currently stored in
            // HoteSearchEngineMemory. The result comes back through whenRequestLauncher.
            binding.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext.setOnClickListener {
                // The whenRequestLauncher passed here is a property declared further down in the
                // class. Kotlin initializes properties at construction, before onCreate runs, so
                // it is already set when this click can happen.
                HoteSearchEngineWhenFilterActivity.slideStartHoteSearchEngineWhenFilterActivityForResult(this,
                        whenRequestLauncher, debut = HoteSearchEngineMemory.dateDebut, fin = HoteSearchEngineMemory.dateFin)
            }
            // Shows any dates already kept in memory, for example ones chosen on an earlier search
            // screen, as soon as the screen opens.
            hanldeUpdateWhenCriteria()


            /* On gére le fait de cliquer sur le bouton réserver pour scroller vers le bas */
            binding.stickyButtonTarif.setOnClickListener {
                // The sticky price button does not book anything itself. It scrolls down to the
                // per-rate list, where each item has its own reserve button.
                scrollToBottom(binding.locationsEmplacementsDetailNestedScrollview)
            }

        }
    }

    /**
     * Scrolls only when content remains below. A positive direction in canScrollVertically means
     * downward.
     */
    private fun scrollToBottom(scrollView: NestedScrollView) {
        if (scrollView.canScrollVertically(1)){
            // Int.MAX_VALUE is a target past the end. The scroll view clamps it to its maximum
            // offset, which lands exactly at the bottom.
            scrollView.smoothScrollTo(0, Int.MAX_VALUE)
        }
    }

    // endregion

    // region Filter When

    /**
     * Launcher pour Filtrer Hote
     */
    private val whenRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The launcher is created in a property initializer, so it is registered before the
        // activity is started, which the activity result API requires.
        this.handleWhenResquestReturn(it)
    }

    /**
     * Gestion du retour de l'écran de filtre Hote
     */
    private fun handleWhenResquestReturn(result: ActivityResult) {
        // A cancelled picker, or any result other than RESULT_OK, leaves the stored dates and the
        // field untouched and does not reload.
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                // Dates come back as strings under "dateDebut" and "dateFin" and are parsed with
                // DateHelper. A missing key gives a null date.
                val extras = it.extras
                extras?.let {
                    val dateDebut = extras.getString("dateDebut")?.let{
                        DateHelper.parseLocalDate(it)
                    }
                    val dateFin = extras.getString("dateFin")?.let{
                        DateHelper.parseLocalDate(it)
                    }
                    // If either date is null, the stored range is cleared rather than kept
                    // half-set.
                    hanldeUpdateWhenCriteria(dateDebut, dateFin)

                    /* On recharge quand meme les info */
                    refreshContent(false)
                }
            }
        }
    }


    /**
     * On met à jour les critères date à partir des dates reçues
     */
    private fun hanldeUpdateWhenCriteria(dateDebut: LocalDate?, dateFin: LocalDate?) {
        // A range is stored only when both ends are present. Example: a start date with no end
        // date resets both memory fields and empties the text field.
        if (dateDebut != null && dateFin != null) {
            handleSetNewDateRange(dateDebut, dateFin)
        } else {
            hanldeResetWhenCriteria()
        }
    }

    /**
     * On remet zéro les critères date et on met à jour l'UI du champ date
     */
    private fun hanldeResetWhenCriteria(){
        // Clears the shared memory, so the other search screens reading HoteSearchEngineMemory see
        // no date criteria either.
        HoteSearchEngineMemory.dateDebut = null
        HoteSearchEngineMemory.dateFin = null
        // Calls the no-argument overload, which redraws the field from memory. Here that means an
        // empty text.
        hanldeUpdateWhenCriteria()
    }


    /**
     * On met les nouvelles dates dans la mémoire et on met à jour l'UI du champ date
     */
    private fun handleSetNewDateRange(dateDebut : LocalDate, dateFin: LocalDate) {
        // The new range is written to the shared memory first. The UI refresh below reads back
        // from memory, not from these parameters.
        HoteSearchEngineMemory.dateDebut = dateDebut
        HoteSearchEngineMemory.dateFin = dateFin
        // Memory is the single source for the field text, so the field always matches what other
        // screens will read.
        hanldeUpdateWhenCriteria()
    }


    /**
     * On met à jour le champ date à partir des données de la mémoire
     */
    private fun hanldeUpdateWhenCriteria() {
        // An empty string is written when no criteria are defined, so any previously shown label
        // is cleared.
        if (!HoteSearchEngineMemory.hasWhenCriteriaDefined()) {
            binding.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext.setText("")
        } else {
            // The label is built by HoteSearchEngineMemory from the stored dates, using this
            // activity as the context.
            HoteSearchEngineMemory.getWhenCriteriaLabel(this).let { binding.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext.setText(it) }
        }
    }

    // endregion

    // region Emplacement

    private fun refreshEmplacement(emplacement: Emplacement) {

        /* Layout */
        displayLayout(emplacement.sloganNouveaute, emplacement.groupe, emplacement.nom,
                emplacement.complement, emplacement.qualiteLogo, emplacement.presentation, emplacement.surface,
                emplacement.photos ?: listOf(), emplacement.photosContractuelles)

        /* Equipements */
        displayEmplacementIcons(emplacement)

        /* Caracteristiques */
        displayCaracteristiques(emplacement.caracteristiques ?: listOf())

        /* Tarifs */
        displayTarifs(emplacement.proposition)

    }

    // endregion

    // region Location

    private fun refreshLocation(location: Location) {

        /* Layout */
        displayLayout(location.sloganNouveaute, location.groupe, location.nom,
                location.complement, location.qualiteLogo, location.presentation, location.surface,
                location.photos ?: listOf(), location.photosContractuelles)

        /* Equipements */
        displayLocationIcons(location)

        /* Caracteristiques */
        displayCaracteristiques(location.caracteristiques ?: listOf())

        /* Tarifs */
        displayTarifs(location.proposition)

    }

    // endregion

    // region TARIFS

    /**
     * Affichage des tarifs
     */
    private fun displayTarifs(proposition: Proposition?) {

        /* Coloration de statut */
        val propositionColor = PropositionBusiness.getPropositionLabelColor(proposition)
        // The same colour resource is reused for the date label of each rate item, passed down
        // through addTarifItemView.
        binding.locationsEmplacementsDetailPrixStatutTextview.setTextColor(ContextCompat.getColor(this, propositionColor))
        // The server-provided status text is shown as is when present. Otherwise a label is
        // derived from the proposition by PropositionBusiness, and the proposition may itself be
        // null.
        binding.locationsEmplacementsDetailPrixStatutTextview.text = proposition?.statut ?: PropositionBusiness.getHebergementPropositionDisponibiliteLabel(proposition)

        /* Tarifs */
        binding.locationsEmplacementsDetailTarifsLayout.removeAllViews()
        // Views are removed just before this, so reloading after a date change does not stack a
        // second copy of the rates. A null proposition or null rate list leaves the block empty.
        proposition?.tarifs?.let {
            for (tarif in it) {
                // One inflated item is appended per rate, in list order.
                addTarifItemView(tarif, binding.locationsEmplacementsDetailTarifsLayout, propositionColor)
            }
        }
    }


    /**
     * Inflating with the parent but attachToRoot false gives the item the parent's layout params
     * without adding it yet. The item is filled first and then added once.
     */
    private fun addTarifItemView(tarif: Tarif, parentLayout: LinearLayout, color: Int) {
        /* On inflate l'item */
        val itemView = layoutInflater.inflate(R.layout.locations_emplacements_propositions_item, parentLayout, false)

        /* Affichage des informations item */
        displayTarifItem(itemView, tarif, color)

        // The view is added only after displayTarifItem has bound it, so it appears fully filled
        // in.
        parentLayout.addView(itemView)
    }

    /**
     * Each view lookup may return null if the item layout lacks that id, so every access below
     * uses a safe call.
     */
    private fun displayTarifItem(itemView: View, tarif: Tarif, color: Int) {

        /* FIND VIEWS */
        val itemDisponibiliteTextView = itemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_disponibilite_textview)
        // The labels for nights and price are formatted by PropositionBusiness from the Tarif
        // fields; this method only places them.
        val itemLibelleTextView = itemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_libelle_textview)
        val itemNuitsTextView = itemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_nb_nuits_textview)
        val itemTarifTextView = itemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_tarif_textview)
        val itemTarifBarreTextView = itemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_tarif_barre_textview)
        val itemTarifReductionTextView = itemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_tarif_reduction_textview)
        val itemTarifComplementTextView = itemView.findViewById<TextView>(R.id.locations_emplacements_propositions_item_proposition_tarif_complement_textview)
        val itemReserverButton = itemView.findViewById<Button>(R.id.locations_emplacements_propositions_item_reserver_button)


        /* COLORATION DE LA DATE EN FONCTION DE LA DISPONIBILITE*/
        itemDisponibiliteTextView?.text = PropositionBusiness.getDateTarifLabel(tarif)
        // The date label takes the proposition's availability colour, the same one used for the
        // status text above the list.
        itemDisponibiliteTextView?.setTextColor(ContextCompat.getColor(this, color))

        /* REF TARIF */
        itemLibelleTextView?.text = tarif.tarifLibelle ?: ""

        /* NB NUIT */
        itemNuitsTextView?.text = PropositionBusiness.getPropositionNuitsLabel(tarif)

        /* TARIF */
        itemTarifTextView?.text = PropositionBusiness.getPropositionTarifLabel(tarif)

        /* TARIF BARRE */
        if (tarif.tarifBarre?.isNotEmpty() == true && tarif.tarifReduction?.isNotEmpty() == true){
            /* Couleur prix */
            itemTarifTextView?.setTextColor(ContextCompat.getColor(this, R.color.tarif_reduit))
            /* tarif barre */
            itemTarifBarreTextView?.visibility = View.VISIBLE
            // The discounted style applies only when both the crossed-out price and the reduction
            // text are non-empty. If either is null or empty, both extra views are hidden and the
            // normal price colour is used.
            itemTarifBarreTextView?.text = tarif.tarifBarre
            // The strike-through flag is OR-ed into the existing paint flags, so other flags
            // already set on the view are kept.
            itemTarifBarreTextView?.paintFlags = itemTarifBarreTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            /* % reduction */
            itemTarifReductionTextView?.visibility = View.VISIBLE
            // A space is added on each side of the reduction text, for example "-20%" is shown as
            // " -20% ".
            itemTarifReductionTextView?.text = " " + tarif.tarifReduction + " "
        } else {
            /* Couleur prix */
            itemTarifTextView?.setTextColor(ContextCompat.getColor(this, R.color.tarif_normal))
            /* Cache tarif barré */
            itemTarifBarreTextView?.visibility = View.GONE
            // Hidden with GONE rather than INVISIBLE, so the price row takes no space for the
            // missing discount views.
            itemTarifReductionTextView?.visibility = View.GONE
        }

        /* TARIF COMPLEMENT */
        itemTarifComplementTextView?.displayIfNotNullOrEmpty(tarif.tarifComplement)

        /* RESERVER */
        itemReserverButton?.setOnClickListener {
            // Reserve opens the rate's URL through IntentHelper. When the URL is null, the click
            // does nothing.
            if (tarif.url != null) {
                // url is read again inside the lambda. The null check above has to hold for the
                // call to compile, which Kotlin allows only if tarif.url is a stable value.
                IntentHelper.openURL(this, tarif.url)
            }
        }

        /* AVANTAGES FID */
        displayAvantagesFid(itemView, tarif)

    }

    /**
     * These views are found by tag, not by id, and may be absent, so both are null-safe. When the
     * rate has no avantagesFid map, an empty map is used and the block is hidden.
     */
    private fun displayAvantagesFid(itemView: View, tarif: Tarif) {

        // The layout and its text view are looked up separately. The layout controls visibility
        // and the text view holds the text.
        val avantagesFidYellohLayout = itemView.findViewWithTag<LinearLayout>("locations_emplacements_propositions_item_avantages_fid_yelloh_layout")
        val avantagesFidYellohTextView = itemView.findViewWithTag<TextView>("locations_emplacements_propositions_item_avantages_fid_yelloh_textview")

        // Defaulting to an empty map lets the lookup below treat "no map" the same as "no entry".
        val avantagesFid = tarif.avantagesFid ?: mapOf()

        // Only the "NUIT_YELLOH" entry is displayed. Its map value is the text shown. Any other
        // keys in the map are ignored.
        if (avantagesFid["NUIT_YELLOH"] != null){
            avantagesFidYellohLayout?.visibility = View.VISIBLE
            // The value is read again from the map rather than stored once; both reads see the
            // same map instance.
            avantagesFidYellohTextView?.text = avantagesFid["NUIT_YELLOH"]
        } else {
            // The block is hidden when the key is missing or its value is null.
            avantagesFidYellohLayout?.visibility = View.GONE
        }
    }

    // endregion

    // region NotificationHelper

    /**
     * Gestion d'une erreur Réseau
     */
    override fun handleNetworkError() {
        // Network failures emitted by the view model reach here through the
        // NetworkErrorWhileLoading branch. A message is shown anchored on the content view.
        NotificationHelper.displayNotification(this, binding.locationsEmplacementsDetailContent, R.string.error_network_ko)
    }

    /**
     * Gestion d'une erreur serveur
     */
    override fun handleServerError() {
        // Server errors use a different string resource from network errors, anchored on the same
        // content view.
        NotificationHelper.displayNotification(this, binding.locationsEmplacementsDetailContent, R.string.general_erreur_reseau)
    }

    // endregion

    // region Display ICONS

    /**
     * Affichage des icones équipements d'un emplacement
     */
    private fun displayEmplacementIcons(emplacement: Emplacement) {

        /* On vide la section */
        binding.locationsEmplacementsDetailIconsLayout.removeAllViews()

        /* On affiche les icones */
        val equipements = emplacement.equipements ?: listOf()
        // The grid is cleared first, so icons from a previous load are not kept.
        displayEquipementsIcons(equipements, binding.locationsEmplacementsDetailIconsLayout)

        /* info section équipements */
        if (equipements.isEmpty()) {
            // Visibility depends on the size of the code list, not on how many icons were added.
            // An unrecognised code still counts as content here.
            binding.locationsEmplacementsDetailIconsLayout.visibility = View.GONE
        } else {
            binding.locationsEmplacementsDetailIconsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Affichage des icones d'une location
     */
    private fun displayLocationIcons(location: Location) {

        // Counts every piece of data found, so the grid can be hidden when the unit has nothing to
        // show.
        var nombreIcones = 0

        /* On vide la section */
        binding.locationsEmplacementsDetailIconsLayout.removeAllViews()

        /* Places */
        if (!location.places.isNullOrEmpty()) {
            // The places value is shown before the icon, for example "4" followed by the people
            // icon and its label.
            binding.locationsEmplacementsDetailIconsLayout.addView(getPicto(location.places, R.drawable.ic_place, getString(R.string.general_personnes)))
            // Places counts only when its value is non-empty.
            nombreIcones++
        }
        /* chambres */
        if (location.chambres != null) {
            // Non-empty rooms always count, but "0" adds no picto. Example: "0" counts one and
            // shows nothing; "1" uses the singular label; "3" uses the plural label.
            if (!location.chambres.isNullOrEmpty()) {
                nombreIcones++
                val labelSuffixe = if (location.chambres == "0" || location.chambres == "1") {
                    // "0" and "1" both take the singular form.
                    getString(R.string.general_chambre)
                } else {
                    getString(R.string.general_chambre_pluriel)
                }
                if (location.chambres != "0") {
                    // Inside this branch the isVisible argument evaluates to true, since chambres
                    // is known not to be "0" here.
                    binding.locationsEmplacementsDetailIconsLayout.addView(getPicto(location.chambres, R.drawable.ic_chambre, labelSuffixe, location.chambres != "0"))
                }
            }
        }
        /* SDB */
        if (location.sdb != null) {
            if (!location.sdb.isNullOrEmpty()) {
                // Bathrooms always get a picto when non-empty. "0" switches to the no-bathroom
                // icon with the singular label; "2" shows the regular icon with the plural label.
                nombreIcones++
                val labelSuffixe = if (location.sdb == "0" || location.sdb == "1") {
                    getString(R.string.general_sdb)
                } else {
                    getString(R.string.general_sdb_pluriel)
                }
                // The drawable depends only on whether the value is exactly "0".
                val drawable = if (location.sdb == "0") R.drawable.ic_pas_sdb else R.drawable.ic_sdb
                binding.locationsEmplacementsDetailIconsLayout.addView(getPicto(location.sdb, drawable, labelSuffixe))
            }
        }
        /* WC */
        if (location.wc != null) {
            if (!location.wc.isNullOrEmpty()) {
                // Toilets follow the same "0" rule as bathrooms for the icon. The label has a
                // single form whatever the count.
                nombreIcones++
                val drawable = if (location.wc == "0") R.drawable.ic_pas_wc else R.drawable.ic_wc
                // The wc value is passed as the leading text, so "0" shows next to the no-toilet
                // icon.
                binding.locationsEmplacementsDetailIconsLayout.addView(getPicto(location.wc, drawable, getString(R.string.general_wc)))
            }

        }

        /* On affiche les icones équipements */
        val equipements = location.equipements ?: listOf()
        // Each equipment code adds one to the count, including codes that displayEquipementsIcons
        // does not recognise.
        nombreIcones += equipements.size
        // Equipment icons are appended after the room pictos in the same grid.
        displayEquipementsIcons(equipements, binding.locationsEmplacementsDetailIconsLayout)

        /* info section équipements */
        if (nombreIcones == 0) {
            // Example: no places, rooms, bathrooms, toilets or equipment gives a count of 0, and
            // the grid is hidden.
            binding.locationsEmplacementsDetailIconsLayout.visibility = View.GONE
        } else {
            binding.locationsEmplacementsDetailIconsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Maps each known code to a picto with a two-space leading text in place of a number. Codes
     * not listed produce no view. Duplicate codes add duplicate pictos.
     */
    private fun displayEquipementsIcons(equipements: List<String>, grid: GridLayout) {

        /* On affiche les icones équipements */
        for (equipement in equipements) {
            // The codes are matched as exact, case-sensitive strings.
            when (equipement) {
                "RACORDEMENT_EAU" ->
                    grid.addView(getPicto("  ", R.drawable.ic_eau, getString(R.string.general_raccordementeau)))
                "EAUX_USAGEES" ->
                    grid.addView(getPicto("  ", R.drawable.ic_eaux_usee, getString(R.string.general_eauxusagees)))
                "ELECTRICITE" ->
                    grid.addView(getPicto("  ", R.drawable.ic_elec, getString(R.string.general_electricite)))
                "ANIMAUX_NON_AUTORISES" ->
                    grid.addView(getPicto("  ", R.drawable.ic_pas_animaux, getString(R.string.general_animaux_pas_acceptes)))
                "ANIMAUX_AUTORISES" ->
                    grid.addView(getPicto("  ", R.drawable.ic_animaux, getString(R.string.general_animaux_acceptes)))
                "PMR" ->
                    grid.addView(getPicto("  ", R.drawable.ic_pmr, getString(R.string.general_pmr)))
                "CLIMATISATION" ->
                    grid.addView(getPicto("  ", R.drawable.ic_clim, getString(R.string.general_climatisation)))
            }
        }
    }

    /**
     * Retourne la vue picto prérempli
     */
    private fun getPicto(labelBefore: String, icone: Int, labelAfter: String, isVisible: Boolean = true): PictoLayout {
        // A new PictoLayout is created on each call, so every grid entry is its own view.
        val layoutPicto = PictoLayout(this)
        // The text before the icon, the icon resource, the text after it and the visibility flag
        // are handed to the view in one call.
        layoutPicto.displayInfos(labelBefore, icone, labelAfter, isVisible)
        // The caller is responsible for adding the returned view to its grid.
        return layoutPicto
    }

    // endregion

    // region Display Layout

    /**
     * On charge le layout commun
     */
    private fun displayLayout(sloganNouveaute: String?, groupe: String?, nom: String?, complement: String?,
                              qualiteLogo: String?, presentation: String?, surface: String?, photos: List<String>,
                              photosContractuelles: Boolean) {

        /* Nouveaute */
        if (sloganNouveaute?.isNotEmpty() == true) {
            // Blocks that have no value are set to GONE instead of showing an empty text.
            binding.locationsEmplacementsDetailNouveaute.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailNouveaute.text = sloganNouveaute
        } else {
            binding.locationsEmplacementsDetailNouveaute.visibility = View.GONE
        }

        /* groupe */
        if (groupe != null && !groupe.isEmpty()) {
            // The group line follows the same null-or-empty rule as the novelty line.
            binding.locationsEmplacementsDetailGroupe.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailGroupe.text = groupe
        } else {
            binding.locationsEmplacementsDetailGroupe.visibility = View.GONE
        }

        /* nom + complement */
        val infos = listOfNotNull(nom, complement).joinToString(" ")
        // Null parts are dropped before joining with one space. Example: nom "Chalet" with
        // complement null gives "Chalet"; with complement "Premium" it gives "Chalet Premium". The
        // second argument is passed as null.
        binding.locationsEmplacementsDetailIdentiteLayout.displayInfos(infos, null, qualiteLogo)

        /* presentation */
        if (presentation != null && !presentation.isEmpty()) {
            // The presentation text is shown only when non-null and non-empty.
            binding.locationsEmplacementsDetailPresentation.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailPresentation.text = presentation
        } else {
            binding.locationsEmplacementsDetailPresentation.visibility = View.GONE
        }

        /* surface */
        if (surface != null && surface.isNotEmpty() && surface!= "0 m²") {
            // Besides null and empty, the exact string "0 m²" is also hidden, so a zero surface is
            // not displayed.
            binding.locationsEmplacementsDetailSurface.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailSurface.text = surface
        } else {
            binding.locationsEmplacementsDetailSurface.visibility = View.GONE
        }

        /* photos */
        if (photosContractuelles) {
            // The non-contractual photos notice is shown only when photosContractuelles is false.
            binding.locationsEmplacementsDetailPhotosNonContractuelles.visibility = View.GONE
        } else {
            binding.locationsEmplacementsDetailPhotosNonContractuelles.visibility = View.VISIBLE
        }
        // Photos are handled last. Callers pass an empty list instead of null, which
        // displayCarrousel hides.
        displayCarrousel(photos)
    }

    // endregion

    // region ouverture bibliothèque de photos

    internal fun openPhototheque(images: List<String>, startIndex: Int) {
        // The list is copied into an ArrayList, the type handed to the photo library launcher, and
        // startIndex selects the first photo shown.
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(
                this, ArrayList(images), startIndex)
    }

    // endregion

    // region Carrousel

    /**
     * Affichage du carrousel
     */
    private fun displayCarrousel(images: List<String>) {
        // The count picks the display. One photo uses the static image and hides the slider; more
        // than one hands the list to CarrouselTarget; none hides both views.
        if (images.size == 1) {
            /* On n'affiche une seule image */
            binding.locationsEmplacementsDetailImage.visibility = View.VISIBLE
            binding.locationsEmplacementsDetailSlider.visibility = View.GONE
            // The single image is loaded with ImageLoaderHelper, and a tap opens the photo library
            // at index 0.
            ImageLoaderHelper.load(this, binding.locationsEmplacementsDetailImage, images[0])
            // A tap on the single image opens the full-screen library on its only photo.
            binding.locationsEmplacementsDetailImage.setOnClickListener { openPhototheque(images, 0) }
        } else if (images.size > 1) {
            /* On charge la première image pour lancer l'animation */
            ImageLoaderHelper.load(this, CarrouselTarget(binding, images, this), images[0])
        } else {
            /* On n'affiche rien */
            binding.locationsEmplacementsDetailImage.visibility = View.GONE
            // With zero photos both the image and the slider are GONE.
            binding.locationsEmplacementsDetailSlider.visibility = View.GONE
        }
    }

    // endregion

    // region ITEMS

    private fun displayCaracteristiques(caracteristiques: List<Caracteristique>) {
        /* recyclerview */
        binding.locationsEmplacementsDetailCaracRecyclerview.layoutManager = LinearLayoutManager(this)
        // The layout manager, animator and adapter are set again on every load. Each reload
        // therefore replaces the adapter instead of updating it.
        binding.locationsEmplacementsDetailCaracRecyclerview.itemAnimator = DefaultItemAnimator()
        // Nested scrolling is turned off, so the outer NestedScrollView handles the scroll.
        binding.locationsEmplacementsDetailCaracRecyclerview.isNestedScrollingEnabled = false
        /* items */
        val itemsCaracteristiques = mutableListOf<BaseLocationsEmplacementsCaracteristiquesItem>()
        // Flattens the tree into one item list. A header per characteristic, a section per detail
        // with its icon, and a bullet line per value.
        for (caracteristique in caracteristiques) {
            // A characteristic header is added only when there are at least two characteristics
            // and the name is not empty. Example: a single "Intérieur" characteristic yields no
            // header, only its sections and values.
            if (caracteristiques.size > 1 && caracteristique.nom != null && !caracteristique.nom.isNullOrEmpty()) {
                itemsCaracteristiques.add(LocationsEmplacementsCaracteristiquesAdapter.ModuleCaractUI(nom = caracteristique.nom))
            }
            // A characteristic with null details adds nothing beyond its optional header.
            for (details in caracteristique.details ?: listOf()) {
                itemsCaracteristiques.add(LocationsEmplacementsCaracteristiquesAdapter.SectionCaractUI(
                        DetailCaracteristique.getIconAsInt(details.icone), details.nom))
                for (valeur in details.valeurs) {
                    // Each value is prefixed with a bullet and a space, for example "Four" becomes
                    // "• Four".
                    itemsCaracteristiques.add(LocationsEmplacementsCaracteristiquesAdapter.ValeurCaractUI("• $valeur"))
                }
            }
        }
        // The flattened list is passed to a new adapter in the order built above.
        binding.locationsEmplacementsDetailCaracRecyclerview.adapter = LocationsEmplacementsCaracteristiquesAdapter(this, itemsCaracteristiques)
    }

    // endregion
}
