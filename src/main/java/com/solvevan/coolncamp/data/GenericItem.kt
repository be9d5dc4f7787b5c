/*
 * Moshi-mapped item where only id and titre are required; coordinates, contact fields, documents
 * and images may all be null.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Short JSON keys such as lat, lng and tel map to longer property names.
 */
data class GenericItem (
        val id: String,
        val titre: String,
        val soustitre: String?,
        val description: String?,
        @Json(name = "lat") val latitude: Double?,
        @Json(name = "lng") val longitude: Double?,
        @Json(name = "tel") val telephone: String?,
        val url: String?,
        val email: String?,
        val documents: List<Document>?,
        val images: List<String>?,
        @Json(name = "clickcollect") val clickCollect: String?,
        val reservation: String?
)
