/*
 * Groups a title, four edge images, a list of blocks, a button and a style, parsed by Moshi.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Only style is non-null; every other field may be null.
 */
data class EncartAccesRapide(
    val titre: String?,
    @Json(name = "image_top") val imageTop: String?,
    @Json(name = "image_bottom") val imageBottom: String?,
    @Json(name = "image_left") val imageLeft: String?,
    @Json(name = "image_right") val imageRight: String?,
    val blocs: List<BlocEncartAccesRapide>?,
    val bouton: BoutonEncartAccesRapide?,
    val style: StyleEncartAccesRapide
)
