/*
 * Holds one stay decoded by Moshi from JSON, with @Json mapping the snake_case keys onto
 * properties. Start and end dates stay as strings, and DateHelper parses them each time debut or
 * fin is read. The is* predicates place a given day before, on, during or after the stay, and
 * split the days before and after into near and far windows.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

data class Sejour(
        val id : String,
        val hote : HoteSejour,
        val hebergement : HebergementSejour,
        @Json(name = "numero_dossier") val numeroDossier : String,
        // Raw date strings, parsed on access through debut and fin
        @Json(name = "date_debut") val dateDebutStr : String,
        @Json(name = "date_fin") val dateFinStr : String,

        @Json(name = "proprietaire") val isProprietaire : Boolean,
        @Json(name = "nb_personnes") val nbPersonnes : Int?,

        val sejournants : List<Sejournant>?,

        val eta : HeureArrivee?,
        val supplements : List<Supplement>?,

        @Json(name = "acces_rapides") val accesRapides : List<AccesRapide>?,
        @Json(name = "notif_action") val notifAction : AccesRapide?,
        @Json(name = "menu_element_ids_a_afficher") val menuElementIds : List<String>?,

        val statut : String?,
        val nuit : Int?,
        val acompte: Acompte?,

        @Json(name = "encarts_acces_rapides") val encartsAccesRapides : List<EncartAccesRapide>?
) {

    // encapsulate the String manipulation till now
    val debut: LocalDate
        get() = DateHelper.parseLocalDate(dateDebutStr)
    /**
     * Nothing is cached, so every predicate call parses the string again.
     */
    val fin: LocalDate
        get() = DateHelper.parseLocalDate(dateFinStr)

    fun isAvantSejour(now: LocalDate) = now.isBefore(debut)
    /**
     * True six or more days before debut: with debut on the 10th, now must be the 4th or earlier.
     */
    fun isAvantSejourLointain(now: LocalDate) = isAvantSejour(now) && now.isBefore(debut.minusDays(5))
    /**
     * Covers the one to five days before debut that Lointain leaves out: with debut on the 10th,
     * the 5th through the 9th.
     */
    fun isAvantSejourProche(now: LocalDate) = isAvantSejour(now) && now.isAfter(debut.minusDays(6))
    fun isJourArrivee(now: LocalDate) = now == debut
    fun isSejourEnCours(now: LocalDate) = SejourBusiness.nowIsBetweenInclusive(now, debut, fin)
    fun isSejourTermine(now : LocalDate) = now.isAfter(fin)
    /**
     * One to thirty days after fin: with fin on the 1st, the 2nd through the 31st.
     */
    fun isSejourTermineProche(now : LocalDate) = isSejourTermine(now) && now.isBefore(fin.plusDays(31))
    /**
     * Begins where Proche stops, from 31 days after fin onward.
     */
    fun isSejourTermineLointain(now : LocalDate) = isSejourTermine(now) && now.isAfter(fin.plusDays(30))

}
