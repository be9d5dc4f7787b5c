/*
 * Holds one record for Moshi to decode. Its @Json annotations map the JSON keys rs and
 * url_picto_carte to reseauxSociaux and urlPictoCarte.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Only rnet and reseauxSociaux have default values, so every other parameter must be passed when
 * it is built in Kotlin.
 */
data class HoteSejour(
    val id: String,
    val nom: String,
    val etoiles: Int?,
    val qualite: String?,
    val ambiance: String?,
    val image: String,
    val images: List<String>?,
    val departement: String?,
    val ville: String,
    val pays: String?,
    val itineraire: Itineraire,
    val tel: String?,
    val email: String?,
    val url: String?,
    val rnet: String? = null,
    @Json(name = "rs") val reseauxSociaux: List<ReseauSocial>? = null,
    @Json(name = "url_picto_carte") val urlPictoCarte: String?
)
