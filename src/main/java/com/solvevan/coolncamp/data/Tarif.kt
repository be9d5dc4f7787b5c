/*
 * Carries one accommodation price offer parsed from snake_case JSON keys. Stay dates and all price
 * fields stay plain strings, so no date or number parsing happens here.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Only dateDebut, dateFin and nom are declared non-null; every other field may be null, including
 * the avantagesFid string-to-string map.
 */
data class Tarif(
    @Json(name = "date_debut_sejour")
    val dateDebut: String,

    @Json(name = "date_fin_sejour")
    val dateFin: String,

    val personnes: Int?,

    @Json(name = "nom_hebergement")
    val nom: String,

    @Json(name = "qualite_hebergement")
    val qualite: String?,

    @Json(name = "tarif_libelle")
    val tarifLibelle: String?,

    @Json(name = "tarif_appel_total")
    val tarifTotal: String?,

    @Json(name = "tarif_appel_barre")
    val tarifBarre: String?,

    @Json(name = "tarif_appel_reduction")
    val tarifReduction: String?,

    @Json(name = "tarif_appel_complement")
    val tarifComplement: String?,

    val url: String?,

    @Json(name = "avantages_fid")
    val avantagesFid: Map<String, String>?
)
