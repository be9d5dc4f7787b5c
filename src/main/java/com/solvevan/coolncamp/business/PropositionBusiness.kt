/*
 * Builds labels and color resource ids that compare a proposition's first tariff with the searched
 * period and party size. Every resource lookup goes through CoolnCampApplication.instance, so that
 * instance must be set before any call. Only tarifs[0] is ever compared with periodeRecherche.
 */
package com.solvevan.coolncamp.business

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Periode
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.Days

object PropositionBusiness {

    /**
     * Compares the raw date values with ==, so the same day written in two formats does not count
     * as a match.
     */
    private fun isPropostionMatchingSearch(periodeRecherche: Periode, tarif: Tarif) =
        periodeRecherche.dateDebut == tarif.dateDebut && periodeRecherche.dateFin == tarif.dateFin

    /**
     * The night count is the whole days between the parsed start and end, so dates seven days
     * apart give "7". An end before the start gives a negative number.
     */
    fun getPropositionNuitsLabel(tarif: Tarif): String = CoolnCampApplication.instance.applicationContext.resources.getString(R.string.propositionNuitsLabel, Days.daysBetween(DateHelper.parseLocalDate(tarif.dateDebut), DateHelper.parseLocalDate(tarif.dateFin)).days.toString())

    fun getPropositionTarifLabel(tarif: Tarif) = tarif.tarifTotal

    /**
     * A null proposition gets the no-offer text. With no tariffs or no searched period, the raw
     * statut is returned, and it may be null.
     */
    fun getHebergementPropositionDisponibiliteLabel(proposition: Proposition?): String? =
        if (proposition == null) {
            CoolnCampApplication.instance.applicationContext.resources.getString(R.string.aucunePropositionLabelHebergement)
        } else {
            when {
                (proposition.tarifs ?: emptyList()).isEmpty() || proposition.periodeRecherche == null -> proposition.statut
                // Reaching this branch means the earlier check found a searched period and at
                // least one tariff.
                isPropostionMatchingSearch(proposition.periodeRecherche!!, proposition.tarifs!![0]) -> CoolnCampApplication.instance.applicationContext.resources.getString(R.string.propositionMatchedLabelHebergement)

                else -> CoolnCampApplication.instance.applicationContext.resources.getString(R.string.contrePropositionLabelHebergement)
            }
        }

    /**
     * Makes the same decision as the accommodation variant above. The matched label shows the
     * searched dates, while the counter-offer label shows the first tariff's dates, both in the
     * device's date format.
     */
    fun getPropositionDisponibiliteLabel(proposition: Proposition): String? {
        return when {
            (proposition.tarifs ?: emptyList()).isEmpty() || proposition.periodeRecherche == null -> proposition.statut
            isPropostionMatchingSearch(proposition.periodeRecherche!!, proposition.tarifs!![0]) -> {
                val applicationContext = CoolnCampApplication.instance.applicationContext
                val dateFormat = android.text.format.DateFormat.getDateFormat(applicationContext)
                applicationContext.resources.getString(R.string.propositionMatchedLabel, dateFormat.format(DateHelper.parseLocalDate(proposition.periodeRecherche!!.dateDebut).toDate()), dateFormat.format(DateHelper.parseLocalDate(proposition.periodeRecherche!!.dateFin).toDate()))
            }
            else -> {
                val applicationContext = CoolnCampApplication.instance.applicationContext
                val dateFormat = android.text.format.DateFormat.getDateFormat(applicationContext)
                if (!proposition.tarifs!!.isEmpty()) {
                    applicationContext.resources.getString(R.string.contrePropositionLabel, dateFormat.format(DateHelper.parseLocalDate(proposition.tarifs!![0].dateDebut).toDate()), dateFormat.format(DateHelper.parseLocalDate(proposition.tarifs!![0].dateFin).toDate()))
                } else ""
            }
        }
    }

    /**
     * Both dates go through the device's locale date format before filling the
     * datesPropositionTarif string.
     */
    fun getDateTarifLabel(tarif: Tarif): String = CoolnCampApplication.instance.applicationContext.let {
        var dateFormat = android.text.format.DateFormat.getDateFormat(it)
        it.resources.getString(R.string.datesPropositionTarif, dateFormat.format(DateHelper.parseLocalDate(tarif.dateDebut).toDate()), dateFormat.format(DateHelper.parseLocalDate(tarif.dateFin).toDate()))
    }

    /**
     * Returns a color resource id, not a color value. propositionColor needs matching dates and a
     * first tariff that fits the searched party: 4 places against 3 searched matches, while 2
     * against 3 gives contrePropositionColor. A null count on either side counts as fitting.
     */
    fun getPropositionLabelColor(proposition: Proposition?): Int {
        return proposition?.let {
            if ((proposition.tarifs ?: emptyList()).isNotEmpty() && proposition.periodeRecherche != null) {
                if (isPropostionMatchingSearch(proposition.periodeRecherche!!, proposition.tarifs!![0]) && (proposition.personnesRecherche == null || proposition.tarifs!![0].personnes == null || proposition.tarifs!![0].personnes!! >= proposition.personnesRecherche!!)) {
                    R.color.propositionColor
                } else {
                    R.color.contrePropositionColor
                }
            } else {
                // No tariffs or no searched period uses the same color as a null proposition.
                R.color.aucunePropositionColor
            }
        } ?: R.color.aucunePropositionColor
    }
}
