/*
 * Lets the user add a séjour by typing its name and dossier code, checking that both fields are
 * filled before asking SejoursViewModel to add it. The view model's events LiveData reports the
 * outcome, and the observer switches the loader overlay and routes each outcome to a notification
 * or to navigation. The binding must be inflated in onCreate before the UI listeners and the
 * observer are set up, because both read it. On success, a blocking notification sends the user
 * back to HomeActivity on the séjours tab.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeMessejoursAddSejourActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddSejourActivity : AbstractCoolnCampActivity() {

    /**
     * Koin resolves this view model lazily, on first access, scoped to this activity.
     */
    private val viewModel: SejoursViewModel by viewModel()
    private lateinit var binding: HomeMessejoursAddSejourActivityBinding

    //region INITIALISATION ACTIVITE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation has to come before initUI and initViewModel, because both read the lateinit
        // binding and would throw if it were still unset.
        binding = HomeMessejoursAddSejourActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(resources.getString(R.string.importsejourcontroller_navbar_title))
        initUI()
        initViewModel()
    }

    /**
     * Init UI of this activity
     */
    private fun initUI() {
        // Pressing Enter in the dossier field submits the form like the add button does.
        binding.homeMessejoursAddSejourDossierTextinput.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_NULL) {
                attemptAddSejour()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.homeMessejoursAddSejourAddButton.setOnClickListener {
            attemptAddSejour()
        }
    }

    /**
     * Init viewModel of activity
     */
    private fun initViewModel() {
        // Pending shows the loader, and every other handled result hides it before acting; result
        // types not listed here are ignored.
        viewModel.events.observe(this, Observer { result ->
            when (result) {
                is Pending -> binding.run { showLoader(true, homeMessejoursAddSejourLayout, includeLoaderLayout.loaderLayout) }
                is SejoursViewModel.AddSuccess -> {
                    binding.run { showLoader(false, homeMessejoursAddSejourLayout, includeLoaderLayout.loaderLayout) }
                    handleSejourAdded()
                }
                is SejoursViewModel.WrongCode, is SejoursViewModel.SejourNotFound -> {
                    binding.run { showLoader(false, homeMessejoursAddSejourLayout, includeLoaderLayout.loaderLayout) }
                    handleAddSejourWrongCodes()
                }
                is HttpErrorWhilePending -> {
                    binding.run { showLoader(false, homeMessejoursAddSejourLayout, includeLoaderLayout.loaderLayout) }
                    // The HTTP status code is handed to the handler inherited from the base
                    // activity.
                    handleHttpError(result.code)
                }
                is NetworkErrorWhilePending -> {
                    binding.run { showLoader(false, homeMessejoursAddSejourLayout, includeLoaderLayout.loaderLayout) }
                    handleNetworkError()
                }
            }
        })
    }
    //endregion

    private fun attemptAddSejour() {
        // Reset errors.
        binding.homeMessejoursAddSejourNomTextinputLayout.error = null
        // Both errors are cleared first, so a field fixed since the last attempt no longer shows
        // its old message.
        binding.homeMessejoursAddSejourDossierTextinputLayout.error = null
        val nomSejour = binding.homeMessejoursAddSejourNomTextinput.text.toString()
        val nomDossier = binding.homeMessejoursAddSejourDossierTextinput.text.toString()
        var focusView: View? = null
        var cancel = false

        // TextUtils.isEmpty only rejects an empty string, so a value of only spaces passes and is
        // sent as it is.
        if (TextUtils.isEmpty(nomSejour)) {
            binding.homeMessejoursAddSejourNomTextinputLayout.error =
                getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAddSejourNomTextinputLayout
            cancel = true
        }
        // Both checks always run, so every empty field gets an error; when both are empty,
        // focusView is overwritten and focus ends on the dossier field.
        if (TextUtils.isEmpty(nomDossier)) {
            binding.homeMessejoursAddSejourDossierTextinputLayout.error =
                getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAddSejourDossierTextinputLayout
            cancel = true
        }

        // The view model is called only when neither field is empty.
        if (cancel) {
            focusView?.requestFocus()
        } else {
            // Close keyboard
            binding.homeMessejoursAddSejourNomTextinput.closeSoftwareKeyboard()
            binding.homeMessejoursAddSejourDossierTextinput.closeSoftwareKeyboard()
            // Logs
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Aide", "Btn_sejour_ajouter", null, null)
            // AJOUTER LE SEJOUR
            viewModel.ajouterMonSejour(nomSejour, nomDossier)
        }
    }

    //region ERRORS
    override fun handleNetworkError() {
        // Overrides the base activity's hook to show the network error on this screen's root
        // layout and log it.
        NotificationHelper.displayNotification(
            this,
            binding.homeMessejoursAddSejourLayout,
            R.string.error_network_ko
        )
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Aide", "Connection problem", null, null)
    }

    override fun handleServerError() {
        // Shows the general network-error string and logs a service-unavailable event.
        NotificationHelper.displayNotification(
            this,
            binding.homeMessejoursAddSejourLayout,
            R.string.general_erreur_reseau
        )
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Aide", "Service temporarily unavailable", null, null)
    }

    /**
     * Handle specific errors on ajouterSejour
     */
    private fun handleAddSejourWrongCodes() {
        // Called for both WrongCode and SejourNotFound, which share the same unknown-séjour
        // message.
        binding.run { showLoader(false, homeMessejoursAddSejourLayout, includeLoaderLayout.loaderLayout) }
        // Affichage notification d'erreur
        NotificationHelper.displayNotification(
            this,
            binding.homeMessejoursAddSejourLayout,
            R.string.api_message_sejour_inconnu
        )
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Aide", "Wrong code", null, null)
    }
    //endregion

    //region SUCCESS
    /**
     * SEJOUR AJOUTE AVEC SUCCESS
     */
    private fun handleSejourAdded() {
        // The navigation lambda runs only after the user confirms the blocking notification with
        // its OK button.
        NotificationHelper.displayBlockingNotification(
            this, binding.homeMessejoursAddSejourLayout,
            R.string.api_message_sejour_ajoutersuccess, R.string.general_ok
        ) {
            HomeActivity.slideStartHomeActivityWithOption(
                this,
                tab = HomeActivity.SEJOURS_TAB
            )
        }
    }
    //endregion

    companion object {
        fun slideStartAddSejourActivity(context: Context) {
            // No extras are passed, so the screen always opens with empty fields.
            val bundle = Bundle()
            NavigationHelper.slideStartActivity(context, AddSejourActivity::class.java, bundle)
        }
    }

}
