/*
 * Holds first and last name, an optional picto URL and an optional language list.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class AnimateurItem(
    val prenom: String,
    val nom: String,
    @Json(name = "url_picto")
    val urlPicto: String?,
    val langues: List<LangueItem>?
)
