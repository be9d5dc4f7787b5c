/*
 * Pairs required text with an image string that may be null.
 */
package com.solvevan.coolncamp.data

data class BlocEncartAccesRapide(
        val image: String?,
        val texte: String
)
