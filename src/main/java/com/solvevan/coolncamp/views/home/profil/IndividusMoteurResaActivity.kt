/*
 * Shows the user's IndividuMoteurResa entries in a swipeable list, backed by ProfilViewModel.
 * onCreate inflates the views, then subscribes to the view model and starts the first load. A
 * loaded state replaces the `individus` list and rebuilds the adapter. Swiping left asks for
 * confirmation and then deletes the entry on both the server and the screen; swiping right opens
 * the edit screen. The button opens the same screen for creation. The `individus` list and the
 * adapter's own copy must stay aligned by position, because swipe callbacks read `individus` by
 * adapter position.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.databinding.IndividusMoteurResaActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.profil.IndividusMoteurResaAdapter.IndividuAdapterHolder
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel.IndividuMoteurResaDeleted
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel.IndividusMoteurResaLoaded
import org.koin.androidx.viewmodel.ext.android.viewModel

class IndividusMoteurResaActivity : AbstractCoolnCampActivity(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    // region :: Companion
    companion object {
        val TAG = IndividusMoteurResaActivity::class.java.simpleName
        /**
         * Sends an empty extras Bundle, because this screen loads its data itself instead of
         * reading it from the launching intent.
         */
        fun slideStartActiviteIndividusMoteurResaActivity(context: Context) {
            val extras = Bundle()
            NavigationHelper.slideStartActivity(context, IndividusMoteurResaActivity::class.java, extras)
        }
    }
    // endregion

    // region :: ViewBinding
    private lateinit var binding: IndividusMoteurResaActivityBinding
    // endregion

    // region :: ViewModel
    val profilViewModel by viewModel<ProfilViewModel>()

    // endregion

    private var individus = listOf<IndividuMoteurResa>()

    // region :: Result Launcher
    private val updateIndividuRequestLauncher = registerForActivityResult(StartActivityForResult()) {
        // Reload whatever the result code
        profilViewModel.getAllIndividusMoteurResa()
    }

    /**
     * Reloads only on RESULT_OK, so a cancelled creation leaves the current list and adapter
     * untouched. The update launcher above reloads for any result code.
     */
    private val createNewIndividuRequestLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                profilViewModel.getAllIndividusMoteurResa()
            }
        }
    }
    // endregion

    // region :: Livecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUI must run before initViewModel, because the observers use the lateinit `binding`,
        // which only exists after inflation.
        initUI()
        initViewModel()
    }
    // endregion

    // region :: UI Initialisation
    private fun initUI() {
        binding = IndividusMoteurResaActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar()
        initRecyclerView()

        binding.individusMoteurResaButton.setOnClickListener(View.OnClickListener {
            handleAjouterParticipant()
        })
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.individusMoteurResaRecyclerView.layoutManager = layoutManager

        //creating an animator
        binding.individusMoteurResaRecyclerView.itemAnimator = DefaultItemAnimator()

        // A drag-direction value of 0 turns off drag-and-drop; left and right swipes are both
        // reported to this activity's onSwiped.
        val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback = RecyclerItemTouchHelper(0,
            ItemTouchHelper.LEFT.or(ItemTouchHelper.RIGHT),
            this)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.individusMoteurResaRecyclerView)
    }

    /**
     * A swipe leaves the row visually dismissed. Each branch then restores or replaces it: cancel
     * redraws the row, confirm removes it, and an edit result triggers a reload that rebuilds the
     * adapter.
     */
    override fun onSwiped(viewHolder: ViewHolder, direction: Int, position: Int) {
        if (viewHolder is IndividuAdapterHolder) {
            val adapter = binding.individusMoteurResaRecyclerView.adapter as IndividusMoteurResaAdapter
            // The binding adapter position indexes `individus`, so the two lists must have the
            // same order and length when a swipe happens.
            val deleteIndex: Int = viewHolder.getBindingAdapterPosition()
            // individus and the adapter's list are separate copies: deletion removes the row from
            // both, so the binding position read here matches individus.
            val individuMoteurResa = individus[deleteIndex]

            // Swipe left asks for deletion, swipe right opens the edition screen
            if (direction == ItemTouchHelper.LEFT) {
                // Cancelling calls notifyItemChanged on the swiped row, so it slides back into
                // place instead of staying swiped away.
                val builder: MaterialAlertDialogBuilder =
                    MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                        .setTitle(R.string.activite_warning_suppression_title)
                        .setMessage(R.string.profil_individu_moteur_resa_confirmation_suppression)
                        .setNegativeButton(R.string.general_annuler,
                            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                adapter.notifyItemChanged(position)
                            })
                        .setPositiveButton(R.string.action_supprimer,
                            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                individuMoteurResa.id?.let{
                                    // The server deletion and the local removal start together.
                                    // The row disappears at once, and the
                                    // IndividuMoteurResaDeleted event only hides the loader. An
                                    // entry whose id is null is neither sent nor removed.
                                    profilViewModel.removeIndividuMoteurResa(it)
                                    // The position is read again when confirm is clicked, rather
                                    // than reusing deleteIndex from swipe time.
                                    val removeIndex = viewHolder.getBindingAdapterPosition()
                                    // Drops the single element at removeIndex. For example, with
                                    // three entries and removeIndex 1, entries 0 and 2 remain,
                                    // matching what adapter.removeItem leaves in the adapter's
                                    // copy.
                                    individus = individus.filterIndexed { index, _ -> index != removeIndex }
                                    adapter.removeItem(removeIndex)
                                }
                            })
                // Skips the dialog if the activity is already finishing, so no window is opened on
                // a screen being torn down.
                if (!this.isFinishing) {
                    builder.show()
                }
            } else {
                // Any direction other than LEFT opens edit mode with the swiped entry. Whatever
                // the edit screen returns, the whole list is reloaded.
                IndividuMoteurResaCoordonneesActivity.slideStartActiviteIndividuMoteurResaCoordonneesActivityForResult(
                    this@IndividusMoteurResaActivity,
                    individuMoteurResa,
                    updateIndividuRequestLauncher)
            }
        }
    }
    // endregion

    // region :: Manage Status Network Error
    override fun handleNetworkError() {
        // Hides the loader first so the content is visible again under the network-error
        // notification.
        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(this,
            binding.sejourDetailSurplaceActivitesAnimationParticipantsActivity,
            R.string.error_network_ko)
    }

    // endregion
    // region :: Manage Server Error
    override fun handleServerError() {
        // Same recovery as the network case, but with the generic server-error message.
        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(this,
            binding.sejourDetailSurplaceActivitesAnimationParticipantsActivity,
            R.string.general_erreur_reseau)
    }
    // endregion

    // region :: Manage Actions
    private fun handleAjouterParticipant() {
        // Passing null instead of an entry opens the screen for a new individual, and its result
        // goes to createNewIndividuRequestLauncher.
        IndividuMoteurResaCoordonneesActivity.slideStartActiviteIndividuMoteurResaCoordonneesActivityForResult(
            this@IndividusMoteurResaActivity, null,
            createNewIndividuRequestLauncher)
    }

    /**
     * Replaces the list wholesale and rebuilds the adapter from it, which also clears any leftover
     * swipe state.
     */
    private fun handleIndividusLoaded(individus: List<IndividuMoteurResa>) {
        this.individus = individus
        displayUI()
    }
    // endregion

    // region :: Manage ViewModel
    private fun initViewModel() {
        with(profilViewModel) {
            // `states` carries the list-loading lifecycle. `events` below carries the deletion
            // lifecycle. Both show the loader while busy and hide it on any outcome.
            states.observe(this@IndividusMoteurResaActivity) {
                when (it) {
                    is Loading -> {
                        showLoader(true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    }
                    is IndividusMoteurResaLoaded -> {
                        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                        handleIndividusLoaded(it.individus)
                    }
                    is HttpErrorWhileLoading -> {
                        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                        handleHttpError(it.code)
                    }
                    is NetworkErrorWhileLoading -> {
                        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                        handleNetworkError()
                    }
                }
            }

            events.observe(this@IndividusMoteurResaActivity) {
                when (it) {
                    is Pending -> {
                        showLoader(true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    }
                    is IndividuMoteurResaDeleted -> {
                        // Only the loader needs hiding here, because onSwiped already removed the
                        // row from `individus` and from the adapter.
                        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                    }
                    is HttpErrorWhilePending -> {
                        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                        handleHttpError(it.code)
                    }
                    is NetworkErrorWhilePending -> {
                        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                        handleNetworkError()
                    }
                }
            }

            // Initial Load
            profilViewModel.getAllIndividusMoteurResa()
        }
    }
    // endregion

    // region :: Manage UI
    private fun displayUI() {
        // The adapter gets a mutable copy, so removeItem changes only its own list. That is why
        // onSwiped also filters `individus` to keep positions aligned.
        val individusMoteurResaAdapter = IndividusMoteurResaAdapter(this, individus.toMutableList())
        binding.individusMoteurResaRecyclerView.adapter = individusMoteurResaAdapter
    }
    // endregion

    // region :: RecyclerItemTouchHelperListener
    override fun isItemViewSwipeEnabled(): Boolean {
        // Swiping is always enabled for every row, and the callback allows both left and right
        // swipes.
        return true
    }
    // endregion
}
