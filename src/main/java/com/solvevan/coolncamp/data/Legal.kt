/*
 * Holds politique and conditions texts, each paired with a URL from snake_case keys.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Legal(
    val politique: String,
    @Json(name = "url_politique") val urlPolitique: String,
    val conditions: String,
    @Json(name = "url_conditions") val urlConditions: String
)
