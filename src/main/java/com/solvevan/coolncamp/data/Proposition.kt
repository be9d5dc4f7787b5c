/*
 * All fields are nullable, so JSON lacking any of these keys still parses; periodeRecherche nests
 * a Periode.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Proposition(
    val statut: String?,
    @Json(name = "personnes_recherche") val personnesRecherche: Int?,
    @Json(name = "periode_recherche") val periodeRecherche: Periode?,
    val tarifs: List<Tarif>?
)
