/*
 * Shows one host's emplacements in a pull-to-refresh list, or an empty-state message when there
 * are none. The host id comes from the fragment arguments written by the companion factory, and
 * without it the fragment sends the user home. Loads are requested on every resume and every
 * pull-to-refresh, and the view model's states are observed for the view's lifetime and routed to
 * list display or error notifications. The list and network or server error handlers shown here
 * all stop the refresh spinner.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.databinding.LocationsEmplacementsNosemplacementsFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class EmplacementsFragment : AbstractCoolnCampFragment() {

    private val viewModel: LocationsEmplacementsViewModel by viewModel()

    private var hoteId: String? = null

    private var _binding: LocationsEmplacementsNosemplacementsFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because the getter throws while _binding
     * is null.
     */
    private val binding: LocationsEmplacementsNosemplacementsFragmentBinding get() = _binding!!

    var mParentView: View? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val args: Bundle? = arguments
        // Stays null when the fragment was not built through getEmplacementsFragment, and
        // onViewCreated checks for that.
        hoteId = args?.getString(EXTRA_HOTE_ID)

        _binding = LocationsEmplacementsNosemplacementsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone, and the observer tied to viewLifecycleOwner
        // stops delivering states at the same point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        if (hoteId == null) {
            Log.e(TAG, "Can't retrieve context... Goto home")
            CoolnCampApplication.goToHome()
        } else {
            binding.homeNosemplacementsRecyclerview.layoutManager = LinearLayoutManager(activity)
            binding.homeNosemplacementsRecyclerview.itemAnimator = DefaultItemAnimator()
            // Requests the same host's list again, and the result reaches the screen through the
            // states observer rather than through this listener.
            binding.homeNosemplacementsSwipeRefreshLayout.setOnRefreshListener { hoteId?.let { viewModel.nosEmplacements(it) } }
            initViewModel()
        }
    }

    /**
     * Runs after onViewCreated, so the observer is already registered when this load is requested,
     * and the list reloads each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        // Load emplacements
        hoteId?.let { viewModel.nosEmplacements(it) }
    }

    private fun initViewModel() {
        // State types not matched below are ignored, so the spinner keeps spinning for them.
        viewModel.states.observe(viewLifecycleOwner) { state: ViewModelState ->
            when (state) {
                is LocationsEmplacementsViewModel.EmplacementOverviewsLoaded -> refreshEmplacements(list = state.list)
                is HttpErrorWhileLoading -> handleHttpError(code = state.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        }
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(requireContext(), mParentView, R.string.error_network_ko)
        binding.homeNosemplacementsSwipeRefreshLayout.isRefreshing = false
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(requireContext(), mParentView, R.string.general_erreur_reseau)
        binding.homeNosemplacementsSwipeRefreshLayout.isRefreshing = false
    }

    private fun refreshEmplacements(list: List<EmplacementOverview>) {
        with(binding) {
            // Sticky layout manager
            val stickyHeaderElevation = resources.getDimension(R.dimen.stick_header_elevation)
            // Replaces the LinearLayoutManager set in onViewCreated on every successful load.
            homeNosemplacementsRecyclerview.layoutManager = StickyHeaderLayoutManager().apply {
                // Headers get the elevation only while pinned at the top, and every other position
                // sets it back to 0, so a header that leaves the sticky spot drops its shadow.
                setHeaderPositionChangedCallback { _, header, _, toPosition -> // react to latest header position
                    header.elevation = when(toPosition) {
                        StickyHeaderLayoutManager.HeaderPosition.STICKY -> stickyHeaderElevation
                        else -> 0f
                    }
                }
            }
            // hoteId is non-null here, because the list is only set up when onViewCreated found an
            // id, and each click opens the detail screen with that host, the type "EMPLACEMENT"
            // and the clicked item's id.
            homeNosemplacementsRecyclerview.adapter = EmplacementsAdapter(activity as Activity, list) { emplacementOverview -> LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(requireContext(), hoteId!!, "EMPLACEMENT", emplacementOverview.id) }
            // An empty list hides the list layout and shows the no-emplacement text instead.
            if (list.isNotEmpty()) {
                homeNosemplacementsAucunEmplacementTextview.visibility = View.GONE
                homeNosemplacementsLayout.visibility = View.VISIBLE
            } else {
                homeNosemplacementsAucunEmplacementTextview.visibility = View.VISIBLE
                homeNosemplacementsLayout.visibility = View.GONE
            }
            homeNosemplacementsSwipeRefreshLayout.isRefreshing = false
        }
    }

    companion object {

        const val EXTRA_HOTE_ID = "hoteId"

        val TAG: String = EmplacementsFragment::class.java.simpleName

        /**
         * Puts the id under EXTRA_HOTE_ID, the key onCreateView reads back.
         */
        fun getEmplacementsFragment(hoteId: String): EmplacementsFragment {
            val args = Bundle()
            args.putString(EXTRA_HOTE_ID, hoteId)
            val fragment = EmplacementsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
