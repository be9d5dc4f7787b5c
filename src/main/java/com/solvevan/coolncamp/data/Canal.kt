/*
 * Id and label with a mutable boolean etat that can change after creation.
 */
package com.solvevan.coolncamp.data

data class Canal(
        val id: String,
        val label: String,
        var etat: Boolean
)
