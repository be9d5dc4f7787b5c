/*
 * Moshi model for an activity registration slot: ISO date strings, hour strings, counts and
 * optional rules, with getters that turn the two dates into Joda DateTime values through
 * DateHelper.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime

data class ReservationActivite(
    // Champs backend au format ISO
    @Json(name = "date_debut_iso")
    val registrationDateDebut: String,
    @Json(name = "date_fin_iso")
    val registrationDateFin: String,

    // Autres champs simples
    @Json(name = "heure_debut")
    val registrationHeureDebut: String,
    @Json(name = "heure_fin")
    val registrationHeureFin: String,
    val inscrits: Int,
    val places: Int?,
    @Json(name = "referent_requis")
    val referentRequis: Boolean?,
    val regles: Map<String, RegleItem>? = null

) {
    // Conversion en DateTime
    val registrationDateDebutFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(registrationDateDebut)
    /**
     * Nothing is cached, so each read of this getter parses the string again.
     */
    val registrationDateFinFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(registrationDateFin)

}
