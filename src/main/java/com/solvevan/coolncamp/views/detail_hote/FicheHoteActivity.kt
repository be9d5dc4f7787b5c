/*
 * Shows the detail screen for one host whose id arrives in the launch extras, embedding a detail
 * fragment and loading the host through HoteViewModel. onCreate reads the extras and, only when an
 * id is present, inflates the layout and then starts observing and requesting; otherwise it sends
 * the user back home. The observer switches the loader on and off, stores the loaded host and sets
 * the app bar title. The stored host later decides the star item in the options menu.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.databinding.FicheHoteActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel.HoteLoaded
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import org.koin.androidx.viewmodel.ext.android.viewModel

class FicheHoteActivity : AbstractCoolnCampActivity() {
    private val hoteViewModel: HoteViewModel by viewModel()
    private val genericListViewModel: GenericListViewModel by viewModel()
    private var genericListHelper: GenericListHelper? = null
    private var hoteId: String? = null
    private var hote: Hote? = null
    /**
     * Defaults to true and is forwarded to the fragment.
     */
    private var showMenu: Boolean = true

    private lateinit var binding: FicheHoteActivityBinding

    companion object {
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SHOW_MENU = "showMenu"

        /**
         * Stores the id and menu flag under the same keys onCreate reads back, then opens the
         * activity through NavigationHelper's slide transition.
         */
        fun slideStartFicheHoteActivity(context: Context, hoteId: String, showMenu: Boolean = true) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putBoolean(EXTRA_SHOW_MENU, showMenu)
            NavigationHelper.slideStartActivity(context, FicheHoteActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(intent.extras != null ) {
            // Bundle.getBoolean returns false for a missing key, so the true fallback only applies
            // when extras is null.
            showMenu = intent.extras?.getBoolean(EXTRA_SHOW_MENU) ?: true
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            if(hoteId != null) {
                initUI()
                // The non-null check just above makes this assertion hold. initUI must run first,
                // because the observer and the error handlers use binding.
                initViewModel(hoteId!!)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }
    
    private fun initUI() {
        binding = FicheHoteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment gets the same id and menu flag as this activity.
        hoteId?.let {
            NavigationHelper.openFragment(this, R.id.fiche_hote_fragment_content, FicheHoteFragment.getFicheHoteFragment(it, showMenu))
        }
    }

    private fun initViewModel(hoteId : String) {
        val hoteObserver = Observer<ViewModelState> { viewModelState ->
            when (viewModelState) {
                is Loading -> showLoader(true, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                is HoteLoaded -> {
                    // Sets the app bar title from the host name before the host is stored for the
                    // options menu.
                    initAppBar(viewModelState.hote.nom)
                    hote = viewModelState.hote
                    showLoader(false, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(viewModelState.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
        // Observation is bound to this activity's lifecycle and is registered before the request
        // below is issued.
        hoteViewModel.hoteStates.observe(this, hoteObserver)

        // Search criteria come from HoteSearchEngineMemory, so the host is loaded for the type,
        // date range and party size last entered.
        hoteViewModel.hote(hoteId, HoteSearchEngineMemory.typeHebergement, HoteSearchEngineMemory.dateDebut, HoteSearchEngineMemory.dateFin, HoteSearchEngineMemory.personnes)
        genericListHelper = GenericListHelper(this, genericListViewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.fiche_hote_action_bar, menu)
        // Keeps a reference to the menu in the inherited mMenu field.
        mMenu = menu
        val action_etoiles = mMenu?.findItem(R.id.action_etoiles)
        action_etoiles?.let {
            // A host with 3 stars gets the title "★★★". A null star count hides the item. A count
            // of 0 gives an empty range, so the item stays visible with an empty title.
            hote?.etoiles?.let { starCount ->
                // One star symbol per hotel star
                val stars = (1..starCount).joinToString("") { "★" }
                action_etoiles.title = stars
                action_etoiles.isVisible = true
            } ?: run {
                action_etoiles.isVisible = false
            }
        }
        // Returning true displays the menu.
        return true
    }

    /**
     * Network failures are shown as a notification anchored to the content view.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.ficheHoteContent, R.string.error_network_ko)
    }

    /**
     * Server errors use a different message string but the same anchor.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.ficheHoteContent, R.string.general_erreur_reseau)
    }
}
