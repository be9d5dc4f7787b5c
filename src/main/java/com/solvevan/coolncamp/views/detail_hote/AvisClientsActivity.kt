/*
 * Shows a host's customer reviews as a paged list, with a rating summary above it and a filter
 * button in the app bar. On creation it reads the host id from the intent, asks the view model for
 * the review criteria, and when they arrive stores them in AvisClientFiltersMemory and requests
 * the first page. Later pages are requested by an endless scroll listener and appended to the
 * current adapter. A first page or a confirmed filter change instead rebuilds the adapter from
 * scratch. The loader is shown before each request and hidden when reviews or a network or server
 * error come back.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.Commentaire
import com.solvevan.coolncamp.data.TypeHebergement
import com.solvevan.coolncamp.databinding.SejourDetailHebergementAvisClientsActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.AvisClientHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.EndlessRecyclerViewScrollListener
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AvisClientsActivity : AbstractCoolnCampActivity() {

    companion object {
        val TAG = AvisClientsActivity::class.java.simpleName

        const val EXTRA_HOTE_ID = "hoteId"

        /**
         * Puts the host id under EXTRA_HOTE_ID, the same key onCreate reads back, and leaves the
         * slide transition to NavigationHelper.
         */
        fun slideStartAvisClientsActivity(context: Context, hoteId: String) {
            val extras = Bundle().apply {
                putString(EXTRA_HOTE_ID, hoteId)
            }
            NavigationHelper.slideStartActivity(context, AvisClientsActivity::class.java, extras)
        }
    }

    val authHelper: AuthHelper by inject()

    private val viewModel: AvisClientsViewModel by viewModel()
    /**
     * Set once in onCreate. Later methods dereference it with !!, so they rely on onCreate having
     * passed its null checks.
     */
    private var hoteId: String? = null

    private lateinit var binding: SejourDetailHebergementAvisClientsActivityBinding

    /**
     * Created in initRecyclerView and null until then, which is why resetList and
     * refreshNewPageAvis use safe calls on it.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Page size sent with every review request, for both the first page and later pages.
     */
    private val itemPerPage = 10
    /**
     * Handed to EndlessRecyclerViewScrollListener together with the layout manager.
     */
    private val scrollThreshold = 3
    /**
     * Zero-based index of the page last requested. Its value decides whether refreshAvis replaces
     * the list or appends to it.
     */
    private var currentPage = 0
    /**
     * Reviews used by the full rebuild in refreshAvis. Pages added by refreshNewPageAvis go
     * straight into the adapter and are not added to this list.
     */
    private var commentaires: MutableList<Commentaire> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras or no host id there is nothing to load. The user is sent home and the
        // method returns before the binding is inflated or any request is made.
        if (intent.extras == null) {
            CoolnCampApplication.goToHome()
            return
        }

        hoteId = intent.extras!!.getString(EXTRA_HOTE_ID)
        if (hoteId == null) {
            CoolnCampApplication.goToHome()
            return
        }

        binding = SejourDetailHebergementAvisClientsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
        // Safe to force here because hoteId was checked for null just above.
        initViewModel(hoteId!!)
    }

    private fun initUI() {
        val title = resources.getString(R.string.hebergementcontroller_button_avis_clients_title)
        initAppBar(title)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)

        binding.sejourDetailHerbergementAvisClientsRecyclerview.let {
            it.layoutManager = layoutManager
            it.itemAnimator = DefaultItemAnimator()
        }

        // Loads the next page when the end of the list is reached
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager, scrollThreshold) {
            // The page number the listener supplies becomes currentPage inside fetchDataFromApi.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                fetchDataFromApi(page)
            }
        }
        binding.sejourDetailHerbergementAvisClientsRecyclerview.addOnScrollListener(scrollListener!!)
    }

    private fun initViewModel(hoteId: String) {
        // The criteria state must come first, because its branch fills AvisClientFiltersMemory,
        // which retrieveAvis and refreshAvis both read.
        viewModel.states.observe(this, Observer { state ->
            when (state) {
                is AvisClientsViewModel.CriteresAvisClientsLoaded -> {
                    AvisClientFiltersMemory.initialize(state.criteresAvisClient)
                    retrieveAvis()
                }
                is AvisClientsViewModel.AvisClientsLoaded -> refreshAvis(state.avisClients)
                is AvisClientsViewModel.NewPageAvisClientsLoaded -> refreshNewPageAvis(state.avisClients)
                is HttpErrorWhileLoading -> handleHttpError(state.code)
                is NetworkErrorWhileLoading -> this.handleNetworkError()
            }
        })

        // Starts the chain: criteria are loaded first, and retrieveAvis runs only once they
        // arrive.
        viewModel.getCriteresAvisClients(hoteId)
    }

    /**
     * Network errors and server errors show the same message, and both hide the loader so the
     * screen is not left blocked.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailHerbergementAvisClientsGeneralLayout, R.string.error_network_ko)
        showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailHerbergementAvisClientsGeneralLayout, R.string.error_network_ko)
        showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only RESULT_OK resets paging, updates the icon and
     * refetches; a cancelled filter screen leaves the list as it is.
     */
    private val filterAvisForResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            resetList()
            refreshFilterIcon()
            retrieveAvis()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.avis_action_bar, menu)

        // Kept so that refreshFilterIcon can reach the filter item again after a filter result.
        mMenu = menu
        refreshFilterIcon()

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filtre_avis -> {
                AvisClientsFiltersActivity.slideStartAvisClientsFiltersActivityForResult(this@AvisClientsActivity, filterAvisForResultLauncher)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows the plain icon when the filters are the defaults and the bulleted icon otherwise.
     * Before the menu is created, mMenu is null and the safe calls make this do nothing.
     */
    private fun refreshFilterIcon() {
        // Add bullet icon on button filter when not all filters are selected
        val hasDefaultFilters = AvisClientFiltersMemory.hasDefaultFilters()
        val filterItem = mMenu?.findItem(R.id.action_filtre_avis)
        if (hasDefaultFilters) {
            filterItem?.icon = ContextCompat.getDrawable(this@AvisClientsActivity, R.drawable.ic_filter_white)
        } else {
            filterItem?.icon = ContextCompat.getDrawable(this@AvisClientsActivity, R.drawable.ic_filter_white_bullet)
        }
    }

    /**
     * Requests from currentPage, which is 0 after resetList, and the reply reaches refreshAvis as
     * AvisClientsLoaded. When the type filter is NONE, no request is made: the empty-state text is
     * shown and the review layout is hidden.
     */
    private fun retrieveAvis() {
        // Show loader
        showLoader(true, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)

        val typeHebergementFilter = AvisClientFiltersMemory.typeHebergementFilter
        if (typeHebergementFilter == TypeHebergement.NONE) {
            // Clear avis list
            commentaires = mutableListOf()
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE

            // Hide loader
            showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
        } else {
            val languagesFilters = AvisClientFiltersMemory.languagesFilters
            viewModel.getAvis(hoteId!!, languagesFilters, currentPage, itemPerPage, typeHebergementFilter)
        }
    }

    /**
     * Called by the scroll listener, and the reply reaches refreshNewPageAvis as
     * NewPageAvisClientsLoaded. For example, after page 0 has loaded, reaching the end asks for
     * page 1 with 10 items.
     */
    internal fun fetchDataFromApi(page: Int) {

        // Update currentPage
        currentPage = page

        // Show loader
        showLoader(true, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)

        val typeHebergementFilter = AvisClientFiltersMemory.typeHebergementFilter
        // Same NONE short-circuit as in retrieveAvis, so no request is sent for that filter.
        if (typeHebergementFilter == TypeHebergement.NONE) {
            // Clear avis list
            commentaires = mutableListOf()
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE

            // Hide loader
            showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
        } else {
            val languagesFilters = AvisClientFiltersMemory.languagesFilters

            // Get new data with Viewmodel
            viewModel.getNewPageAvis(hoteId!!, languagesFilters, currentPage, itemPerPage, typeHebergementFilter)
        }
    }

    /**
     * An empty page reports false to the listener. Otherwise the reviews are appended to the
     * adapter that refreshAvis set and true is reported. The local list shadows the field, so the
     * field is not updated.
     */
    private fun refreshNewPageAvis(avis: AvisClient) {
        val commentaires = avis.commentaires ?: emptyList()
        if (commentaires.isEmpty()) {
            scrollListener?.onLoadDownwardFinsished(false)
        } else {
            var updateCommentaires = commentaires.toMutableList()
            // The cast relies on refreshAvis having already installed a GroupieAdapter. The new
            // items are added after the section, at the adapter's top level.
            val adapter = binding.sejourDetailHerbergementAvisClientsRecyclerview.adapter as GroupieAdapter
            adapter.addAll(updateCommentaires.map { commentaire ->
                AvisClientsItem(this@AvisClientsActivity, commentaire)
            })

            scrollListener?.onLoadDownwardFinsished(true)
        }

        // Hide loader
        showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
    }

    /**
     * Rewinds paging so the next request starts at page 0, and clears the listener's own paging
     * state.
     */
    private fun resetList() {
        this.currentPage = 0
        scrollListener?.resetState()
    }

    /**
     * Rebuilds the whole list. resetList runs first and sets currentPage to 0, so here the field
     * is replaced by this reply's reviews.
     */
    private fun refreshAvis(avis: AvisClient) {
        resetList()

        val formatter = DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader())

        val criteresAvisClient = AvisClientFiltersMemory.getCriteres()
        // When no criteria are stored, the summary views keep their previous text and the header
        // receives null notes.
        criteresAvisClient?.let { criteres ->
            // Display criteres
            binding.sejourDetailHerbergementAvisClientsNoteGlobale.text = formatter.formatAvicClientNoteGlobale(criteres.note)
            binding.sejourDetailHerbergementAvisClientsNoteGlobaleIndic.setImageResource(AvisClientHelper.getGlobalIndicDrawableByNote(criteres.note))
            // The maximum note is prefixed with a slash, so a formatted maximum of 5 displays as
            // /5 next to the global note.
            binding.sejourDetailHerbergementAvisClientsNoteMax.text = "/" + formatter.formatAvicClientNoteGlobaleMax(criteres.noteMax)

            binding.sejourDetailHerbergementAvisClientsNbNotes.text = getString(R.string.nb_notes, criteres.nbNotes.toString())
        }

        val updateCommentaires = avis.commentaires ?: emptyList<Commentaire>()
        if (currentPage == 0) {
            commentaires = updateCommentaires.toMutableList()
        } else {
            if (updateCommentaires.isNotEmpty()) {
                commentaires.addAll(updateCommentaires)
            }
        }

        // A new adapter is built each time, so items appended by earlier page loads, which lived
        // only in the old adapter, are discarded.
        val adapter = GroupieAdapter()
        val section = Section()

        // Add header to section
        section.setHeader(AvisClientsHeader(this@AvisClientsActivity, criteresAvisClient?.notesHote))

        // Fill data into the adapter
        section.addAll(commentaires.map { commentaire ->
            AvisClientsItem(this@AvisClientsActivity, commentaire)
        })
        adapter.add(section)

        binding.sejourDetailHerbergementAvisClientsRecyclerview.adapter = adapter

        // With no reviews, the comments and notes layouts are hidden and the empty-state text is
        // shown.
        if (commentaires.isNotEmpty()) {
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.GONE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsNotesLayout.visibility = View.VISIBLE
        } else {
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE
            binding.sejourDetailHerbergementAvisClientsNotesLayout.visibility = View.GONE
        }

        // Hide loader
        showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
    }

}
