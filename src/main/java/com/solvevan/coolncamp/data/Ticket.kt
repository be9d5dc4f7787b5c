/*
 * Holds one ticket message with its sender, raw date string and optional image list; absence
 * defaults to false when not set.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime

data class Ticket(
    val emetteur: String,
    val message: String,
    val date: String,
    val images: List<String>?,

    @Json(name = "autorisation_intervention_absence")
    val absence: Boolean = false

    ) {
    /**
     * This getter has no backing field, so DateHelper parses the date again on each access.
     */
    val dateFormatted: DateTime get() = DateHelper.parseLocalDateTime(date)
}
