/*
 * Moshi-mapped record whose fields all accept null; JSON keys type_hebergement and qualite_logo
 * fill the camelCase properties.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class HebergementSejour(
    val id : String?,
    val nom : String?,
    @Json(name = "type_hebergement") val typeHebergement : String?,
    @Json(name = "qualite_logo") val qualiteLogo : String?,
    val image : String?,
)
