/*
 * Holds one message whose raw date string is turned into a Joda DateTime only when asked.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.DateTime

data class Message(
        val id: String,
        val emetteur: String,
        val texte: String,
        val image: String?,

        val date: String,
        val data: DataMsg?,
        val campagne : String?
) {

        /**
         * Parsed again by DateHelper on each read; because it is declared in the body, it stays
         * out of equals and hashCode.
         */
        val dateFormatted: DateTime get() = DateHelper.parseLocalDateTime(date)

}
