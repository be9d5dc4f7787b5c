package com.solvevan.coolncamp.backend

import java.time.Instant
import java.time.OffsetDateTime
import java.util.UUID

private fun JsonMap.start() = parseDateTime(str("debut")!!)

private fun activities(host: JsonMap) = host.map("activites")?.maps("liste").orEmpty()

private fun BackendState.activity(host: JsonMap, id: String) =
    activities(host).firstOrNull { it.str("id") == id } ?: fail(404, "Activité inconnue")

/** Seeded registrations plus the ones held or made here. */
private fun BackendState.inscrits(a: JsonMap) =
    (a.map("inscription")?.int("inscrits") ?: 0) + registrations.filter { it.activityId == a.str("id") }.sumOf { it.places }

/** The stay's registration (confirmed or paid) to the activity. */
private fun BackendState.registrationOf(stay: Stay?, a: JsonMap) =
    stay?.let { s -> registrations.firstOrNull { it.stayId == s.id && it.activityId == a.str("id") && it.status != "PRE" } }

private fun BackendState.avis(a: JsonMap): JsonMap? {
    val notes = a.maps("avis").mapNotNull { it.int("note") } + ratings.filter { it.activityId == a.str("id") }.map { it.note }
    return if (notes.isEmpty()) null else linkedMapOf("total" to notes.size, "note" to round1(notes.average()))
}

private fun category(host: JsonMap, a: JsonMap) =
    host.map("activites")?.maps("categories")?.firstOrNull { it.str("id") == a.str("categorie") }

private fun BackendState.common(host: JsonMap, a: JsonMap, user: User?): JsonMap {
    val start = a.start()
    val cat = category(host, a)
    return linkedMapOf("id" to a.str("id"), "titre" to a.str("titre"), "date_debut_iso" to a.str("debut"),
        "date_fin_iso" to a.str("fin"), "date" to start.toLocalDate().toString(), "heure_debut" to hourMinute(start),
        "timezone_hote" to host.str("timezone_hote"), "masquer_duree" to (a.bool("masquer_duree") ?: false),
        "avis" to avis(a), "rappel" to (user != null && (user.id to a.str("id")!!) in reminders), "image" to a.str("image"),
        "lieu" to (a.str("lieu") ?: ""), "categorie" to (cat?.str("libelle") ?: ""),
        "categorie_color" to (cat?.str("categorie_color") ?: "#4A90D9"), "age_mini" to a["age_mini"], "age_maxi" to a["age_maxi"],
        "paiement" to a["paiement"])
}

/** reservation: the registration window and counts. */
private fun BackendState.reservation(a: JsonMap, detail: Boolean): JsonMap? = a.map("inscription")?.let { i ->
    val open = parseDateTime(i.str("ouverture")!!)
    val close = parseDateTime(i.str("fermeture")!!)
    linkedMapOf<String, Any?>("inscrits" to inscrits(a), "places" to i.int("places"), "date_debut_iso" to i.str("ouverture"),
        "date_fin_iso" to i.str("fermeture"), "heure_debut" to hourMinute(open), "heure_fin" to hourMinute(close)).also {
        if (detail) {
            it["referent_requis"] = i["referent_requis"]
            it["regles"] = i["regles"]
        }
    }
}

/** ActiviteOverview. */
fun BackendState.activiteOverview(host: JsonMap, a: JsonMap, user: User?, stay: Stay?): JsonMap = common(host, a, user).also {
    it["payant"] = a["paiement"] != null
    it["reservation"] = reservation(a, false)
    it["mes_inscriptions"] = registrationOf(stay, a)?.let { r ->
        linkedMapOf("token" to r.token, "inscriptions" to r.participants.map { p -> pick(p, "prenom") })
    }
}

/** Activite. */
fun BackendState.activite(host: JsonMap, a: JsonMap, user: User?, stay: Stay?): JsonMap = common(host, a, user).also {
    it["heure_fin"] = hourMinute(parseDateTime(a.str("fin")!!))
    it.putAll(pick(a, "description", "url", "video", "document", "animateurs", "tarif"))
    it["picto"] = category(host, a)?.str("picto")
    it["mon_avis"] = user?.let { u -> ratings.firstOrNull { r -> r.userId == u.id && r.activityId == a.str("id") } }
        ?.let { r -> linkedMapOf("commentaire" to r.commentaire, "note" to r.note) }
    it["avis_autorise"] = a.start().isBefore(OffsetDateTime.now())
    it["reservation"] = reservation(a, true)
    it["mes_inscriptions"] = registrationOf(stay, a)?.let { r ->
        linkedMapOf("token" to r.token, "places" to r.places, "inscriptions" to r.participants)
    }
}

private fun ids(s: String?) = (s ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()

private fun Call.matchesFilters(a: JsonMap): Boolean {
    val cats = ids(query["filtre_categories"])
    val parts = ids(query["filtre_participants"])
    return (cats.isEmpty() || a.str("categorie") in cats) && (parts.isEmpty() || a.strings("participants").any { it in parts })
}

/** ActiviteFiltres restricted to the categories and participants of [list]. */
private fun filtres(host: JsonMap, list: List<JsonMap>?): JsonMap {
    val f = host.map("activites") ?: linkedMapOf()
    val cats = list?.mapNotNull { it.str("categorie") }?.toSet()
    val parts = list?.flatMap { it.strings("participants") }?.toSet()
    return linkedMapOf("categories" to f.maps("categories").filter { cats == null || it.str("id") in cats },
        "participants" to f.maps("participants").filter { parts == null || it.str("id") in parts })
}

private class StayActivity(val user: User, val stay: Stay, val host: JsonMap, val a: JsonMap)

private fun BackendState.stayActivity(c: Call): StayActivity {
    val user = c.user()
    val stay = staySeenBy(c.param("sejourId"), user)
    val host = host(stay.hostId)
    return StayActivity(user, stay, host, activity(host, c.param("id_activite")))
}

private fun BackendState.stayActivities(stay: Stay) =
    activities(host(stay.hostId)).filter { it.start().toLocalDate() in stay.debut..stay.fin }.sortedBy { it.start() }

/** The participants sent ({inscriptions: [{id, prenom}]}): exactly [places] of them. */
private fun Call.participants(places: Int): List<JsonMap> {
    val participants = obj().maps("inscriptions").map { pick(it, "id", "prenom") }
    if (participants.size != places) fail(400, "Merci de choisir $places participant(s) : ${participants.size} reçu(s).")
    return participants
}

/** POST inscriptions[/payant]: turns the pre-reservation [token] into a registration of its participants. */
private fun BackendState.confirm(c: Call, paid: Boolean) {
    val sa = stayActivity(c)
    val token = c.str("token")
    val pre = registrations.firstOrNull { it.token == token && it.stayId == sa.stay.id && it.activityId == sa.a.str("id") && it.status == "PRE" }
        ?: fail(400, "Votre pré-réservation est inconnue ou a expiré, merci de recommencer.")
    val participants = c.participants(pre.places)
    val existing = registrationOf(sa.stay, sa.a)
    if (existing != null) {
        registrations.remove(pre)
        existing.places += pre.places
        existing.participants = existing.participants + participants
        if (paid) existing.status = "PAID"
    } else {
        pre.status = if (paid) "PAID" else "CONFIRMED"
        pre.participants = participants
    }
}

/** PUT inscriptions[/payant]: replaces the participants of the registration [token]. */
private fun BackendState.modify(c: Call) {
    val sa = stayActivity(c)
    val reg = registrationOf(sa.stay, sa.a)?.takeIf { it.token == c.str("token") }
        ?: fail(400, "Inscription inconnue pour cette activité.")
    reg.participants = c.participants(reg.places)
}

fun Router.activiteRoutes(state: BackendState) {
    /** {activites}: sorted by start; page ≥ 0 pages forward from [date], page < 0 backward before it. */
    get("hotes/{id}/activites") { c ->
        val host = state.host(c.param("id"))
        val date = c.queryDate("date") ?: java.time.LocalDate.now()
        val page = c.queryInt("page", 0)
        val limit = c.queryInt("limit", 250).coerceAtLeast(1)
        val all = activities(host).filter { c.matchesFilters(it) }.sortedBy { it.start() }
        val (before, after) = all.partition { it.start().toLocalDate().isBefore(date) }
        val slice = if (page >= 0) after.drop(page * limit).take(limit)
        else before.dropLast((-page - 1) * limit).takeLast(limit)
        val user = c.optionalUser()
        linkedMapOf("activites" to slice.map { state.activiteOverview(host, it, user, null) })
    }

    get("hotes/{id}/activites/filtres_animations") { c -> filtres(state.host(c.param("id")), null) }

    get("hotes/{id}/activites/{id_activite}") { c ->
        val host = state.host(c.param("id"))
        state.activite(host, state.activity(host, c.param("id_activite")), c.optionalUser(), null)
    }

    /** {activites, date_debut, date_fin}: the activities during the stay, or only those it is registered to. */
    get("moi/sejours/{sejourId}/activites") { c ->
        val user = c.user()
        val stay = state.staySeenBy(c.param("sejourId"), user)
        val host = state.host(stay.hostId)
        val mine = c.query["filtre_mes_animations"] == "true"
        val list = state.stayActivities(stay).filter { c.matchesFilters(it) && (!mine || state.registrationOf(stay, it) != null) }
        linkedMapOf("activites" to list.map { state.activiteOverview(host, it, user, stay) },
            "date_debut" to stay.debut.toString(), "date_fin" to stay.fin.toString())
    }

    get("moi/sejours/{sejourId}/activites/filtres_animations") { c ->
        val stay = state.staySeenBy(c.param("sejourId"), c.user())
        filtres(state.host(stay.hostId), state.stayActivities(stay))
    }

    get("moi/sejours/{sejourId}/activites/filtres_mes_animations") { c ->
        val stay = state.staySeenBy(c.param("sejourId"), c.user())
        filtres(state.host(stay.hostId), state.stayActivities(stay).filter { state.registrationOf(stay, it) != null })
    }

    get("moi/sejours/{sejourId}/activites/{id_activite}") { c ->
        val sa = state.stayActivity(c)
        state.activite(sa.host, sa.a, sa.user, sa.stay)
    }

    /** Holds [places] for a while: {id, places, validite}; 409 when too few are left, 400 outside the registration window. */
    post("moi/sejours/{sejourId}/activites/{id_activite}/token/{places}") { c ->
        val sa = state.stayActivity(c)
        val insc = sa.a.map("inscription") ?: fail(400, "Cette activité ne prend pas d'inscription")
        val now = OffsetDateTime.now()
        if (now.isBefore(parseDateTime(insc.str("ouverture")!!)) || now.isAfter(parseDateTime(insc.str("fermeture")!!)))
            fail(400, "Les inscriptions ne sont pas ouvertes")
        val places = c.param("places").toIntOrNull()?.takeIf { it > 0 } ?: fail(400, "Nombre de places invalide")
        val capacity = insc.int("places")
        val left = if (capacity == 0) Int.MAX_VALUE else (capacity ?: 0) - state.inscrits(sa.a)
        if (places > left) fail(409, "Il ne reste que ${left.coerceAtLeast(0)} place(s)", "NoMoreToken")
        val expires = Instant.now().plusSeconds(60L * (state.config.int("pre_reservation_minutes") ?: 10))
        val reg = Registration(UUID.randomUUID().toString(), sa.stay.id, sa.a.str("id")!!, sa.user.id, places, "PRE", emptyList(), expires)
        state.registrations.add(reg)
        linkedMapOf("id" to reg.token, "places" to places, "validite" to isoDateTime(expires.atOffset(now.offset)))
    }

    /** Cancels the pre-reservation or registration [tokendelete]; its places are freed. */
    post("moi/sejours/{sejourId}/activites/{id_activite}/tokendel/{tokendelete}") { c ->
        val sa = state.stayActivity(c)
        if (!state.registrations.removeAll { it.token == c.param("tokendelete") && it.stayId == sa.stay.id && it.activityId == sa.a.str("id") })
            fail(404, "Réservation inconnue")
        null
    }

    post("moi/sejours/{sejourId}/activites/{id_activite}/inscriptions") { c -> state.confirm(c, false) }
    put("moi/sejours/{sejourId}/activites/{id_activite}/inscriptions") { c -> state.modify(c) }
    post("moi/sejours/{sejourId}/activites/{id_activite}/inscriptions/payant") { c -> state.confirm(c, true) }
    put("moi/sejours/{sejourId}/activites/{id_activite}/inscriptions/payant") { c -> state.modify(c) }

    /** {token} → CheckoutInfos for the pre-reservation's amount. */
    post("moi/sejours/{sejourId}/activites/{id_activite}/payment-sheet") { c ->
        val sa = state.stayActivity(c)
        val paiement = sa.a.map("paiement") ?: fail(400, "Cette activité est gratuite")
        val reg = state.registrations.firstOrNull { it.token == c.str("token") && it.stayId == sa.stay.id && it.status == "PRE" }
            ?: fail(400, "Votre pré-réservation est inconnue ou a expiré, merci de recommencer.")
        val cents = Math.round((paiement.double("prixUnitaireTTC") ?: 0.0) * reg.places * 100)
        // These secrets and ids are made up locally in Stripe's formats, and nothing is registered
        // with Stripe. A real payment backend gets them from Stripe when it creates the
        // PaymentIntent, ephemeral key and customer.
        linkedMapOf("paymentIntentClientSecret" to "pi_${reg.token.replace("-", "")}_${cents}_secret_${UUID.randomUUID().toString().take(8)}",
            "publishableKey" to state.config.str("stripe_publishable_key"),
            "customerEphemeralKeySecret" to "ek_test_${UUID.randomUUID().toString().replace("-", "")}",
            "customerStripeId" to "cus_${sa.user.id}")
    }

    post("moi/sejours/{sejourId}/activites/{id_activite}/rappel") { c ->
        val sa = state.stayActivity(c)
        val key = sa.user.id to sa.a.str("id")!!
        if (c.obj().bool("etat") ?: fail(400, "Champ 'etat' manquant")) state.reminders.add(key) else state.reminders.remove(key)
        null
    }

    /** {commentaire, note 1-4}: the caller's rating, replaced if given again. */
    post("moi/sejours/{sejourId}/activites/{id_activite}/noter") { c ->
        val sa = state.stayActivity(c)
        val note = c.obj().int("note")?.takeIf { it in 1..4 } ?: fail(400, "La note va de 1 à 4")
        val commentaire = c.obj().str("commentaire") ?: ""
        val mine = state.ratings.firstOrNull { it.userId == sa.user.id && it.activityId == sa.a.str("id") }
        if (mine != null) {
            mine.note = note
            mine.commentaire = commentaire
        } else state.ratings.add(Rating(sa.user.id, sa.a.str("id")!!, note, commentaire))
        null
    }
}
