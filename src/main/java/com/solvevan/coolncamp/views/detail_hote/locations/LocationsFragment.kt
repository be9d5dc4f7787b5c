/*
 * Shows a hote's location overviews in a sticky-header list, loaded through a Koin-injected view
 * model. The factory stores the hote id in the fragment arguments, and onCreateView reads it back
 * before inflating the binding. onViewCreated either sends the user home when the id is missing,
 * or wires swipe-to-refresh and starts observing view model states. Each onResume asks for a fresh
 * load. The observer sends a loaded list to refreshLocations and errors to the error handlers, and
 * each of these paths ends the refresh spinner.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.databinding.LocationsEmplacementsNoslocationsFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

/***********************************************************/
/*                       LOCATIONS                         */
/***********************************************************/
class LocationsFragment : AbstractCoolnCampFragment() {

    companion object {

        val TAG = LocationsFragment::class.java.simpleName

        /**
         * Bundle key written by getLocationsFragment and read in onCreateView.
         */
        const val EXTRA_HOTE_ID = "hoteId"

        /**
         * Create a new instance of LocationsFragment with an argument.
         */
        fun getLocationsFragment(hoteId: String) = LocationsFragment().apply {

            // The id goes into arguments rather than a field, so Android restores it when it
            // recreates the fragment.
            arguments = Bundle().also {
                it.putString(
                    EXTRA_HOTE_ID, hoteId)
            }
        }
    }

    private var _binding : LocationsEmplacementsNoslocationsFragmentBinding? = null
    /**
     * Throws if used outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    var mParentView: View? = null
    private var hoteId : String? = null

    // FragmentVM (koin)
    private val viewModel : LocationsEmplacementsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        arguments?.apply {
            // Stays null when the fragment was built without this argument, and onViewCreated then
            // goes home.
            hoteId = getString(EXTRA_HOTE_ID)
        }

        _binding = LocationsEmplacementsNoslocationsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped because the fragment can outlive its view, and holding the binding would keep
        // the old view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hoteId == null) {
            Log.e(TAG, "Can't retrieve context... Goto home")
            CoolnCampApplication.goToHome()
        } else {
            // hoteId is a mutable var, so the listener checks it again at refresh time before
            // loading.
            binding.homeNoslocationsSwipeRefreshLayout.setOnRefreshListener { hoteId?.let { viewModel.nosLocations(it) } }
            initViewModel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first display and on every return, such as coming back from the detail
        // screen, so the list is reloaded each time.
        hoteId?.run {
            viewModel.nosLocations(this)
        }
    }

    private fun initViewModel() {
        // Tied to viewLifecycleOwner so states stop arriving once the view and its binding are
        // gone; states other than the three below are ignored.
        viewModel.states.observe(viewLifecycleOwner, { state ->
            when(state) {
                is LocationsEmplacementsViewModel.LocationOverviewsLoaded -> {
                    refreshLocations(state.list)
                }
                is HttpErrorWhileLoading -> {
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    handleNetworkError()
                }
            }
        })
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(requireContext(), mParentView, R.string.error_network_ko)
        binding.homeNoslocationsSwipeRefreshLayout.isRefreshing = false
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(requireContext(), mParentView, R.string.general_erreur_reseau)
        binding.homeNoslocationsSwipeRefreshLayout.isRefreshing = false
    }

    private fun refreshLocations(list: List<LocationOverview>) {
        // Read once and captured by the header callback below.
        val stickyHeaderElevationPixel = resources.getDimension(R.dimen.stick_header_elevation)

        val stickyHeaderLayoutManager = StickyHeaderLayoutManager()
        stickyHeaderLayoutManager.setHeaderPositionChangedCallback(object: StickyHeaderLayoutManager.HeaderPositionChangedCallback {
            override fun onHeaderPositionChanged(
                sectionIndex: Int,
                header: View,
                oldPosition: StickyHeaderLayoutManager.HeaderPosition?,
                newPosition: StickyHeaderLayoutManager.HeaderPosition?
            ) {
                // A header pinned at the top gets the dimension's elevation; a header scrolling
                // with its section goes back to 0.
                header.elevation = if (newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY) {
                    stickyHeaderElevationPixel
                } else {
                    // let the header be flat
                    0f
                }
            }
        })

        // Each load installs a new layout manager and a new adapter built from the whole list.
        binding.homeNoslocationsRecyclerview.layoutManager = stickyHeaderLayoutManager
        // hoteId is non-null here because the observer that leads to this call is only set up
        // after that check.
        binding.homeNoslocationsRecyclerview.adapter = LocationsAdapter(activity as Activity, list) { location ->
            LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(requireContext(), hoteId!!, "LOCATION", location.id)
        }
        binding.homeNoslocationsRecyclerview.hasFixedSize()

        // An empty list shows the "no location" text in place of the list layout.
        if (list.isNotEmpty()) {
            binding.homeNoslocationsAucuneLocationTextview.visibility = View.GONE
            binding.homeNoslocationsLayout.visibility = View.VISIBLE
        } else {
            binding.homeNoslocationsAucuneLocationTextview.visibility = View.VISIBLE
            binding.homeNoslocationsLayout.visibility = View.GONE
        }

        // Ends the spinner started by a swipe, as the error handlers do.
        binding.homeNoslocationsSwipeRefreshLayout.isRefreshing = false
    }
}
