/*
 * Holds a prenom with an optional id that defaults to null.
 */
package com.solvevan.coolncamp.data

data class Inscription(val id : String? = null, val prenom : String)
