/*
 * Groups Bagage items under a category label, and that list may be null.
 */
package com.solvevan.coolncamp.data

data class BagageCategory(
        val id: String,
        val categorie: String,
        val bagages: List<Bagage>?
)
