/*
 * Feeds one failure of each kind to an AbstractErrorHandler whose callbacks record a word, then
 * checks which callback each failure reached.
 */
package com.solvevan.coolncamp.mvvm

import com.squareup.moshi.JsonDataException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

class AbstractErrorHandlerTest {

    @Test
    fun failuresAreSortedByKind() {
        val seen = mutableListOf<String>()
        val handler = object : AbstractErrorHandler() {
            override fun onHttpError(code: Int) { seen += "http $code" }
            override fun onNetworkError(error: Throwable?) { seen += "network" }
            override fun onClientError(error: Throwable?) { seen += "client" }
            override fun onServerError(error: Throwable?) { seen += "server" }
            override fun onUnknownError(error: Throwable?) { seen += "unknown" }
        }
        // An HTTP failure passes its status code on, here 500.
        handler.accept(HttpException(Response.error<Unit>(500, "".toResponseBody())))
        handler.accept(ConnectException("refused"))
        // A body that cannot be parsed counts as a server error, and an illegal argument counts as
        // a client error.
        handler.accept(JsonDataException("bad body"))
        handler.accept(IllegalArgumentException("bad request"))
        handler.accept(Exception("other"))
        // The list is in call order, so each accept made exactly one call before returning.
        assertEquals(listOf("http 500", "network", "server", "client", "unknown"), seen)
    }
}
