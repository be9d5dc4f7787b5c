/*
 * Holds two color strings read from the JSON keys background_color and text_color.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class StyleEncartAccesRapide(
    @Json(name = "background_color") val backgroundColor: String,
    @Json(name = "text_color") val textColor: String
)
