package com.solvevan.coolncamp.data

/**
 * The actif flag is var so filters toggle in place, while code and count stay fixed.
 */
data class AvisLangueFilter(
    val codeLangue: String,
    val nombreAvis: Int,
    // true si la langue est active, false sinon.
    var actif: Boolean
)
