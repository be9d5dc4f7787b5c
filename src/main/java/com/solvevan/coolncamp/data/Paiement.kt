/*
 * Pairs a unit price, stored as Float, with its currency string.
 */
package com.solvevan.coolncamp.data

data class Paiement(
    val prixUnitaireTTC: Float,
    val devise: String
)
