/*
 * Signs the user in. The identifier and password arrive as intent extras and prefill the two
 * fields. The connection button validates them and asks LoginViewModel to connect, and the view
 * model's events then drive the outcome. Pending shows the loader over loginLayout, and each
 * outcome handler hides it before acting: success goes to the home page, known failures show a
 * notification, and an unvalidated email opens a dialog. That dialog retries the login with
 * resendEmail set, reading the fields again.
 */
package com.solvevan.coolncamp.views.login

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.LoginActivityBinding
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Page de connexion : identifiant et mot de passe, prérenseignés par l'écran qui l'ouvre.
 */
class LoginActivity : AppCompatActivity() {

    // Layout binding
    private lateinit var binding: LoginActivityBinding

    // the firebase analytics instance
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private val viewModel: LoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // inflating layout
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initiate the window bar configuration
        WindowBarHelper.setFullScreen(window)

        // Missing extras become empty fields rather than null text.
        initUI(intent.getStringExtra(EXTRA_IDENTIFIER) ?: "", intent.getStringExtra(EXTRA_PASSWORD) ?: "")
        // The observer is attached once the fields are filled and before any click can send a
        // request.
        initViewModel()
    }

    private fun initUI(identifier: String, password: String) {
        binding.loginIdentifierTextinput.setText(identifier)
        binding.loginPasswordTextinput.setText(password)

        binding.loginClose.setOnClickListener {
            // Closing goes through the back dispatcher, like a system back press.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.loginConnexionButton.setOnClickListener {
            // A normal attempt never asks for the validation email; only the dialog's retry does.
            attemptLogin(resendEmail = false)
        }

        binding.loginForgotPasswordButton.setOnClickListener {
            // The forgot-password page starts with the identifier typed so far.
            ForgotPasswordActivity.slideStartForgotPasswordActivity(
                this,
                binding.loginIdentifierTextinput.text.toString()
            )
        }
    }

    private fun initViewModel() {
        // Events come from a SingleLiveEvent, so each one is handled once by this observer.
        viewModel.events.observe(this) { event ->
            when (event) {
                is Pending -> showLoader(true, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
                is Success -> handleLoggedIn()
                is LoginViewModel.WrongLoginPassword -> handleError(R.string.api_message_invalid_login_password)
                is LoginViewModel.UserDeletionPending -> handleError(R.string.api_message_suppression_en_cours)
                is LoginViewModel.EmailValidationRequired -> handleEmailValidationRequired()
                is LoginViewModel.ServerError -> handleError(R.string.general_erreur_reseau)
                else -> {
                }
            }
        }
    }

    /**
     * Both fields are required; the request is sent only when they are filled.
     */
    private fun attemptLogin(resendEmail: Boolean) {
        // analytics tracking
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "Auth",
            "Btn_Connexion",
            null,
            null
        )

        // Reset errors.
        binding.loginTextinputlayout.error = null
        binding.passwordTextinputlayout.error = null

        // The analytics click is logged before validation, so it also counts attempts with empty
        // fields and dialog retries.
        val identifier = binding.loginIdentifierTextinput.text.toString()
        val password = binding.loginPasswordTextinput.text.toString()

        var focusView: View? = null
        // The password is checked before the identifier, so when both are empty both fields show
        // the required error and focusView ends on the identifier field.
        if (password.isEmpty()) {
            binding.passwordTextinputlayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.loginPasswordTextinput
        }
        if (identifier.isEmpty()) {
            binding.loginTextinputlayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.loginIdentifierTextinput
        }

        // Focus goes to the topmost empty field; the keyboard is closed only on the path that
        // sends the request.
        if (focusView != null) {
            focusView.requestFocus()
        } else {
            // close the soft keyboard
            binding.loginIdentifierTextinput.closeSoftwareKeyboard()
            binding.loginPasswordTextinput.closeSoftwareKeyboard()

            // The outcome arrives later as an event on viewModel.events and is handled in
            // initViewModel.
            viewModel.connexion(identifier, password, resendEmail)
        }
    }

    /**
     * Cancel waiting widgets, clean of data and go to home page
     */
    private fun handleLoggedIn() {
        showLoader(false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)

        // clean any remaining data
        PreferencesHelper.cleanUpAfterLogin()

        // go to home page
        CoolnCampApplication.goToHome()
    }

    private fun handleError(message: Int) {
        showLoader(false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
        // message is a string resource id; the notification is attached to loginLayout.
        NotificationHelper.displayNotification(baseContext, binding.loginLayout, message)
    }

    /**
     * The account's email address is not validated yet: the dialog offers to log in again asking
     * the server to resend the validation email.
     */
    private fun handleEmailValidationRequired() {
        showLoader(false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
        // The dialog is cancelable, so dismissing it without OK sends nothing and leaves the
        // fields as they are.
        val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setCancelable(true)
            .setTitle(R.string.general_actionrequise)
            .setMessage(R.string.api_message_creercompte_mailnotvalidated)
            .setPositiveButton(R.string.general_ok) { _: DialogInterface?, _: Int ->
                attemptLogin(resendEmail = true)
            }
        // Showing a dialog needs a live window, so nothing is shown once the activity is
        // finishing; the event may arrive after the user has left the screen.
        if (!isFinishing) {
            builder.show()
        }
    }

    companion object {

        /**
         * The keys are private, so slideStartLoginActivity is the only way to fill the two fields.
         */
        private const val EXTRA_IDENTIFIER = "identifier"
        private const val EXTRA_PASSWORD = "password"

        /**
         * Utility method that handles starting an activity and performing a slide animation.
         */
        fun slideStartLoginActivity(activity: Activity, identifier: String, password: String) {
            val extras = Bundle().apply {
                putString(EXTRA_IDENTIFIER, identifier)
                putString(EXTRA_PASSWORD, password)
            }

            NavigationHelper.slideStartActivity(
                activity,
                LoginActivity::class.java,
                extras
            )
        }
    }
}
