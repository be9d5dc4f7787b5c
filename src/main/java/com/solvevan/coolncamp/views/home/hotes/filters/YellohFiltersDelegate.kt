/*
 * Runs the hotel search filter panel: it inflates the filter layouts, lets the user pick one
 * destination and one accommodation type, and saves the choices in the shared
 * HoteSearchEngineMemory. initWhereFiltersUI connects the view model before the destination views,
 * and each destination click starts a new first-page search with only the where criteria. The
 * validate button saves the destinations and calls the callback only when the last loaded page had
 * hotels. initFiltersUI and storeFiltersStates handle the accommodation type separately, and
 * getFilters builds the final filter from memory. The recap methods read the same memory to fill
 * three labels.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.filters.AndFilter
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.business.filters.OrFilter
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

/**
 * Several methods inflate filterLayoutId into parentLayout, so which panel an instance shows
 * (where, type or recap) depends on which init method the caller uses.
 */
class YellohFiltersDelegate(val layoutInflater: LayoutInflater, val parentLayout: LinearLayout, private val filterLayoutId: Int) : FiltersDelegate() {

    companion object {
        /**
         * Destination codes, stored in memory under FILTER_DESTINATION and passed straight into
         * OrFilter items.
         */
        const val MER = "MER"
        const val MONTAGNE = "MONTAGNE"
        const val CAMPAGNE = "CAMPAGNE"
        const val RIVIERE = "RIVIERE"
        const val FILTER_DESTINATION = "DESTINATION"

        /**
         * Accommodation type codes. initFiltersUI preselects LOCATION when nothing is stored.
         */
        const val LOCATION = "LOCATION"
        const val EMPLACEMENT = "EMPLACEMENT"
        const val FILTER_TYPE_HEBERGEMENT = "TYPE_HEBERGEMENT"

        /**
         * @return L'filtre concrèt pour la recherche des hôtes : [(destination_1 || destination_2 || ...) && (type_hebergement_1 || type_hebergement_2 || ...)]
         */
        fun getFilters() : BoolStatement? {
            // Reads memory, not the views, so the views' states must be stored first, as
            // storeStateAndGetFilters does. Example: destinations [MER] and types [] give
            // AndFilter(OrFilter([MER])); both lists empty give null.
            val filtersStates = HoteSearchEngineMemory.filtersStates
            val destinationFilter = filtersStates[FILTER_DESTINATION] ?: listOf()
            val filterTypeHebergement = filtersStates[FILTER_TYPE_HEBERGEMENT] ?: listOf()

            if (destinationFilter.isEmpty() && filterTypeHebergement.isEmpty()) {
                return null
            }

            val andFilter = AndFilter()
            if (destinationFilter.isNotEmpty()) {
                andFilter.add(OrFilter(destinationFilter))
            }

            if (filterTypeHebergement.isNotEmpty()) {
                andFilter.add(OrFilter(filterTypeHebergement))
            }

            return andFilter
        }

    }


    /**
     * The application context is used for string lookups, so labels resolve even when no activity
     * is set.
     */
    private val context = CoolnCampApplication.instance.applicationContext

    // Filtre destination
    private var filtreDestinationMer : FilterCriteriaView? = null
    private var filtreDestinationMontagne : FilterCriteriaView? = null
    private var filtreDestinationCampagne : FilterCriteriaView? = null
    private var filtreDestinationRiviere : FilterCriteriaView? = null

    /**
     * Holds the code of the destination whose view is active. Click handlers read it to know which
     * view to switch off.
     */
    private var currentSelectedDestination : String? = null
    private var currentSelectedAmbiance : String? = null

    // Filtre type d'hébergement
    private var filtreTypeHebergementLocation : FilterCriteriaView? = null
    private var filtreTypeHebergementEmplacement : FilterCriteriaView? = null

    private var currentSelectedTypeHebergement : String? = null

    /**
     * viewModel and activity are set by initViewModel. Until then they are null, so
     * updateButtonLabel does nothing and handleEmptyResult shows no dialog.
     */
    private var viewModel: HotesViewModel? = null
    private var activity: AppCompatActivity? = null
    private var whereFilterButton: Button? = null
    /**
     * The hotels from the last FirstPageHotesLoaded state. If this list is empty, the validate
     * button shows a dialog instead of applying the filters.
     */
    private var hotes: List<HoteOverview> = listOf()


    override fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit) {

        // With attachToRoot set to true, inflate returns parentLayout itself, so the tag lookups
        // below search the whole parent.
        val rootView = layoutInflater.inflate(filterLayoutId, parentLayout, true)

        val destinationFilters = HoteSearchEngineMemory.filtersStates[FILTER_DESTINATION] ?: listOf()
        // Restores the first stored destination as the current selection.
        currentSelectedDestination = destinationFilters.firstOrNull()



        // This must run before the views are wired. It records activity and viewModel and starts a
        // search using the restored destination.
        initViewModel(activity, viewModel)

        // Trace: MONTAGNE is selected and the user taps MER. Since current is not MER, MONTAGNE is
        // toggled off, MER is toggled on, current becomes MER and a new search runs. Tapping MER
        // again skips the previous toggle, turns MER off, sets current to null and searches with
        // no criteria.
        filtreDestinationMer = initFilterCriteriaView(rootView, "filtre_destination_mer", destinationFilters.contains(MER)) {
            filtreDestinationMer?.let {
                // Désactivation filtre précèdent si diffèrent
                if (currentSelectedDestination != MER) {
                    togglePreviousState(currentSelectedDestination)
                }

                it.toggleState()
              
                // MàJ filtre activè
                currentSelectedDestination = if (it.active) MER else null

                updateButtonLabel()
            }
        }

        filtreDestinationMontagne = initFilterCriteriaView(rootView, "filtre_destination_montagne", destinationFilters.contains(MONTAGNE)) {
            filtreDestinationMontagne?.let {
                // Désactivation filtre précèdent si diffèrent
                if (currentSelectedDestination != MONTAGNE) {
                    togglePreviousState(currentSelectedDestination)
                }

                it.toggleState()

                // MàJ filtre activè
                currentSelectedDestination = if (it.active) MONTAGNE else null

                updateButtonLabel()
            }
        }

        filtreDestinationCampagne = initFilterCriteriaView(rootView, "filtre_destination_campagne", destinationFilters.contains(CAMPAGNE)) {
            filtreDestinationCampagne?.let {
                // Désactivation filtre précèdent si diffèrent
                if (currentSelectedDestination != CAMPAGNE) {
                    togglePreviousState(currentSelectedDestination)
                }

                it.toggleState()
              
                // MàJ filtre activè
                currentSelectedDestination = if (it.active) CAMPAGNE else null

                updateButtonLabel()
            }
        }

        filtreDestinationRiviere = initFilterCriteriaView(rootView, "filtre_destination_riviere", destinationFilters.contains(RIVIERE)) {
            filtreDestinationRiviere?.let {
                // Désactivation filtre précèdent si diffèrent
                if (currentSelectedDestination != RIVIERE) {
                    togglePreviousState(currentSelectedDestination)
                }

                it.toggleState()
              
                // MàJ filtre activè
                currentSelectedDestination = if (it.active) RIVIERE else null

                updateButtonLabel()
            }
        }


        // The other three destination handlers follow the same pattern with their own code.
        whereFilterButton = rootView.findViewWithTag("where_filters_hotes_button")
        whereFilterButton?.setOnClickListener {
            // hotes reflects the latest loaded page. While a search is Loading the button is
            // hidden, so it cannot be pressed with an outdated count.
            if (hotes.isEmpty()) {
                handleEmptyResult()
            } else {
                storeWhereFiltersStates()
                callback()
            }
        }
    }

    /**
     * The dialog is shown only when an activity is known and not finishing, so it never attaches
     * to a closing window.
     */
    private fun handleEmptyResult() {
        activity?.apply {
            if (!isFinishing) {
                AlertDialog.Builder(this)
                        .setMessage(resources.getString(R.string.home_mes_promos_aucun_hote_trouve))
                        .setCancelable(false)
                        .setPositiveButton(resources.getString(R.string.general_ok)) { _, _ ->
                            /* rien a faire ! */
                        }
                        .show()
            }
        }
    }

    private fun initViewModel(activity: AppCompatActivity, viewModel: HotesViewModel) {
        this.activity = activity
        this.viewModel = viewModel

        // Loading hides the button. FirstPageHotesLoaded stores the hotels and shows the count,
        // for example 3 hotels use the plural string with "3", while 1 or 0 use the singular
        // string. Other states are ignored.
        viewModel.states.observe(activity, { state ->
            if (state is Loading) {
                whereFilterButton?.visibility = View.GONE
            } else if (state is HotesViewModel.FirstPageHotesLoaded) {
                this.hotes = state.hotes
                val resultValue = state.hotes.size.toString()
                whereFilterButton?.text =
                    if (hotes.size > 1) activity.getString(R.string.where_filter_button_valider_plurial_title, resultValue)
                    else activity.getString(R.string.where_filter_button_valider_singular_title, resultValue)
                whereFilterButton?.visibility = View.VISIBLE
            }
        })

        updateButtonLabel()
    }

    private fun updateButtonLabel() {
        // Searches with destination criteria only. The accommodation type chosen in this panel is
        // not sent here.
        viewModel?.searchFirstPageHotesWithOnlyWhereCriteria(getOnlyCurrentWhereCriteria())
    }

    private fun getOnlyCurrentWhereCriteria(): BoolStatement? {
        // Example: current MER gives AndFilter(OrFilter([MER])). Null destination and ambiance
        // give null, meaning no where restriction.
        return if (currentSelectedDestination == null && currentSelectedAmbiance == null) {
            null
        } else {
            val andFilter = AndFilter()
            currentSelectedDestination?.let {
                andFilter.add(OrFilter(listOf(it)))
            }
            currentSelectedAmbiance?.let {
                andFilter.add(OrFilter(listOf(it)))
            }
            andFilter
        }
    }

    /**
     * A null or unknown code matches no branch, so nothing is toggled.
     */
    private fun togglePreviousState(previous: String?) {
        when (previous) {
            MER -> filtreDestinationMer?.apply { toggleState() }
            MONTAGNE -> filtreDestinationMontagne?.apply { toggleState() }
            CAMPAGNE -> filtreDestinationCampagne?.apply { toggleState() }
            RIVIERE -> filtreDestinationRiviere?.apply { toggleState() }
        }
    }

    private fun storeWhereFiltersStates() {
        // Clears the stored destinations and the hote id, name and url, so a destination choice
        // replaces a hotel picked by name.
        resetWhereCriteria()

        val destinationFilters = arrayListOf<String>()
        // The list is placed in memory before it is filled. Because the same list object is used,
        // the adds below show up in memory, in the order MER, MONTAGNE, CAMPAGNE, RIVIERE.
        HoteSearchEngineMemory.filtersStates.put(FILTER_DESTINATION, destinationFilters)
        if (filtreDestinationMer?.active == true) {
            destinationFilters.add(MER)
        }

        if (filtreDestinationMontagne?.active == true) {
            destinationFilters.add(MONTAGNE)
        }
        if (filtreDestinationCampagne?.active == true) {
            destinationFilters.add(CAMPAGNE)
        }

        if (filtreDestinationRiviere?.active == true) {
            destinationFilters.add(RIVIERE)
        }
    }

    override fun resetWhereCriteria() {
        // Empties the stored list in place and leaves the key in the map.
        HoteSearchEngineMemory.filtersStates[FILTER_DESTINATION]?.clear()
        HoteSearchEngineMemory.hoteId = null
        HoteSearchEngineMemory.hoteName = null
        HoteSearchEngineMemory.hoteUrl = null
    }

    override fun getWhereCriteriaLabel(): String? {
        // Example: [MER] gives the destination_1 label. With no destination but a hoteId, the hote
        // name is returned. Otherwise the result is null, and the recap shows "anywhere".
        val destinationFilters = HoteSearchEngineMemory.filtersStates[FILTER_DESTINATION] ?: listOf()
        return if (destinationFilters.isNotEmpty()) {
            // Only the first stored destination is used. An unknown code becomes null, the filter
            // drops it, and the result is an empty string rather than null.
            listOf(getDestinationI18n(destinationFilters.firstOrNull()))
                .asSequence()
                .filter { !it.isNullOrEmpty() }
                .joinToString(separator = " / ")
        } else if (HoteSearchEngineMemory.hoteId != null) {
            HoteSearchEngineMemory.hoteName
        } else {
            null
        }
    }

    private fun getDestinationI18n(destinationFilter: String?): String? {
        return when (destinationFilter) {
            MER -> context.getString(R.string.filter_criteria_type_destination_1_label)
            MONTAGNE -> context.getString(R.string.filter_criteria_type_destination_2_label)
            CAMPAGNE -> context.getString(R.string.filter_criteria_type_destination_3_label)
            RIVIERE -> context.getString(R.string.filter_criteria_type_destination_4_label)
            else -> null
        }
    }

    override fun initFiltersUI(inflateLayout: Boolean, loadMemory: Boolean) {
        // When inflateLayout is false, the view already present under the tag
        // "delegate_filter_layout" is reused.
        val rootView = if (inflateLayout) {
            layoutInflater.inflate(filterLayoutId, parentLayout, true)
        } else {
            parentLayout.findViewWithTag("delegate_filter_layout")
        }

        // toMutableList copies the stored list, so adding the LOCATION default below does not
        // change memory. When loadMemory is false, the panel starts from the default.
        val typeHebergement = if (loadMemory)
            HoteSearchEngineMemory.filtersStates[FILTER_TYPE_HEBERGEMENT]?.toMutableList() ?: mutableListOf()
        else
            mutableListOf()

        // With nothing stored, LOCATION is preselected.
        if (typeHebergement.isEmpty()) {
            typeHebergement.add(LOCATION)
        }
        currentSelectedTypeHebergement = typeHebergement.firstOrNull()
        filtreTypeHebergementLocation = rootView.findViewWithTag<FilterCriteriaView?>("filtre_type_hebergement_location")?.also { filterCriteriaView ->
            filterCriteriaView.setState(typeHebergement.contains(LOCATION))
            // Unlike the destination handlers, these clicks start no search. Tapping the active
            // type turns it off, so neither type may end up active.
            filterCriteriaView.setOnClickListener {

                // Désactivation filtre précèdent si diffèrent
                if (currentSelectedTypeHebergement == EMPLACEMENT) {
                    filtreTypeHebergementEmplacement?.apply { toggleState() }
                }

                filterCriteriaView.toggleState()

                // MàJ filtre activè
                currentSelectedTypeHebergement = if (filterCriteriaView.active) LOCATION else null
            }
        }

        filtreTypeHebergementEmplacement = rootView.findViewWithTag<FilterCriteriaView?>("filtre_type_hebergement_emplacement")?.also { filterCriteriaView ->
            filterCriteriaView.setState(typeHebergement.contains(EMPLACEMENT))
            filterCriteriaView.setOnClickListener {

                // Désactivation filtre précèdent si diffèrent
                if (currentSelectedTypeHebergement == LOCATION) {
                    filtreTypeHebergementLocation?.apply { toggleState() }
                }

                filterCriteriaView.toggleState()

                // MàJ filtre activè
                currentSelectedTypeHebergement = if (filterCriteriaView.active) EMPLACEMENT else null
            }
        }
    }

    override fun storeFiltersStates() {
        // The list is placed in memory before it is filled. If both views are active,
        // typeHebergement ends as LOCATION because it is checked last. If neither is active, the
        // list stays empty and typeHebergement keeps its previous value.
        val typeHebergement = arrayListOf<String>()
        HoteSearchEngineMemory.filtersStates.put(FILTER_TYPE_HEBERGEMENT, typeHebergement)
        if (filtreTypeHebergementEmplacement?.active == true) {
            typeHebergement.add(EMPLACEMENT)
            HoteSearchEngineMemory.typeHebergement = EMPLACEMENT
        }

        if (filtreTypeHebergementLocation?.active == true) {
            typeHebergement.add(LOCATION)
            HoteSearchEngineMemory.typeHebergement = LOCATION
        }
    }

    override fun initRecapCriteriaUI(): View {
        // Returns parentLayout, because the layout is attached to it.
        return layoutInflater.inflate(filterLayoutId, parentLayout, true)
    }

    override fun updateRecapCriteriaUI(view: View) {
        // The recap layout must contain these three tagged TextViews, since their text is set
        // without a null check.
        val recapCriteriaText1 = view.findViewWithTag<TextView>("recapCriteriaText1")
        val recapCriteriaText2 = view.findViewWithTag<TextView>("recapCriteriaText2")
        val recapCriteriaText3 = view.findViewWithTag<TextView>("recapCriteriaText3")

        recapCriteriaText1.text = getWhereCriteriaLabel() ?: context.getString(R.string.general_anywhere)

        // The second line stays empty when no dates are set.
        recapCriteriaText2.text = if (HoteSearchEngineMemory.hasWhenCriteriaDefined()) {
            HoteSearchEngineMemory.getWhenCriteriaLabel(context).toString()
        } else {
            ""
        }
        // Shows the stored type code, or LOCATION when none is set, followed by the persons label.
        recapCriteriaText3.text = "${HoteSearchEngineMemory.typeHebergement ?: LOCATION}, ${HoteSearchEngineMemory.getPersonnesCriteriaLabel(context)}"
    }

    override fun storeStateAndGetFilters(): BoolStatement? {
        // The states must be stored before getFilters runs, because getFilters reads only memory.
        storeFiltersStates()
        return getFilters()
    }

}
