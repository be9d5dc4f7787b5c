/*
 * OkHttp interceptor that adds the X-Issuer header to each request. Its value is read from
 * CoolnCampApplication on every call, not once at construction.
 */
package com.solvevan.coolncamp.util.okhttp

import com.solvevan.coolncamp.CoolnCampApplication
import okhttp3.Interceptor
import okhttp3.Response

class XIssuerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The backend tells the brands apart by this header (the app_issuer setting)
        return chain.proceed(
            chain.request().newBuilder().header("X-Issuer", CoolnCampApplication.appIssuerHeader())
                .build()
        )
    }
}
