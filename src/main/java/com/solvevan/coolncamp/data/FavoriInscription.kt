/*
 * Moshi-mapped record whose dateNaissance string becomes a Joda LocalDate only on request; its
 * four var fields stay editable after parsing.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

data class FavoriInscription (
        val id: String,
        val nom: String,
        val prenom: String,
        val sexe: GenreEnum?,
        @Json(name = "date_naissance")val dateNaissance: String?,
        val langue: String?,
        val commentaire: String?,
        @Json(name="sait_nager") var saitNager: Boolean?,
        @Json(name="partir_seul") var partirSeul: Boolean?,
        var allergies: Boolean?,
        var referents: List<Referent>?
) {
    /**
     * Null or empty strings give null instead of reaching the parser.
     */
    fun getDateNaissanceFormatted(): LocalDate? =
            if (dateNaissance.isNullOrEmpty()) null else DateHelper.parseLocalDate(dateNaissance)
}
