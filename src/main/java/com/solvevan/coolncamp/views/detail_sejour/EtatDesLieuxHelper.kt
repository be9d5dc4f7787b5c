/*
 * Derives the display states of an arrival inventory from an EtatDesLieux. OK and KO never hold
 * together: KO is any part whose etat is true, and OK needs at least one part present with neither
 * part true.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context

import com.solvevan.coolncamp.data.EtatDesLieux
import com.solvevan.coolncamp.util.DateHelper

/**
 * State of an arrival inventory as the server returns it: declared once it holds the incident and
 * cleanliness parts (their etat is true for a reported problem), and past its deadline when the
 * server sends the closing message.
 */
object EtatDesLieuxHelper {

    fun isEtatDesLieuxDepasse(etatDesLieux: EtatDesLieux): Boolean =
        !etatDesLieux.message.isNullOrEmpty()

    /**
     * Example: an incident with etat false and no proprete gives OK, while both parts null give
     * neither OK nor KO.
     */
    fun isEtatDesLieuxDeclareOK(etatDesLieux: EtatDesLieux): Boolean =
        isEtatDesLieuxDeclare(etatDesLieux) && !isEtatDesLieuxDeclareKO(etatDesLieux)

    fun isEtatDesLieuxDeclareKO(etatDesLieux: EtatDesLieux): Boolean =
        etatDesLieux.incident?.etat == true || etatDesLieux.proprete?.etat == true

    /**
     * The date the inventory was sent, or an empty text when the server gives none.
     */
    fun formatDateTime(context: Context, etatDesLieux: EtatDesLieux): String =
        etatDesLieux.getDateFormatted()?.let { DateHelper.formatDateTime(context, it) } ?: ""

    private fun isEtatDesLieuxDeclare(etatDesLieux: EtatDesLieux): Boolean =
        etatDesLieux.incident != null || etatDesLieux.proprete != null
}
