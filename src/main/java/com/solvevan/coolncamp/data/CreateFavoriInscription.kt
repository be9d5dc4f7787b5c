/*
 * Moshi-mapped record of a person's details and optional flags; three fields use snake_case JSON
 * keys, and only referents can be reassigned after construction.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class CreateFavoriInscription(
    val nom: String,
    val prenom: String,
    val sexe: GenreEnum,
    @Json(name = "date_naissance")
    val dateNaissance: String,
    val langue : String,
    val commentaire: String?,
    @Json(name = "sait_nager")
    val saitNager: Boolean?,
    @Json(name = "partir_seul")
    val partirSeul: Boolean?,
    val allergies: Boolean?,
    var referents: List<Referent>?
)
