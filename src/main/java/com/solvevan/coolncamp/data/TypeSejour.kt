/*
 * Stay type as an id string paired with a label string, both non-null.
 */
package com.solvevan.coolncamp.data

data class TypeSejour(
    val id: String,
    val label: String
)
