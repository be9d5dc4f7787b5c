/*
 * OkHttp interceptor that sets Cache-Control: no-cache on every outgoing request, replacing any
 * value already there, before passing the request on.
 */
package com.solvevan.coolncamp.util.okhttp

import okhttp3.Interceptor
import okhttp3.Response

class NoCacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Asks every cache on the way to validate with the server instead of answering from a copy
        return chain.proceed(
            chain.request().newBuilder().header("Cache-Control", "no-cache")
                .build()
        )
    }
}
