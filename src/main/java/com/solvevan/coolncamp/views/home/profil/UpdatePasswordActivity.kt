/*
 * Lets the user change their password by entering the old password, a new one and a confirmation.
 * attemptUpdatePassword checks the fields locally, shows a loader and hands both passwords to the
 * view model. The view model's events then drive the screen: Pending shows the loader, and every
 * other handled event hides it and then shows a success dialog, marks a field with an error, or
 * passes to the shared error handlers. onCreate must inflate the binding before initViewModel and
 * initUI, since both read it.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.ProfilUpdatePasswordActivityBinding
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

class UpdatePasswordActivity : AbstractCoolnCampActivity() {
    //region Data and Components
    companion object {
        /**
         * Entry point for other screens: starts this activity from any Context through
         * NavigationHelper's slide navigation.
         */
        fun slideStartUpdatePasswordActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, UpdatePasswordActivity::class.java)
        }
    }

    private lateinit var binding: ProfilUpdatePasswordActivityBinding
    /**
     * Resolved lazily through Koin as an Android ViewModel, so it outlives configuration changes
     * of this activity.
     */
    private val viewModel: UpdatePasswordViewModel by viewModel()
    //endregion

    //region Activity life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before the listeners are installed, because every submit attempt logs through
        // this handle.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Must precede initViewModel and initUI; reading the lateinit binding earlier throws
        // UninitializedPropertyAccessException.
        binding = ProfilUpdatePasswordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.UpdatePasswordTitle))

        initViewModel()
        initUI()
    }

    private fun initUI() {
        // Only IME_NULL, such as a hardware Enter key, on the confirmation field submits;
        // returning true consumes it, while any other action returns false so default handling
        // applies.
        binding.updatePwdPassword2Textinput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_NULL -> {
                    attemptUpdatePassword()
                    true
                }
                else -> false
            }
        }

        binding.updatePwdButton.setOnClickListener {
            attemptUpdatePassword()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The app bar's up arrow goes through the back dispatcher so it behaves like
                // system back; the super call still runs afterwards.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViewModel() {
        // The observer is bound to this activity's lifecycle. ServerError, HTTP and network errors
        // hide the loader here, while Success, bad format and wrong old password hide it inside
        // their handlers. Event types not matched are ignored.
        viewModel.events.observe(this) {
            when (it) {
                is Pending -> showLoader(true, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)

                is Success -> {
                    // Password updated successfully
                    handlePasswordUpdated()
                }
                is UpdatePasswordViewModel.BadFormatForNewPassword -> {
                    // Password not good
                    handleBadPasswordFormat()
                }
                is UpdatePasswordViewModel.WrongOldPassword -> {
                    // Old password not good
                    handleWrongPassword()
                }
                is UpdatePasswordViewModel.ServerError -> {
                    // Error on server
                    showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
                    handleServerError()
                }
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(it.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
    }
    //endregion

    //region Methods
    private fun attemptUpdatePassword() {

        // Logged before validation, so attempts that fail the local checks are counted too.
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Auth", "Btn_Valider", null, null)

        // Reset errors.
        binding.updatePwdOldPasswordTextinputLayout.error = null
        binding.updatePwdPasswordTextinputLayout.error = null

        // Store values at the time of the update attempt.
        val oldpassword = binding.updatePwdOldPasswordTextinput.text.toString()
        val password = binding.updatePwdPasswordTextinput.text.toString()

        // Both accumulate across the three checks; each failing check overwrites focusView, so the
        // old-password field gets focus when it fails along with others.
        var cancel = false
        var focusView: View? = null


        // Check for a password different of the confirmation
        if (password != binding.updatePwdPassword2Textinput.text.toString()) {
            // Example: a new password of "abc" with a confirmation of "abd" sets the mismatch
            // message and blocks the request.
            binding.updatePwdPasswordTextinputLayout.error = getString(R.string.createaccountcontroller_message_motpassesincoherents)
            focusView = binding.updatePwdPasswordTextinput
            cancel = true
        } else {
            binding.updatePwdPasswordTextinputLayout.error = ""
        }

        // Check that the new password is not empty.
        if (TextUtils.isEmpty(password)) {
            // Runs after the mismatch check, so an empty new password with confirmation "x"
            // replaces the mismatch message with the required-field one.
            binding.updatePwdPasswordTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.updatePwdPasswordTextinput
            cancel = true
        }

        // Check that the old password is not empty.
        if (TextUtils.isEmpty(oldpassword)) {
            binding.updatePwdOldPasswordTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.updatePwdOldPasswordTextinput
            cancel = true
        } else {
            binding.updatePwdOldPasswordTextinputLayout.error = ""
        }

        // Nothing is sent to the view model unless all three checks passed.
        if (cancel) {
            // There was an error; don't attempt the update and focus the
            // last checked form field with an error.
            focusView?.requestFocus()
        } else {
            // Hide all soft keyboards
            binding.updatePwdOldPasswordTextinput.closeSoftwareKeyboard()
            binding.updatePwdPasswordTextinput.closeSoftwareKeyboard()
            binding.updatePwdPassword2Textinput.closeSoftwareKeyboard()

            // Update UI
            binding.includeLoaderLayout.loaderText.text = getString(R.string.updatingPassword)
            // The loader hides the form until a result event from the view model reaches the
            // observer.
            showLoader(true, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)

            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Pwd", "Btn_Valider", null, null)

            // The passwords are passed as they were read when this attempt started, not re-read
            // from the fields.
            viewModel.updatePassword(oldpassword, password)
        }
    }


    //endregion

    //region Handle in view model events

    private fun handleBadPasswordFormat() {
        showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        // This error is set on the text field itself, while the local checks set errors on the
        // surrounding input layouts.
        binding.updatePwdPasswordTextinput.error = getString(R.string.error_format_mot_de_passe_invalide)
        binding.updatePwdPasswordTextinput.requestFocus()
    }

    private fun handlePasswordUpdated() {
        showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)

        // Open a dialog telling the user the password was updated
        val alertBuilder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(R.string.update_password_success)
            .setCancelable(false)
            .setPositiveButton(R.string.general_ok) { _, _ ->
                onBackPressedDispatcher.onBackPressed()
            }

        // Showing a dialog on a finishing activity can fail with a leaked or invalid window, so it
        // is skipped then. The dialog cannot be cancelled, so only OK, which leaves the screen,
        // dismisses it.
        if (!isFinishing) {
            alertBuilder.show()
        }
    }

    private fun handleWrongPassword() {
        // Old password not good
        showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        binding.updatePwdOldPasswordTextinput.error = getString(R.string.api_message_invalid_password)
        binding.updatePwdOldPasswordTextinput.requestFocus()

        // Besides the field error, shows a notification with the same message, anchored to the
        // form layout.
        NotificationHelper.displayNotification(baseContext, binding.updatePwdLayout, R.string.api_message_invalid_password)
    }
    //endregion
}
