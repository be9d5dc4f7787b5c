/*
 * Item summary for Moshi parsing; JSON keys lat and lng fill latitude and longitude, and mutable
 * isSelected starts false.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class GenericItemOverview(
    val id: String,
    val titre: String,
    val soustitre: String?,
    val image: String,
    val images : List<String>?,
    val categorie: GenericItemCategory? = null,
    @Json(name = "lat") val latitude: Double? = null,
    @Json(name = "lng") val longitude: Double? = null,
    var isSelected: Boolean = false,
)
