/*
 * Moshi-mapped record with all-nullable fields whose date string is parsed to a Joda DateTime on
 * request.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime

data class EtatDesLieux (
        val description: String?,
        val incident: Incident?,
        val proprete: Proprete?,
        val date: String?,
        val message: String?,
        @Json(name = "autorisation_intervention_absence") val absence: Boolean = false
) {
    /**
     * Null date yields null; parsing reruns on each call.
     */
    fun getDateFormatted(): DateTime? = date?.let { DateHelper.parseLocalDateTime(it) }
}
