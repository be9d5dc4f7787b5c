/*
 * Holds a note, its maximum and a count, read by Moshi from snake_case keys.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class AvisClientHote (
    val note: Float,
    @Json(name = "note_max")
    val noteMax : Float,
    @Json(name = "nb_notes")
    val nbNotes: Int
)
