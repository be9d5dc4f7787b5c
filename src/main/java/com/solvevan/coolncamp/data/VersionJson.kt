/*
 * Moshi maps JSON keys onto these properties, with store and minimal versions nested under
 * android.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class VersionJson(
    @Json(name = "android") val android: AndroidVersion
) {
    data class AndroidVersion(
        @Json(name = "version_store") val storeVersion: String,
        @Json(name = "version_minimale") val minimalVersion: String,
    )
}
