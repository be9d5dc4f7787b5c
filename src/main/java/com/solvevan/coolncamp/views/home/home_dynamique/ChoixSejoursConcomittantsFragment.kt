/*
 * Lists several overlapping stays for the user to pick from, under a title chosen from whether the
 * first stay is in progress, upcoming or past, and from how many stays there are. The factory
 * serializes the list to JSON in the arguments; onCreateView decodes it with a Moshi list adapter,
 * sets parentActivity and inflates the binding. onViewCreated then builds the Groupie section and
 * adapter in initUI and sets the layout manager in initRecyclerView. Tapping a stay hands its id
 * to HomeActivity.openMonSejourFragment, and a separate button opens the full stays list through
 * the host's result launcher.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeDynamiqueChoixSejoursConcomittantsFragmentBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity
import com.solvevan.coolncamp.views.home.sejours.MesSejoursItem
import com.squareup.moshi.Types
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

import org.joda.time.LocalDate

class ChoixSejoursConcomittantsFragment : AbstractCoolnCampFragment() {

    /**
     * Set by a cast in onCreateView, so any host other than HomeActivity makes that cast throw.
     */
    private lateinit var parentActivity : HomeActivity

    private var _binding : HomeDynamiqueChoixSejoursConcomittantsFragmentBinding? = null
    private val binding : HomeDynamiqueChoixSejoursConcomittantsFragmentBinding get() = _binding!!

    /**
     * Stays empty until onCreateView decodes it from the arguments.
     */
    private var sejours = listOf<SejourOverview>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        parentActivity = activity as HomeActivity

        val sejoursJson = arguments?.getString(EXTRA_SEJOURS_JSON)
        // A missing argument, or JSON that decodes to null, leaves an empty list.
        sejours = sejoursJson?.let {
            JsonHelper.moshi.adapter<List<SejourOverview>>(Types.newParameterizedType(List::class.java, SejourOverview::class.java)).fromJson(it)
        } ?: emptyList()

        // Inflate the layout for this fragment
        _binding = HomeDynamiqueChoixSejoursConcomittantsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        // Both run one after the other in onViewCreated, so the adapter and the layout manager are
        // both set before this method returns.
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // With this constructor the list is laid out vertically.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.choixSejoursRecyclerView.layoutManager = linearLayoutManager
        binding.choixSejoursRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun initUI() {
        // L'utilisateur choisit parmi des séjours concomittants,
        // il peut aussi aller sur la liste de ses séjours :

        with(binding) {
            choixSejoursMesResertionsButton.setOnClickListener {
                MesSejoursActivity.slideStartActivitesActivityForResult(activity as Activity, parentActivity.monSejourSelectedForResultLauncher)
            }

            // Adapter de la recycler view
            val groupieAdapterSejours = GroupieAdapter()

            // Titre de la section
            val titreSection = when {
                // Only the first stay is compared with today's date, and the count goes into the
                // plural strings. For example, three stays whose first is in progress give
                // choix_sejour_titre_en_cours formatted with 3, while a single upcoming stay gives
                // the singular future string with no count.
                sejours[0].isSejourEnCours(LocalDate.now()) -> if (sejours.size > 1) getString(R.string.choix_sejour_titre_en_cours, sejours.size) else getString(R.string.choix_sejour_titre_en_cours_singulier)
                sejours[0].isAvantSejour(LocalDate.now()) -> if (sejours.size > 1) getString(R.string.choix_sejour_titre_futur, sejours.size) else getString(R.string.choix_sejour_titre_futur_singulier)
                else -> {
                    // Reached when the first stay is neither in progress nor still ahead.
                    if (sejours.size > 1) getString(R.string.choix_sejour_titre_passe, sejours.size) else getString(R.string.choix_sejour_titre_passe_singulier)
                }
            }

            // La section dans l'adapter + son header
            val section = Section()
            // The header belongs to the section, so Groupie shows it above the stay items.
            section.setHeader(ChoixSejoursConcomittantsHeader(titreSection))
            // One MesSejoursItem is made per stay, in list order, and each item's click lambda
            // passes the clicked SejourOverview to handleSejourClicked.
            section.addAll(sejours.map { sejour -> MesSejoursItem(requireContext(), sejour) {
                sejourClicked -> handleSejourClicked(sejourClicked)
            } })
            groupieAdapterSejours.add(section)

            // L'adapter
            binding.choixSejoursRecyclerView.adapter = groupieAdapterSejours
        }
    }

    private fun handleSejourClicked(sejour: SejourOverview) {
        // Only the id goes to the host activity, which decides what to show next.
        parentActivity.openMonSejourFragment(sejour.id)
    }

    companion object {
        val TAG: String = ChoixSejoursConcomittantsFragment::class.java.simpleName

        const val EXTRA_SEJOURS_JSON = "EXTRA_SEJOURS_JSON"

        fun getChoixSejoursConcomittantsFragment(sejours : List<SejourOverview>) =
            ChoixSejoursConcomittantsFragment().apply {
                arguments = Bundle().apply {
                    // Storing the list as a JSON string keeps it in the arguments across fragment
                    // recreation. JsonHelper.toJson must write a format that the Moshi list
                    // adapter in onCreateView can read back.
                    putString(EXTRA_SEJOURS_JSON, JsonHelper.toJson(sejours))
                }
            }
    }
}
