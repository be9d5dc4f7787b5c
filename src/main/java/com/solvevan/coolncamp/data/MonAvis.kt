/*
 * Holds the user's own review as a comment and an integer note.
 */
package com.solvevan.coolncamp.data

data class MonAvis(
        val commentaire: String,
        val note: Int
)
