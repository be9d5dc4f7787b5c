/*
 * A video parsed by Moshi, with its thumbnail read from image_thumbnail.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Video (
    @Json(name = "image_thumbnail") val thumbnailImage: String,
    val url: String,
    val titre: String
)
