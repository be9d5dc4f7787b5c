/*
 * Declares the Retrofit API for authentication: login, token refresh, account creation, password
 * reset and change, logout, and a login-service status check. Request bodies are the nested data
 * classes, serialized to JSON with Moshi. Calls return RxJava Single or Completable values, except
 * refresh.
 */
package com.solvevan.coolncamp.services

import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.LoginContext
import com.squareup.moshi.Json
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthService {

  /**
   * resend_email defaults to false and is sent under that exact property name.
   */
  data class LoginCredentials(
    val login: String,
    val password: String,
    val issuer: String,
    val anonymous: String?,
    val resend_email : Boolean = false)
  data class ForgotCredentials(val login: String, val issuer: String, )
  data class CreateCredentials(val login: String,
                               val password: String,
                               val nom: String,
                               val prenom: String,
                               val issuer: String,
                               val anonymous: String? = null,
                               val politique: String? = null,
                               val conditions: String? = null,
                               val pays: String?  = null,
                               var sexe: GenreEnum? = null,
                               @Json(name = "date_naissance") var dateNaissance: String? = null,
                               @Json(name = "tel_fixe") var telephoneFixe: String? = null,
                               @Json(name = "tel_mobile") var telephoneMobile: String? = null,
                               var adresse: String? = null,
                               var adresse2: String? = null,
                               @Json(name = "code_postal") var codePostal: String? = null,
                               var ville: String? = null)
  /**
   * Both passwords are required and are sent as old_password and new_password.
   */
  data class UpdateCredentials(@Json(name = "old_password") val oldPassword: String,
                               @Json(name = "new_password") val newPassord: String)
  /**
   * status carries the flag, and message_incident is nullable, so the response may omit it.
   */
  data class ServiceStatus(val status: Boolean, @Json(name = "message_incident") val messageIncident: String?)
  data class RefreshCredentials(val refresh: String)

  /**
   * This returns a plain Call rather than an Rx type, so it can be run with execute() outside an
   * Rx chain.
   */
  @Headers("Content-type: application/json")
  @POST("auth/refresh")
  fun refresh(@Body payload: RefreshCredentials): Call<LoginContext>

  @Headers("Content-type: application/json")
  @POST("auth/connexion")
  fun connexion(@Body payload: LoginCredentials): Single<LoginContext>

  @Headers("Content-type: application/json")
  @POST("customer/new")
  fun createAccount(@Body payload: CreateCredentials): Single<LoginContext>

  @Headers("Content-type: application/json")
  @POST("auth/demande-raz-mdp")
  fun forgotPassword(@Body payload: ForgotCredentials): Completable

  /**
   * Headers come from the caller's map on each call. This is a GET with no body, so there is no
   * Content-type header.
   */
  @GET("auth/out")
  fun logout(
    @HeaderMap headers: Map<String, String>
  ): Completable

  @Headers("Content-type: application/json")
  @PUT("auth/update-pwd")
  fun updatePassword(@Body payload: UpdateCredentials): Completable

  @GET("auth/service-login-status")
  fun serviceLoginStatus(): Single<ServiceStatus>
}
