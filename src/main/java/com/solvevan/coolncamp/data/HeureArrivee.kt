/*
 * Two required strings, debut and label, with no JSON key renaming.
 */
package com.solvevan.coolncamp.data

data class HeureArrivee(
    val debut: String,
    val label : String,
)
