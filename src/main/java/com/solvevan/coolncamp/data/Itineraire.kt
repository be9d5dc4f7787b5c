/*
 * Description plus nullable coordinates mapped from JSON keys lat, lng.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Itineraire(
    val description: String,
    @Json(name = "lat") val latitude: Double?,
    @Json(name = "lng") val longitude: Double?
)
