/*
 * Moshi maps the JSON key logo_url onto logoUrl; tooltip keeps its name.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class OffreCommerciale(
    @Json(name = "logo_url")
    val logoUrl: String,
    val tooltip: String
)
