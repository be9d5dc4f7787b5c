/*
 * Sends one request through a client built with the three interceptors to a local JDK HttpServer,
 * then compares the headers the server received. The default locale is switched to France only
 * around the call. It is restored in finally, where the server is also stopped, so a failing call
 * leaves neither behind. The handler records each header's first value, or null when it is absent.
 */
package com.solvevan.coolncamp.util.okhttp

import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress
import java.util.Locale

/** The headers every request to the backend carries (as di/Modules.kt builds the uncached client). */
class InterceptorsTest {

    @Test
    fun requestsCarryTheAgentTheLanguageAndNoCache() {
        val received = mutableMapOf<String, String?>()
        // Port 0 lets the system pick a free port, which is read back from server.address to build
        // the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            listOf("User-Agent", "Accept-Language", "Cache-Control").forEach { received[it] = exchange.requestHeaders.getFirst(it) }
            // A 204 with length -1 sends no body, so the call completes at once.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        val locale = Locale.getDefault()
        try {
            // Set before the client sends, so the language header reflects fr-FR.
            Locale.setDefault(Locale.FRANCE)
            val client = OkHttpClient.Builder()
                .addInterceptor(UserAgentInterceptor("Dalvik/2.1.0 (Linux; U; Android 15)"))
                .addNetworkInterceptor(AcceptLanguageInterceptor())
                .addInterceptor(NoCacheInterceptor())
                .build()
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/hotes").build()).execute().close()
        } finally {
            Locale.setDefault(locale)
            server.stop(0)
        }
        assertEquals("Dalvik/2.1.0 (Linux; U; Android 15)", received["User-Agent"])
        assertEquals("fr-FR", received["Accept-Language"])
        assertEquals("no-cache", received["Cache-Control"])
    }
}
