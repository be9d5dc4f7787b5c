/*
 * Deposit read by Moshi from JSON: total price, optional balance left to pay, link and status.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Acompte(
    @Json(name = "prix_total") val prixTotal: Float,
    @Json(name = "reste_a_payer") val resteAPayer: Float?,
    val url: String,
    val statut: String
) {
    /**
     * Known statut values, though statut stays a plain String.
     */
    companion object {
        const val EN_COURS_TRAITEMENT = "EN_COURS_TRAITEMENT"
        const val CONFIRME = "CONFIRME"
    }
}
