/*
 * Sets up the app's dependency graph with Koin. WebModule builds two OkHttp clients, one with a
 * disk cache and one without, then a Retrofit instance and a CoolnCampService on top of each.
 * MainModule builds the repositories, helpers and view models from those definitions. Several
 * objects share the same type, so named qualifiers tell them apart. Both modules are returned
 * together by appModules.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.RawJson
import com.solvevan.coolncamp.util.RawJsonAdapter
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.camera.CameraHelper
import com.solvevan.coolncamp.util.okhttp.AcceptLanguageInterceptor
import com.solvevan.coolncamp.util.okhttp.AuthorizationInterceptor
import com.solvevan.coolncamp.util.okhttp.NoCacheInterceptor
import com.solvevan.coolncamp.util.okhttp.UserAgentInterceptor
import com.solvevan.coolncamp.util.okhttp.XIssuerInterceptor
import com.solvevan.coolncamp.util.rx.ApplicationSchedulerProvider
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.StatsViewModel
import com.solvevan.coolncamp.views.animations.ActiviteDetailViewModel
import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel
import com.solvevan.coolncamp.views.animations.ActivitesFilterViewModel
import com.solvevan.coolncamp.views.animations.ActivitesViewModel
import com.solvevan.coolncamp.views.detail_hote.AvisClientsViewModel
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsViewModel
import com.solvevan.coolncamp.views.detail_sejour.BagagesViewModel
import com.solvevan.coolncamp.views.detail_sejour.ConfortViewModel
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxViewModel
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeViewModel
import com.solvevan.coolncamp.views.detail_sejour.InviterSejournantViewModel
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationViewModel
import com.solvevan.coolncamp.views.detail_sejour.SignalerPbViewModel
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailViewModel
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.HomeViewModel
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel
import com.solvevan.coolncamp.views.home.messages.MessagesViewModel
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import com.solvevan.coolncamp.views.home.profil.UpdatePasswordViewModel
import com.solvevan.coolncamp.views.login.CreateAccountViewModel
import com.solvevan.coolncamp.views.login.ForgotPasswordViewModel
import com.solvevan.coolncamp.views.login.LoginViewModel
import com.solvevan.coolncamp.views.stripe.CheckoutViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Definitions here get their constructor arguments by type through get(), and most of those types
 * come from WebModule. This module therefore only resolves when WebModule is loaded too.
 */
val MainModule =
  module {
    single { AuthHelper(get(), get()) }
    // The bind makes the one CameraHelper instance resolvable both as CameraHelper and as
    // AbstractCameraHelper.
    single { CameraHelper() } bind AbstractCameraHelper::class

    // Each view model is a factory, so every lookup builds a new instance. The helpers and
    // repositories above and below are singles and are shared.
    factory { HomeViewModel(get(), get(), get()) }
    factory { CreateAccountViewModel(get(), get(), get(), get()) }
    factory { LoginViewModel(get(), get(), get()) }
    factory { UpdatePasswordViewModel(get(), get()) }
    factory { ForgotPasswordViewModel(get(), get()) }
    factory { ProfilViewModel(get(), get()) }
    factory { StatsViewModel(get(), get()) }
    factory { SejoursViewModel(get(), get()) }
    factory { HotesViewModel(get(), get(), get()) }
    factory { MessagesViewModel(get(), get()) }
    factory { SejourViewModel(get(), get()) }
    factory { HoteViewModel(get(), get()) }
    factory { MoteurReservationViewModel(get(), get()) }
    factory { GenericListViewModel(get(), get()) }
    factory { GenericItemDetailViewModel(get(), get()) }
    factory { LocationsEmplacementsViewModel(get(), get()) }
    factory { AvisClientsViewModel(get(), get()) }
    factory { EtatDesLieuxViewModel(get(), get()) }
    factory { HeureArriveeViewModel(get(), get()) }
    factory { BagagesViewModel(get(), get()) }
    factory { ConfortViewModel(get(), get()) }
    factory { InviterSejournantViewModel(get(), get()) }
    factory { SignalerPbViewModel(get(), get()) }
    factory { CheckoutViewModel(get(), get()) }
    factory { ActivitesViewModel(get(), get()) }
    factory { ActivitesFilterViewModel(get(), get()) }
    factory { ActiviteDetailViewModel(get(), get()) }
    factory { ActiviteParticipantsViewModel(get(), get()) }

    // Both arguments have the same type, CoolnCampService, so only the qualifiers separate them.
    // The cached service goes first and the uncached one second. Swapping the names would still
    // compile but would swap the caching behaviour.
    single { CoolnCampRepository(get(named("CNC_SERVICE_WITH_CACHE")), get(named("CNC_SERVICE_WITHOUT_CACHE"))) }
    // The plain get() finds the unqualified AuthService definition at the end of WebModule.
    single { AuthRepository(get()) }
  }

val WebModule =
  module {
    // Base Service
    single { ApplicationSchedulerProvider() } bind SchedulerProvider::class
    // Both createClient calls take two Koin properties (set in CoolnCampApplication), the user
    // agent first and then the cache directory.
    single(named("CLIENT_WITHOUT_CACHE")) { createClient(getProperty("OS_AGENT"), false, getProperty("CACHE_DIR")) }
    // This is the same as the client above except for useCache, so only this client gets the 32 MB
    // disk cache.
    single(named("CLIENT_WITH_CACHE")) { createClient(getProperty("OS_AGENT"), true, getProperty("CACHE_DIR")) }
    // Both Retrofit instances use the same SERVER_URL and differ only in the client they wrap.
    single(named("RETROFIT_WITHOUT_CACHE")) { retrofitWS(get(named("CLIENT_WITHOUT_CACHE")), getProperty("SERVER_URL")) }
    single(named("RETROFIT_WITH_CACHE")) { retrofitWS(get(named("CLIENT_WITH_CACHE")), getProperty("SERVER_URL")) }
    // Each service is created once from its named Retrofit, following the chain client, then
    // Retrofit, then service.
    single(named("CNC_SERVICE_WITHOUT_CACHE")) { get<Retrofit>(named("RETROFIT_WITHOUT_CACHE")).create(CoolnCampService::class.java) }
    single(named("CNC_SERVICE_WITH_CACHE")) { get<Retrofit>(named("RETROFIT_WITH_CACHE")).create(CoolnCampService::class.java) }

    // AuthService is built only on the uncached Retrofit. It has no qualifier, so it is the one
    // any plain get<AuthService>() receives.
    single { get<Retrofit>(named("RETROFIT_WITHOUT_CACHE")).create(AuthService::class.java) }
  }

/**
 * Returns both modules as one list so they can be loaded together and MainModule's lookups into
 * WebModule can resolve.
 */
fun appModules() =
  listOf(
    WebModule,
    MainModule,
  )

/**
 * Builds one client. Application interceptors run first in the order added, then the network
 * interceptor runs just before the request goes on the wire.
 */
private fun createClient(
  userAgent: String,
  useCache: Boolean,
  cacheDir: String,
): OkHttpClient {
  val loggingInterceptor = HttpLoggingInterceptor()
  loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

  // Application interceptors run in the order added, so the logger sees each request before the
  // User-Agent, X-Issuer and Authorization interceptors change it. At NONE level it logs nothing.
  val builder = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).addInterceptor(loggingInterceptor)
      .addInterceptor(UserAgentInterceptor(userAgent))
      .addInterceptor(XIssuerInterceptor())
      .addInterceptor(AuthorizationInterceptor())
      .addNetworkInterceptor(AcceptLanguageInterceptor())

  // Exactly one of the two branches applies. The cached client gets a Cache, while the uncached
  // client gets NoCacheInterceptor added after AuthorizationInterceptor, so it runs last among the
  // application interceptors.
  if (useCache) {
    val httpCacheDirectory = File(cacheDir, "HttpCache")
    // The size is in bytes: 32 * 1024 * 1024 = 33,554,432. The cache files go in an HttpCache
    // subfolder of the CACHE_DIR property.
    builder.cache(Cache(httpCacheDirectory, 32 * 1024 * 1024)) // 32MB
  } else {
    builder.addInterceptor(NoCacheInterceptor())
  }

  return builder.build()
}

/**
 * Both Retrofit instances come from this function, so they parse JSON the same way.
 */
private fun retrofitWS(
  okHttpClient: OkHttpClient,
  url: String,
): Retrofit {
  // Moshi asks its factories in the order they were added. The ByteString adapter, qualified by
  // the RawJson annotation, therefore handles annotated ByteString fields before
  // KotlinJsonAdapterFactory's reflective adapters are tried. RxJava2CallAdapterFactory.create()
  // lets service methods return Rx types that run the call synchronously on whatever thread
  // subscribes, which is why a SchedulerProvider is registered alongside.
  val retrofit =
    Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(
          MoshiConverterFactory.create(
            Moshi.Builder().add(ByteString::class.java, RawJson::class.java, RawJsonAdapter()).add(KotlinJsonAdapterFactory()).build(),
          ),
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

  return retrofit
}
