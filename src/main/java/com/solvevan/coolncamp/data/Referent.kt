/*
 * Three non-null strings: nom, prenom and a phone number.
 */
package com.solvevan.coolncamp.data

data class Referent(
        val nom: String,
        val prenom: String,
        val phone: String
)
