/*
 * Collects host search criteria. Each control writes its criterion into the shared
 * HoteSearchEngineMemory object and then redraws its field from that object, so the memory, not
 * the views, holds the criteria. Dates come back from the when screen through whenRequestLauncher,
 * and the host through whereRequestLauncher. The people count comes from the seek bar. The brand
 * filters stay in the FiltersDelegate until the filter button copies them into memory. The
 * delegate is built before initUI because the where label and the reset both go through it.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeHotesSearchEngineActivityBinding
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.filters.FiltersDelegate

/**
 * Moteur de recherche des "Hote" : quand (dates), où (hôte), pour combien de personnes, et les
 * filtres propres à la marque. Les critères sont conservés dans HoteSearchEngineMemory ; le bouton
 * "filtrer" enregistre les filtres de la marque et rend RESULT_OK à l'écran appelant, qui relance
 * la recherche.
 */
class HoteSearchEngineActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: HomeHotesSearchEngineActivityBinding

    /**
     * Assigned in initDelegate; every use goes through ?., so a null delegate leaves out the brand
     * filters and the brand label.
     */
    private var delegate: FiltersDelegate? = null

    /**
     * Registered as property initializers, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val whenRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleWhenRequestReturn(it)
    }

    private val whereRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The where screen stores the chosen host itself; only the label needs refreshing.
        if (it.resultCode == RESULT_OK) {
            updateWhereCriteria()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeHotesSearchEngineActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar()
        initDelegate()
        // The brand's filters show the selections kept in memory.
        delegate?.initFiltersUI(true, true)
        initUI()
    }

    private fun initDelegate() {
        // The app issuer string picks which FiltersDelegate variant fills the filters layout.
        delegate = FiltersDelegate.getFiltersDelegateByAppIssuer(
            getString(R.string.app_issuer),
            layoutInflater,
            binding.homeMespromosFilterActivityFiltersLayout,
            R.layout.home_hotes_filter_activity_filters
        )
    }

    private fun initUI() {
        // Quand
        binding.homeHotesSearchEngineFiltersWhenEdittext.setOnClickListener {
            // The current dates are passed in, so the when screen opens on the range already
            // chosen.
            HoteSearchEngineWhenFilterActivity.slideStartHoteSearchEngineWhenFilterActivityForResult(
                this, whenRequestLauncher, HoteSearchEngineMemory.dateDebut, HoteSearchEngineMemory.dateFin
            )
        }
        binding.homeHotesSearchEngineFiltersWhenClearButton.setOnClickListener {
            // Both dates are cleared together, keeping the both-or-none rule that
            // handleWhenRequestReturn also applies.
            HoteSearchEngineMemory.dateDebut = null
            HoteSearchEngineMemory.dateFin = null
            updateWhenCriteria()
        }

        // Où
        binding.homeHotesSearchEngineFiltersWhereEdittext.setOnClickListener {
            HoteSearchEngineWhereFilterActivity.slideStartHoteSearchEngineWhereFilterActivityForResult(this, whereRequestLauncher)
        }
        binding.homeHotesSearchEngineFiltersWhereClearButton.setOnClickListener {
            // The where criterion is cleared in the delegate and in memory before the label is
            // redrawn; otherwise the old name or brand label would come back.
            resetWhereCriteria()
            updateWhereCriteria()
        }

        // Combien : the bar runs from 1 to 8 and more people.
        binding.homeHotesSearchEngineFiltersPersonnesSeekBar.max = MAX_PERSONNES - 1
        binding.homeHotesSearchEngineFiltersPersonnesSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only a move of the user sets the count, so an untouched bar leaves it unspecified.
                if (fromUser) {
                    HoteSearchEngineMemory.personnes = progress + 1
                    updatePersonnesCriteria()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.homeMespromosFilterActivityResetButton.setOnClickListener {
            handleResetPressed()
        }

        binding.homeMespromosFilterActivityFiltreButton.setOnClickListener {
            handleFiltrerPressed()
        }

        updateWhenCriteria()
        updateWhereCriteria()
        updatePersonnesCriteria()
    }

    private fun handleWhenRequestReturn(result: ActivityResult) {
        // A cancelled result leaves the dates as they were.
        if (result.resultCode == RESULT_OK) {
            val extras = result.data?.extras
            // The extras are date strings that DateHelper.parseLocalDate turns back into dates; a
            // missing extra gives null.
            val dateDebut = extras?.getString(HoteSearchEngineWhenFilterActivity.EXTRA_DATE_DEBUT)?.let { DateHelper.parseLocalDate(it) }
            val dateFin = extras?.getString(HoteSearchEngineWhenFilterActivity.EXTRA_DATE_FIN)?.let { DateHelper.parseLocalDate(it) }
            // Both dates or none: a half range clears the dates.
            if (dateDebut != null && dateFin != null) {
                HoteSearchEngineMemory.dateDebut = dateDebut
                HoteSearchEngineMemory.dateFin = dateFin
            } else {
                HoteSearchEngineMemory.dateDebut = null
                HoteSearchEngineMemory.dateFin = null
            }
            updateWhenCriteria()
        }
    }

    private fun updateWhenCriteria() {
        // When no dates are set the label is null, and the field is emptied.
        binding.homeHotesSearchEngineFiltersWhenEdittext.setText(HoteSearchEngineMemory.getWhenCriteriaLabel(this) ?: "")
    }

    /**
     * The brand's label (its destinations, for example) comes first, then the chosen host.
     */
    private fun updateWhereCriteria() {
        binding.homeHotesSearchEngineFiltersWhereEdittext.setText(
            delegate?.getWhereCriteriaLabel() ?: HoteSearchEngineMemory.hoteName ?: ""
        )
    }

    private fun resetWhereCriteria() {
        delegate?.resetWhereCriteria()
        // The host id, name and url are cleared together, so no stale id or url is left behind a
        // cleared name.
        HoteSearchEngineMemory.hoteId = null
        HoteSearchEngineMemory.hoteName = null
        HoteSearchEngineMemory.hoteUrl = null
    }

    private fun updatePersonnesCriteria() {
        // With no count set the bar shows its first step. Setting progress from code reaches
        // onProgressChanged with fromUser false, so this redraw never writes a count back into
        // memory.
        binding.homeHotesSearchEngineFiltersPersonnesSeekBar.progress = (HoteSearchEngineMemory.personnes ?: 1) - 1
        binding.homeHotesSearchEngineFiltersPersonnesTextview.text = HoteSearchEngineMemory.getPersonnesCriteriaLabel(this)
    }

    /**
     * Every criterion is cleared, in memory and on screen; the search is run again only through
     * the "filtrer" button.
     */
    private fun handleResetPressed() {
        // Memory is cleared before the fields are redrawn, because each update reads its value
        // back from HoteSearchEngineMemory.
        HoteSearchEngineMemory.clearFilters()
        delegate?.clearFiltersUI()
        updateWhenCriteria()
        updateWhereCriteria()
        updatePersonnesCriteria()
    }

    private fun handleFiltrerPressed() {
        // Only this button copies the brand filters into memory; with no delegate, the stored
        // filters become null.
        HoteSearchEngineMemory.filters = delegate?.storeStateAndGetFilters()
        // The criteria travel through HoteSearchEngineMemory; the result Intent is empty.
        setResult(Activity.RESULT_OK, Intent())
        // setResult comes before leaving the screen, so the caller's launcher receives RESULT_OK.
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {

        /**
         * Above this count the label reads "8+".
         */
        private const val MAX_PERSONNES = 8

        /**
         * The extras Bundle is empty because the screen reads every criterion from
         * HoteSearchEngineMemory.
         */
        fun slideStartHoteSearchEngineActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            NavigationHelper.slideStartActivityForResult(
                activity,
                HoteSearchEngineActivity::class.java,
                launcher,
                Bundle()
            )
        }
    }
}
