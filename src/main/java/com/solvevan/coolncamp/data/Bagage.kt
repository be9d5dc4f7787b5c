/*
 * Item with an id and a title, plus a mutable etat flag that can change after creation.
 */
package com.solvevan.coolncamp.data

data class Bagage(
        val id: String,
        val titre: String,
        var etat: Boolean
)
