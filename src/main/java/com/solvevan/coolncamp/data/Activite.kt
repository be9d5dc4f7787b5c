/*
 * Describes an activity as Moshi reads it from JSON, with snake_case keys mapped through @Json
 * names and many optional parts left nullable. Start and end arrive as ISO strings and become Joda
 * DateTime values through DateHelper each time they are read.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime

/**
 * mesInscriptions is the only var, so it alone can be swapped after parsing while every other
 * field stays fixed.
 */
data class Activite(
        val id: String,
        val titre: String,
        val image: String?,
        val categorie: String,
        @Json(name = "categorie_color") val categorieColor: String,
        val lieu: String,
        val description: String?,
        @Json(name = "date_debut_iso") val dateDebut: String,
        @Json(name = "date_fin_iso") val dateFin: String,
        @Json(name = "masquer_duree") val masquerDuree: Boolean,
        val date: String,
        @Json(name = "heure_debut") val heureDebut: String,
        @Json(name = "heure_fin") val heureFin: String,
        @Json(name = "timezone_hote") val timeZoneHote: String?,
        val url: String?,
        val video: String?,
        val document: String?,
        val avis: Avis?,
        @Json(name = "mon_avis") val monAvis: MonAvis?,
        val rappel: Boolean,
        @Json(name = "avis_autorise") val avisAutorise: Boolean,
        val picto: String?,
        val tarif: String? = "",
        val reservation: ReservationActivite?,
        val animateurs: List<AnimateurItem>?,
        @Json(name = "mes_inscriptions")
        var mesInscriptions: InscriptionsActivite?,
        @Json(name = "age_mini") val ageMini: Int?,
        @Json(name = "age_maxi") val ageMaxi: Int?,
        val paiement: Paiement?
) {
    /**
     * Computed on every access rather than stored, so each read calls DateHelper again.
     */
    val dateDebutFormatted: DateTime get() = DateHelper.parseLocalDateTime(dateDebut)

    val dateFinFormatted: DateTime get() = DateHelper.parseLocalDateTime(dateFin)

    /**
     * True when either bound is set, e.g. ageMini 6 with ageMaxi null gives true.
     */
    fun hasAgeRequirements(): Boolean {
        return ageMini != null || ageMaxi != null
    }
}
