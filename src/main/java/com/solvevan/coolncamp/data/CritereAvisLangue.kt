/*
 * Review count for one language plus its counts keyed by hebergement type.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class CritereAvisLangue(
    @Json(name = "nombre_avis")
    val nombreAvis: Int,
    @Json(name = "nombre_avis_par_type_hebergement")
    val nombreAvisParTypeHebergement: Map<String,Int>)
