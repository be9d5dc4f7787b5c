/*
 * Holds one location's summary as decoded by Moshi; @Json maps the snake_case keys qualite_logo
 * and slogan_nouveaute to camel-case properties, and only id, nom and image are non-null.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class LocationOverview(
        val id: String,
        val groupe: String?,
        val nom: String,
        val complement: String?,
        @Json(name = "qualite_logo")
        val qualiteLogo: String?,
        val equipements: List<String>?,
        @Json(name = "slogan_nouveaute")
        val sloganNouveaute: String?,
        val surface: String?,
        val places: String?,
        val chambres: String?,
        val sdb: String?,
        val image: String,
        val proposition: Proposition?
)
