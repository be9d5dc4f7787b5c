/*
 * Holds one activity as decoded from JSON, with Moshi mapping snake_case keys onto fields. Dates
 * stay raw strings, parsed by DateHelper on each access through the computed properties below.
 * Avis, rappel and mesInscriptions are mutable so they can change after decoding.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime
import org.joda.time.LocalDate

data class ActiviteOverview(
    val id: String,
    val titre: String,
    @Json(name = "date_debut_iso")
    val dateDebut: String,
    @Json(name = "date_fin_iso")
    val dateFin: String,
    val date: String,
    @Json(name = "heure_debut")
    val heureDebut: String,
    @Json(name = "timezone_hote")
    val timeZoneHote: String?,
    @Json(name = "masquer_duree")
    val masquerDuree: Boolean,
    var avis: Avis?,
    var rappel: Boolean,
    val image: String?,
    @Json(name = "mes_inscriptions")
    var mesInscriptions: InscriptionsActiviteOverview?,
    val reservation: ReservationActiviteOverview?,
    val lieu: String?,
    val categorie: String?,
    @Json(name = "categorie_color")
    val categorieColor: String,
    @Json(name = "age_mini")
    val ageMini: Int?,
    @Json(name = "age_maxi")
    val ageMaxi: Int?,
    val paiement: Paiement?,
    val payant: Boolean?
) {
    /**
     * Registration is known only from mesInscriptions being non-null; setting it to null turns
     * this false.
     */
    fun dejaInscrit() = mesInscriptions != null
    val dateFormatted: LocalDate get() = DateHelper.parseLocalDate(date)
    /**
     * Reads the ISO start string, not date, which goes through a different parser.
     */
    val dateDebutFormatted: DateTime get() = DateHelper.parseLocalDateTime(dateDebut)
    val dateFinFormatted: DateTime get() = DateHelper.parseLocalDateTime(dateFin)
}
