/*
 * Process-wide singleton holding the review filters chosen on the accommodation review screens:
 * accommodation types and languages. initialize stores the loaded criteria and resets the
 * languages to a default derived from the phone locale and the review counts in those criteria.
 * Callers read typeHebergementFilter and languagesFilters to build a request, and
 * hasDefaultFilters to tell whether anything was changed. Before initialize the criteria are null,
 * so the default language is the all-languages entry.
 */
package com.solvevan.coolncamp.views.detail_hote

import com.solvevan.coolncamp.data.CriteresAvisClient
import com.solvevan.coolncamp.data.TypeHebergement
import java.util.Locale

/**
 * Sert à stocker les filtres sélectionnés par l'utilisateur dans les écrans des avis clients des hébergements
 */
object AvisClientFiltersMemory {
    const val TYPE_HEBERGEMENT_LOCATION = "LOCATION"
    const val TYPE_HEBERGEMENT_EMPLACEMENT = "EMPLACEMENT"

    private var criteresAvisClient: CriteresAvisClient? = null

    val DEFAULT_TYPES_HEBERGEMENT_FILTERS = listOf(
        TYPE_HEBERGEMENT_LOCATION, TYPE_HEBERGEMENT_EMPLACEMENT
    )
    const val ALL_LANGUAGES = ""

    // Ici : les valeurs par défaut
    var typesHebergement: List<String> = DEFAULT_TYPES_HEBERGEMENT_FILTERS
    /**
     * Computed once when the object loads, before any criteria exist; initialize computes it
     * again.
     */
    var languages: MutableList<String> = defaultLanguages

    fun initialize(criteres: CriteresAvisClient) {
        criteresAvisClient = criteres
        // Must run after the criteria are stored because defaultLanguages reads them;
        // typesHebergement is not reset here.
        languages = defaultLanguages
    }

    fun hasDefaultFilters(): Boolean {
        // Lists compare by content and order, and defaultLanguages is rebuilt on each call, so the
        // result follows the current locale and criteria.
        return typesHebergement == DEFAULT_TYPES_HEBERGEMENT_FILTERS && languages == defaultLanguages
    }

    val typeHebergementFilter: TypeHebergement
        get() = if (typesHebergement
                .contains(TYPE_HEBERGEMENT_LOCATION) && typesHebergement
                .contains(TYPE_HEBERGEMENT_EMPLACEMENT)
        ) TypeHebergement.ALL else if (typesHebergement
                .contains(TYPE_HEBERGEMENT_LOCATION)
        ) TypeHebergement.LOCATION else if (typesHebergement
                .contains(TYPE_HEBERGEMENT_EMPLACEMENT)
        ) TypeHebergement.EMPLACEMENT else TypeHebergement.NONE

    val languagesFilters: String
        get() = languages.joinToString(",")

    private val phoneCodeLang: String
        get() {
            // Only the end of the locale string is tested: "fr_CA" gives "CA", while a locale with
            // no country such as "fr" falls through to "EN".
            val sysLocale = Locale.getDefault().toString()
            if (sysLocale.endsWith("_FR", ignoreCase = true)) return "FR"
            if (sysLocale.endsWith("_ES", ignoreCase = true)) return "ES"
            if (sysLocale.endsWith("_CA", ignoreCase = true)) return "CA"
            if (sysLocale.endsWith("_DE", ignoreCase = true)) return "DE"
            if (sysLocale.endsWith("_IT", ignoreCase = true)) return "IT"
            if (sysLocale.endsWith("_NL", ignoreCase = true)) return "NL"
            return if (sysLocale.endsWith("_PT", ignoreCase = true)) "PT" else "EN"
        }

    val defaultLanguages: MutableList<String>
        // Filtre par défaut, si l'user possède des avis dans sa lang, alors on applique celui-ci. Sinon on prend par défaut "Toutes"
        get() {
            val langue = phoneCodeLang
            // The phone code is used as the key into the criteria's langues.
            val critereAvisLangue = criteresAvisClient?.langues?.get(langue)
            val nombreAvis = critereAvisLangue?.nombreAvis
            // A new list is returned on each call, so editing languages never alters the default;
            // the phone code is kept only when its review count is above zero.
            return if (nombreAvis != null && nombreAvis > 0) mutableListOf(
                langue
            ) else mutableListOf(
                ALL_LANGUAGES
            )
        }

    /**
     * Retourne les critères de filtrage chargés à l'initialisation.
     */
    fun getCriteres(): CriteresAvisClient? = criteresAvisClient
}
