/*
 * Holds a title and description, with optional tel, url and image strings.
 */
package com.solvevan.coolncamp.data

data class MoteurReservation(
        val titre: String,
        val description: String,
        val tel: String?,
        val url: String?,
        val image: String?
)
