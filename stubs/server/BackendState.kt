/*
 * Keeps an in-memory backend built from a JSON seed file: BackendState.load parses it through
 * Json, where objects become maps, arrays lists and numbers doubles, then rewrites "@J" relative
 * dates and "@img:" names into dates and image URLs before building users, stays and
 * registrations. Each stay's display data starts as a copy of its host's "sejour_modele", with the
 * stay's own seed keys laid over it by newStay. The JsonMap helpers read these loosely typed
 * values. Json.write drops nulls and prints whole doubles as integers. Tokens are HS256 JWTs
 * signed with a random secret made per BackendState, so tokens from an earlier instance fail
 * claims(). A refresh token is honoured only while its jti is still a key of refreshTokens. Route
 * handlers share the plain mutable lists and maps, and of these only requests is synchronized.
 */
package com.solvevan.coolncamp.backend

import com.squareup.moshi.Moshi
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

typealias JsonMap = MutableMap<String, Any?>

/** JSON through Moshi's plain adapters: objects are maps, arrays lists, numbers doubles. */
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String): Any? = if (text.isBlank()) null else copy(adapter.fromJson(text))

    /** Nulls are left out (the app reads an absent nullable key as null); whole numbers lose ".0". */
    fun write(value: Any?): String = adapter.toJson(clean(value))

    private fun clean(v: Any?): Any? = when (v) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m ->
            v.forEach { (k, x) -> if (x != null) m[k.toString()] = clean(x) }
        }
        is List<*> -> v.map { clean(it) }
        is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong() else v
        else -> v
    }

    /** A deep, mutable copy (LinkedHashMap / ArrayList). */
    fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = copy(x) } }
        is List<*> -> ArrayList<Any?>().also { l -> v.forEach { l.add(copy(it)) } }
        else -> v
    }
}

@Suppress("UNCHECKED_CAST")
fun JsonMap.map(key: String): JsonMap? = this[key] as? JsonMap

@Suppress("UNCHECKED_CAST")
fun JsonMap.list(key: String): MutableList<Any?>? = this[key] as? MutableList<Any?>

@Suppress("UNCHECKED_CAST")
fun JsonMap.maps(key: String): List<JsonMap> = (this[key] as? List<Any?>)?.filterIsInstance<Map<*, *>>()?.map { it as JsonMap } ?: emptyList()

fun JsonMap.str(key: String): String? = this[key]?.let { if (it is Number && it.toDouble() % 1.0 == 0.0) it.toLong().toString() else it.toString() }

fun JsonMap.int(key: String): Int? = (this[key] as? Number)?.toInt() ?: (this[key] as? String)?.toIntOrNull()

fun JsonMap.double(key: String): Double? = (this[key] as? Number)?.toDouble()

fun JsonMap.bool(key: String): Boolean? = this[key] as? Boolean

fun JsonMap.strings(key: String): List<String> = (this[key] as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList()

/** The given keys of [m] (absent ones left out), in that order. */
fun pick(m: JsonMap, vararg keys: String): JsonMap = LinkedHashMap<String, Any?>().also { r ->
    keys.forEach { k -> if (m[k] != null) r[k] = m[k] }
}

fun parseDateOrNull(s: String): LocalDate? = try { LocalDate.parse(s.take(10)) } catch (e: Exception) { null }

fun parseDateTime(s: String): OffsetDateTime = OffsetDateTime.parse(s)

fun isoDateTime(t: OffsetDateTime): String = t.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

fun nowIso(): String = isoDateTime(OffsetDateTime.now())

fun hourMinute(t: OffsetDateTime): String = t.format(DateTimeFormatter.ofPattern("HH:mm"))

/** French money text, e.g. 623 → "623 €", 12.5 → "12,50 €". */
fun euros(amount: Double): String =
    if (amount % 1.0 == 0.0) "${amount.toLong()} €" else String.format(java.util.Locale.FRANCE, "%.2f €", amount)

private val placeholders = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

/** A plain coloured PNG, so every image URL the seed names can be loaded; drawn once per name. */
fun placeholderPng(name: String): ByteArray = placeholders.getOrPut(name) {
    val image = BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color(Color.HSBtoRGB((name.hashCode() and 0xffff) / 65535f, 0.45f, 0.85f))
    g.fillRect(0, 0, 160, 120)
    g.dispose()
    ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

class User(
    val id: String,
    var email: String,
    var password: String,
    val anonymous: Boolean,
    /** UserProfile keys other than email and idOneSignal. */
    val profile: JsonMap,
    val favoris: MutableList<JsonMap> = mutableListOf(),
    val individus: MutableList<JsonMap> = mutableListOf(),
    /** Message objects as the app reads them. */
    val messages: MutableList<JsonMap> = mutableListOf(),
    var deleted: Boolean = false,
    /** Created while config "validation_email" was on: its email is not validated yet. */
    var emailToValidate: Boolean = false
)

class Stay(
    val id: String,
    val hostId: String,
    /** id of the rental (location) or pitch (emplacement) at the host, if known. */
    val lodgingId: String?,
    val dossier: String,
    /** The booking's name: with [dossier] it is the code that imports the stay. */
    val bookingName: String?,
    val debut: LocalDate,
    val fin: LocalDate,
    val nbPersonnes: Int?,
    var ownerId: String?,
    /** Emails of the invited co-travellers. */
    val guests: MutableList<String>,
    /** Display data: statut, acompte, supplements, acces_rapides, notif_action, menu ids, encarts,
     *  eta {description, creneaux}, conforts, tickets_description, etat_des_lieux {description, delai_jours}. */
    val info: JsonMap,
    /** BagageCategory objects; PUT bagages changes their items' etat. */
    val bagages: MutableList<JsonMap>,
    val tickets: MutableList<JsonMap>,
    /** The chosen arrival slot (its debut). */
    var eta: String? = null,
    /** Comfort-option requests: {confort, user, commentaire, date}. */
    val confortRequests: MutableList<JsonMap> = mutableListOf(),
    /** The arrival inventory once declared: {incident, proprete, autorisation_intervention_absence, date}. */
    var inventory: JsonMap? = null
) {
    fun isMember(user: User) = ownerId == user.id || guests.any { it.equals(user.email, true) }

    /** [user] takes the stay if it has no owner yet, else joins its guests unless already a member. */
    fun join(user: User) {
        when {
            ownerId == null -> ownerId = user.id
            !isMember(user) -> guests.add(user.email)
        }
    }
}

/** A registration to an activity: PRE (held by a token until [expiresAt]), CONFIRMED or PAID. */
class Registration(
    val token: String,
    val stayId: String,
    val activityId: String,
    val userId: String,
    var places: Int,
    var status: String,
    var participants: List<JsonMap>,
    val expiresAt: Instant
)

class Rating(val userId: String, val activityId: String, var note: Int, var commentaire: String)

class BackendState(
    val config: JsonMap,
    val hosts: MutableList<JsonMap>,
    val users: MutableList<User>,
    val stays: MutableList<Stay>,
    val baseUrl: String
) {
    val registrations = mutableListOf<Registration>()
    /** (user id, activity id) pairs with a reminder set. */
    val reminders = mutableSetOf<Pair<String, String>>()
    val ratings = mutableListOf<Rating>()
    val stats = mutableListOf<JsonMap>()
    val supportRequests = mutableListOf<JsonMap>()
    val passwordResetRequests = mutableListOf<JsonMap>()
    /** Every request answered, as "METHOD /path?query body" (the body when there is one), for tests. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /** Uploaded images (tickets, inventory), served at images/{name}. */
    val images = mutableMapOf<String, ByteArray>()
    /** jti → user id of the refresh tokens still valid. */
    val refreshTokens = mutableMapOf<String, String>()
    /** Lifetimes of the tokens issued from now on (a test may shorten them, even below zero). */
    var idTokenSeconds = 15 * 60L
    var refreshTokenSeconds = 30 * 24 * 3600L
    private val secret = UUID.randomUUID().toString().toByteArray()
    private var counter = 1000

    fun nextId(prefix: String) = "$prefix${++counter}"

    fun host(id: String): JsonMap = hosts.firstOrNull { it.str("id") == id } ?: fail(404, "Hôte inconnu")

    fun user(id: String?): User? = users.firstOrNull { it.id == id }

    fun userByLogin(login: String): User? = users.firstOrNull { it.email.equals(login.trim(), true) }

    fun stay(id: String) = stays.firstOrNull { it.id == id }

    /** The stay [id] if [user] owns it or is invited to it; 404 otherwise. */
    fun staySeenBy(id: String, user: User): Stay = stay(id)?.takeIf { it.isMember(user) } ?: fail(404, "Séjour inconnu")

    fun dropExpiredPreReservations() {
        val now = Instant.now()
        registrations.removeAll { it.status == "PRE" && it.expiresAt.isBefore(now) }
    }

    /** The host's rental or pitch [id], with its type_hebergement (LOCATION or EMPLACEMENT). */
    fun lodging(host: JsonMap, id: String?): Pair<JsonMap, String>? =
        host.maps("locations").firstOrNull { it.str("id") == id }?.let { it to "LOCATION" }
            ?: host.maps("emplacements").firstOrNull { it.str("id") == id }?.let { it to "EMPLACEMENT" }

    //region tokens

    /** A LoginContext for [user], with a new pair of tokens. */
    fun login(user: User): JsonMap = linkedMapOf(
        "id" to jwt(user, "id", idTokenSeconds),
        "refresh" to jwt(user, "refresh", refreshTokenSeconds),
        "email" to user.email,
        "idOneSignal" to user.id
    )

    private fun jwt(user: User, type: String, seconds: Long): String {
        val now = Instant.now().epochSecond
        val jti = UUID.randomUUID().toString()
        if (type == "refresh") refreshTokens[jti] = user.id
        val header = b64(Json.write(mapOf("alg" to "HS256", "typ" to "JWT")).toByteArray())
        val payload = b64(Json.write(linkedMapOf("sub" to user.id, "email" to user.email, "typ" to type,
            "iat" to now, "exp" to now + seconds, "jti" to jti)).toByteArray())
        return "$header.$payload.${b64(sign("$header.$payload"))}"
    }

    /** The claims of a well-signed, unexpired token of [type]; null otherwise. */
    fun claims(token: String, type: String): JsonMap? {
        val parts = token.split(".")
        if (parts.size != 3 || !b64(sign("${parts[0]}.${parts[1]}")).equals(parts[2])) return null
        val claims = try {
            Json.parse(String(Base64.getUrlDecoder().decode(parts[1]))) as? JsonMap
        } catch (e: Exception) { null } ?: return null
        val exp = (claims["exp"] as? Number)?.toLong() ?: return null
        if (claims.str("typ") != type || exp < Instant.now().epochSecond) return null
        return claims
    }

    fun userFromIdToken(token: String): User? =
        claims(token, "id")?.let { c -> user(c.str("sub"))?.takeIf { !it.deleted } }

    /** The jti of a well-signed, unexpired refresh token; null otherwise. */
    fun refreshTokenId(token: String): String? = claims(token, "refresh")?.str("jti")

    /** The owner of the refresh token [jti] while it is unrevoked. */
    fun refreshTokenOwner(jti: String): User? = refreshTokens[jti]?.let { user(it) }?.takeIf { !it.deleted }

    /** The owner of a valid, unrevoked refresh token. */
    fun userFromRefreshToken(token: String): User? = refreshTokenId(token)?.let { refreshTokenOwner(it) }

    private fun sign(data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray())

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    //endregion

    /** Stores a base64 image sent by the app and gives its URL. */
    fun storeImage(base64: String): String {
        val name = nextId("upload-") + ".jpg"
        images[name] = Base64.getMimeDecoder().decode(base64.substringAfter("base64,"))
        return "${baseUrl}images/$name"
    }

    companion object {
        private val RELATIVE = Regex("""@J([+-]\d+)?(?:T(\d{2}):(\d{2}))?""")

        fun load(file: File, baseUrl: String): BackendState {
            @Suppress("UNCHECKED_CAST")
            val seed = resolve(Json.parse(file.readText()), baseUrl) as JsonMap
            val config = seed.map("config")!!
            val hosts = seed.maps("hotes").toMutableList()
            val users = seed.maps("utilisateurs").map { u ->
                User(u.str("id")!!, u.str("email")!!, u.str("password")!!, false,
                    u.map("profil") ?: linkedMapOf(), u.maps("favoris").toMutableList(),
                    u.maps("individus").toMutableList(), u.maps("messages").toMutableList())
            }.toMutableList()
            val state = BackendState(config, hosts, users, mutableListOf(), baseUrl)
            seed.maps("sejours").forEach { s ->
                state.stays.add(state.newStay(s.str("id")!!, s.str("hote")!!, s.str("hebergement"), s.str("numero_dossier")!!,
                    s.str("nom_reservation"), LocalDate.parse(s.str("date_debut")), LocalDate.parse(s.str("date_fin")),
                    s.int("nb_personnes"), s.str("proprietaire"), s.strings("sejournants"), s))
            }
            seed.maps("inscriptions").forEach { r ->
                state.registrations.add(Registration(r.str("token")!!, r.str("sejour")!!, r.str("activite")!!, r.str("utilisateur")!!,
                    r.int("places")!!, r.str("statut")!!, r.maps("participants"), Instant.MAX))
            }
            return state
        }

        /** "@J+2" → a date, "@J-1T10:00" → a date-time (local zone), "@img:x" → an image URL. */
        private fun resolve(v: Any?, baseUrl: String): Any? = when (v) {
            is MutableMap<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                val m = v as JsonMap
                m.keys.toList().forEach { k -> m[k] = resolve(m[k], baseUrl) }
                m
            }
            is MutableList<*> -> {
                @Suppress("UNCHECKED_CAST")
                val l = v as MutableList<Any?>
                l.indices.forEach { i -> l[i] = resolve(l[i], baseUrl) }
                l
            }
            is String -> when {
                v.startsWith("@img:") -> "${baseUrl}images/${v.substring(5)}.png"
                RELATIVE.matches(v) -> {
                    val g = RELATIVE.matchEntire(v)!!.groupValues
                    val day = LocalDate.now().plusDays(g[1].ifEmpty { "0" }.toLong())
                    if (g[2].isEmpty()) day.toString()
                    else isoDateTime(day.atTime(LocalTime.of(g[2].toInt(), g[3].toInt())).atZone(ZoneId.systemDefault()).toOffsetDateTime())
                }
                else -> v
            }
            else -> v
        }
    }

    /** A stay whose display data defaults to its host's "sejour_modele". */
    fun newStay(id: String, hostId: String, lodgingId: String?, dossier: String, bookingName: String?, debut: LocalDate,
                fin: LocalDate, nbPersonnes: Int?, ownerId: String?, guests: List<String>, own: JsonMap = linkedMapOf()): Stay {
        val info = Json.copy(host(hostId).map("sejour_modele") ?: linkedMapOf<String, Any?>()) as JsonMap
        own.forEach { (k, v) -> info[k] = Json.copy(v) }
        @Suppress("UNCHECKED_CAST")
        val bagages = (info.remove("bagages") as? MutableList<JsonMap>) ?: mutableListOf()
        @Suppress("UNCHECKED_CAST")
        val tickets = (info.remove("tickets") as? MutableList<JsonMap>) ?: mutableListOf()
        return Stay(id, hostId, lodgingId, dossier, bookingName, debut, fin, nbPersonnes, ownerId, guests.toMutableList(),
            info, bagages, tickets)
    }
}
