/*
 * Describes a Confort item decoded from JSON, whose optional last request date string is parsed on
 * read and turned into a localized label.
 */
package com.solvevan.coolncamp.data

import android.content.Context
import android.text.format.DateFormat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime

data class Confort(
        val id: String,
        val titre: String,
        val description: String,
        val accroche: String?,
        val prix: String?,
        val image: String?,
        @Json(name = "image_thumbnail")
        val imageThumbnail: String?,

        @Json(name = "derniere_date_demande")
        val dateDerniereDemandeStr: String?,
        var commandable: Boolean? = true
) {
        /**
         * An explicit null for commandable is replaced by true, so it is non-null after
         * construction.
         */
        init {
                commandable = commandable ?: true
        }

        /**
         * Re-parsed from the raw string on each access; null when derniere_date_demande is absent.
         */
        val dateDerniereDemande: DateTime?
                get() = if (dateDerniereDemandeStr == null) null else DateHelper.parseLocalDateTime(this.dateDerniereDemandeStr)

        fun formatDateDerniereDemande(context: Context): String {
                val format = DateFormat.getMediumDateFormat(context)
                var formattedDate = ""
                // Without a date the result stays empty; otherwise it is the label, a space, then
                // the date in the device's medium format.
                dateDerniereDemande?.let {
                        formattedDate = context.getString(R.string.confortscontroller_label_datedemande) + " " + format.format(it.toDate())
                }
                return formattedDate
        }
}
