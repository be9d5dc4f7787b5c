/*
 * Forwards each AuthService call unchanged to the wrapped service, adding no caching, retries or
 * error mapping, so results and failures reach callers exactly as the wrapped service produces
 * them.
 */
package com.solvevan.coolncamp.services

import com.solvevan.coolncamp.data.LoginContext
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call

class AuthRepository(
        val service: AuthService)
    : AuthService {
    override fun logout(headers: Map<String, String>): Completable = service.logout(headers)
    override fun serviceLoginStatus(): Single<AuthService.ServiceStatus> = service.serviceLoginStatus()
    override fun connexion(payload: AuthService.LoginCredentials): Single<LoginContext> = service.connexion(payload)
    /**
     * Unlike the Rx-returning methods, refresh returns a Retrofit Call, so nothing runs until the
     * caller executes or enqueues it, and that Call can be run only once.
     */
    override fun refresh(payload: AuthService.RefreshCredentials): Call<LoginContext> = service.refresh(payload)
    override fun createAccount(payload: AuthService.CreateCredentials): Single<LoginContext> = service.createAccount(payload)
    override fun forgotPassword(payload: AuthService.ForgotCredentials): Completable = service.forgotPassword(payload)
    override fun updatePassword(payload: AuthService.UpdateCredentials): Completable = service.updatePassword(payload)
}
