/*
 * Screen where a user asks for a password reset for an email address, prefilled from the
 * identifier passed in the launching intent. onCreate reads that extra, inflates the layout and
 * subscribes to the view model's events before it wires the input handlers. Submitting checks that
 * the field is not empty, shows the loader and calls viewModel.forgotPassword. The outcome events
 * then drive a confirmation dialog or a notification. slideStartForgotPasswordActivity starts the
 * screen and writes the same extra key that onCreate reads.
 */
package com.solvevan.coolncamp.views.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.LoginForgotPasswordActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: LoginForgotPasswordActivityBinding

    private val viewModel: ForgotPasswordViewModel by viewModel()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before any handler runs, because attemptSendForgetPassword and
        // handleUserUnknownError log through this inherited field.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        var identifier = ""
        // With no extras at all the screen redirects home and returns before the binding is
        // inflated, so nothing below runs. Extras that lack the key give an empty identifier, not
        // null.
        if (intent.extras != null) {
            identifier = intent.extras?.getString(EXTRA_IDENTIFIER) ?: ""
        } else {
            CoolnCampApplication.goToHome()
            return
        }

        binding = LoginForgotPasswordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.lostpasswordcontroller_navbar_title))
        // Observation starts before the button and editor listeners exist, so no submit can emit
        // an event before there is an observer.
        setupViewModel()
        initUI(identifier)
    }

    private fun initUI(identifier : String) {

        binding.loginForgotPwdEmailTextinput.setText(identifier)

        // The editor action submits the form only when it is IME_NULL, which the Enter key
        // produces, and consumes it. Any other action id returns false and falls through to
        // default handling.
        binding.loginForgotPwdEmailTextinput.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_NULL) {
                attemptSendForgetPassword()
                true
            } else {
                false
            }
        }

        binding.loginForgotPasswordEnvoyerButton.setOnClickListener {
            attemptSendForgetPassword()
        }
    }

    private fun setupViewModel() {
        // Pending shows the loader again, after attemptSendForgetPassword has already shown it.
        // Events that match no branch fall into the empty else and are ignored.
        viewModel.events.observe(this) { event ->
            when (event) {
                is Pending -> showLoader(
                    true,
                    binding.forgotPasswordLayout,
                    binding.includeLoaderLayout.loaderLayout
                )
                is Success -> handleForgotPasswordReqSent()
                is ForgotPasswordViewModel.UserDeletionPending -> handleUserDeletePendingError()
                is ForgotPasswordViewModel.UserUnknownError -> handleUserUnknownError()
                is ForgotPasswordViewModel.ServerError -> handleServerError()
                is HttpErrorWhilePending,
                NetworkErrorWhilePending -> handleNetworkError()
                else -> {
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Répond au clic sur la flèche "retour" de l'ActionBar
            this.onBackPressedDispatcher.onBackPressed()
        }
        // The home branch does not return early, so the superclass still receives the same item
        // after back navigation has been dispatched.
        return super.onOptionsItemSelected(item)
    }

    private fun attemptSendForgetPassword() {
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "Auth",
            "Btn_Valider",
            null,
            null
        )

        // Reset errors.
        binding.loginForgotPwdEmailTextinput.error = null

        // TextUtils.isEmpty only checks for zero length, so an input of a single space passes this
        // check and reaches the view model unchanged.
        val email = binding.loginForgotPwdEmailTextinput.text.toString()

        var focusView: View? = null
        var error = false

        // Check that an email was entered.
        if (TextUtils.isEmpty(email)) {
            focusView = binding.loginForgotPwdEmailTextinput
            focusView.error = getString(R.string.error_champ_obligatoire)
            error = true
        }

        // focusView is set only inside the empty-field branch, so it is non-null whenever error is
        // true.
        if (error) {
            focusView?.requestFocus()
        } else {

            // The keyboard is dismissed before the loader covers the form, and the request is only
            // started after both steps.
            binding.loginForgotPwdEmailTextinput.closeSoftwareKeyboard()

            // Affichage du loader
            binding.includeLoaderLayout.loaderText.text =
                getString(R.string.request_processing)
            showLoader(
                true,
                binding.forgotPasswordLayout,
                binding.includeLoaderLayout.loaderLayout
            )

            // The result does not come back here. It arrives asynchronously as an event handled in
            // setupViewModel.
            viewModel.forgotPassword(email)
        }
    }

    private fun handleUserUnknownError() {
        // Utilisateur inconnu
        showLoader(
            false,
            binding.forgotPasswordLayout,
            binding.includeLoaderLayout.loaderLayout
        )

        // The message is shown using the base context and anchored to the form layout, which is
        // visible again because the loader has just been hidden.
        NotificationHelper.displayNotification(
            this.baseContext,
            binding.forgotPasswordLayout,
            R.string.api_message_pertemotdepasse_inconnu
        )
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Auth",
            "Unknown user",
            null,
            null
        )
    }

    private fun handleUserDeletePendingError() {
        // Suppression en cours
        showLoader(
            false,
            binding.forgotPasswordLayout,
            binding.includeLoaderLayout.loaderLayout
        )

        NotificationHelper.displayNotification(
            this.baseContext,
            binding.forgotPasswordLayout,
            R.string.api_message_suppression_en_cours
        )
    }

    private fun handleForgotPasswordReqSent() {
        // Mot de passe perdu : demande envoyée

        // Arret du Loader
        showLoader(
            false,
            binding.forgotPasswordLayout,
            binding.includeLoaderLayout.loaderLayout
        )

        // The message is formatted with the field's current text, which is the submitted email as
        // long as the user has not edited it during the request. OK runs back navigation, which
        // leaves this screen.
        val dialogBuilder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(
                getString(
                    R.string.api_message_lostpassword_demandeenvoyee,
                    binding.loginForgotPwdEmailTextinput.text.toString()
                )
            )
            .setPositiveButton(R.string.general_ok) { _, _ -> onBackPressedDispatcher.onBackPressed() }
        // This avoids showing a dialog window for an activity that is already closing, for example
        // when the result arrives after the user has left.
        if (!isFinishing()) {
            dialogBuilder.show()
        }
    }

    companion object {

        private const val EXTRA_IDENTIFIER = "identifier"

        /**
         * Utility method that handles starting an activity and performing a slide animation.
         */
        fun slideStartForgotPasswordActivity(activity: Activity, email: String) {

            // The identifier key must match what onCreate reads.
            val extras = Bundle().apply {
                // The email is stored under EXTRA_IDENTIFIER, which onCreate reads back as the
                // prefilled identifier.
                putString(EXTRA_IDENTIFIER, email)
            }

            NavigationHelper.slideStartActivity(
                activity,
                ForgotPasswordActivity::class.java,
                extras
            )
        }
    }
}
