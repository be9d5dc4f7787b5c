/*
 * Holds a person whose dateNaissance stays a raw string, read from the JSON key date_naissance and
 * parsed on demand.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

data class IndividuMoteurResa(val id: String?, var nom: String, var prenom: String, @Json(name = "date_naissance") var dateNaissance: String?) {
    /**
     * Recomputed on every read: null when dateNaissance is null or empty, otherwise the result of
     * DateHelper.parseLocalDate.
     */
    val dateNaissanceFormatted: LocalDate?
        get() = if (!dateNaissance.isNullOrEmpty()) DateHelper.parseLocalDate(dateNaissance!!) else null
}
