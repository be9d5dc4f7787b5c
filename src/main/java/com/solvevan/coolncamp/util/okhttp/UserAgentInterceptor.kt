/*
 * OkHttp interceptor that stamps every request with the User-Agent given at construction. This
 * replaces any value set on the request and OkHttp's own default.
 */
package com.solvevan.coolncamp.util.okhttp

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Every request names the device's agent (the system "http.agent")
        return chain.proceed(
            chain.request().newBuilder().header("User-Agent", userAgent)
                .build()
        )
    }
}
