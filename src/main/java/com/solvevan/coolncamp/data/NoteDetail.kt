/*
 * Holds one labelled Float score; noteMax is read from the note_max key and may be null.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class NoteDetail(
        val label: String,
        val note: Float,
        @Json(name = "note_max")
        val noteMax: Float?
)
