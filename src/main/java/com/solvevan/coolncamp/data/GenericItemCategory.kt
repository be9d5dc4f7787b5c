/*
 * Moshi-mapped category with a required titre; image_url maps to imageUrl.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class GenericItemCategory (
        val id: String?,
        val titre: String,
        @Json(name = "image_url") val imageUrl: String?
)
