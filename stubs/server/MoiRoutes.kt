/*
 * Serves the caller's own data under moi: each handler resolves the caller through c.user(), which
 * fails with 401 without a valid id token, then reads or changes that user's profile map and its
 * favoris, messages and individus lists in place. Handlers that return null are answered with 204,
 * and fail() ends a request with its error status.
 */
package com.solvevan.coolncamp.backend

import java.time.LocalDate

/** The profile keys PUT moi (UserProfilePayload) replaces. */
private val PROFILE_PAYLOAD_KEYS = listOf("nom", "prenom", "sexe", "avatar", "date_naissance", "tel_fixe", "tel_mobile",
    "adresse", "adresse2", "code_postal", "ville", "pays")

private val FAVORI_KEYS = arrayOf("nom", "prenom", "sexe", "date_naissance", "langue", "commentaire", "sait_nager",
    "partir_seul", "allergies", "referents")

/** UserProfile. */
fun userProfile(user: User): JsonMap = linkedMapOf<String, Any?>("email" to user.email).also {
    it.putAll(pick(user.profile, "nom", "prenom", "sexe", "date_naissance", "avatar", "fidelite_id", "points_fidelite",
        "date_validite_points_fidelite", "points_fidelite_consommes", "abonnement_fidelite_cgu", "abonnement_fidelite_description",
        "abonnement_fidelite_description_url", "abonnement_fidelite", "abonnement_fidelite_url_abo", "abonnement_date_validite",
        "abonnement_newsletter", "tel_fixe", "tel_mobile", "adresse", "adresse2", "code_postal", "ville", "pays",
        "immatriculations", "points_fidelite_remise"))
    it["idOneSignal"] = user.id
}

private fun applyProfilePayload(user: User, body: JsonMap) {
    PROFILE_PAYLOAD_KEYS.forEach { k -> if (body[k] == null) user.profile.remove(k) else user.profile[k] = body[k] }
}

private fun favori(user: User, id: String) = user.favoris.firstOrNull { it.str("id") == id } ?: fail(404, "Participant inconnu")

/** The favourite's keys sent (FavoriInscription); nom and prenom are required. */
private fun favoriFields(c: Call): JsonMap {
    c.str("nom")
    c.str("prenom")
    return pick(c.obj(), *FAVORI_KEYS)
}

private fun individu(user: User, id: String) = user.individus.firstOrNull { it.str("id") == id } ?: fail(404, "Individu inconnu")

fun Router.moiRoutes(state: BackendState) {
    get("moi") { c -> userProfile(c.user()) }

    put("moi") { c ->
        applyProfilePayload(c.user(), c.obj())
        null
    }

    /** {password, playerid}: deletes the account (403 on a wrong password); its tokens stop working. */
    put("moi/supprimer") { c ->
        val user = c.user()
        if (user.password != c.obj().str("password")) fail(403, "Mot de passe incorrect", "WRONG_PASSWORD")
        user.deleted = true
        state.refreshTokens.values.removeAll { it == user.id }
        null
    }

    put("moi/abonnement_newsletter") { c ->
        c.user().profile["abonnement_newsletter"] = c.obj().bool("abonnement") ?: fail(400, "Champ 'abonnement' manquant")
        null
    }

    /** UserProfilePayload → UserProfile: updates the profile and joins (or renews) the loyalty programme for a year. */
    post("moi/abonnement_fidelite") { c ->
        val user = c.user()
        applyProfilePayload(user, c.obj())
        val p = user.profile
        if (p["fidelite_id"] == null) p["fidelite_id"] = "FID-" + user.id.uppercase()
        if (p["points_fidelite"] == null) p["points_fidelite"] = 0
        p["abonnement_fidelite"] = true
        p["abonnement_date_validite"] = LocalDate.now().plusYears(1).toString()
        p["date_validite_points_fidelite"] = LocalDate.now().plusYears(1).toString()
        state.config.map("fidelite")?.forEach { (k, v) -> if (p[k] == null) p[k] = v }
        userProfile(user)
    }

    put("moi/immatriculations") { c ->
        c.user().profile["immatriculations"] = c.obj().strings("immatriculations")
        null
    }

    get("moi/favoris") { c -> linkedMapOf("favoris" to c.user().favoris) }
    get("moi/favoris/{id}") { c -> favori(c.user(), c.param("id")) }

    /** CreateFavoriInscription → FavoriInscription with a new id. */
    post("moi/favoris") { c ->
        val user = c.user()
        val fields = favoriFields(c)
        val f = linkedMapOf<String, Any?>("id" to state.nextId("f")).also { it.putAll(fields) }
        user.favoris.add(f)
        f
    }

    /** FavoriInscription → the favourite, replaced. */
    post("moi/favoris/{id}") { c ->
        val f = favori(c.user(), c.param("id"))
        val fields = favoriFields(c)
        FAVORI_KEYS.forEach { f.remove(it) }
        f.putAll(fields)
        f
    }

    delete("moi/favoris/{id}") { c ->
        val user = c.user()
        user.favoris.remove(favori(user, c.param("id")))
        null
    }

    /** Newest first. */
    get("moi/messages") { c -> c.user().messages.sortedByDescending { parseDateTime(it.str("date")!!) } }

    delete("moi/messages/{id}") { c ->
        val user = c.user()
        if (!user.messages.removeAll { it.str("id") == c.param("id") }) fail(404, "Message inconnu")
        null
    }

    get("moi/individus-moteur-resa") { c -> c.user().individus }

    post("moi/individu-moteur-resa") { c ->
        val user = c.user()
        user.individus.add(linkedMapOf("id" to state.nextId("i"), "nom" to c.str("nom"), "prenom" to c.str("prenom"),
            "date_naissance" to c.obj().str("date_naissance")))
        null
    }

    put("moi/individu-moteur-resa/{id}") { c ->
        val i = individu(c.user(), c.param("id"))
        i["nom"] = c.str("nom")
        i["prenom"] = c.str("prenom")
        i["date_naissance"] = c.obj().str("date_naissance")
        null
    }

    delete("moi/individu-moteur-resa/{id}") { c ->
        val user = c.user()
        user.individus.remove(individu(user, c.param("id")))
        null
    }
}
