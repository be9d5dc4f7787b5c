/*
 * Image with a principal flag; the description may be null.
 */
package com.solvevan.coolncamp.data

data class LabelRecompense(
    val principal: Boolean,
    val image: String,
    val description: String?
)
