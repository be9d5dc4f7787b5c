/*
 * Mutable record: a Boolean state plus an optional message and image strings.
 */
package com.solvevan.coolncamp.data

data class Proprete(
        var etat: Boolean,
        var message: String?,
        var images: List<String>?
)
