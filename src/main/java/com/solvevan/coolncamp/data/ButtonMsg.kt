/*
 * Pairs a URL with its label, both non-null and read-only.
 */
package com.solvevan.coolncamp.data

data class ButtonMsg(
    val url: String,
    val label: String
)
