package com.solvevan.coolncamp.views.home.hotes

import android.content.Context

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.views.home.hotes.filters.FiltersDelegate

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Cette classe mémorise les critères de recherche de "Home Hotes" effectués par l'utilisateur
 * afin de les conserver, si besoin, sur l'ensemble du moteur de recherche.
 */
object HoteSearchEngineMemory {

    var dateDebut: LocalDate?=null
    var dateFin: LocalDate?=null

    /**
     * Libellé caractérisant les choix effectués par l'utilisateurs sur "De quelle date à quelle date".
     */
    fun getWhenCriteriaLabel(context: Context): String?=
        if (hasWhenCriteriaDefined())
            /**
             * The non-null assertions hold because hasWhenCriteriaDefined() just checked both
             * dates.
             */
            formatDateRange(context, dateDebut!!, dateFin!!)
        else
            null

    /**
     * Retourne un libellé de la plage de date entre debut et fin.
     */
    private fun formatDateRange(context: Context, debut: LocalDate, fin: LocalDate): String {
        // Pattern "E dd/MM" gives the short day name and day/month, e.g. a Monday 3 March prints
        // as "Mon 03/03" in English; the year is omitted.
        val debutStr= debut.toString(DateTimeFormat.forPattern("E dd/MM"))
        val finStr= fin.toString(DateTimeFormat.forPattern("E dd/MM"))
        return context.getString(R.string.home_mespromos_filter_activity_filters_quand_template, debutStr, finStr)
    }

    /**
     * Libellé caractérisant les choix effectués par l'utilisateurs sur "Pour Combien de Personnes".
     */
    fun getPersonnesCriteriaLabel(context: Context): String =
        when (personnes) {
            // No count chosen yet is shown the same as one person.
            null -> { "1 ${context.getString(R.string.general_personne)}"}
            1 ->    { "1 ${context.getString(R.string.general_personne)}"}
            else -> if (personnes!! < 8) { "${personnes} ${context.getString(R.string.general_personnes)}"}
                    else { "8+ ${context.getString(R.string.general_personnes)}"}
        }

    /**
     * Nombre de personnes (ou null si pas encore spécifié).
     */
    var personnes: Int?=null

    /**
     * Nom du STC sélectionné par l'utilisateur (ou null si aucun type n'a encore été choisi).
     */
    var typeHebergement: String?=null

    /**
     * Clé/Valeur correspondant aux filtres sur les attributs de leafs d'hébergements spécifiés directement par l'utilisateur.
     *
     * La "clé" correspond à l'id de la "filter category" et la "valeur' contient la liste des "filter tag" choisies par l'utilisateur pour cette "filter category".
     */
    var filtersStates: MutableMap<String,MutableList<String>> = hashMapOf()

    /**
     * Filtres associés à l'émetteur (appIssuer) choisi.
     */
    var filters: BoolStatement?=null

    fun clearFilters() {
        personnes=null
        typeHebergement=null
        dateDebut=null
        dateFin=null
        hoteId=null
        hoteName=null
        hoteUrl=null
        // Tag lists are emptied but their category keys are kept, so filtersStates may still hold
        // keys with empty lists.
        for (tags in filtersStates.keys) {
            filtersStates[tags]?.clear()
        }
        filters=null
    }

    /**
     * Replaces every criterion with a single tag in one category, so any earlier dates, host or
     * tags are lost.
     */
    fun setFilter(appIssuer: String, category: String, tag: String) {
        clearFilters()
        filtersStates[category]= mutableListOf(tag)
        filters= FiltersDelegate.getFiltersByAppIssuer(appIssuer)
    }

    var hoteUrl: String?=null
    var hoteId: String?=null
    var hoteName: String?=null
    fun hasHoteId(): Boolean {
        return hoteId!=null
    }

    /**
     * A first page replaces the list; the pages loaded after it are added to it.
     */
    var hotesFound: MutableList<HoteOverview> = mutableListOf()


    fun hasWhenCriteriaDefined(): Boolean {
        return dateDebut!=null && dateFin!=null
    }

    /**
     * personnes, typeHebergement and filtersStates are not checked here, so tags alone still count
     * as empty.
     */
    fun isFiltersEmpty(): Boolean {
        return filters==null && dateDebut==null && dateFin==null && hoteId==null
    }
}
