/*
 * Carries only a prenom, with no id field unlike Inscription.
 */
package com.solvevan.coolncamp.data

data class InscriptionOverview(val prenom : String)
