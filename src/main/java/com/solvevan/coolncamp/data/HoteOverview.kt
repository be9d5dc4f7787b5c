/*
 * Holds one host listing decoded from JSON by Moshi, where @Json annotations map snake_case keys
 * such as id_hote onto camelCase properties.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Every field is read-only except isSelected, a var that can be changed in place after decoding,
 * and the data-class equals and copy include it.
 */
data class HoteOverview(
    val id: String,
    @Json(name = "id_hote") val hoteId: String,
    val nom: String,
    val etoiles: Int?,
    val qualite: String?,
    val ambiance: String?,
    val latitude: Double?,
    val longitude: Double?,
    val image: String,
    val media: Media?,
    val ville: String,
    val pays: String?,
    val ouverture_annuelle: Boolean = false,
    val date_ouverture1: String?,
    val date_fermeture1: String?,
    val date_ouverture2: String?,
    val date_fermeture2: String?,
    val url: String?,
    val proposition : Proposition?,
    var isSelected: Boolean = false,
    val departement: String?,
    val picto_map: String,
    val picto_map_selected: String,
    @Json(name = "url_picto_carte") val urlPictoCarte: String?,
    @Json(name = "offre_commerciale") val offreCommerciale: OffreCommerciale?,
    val nouveau: Boolean?
)
