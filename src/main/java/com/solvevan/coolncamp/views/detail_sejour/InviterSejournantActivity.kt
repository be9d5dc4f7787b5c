/*
 * Shows the people invited to a stay and lets the user invite or revoke them by email. onCreate
 * reads the stay id from the intent, inflates the layout, and then asks SejourViewModel to load
 * the stay. Each SejourLoaded state redraws the list without the host. An invite passes the local
 * checks in attemptInviter before InviterSejournantViewModel.inviterSejournant is called. A left
 * swipe, offered only to the owner, removes the row and calls revoquerSejournant. After a
 * successful invite or revocation the stay is loaded again, so the list is rebuilt from the server
 * response.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.AccountBusiness
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.Sejournant
import com.solvevan.coolncamp.databinding.SejourDetailReservationInviterSejournantActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviterSejournantActivity : AbstractCoolnCampActivity(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    private val sejourViewModel: SejourViewModel by viewModel()
    private val inviterSejournantViewModel: InviterSejournantViewModel by viewModel()

    // UI
    private lateinit var binding: SejourDetailReservationInviterSejournantActivityBinding
    /**
     * Holds the non-host members currently displayed, in the same order as they were handed to the
     * adapter. onSwiped indexes it with the adapter position, so its order must keep matching the
     * rows on screen.
     */
    private var mList: MutableList<Sejournant> = mutableListOf()

    // DATA
    private var sejour: Sejour? = null
    /**
     * Kept after onCreate so that reloads and invite or revoke calls can reuse it. It stays null
     * only when onCreate has sent the user home.
     */
    private var sejourId: String? = null

    /* ********************************************************************************************
     * LIFECYCLE
     ******************************************************************************************* */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle and a missing id both fall back to the home screen. In those
        // cases initUI never runs, so binding is never initialised and nothing else in this class
        // may touch it.
        if (intent.extras != null) {
            val sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            if (sejourId != null) {
                this.sejourId = sejourId
                // initUI has to run before initViewModel, because the observers write to binding
                // as soon as LiveData delivers a value.
                initUI()
                initViewModel(sejourId)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    /* ********************************************************************************************
     * METHOD: initViewModel
     ******************************************************************************************* */
    private fun initViewModel(sejourId: String) {
        // Découverte séjour
        sejourViewModel.sejourStates.observe(
            this
        ) {
            // Only a loaded stay or a loading error changes the screen. Any other state is
            // ignored.
            when (it) {
                is SejourViewModel.SejourLoaded -> {
                    // sejour is stored before displaySejournants runs, because displaySejournants
                    // reads it to decide whether swipe-to-revoke is allowed.
                    this.sejour = it.sejour
                    // A stay with no sejournants is treated as an empty list, which shows the
                    // empty message.
                    displaySejournants(it.sejour.sejournants ?: emptyList())
                }
                is HttpErrorWhileLoading -> handleHttpError(it.code)
                is NetworkErrorWhileLoading -> handleNetworkError()

                else -> {
                    // NOP
                }
            }
        }
        // The load starts only after the observer is registered, and the same call is reused later
        // to refresh the list.
        sejourViewModel.sejour(sejourId)

        // Invitations séjournant(s)
        inviterSejournantViewModel.events.observe(
            this
        ) {
            when (it) {
                is InviterSejournantViewModel.AjoutSejournantSuccess -> handleSejournantInvite(it.email)
                is InviterSejournantViewModel.RevoqueSejournantSuccess -> handleSejournantRevoque()
                is InviterSejournantViewModel.EmailDuplicateError -> handleEmailDuplicateError(it.email)

                is HttpErrorWhilePending -> handleNetworkError()
                // HTTP errors raised during an invite or a revoke show the same network message as
                // a dropped connection.
                NetworkErrorWhilePending -> handleNetworkError()
            }
        }
    }

    /* ********************************************************************************************
     * METHOD: initUI
     ******************************************************************************************* */
    private fun initUI() {
        // The layout is inflated here rather than in onCreate, so it exists only when a valid stay
        // id was supplied.
        binding =
            SejourDetailReservationInviterSejournantActivityBinding.inflate(
                layoutInflater
            )
        val view = binding.root
        setContentView(view)

        // App bar
        initAppBar(resources.getString(R.string.invitationcontroller_description_invite))

        // Liste des invitations
        initRecycler()

        // Close keyboard
        binding.sejourDetailReservationInviterSejournantEmailTextinput.closeSoftwareKeyboard()
    }

    /**
     * Only the layout manager and animator are set here. The adapter is attached later in
     * displaySejournants, once data has arrived.
     */
    private fun initRecycler() {

        binding.sejourDetailReservationInviterSejournantRecyclerview.run {
            layoutManager = LinearLayoutManager(this@InviterSejournantActivity)
            itemAnimator = DefaultItemAnimator()
        }
    }

    /* ********************************************************************************************
     * GENRERIC
     ******************************************************************************************* */
    override fun handleNetworkError() {
        // The notification is anchored to the content view, so binding must already be inflated.
        NotificationHelper.displayNotification(
            this,
             binding.sejourDetailReservationInviterSejournantContent,
            R.string.error_network_ko
        )
    }

    /**
     * Unlike handleNetworkError, this shows the general server error string.
     */
    override fun handleServerError() {
        // Notify
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailReservationInviterSejournantContent,
            R.string.general_erreur_reseau
        )
    }

    /* ********************************************************************************************
     * METHOD: displaySejournants
     ******************************************************************************************* */
    private fun displaySejournants(liste: List<Sejournant>) {

        // On enelve l'hote
        this.mList = liste.asSequence().filter { !it.isHote }.toMutableList()

        // Empty
        if (mList.isEmpty()) {
            // A stay whose only member is the host lands here. One host plus zero guests filters
            // down to an empty list, so the message is shown and the list is hidden.
            binding.sejourDetailReservationInviterSejournantEmptyMessage.visibility = View.VISIBLE
            binding.sejourDetailReservationInviterSejournantRecyclerview.visibility = View.GONE

        // List
        } else {
            // With at least one guest, a new adapter is built from the freshly filtered list on
            // every load.
            binding.sejourDetailReservationInviterSejournantEmptyMessage.visibility = View.GONE
            binding.sejourDetailReservationInviterSejournantRecyclerview.visibility = View.VISIBLE

            // Adapter
            binding.sejourDetailReservationInviterSejournantRecyclerview.adapter =
                InviterSejournantAdapter(
                    this,
                    mList
                )
        }

        // Swipe pour supprimer une invitation
        sejour?.let {
            // Only the owner of the stay can revoke invitations. The callback allows no drag
            // directions (0) and only left swipes.
            if (it.isProprietaire) {
                val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback =
                    RecyclerItemTouchHelper(
                        0,
                        ItemTouchHelper.LEFT,
                        this
                    )
                // This runs on every SejourLoaded state, including the reloads that follow an
                // invite or a revoke.
                ItemTouchHelper(itemTouchHelperCallback)
                    .attachToRecyclerView(binding.sejourDetailReservationInviterSejournantRecyclerview)
            }
        }

        // Click
        binding.sejourDetailReservationInviterSejournantEmailTextinput.setOnEditorActionListener { _, _, _ ->
            attemptInviter()
            // Returning true consumes the keyboard action, so only attemptInviter handles it.
            true // consume.
        }
        // The button and the keyboard action both lead to the same validation path.
        binding.sejourDetailReservationInviterSejournantInviterButton.run {
            // Click listener
            setOnClickListener { attemptInviter() }
        }
    }

    /* ********************************************************************************************
     * METHOD: attemptInviter
     ******************************************************************************************* */
    private fun attemptInviter() {
        // If no email, error !
        if (binding.sejourDetailReservationInviterSejournantEmailTextinput.text == null || binding.sejourDetailReservationInviterSejournantEmailTextinput.text!!.length == 0) {
            // Notify
            NotificationHelper.displayNotification(
                this,
                binding.sejourDetailReservationInviterSejournantContent,
                R.string.error_champ_obligatoire
            )

        // Sinon, on vérifie le mail
        } else {

            // Suivi Analytics
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Invitations",
                "Action_Inviter",
                sejour?.hote?.id,
                true
            )

            // These are the emails of the members currently listed, used to block duplicate
            // invitations before any request is sent.
            val mesInvitations = mList.map { it.email }

            // Vérification email address
            val mail: String = binding.sejourDetailReservationInviterSejournantEmailTextinput.text.toString()
            // The format check runs first. An invalid address sets an error on the field and sends
            // nothing.
            if (!AccountBusiness.checkIdentifiantFormat(mail)) {
                binding.sejourDetailReservationInviterSejournantEmailTextinputLayout.error =
                    getString(R.string.error_format_identifiant_invalide)
                binding.sejourDetailReservationInviterSejournantEmailTextinputLayout.requestFocus()

            // Si mail déjà en liste d'invitation
            } else if (mesInvitations.contains(mail) || mail == PreferencesHelper.email) {
                binding.sejourDetailReservationInviterSejournantEmailTextinputLayout.error =
                    getString(R.string.api_message_invitation_emaildejaattache, mail)
                binding.sejourDetailReservationInviterSejournantEmailTextinputLayout.requestFocus()

            // Tout est ok, on soumet l'invitation
            } else {
                // The request is sent only when sejourId is set. The field error is cleared and
                // the keyboard closed without waiting for the result. The typed text remains until
                // a success or duplicate event clears it.
                sejourId?.let {
                    inviterSejournantViewModel.inviterSejournant(
                        it,
                        binding.sejourDetailReservationInviterSejournantEmailTextinput.text.toString()
                    )
                }
                // An empty string clears the error set by a previous failed attempt.
                binding.sejourDetailReservationInviterSejournantEmailTextinputLayout.error = ""
                binding.sejourDetailReservationInviterSejournantEmailTextinput.closeSoftwareKeyboard()
                binding.sejourDetailReservationInviterSejournantEmailTextinput.clearFocus()
            }
        }
    }

    /* ********************************************************************************************
     * METHOD: handleEmailDuplicateError
     ******************************************************************************************* */
    private fun handleEmailDuplicateError(email: String) {

        // Clear textInput
        binding.sejourDetailReservationInviterSejournantEmailTextinput.text!!.clear()

        // Affichage popup
        NotificationHelper.displayBlockingNotification(
            binding.sejourDetailReservationInviterSejournantContent,
            getString(R.string.api_message_invitation_emaildejaattache, email),
            R.string.general_ok
        ) { }
    }

    /* ********************************************************************************************
     * METHOD: handleSejournantInvite
     ******************************************************************************************* */
    private fun handleSejournantInvite(email: String) {
        // Clear textInput
        binding.sejourDetailReservationInviterSejournantEmailTextinput.text!!.clear()

        // Refresh list
        sejourId?.let { sejourViewModel.sejour(it) }

        // Display popup
        val dlg = MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setMessage(
                getString(R.string.message_inviter_sejournant_ok, email)
            )
        // Showing a dialog on an activity that is already finishing would attach it to a window
        // that is going away, so it is skipped in that case.
        if (!isFinishing) {
            dlg.show()
        }
    }

    /* ********************************************************************************************
     * METHOD: handleSejournantRevoque
     ******************************************************************************************* */
    private fun handleSejournantRevoque() {

        // Clear textInput
        binding.sejourDetailReservationInviterSejournantEmailTextinput.text!!.clear()

        // Refresh list
        sejourId?.let { sejourViewModel.sejour(it) }
    }

    /* ********************************************************************************************
     * METHOD swipe
     ******************************************************************************************* */
    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
        position: Int
    ) {
        // Si c'est une supression diponible
        if (viewHolder is InviterSejournantAdapter.InviterSejournantAdapterHolder) {

            // Holder
            val holder = viewHolder

            // L'adapter du recycler et le swipe à gauche
            val adapter = binding.sejourDetailReservationInviterSejournantRecyclerview.adapter as InviterSejournantAdapter
            // The row is removed locally first, then the revocation is sent. A successful
            // revocation reloads the stay and rebuilds the list.
            if (direction == ItemTouchHelper.LEFT) {

                // ON se sauvegarde l'élément à supprimer en local
                val sejournant = mList[holder.bindingAdapterPosition]

                // À cette position, on supprime dans le adapter
                adapter.removeItem(holder.bindingAdapterPosition)

                // Suivi Analytics
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.SWAP_EVENT,
                    "Invitations",
                    "Action_Supprimer",
                    sejour?.hote?.id,
                    true
                )

                // Suppression sur le serveur
                sejourId?.let {
                    // The email of the removed member identifies whose invitation the server
                    // should revoke.
                    inviterSejournantViewModel.revoquerSejournant(
                        it,
                        sejournant.email
                    )
                }
            }
        }
    }

    /**
     * Swiping is reported as enabled for every row. The callback itself is attached only for
     * owners in displaySejournants.
     */
    override fun isItemViewSwipeEnabled() = true

    /* ********************************************************************************************
     * EXTRAS
     ******************************************************************************************* */
    companion object {
        val TAG: String = InviterSejournantActivity::class.java.simpleName
        /**
         * This is the key shared by the launcher below and by onCreate when reading the id back.
         */
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * context is cast to Activity, so callers must pass an Activity. Any other Context throws
         * a ClassCastException.
         */
        fun slideStartInviterSejournantActivity(context: Context, sejourId: String) {
            val args = Bundle()
            args.putString(EXTRA_SEJOUR_ID, sejourId)
            // The stay id travels in the Bundle under EXTRA_SEJOUR_ID, which is what onCreate
            // expects.
            NavigationHelper.slideStartActivity(context as Activity, InviterSejournantActivity::class.java, args)
        }
    }
}
