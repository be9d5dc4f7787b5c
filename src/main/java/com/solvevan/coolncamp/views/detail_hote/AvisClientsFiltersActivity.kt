/*
 * Lets the user narrow the customer reviews by accommodation type and by language. It works on
 * copies of the selections held in AvisClientFiltersMemory and writes them back only when the
 * search button is pressed. Each toggle edits the local lists, then buildNewLangueAdapter rebuilds
 * the language list from the stored criteria and recounts the reviews shown on the search button.
 * Reset reloads the default lists and reruns the filter setup. Callers start it through the
 * companion helper with a result launcher and receive RESULT_OK with an empty Intent once the user
 * validates.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.AvisLangueFilter
import com.solvevan.coolncamp.databinding.SejourDetailHebergementAvisClientsFiltersActivityBinding
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.custom.FilterCriteriaView
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

class AvisClientsFiltersActivity: AbstractCoolnCampActivity() {

    private lateinit var binding: SejourDetailHebergementAvisClientsFiltersActivityBinding

    /**
     * These are copies taken when the activity is created, so toggling does not touch the shared
     * memory until the search button commits them; leaving any other way discards the changes.
     */
    private var currentTypesHebergement = AvisClientFiltersMemory.typesHebergement.toMutableList()
    /**
     * This holds the last list built from the stored criteria for the current selection.
     * computeTotalAvis sums it, so it has to be rebuilt after every change to types or languages.
     */
    private var criteresAvisLanguesFilters = listOf<AvisLangueFilter>()
    private var currentLanguages = AvisClientFiltersMemory.languages.toMutableList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailHebergementAvisClientsFiltersActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initAppBar(resources.getString(R.string.avis_filtres_title))

        initUI()

        initRecyclerView()

        initFiltersUI()
    }

    private fun initRecyclerView(){
        val linearLayoutManager = LinearLayoutManager(this)
        binding.sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview.layoutManager = linearLayoutManager
        binding.sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    private fun initUI() {
        val activity = this
        binding.sejourDetailHerbergementAvisClientsFiltreResetButton.setOnClickListener{
            resetFilters()
        }

        binding.sejourDetailHerbergementAvisClientsFiltreRechercherButton.setOnClickListener {
                // This assigns the local lists themselves, not copies, so the memory ends up
                // holding the same list objects this activity edited.
                AvisClientFiltersMemory.languages = currentLanguages
                AvisClientFiltersMemory.typesHebergement = currentTypesHebergement
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }

    }

    private fun initFiltersUI() {
        buildNewLangueAdapter()
        // The type section is shown only when the resource flag is true. Otherwise only language
        // filtering is offered and currentTypesHebergement keeps the value it was loaded with.
        if(resources.getBoolean(R.bool.flagAvisClientAfficherTypeHebergement)){
            binding.sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout.visibility = View.VISIBLE
            AvisClientFiltersMemory.typeHebergementFilter
            initFilterCriteriaView(binding.sejourDetailHerbergementAvisClientsFiltreLocation,
                currentTypesHebergement.contains("LOCATION"),
                {
                    addOrRemoveTypeHebergement("LOCATION")
                    // The state is read back from the list after the toggle because the toggle may
                    // refuse to remove the last selected type, and in that case the view stays
                    // selected.
                    binding.sejourDetailHerbergementAvisClientsFiltreLocation.setState(currentTypesHebergement.contains("LOCATION"))
                    // The language entries and their counts depend on the selected types, so both
                    // the list and the total are recomputed.
                    buildNewLangueAdapter()
            }
                )
            initFilterCriteriaView(binding.sejourDetailHerbergementAvisClientsFiltreEmplacement,
                currentTypesHebergement.contains("EMPLACEMENT"),
                {
                    addOrRemoveTypeHebergement("EMPLACEMENT")
                    binding.sejourDetailHerbergementAvisClientsFiltreEmplacement.setState(currentTypesHebergement.contains("EMPLACEMENT"))
                    buildNewLangueAdapter()
                }
            )
        }else{
            binding.sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout.visibility = View.GONE
        }

    }

    private fun buildNewLangueAdapter(){
        val criteresActuels = AvisClientFiltersMemory.getCriteres()
        // With no stored criteria, the adapter is left unchanged and criteresAvisLanguesFilters
        // keeps its previous value, which is empty at first. The total is then 0 and the button is
        // disabled.
        if(criteresActuels != null){
            val langueAdapter = GroupieAdapter()
            val langueSection = Section()
            criteresAvisLanguesFilters = criteresActuels.getCriteresAvisLanguesFilters(currentLanguages, currentTypesHebergement)
            langueSection.addAll(criteresAvisLanguesFilters.map{
                    filtre ->
                AvisClientsFilterLangueItem(this, filtre) {
                    addOrRemoveLanguage(filtre.codeLangue)
                    buildNewLangueAdapter()
                }
            })
            langueAdapter.add(langueSection)
            binding.sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview.adapter = langueAdapter
        }

        val totalAvis = computeTotalAvis()

        binding.sejourDetailHerbergementAvisClientsFiltreRechercherButton.text = getString(R.string.avis_filtres_valider, totalAvis)
        // The button is enabled only when the active entries count at least one review. For
        // example, active languages with 3 and 5 reviews put 8 on the label and enable it.
        if(totalAvis > 0){
            binding.sejourDetailHerbergementAvisClientsFiltreRechercherButton.isEnabled = true
            binding.sejourDetailHerbergementAvisClientsFiltreRechercherButton.setBackgroundColor(getColor(R.color.accent))
        }else{
            binding.sejourDetailHerbergementAvisClientsFiltreRechercherButton.isEnabled = false
            binding.sejourDetailHerbergementAvisClientsFiltreRechercherButton.setBackgroundColor(getColor(R.color.material_on_surface_disabled))
        }
    }

    private fun resetFilters() {
        // Only the local lists are reset; the shared memory keeps its values until the search
        // button is pressed.
        currentTypesHebergement = AvisClientFiltersMemory.DEFAULT_TYPES_HEBERGEMENT_FILTERS.toMutableList()
        currentLanguages = AvisClientFiltersMemory.defaultLanguages.toMutableList()
        // Rerunning initFiltersUI refreshes the view states to the defaults, sets the click
        // listeners again, and rebuilds the language list and total.
        initFiltersUI()
    }

    // At least one type stays selected
    private fun addOrRemoveTypeHebergement(typeHebergement: String){
        if(currentTypesHebergement.contains(typeHebergement) && currentTypesHebergement.size > 1){
            currentTypesHebergement.remove(typeHebergement)
        }else if(!currentTypesHebergement.contains(typeHebergement)){
            currentTypesHebergement.add(typeHebergement)
        }
    }

    private fun addOrRemoveLanguage(code_lang: String){
        // The empty code replaces the whole selection with itself, and choosing any other code
        // later removes it. For example, ["fr","en"] with "" gives [""], and then "de" gives
        // ["de"].
        if(code_lang == ""){
            currentLanguages = arrayListOf<String>("").toMutableList()
        }
        else if(currentLanguages.contains(code_lang) && currentLanguages.size > 1){
            currentLanguages.remove(code_lang)
        }else if(!currentLanguages.contains(code_lang)){
            currentLanguages.remove("")
            currentLanguages.add(code_lang)
        }
    }

    private fun computeTotalAvis(): Int{
        // Only entries flagged actif contribute their review count.
        return criteresAvisLanguesFilters.filter { it.actif }
            .sumOf { it.nombreAvis }
    }

    /**
     * A null view is tolerated: nothing is set and null is returned, while the callers here ignore
     * the return value.
     */
    fun initFilterCriteriaView(view: FilterCriteriaView?, state: Boolean, listener: View.OnClickListener): FilterCriteriaView? {
        view?.let { f ->
            f.setState(state)
            f.setOnClickListener(listener)
        }
        return view
    }

    companion object{

        val TAG = AvisClientsFiltersActivity::class.java.simpleName

        fun slideStartAvisClientsFiltersActivityForResult(activity: Activity,
                                                          launcher: ActivityResultLauncher<Intent>) {
            val bundle = Bundle()
            NavigationHelper.slideStartActivityForResult(
                activity,
                AvisClientsFiltersActivity::class.java,
                launcher,
                bundle
            )
        }
    }
}
