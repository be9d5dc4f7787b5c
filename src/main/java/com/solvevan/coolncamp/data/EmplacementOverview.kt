/*
 * A shorter form of Emplacement, parsed by Moshi with the same snake_case key mapping.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Has the same fields as Emplacement, minus photos, photosContractuelles, presentation and
 * caracteristiques.
 */
data class EmplacementOverview(
    val id: String,
    val groupe: String?,
    val nom: String,
    val complement: String?,
    @Json(name = "qualite_logo") val qualiteLogo: String?,
    @Json(name = "slogan_nouveaute") val sloganNouveaute: String?,
    val image: String?,
    val surface: String?,
    val equipements: List<String>?,
    val proposition: Proposition?
)
