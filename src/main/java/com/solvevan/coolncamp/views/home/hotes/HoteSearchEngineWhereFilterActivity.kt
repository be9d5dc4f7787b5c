/*
 * Lets the user pick a hote by name from an autocomplete list and returns that choice to the
 * calling screen. onCreate inflates the binding, builds the filters delegate inside
 * binding.whereFiltersLayout, lets the delegate set up its where-filter views, and then observes
 * the view model and requests hote names. Loaded names fill both the hotes list and the
 * autocomplete. Picking a suggestion writes the hote's id, name and url into
 * HoteSearchEngineMemory, then finishes with RESULT_OK.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeHotesSearchEngineWhereFilterActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.services.CoolnCampService.HoteNom
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.filters.FiltersDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class HoteSearchEngineWhereFilterActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: HomeHotesSearchEngineWhereFilterActivityBinding

    private val hotesViewModel: HotesViewModel by viewModel()

    /**
     * Last list received from the view model; it stays empty until HotesNamesLoaded arrives, and
     * item clicks look up the chosen hote here.
     */
    private var hotes = listOf<HoteNom>()

    /**
     * Every use goes through ?., so a null delegate skips both the where-filter UI setup and the
     * criteria reset.
     */
    private var delegate: FiltersDelegate? = null

    companion object {
        /**
         * The caller's launcher gets RESULT_OK with an empty intent, and reads the chosen hote
         * from HoteSearchEngineMemory.
         */
        fun slideStartHoteSearchEngineWhereFilterActivityForResult(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>
        ) {
            NavigationHelper.slideStartActivityForResult(
                activity,
                HoteSearchEngineWhereFilterActivity::class.java,
                launcher,
                Bundle()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeHotesSearchEngineWhereFilterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after the binding is inflated, since it uses whereFiltersLayout, and before
        // initUI, which needs the delegate.
        initDelegate()
        initAppBar()
        initUI()
        initViewModel()
    }

    private fun initViewModel() {
        hotesViewModel.states.observe(this) {
            when (it) {
                is HotesViewModel.HotesNamesLoaded -> {
                    // A later load replaces the list and installs a new adapter, so lookups always
                    // match the shown suggestions.
                    hotes = it.list
                    initAutoComplete(
                        hotes.map { n -> n.nom }.toTypedArray()
                    )
                }
                is HttpErrorWhileLoading -> handleHttpError(it.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
                else -> {}
            }
        }
        // Requested only after the observer is attached.
        hotesViewModel.getHotesNames()
    }

    private fun initAutoComplete(hotesNames: Array<String>) {
        val adapter = CustomArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            hotesNames.toList()
        )
        binding.whereFiltersHotesAutocomplete.setAdapter(adapter)
        // The hote is found by the clicked row's text; if two hotes share a name, the first in
        // list order is chosen.
        binding.whereFiltersHotesAutocomplete.setOnItemClickListener { _, view, _, _ ->
            val selection = (view as AppCompatTextView).text
            // Pick the hote whose name matches the selected suggestion
            val hote = hotes.asSequence().filter { h -> h.nom == selection.toString() }.first()
            handleStoreHoteCriteria(hote)
        }
    }

    private fun handleStoreHoteCriteria(it: HoteNom) {
        // Clears the delegate's where criteria before the selected hote is stored.
        delegate?.resetWhereCriteria()
        HoteSearchEngineMemory.hoteId = it.id
        HoteSearchEngineMemory.hoteName = it.nom
        HoteSearchEngineMemory.hoteUrl = it.url
        handleWhereCriteriaPressed.invoke()
    }

    /**
     * Public so the delegate can close the screen the same way; the result intent carries no data.
     */
    val handleWhereCriteriaPressed: () -> Unit = {
        setResult(Activity.RESULT_OK, Intent())
        onBackPressedDispatcher.onBackPressed()
    }

    private fun initUI() {
        delegate?.apply {
            initWhereFiltersUI(this@HoteSearchEngineWhereFilterActivity, hotesViewModel, handleWhereCriteriaPressed)
        }
    }

    private fun initDelegate() {
        // The issuer string chooses which delegate variant is built.
        val issuer = getString(R.string.app_issuer)
        delegate = FiltersDelegate.getFiltersDelegateByAppIssuer(
            issuer,
            layoutInflater,
            binding.whereFiltersLayout,
            R.layout.home_hotes_filter_activity_filters_where
        )
    }

}
