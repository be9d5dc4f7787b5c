/*
 * Models one guest review decoded by Moshi, mapping the snake_case JSON keys onto the fields and
 * exposing the stay's start and end strings as Joda LocalDates through DateHelper.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

/**
 * isHiddenPanel has no Json name and defaults to true when not supplied; being a var, it can be
 * toggled, yet it still takes part in the data class's equals and hashCode.
 */
data class Commentaire(
        @Json(name = "date_commentaire")
        val dateCommentaire: String,
        val prenom: String,
        val ville: String?,
        @Json(name = "nb_sejours")
        val nbSejours: Int?,
        val fidelite: Boolean?,
        @Json(name = "date_debut")
        val dateDebut: String?,
        @Json(name = "date_fin")
        val dateFin: String?,
        @Json(name = "type_sejour")
        val typeSejour: String,
        @Json(name = "type_hebergement")
        val typeHebergement: String,
        val langue: String,
        val message: String?,
        val reponse: String?,
        val note: Float,
        @Json(name = "note_max")
        val noteMax: Float,
        @Json(name = "notes_detail")
        val notesDetail: List<NoteDetail>?,

        var isHiddenPanel: Boolean? = true
) {
        /**
         * Parsed again on every access rather than cached; null when date_debut is absent.
         */
        val debut: LocalDate?
                get() {
                        return if (dateDebut != null) {
                                DateHelper.parseLocalDate(dateDebut)
                        } else {
                                null
                        }
                }

        /**
         * Same rule as debut, applied to date_fin.
         */
        val fin: LocalDate?
                get() {
                        return if (dateFin != null) {
                                DateHelper.parseLocalDate(dateFin)
                        } else {
                                null
                        }
                }
}
