/*
 * Holds a single display flag; ReservationActivite keys these by string in regles.
 */
package com.solvevan.coolncamp.data

data class RegleItem(
    val display: Boolean
)
