/*
 * One filter option mapped from JSON by Moshi, plus a mutable selection flag.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class ActiviteFiltreItem(
    val id: String,
    val libelle: String,
    val picto: String? = null,
    @Json(name = "categorie_color")
    val categorieColor: String?,
    var isSelected: Boolean = false
)
