package com.solvevan.coolncamp.util.okhttp

import android.util.Log
import com.auth0.android.jwt.JWT
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthorizationInterceptor: Interceptor, KoinComponent {

    val TAG: String = AuthorizationInterceptor::class.java.simpleName

    val schedulerProvider by inject<SchedulerProvider>()

    val service by inject<AuthService>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        // An empty token means no user is signed in, so the request goes out without an
        // Authorization header.
        // Read under the refresh's lock (both clients' interceptors share it), so a refresh under
        // way on another thread is never seen halfway, with its tokens cleared.
        val authToken = synchronized(PreferencesHelper) { PreferencesHelper.idToken }

        val response: Response
        if (authToken.isEmpty() || isLogoutRequest(chain)) {
            response = chain.proceed(request)

        } else {
            // Refresh runs synchronously before proceeding so the header below reads the freshest
            // stored token.
            synchronized(PreferencesHelper) { refreshTokenIfRequired(authToken) }

            response = chain.proceed(
                request.newBuilder()
                    .header("Authorization", "Bearer ${PreferencesHelper.idToken}")
                    .build()
            )
        }

        return response
    }

    /**
     * Logout requests skip the token and refresh so signing out never triggers a refresh call.
     */
    private fun isLogoutRequest(chain: Interceptor.Chain) =
        chain.request().url.toString().endsWith("auth/out")


    private fun refreshTokenIfRequired(idToken: String) {
        // Another request refreshed (or cleared) the tokens while this one waited for the lock.
        if (idToken != PreferencesHelper.idToken) return
        val refreshToken = PreferencesHelper.getRefreshToken()
        val idJwt = JWT(idToken)
        val refrJwt = JWT(refreshToken)

        // Both checks allow ten seconds of leeway; a refresh happens only when the id token is
        // expired and the refresh token is still valid.
        if (idJwt.isExpired(10) && !refrJwt.isExpired(10)) {
            // Tokens are cleared before the call, so a failed refresh leaves no id token in
            // storage.
            PreferencesHelper.resetTokens()

            // Blocking execute is used because the interceptor already runs on the OkHttp worker
            // thread.
            val call = service.refresh(AuthService.RefreshCredentials(refreshToken)).execute()

            if (call.isSuccessful) {
                call.body()?.also { context ->
                    PreferencesHelper.saveTokens(context.id, context.refresh)
                }
            } else {
                Log.e(TAG, "${call.errorBody()}")
            }
        }
    }

}
