/*
 * Pairs a document's URL with the label shown for it.
 */
package com.solvevan.coolncamp.data

data class Document(val url: String, val label: String)
