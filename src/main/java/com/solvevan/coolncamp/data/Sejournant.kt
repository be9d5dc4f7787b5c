/*
 * Pairs a guest email with a host flag, which defaults to false.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Sejournant(
    val email : String,
    @Json(name = "hote") val isHote : Boolean = false
)
