/*
 * Sets an Accept-Language header from the device's default locale on each outgoing request.
 */
package com.solvevan.coolncamp.util.okhttp

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class AcceptLanguageInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Locale.toString gives forms like en_US, so underscores become hyphens, giving en-US.
        return chain.proceed(
            chain.request().newBuilder().header("Accept-Language",
                Locale.getDefault().toString().replace(("_").toRegex(), "-"))
                .build()
        )
    }
}
