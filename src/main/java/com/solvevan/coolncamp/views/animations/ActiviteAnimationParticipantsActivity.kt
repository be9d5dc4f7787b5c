/*
 * Shows the user's saved profiles (favoris) as selectable participants for one activity, then
 * sends the selection to book, change or cancel places. The screen runs in one of two modes, fixed
 * in onCreate: a new pre-reservation, whose launch extras carry a validity, a token and a seat
 * count, or an update of an existing one, whose extras carry none of these. Data flows in a fixed
 * chain: the activity is loaded, that load triggers the favoris load, and that in turn builds the
 * participant rows and a fresh adapter. Button actions then read the checked rows back from the
 * adapter. Swipes on a row delete or edit the favori, and the results come back through
 * activity-result launchers.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.Inscription
import com.solvevan.coolncamp.data.InscriptionsActivite
import com.solvevan.coolncamp.data.RegleItem
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel.ActiviteLoaded
import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel.PreReservationCanceled
import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel.ReservationError
import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel.ValidateInscriptionDone
import com.solvevan.coolncamp.views.home.profil.FavoriCoordonneesActivity
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel.FavoriDeleted
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel.FavorisLoaded
import com.solvevan.coolncamp.views.stripe.CheckoutActivity
import com.solvevan.coolncamp.views.util.DialogCloseListener
import com.solvevan.coolncamp.views.util.SuccessDialog
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Also acts as the swipe listener for the participant list: onSwiped and isItemViewSwipeEnabled
 * are the listener callbacks wired up in initRecyclerView.
 */
class ActiviteAnimationParticipantsActivity : AbstractCoolnCampActivity(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener
{
    private lateinit var binding: SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding

    // Public and read only by updateButtonState in this class; while it is false, both action
    // buttons stay disabled however many participants are checked.
    var isTokenValid = true
    private var hoteId: String? = null
    private var sejourId: String? = null
    private var activiteId: String? = null
    private var token: String? = null
    // Kept as the raw launch string because handleCheckoutButtonClicked passes it on unchanged; it
    // is null in update mode.
    private var validityStr: String? = null
    // Parsed form of validityStr, used only to drive the countdown in displayValiditeStatus; when
    // it is null the validity status view is hidden.
    private var validity: DateTime? = null
    // Number of places the selection must fill exactly. It comes from the intent in creation mode
    // and from the loaded activity's mesInscriptions.places in update mode.
    private var placesReservees: Int? = null
    // True when no EXTRA_VALIDITE was passed. It chooses between the modifier/annuler calls and
    // the envoyer calls, the button label and which rows are listed.
    private var isUpdate = false
    private var countDownTimer: CountDownTimer? = null
    private var activite: Activite? = null
    private var favoris: List<FavoriInscription> = emptyList()
    private var regles: Map<String, RegleItem>? = null
    // Favori id to existing registration for this activity, rebuilt on each activity load;
    // buildParticipantDto uses it to pre-check rows.
    private var activiteInscriptionMap: Map<String, Inscription> = emptyMap()
    // The activity's own row list. The adapter gets a copy of this list, but both hold the same
    // ParticipantDto objects, so checking a row in the adapter is seen here too. Both lists must
    // stay in the same order because onSwiped indexes this one by adapter position.
    private var participants: MutableList<ParticipantDto> = mutableListOf()

    private val activityParticipantViewModel: ActiviteParticipantsViewModel by viewModel()
    val profilViewModel: ProfilViewModel by viewModel()

    /******************************************************************************************************************
     * Activity lifecycle methods
     ******************************************************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The back callback replaces the default back handling, so leaving by back always goes
        // through handleFinish and clears the saved pre-reservation info.
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true )
            {
                override fun handleOnBackPressed()
                {
                    onBackPressedCallback()
                }
            }
        )
        // Without extras the screen cannot know which activity to show, so it leaves for home
        // without inflating any layout.
        if (intent.extras != null)
        {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            activiteId = intent.extras?.getString(EXTRA_ACTIVITE_ID)
            token = intent.extras?.getString(EXTRA_TOKEN)
            // Bundle.getInt returns 0 when the key is absent, so update launches start with 0
            // places until handleActivityLoaded replaces the count.
            placesReservees = intent.extras?.getInt(EXTRA_PLACES)
            validityStr = intent.extras?.getString(EXTRA_VALIDITE)
            // Only the new-pre-reservation starter puts EXTRA_VALIDITE, so its presence alone
            // decides the mode.
            if (validityStr != null)
            {
                validity = DateHelper.parseLocalDateTime(validityStr!!)
                isUpdate = false
            }
            else
            {
                isUpdate = true
            }
            // sejourId is not checked here, yet initViewModel dereferences it with !!, so every
            // caller must pass it.
            if (hoteId !=null && activiteId !=null)
            {
                // initUI must run before initViewModel, because the observers touch binding, which
                // is lateinit and set only in initUI.
                initUI()
                initViewModel(activiteId!!)
            }
            else
            {
                CoolnCampApplication.goToHome()
            }
        }
        else
        {
            CoolnCampApplication.goToHome()
        }
    }
    /******************************************************************************************************************
     * UI init methods
     ******************************************************************************************************************/
    private fun initUI()
    {
        binding = SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar()
        initRecyclerView()
        binding.sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton.setOnClickListener { handleAjouterParticipant() }
        binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.isEnabled = false
        binding.sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton.isEnabled = false
    }

    /**
     * Initialise le RecyclerView (liste des participants)
     */
    private fun initRecyclerView()
    {
        binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.itemAnimator = DefaultItemAnimator()
        // Drag directions are 0 and swipes are allowed both ways: LEFT asks to delete the favori,
        // any other direction opens its edit screen (see onSwiped).
        val itemTouchHelper: ItemTouchHelper.SimpleCallback =
            RecyclerItemTouchHelper(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelper).attachToRecyclerView(
            binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView
        )
    }

    /**
     * This method is called when a swipe gesture is completed, allowing you to handle or respond to the swipe action.
     * For example, when you swipe a view to delete it, you can remove the corresponding data from your underlying data set.
     */
    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
        position: Int
    )
    {
        if (viewHolder is ActiviteAnimationParticipantsAdapter.ParticipantAdapterHolder)
        {
            // The row's id is captured before the dialog opens, so the confirmed deletion targets
            // the swiped favori even though the dialog is asynchronous.
            val adapter = binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.adapter as ActiviteAnimationParticipantsAdapter
            val adapterPosition = viewHolder.bindingAdapterPosition
            val id = participants[adapterPosition].id
            when (direction)
            {
                // Delete
                ItemTouchHelper.LEFT ->
                {
                    MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                        .setTitle(R.string.activite_warning_suppression_title)
                        .setMessage(R.string.activite_reservations_confirmation_suppression_favori)
                        .setNegativeButton(R.string.general_annuler) { dialog, _ -> adapter.notifyItemChanged(position)}
                        .setPositiveButton(R.string.action_supprimer) { dialog, _ ->
                            profilViewModel.supprimerFavoris(id)
                            participants.removeAt(adapterPosition)
                            adapter.removeItem(viewHolder.bindingAdapterPosition)
                            // Removing a checked row lowers the selected count, so the buttons
                            // must be re-evaluated.
                            updateButtonState()
                        }
                        .also { if (!isFinishing) {it.show()} }
                }
                // Update
                else -> { openUpdateFavoriActivity(id) }
            }
        }
    }

    /******************************************************************************************************************
     * Gestion du ViewModel
     ******************************************************************************************************************/
    private fun initViewModel(activiteId: String)
    {
        // The states observer is registered before the request is sent, so the Loading and
        // ActiviteLoaded states from getSejourActivite reach this screen.
        activityParticipantViewModel.states.observe(this) { handleViewModelState(it, activiteId) }
        activityParticipantViewModel.getSejourActivite(sejourId!!, activiteId)
        activityParticipantViewModel.events.observe(this) { handleViewModelEvent(it) }
        profilViewModel.states.observe(this) { handleProfilViewModelState(it) }
        profilViewModel.events.observe(this) { handleProfilViewModelEvent(it) }
    }

    private fun handleViewModelState(state: ViewModelState?, activiteId: String)
    {
        when (state)
        {
            is Loading ->
            {
                showLoader(true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
            }
            is ActiviteLoaded ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                // A token exists only in creation mode. Saving it here pairs with
                // removePreReservationInfos in handleFinish and in the cancel dialog.
                if (token != null) {
                    PreferencesHelper.savePreReservationInfos(sejourId!!, activiteId, token!!)
                }
                // Starts the chain activity, then favoris, then rows: handleActivityLoaded
                // requests the favoris, and their arrival builds the list.
                handleActivityLoaded(state.activite)
            }
            is HttpErrorWhileLoading ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                handleHttpError(state.code)
            }
            is NetworkErrorWhileLoading ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                handleNetworkError()
            }
        }
    }

    private fun handleViewModelEvent(event: ViewModelEvent?)
    {
        when (event)
        {
            is Pending ->
            {
                showLoader(true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
            }
            is PreReservationCanceled ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                // Reached only after the cancellation confirmed in handleInscriptionButtonClicked;
                // it logs the event and closes the screen with RESULT_OK.
                handleCancelInscriptionDone()
            }
            is ValidateInscriptionDone ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                handleValidateInscriptionDone()
            }
            is ReservationError ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                // The error dialog closes the whole screen with RESULT_CANCELED when dismissed.
                handleReservationError(event.message)
            }
            is HttpErrorWhilePending ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                handleHttpError(event.code)
            }
            is NetworkErrorWhilePending ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                handleNetworkError()
            }
        }
    }

    private fun handleProfilViewModelState(state: ViewModelState?)
    {
        when (state)
        {
            is Loading ->
            {
                showLoader(true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
            }
            is FavorisLoaded ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                // Every FavorisLoaded rebuilds the rows and the adapter from scratch, so any
                // checks made since the previous load are reset to the registrations in
                // activiteInscriptionMap.
                handleFavorisLoaded(state.favoris)
            }
            is HttpErrorWhileLoading ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                handleHttpError(state.code)
            }
            is NetworkErrorWhileLoading ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                handleNetworkError()
            }
        }
    }

    private fun handleProfilViewModelEvent(event: ViewModelEvent?)
    {
        when (event)
        {
            is Pending ->
            {
                showLoader(true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
            }
            is FavoriDeleted ->
            {
                // The row was already removed in onSwiped, so only the loader needs hiding.
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
            }
            is HttpErrorWhilePending ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                handleHttpError(event.code)
            }
            is NetworkErrorWhilePending ->
            {
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                handleNetworkError()
            }
        }
    }

    /******************************************************************************************************************
     * Gestion des erreurs
     ******************************************************************************************************************/
    override fun handleNetworkError()
    {
        // Hides the loader first so an error never leaves the content covered, then shows the
        // message on the screen's root view.
        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailSurplaceActivitesAnimationParticipantsActivity,
            R.string.error_network_ko
        )
    }

    // Same pattern as handleNetworkError but with the generic error string; this class does not
    // call it directly.
    override fun handleServerError()
    {
        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailSurplaceActivitesAnimationParticipantsActivity,
            R.string.general_erreur_reseau
        )
    }

    /******************************************************************************************************************
     * UI handling methods
     ******************************************************************************************************************/
    private fun handleAjouterParticipant()
    {
        // Passing null as the favori id asks FavoriCoordonneesActivity for a new favori; the
        // result arrives in handleCreateNewFavoriReturn.
        FavoriCoordonneesActivity.slideStartActiviteFavoriCoordonneesActivityForResult(this,null, createNewFavoriRequestLauncher)
    }

    /**
     * Handles the result from the FavoriCoordonneesActivity after a new favori has been created.
     * This method checks if the activity returned a successful result, extracts the new favori data
     * from the intent, maps it to a ParticipantDto, and adds it to the participants list and
     * updates the RecyclerView.
     *
     * @param result The ActivityResult containing the result code and any data returned from the activity
     */
    private fun handleCreateNewFavoriReturn(result: ActivityResult)
    {
        // Any other result code, including a back press in the form, leaves the list untouched.
        if (result.resultCode == Activity.RESULT_OK)
        {
            // The new favori comes back as Moshi JSON under the "favoriJSON" extra; without that
            // extra nothing is added.
            result.data?.extras?.getString("favoriJSON")?.let { json ->
                val adapter = JsonHelper.moshi.adapter(FavoriInscription::class.java)
                // The !! makes a literal "null" JSON payload throw instead of adding an empty row.
                val favori = adapter.fromJson(json)!!

                // Map to ParticipantDto
                val participant = buildParticipantDto(favori)
                // Forced to unchecked whatever activiteInscriptionMap says, so adding a favori
                // never changes the selected count by itself.
                participant.isInscrit = false // Default: not yet inscrit

                // Add to the adapter/list
                participants.add(participant)
                (binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView
                    .adapter as? ActiviteAnimationParticipantsAdapter)?.addItem(participant)
                updateButtonState()
            }
        }
    }

    fun openUpdateFavoriActivity(favoriId: String)
    {
        // Passing the favori id opens the form on that favori; the result comes back to
        // handleUpdateFavoriReturn.
        FavoriCoordonneesActivity.slideStartActiviteFavoriCoordonneesActivityForResult(this, favoriId, updateFavoriRequestLauncher)
    }

    /**
     * Handles the result from the FavoriCoordonneesActivity after a favori has been updated.
     */
    private fun handleUpdateFavoriReturn(result: ActivityResult)
    {
        // The favori has been updated
        if (result.resultCode == Activity.RESULT_OK)
        {
            result.data?.extras?.getString("favoriJSON")?.let { json ->
                val adapter = JsonHelper.moshi.adapter(FavoriInscription::class.java)
                val favori  = adapter.fromJson(json)!!

                /* convert to the row model */
                val updated = buildParticipantDto(favori)

                /* update the in‑memory list */
                participants.find(predicate = {it.id == updated.id})?.apply {
                    this.nom = updated.nom
                    this.prenom = updated.prenom
                    this.dateNaissance = updated.dateNaissance
                    this.swim = updated.swim
                    this.leaveAlone = updated.leaveAlone
                    this.allergies = updated.allergies
                    this.referents = updated.referents
                }

                /* notify the adapter */
                (binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView
                    .adapter as ActiviteAnimationParticipantsAdapter)
                    .updateItem(participants.find(predicate = {it.id == updated.id}))
                updateButtonState()
            }
        }
        else
        {
            // nothing changed, but the RecyclerItemTouchHelper closed the item;
            // make sure the adapter still shows correct state
            (binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView
                .adapter as ActiviteAnimationParticipantsAdapter)
                .notifyDataSetChanged()
        }
    }

    //Can't add more than the required number of participants
    fun canSelectMoreParticipants(): Boolean = getCurrentInscriptions().size < placesReservees!!

    /**
     * Update button enabling/disabling state.
     */
    fun updateButtonState()
    {
        // Both buttons are enabled only when the checked count has reached placesReservees and the
        // token is still valid. Only one of the two buttons is visible, as chosen in
        // handleActivityLoaded.
        if (isTokenValid && !canSelectMoreParticipants())
        {
            binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.isEnabled = true
            binding.sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton.isEnabled = true
            activite?.let { a ->
                a.paiement?.let { paiement ->
                    binding.sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton.text = getString(
                        R.string.activite_reservations_bouton_payer_prix,
                        ActivitesHelper.formatPrix(placesReservees!! * paiement.prixUnitaireTTC,paiement.devise)
                    )
                }
            }
        }
        else
        {
            binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.isEnabled = false
            binding.sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton.isEnabled = false
            // Resets the checkout label to its price-less text, so a stale total is never shown on
            // a disabled button.
            binding.sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton.text = getString(R.string.activite_reservations_bouton_payer)
        }
    }

    private fun handleCheckoutButtonClicked()
    {
        // Reachable only in creation mode on a paid activity, where validityStr, token and
        // paiement are all set. The formatted date gets its first letter upper-cased for display.
        // The result returns to checkoutRequestLauncher.
        CheckoutActivity.slideStartActiviteCheckoutForResult(
            this, sejourId!!, activiteId!!, placesReservees!!,
            activite!!.titre, DateHelper.formatDateForActivity(activite!!.date, baseContext)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
            activite!!.heureDebut,
            activite!!.paiement!!.prixUnitaireTTC, activite!!.paiement!!.devise,
            validityStr!!, token!!,
            checkoutRequestLauncher
        )
    }

    private fun handleInscriptionButtonClicked()
    {
        // With nothing checked, the only action is a cancellation in update mode; in creation mode
        // the click does nothing.
        if (getCurrentInscriptions().isEmpty())
        {
            if (isUpdate)
            {
                // Cancel the reservation (update case)
                MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                    .setTitle(R.string.activite_warning_suppression_title)
                    .setMessage(R.string.activite_warning_suppression)
                    .setNegativeButton(R.string.general_non) { _, _ -> }
                    .setPositiveButton(R.string.general_oui) { _, _ ->
                        PreferencesHelper.removePreReservationInfos()
                        activite?.mesInscriptions?.let { token = it.token }
                        activityParticipantViewModel.annulerPreReserverPlacesActivite(sejourId!!, activiteId!!, token!!)
                    }
                    .also { if (!isFinishing) {it.show()} }
            }
        }
        else if (activite?.paiement == null)
        {
            // Non paid activity
            handleValidateInscription()
        }
        else
        {
            // Paid activity
            handleValidateInscriptionPayante()
        }
    }

    /**
     * Validate participants inscriptions for a non paid activity (creation or update)
     */
    private fun handleValidateInscription()
    {
        // Update mode sends the token of the existing registration, while creation mode sends the
        // token received at launch; both send the checked rows as id and first name.
        if (isUpdate)
        {
            // Modify pre-reservation (update case)
            activite?.mesInscriptions?.let { token = it.token }
            activityParticipantViewModel.modifierParticipantsPreReservationActivite(
                sejourId!!, activiteId!!,
                InscriptionsActivite(token!!, inscriptions = getCurrentInscriptions()))
        }
        else
        {
            // Validate participants inscriptions for a non paid activity (creation case)
            activityParticipantViewModel.envoyerParticipantsPreReservationActivite(
                sejourId!!, activiteId!!,
                InscriptionsActivite(token!!, inscriptions = getCurrentInscriptions()))
        }
    }

    /**
     * Validate participants inscriptions for a paid activity (creation or update)
     */
    private fun handleValidateInscriptionPayante()
    {
        // Same branching as handleValidateInscription but with the paid endpoints. In creation
        // mode this runs only after a successful checkout; in update mode it runs straight from
        // the inscription button.
        if (isUpdate)
        {
            // Modify pre-reservation (update case)
            activite?.mesInscriptions?.let { token = it.token }
            activityParticipantViewModel.modifierParticipantsPreReservationActivitePayante(
                sejourId!!, activiteId!!,
                InscriptionsActivite(token!!, inscriptions = getCurrentInscriptions())
            )
        }
        else
        {
            // Validate participants inscriptions for a paid activity (creation case)
            activityParticipantViewModel.envoyerParticipantsPreReservationActivitePayante(
                sejourId!!, activiteId!!,
                InscriptionsActivite(token!!, inscriptions = getCurrentInscriptions())
            )
        }
    }

    /**
     * Helper method to transform data from the recyclerview adapter to a dto model
     */
    private fun getCurrentInscriptions() =
        (binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.adapter as? ActiviteAnimationParticipantsAdapter)
            ?.participants
            .orEmpty()
            .filter(predicate = { it.isInscrit })
            .map { Inscription(it.id, it.prenom) }

    // Back always finishes with RESULT_CANCELED.
    fun onBackPressedCallback() { handleFinish() }

    // Every exit goes through here, so the saved pre-reservation info is cleared whatever the
    // outcome. The result Intent carries no extras.
    private fun handleFinish(resultCode: Int = Activity.RESULT_CANCELED)
    {
        PreferencesHelper.removePreReservationInfos()
        val i = Intent()
        setResult(resultCode, i)
        finish()
    }

    private fun handleCancelInscriptionDone()
    {
        // Logged only after the server confirmed the cancellation, with isBooked false and the
        // host and activity ids.
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "Activités",
            "Btn_Annuler",
             hoteId,
            isBooked = false,
             activiteId,
        )
        handleFinish(Activity.RESULT_OK)
    }

    private fun handleValidateInscriptionDone()
    {
        // Does nothing if the activity has not been loaded, so no dialog is shown and the screen
        // stays open.
        activite?.let { a ->
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Activités",
                "Btn_Inscrire",
                hoteId,
                isBooked = false,
                activiteId,
            )
            // The confirmation text lists the first names of the rows still checked in the
            // adapter, so it must be built before the screen is finished.
            val message = resources.getString(
                R.string.activite_felicitation_detail,
                ActivitesHelper.formatPrenomInscrits(getCurrentInscriptions()),
                a.titre,
                DateHelper.formatDateForActivity(a.date,this),
                a.heureDebut
            )
            val title = resources.getString(R.string.general_confirmation)
            val subtitle = resources.getString(R.string.general_felicitation)
            val button1 = resources.getString(R.string.activite_felicitation_bouton_fermer)

            // The screen finishes with RESULT_OK only when the success dialog is closed, not when
            // the server replies.
            SuccessDialog.display(
                supportFragmentManager,
                title,
                subtitle,
                message,
                button1,
                R.drawable.ic_felicitation
            ).dismissListener(
                object : DialogCloseListener {
                    override fun handleDialogClose() {
                        handleFinish(Activity.RESULT_OK)
                    }
                }
            )
        }
    }

    // The server's message is shown as is, with the same close-button label as the success dialog.
    private fun handleReservationError(message: String)
    {
        val title = resources.getString(R.string.general_erreur)
        val subtitle = resources.getString(R.string.general_erreur)
        val button1 = resources.getString(R.string.activite_felicitation_bouton_fermer)

        SuccessDialog.display(
            supportFragmentManager,
            title,
            subtitle,
            message,
            button1,
            R.drawable.ic_felicitation_ko
        ).dismissListener(
            object : DialogCloseListener {
                override fun handleDialogClose() {
                    handleFinish(Activity.RESULT_CANCELED)
                }
            }
        )
    }

    /**
     * Handles the loaded activity data.
     * Init participants.
     * Init button state.
     * Get favoris for current user.
     */
    private fun handleActivityLoaded(activite: Activite)
    {
        // Update app bar title
        initAppBar(activite.titre)

        // Order matters: the registration map and seat count must be set before
        // profilViewModel.getAllFavoris is called at the end, because handleFavorisLoaded relies
        // on them to check rows and to decide when the buttons are enabled.
        this.activite = activite
        // Registrations without an id are dropped; if two share an id, associateBy keeps the last
        // one.
        activiteInscriptionMap =
            activite.mesInscriptions?.inscriptions
                .orEmpty()                 // -> emptyList()
                .filter { it.id != null }
                .associateBy { it.id!! }
                .toMap()
        // In update mode the seat count comes from the server. If mesInscriptions is null it stays
        // 0 from the intent, which makes canSelectMoreParticipants false at once.
        if (isUpdate) { activite.mesInscriptions?.let { placesReservees = it.places } }
        regles = activite.reservation?.regles
        // Init button state
        if (activite.paiement != null && !isUpdate)
        {
            // A paid activity in creation mode goes through checkout first. In update mode, or
            // when the activity is free, the inscription button sends the request directly.
            binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.visibility = View.GONE
            binding.sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton.setOnClickListener { handleCheckoutButtonClicked() }
        }
        else
        {
            binding.sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton.visibility = View.GONE
            binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.visibility = View.VISIBLE
            binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.setOnClickListener { handleInscriptionButtonClicked() }
        }
        // Get favoris for current user
        profilViewModel.getAllFavoris()
    }

    /**
     * Convert favoris into a list of [ParticipantDto] objects.
     */
    private fun handleFavorisLoaded(favoris: List<FavoriInscription>)
    {
        // Rows are rebuilt from the new favoris; any previous rows and selections are discarded.
        this.favoris = favoris

        // Map each favori to a ParticipantDto and indicate if this favori is already inscrit
        val favoriParticipants = favoris.map { buildParticipantDto(it) }
        participants.clear()

        // Add inscrit participants at the top of the list if the activity is already reserved
        if (isUpdate) { participants.addAll(favoriParticipants.filter { it.isInscrit }) }

        // Add non-inscrit participants at the bottom of the list
        participants.addAll(favoriParticipants.filterNot { it.isInscrit })

        // Builds a fresh adapter from the rebuilt rows. In update mode the already registered
        // favoris come first. In creation mode only favoris without a registration are listed.
        displayUI()
    }

    private fun buildParticipantDto (favori: FavoriInscription): ParticipantDto
    {
        // A favori counts as registered exactly when its id appears in activiteInscriptionMap; the
        // resulting isInscrit is what pre-checks the row.
        val inscription = activiteInscriptionMap[favori.id]

        return ParticipantDto(
            id = favori.id,
            nom = favori.nom,
            prenom = favori.prenom,
            sexe = favori.sexe,
            dateNaissance = favori.dateNaissance,
            swim = favori.saitNager,
            leaveAlone = favori.partirSeul,
            allergies = favori.allergies,
            referents = favori.referents,
            isInscrit = inscription != null
        )
    }

    // Called once per favoris load; it sets all labels, starts the validity countdown and swaps in
    // a new adapter.
    private fun displayUI()
    {
        // Update button title
        if (isUpdate)
        {
            // The label says modify in update mode and register in creation mode.
            binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.text =
                resources.getString(R.string.general_modifier)
        }
        else
        {
            binding.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton.text =
                resources.getString(R.string.activite_reservations_bouton_inscrire)
        }
        // Update durée validité
        if (validity == null)
        {
            binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus.visibility = View.GONE
        }
        else
        {
            // The countdown is started before the status view is made visible; in update mode
            // validity is null, so the view stays hidden.
            displayValiditeStatus()
            binding.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus.visibility = View.VISIBLE
        }
        // Update message
        placesReservees?.let { places ->
            binding.sejourDetailSurplaceActivitesAnimationChoisissez.text =
                if (places == 1) {
                    // Exactly one place uses the singular text; any other count, including 0, uses
                    // the plural text with the number.
                    getString(R.string.activite_reservations_participants_choix_title_singulier)
                } else {
                    getString(
                        R.string.activite_reservations_participants_choix_title_pluriel,
                        places.toString()
                    )
                }
        }
        // Afficher ou non le message "Age min - Age max requis pour cette activité"
        binding.sejourDetailSurplaceActivitesAnimationParticipantsAgeRequirementsText.apply {
            // The age text is set only once the activity is loaded; visibility is decided
            // separately by hasAgeRequirements and is hidden when activite is null.
            activite?.let { a ->
                text = ActivitesHelper.getAgeRequirementMessage(
                    this@ActiviteAnimationParticipantsActivity,
                    a.ageMini,
                    a.ageMaxi
                )
            }
            showHide(activite?.hasAgeRequirements() ?: false)
        }
        // Update RecyclerView
        val adapter =
            ActiviteAnimationParticipantsAdapter(
                this@ActiviteAnimationParticipantsActivity,
                participants.toMutableList(),
                regles,
                activite?.ageMini,
                activite?.ageMaxi
            )
        // The adapter gets its own copy of the list but the same row objects, and regles and the
        // age bounds are passed to it. After the swap, updateButtonState counts the checked rows
        // in this new adapter.
        binding.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView.adapter = adapter
        updateButtonState()
    }

    private fun displayValiditeStatus()
    {
        validity?.let { v ->
            val duration = v.millis - DateTime.now().millis
            // Any running timer is cancelled first, so a second favoris load does not leave two
            // countdowns running.
            countDownTimer?.cancel()
            countDownTimer = ValiditeCountDownTimer(duration, this)
            countDownTimer?.start()
        }
    }

    /**
     * Enables swipe gestures on the participant rows.
     */
    override fun isItemViewSwipeEnabled(): Boolean = true

    /******************************************************************************************************************
     * Static attributes and methods
     ******************************************************************************************************************/
    companion object
    {
        val TAG: String = ActiviteAnimationParticipantsActivity::class.java.simpleName

        // Bundle keys shared by the two starters below and by onCreate; renaming one side breaks
        // the mode detection.
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_ACTIVITE_ID = "activiteId"
        const val EXTRA_VALIDITE = "validite"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_PLACES = "places"

        // Starts creation mode: the validity string, token and seat count go in the extras, and
        // EXTRA_VALIDITE being present is what makes onCreate set isUpdate to false.
        fun slideStartActivityAnimationParticipantsActivityForResultForNewPreReservation(
            activity: Activity,
            hoteId: String,
            sejourId: String,
            activiteId: String,
            validityStr: String,
            token: String,
            places: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val extras = Bundle()
            extras.putString(EXTRA_ACTIVITE_ID, activiteId)
            extras.putString(EXTRA_HOTE_ID, hoteId)
            extras.putString(EXTRA_SEJOUR_ID, sejourId)
            extras.putString(EXTRA_VALIDITE, validityStr)
            extras.putString(EXTRA_TOKEN, token)
            extras.putInt(EXTRA_PLACES, places)
            NavigationHelper.slideStartActivityForResult(
                activity,
                ActiviteAnimationParticipantsActivity::class.java,
                launcher,
                extras
            )
        }

        // Starts update mode: leaving out validity, token and places makes onCreate set isUpdate
        // to true and take the seat count and token from the loaded activity.
        fun slideStartActiviteAnimationParticipantsActivityForResultForUpdate(
            activity: Activity,
            hoteId: String,
            sejourId: String,
            activiteId: String,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val extras = Bundle()
            extras.putString(EXTRA_ACTIVITE_ID, activiteId)
            extras.putString(EXTRA_SEJOUR_ID, sejourId)
            extras.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivityForResult(
                activity,
                ActiviteAnimationParticipantsActivity::class.java,
                launcher,
                extras
            )
        }
    }

    // Launchers are registered in property initializers, so registration happens while the
    // activity is being constructed, before it is started, as registerForActivityResult requires.
    private val updateFavoriRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleUpdateFavoriReturn(result) }

    private val createNewFavoriRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleCreateNewFavoriReturn(result) }

    // After a successful payment the paid registration is sent. Since checkout is only offered in
    // creation mode, this takes the envoyer branch with the launch token; any other result leaves
    // the screen open with the same selection.
    private val checkoutRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode)
        {
            RESULT_OK -> { handleValidateInscriptionPayante() }
            else -> { /* Nothing to do */ }
        }
    }
}
