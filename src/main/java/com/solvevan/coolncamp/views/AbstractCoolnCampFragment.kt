/*
 * The common base for fragments. The analytics instance is set in onAttach. handleHttpError routes
 * a response code through the same top-level function as the activity base, with this fragment's
 * two hooks as the server and network callbacks.
 */
package com.solvevan.coolncamp.views

import android.content.Context

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper

import org.koin.android.ext.android.inject

/**
 * Base of the app's fragments: the analytics instance and the same handling of request errors as
 * AbstractCoolnCampActivity.
 */
abstract class AbstractCoolnCampFragment : Fragment() {

    /**
     * Set when the fragment is attached, so it is ready before any view callback.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Lazy Koin lookup, resolved the first time an error is handled.
     */
    private val authHelper: AuthHelper by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * @param code The response code.
     */
    fun handleHttpError(code: Int) = handleHttpError(authHelper, code, ::handleServerError, ::handleNetworkError)

    /**
     * The message is shown on the fragment's view; nothing is shown once the view is gone.
     */
    open fun handleNetworkError() {
        // requireContext throws when the fragment is not attached, so these hooks must only run
        // while it is attached.
        NotificationHelper.displayNotification(requireContext(), view, R.string.error_network_ko)
    }

    open fun handleServerError() {
        NotificationHelper.displayNotification(requireContext(), view, R.string.general_erreur_reseau)
    }
}
