/*
 * Pairs a label with the code mapped from JSON key code_pays_iso_2.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class LangueItem(
    @Json(name = "code_pays_iso_2") val codePaysIso2: String,
    val label: String
)
