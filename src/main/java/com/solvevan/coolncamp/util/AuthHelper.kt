/*
 * Manages the app's stored session. doLogin saves a server LoginContext, and doLogout calls the
 * server with the refresh token, clears local state and then creates a fresh anonymous account.
 * Anonymous account creation saves its generated credentials before the app navigates home or a
 * caller's handler runs. Each Rx chain runs on schedulerProvider and is held in one
 * CompositeDisposable that dispose() clears. parseApiError turns an HTTP error body into a string
 * compared against the code constants.
 */
package com.solvevan.coolncamp.util

import android.util.Log
import com.onesignal.OneSignal
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.LoginContext
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import java.util.UUID

class AuthHelper constructor(
    val repository: AuthRepository,
    val schedulerProvider: SchedulerProvider
) {

    companion object {
        private const val TAG = "AuthHelper"

        // Codes of a refused account creation, login, password reset or account deletion, sent as
        // "code" in the JSON body of the 4xx answer; an account being deleted is refused with the
        // same code everywhere
        const val EmailValidationRequired = "EMAIL_VALIDATION_REQUIRED"
        const val BadIdentifierFormat = "BAD_IDENTIFIER_FORMAT"
        const val BadPasswordFormat = "BAD_PASSWORD_FORMAT"
        const val CreateUserBlockedBecauseAccountExistsWithSameIdentifier = "ACCOUNT_ALREADY_EXISTS"
        const val CreateUserBlockedBecauseAccountIsBeingDeleted = "ACCOUNT_DELETION_PENDING"
        const val WrongLoginPassword = "WRONG_LOGIN_PASSWORD"
        const val UnknownLogin = "UNKNOWN_LOGIN"
        const val WrongPassword = "WRONG_PASSWORD"

        /**
         * Moshi reads the error body into this shape; both fields are nullable, so a body missing
         * either one still parses.
         */
        data class ApiErrorPayload(val code: String?, val message: String?)

        /**
         * The code of an HTTP error answered with {"code": …, "message": …}; null for any other
         * failure or a body that is not such JSON.
         */
        fun Throwable.parseApiError(): String? =
            (this as? HttpException)?.response()?.errorBody()?.string()?.let { json ->
                try {
                    // For example, a body {"code":"WRONG_PASSWORD","message":"…"} yields
                    // "WRONG_PASSWORD", which equals WrongPassword.
                    JsonHelper.moshi.adapter(ApiErrorPayload::class.java).fromJson(json)?.code
                } catch (e: Exception) {
                    // Moshi throws on malformed JSON; catching it makes the result null instead of
                    // rethrowing.
                    null
                }
            }
    }

    private val disposables = CompositeDisposable()

    fun dispose() {
        // clear() disposes the held subscriptions but keeps the container usable, so later calls
        // can add new chains.
        disposables.clear()
    }

    @Throws(Exception::class)
    fun doLogin(ctx: LoginContext) {
        // An email is required; without one nothing is saved and the caller gets the exception.
        if (ctx.email != null) {
            // Dropping the anonymous id first, then overwriting email and tokens, switches the
            // stored session from anonymous to this account.
            PreferencesHelper.removeAnonymousId()
            PreferencesHelper.saveEmail(ctx.email)

            ctx.idOneSignal?.let {
                // The tag is set only when the context carries an id; sendAuthOutRequest removes
                // it again on logout.
                OneSignal.User.addTag("idOneSignal", it)
            }

            PreferencesHelper.saveTokens(ctx.id, ctx.refresh)
        } else {
            throw Exception("API must return user email")
        }
    }

    fun doLogout() {
        // The anonymous account is created once the logout has cleaned up the stored session, so
        // the cleanup cannot wipe its tokens; home is reached when it is saved.
        val logoutAndCreateAnonCompletable =
            sendAuthOutRequest().andThen(
                createAnonymousAccount().ignoreElement()
            )

        // Holding the subscription in disposables lets dispose() cancel the logout and the
        // anonymous creation mid-flight.
        disposables.add(
            logoutAndCreateAnonCompletable.with(
                schedulerProvider
            ).subscribe {
                Log.i(TAG, "Time to go to home")
                CoolnCampApplication.goToHome()
            }
        )
    }

    fun generateAnonymousUserAndGoToHome() {
        disposables.add(
            createAnonymousAccount().with(
                schedulerProvider
            ).subscribe { loginContext ->
                Log.i(TAG, "Anonymous user generated : ${loginContext.email}")
                CoolnCampApplication.goToHome()
            }
        )
    }

    /**
     * Unlike generateAnonymousUserAndGoToHome, navigation is left to the caller: handler runs
     * after the new account's tokens are saved.
     */
    fun generateAnonymousUserForFirstTime(handler: () -> Unit) {
        disposables.add(
            createAnonymousAccount().with(
                schedulerProvider
            ).subscribe { _ ->
                handler()
            }
        )
    }

    private fun sendAuthOutRequest(): Completable {
        // Logout authenticates with the refresh token, read when this Completable is built rather
        // than when it is subscribed.
        val headers = mapOf("Authorization" to "Bearer ${PreferencesHelper.getRefreshToken()}")

        return repository.logout(headers)
            .doOnComplete {
                Log.i(TAG, "Logout performed")
                OneSignal.User.removeTag("idOneSignal")
                // Cleanup runs only after the server confirms; a failed request leaves the stored
                // session untouched and ends the chain before any anonymous account is made.
                PreferencesHelper.cleanUpAfterLogout()
            }
            .doOnError {
                Log.e(TAG, it.message ?: "")
            }
    }

    private fun createAnonymousAccount(): Single<LoginContext> {
        // A random UUID makes each anonymous login unique and also fills both name fields.
        val anonVal = UUID.randomUUID().toString()
        Log.i(TAG, "Try to generate anonymous user : ${anonVal}")
        val anonEmail = "${anonVal}@coolncamp.com"

        return repository.createAccount(
            AuthService.CreateCredentials(
                login = anonEmail,
                nom = anonVal,
                password = "anonymous",
                prenom = anonVal,
                issuer = CoolnCampApplication.appIssuer()
            )
        ).doOnSuccess {
            Log.i(TAG, "Anonymous user created : ${anonVal}")
            PreferencesHelper.saveEmail(anonEmail)
            // The anonymous id stored here is what doLogin removes once a real account logs in.
            PreferencesHelper.saveAnonymousId(anonVal)
            PreferencesHelper.saveTokens(it.id, it.refresh)
        }.doOnError {
            Log.e(TAG, it.message ?: "")
        }
    }

}
