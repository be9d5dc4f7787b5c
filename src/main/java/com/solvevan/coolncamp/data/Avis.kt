/*
 * Pairs a total count with a float note, both fixed at construction.
 */
package com.solvevan.coolncamp.data

data class Avis (
        val total: Int,
        val note: Float
)
