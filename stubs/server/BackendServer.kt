/*
 * A small working replacement of the app's REST backend, for tests and local runs.
 *
 * The real backend can't be had, so this server answers every call the app makes
 * (services/CoolnCampService.kt, services/AuthService.kt) on 127.0.0.1 (port 8321 unless a
 * program argument or start(port) says otherwise). Its state lives in memory, seeded at start
 * from backend-seed.json beside this file, whose dates are relative to today ("@J+2",
 * "@J-1T10:00"), so stays and activities always sit around the day it runs. Every answer is
 * computed from that state and the request; writes change the state. Tokens are HS256 JWTs.
 *
 * Alone:      mvn -B -q test-compile exec:java -Dexec.mainClass=com.solvevan.coolncamp.backend.BackendServer -Dexec.classpathScope=test
 * In a test:  val server = BackendServer.start(); ... server.state ...; server.stop()
 */
package com.solvevan.coolncamp.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer private constructor(private val http: HttpServer, private val executor: ExecutorService,
                                        val state: BackendState, private val log: Boolean) {

    val port: Int get() = http.address.port
    val baseUrl: String get() = state.baseUrl

    /** Every request answered, as "METHOD /path?query", for tests to see which calls the app made. */
    val calls: List<String> get() = synchronized(state.requests) { state.requests.map { it.split(' ').take(2).joinToString(" ") } }

    private val router = Router().apply {
        appRoutes(state)
        authRoutes(state)
        hoteRoutes(state)
        moiRoutes(state)
        sejourRoutes(state)
        activiteRoutes(state)
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        var body = ""
        val reply = try {
            val call = Call(exchange, state)
            body = call.bodyText
            val (route, params) = router.match(call.method, call.segments)
            call.params = params
            // The answer is written out under the lock too: it may hold live state that tests change under it.
            synchronized(state) {
                state.dropExpiredPreReservations()
                when (val result = route.handler(call)) {
                    is Reply -> result
                    null, Unit -> Reply(204)
                    else -> Reply(200, bytes = Json.write(result).toByteArray())
                }
            }
        } catch (e: ApiError) {
            Reply(e.status, e.body)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, mapOf("message" to e.toString()))
        }
        state.requests.add("${exchange.requestMethod} ${exchange.requestURI} $body".trim())
        if (log) println("${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
        exchange.responseHeaders.add("Cache-Control", "no-store")
        val bytes = reply.bytes ?: reply.body?.let { Json.write(it).toByteArray() }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        if (bytes == null || reply.status == 204) {
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    companion object {
        const val DEFAULT_PORT = 8321

        /** Starts a server seeded afresh from the data file; port 0 picks a free port. */
        fun start(port: Int = DEFAULT_PORT, seedFile: File = defaultSeedFile(), log: Boolean = false): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            val executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-server").apply { isDaemon = true } }
            http.executor = executor
            val state = BackendState.load(seedFile, "http://127.0.0.1:${http.address.port}/")
            val server = BackendServer(http, executor, state, log)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        /** stubs/server/backend-seed.json, looked up from the working directory and its parents. */
        fun defaultSeedFile(): File {
            System.getProperty("backend.seed")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/server/backend-seed.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/server/backend-seed.json not found from ${System.getProperty("user.dir")}")
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: DEFAULT_PORT, log = true)
            println("Backend replacement listening on ${server.baseUrl} (Ctrl-C stops it)")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }
}

/** An HTTP answer: a JSON body, or raw bytes (images). */
class Reply(val status: Int, val body: Any? = null, val bytes: ByteArray? = null,
            val contentType: String = "application/json; charset=utf-8")

/** Thrown by a handler to answer with an error status and body. */
class ApiError(val status: Int, val body: Any?) : RuntimeException("HTTP $status")

fun fail(status: Int, message: String, code: String? = null): Nothing =
    throw ApiError(status, linkedMapOf("code" to code, "message" to message))

/** One request: method, path segments, query, JSON body, path parameters, caller. */
class Call(exchange: HttpExchange, private val state: BackendState) {
    val method: String = exchange.requestMethod.uppercase()
    val segments: List<String> = exchange.requestURI.rawPath.split("/").filter { it.isNotEmpty() }
        .map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }
        .associate { kv ->
            val i = kv.indexOf('=')
            if (i < 0) URLDecoder.decode(kv, "UTF-8") to ""
            else URLDecoder.decode(kv.substring(0, i), "UTF-8") to URLDecoder.decode(kv.substring(i + 1), "UTF-8")
        }
    val authorization: String? = exchange.requestHeaders.getFirst("Authorization")
    val bodyText: String = exchange.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }
    val body: Any? by lazy {
        try { Json.parse(bodyText) } catch (e: Exception) { fail(400, "Corps JSON illisible") }
    }
    var params: Map<String, String> = emptyMap()

    fun param(name: String): String = params.getValue(name)

    val bearer: String? get() = authorization?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim()

    /** The caller, from a valid id token; 401 otherwise. */
    fun user(): User = optionalUser() ?: fail(401, "Jeton absent, invalide ou expiré", "Unauthorized")

    fun optionalUser(): User? = bearer?.let { state.userFromIdToken(it) }

    fun obj(): JsonMap = body as? JsonMap ?: fail(400, "Un objet JSON est attendu")

    fun str(key: String): String = obj().str(key)?.takeIf { it.isNotEmpty() } ?: fail(400, "Champ '$key' manquant")

    fun queryInt(name: String, default: Int): Int = query[name]?.toIntOrNull() ?: default

    fun queryDate(name: String) = query[name]?.takeIf { it.isNotEmpty() }?.let { parseDateOrNull(it) }
}

class Route(val method: String, val pattern: List<String>, val handler: (Call) -> Any?)

/** Routes by method and path pattern ("moi/sejours/{id}"); the most literal pattern wins. */
class Router {
    private val routes = mutableListOf<Route>()

    fun get(path: String, handler: (Call) -> Any?) = add("GET", path, handler)
    fun post(path: String, handler: (Call) -> Any?) = add("POST", path, handler)
    fun put(path: String, handler: (Call) -> Any?) = add("PUT", path, handler)
    fun delete(path: String, handler: (Call) -> Any?) = add("DELETE", path, handler)

    private fun add(method: String, path: String, handler: (Call) -> Any?) {
        routes.add(Route(method, path.split("/"), handler))
    }

    fun match(method: String, segments: List<String>): Pair<Route, Map<String, String>> {
        val candidates = routes.filter { r ->
            r.pattern.size == segments.size &&
                r.pattern.indices.all { i -> r.pattern[i].startsWith("{") || r.pattern[i] == segments[i] }
        }
        if (candidates.isEmpty()) fail(404, "Route inconnue: /${segments.joinToString("/")}")
        val route = candidates.filter { it.method == method }
            .maxByOrNull { r -> r.pattern.count { !it.startsWith("{") } }
            ?: fail(405, "Méthode $method non prise en charge")
        val params = route.pattern.indices.filter { route.pattern[it].startsWith("{") }
            .associate { route.pattern[it].trim('{', '}') to segments[it] }
        return route to params
    }
}

/** GET app/... config, marques, stats, images. */
fun Router.appRoutes(state: BackendState) {
    get("app/versions") { state.config.map("versions") }
    get("app/url-legales") { state.config.map("legal") }
    get("app/creation-compte-regles") { state.config.list("creation_compte_regles") }
    get("app/profil-regles") { state.config.list("profil_regles") }
    get("auth/service-login-status") { state.config.map("login_status") }
    get("marques") { linkedMapOf("lists" to state.config.maps("marques").map { genericOverview(it) }) }
    get("marques/{idItem}") { c ->
        genericDetail(state.config.maps("marques").firstOrNull { it.str("id") == c.param("idItem") }
            ?: fail(404, "Élément inconnu"))
    }
    post("stats") { c ->
        val body = c.obj()
        state.stats.add(linkedMapOf("event" to c.str("event"), "payload" to body["payload"],
            "user" to c.optionalUser()?.id, "date" to nowIso()))
        null
    }
    get("images/{name}") { c ->
        val name = c.param("name")
        state.images[name]?.let { Reply(200, bytes = it, contentType = "image/jpeg") }
            ?: Reply(200, bytes = placeholderPng(name), contentType = "image/png")
    }
}
