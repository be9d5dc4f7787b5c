/*
 * Supplement read from JSON; any field may be null, and the JSON key type fills typeSupplement.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Supplement(
    val nom: String?,
    val quantite: Int?,
    @Json(name = "type")
    val typeSupplement: String?
)
