/*
 * Shows the user's messages from MessagesViewModel and lets them delete one by swiping left. The
 * view model's state stream drives loading: Loading shows the loader, MessagesLoaded rebuilds the
 * list and empty state, and errors hide the loader and go to the error handlers. A separate event
 * stream handles pending operations such as deletion with the same loader logic. Pull-to-refresh
 * and swipe callbacks both call back into the view model, and the fragment keeps the loaded list
 * in mList so a swiped row can be matched to its message.
 */
package com.solvevan.coolncamp.views.home.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.databinding.MessagesBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers itself as the swipe listener, so RecyclerItemTouchHelper reports swipes to onSwiped
 * and asks isItemViewSwipeEnabled.
 */
class MessagesFragment : AbstractCoolnCampFragment(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    val viewModel: MessagesViewModel by viewModel()

    private var _binding: MessagesBinding? = null
    /**
     * Throws a NullPointerException if used while _binding is null, so it is valid only after
     * onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Replaced on every load and given to the adapter, so swipe positions are resolved against
     * this list.
     */
    private var mList: MutableList<Message> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MessagesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initViewModel()
    }

    private fun initUI() {
        binding.messageRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.messageRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    private fun initViewModel() {
        // OBSERVE STATES
        viewModel.messagesStates.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Loading -> showLoader(true, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                is MessagesViewModel.MessagesLoaded -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleUpdateLastMessageDateReceived(state.messages)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
        // The first fetch starts only after the state observer is registered, so its result
        // reaches the observer above.
        viewModel.checkMesMessages()

        // OBSERVE EVENTS
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Pending -> showLoader(true, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                is Success -> showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
    }

    /**
     * Runs on every successful load, including each pull-to-refresh.
     */
    private fun handleUpdateLastMessageDateReceived(listFacture: List<Message>) {
        this.mList = listFacture.toMutableList()

        // Refreshing only asks for a new fetch, and the refresh spinner is cleared once the next
        // state arrives.
        binding.messageSwipeRefreshLayout.setOnRefreshListener { viewModel.checkMesMessages() }

        ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(binding.messageRecyclerview)
        // A new adapter is created on each load instead of updating the old one.
        binding.messageRecyclerview.adapter = MessagesAdapter(requireContext(), this.mList)
        // For example, an empty result shows the no-message image and hides the list, and three
        // messages do the reverse.
        if (mList.size > 0) {
            binding.messageAucunMessageImageview.visibility = View.GONE
            binding.messageSwipeRefreshLayout.visibility = View.VISIBLE
        } else {
            binding.messageAucunMessageImageview.visibility = View.VISIBLE
            binding.messageSwipeRefreshLayout.visibility = View.GONE
        }
        // Stops the pull-to-refresh spinner once the data is shown.
        binding.messageSwipeRefreshLayout.isRefreshing = false
        if (mList.isNotEmpty()) {
            // Stores the date of the first message in the loaded order as the last-viewed date.
            PreferencesHelper.saveLastViewMessageDate(mList[0].date)
        }
    }

    /**
     * Only message rows are handled, and other holder types are ignored.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder is MessagesAdapter.MessagesAdapterHolder) {
            val adapter = binding.messageRecyclerview.adapter as MessagesAdapter
            // The message is read before removal because removeItem changes what that position
            // points to, and its id is still needed for the delete call.
            val message = mList[viewHolder.bindingAdapterPosition]
            adapter.removeItem(viewHolder.bindingAdapterPosition)

            // Casts the host to AbstractCoolnCampActivity to reach its analytics instance, so this
            // fragment must be hosted by such an activity.
            FirebaseAnalyticsHelper.logEvent(
                (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                AnalyticsEvent.SWAP_EVENT,
                "Messages",
                "Action_Supprimer",
                null,
                null
            )

            // The row leaves the screen before the server confirms; progress and errors come back
            // through the events observer.
            viewModel.supprimerMonMessage(message.id)
        }
    }

    /**
     * Also clears the refresh spinner, so a failed pull-to-refresh does not keep spinning.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(requireContext(), binding.fragmentLayout, R.string.error_network_ko)
        binding.messageSwipeRefreshLayout.isRefreshing = false
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(requireContext(), binding.fragmentLayout, R.string.general_erreur_reseau)
        binding.messageSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Allows swiping on every row, and onSwiped then filters by holder type.
     */
    override fun isItemViewSwipeEnabled(): Boolean = true
}
