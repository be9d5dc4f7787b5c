/*
 * Turns review scores, links, place names and web URL labels into display text. Every instance
 * method is open, so an issuer-specific subclass can replace any of them. The companion picks
 * which subclass to use from an issuer string.
 */
package com.solvevan.coolncamp.business

import android.content.Context
import android.text.SpannableString

open class DefaultFormatter {

    /**
     * Float.toInt truncates toward zero rather than rounding, so 4.7f gives "4" and NaN gives "0".
     * All eight score methods behave this way unless overridden.
     */
    open fun formatAvicClientNoteGlobale(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvicClientNoteGlobaleMax(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvicClientNoteAvis(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvicClientNoteAvisMax(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvicClientNoteDetailHote(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvicClientNoteDetailHoteMax(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvicClientNoteDetail(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatAvicClientNoteDetailMax(note: Float): String {
        return note.toInt().toString()
    }

    open fun formatLink(link: String): SpannableString {
        return SpannableString(link)
    }

    /**
     * Null parts are dropped before joining. For example, formatLieu("Nantes", null, "France")
     * gives "Nantes, France", and all nulls give an empty string.
     */
    open fun formatLieu(ville: String?, departement: String? = null, pays: String? = null): String {
        return listOfNotNull(ville, departement, pays).joinToString(", ")
    }

    /**
     * This default ignores context and maps a null url to an empty string.
     */
    open fun formatLibelleUrlWeb(context: Context, url: String?): String {
        return url ?: ""
    }

    companion object {

        // Issuer-specific formatters are loaded by reflection
        fun getFormatterByIssuer(appIssuer: String): DefaultFormatter {
            // Issuer names must match exactly, case included, and any other value gets a plain
            // DefaultFormatter. Named classes are built with their no-argument constructor.
            // Class.forName throws if one cannot be loaded, and the cast throws if it does not
            // extend DefaultFormatter.
            return when (appIssuer) {
                "Sandaya" -> Class.forName("com.solvevan.coolncamp.util.SandayaFormatter").newInstance() as DefaultFormatter
                "MsVacances" -> Class.forName("com.solvevan.coolncamp.util.MsVacancesFormatter").newInstance() as DefaultFormatter
                "Yelloh" -> Class.forName("com.solvevan.coolncamp.util.YellohFormatter").newInstance() as DefaultFormatter
                else -> DefaultFormatter()
            }
        }
    }
}
