/*
 * Shows the list of plate strings stored in the user profile, and lets the user add one from a
 * text field or remove one by swiping a row left. onCreate builds the views, then observes the
 * view model's states and events streams and asks for the profile. Each loaded profile rebuilds
 * mList and a new adapter over that same list. Adds and swipes change mList in place, notify the
 * adapter, then send the whole list to modifierImmatriculations. A success event reloads the
 * profile, which replaces the list with the saved version.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilImmatriculationsActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.hideSoftInput
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImmatriculationsActivity : AbstractCoolnCampActivity(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    companion object {
        /**
         * Starts this activity through NavigationHelper's slide transition and passes no extras,
         * because the activity loads its own data on creation.
         */
        fun slideStartImmatriculationsActivity(context: Context) {
            NavigationHelper.slideStartActivity(
                context,
                ImmatriculationsActivity::class.java
            )
        }
    }

    private val viewModel by viewModel<ProfilViewModel>()

    private lateinit var binding: ProfilImmatriculationsActivityBinding
    /**
     * Holds the same list object that is handed to the adapter, so in-place adds here show up in
     * the adapter. It is replaced by a fresh list on every loaded profile.
     */
    private var mList: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUI must run first, because the observers set up in initViewModel read the lateinit
        // binding.
        initUI()
        initViewModel()
    }

    private fun initUI() {
        binding = ProfilImmatriculationsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(resources.getString(R.string.plaques_immatriculations_title))

        binding.profilImmatriculationsRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.profilImmatriculationsRecyclerview.itemAnimator = DefaultItemAnimator()

        // The drag directions are 0 and the swipe direction is LEFT only. Completed swipes come
        // back to this activity's onSwiped through the listener argument.
        val itemTouchHelper = ItemTouchHelper(
            RecyclerItemTouchHelper(
                0, ItemTouchHelper.LEFT,
                this
            )
        )
        itemTouchHelper.attachToRecyclerView(binding.profilImmatriculationsRecyclerview)
    }

    private fun initViewModel() {
        // The states stream covers the initial profile load. Every outcome hides the loader before
        // it is handled, so the layout is not left behind the loader.
        viewModel.states.observe(this) {
            when (it) {
                is Loading -> {
                    showLoader(
                        true,
                        binding.profilImmatriculationsLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                }
                is ProfilViewModel.ProfileLoaded -> {
                    showLoader(
                        false,
                        binding.profilImmatriculationsLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleProfilLoaded(it.profile)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.profilImmatriculationsLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.profilImmatriculationsLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        }
        // The events stream covers saves sent by modifierImmatriculations. Pending shows the
        // loader again while a save is in flight.
        viewModel.events.observe(this) {
            when (it) {
                is Pending -> showLoader(
                    true,
                    binding.profilImmatriculationsLayout,
                    binding.includeLoaderLayout.loaderLayout
                )
                is ProfilViewModel.ModifierImmatriculationsSuccess -> {
                    showLoader(
                        false,
                        binding.profilImmatriculationsLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // Reloading after a save makes the list on screen match what the server
                    // stored, instead of keeping only the local edits.
                    viewModel.retrieveProfil()
                }
                is HttpErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.profilImmatriculationsLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(it.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.profilImmatriculationsLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        }

        viewModel.retrieveProfil()
    }

    private fun handleProfilLoaded(profil: UserProfile) {
        // A null plate list becomes an empty one. toMutableList builds a new list, so later edits
        // go to mList and the adapter rather than to the profile object.
        mList = profil.immatriculations?.toMutableList() ?: mutableListOf()
        binding.profilImmatriculationsRecyclerview.adapter = ImmatriculationAdapter(this, mList)

        // The listener is set again on every load. setOnClickListener replaces the previous one,
        // so reloads do not stack duplicate handlers.
        binding.profilImmatriculationsAjouterButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Immat", "Btn_Immat_ajouter", null, null
            )
            ajoutImmatriculation()
        }

        // Exactly one of the empty-state text and the list is visible, depending on whether any
        // plate was loaded.
        if (mList.isNotEmpty()) {
            binding.profilImmatriculationsAucuneImmatriculationTextview.visibility =
                View.GONE
            binding.profilImmatriculationsRecyclerview.visibility = View.VISIBLE
        } else {
            binding.profilImmatriculationsAucuneImmatriculationTextview.visibility = View.VISIBLE
            binding.profilImmatriculationsRecyclerview.visibility =
                View.GONE
        }

        binding.profilNewImmatriculation.setImeActionLabel(
            "OK",
            KeyEvent.KEYCODE_ENTER
        )
        // Any editor action, including the OK action labelled above, triggers an add. Returning
        // true consumes the action.
        binding.profilNewImmatriculation.setOnEditorActionListener { _, _, _ ->
            ajoutImmatriculation()
            true
        }
    }


    private fun ajoutImmatriculation() {
        // The text is not trimmed and not checked against existing entries, so duplicates and
        // whitespace-only strings pass the emptiness test.
        val immatriculation = binding.profilNewImmatriculation.text.toString()
        if (immatriculation.isNotEmpty()) {
            hideSoftInput()
            mList.add(immatriculation);
            // The new item is the last index. For example, a list of 2 plates grows to 3, and
            // position 2 is notified.
            binding.profilImmatriculationsRecyclerview.adapter?.notifyItemInserted(mList.size - 1)
            binding.profilImmatriculationsAucuneImmatriculationTextview.visibility = View.GONE
            binding.profilImmatriculationsRecyclerview.visibility = View.VISIBLE
            binding.profilNewImmatriculation.text?.clear();
            // The whole list is sent, not just the new plate, so the save replaces the stored set.
            viewModel.modifierImmatriculations(mList)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // Only rows from this adapter are handled. The non-empty check stops a removal from being
        // attempted on an empty list.
        if (viewHolder is ImmatriculationAdapter.ImmatriculationAdapterHolder && mList.isNotEmpty()) {
            val adapter = binding.profilImmatriculationsRecyclerview.adapter
            // The adapter was handed mList itself, so removeItem takes the swiped plate out of
            // mList too.
            (adapter as ImmatriculationAdapter).removeItem(viewHolder.bindingAdapterPosition)
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics, AnalyticsEvent.SWAP_EVENT, "Immat", "Action_Supprimer", null, null
            )
            // The remaining list, which may now be empty, is saved as a whole. The empty-state
            // text is updated by the profile reload that follows a successful save.
            viewModel.modifierImmatriculations(mList)
        }
    }

    /**
     * Returning true enables swiping on every row.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    /**
     * Shows the network-failure message on this screen's layout, for both load and save failures.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
            this,
            binding.profilImmatriculationsLayout,
            R.string.error_network_ko
        )
    }

    /**
     * Uses a different string resource than handleNetworkError, shown on the same layout.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(
            this,
            binding.profilImmatriculationsLayout,
            R.string.general_erreur_reseau
        )
    }
}
