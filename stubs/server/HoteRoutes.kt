/*
 * Registers the host routes on a Router: the host list and search, host detail, catalogue lists,
 * rentals and pitches, booking data and reviews. They read BackendState.hosts and return chosen
 * keys through pick. The search POST keeps hosts that match the id, lodging type, tag filter tree,
 * opening dates and party size. It sorts them by name, then by great-circle distance when a
 * position is given; the sort is stable, so the name breaks ties between equal distances. It pages
 * by dropping page × hotes_par_page. proposition keeps the lodgings large enough for the party and
 * free of both the seed's "occupe" ranges and the stays booked on them. If none fit the asked
 * dates, it tries the same dates shifted by one to 28 days. Each lodging is priced at prix_nuit ×
 * nights less remise_pct, rounded to cents, cheapest first. For example, 80 a night for 3 nights
 * with 10 % off gives full 240 and total 216, shown as "216 €" with "240 €" struck through.
 */
package com.solvevan.coolncamp.backend

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** The catalogue list types: path segment of hotes/{id}/{type}. */
val CATALOGUES = listOf("infos", "services", "offres", "restauration", "tourisme", "club-enfant", "staff")

private val HOTE_KEYS = arrayOf("id", "nom", "etoiles", "qualite", "ambiance", "ville", "departement", "pays", "timezone_hote",
    "accroche", "description", "nb_locations", "nb_locations_dont", "nb_emplacements", "nb_emplacements_dont",
    "ouverture_annuelle", "date_ouverture1", "date_fermeture1", "date_ouverture2", "date_fermeture2", "tel", "email", "url",
    "rnet", "rs", "itineraire", "media", "acces_rapides", "notif_action", "menu_element_ids_a_afficher", "segmentation_yelloh",
    "url_picto_carte", "labels", "offre_commerciale", "encarts_acces_rapides")
private val HOTE_OVERVIEW_KEYS = arrayOf("id", "nom", "etoiles", "qualite", "ambiance", "latitude", "longitude", "image", "media",
    "ville", "pays", "departement", "ouverture_annuelle", "date_ouverture1", "date_fermeture1", "date_ouverture2",
    "date_fermeture2", "url", "picto_map", "picto_map_selected", "url_picto_carte", "offre_commerciale", "nouveau")
private val LOCATION_OVERVIEW_KEYS = arrayOf("id", "groupe", "nom", "complement", "qualite_logo", "equipements", "slogan_nouveaute",
    "surface", "places", "chambres", "sdb", "image")
private val LOCATION_KEYS = arrayOf("id", "groupe", "nom", "complement", "qualite_logo", "equipements", "slogan_nouveaute",
    "surface", "places", "chambres", "sdb", "wc", "photos_contractuelles", "photos", "presentation", "caracteristiques")
private val EMPLACEMENT_OVERVIEW_KEYS = arrayOf("id", "groupe", "nom", "complement", "qualite_logo", "slogan_nouveaute", "image",
    "surface", "equipements")
private val EMPLACEMENT_KEYS = arrayOf("id", "groupe", "nom", "complement", "qualite_logo", "slogan_nouveaute", "image", "surface",
    "equipements", "photos_contractuelles", "photos", "presentation", "caracteristiques")

/** A kind of lodging: path segment of hotes/{id}/{path}, the keys of its overview and detail, the message for an unknown id. */
private class LodgingKind(val path: String, val overviewKeys: Array<String>, val keys: Array<String>, val unknown: String)

private val LODGING_KINDS = listOf(LodgingKind("locations", LOCATION_OVERVIEW_KEYS, LOCATION_KEYS, "Location inconnue"),
    LodgingKind("emplacements", EMPLACEMENT_OVERVIEW_KEYS, EMPLACEMENT_KEYS, "Emplacement inconnu"))

fun genericOverview(item: JsonMap) = pick(item, "id", "titre", "soustitre", "image", "images", "categorie", "lat", "lng")

fun genericDetail(item: JsonMap) = pick(item, "id", "titre", "soustitre", "description", "lat", "lng", "tel", "url", "email",
    "documents", "images", "clickcollect", "reservation")

/** HoteSejour: the host as a stay shows it. */
fun hoteSejour(host: JsonMap): JsonMap = pick(host, "id", "nom", "etoiles", "qualite", "ambiance", "image", "departement", "ville",
    "pays", "itineraire", "tel", "email", "url", "rnet", "rs", "url_picto_carte").also {
    it["images"] = host.map("media")?.get("images")
}

/** Search criteria shared by the host, rental and pitch calls; type null for any ("ALL"). */
class Search(val debut: LocalDate?, val fin: LocalDate?, val personnes: Int?, val type: String?) {
    val valid get() = debut != null && fin != null && fin.isAfter(debut)
}

fun Call.search() = Search(queryDate("date_debut"), queryDate("date_fin"), query["personnes"]?.toIntOrNull(),
    query["type_hebergement"]?.takeIf { it.isNotEmpty() && it != "ALL" })

/** Nights [start, end) taken at a lodging: the seed's "occupe" ranges and the stays booked on it. */
private fun BackendState.isFree(lodging: JsonMap, start: LocalDate, end: LocalDate): Boolean {
    val taken = lodging.maps("occupe").map { LocalDate.parse(it.str("debut")) to LocalDate.parse(it.str("fin")) } +
        stays.filter { it.lodgingId == lodging.str("id") }.map { it.debut to it.fin }
    return taken.none { (a, b) -> start.isBefore(b) && a.isBefore(end) }
}

private fun tarif(host: JsonMap, lodging: JsonMap, start: LocalDate, end: LocalDate): JsonMap {
    val nights = ChronoUnit.DAYS.between(start, end)
    val full = (lodging.double("prix_nuit") ?: 0.0) * nights
    val remise = lodging.int("remise_pct") ?: 0
    val total = Math.round(full * (100 - remise)) / 100.0
    return linkedMapOf(
        "date_debut_sejour" to start.toString(), "date_fin_sejour" to end.toString(),
        "personnes" to lodging.int("capacite"), "nom_hebergement" to lodging.str("nom"),
        "qualite_hebergement" to lodging.str("qualite_logo"), "tarif_libelle" to "Prix du séjour",
        "tarif_appel_total" to euros(total), "tarif_appel_barre" to if (remise > 0) euros(full) else null,
        "tarif_appel_reduction" to if (remise > 0) "-$remise %" else null,
        "tarif_appel_complement" to "pour $nights nuit${if (nights > 1) "s" else ""}",
        "url" to "${host.str("url") ?: "https://reservation.example.com"}/reserver?hebergement=${lodging.str("id")}&debut=$start&fin=$end",
        "avantages_fid" to lodging["avantages_fid"], "total" to total)
}

/**
 * The Proposition for [lodgings] and the searched dates: the free ones at those dates; else the
 * nearest shifted period (up to four weeks later) where some are free; else none (statut Complet).
 */
fun BackendState.proposition(host: JsonMap, lodgings: List<JsonMap>, search: Search): JsonMap? {
    if (!search.valid) return null
    val debut = search.debut!!
    val fin = search.fin!!
    val fitting = lodgings.filter { search.personnes == null || (it.int("capacite") ?: 0) >= search.personnes }
    fun tarifs(shift: Long) = fitting.filter { isFree(it, debut.plusDays(shift), fin.plusDays(shift)) }
        .map { tarif(host, it, debut.plusDays(shift), fin.plusDays(shift)) }.sortedBy { it["total"] as Double }
    var statut = "Disponible"
    var found = tarifs(0)
    if (found.isEmpty()) {
        statut = "Disponible à d'autres dates"
        found = (1L..28L).asSequence().map { tarifs(it) }.firstOrNull { it.isNotEmpty() } ?: emptyList()
        if (found.isEmpty()) statut = "Complet aux dates demandées"
    }
    found.forEach { it.remove("total") }
    return linkedMapOf("statut" to statut, "personnes_recherche" to search.personnes,
        "periode_recherche" to linkedMapOf("date_debut" to debut.toString(), "date_fin" to fin.toString()), "tarifs" to found)
}

private fun hostLodgings(host: JsonMap, type: String?): List<JsonMap> = when (type) {
    "LOCATION" -> host.maps("locations")
    "EMPLACEMENT" -> host.maps("emplacements")
    else -> host.maps("locations") + host.maps("emplacements")
}

private fun reviews(host: JsonMap) = host.map("avis")?.maps("commentaires").orEmpty()

/** {note, note_max, nb_notes} over the host's reviews. */
private fun avisClient(host: JsonMap): JsonMap? {
    val reviews = reviews(host)
    if (reviews.isEmpty()) return null
    return linkedMapOf("note" to round1(reviews.map { it.double("note") ?: 0.0 }.average()), "note_max" to 5.0,
        "nb_notes" to reviews.size)
}

fun round1(x: Double) = Math.round(x * 10) / 10.0

/** Whether the host's tags satisfy the brand filter tree ({"$and":[{"$or":[Tag…]}]}; a Tag is a string or an object of strings). */
fun matchesFilter(node: Any?, tags: Set<String>): Boolean = when (node) {
    null -> true
    is String -> node.uppercase() in tags
    is List<*> -> node.all { matchesFilter(it, tags) }
    is Map<*, *> -> when {
        node.containsKey("\$and") -> (node["\$and"] as? List<*>).orEmpty().all { matchesFilter(it, tags) }
        node.containsKey("\$or") -> (node["\$or"] as? List<*>).orEmpty().let { l -> l.isEmpty() || l.any { matchesFilter(it, tags) } }
        else -> node.values.filterIsInstance<String>().let { v -> v.isEmpty() || v.any { it.uppercase() in tags } }
    }
    else -> true
}

/** Whether the host is open from [debut] to [fin]: all year, or within one of its opening periods. */
private fun isOpen(host: JsonMap, debut: LocalDate, fin: LocalDate): Boolean = host.bool("ouverture_annuelle") == true ||
    listOf(1, 2).any { n ->
        val open = host.str("date_ouverture$n")?.let { parseDateOrNull(it) }
        val close = host.str("date_fermeture$n")?.let { parseDateOrNull(it) }
        open != null && close != null && !debut.isBefore(open) && !fin.isAfter(close)
    }

private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math.toRadians(1.0)
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
    return 12742 * asin(sqrt(a))
}

fun Router.hoteRoutes(state: BackendState) {
    get("hotes") { state.hosts.sortedBy { it.str("nom") }.map { pick(it, "id", "nom", "url") } }

    /** {query: HoteQuery} → a page of HoteOverview: filtered by id_hote, type_hebergement, the
     *  brand filter tree, the dates (the host open all along) and the people (a lodging of the type
     *  that holds them), nearest first when a position is given, with a proposition for the dates. */
    post("hotes") { c ->
        val q = c.obj().map("query") ?: c.obj()
        val search = Search(q.str("date_debut")?.let { parseDateOrNull(it) }, q.str("date_fin")?.let { parseDateOrNull(it) },
            q.int("personnes"), q.str("type_hebergement")?.takeIf { it != "ALL" })
        val position = q.map("position")
        val filtres = q["filtres"].let { if (it is String && it.trimStart().startsWith("{")) Json.parse(it) else it }
        var found = state.hosts.filter { h ->
            (q.str("id_hote") == null || h.str("id") == q.str("id_hote")) &&
                (search.type == null || hostLodgings(h, search.type).isNotEmpty()) &&
                matchesFilter(filtres, h.strings("tags").map { it.uppercase() }.toSet()) &&
                (!search.valid || isOpen(h, search.debut!!, search.fin!!)) &&
                (search.personnes == null || hostLodgings(h, search.type).any { (it.int("capacite") ?: 0) >= search.personnes })
        }.sortedBy { it.str("nom") }
        if (position != null) found = found.sortedBy {
            distanceKm(position.double("lat") ?: 0.0, position.double("lng") ?: 0.0, it.double("latitude") ?: 0.0, it.double("longitude") ?: 0.0)
        }
        val size = state.config.int("hotes_par_page") ?: 10
        found.drop((q.int("page") ?: 0) * size).take(size).map { h ->
            pick(h, *HOTE_OVERVIEW_KEYS).also {
                it["id_hote"] = h.str("id")
                it["proposition"] = state.proposition(h, hostLodgings(h, search.type), search)
            }
        }
    }

    get("hotes/{id}") { c ->
        val host = state.host(c.param("id"))
        val search = c.search()
        pick(host, *HOTE_KEYS).also {
            it["proposition"] = state.proposition(host, hostLodgings(host, search.type), search)
            it["avis_client"] = avisClient(host)
        }
    }

    get("hotes/{id}/reservation") { c ->
        state.host(c.param("id")).map("reservation") ?: fail(404, "Pas de réservation en ligne pour cet hôte")
    }

    for (type in CATALOGUES) {
        get("hotes/{id}/$type") { c ->
            val host = state.host(c.param("id"))
            val items = host.map("catalogue")?.maps(type) ?: fail(404, "Liste inconnue")
            linkedMapOf("camping" to host.map("itineraire")?.let { linkedMapOf("lat" to it["lat"], "lng" to it["lng"]) },
                "lists" to items.map { genericOverview(it) })
        }
        get("hotes/{id}/$type/{idItem}") { c ->
            val item = state.host(c.param("id")).map("catalogue")?.maps(type)?.firstOrNull { it.str("id") == c.param("idItem") }
                ?: fail(404, "Élément inconnu")
            genericDetail(item)
        }
    }

    for (kind in LODGING_KINDS) {
        get("hotes/{id}/${kind.path}") { c ->
            val host = state.host(c.param("id"))
            val search = c.search()
            host.maps(kind.path).map { l ->
                pick(l, *kind.overviewKeys).also { it["proposition"] = state.proposition(host, listOf(l), search) }
            }
        }
        get("hotes/{id}/${kind.path}/{idItem}") { c ->
            val host = state.host(c.param("id"))
            val l = host.maps(kind.path).firstOrNull { it.str("id") == c.param("idItem") } ?: fail(404, kind.unknown)
            pick(l, *kind.keys).also { it["proposition"] = state.proposition(host, listOf(l), c.search()) }
        }
    }

    /** CriteresAvisClient computed from the host's reviews. */
    get("hotes/{id_hote}/avis-criteres") { c ->
        val host = state.host(c.param("id_hote"))
        val reviews = reviews(host)
        val byLang = reviews.groupBy { it.str("langue") ?: "" }.mapValues { (_, l) ->
            linkedMapOf("nombre_avis" to l.size, "nombre_avis_par_type_hebergement" to linkedMapOf(
                "LOCATION" to l.count { it.str("categorie_hebergement") == "LOCATION" },
                "EMPLACEMENT" to l.count { it.str("categorie_hebergement") == "EMPLACEMENT" }))
        }
        val criteria = reviews.flatMap { it.maps("notes_detail") }.groupBy { it.str("label") ?: "" }
        linkedMapOf("avis_par_langue" to byLang,
            "note" to if (reviews.isEmpty()) 0.0 else round1(reviews.map { it.double("note") ?: 0.0 }.average()),
            "note_max" to 5.0, "nb_notes" to reviews.size,
            "notes_hote" to criteria.map { (label, notes) ->
                linkedMapOf("label" to label, "note" to round1(notes.map { it.double("note") ?: 0.0 }.average()), "note_max" to 5.0)
            })
    }

    /** AvisClient: reviews in the languages asked ("" = all) and of the lodging type, newest first, paged. */
    get("hotes/{id_hote}/avis") { c ->
        val host = state.host(c.param("id_hote"))
        val langs = (c.query["lang"] ?: "").split(",").map { it.trim().uppercase() }.filter { it.isNotEmpty() }
        val type = c.query["type_hebergement"]?.takeIf { it.isNotEmpty() && it != "ALL" }
        val limit = c.queryInt("limit", 10)
        val page = c.queryInt("page", 0)
        val reviews = reviews(host)
            .filter { langs.isEmpty() || (it.str("langue") ?: "").uppercase() in langs }
            .filter { type == null || it.str("categorie_hebergement") == type }
            .sortedByDescending { it.str("date_commentaire") }
            .drop(page * limit).take(limit)
        linkedMapOf("commentaires" to reviews.map { r ->
            pick(r, "date_commentaire", "prenom", "ville", "nb_sejours", "fidelite", "date_debut", "date_fin", "type_sejour",
                "type_hebergement", "langue", "message", "reponse", "note").also {
                it["note_max"] = 5.0
                it["notes_detail"] = r.maps("notes_detail").map { n -> pick(n, "label", "note").also { d -> d["note_max"] = 5.0 } }
            }
        })
    }
}
