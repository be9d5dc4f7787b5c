/*
 * Routes an RxJava error to one of five handlers chosen by the exception's type, and subclasses
 * decide what each handler does. Only accept is called from outside. It runs the checks in order,
 * and the first matching type wins.
 */
package com.solvevan.coolncamp.mvvm

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import io.reactivex.functions.Consumer
import retrofit2.HttpException
import java.io.IOException

/**
 * An onError consumer that sorts a failure by its kind: an HTTP status answered by the server, a
 * network failure, an answer the app cannot read (the server's fault), a request the app could
 * not build (the client's fault), or anything else.
 */
abstract class AbstractErrorHandler : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        // Only the status code of an HttpException is passed on, and the exception itself is
        // dropped. Any failure not listed below, including an unlisted RuntimeException, goes to
        // onUnknownError.
        when (error) {
            is HttpException -> onHttpError(error.code())
            // JsonEncodingException is an IOException, so it is tested before the network case
            is JsonDataException, is JsonEncodingException -> onServerError(error)
            is IOException -> onNetworkError(error)
            is IllegalArgumentException, is IllegalStateException -> onClientError(error)
            else -> onUnknownError(error)
        }
    }

    abstract fun onHttpError(code: Int)

    /**
     * The parameter is nullable, but accept always passes the non-null throwable it received. The
     * same holds for the handlers below.
     */
    abstract fun onNetworkError(error: Throwable?)

    abstract fun onClientError(error: Throwable?)

    abstract fun onServerError(error: Throwable?)

    abstract fun onUnknownError(error: Throwable?)
}
