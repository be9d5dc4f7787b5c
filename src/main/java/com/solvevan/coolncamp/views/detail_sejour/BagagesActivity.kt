/*
 * Shows a stay's luggage grouped by category in a sticky-header list and sends the user's list
 * back through the view model. onCreate reads the host and stay ids from the intent extras and
 * returns home if either is absent; otherwise it builds the UI, then subscribes to the view
 * model's states and events. Each loaded state stores the categories and redraws through
 * displayBagages, which can keep only items whose etat is true. The send button posts the
 * adapter's map with majBagages, and a success event redraws from the last loaded list.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Bagage
import com.solvevan.coolncamp.data.BagageCategory
import com.solvevan.coolncamp.databinding.SejourDetailReservationBagagesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class BagagesActivity : AbstractCoolnCampActivity() {

    private val viewModel: BagagesViewModel by viewModel()
    private lateinit var binding: SejourDetailReservationBagagesActivityBinding

    private var hoteId: String? = null
    private var sejourId: String? = null

    private var isFiltered = false
    /**
     * Last list received from a BagagesLoaded state, so toggling the filter re-renders from it
     * without reloading.
     */
    private var receivedList = emptyList<BagageCategory>()
    private var bagagesByCategories: Map<String, List<Bagage>> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            // Both ids are required: the host id is logged with analytics and the stay id drives
            // loading and sending.
            if (hoteId==null||sejourId==null) {
                CoolnCampApplication.goToHome()
            } else {
                initUI()
                // The not-null assertion holds because sejourId was just checked above.
                initViewModel(sejourId!!)
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    // ===============
    //      INIT
    // ===============

    private fun initUI() {
        // initUI must run before initViewModel, since the error handlers use the lateinit binding
        // and would throw if it were still unset.
        binding = SejourDetailReservationBagagesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.bagagescontroller_label_bagages))
        initRecycler()
    }

    private fun initRecycler() {
        val layoutManager = StickyHeaderLayoutManager()

        val elevation = resources.getDimension(R.dimen.stick_header_elevation)

        // Raises a header only while it is pinned: STICKY gets the stick_header_elevation
        // dimension, every other position gets 0.
        layoutManager.setHeaderPositionChangedCallback { _, sectionHeader, _, newPosition ->
            val isSticky = newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY
            sectionHeader.elevation = if (isSticky) elevation else 0f
        }

        binding.sejourDetailBagagesRecyclerview.layoutManager = layoutManager
        binding.sejourDetailBagagesRecyclerview.hasFixedSize()
    }

    private fun initViewModel(sejourId: String) {
        with(viewModel) {
            states.observe(this@BagagesActivity) { state ->
                if (state is BagagesViewModel.BagagesLoaded) {
                    receivedList = state.list
                    displayBagages()
                } else if (state is HttpErrorWhileLoading) {
                    handleHttpError(state.code)
                } else if (state is NetworkErrorWhileLoading) {
                    handleNetworkError()
                }
            }

            // Loading for the stay is requested once the state observer is registered.
            bagages(sejourId)

            // Events report the outcome of a majBagages call, separately from the loading states
            // above.
            events.observe(this@BagagesActivity) { event ->
                if (event is BagagesViewModel.UpdateBagagesSuccess) {
                    handleMajBagages()
                } else if (event is HttpErrorWhilePending) {
                    handleHttpError(event.code)
                } else if (event is NetworkErrorWhilePending) {
                    handleNetworkError()
                }
            }
        }
    }

    // ================
    //      ERRORS
    // ================

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailBagagesContent,
            R.string.error_network_ko
        )
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailBagagesContent,
            R.string.general_erreur_reseau
        )
    }

    // ==================
    //      DIVERS
    // ==================

    private fun filterBagagesByCategories(bagagesList: Map<String, List<Bagage>>): Map<String, List<Bagage>> {
        val filteredMap: MutableMap<String, List<Bagage>> = mutableMapOf()

        // Drops items whose etat is false, then drops categories left empty; for example {A:
        // [true, false], B: [false]} becomes {A: [the true item]}.
        bagagesList
            .mapValues { (_, value) -> value.filter { it.etat } }
            .filter { (_, value) -> value.isNotEmpty() }
            .forEach {
                filteredMap[it.key] = it.value
            }

        return filteredMap.toMap()
    }

    // =======================
    //      DISPLAY/REFRESH
    // =======================

    private fun displayBagages() {

        with(binding) {
            // Listeners are reattached on every render; a click flips isFiltered and redraws.
            sejourDetailBagagesToggleButton.setOnClickListener {
                isFiltered = !isFiltered
                displayBagages()
            }

            // The label reflects the current mode: filtered shows the tout_voir string, unfiltered
            // the mes_bagages string.
            sejourDetailBagagesToggleButton.text = if (isFiltered) {
                getString(R.string.luggagescontroller_button_tout_voir)
            } else {
                getString(R.string.luggagescontroller_button_mes_bagages)
            }

            sejourDetailBagagesEnvoyerButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Bagages",
                    "Btn_Envoyer",
                    hoteId,
                    true
                )
                // Reads the map from the adapter rather than the field, and casts it, which
                // assumes displayBagages has already set a BagagesAdapter; while filtered, only
                // the filtered categories are sent.
                val listBagages = (sejourDetailBagagesRecyclerview.adapter as BagagesAdapter).bagagesByCategories
                sejourId?.let {
                    viewModel.majBagages(it, listBagages)
                }
            }

            // Categories become keys through associate, so a repeated categorie keeps only its
            // last entry, and a null bagages list becomes an empty one.
            bagagesByCategories =
                if (isFiltered) filterBagagesByCategories(receivedList.associate { Pair(it.categorie, it.bagages ?: emptyList()) }) else receivedList.associate { Pair(it.categorie, it.bagages ?: emptyList()) }

            // A new adapter is built on every render, so the send button always reads the map from
            // the view being shown.
            sejourDetailBagagesRecyclerview.adapter = BagagesAdapter(this@BagagesActivity, bagagesByCategories)
        }


    }

    /**
     * Redraws from receivedList as last loaded; the view model is not asked to reload after a
     * successful update.
     */
    private fun handleMajBagages() {
        displayBagages()

    }

    // ===================
    //      COMPANION
    // ===================

    companion object {
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_HOTE_ID = "hoteId"
        val TAG: String = BagagesActivity::class.java.simpleName

        /**
         * Puts both ids under the same keys that onCreate reads back, then opens the screen
         * through NavigationHelper's slide transition.
         */
        fun slideStartBagagesActivity(
            context: Context,
            hoteId: String,
            sejourId: String,
        ) {
            val options = Bundle()
            options.putString(EXTRA_SEJOUR_ID, sejourId)
            options.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(context, BagagesActivity::class.java, options)
        }
    }
}
