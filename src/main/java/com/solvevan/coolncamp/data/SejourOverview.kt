/*
 * Holds the summary form of a stay, decoded by Moshi like Sejour but with lodging and file number
 * optional. It repeats Sejour's date parsing and near and far predicates unchanged. It adds
 * distanceEnJours, which counts days from today to the start or since the end.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.Days
import org.joda.time.LocalDate

data class SejourOverview (
    val id : String,
    val hote : HoteSejour,
    val hebergement : HebergementSejour?,
    @Json(name = "nb_personnes") val nbPersonnes : Int?,
    @Json(name = "numero_dossier") val numeroDossier : String?,
    @Json(name = "date_debut") val dateDebut : String,
    @Json(name = "date_fin") val dateFin : String

) {
    val debut: LocalDate
        get() = DateHelper.parseLocalDate(dateDebut)
    val fin: LocalDate
        get() = DateHelper.parseLocalDate(dateFin)

    val distanceEnJours : Int
        get() {
            // Reads the current date on every access, so the value changes as days pass.
            val date = LocalDate.now()
            // With debut on the 10th and today the 7th, the first branch gives 3; any day from
            // debut through fin reaches else and gives 0.
            return when {
                isAvantSejour(date) -> Days.daysBetween(date, debut).days
                isSejourTermine(date) -> Days.daysBetween(fin, date).days
                else -> 0
            }
        }

    fun isAvantSejour(now: LocalDate) = now.isBefore(debut)
    fun isAvantSejourLointain(now: LocalDate) = isAvantSejour(now) && now.isBefore(debut.minusDays(5))
    fun isAvantSejourProche(now: LocalDate) = isAvantSejour(now) && now.isAfter(debut.minusDays(6))
    fun isJourArrivee(now: LocalDate) = now == debut
    fun isSejourEnCours(now: LocalDate) = SejourBusiness.nowIsBetweenInclusive(now, debut, fin)
    fun isSejourTermine(now : LocalDate) = now.isAfter(fin)
    fun isSejourTermineProche(now : LocalDate) = isSejourTermine(now) && now.isBefore(fin.plusDays(31))
    fun isSejourTermineLointain(now : LocalDate) = isSejourTermine(now) && now.isAfter(fin.plusDays(30))
}
