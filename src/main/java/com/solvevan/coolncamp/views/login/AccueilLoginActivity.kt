/*
 * Welcome screen shown before login. On creation it inflates its layout, goes full screen,
 * subscribes to the login view model and then asks it for the authentication service status. Every
 * state the view model posts leads to initUI. If the service reports it is down, initUI hides the
 * login controls and shows the incident message; otherwise it shows them. HTTP and network errors
 * count as an unknown status, so the controls still appear. Its buttons either go back or slide to
 * the login or account-creation activity.
 */
package com.solvevan.coolncamp.views.login

import android.content.Context
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.databinding.AccueilLoginActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

class AccueilLoginActivity : AppCompatActivity() {

    // Binding
    private lateinit var binding: AccueilLoginActivityBinding

    // Firebase analytics
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    // ************************************************************
    // *                      Methods (lifecycle)                 *
    // ************************************************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Firebase analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Layout.
        binding = AccueilLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Window bar.
        WindowBarHelper.setFullScreen(window)

        // This has to run after binding is assigned, because states received by the observer reach
        // initUI, and initUI reads the lateinit binding.
        initViewModel()
    }

    // ************************************************************
    // *                          View Model                      *
    // ************************************************************
    /** View model */
    private val viewModel: LoginViewModel by viewModel()

    private fun initViewModel() {
        // The observer is tied to this activity's lifecycle, so states are delivered only while
        // the activity is active.
        viewModel.states.observe(this, { state ->
            when (state) {
                is LoginViewModel.LoginServiceStatus ->
                    initUI(state.serviceStatus)

                is HttpErrorWhileLoading ->
                    initUI(serviceStatus = null)

                is NetworkErrorWhileLoading ->
                    initUI(serviceStatus = null)
            }
        })

        // The request is made after the observer is registered, so its result reaches initUI.
        viewModel.serviceLoginStatus()
    }

    // ************************************************************
    // *                          UI                              *
    // ************************************************************
    /**
     * Initialisation de l'UI.
     */
    private fun initUI(serviceStatus: AuthService.ServiceStatus?) {
        // Only an explicit false status hides the controls. isInvisible keeps their layout space.
        // A null status from the error branches falls through to the visible branch.
        if (serviceStatus != null && !serviceStatus.status) {
            binding.accueilLoginControlLayout.isInvisible = true
            // If there is no incident message, the dialog is shown with an empty string.
            NotificationHelper.displayNotificationAsDialogCenter(this, serviceStatus.messageIncident ?: "")
        } else {
            binding.accueilLoginControlLayout.isVisible = true
        }

        // Close
        binding.accueilLoginClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Connexion button
        binding.accueilLoginConnexionButton.setOnClickListener {
            // Opens the login screen with two empty strings as its arguments.
            LoginActivity.slideStartLoginActivity(this, "", "")
        }

        // Créer un compte button
        binding.accueilLoginCreateAccountButton.setOnClickListener {
            CreateAccountActivity.slideStartCreateAccountActivity(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Detects navigation-bar "up" icon click in main menu.
        if (item.itemId == android.R.id.home) {
            // The toolbar up icon gives the same back behaviour as the close button. The
            // superclass is still called and its result returned.
            onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    // ************************************************************
    // *                      Methods (static)                    *
    // ************************************************************
    companion object {
        /**
         * All flags default to false. An empty bundle is created and passed along with the flags
         * to NavigationHelper, which starts this activity.
         */
        fun slideStartLoginActivityWithOption(context: Context, activityNewTask: Boolean = false, clearStack: Boolean = false, clearTop: Boolean = false, noHistory: Boolean = false) {
            val bundle = Bundle()
            NavigationHelper.slideStartActivity(context, AccueilLoginActivity::class.java, bundle, activityNewTask, clearStack, clearTop, noHistory)
        }
    }
}
