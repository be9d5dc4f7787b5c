/*
 * Groups a token with an optional places count and a list of Inscription entries that is empty by
 * default.
 */
package com.solvevan.coolncamp.data

data class InscriptionsActivite(val token : String, val places: Int? = null, val inscriptions: List<Inscription> = emptyList())
