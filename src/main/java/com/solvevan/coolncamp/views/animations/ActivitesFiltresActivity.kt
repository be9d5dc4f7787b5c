package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.ActiviteFiltreItem
import com.solvevan.coolncamp.data.ActiviteFiltres
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesFiltresActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.profil.FavoriCoordonneesActivity
import com.solvevan.coolncamp.views.util.FlowLayout
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activité permettant de piloter les filtres des animations sélectionnés sur la home
 * Retourne RESULT_OK si des modifications ont été apporté sinon RESULT_CANCEL
 * L'activité retournant RESULT_OK gère la synchronisation de la liste des résultats
 */
class ActivitesFiltresActivity : AbstractCoolnCampActivity() {

    // Construction package
    companion object {
        // Le type de filtre
        enum class TypeFiltreAnimation {
            TYPE_FILTRE_PROGRAMME,
            TYPE_FILTRE_MON_PROGRAMME
        }

        // Les clés du bundle
        const val EXTRA_HOTE_ID: String = "hoteId"
        /**
         * This is optional. When it is present, the search goes through the séjour and not the
         * hote.
         */
        const val EXTRA_SEJOUR_ID: String = "sejourId"
        const val EXTRA_TYPE_FILTRE: String = "typeFiltre"

        // Le tag de l'activité
        val TAG: String = ActivitesFiltresActivity::class.java.simpleName

        /**
         * Création d'un intent pour lancer la page
         *
         * @param activity
         */
        fun slideStartActivitesActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String? = null,
            typeFiltre: TypeFiltreAnimation,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle().apply {
                putString(EXTRA_HOTE_ID, hoteId)
                // The enum's toString() is its name here, which is what
                // TypeFiltreAnimation.valueOf expects in onCreate.
                putString(EXTRA_TYPE_FILTRE, typeFiltre.toString())
                // The key is left out when there is no sejourId, so getString returns null on the
                // other side and the hote search path is used.
                sejourId?.let { putString(EXTRA_SEJOUR_ID, it) }
            }
            NavigationHelper.slideStartActivityForResult(
                activity,
                ActivitesFiltresActivity::class.java,
                launcher,
                bundle
            )
        }
    }

    /**
     * Gestion du retour arrière
     */
    fun onBackPressedCallback() {
        // on annule les modifications
        setResult(RESULT_CANCELED, Intent())
        // Memory is never written on this path, so the local copies are simply thrown away.
        finish()
    }

    /**
     * Construit l'adapteur groupie et l'initialise
     */
    private fun initRecycler() {
        //Adapter
        binding.animationsFiltresCategoriesRecyclerview.apply {
            layoutManager = LinearLayoutManager(this@ActivitesFiltresActivity)
            itemAnimator = DefaultItemAnimator()
        }
    }

    // Champs package
    private lateinit var binding: SejourDetailSurplaceActivitesFiltresActivityBinding
    private val activitesViewModel: ActivitesFilterViewModel by viewModel()
    /**
     * This is fixed once when the activity is built, as today minus 7 days. For example, opened on
     * the 10th it is the 3rd. It is only used when there is no sejourId.
     */
    private val referenceDate = LocalDate.now().minusDays(7)

    // On utilise MesActivites comme base de travail qu'on enregistre en mémoire
    private lateinit var memory: ActiviteFiltres

    // L'identifiant de l'hote
    private var hoteId: String? = null
    // L'identifiant du séjour si type TYPE_FILTRE_MON_PROGRAMME
    private var sejourId: String? = null
    /**
     * This stays null when the extra is absent. isMesAnimationsActif() is then false.
     */
    private var typeFiltre: TypeFiltreAnimation? = null
    private var currentParticipants: MutableList<ActiviteFiltreItem> = mutableListOf()
    private var currentCategories: MutableList<ActiviteFiltreItem> = mutableListOf()

    // Controle si mes animations ou programme
    private fun isMesAnimationsActif() = typeFiltre == TypeFiltreAnimation.TYPE_FILTRE_MON_PROGRAMME

    // Callback sur le onActivityResult au retour de la création de participant suite à cliquer sur le bouton "Mes accroches"
    private val createNewFavoriRequestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // The created favori comes back as JSON under the "favoriJSON" key. With no data
                // or no key, nothing is added.
                val favoriJSON = result.data?.extras?.getString("favoriJSON")
                if (favoriJSON != null) {
                    // The !! throws if the JSON is the literal null. A new participant starts
                    // selected and is written both to the local list and to memory right away, so
                    // it survives a later cancel.
                    JsonHelper.moshi.adapter(FavoriInscription::class.java)
                        .fromJson(favoriJSON)!!.let { favori ->
                            // On transforme en participant
                            ActiviteFiltreItem(
                                id = favori.id,
                                libelle = favori.prenom,
                                picto = getPictoByGenre(favori.sexe),
                                null,
                                isSelected = true
                            ).let {
                                // On l'ajoute dans la liste des participants courant
                                currentParticipants.add(it)
                                // On ajoute en mémoire
                                ActivitesFiltresMemory.addParticipant(isMesAnimationsActif(), it)
                                // On rafraîchit l'affichage des filtres
                                initFiltersUI()
                            }
                        }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Gestion Bouton retour
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back, from the system or a gesture, always cancels. The callback is enabled
                    // for the whole life of the activity.
                    onBackPressedCallback()
                }
            }
        )
        // On inflate le binding
        binding = SejourDetailSurplaceActivitesFiltresActivityBinding.inflate(layoutInflater)
        // On set le content view sur le binding
        setContentView(binding.root)
        // On récupère les paramètres passés en extras
        intent.extras?.let { extras ->
            hoteId = extras.getString(EXTRA_HOTE_ID)
            sejourId = extras.getString(EXTRA_SEJOUR_ID)
            // valueOf needs the exact enum name written by the launcher, and throws
            // IllegalArgumentException for any other string. A missing extra leaves typeFiltre
            // null, which is then treated as the programme filter.
            typeFiltre = extras.getString(EXTRA_TYPE_FILTRE)?.let { TypeFiltreAnimation.valueOf(it) }
            // This must run after typeFiltre is read, because isMesAnimationsActif() decides which
            // memory is loaded.
            memory = ActivitesFiltresMemory.getMemory(isMesAnimationsActif())
            // On initialise les contextes issus de la mémoire à partir d'une deep copy
            currentCategories = memory.categories.map { it.copy() }.toMutableList()
            // Participants are copied for the same reason as categories. The selection toggles in
            // addParticipantView change these copies, not the memory items.
            currentParticipants = memory.participants.map { it.copy() }.toMutableList()
            // Un hoteId ne peut être null sinon...on ramène à la page d'Acceuil
            if (hoteId != null) {
                // On initialise l'affichage des éléments fixes
                initAppBar(resources.getString(R.string.filtre_anim_titre))
                initUI()
                initRecycler()
                initFiltersUI()
                // On initialise le listener sur le viewModel
                initViewModel()
            } else CoolnCampApplication.goToHome()
        } ?: CoolnCampApplication.goToHome()
    }

    private fun initViewModel() {
        activitesViewModel.states.observe(this) { state ->
            when (state) {
                // Le chargement est en cours
                is Loading -> showLoader(
                    true,
                    binding.animationsFiltresContentLayout,
                    binding.includeLoaderLayout.loaderLayout
                )

                // Pas d'erreur
                is ActivitesFilterViewModel.ActiviteFiltreOverviewsLoaded -> {
                    // The loader is hidden before branching, because handleNotEmptyResult finishes
                    // the activity and handleEmptyResult opens a dialog over the content.
                    showLoader(
                        false,
                        binding.animationsFiltresContentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // An empty result keeps the user on the screen with a dialog, and nothing is
                    // saved. Only a non-empty result saves the filters and returns RESULT_OK.
                    if (state.list.isEmpty()) handleEmptyResult()
                    else handleNotEmptyResult()
                }

                // Erreur http
                is HttpErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.animationsFiltresContentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(state.code)
                }
                // Erreur de connectivité
                is NetworkErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.animationsFiltresContentLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        }
    }

    /**
     * Enregistre le résultat en mémoire cache pour une resynchronisation des liste lors du retour en RESULT_OK
     * Synchronise les éventuelles modifications dans le programme de l'utilisateur
     * Fin et retour sur l'activité parente
     */
    private fun handleNotEmptyResult() {
        // On enregistre les choix en mémoire cache
        ActivitesFiltresMemory.saveFilters(
            isMesAnimationsActif(),
            currentCategories,
            currentParticipants
        )
        // On sauvegarde le séjour
        sejourId?.let { PreferencesHelper.saveMonSejourMemory(it) }
        // Retour avec OK
        setResult(RESULT_OK, Intent())
        // The filters and sejourId are already saved at this point, so the caller can resync from
        // memory on RESULT_OK.
        finish()
    }

    /**
     * Affiche un message expliquant que la liste est vide avec les critères
     */
    private fun handleEmptyResult() {
        // This skips showing a dialog on an activity that is already finishing, which would leak
        // its window.
        if (!isFinishing) {
            AlertDialog.Builder(this).apply {
                setTitle(resources.getString(R.string.filtre_anim_popup_titre))
                setMessage(resources.getString(R.string.filtre_anim_popup_message))
                setCancelable(false)
                setPositiveButton(resources.getString(R.string.general_ok)) { _, _ -> }
                show()
            }
        }
    }


    /**
     * Controle de la valeur des composants
     * Positionne les libellé
     * Et positionne les listener sur les boutons
     */
    private fun initUI() {
        binding.animationsFiltresSearchButton.setOnClickListener {
            // Masque le loader
            showLoader(
                false,
                binding.animationsFiltresContentLayout,
                binding.includeLoaderLayout.loaderLayout
            )
            // Lance la recherche du module
            if (sejourId != null) {
                // sejourId is a mutable property, so the null check above does not smart-cast it
                // and !! is needed. When it is present, the séjour search takes priority over the
                // hote search.
                activitesViewModel.getListSejourActivites(
                    sejourId = sejourId!!,
                    filtreMesAnimations = isMesAnimationsActif(),
                    filtreCategories = currentCategories
                        .filter { it.id.length > 0 && it.isSelected }
                        .joinToString(separator = ",") { it.id.toString() },
                    filtreParticipants = currentParticipants.filter { it.isSelected }.joinToString(
                        separator = ","
                    ) { it.id.toString() }
                )
            } else {
                // hoteId is non-null here only because onCreate sets up this listener after
                // checking hoteId != null.
                activitesViewModel.getListActivites(
                    hoteId = hoteId!!,
                    date = referenceDate,
                    filtreCategories = currentCategories
                        .filter { it.id.length > 0 && it.isSelected }
                        .joinToString(separator = ",") { it.id.toString() },
                    filtreParticipants = currentParticipants.filter { it.isSelected }.joinToString(
                        separator = ","
                    ) { it.id.toString() }
                )
            }
        }
        // Reset only changes the local copies. Nothing is saved until a search returns results.
        binding.animationsFiltresResetButton.setOnClickListener {
            // On remet tous les participants à "isSelected" false
            currentParticipants.forEach { it.isSelected = false }
            // On remet toutes les catégories à "isSelected" false sauf "Toutes mes catégories"
            currentCategories.forEach { it.isSelected = it.id == ActivitesFiltresMemory.ALL_CATEGORIES.id }
            // The participant views and the category adapter are rebuilt so the cleared selections
            // show.
            initFiltersUI()
        }

        // In "mon programme" mode the participants are the enrolled ones, so the button for
        // creating a new accroche is hidden.
        if (isMesAnimationsActif()) {
            binding.animationsFiltresPariticipantsTextview.text = getString(R.string.filtre_anim_inscrits)
            binding.animationsFiltresPariticipantsAccrocheLayout.visibility = View.GONE
        } else {
            binding.animationsFiltresPariticipantsTextview.text = getString(R.string.filtre_anim_compatible_avec)
            binding.animationsFiltresPariticipantsAccrocheLayout.visibility = View.VISIBLE
        }

        // On initialise le listener de redirection vers la création de accroche
        binding.animationsFiltresPariticipantsAccrocheLayout.setOnClickListener {
            // On redirige vers la création d'un nouveau favori
            FavoriCoordonneesActivity.slideStartActiviteFavoriCoordonneesActivityForResult(
                this@ActivitesFiltresActivity,
                null, // on recherche pas à partir d'un favori existant
                createNewFavoriRequestLauncher
            )
        }
    }

    /**
     * Convertit l'enum Genre en nom de picto
     */
    private fun getPictoByGenre(sexe: GenreEnum?) = when (sexe) {
        // These strings must match the keys in getDrawableByName and getDrawableOffByName. Any
        // other value, including null sexe, falls back to the neutral icons.
        GenreEnum.F -> "ic_femme"
        GenreEnum.M -> "ic_homme"
        else -> "ic_neutre"
    }

    /**
     * Initialise les composants de l'UI
     * lit les données membres pour positionner les composants
     */
    private fun initFiltersUI() {
        // The participants block stays visible even when the list is empty. Only the categories
        // block is hidden when empty.
        binding.animationsFiltresPariticipantsLayout.visibility = View.VISIBLE
        // The flow layout is cleared and refilled on each call, so repeated calls do not duplicate
        // views.
        if (currentParticipants.isNotEmpty()) addParticipantsIntoFlowLayout(currentParticipants)
        // On construit les catégories dans le cas où la liste n'est pas empty
        if (currentCategories.isEmpty()) {
            binding.animationsFiltresCategoriesLayout.visibility = View.GONE
        } else {
            // The adapter is recreated on every call rather than updated, so any change to
            // currentCategories needs this call to show.
            buildCategoriesAdapter()
            binding.animationsFiltresCategoriesLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Construit la list des catégories en utilisant GroupieAdapter
     * Met à jour les categories de la mémoire courante
     * Les items sélectionnés sont ceux pour lesquels l'id est dans categoriesIds
     * Rebranche le listener sur le click
     */
    private fun buildCategoriesAdapter() {
        // On utilise l'adapter Groupie pour créer la liste
        val adapterCategories = GroupieAdapter()
        // On crée une section avec la liste des categories
        val section = Section().apply {
            // Each click changes selection flags in the shared items and then rebuilds the whole
            // adapter, so no per-item notify is needed.
            addAll(currentCategories.map { item ->
                ActivitesFiltresCategorieItem(
                    context = this@ActivitesFiltresActivity,
                    filtreItem = item
                ) {
                    // On ajoute dans la liste une nouvelle catégorie ou on la retire
                    addOrRemoveCategory(item)
                    // On rebuild la liste et l'adapter pour que les sélections soient affichées
                    buildCategoriesAdapter()
                }
            })
        }
        // A single section holds every category, in the same order as currentCategories.
        adapterCategories.add(section)
        // On branche l'adapter au recycler
        binding.animationsFiltresCategoriesRecyclerview.adapter = adapterCategories
    }

    /**
     * Si la catégorie clickée fait parti des sélectionnées on la retire sinon on l'ajoute
     * Si la catégorie sélection doit au moins en avoir une
     *
     * @param categoryItem
     */
    private fun addOrRemoveCategory(categoryItem: ActiviteFiltreItem) {
        // On initialise le contexte local
        val localCategories = currentCategories.filter { it.isSelected }
        // Traite le cas Toutes mes catégories est clickée donc sélectionnée
        if (categoryItem.id == ActivitesFiltresMemory.ALL_CATEGORIES.id) {
            // On reset tous les items à false sauf "Toutes mes catégories"
            currentCategories.forEach {
                // Choosing "all categories" makes it the only selected item. Choosing any other
                // category clears it, and the last selected category cannot be deselected, so at
                // least one item always stays selected.
                it.isSelected = it.id == ActivitesFiltresMemory.ALL_CATEGORIES.id
            }
        } else {
            // Si la catégorie sélectionnée est dans la liste et la liste a au moins 2 éléments
            if (localCategories.contains(categoryItem) && localCategories.size > 1) {
                // On la retire des catégories sélectionnées
                // On fait une 2 step en passant par la liste globale
                currentCategories.find { it == categoryItem }?.let { category ->
                    category.isSelected = false
                }
            } else if (!localCategories.contains(categoryItem)) {
                // On dé-sélectionne la catégorie "Toutes mes catégories"
                currentCategories.find { it.id == ActivitesFiltresMemory.ALL_CATEGORIES.id }
                    ?.let { category ->
                        category.isSelected = false
                    }
                // On la sélectionne
                currentCategories.find { it == categoryItem }?.let { category ->
                    category.isSelected = true
                }
            }
        }
    }

    /**
     * Vide puis remplit le Flow Layout avec les participants
     */
    private fun addParticipantsIntoFlowLayout(participants: List<ActiviteFiltreItem>?) {
        // On vide le Flow Layout
        binding.animationsFiltresPariticipantsFlowlayout.removeAllViews()
        // On ajoute dans le flow layout
        participants?.forEach { item ->
            addParticipantView(item)
        }
    }

    /**
     * Ajoute une vue Participant dans le FlowLayout
     *
     * @param filtreItem
     */
    private fun addParticipantView(filtreItem: ActiviteFiltreItem) {
        binding.animationsFiltresPariticipantsFlowlayout.apply {
            // Instancier la vue
            val participant = FilterCriteriaView(this.context, null)
            // Ajouter les layouts params
            val margin = resources.getDimensionPixelSize(R.dimen.rs_icon_margin)
            val layoutParams = FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Each chip gets the margin on all four sides, so the gap between two neighbours is
            // twice the margin.
            layoutParams.setMargins(margin, margin, margin, margin)
            participant.layoutParams = layoutParams
            // Ajouter le texte
            participant.label = filtreItem.libelle
            // Ajouter la drawable
            participant.setDrawable(getDrawableByName(filtreItem.picto))
            // Both the on and off drawables are set, so toggleState can switch between them
            // without looking at the item again.
            participant.setDrawableOff(getDrawableOffByName(filtreItem.picto))
            // Ajouter le contour ou pas
            participant.setState(filtreItem.isSelected)
            // Add click listener
            participant.setOnClickListener {
                // On change la valeur "isSelected" dans le model
                filtreItem.isSelected = !filtreItem.isSelected
                // On change l'état component
                participant.toggleState()
            }
            // Ajout la vue
            addView(participant)
        }
    }

    /**
     * Récupère l'id de la drawable 'On" à partir du picto
     *
     * @param picto
     */
    private fun getDrawableByName(picto: String?) = when (picto) {
        "ic_homme" -> R.drawable.ic_homme_filter_on
        "ic_femme" -> R.drawable.ic_femme_filter_on
        else -> R.drawable.ic_neutre_filter_on
    }

    /**
     * Récupère l'id de la drawable "Off" à partir du picto
     *
     * @param picto
     */
    private fun getDrawableOffByName(picto: String?) = when (picto) {
        "ic_homme" -> R.drawable.ic_homme_filter_off
        "ic_femme" -> R.drawable.ic_femme_filter_off
        else -> R.drawable.ic_neutre_filter_off
    }
}
