/*
 * Holds an activity's booking counts and registration window as decoded from JSON, and turns the
 * ISO start and end strings into Joda DateTime values when read.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime

/**
 * Allows to define the registration dates & hours of an activity
 */
data class ReservationActiviteOverview(
        var inscrits: Int,
        val places: Int?,
        @Json(name = "date_debut_iso") val registrationDateDebut: String,
        @Json(name = "date_fin_iso") val registrationDateFin: String,
        @Json(name = "heure_debut") val registrationHeureDebut: String,
        @Json(name = "heure_fin") val registrationHeureFin: String
) {
    /**
     * Parsed again on every access rather than stored.
     */
    val registrationDateDebutFormatted: DateTime get() {
        return DateHelper.parseLocalDateTime(registrationDateDebut)
    }

    /**
     * The separate hour strings are not combined into this value.
     */
    val registrationDateFinFormatted: DateTime get() {
        return DateHelper.parseLocalDateTime(registrationDateFin)
    }
}
