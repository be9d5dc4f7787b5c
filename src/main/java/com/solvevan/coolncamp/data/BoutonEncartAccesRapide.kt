/*
 * Button data with an optional picto, its text, a style and an AccesRapide that Moshi reads from
 * the acces_rapide key.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class BoutonEncartAccesRapide(
        val picto: String?,
        val texte: String,
        @Json(name = "acces_rapide")
        val accesRapide: AccesRapide,
        val style: StyleEncartAccesRapide
)
