package com.solvevan.coolncamp.backend

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** HebergementSejour of the stay's rental or pitch. */
private fun BackendState.hebergement(stay: Stay): JsonMap {
    val (lodging, type) = lodging(host(stay.hostId), stay.lodgingId) ?: return linkedMapOf()
    return linkedMapOf("id" to lodging.str("id"), "nom" to lodging.str("nom"), "type_hebergement" to type,
        "qualite_logo" to lodging.str("qualite_logo"), "image" to lodging.str("image"))
}

fun BackendState.sejourOverview(stay: Stay): JsonMap = linkedMapOf("id" to stay.id, "hote" to hoteSejour(host(stay.hostId)),
    "hebergement" to hebergement(stay), "nb_personnes" to stay.nbPersonnes, "numero_dossier" to stay.dossier,
    "date_debut" to stay.debut.toString(), "date_fin" to stay.fin.toString())

/** Sejour, as [user] sees it. */
fun BackendState.sejour(stay: Stay, user: User): JsonMap = sejourOverview(stay).also {
    it["proprietaire"] = stay.ownerId == user.id
    // The owner first, flagged "hote" (the invitation screen leaves it out of the guests), then the guests.
    it["sejournants"] = listOfNotNull(user(stay.ownerId)?.let { o -> linkedMapOf("email" to o.email, "hote" to true) }) +
        stay.guests.map { e -> linkedMapOf("email" to e, "hote" to false) }
    it["eta"] = stay.info.map("eta")?.maps("creneaux")?.firstOrNull { s -> s.str("debut") == stay.eta }
    it["nuit"] = ChronoUnit.DAYS.between(stay.debut, stay.fin).toInt()
    it.putAll(pick(stay.info, "supplements", "acces_rapides", "notif_action", "menu_element_ids_a_afficher", "statut", "acompte",
        "encarts_acces_rapides"))
}

/** The day after which the arrival inventory can no longer be declared. */
private fun inventoryDeadline(stay: Stay): LocalDate =
    stay.debut.plusDays((stay.info.map("etat_des_lieux")?.int("delai_jours") ?: 2).toLong())

private fun displayName(user: User) =
    listOfNotNull(user.profile.str("prenom"), user.profile.str("nom")).joinToString(" ").ifEmpty { user.email }

private fun BackendState.storedImages(part: JsonMap?): JsonMap? = part?.let { p ->
    pick(p, "etat", "message").also { it["images"] = p.strings("images").map { b64 -> storeImage(b64) } }
}

fun Router.sejourRoutes(state: BackendState) {
    /** The caller's stays (owned or invited); 404 when there are none. */
    get("moi/sejours") { c ->
        val user = c.user()
        val mine = state.stays.filter { it.isMember(user) }
        if (mine.isEmpty()) fail(404, "Aucun séjour")
        mine.map { state.sejourOverview(it) }
    }

    get("moi/sejours/{id}") { c ->
        val user = c.user()
        state.sejour(state.staySeenBy(c.param("id"), user), user)
    }

    /** {nom, dossier}: 404 for an unknown file number, 401 when the name doesn't match; else the stay
     *  becomes the caller's (or the caller joins it if it already has an owner). */
    post("moi/sejours/import") { c ->
        val user = c.user()
        val dossier = c.str("dossier").trim()
        val stay = state.stays.firstOrNull { it.dossier.equals(dossier, true) } ?: fail(404, "Dossier inconnu")
        if (!stay.bookingName.equals(c.str("nom").trim(), true)) fail(401, "Le nom ne correspond pas au dossier")
        stay.join(user)
        null
    }

    /** {id_hote, num_dossier?, date_debut, date_fin}: links the stay with that file number at the host, or
     *  without a file number creates a stay there for those dates; 404 for an unknown host or file number. */
    post("moi/sejours/import-to") { c ->
        val user = c.user()
        val hostId = c.str("id_hote")
        state.host(hostId)
        val debut = parseDateOrNull(c.str("date_debut")) ?: fail(400, "date_debut invalide")
        val fin = parseDateOrNull(c.str("date_fin")) ?: fail(400, "date_fin invalide")
        val dossier = c.obj().str("num_dossier")?.trim()?.takeIf { it.isNotEmpty() }
        val existing = dossier?.let { d -> state.stays.firstOrNull { it.hostId == hostId && it.dossier.equals(d, true) } }
        if (dossier != null && existing == null) fail(404, "Séjour introuvable")
        if (existing == null) state.stays.add(state.newStay(generateSequence { state.nextId("S") }.first { state.stay(it) == null },
            hostId, null, state.nextId("TO-"), null, debut, fin, null, user.id, emptyList()))
        else existing.join(user)
        null
    }

    post("moi/sejours/support") { c ->
        val user = c.user()
        state.supportRequests.add(pick(c.obj(), "nom", "prenom", "email", "nom_camping", "date_debut", "date_fin").also {
            it["user"] = user.id
            it["date"] = nowIso()
        })
        null
    }

    /** {email}: adds a co-traveller; 500 when the email is already attached to the stay. */
    post("moi/sejours/{id}/sejournants/inviter") { c ->
        val stay = state.staySeenBy(c.param("id"), c.user())
        val email = c.str("email").trim()
        val ownerEmail = state.user(stay.ownerId)?.email
        if (stay.guests.any { it.equals(email, true) } || email.equals(ownerEmail, true))
            fail(500, "Cet email est déjà associé au séjour", "AlreadyAttached")
        stay.guests.add(email)
        null
    }

    /** {email}: the owner removes a co-traveller. */
    post("moi/sejours/{id}/sejournants/revoquer") { c ->
        val user = c.user()
        val stay = state.staySeenBy(c.param("id"), user)
        if (stay.ownerId != user.id) fail(403, "Seul le propriétaire du séjour peut révoquer un participant")
        if (!stay.guests.removeAll { it.equals(c.str("email").trim(), true) }) fail(404, "Email inconnu pour ce séjour")
        null
    }

    get("moi/sejours/{id}/eta") { c ->
        val eta = state.staySeenBy(c.param("id"), c.user()).info.map("eta")
        linkedMapOf("eta" to eta?.maps("creneaux").orEmpty(), "description" to (eta?.str("description") ?: ""))
    }

    /** {eta: {horaire_debut}}: the slot must be one of the stay's. */
    post("moi/sejours/{id}/eta") { c ->
        val stay = state.staySeenBy(c.param("id"), c.user())
        val debut = c.obj().map("eta")?.str("horaire_debut") ?: fail(400, "Champ 'eta.horaire_debut' manquant")
        if (stay.info.map("eta")?.maps("creneaux").orEmpty().none { it.str("debut") == debut }) fail(400, "Créneau inconnu")
        stay.eta = debut
        null
    }

    get("moi/sejours/{id}/bagages") { c -> state.staySeenBy(c.param("id"), c.user()).bagages }

    /** [{id, etat}]: the state of each item named. */
    put("moi/sejours/{id}/bagages") { c ->
        val stay = state.staySeenBy(c.param("id"), c.user())
        val items = stay.bagages.flatMap { it.maps("bagages") }
        (c.body as? List<*> ?: fail(400, "Une liste [{id, etat}] est attendue")).filterIsInstance<Map<*, *>>().forEach { p ->
            val item = items.firstOrNull { it.str("id") == p["id"]?.toString() } ?: fail(404, "Bagage inconnu: ${p["id"]}")
            item["etat"] = p["etat"] as? Boolean ?: false
        }
        null
    }

    /** [Confort], each with the date of its latest request. */
    get("moi/sejours/{id}/conforts") { c ->
        val stay = state.staySeenBy(c.param("id"), c.user())
        stay.info.maps("conforts").map { o ->
            pick(o, "id", "titre", "description", "accroche", "prix", "image", "image_thumbnail", "commandable").also {
                it["derniere_date_demande"] = stay.confortRequests.filter { r -> r["confort"] == o.str("id") }.lastOrNull()?.get("date")
            }
        }
    }

    post("moi/sejours/{id}/conforts/{idConfort}") { c ->
        val user = c.user()
        val stay = state.staySeenBy(c.param("id"), user)
        val option = stay.info.maps("conforts").firstOrNull { it.str("id") == c.param("idConfort") } ?: fail(404, "Option inconnue")
        if (option.bool("commandable") == false) fail(400, "Cette option ne peut pas être demandée")
        stay.confortRequests.add(linkedMapOf("confort" to option.str("id"), "user" to user.id,
            "commentaire" to c.obj().str("commentaire"), "date" to nowIso()))
        null
    }

    get("moi/sejours/{id}/tickets") { c ->
        val stay = state.staySeenBy(c.param("id"), c.user())
        linkedMapOf("description" to (stay.info.str("tickets_description") ?: ""), "tickets" to stay.tickets)
    }

    /** {message, images: [base64], autorisation_intervention_absence} → {reponse}; images are served as URLs. */
    post("moi/sejours/{id}/tickets") { c ->
        val user = c.user()
        val stay = state.staySeenBy(c.param("id"), user)
        stay.tickets.add(linkedMapOf("emetteur" to displayName(user), "message" to c.str("message"), "date" to nowIso(),
            "images" to c.obj().strings("images").map { state.storeImage(it) },
            "autorisation_intervention_absence" to (c.obj().bool("autorisation_intervention_absence") ?: false)))
        linkedMapOf("reponse" to state.config.map("textes")?.str("ticket_reponse"))
    }

    /** EtatDesLieux; "message" is set once the declaration deadline has passed. */
    get("moi/sejours/{id}/etat-des-lieux") { c ->
        val stay = state.staySeenBy(c.param("id"), c.user())
        val declared = stay.inventory ?: linkedMapOf()
        pick(declared, "incident", "proprete", "date", "autorisation_intervention_absence").also {
            it["description"] = stay.info.map("etat_des_lieux")?.str("description")
            if (LocalDate.now().isAfter(inventoryDeadline(stay))) it["message"] = state.config.map("textes")?.str("etat_des_lieux_depasse")
        }
    }

    /** {incident, proprete, autorisation_intervention_absence} → {reponse}; 400 past the deadline. */
    post("moi/sejours/{id}/etat-des-lieux") { c ->
        val stay = state.staySeenBy(c.param("id"), c.user())
        if (LocalDate.now().isAfter(inventoryDeadline(stay))) fail(400, state.config.map("textes")?.str("etat_des_lieux_depasse") ?: "Délai dépassé")
        stay.inventory = linkedMapOf("incident" to state.storedImages(c.obj().map("incident")),
            "proprete" to state.storedImages(c.obj().map("proprete")),
            "autorisation_intervention_absence" to (c.obj().bool("autorisation_intervention_absence") ?: false), "date" to nowIso())
        linkedMapOf("reponse" to state.config.map("textes")?.str("etat_des_lieux_reponse"))
    }
}
