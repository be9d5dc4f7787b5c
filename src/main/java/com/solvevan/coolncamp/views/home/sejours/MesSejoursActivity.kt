package com.solvevan.coolncamp.views.home.sejours

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeMessejoursActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Mes séjours : la liste de tous les séjours de l'utilisateur, du plus ancien au plus lointain,
 * en sections séjours passés / en cours / à venir. La liste s'ouvre sur le séjour en cours ou le
 * prochain ; le séjour choisi est rendu à l'appelant (extra HomeActivity.EXTRA_SEJOUR_ID).
 */
class MesSejoursActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: HomeMessejoursActivityBinding

    private val sejoursViewModel: SejoursViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeMessejoursActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(getString(R.string.messejourscontroller_navbar_title))

        binding.mesSejoursRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.mesSejoursRecyclerview.itemAnimator = DefaultItemAnimator()

        initViewModel()
    }

    private fun initViewModel() {
        sejoursViewModel.states.observe(this) { state ->
            when (state) {
                is Loading -> showLoader(true, binding.mesSejoursRecyclerview, binding.includeLoaderLayout.loaderLayout)
                is SejoursViewModel.SejoursLoaded -> {
                    showLoader(false, binding.mesSejoursRecyclerview, binding.includeLoaderLayout.loaderLayout)
                    displaySejours(state.sejours)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.mesSejoursRecyclerview, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.mesSejoursRecyclerview, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
                else -> Unit
            }
        }
        // The observer is attached first, so the loaded list is not missed.
        sejoursViewModel.mesSejours()
    }

    private fun displaySejours(sejours: List<SejourOverview>) {
        val now = LocalDate.now()
        val sorted = sejours.sortedBy { it.debut }
        val passes = sorted.filter { it.isSejourTermine(now) }
        val enCours = sorted.filter { it.isSejourEnCours(now) }
        val aVenir = sorted.filter { it.isAvantSejour(now) }

        val groupieAdapter = GroupieAdapter()
        // Empty groups get no section, so no header is shown without stays under it.
        val sections = listOf(
            passes to getSectionTitle(passes.size, R.string.choix_sejour_titre_passe, R.string.choix_sejour_titre_passe_singulier),
            enCours to getSectionTitle(enCours.size, R.string.choix_sejour_titre_en_cours, R.string.choix_sejour_titre_en_cours_singulier),
            aVenir to getSectionTitle(aVenir.size, R.string.choix_sejour_titre_futur, R.string.choix_sejour_titre_futur_singulier)
        ).filter { it.first.isNotEmpty() }
        for ((list, title) in sections) {
            val section = Section()
            section.setHeader(MesSejoursHeader(title))
            section.addAll(list.map { sejour -> MesSejoursItem(this, sejour) { handleSejourClicked(it) } })
            groupieAdapter.add(section)
        }
        binding.mesSejoursRecyclerview.adapter = groupieAdapter

        // Adapter position of the stay to show first: each section counts its header and its stays.
        SejourBusiness.findSejourOverviewToScrollTo(now, passes + enCours + aVenir)?.let { sejour ->
            var position = 0
            for ((list, _) in sections) {
                val index = list.indexOf(sejour)
                if (index >= 0) {
                    binding.mesSejoursRecyclerview.scrollToPosition(position + 1 + index)
                    break
                }
                position += 1 + list.size
            }
        }
    }

    /**
     * For example 3 past stays give the plural title with "3", a single one the singular title.
     */
    private fun getSectionTitle(count: Int, pluralId: Int, singularId: Int): String =
        if (count > 1) getString(pluralId, count) else getString(singularId)

    private fun handleSejourClicked(sejour: SejourOverview) {
        // The result is set before leaving, so the caller opens the chosen stay.
        setResult(RESULT_OK, Intent().putExtra(HomeActivity.EXTRA_SEJOUR_ID, sejour.id))
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {

        /**
         * Opens the list for a result: RESULT_OK with the chosen stay's id, or RESULT_CANCELED when
         * the user leaves without choosing.
         */
        fun slideStartActivitesActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            NavigationHelper.slideStartActivityForResult(
                activity,
                MesSejoursActivity::class.java,
                launcher,
                Bundle()
            )
        }
    }
}
