/*
 * Wraps a list of Commentaire that may be null as well as empty.
 */
package com.solvevan.coolncamp.data

data class AvisClient(
    val commentaires: List<Commentaire>?
)
