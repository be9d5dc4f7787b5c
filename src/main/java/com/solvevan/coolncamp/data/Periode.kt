/*
 * Date range kept as unparsed strings from JSON keys date_debut and date_fin.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Periode(
    @Json(name = "date_debut")
    val dateDebut: String,
    @Json(name = "date_fin")
    val dateFin: String
)
