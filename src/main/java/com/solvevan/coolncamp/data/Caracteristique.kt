/*
 * Names a feature together with its detail list; both fields may be null.
 */
package com.solvevan.coolncamp.data

data class Caracteristique (
        val nom : String?,
        val details : List<DetailCaracteristique> ?
)
