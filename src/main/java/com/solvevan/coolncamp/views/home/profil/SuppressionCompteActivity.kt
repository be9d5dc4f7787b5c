/*
 * Deletes the user's account after a confirmation dialog, sending the typed password and the
 * OneSignal id to ProfilViewModel only from the dialog's positive button. The activity then
 * observes the view model's events, showing the loader while Pending and hiding it for each
 * outcome it handles before showing a result dialog or a notice. On success, dismissing the result
 * dialog logs the user out through AuthHelper. A wrong password only shows an informational
 * dialog, so the user stays on the screen and can try again.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.OneSignal
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SuppressionCompteActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel.SuppressionCompteSuccess
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel.SuppressionCompteWrongPassword
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuppressionCompteActivity : AbstractCoolnCampActivity() {

    companion object {
        /**
         * Other screens open this activity through NavigationHelper.slideStartActivity instead of
         * building the intent themselves.
         */
        fun slideStartSuppressionCompteActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, SuppressionCompteActivity::class.java)
        }
    }

    /**
     * Set in initUI. Any read before that, such as an event handled too early, would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SuppressionCompteActivityBinding
    private val viewModel: ProfilViewModel by viewModel()
    private val authHelper: AuthHelper by inject()

    // region life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initUI must run before initViewModel, because every branch of the observer uses binding.
        initUI()
        initViewModel()
    }

    // endregion

    // region de l'UI
    private fun initUI() {
        binding = SuppressionCompteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(getString(R.string.account_deletion_titre))

        // The password is read inside the positive callback, not when this button is clicked, so
        // the request takes whatever the field holds when the user confirms.
        binding.suppressionCompteButton.setOnClickListener {

            // Affichage d'une AlerteDialog de confirmation
            MaterialAlertDialogBuilder(
                this,
                R.style.SuppressionThemeOverlay_MaterialComponents_MaterialAlertDialog
            )
                .setTitle(R.string.account_deletion_titre)
                .setMessage(R.string.account_deletion_confirm_description)
                .setNegativeButton(R.string.account_deletion_cancel) { _, _ ->
                }
                .setPositiveButton(R.string.account_deletion_ok) { _, _ ->
                    val password = binding.suppressionComptePasswordTextinput.text.toString()

                    // Demande au serveur de supprimer le compte
                    viewModel.suppressionCompte(
                            password,
                            OneSignal.User.onesignalId
                    )
                }
                .apply {
                    // Showing a dialog on a finishing activity can fail for lack of a valid
                    // window, so the dialog is skipped then. The cancel button's empty listener
                    // only lets the dialog close without any request.
                    if (!isFinishing) this.show()
                }
        }
    }

    // endregion

    // region du viewModel
    private fun initViewModel() {
        // Every branch except Pending hides the loader before handling its outcome. Event types
        // not listed here are ignored and leave the loader as it is.
        viewModel.events.observe(this, Observer {
            when (it) {
                is Pending -> {
                    showLoader(true, binding.suppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                }

                is SuppressionCompteSuccess -> {
                    showLoader(false, binding.suppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleSuppressionCompteSuccess()
                }

                is SuppressionCompteWrongPassword -> {
                    showLoader(false, binding.suppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleSuppressionCompteWrongPassword()
                }
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.suppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                    // The HTTP status code is passed to the inherited handleHttpError rather than
                    // being handled on this screen.
                    handleHttpError(it.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.suppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
    }

    // endregion

    // region de l'état de la demande au serveur
    private fun handleSuppressionCompteWrongPassword() {
        // The dialog has no buttons or listeners, so the user stays on this screen with the typed
        // password still in the field and can try again.
        MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(getString(R.string.account_deletion_titre))
            .setMessage(getString(R.string.account_deletion_bad_password))
            .apply {
                if (!isFinishing) this.show()
            }

    }

    private fun handleSuppressionCompteSuccess() {
        MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(getString(R.string.account_deletion_titre))
            .setMessage(getString(R.string.account_deletion_confirmed))
            .setOnDismissListener {
                // This runs on any dismissal of the dialog, so the user cannot skip the logout
                // once the dialog is shown. If the activity was finishing and the dialog was
                // skipped, doLogout is not called from here.
                authHelper.doLogout()
            }
            .apply {
                if (!isFinishing) this.show()
            }
    }
    // endregion

    // region des erreurs de communication avec le serveur
    override fun handleNetworkError() {
        // This override shows the notice anchored on this screen's layout.
        NotificationHelper.displayNotification(
            this, binding.suppressionCompteLayout,
            R.string.error_network_ko
        )
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(
            this,
            binding.suppressionCompteLayout,
            R.string.general_erreur_reseau
        )
    }

// endregion
}
