/*
 * Holds a client review summary: the overall note and its maximum, the number of notes, per-host
 * note details and per-language review counts. getCriteresAvisLanguesFilters turns the
 * per-language map into a filter list whose first entry, with an empty language code, carries the
 * sum of all the other entries.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class CriteresAvisClient(
    @Json(name = "avis_par_langue")
    val langues: Map<String, CritereAvisLangue>?,
    val note: Float,
    @Json(name = "note_max")
    val noteMax: Float,
    @Json(name = "nb_notes")
    val nbNotes: Int,
    @Json(name = "notes_hote")
    val notesHote: List<NoteDetail>?
) {
    fun getCriteresAvisLanguesFilters(activeLanguages: List<String>, activeTypeHebergement: List<String>): List<AvisLangueFilter> {
        // With both types selected, each language's overall nombreAvis is used. Otherwise the
        // EMPLACEMENT count is used when that type is selected, and the LOCATION count in every
        // other case, including an empty selection. Languages whose chosen count is zero are
        // dropped.
        if (activeTypeHebergement.contains("EMPLACEMENT") && activeTypeHebergement.contains("LOCATION")){
             val subList = langues?.filter {
                 it.value.nombreAvis > 0

             }?.map {
                 AvisLangueFilter(it.key, it.value.nombreAvis, actif = activeLanguages.contains(it.key))
             }

            val total = subList?.sumOf {
                it.nombreAvis
            } ?: 0

            // Example: fr 3 and en 2 give [("",5), (fr,3), (en,2)], while a null langues map
            // yields only ("",0). The empty code stands for all languages and is active only if
            // activeLanguages contains "".
            val criteresAvisLanguesfilters = mutableListOf(AvisLangueFilter(codeLangue = "", nombreAvis = total, actif = activeLanguages.contains("")))
            criteresAvisLanguesfilters.addAll(subList.orEmpty())

            return criteresAvisLanguesfilters
        } else if (activeTypeHebergement.contains("EMPLACEMENT")) {
            val subList = langues?.filter {
                it.value.nombreAvis > 0 && (it.value.nombreAvisParTypeHebergement["EMPLACEMENT"] ?: 0) > 0
            }?.map {
                AvisLangueFilter(it.key, it.value.nombreAvisParTypeHebergement["EMPLACEMENT"]!!, actif = activeLanguages.contains(it.key))
            }

            val total = subList?.sumOf {
                it.nombreAvis
            } ?: 0

            val criteresAvisLanguesfilters = mutableListOf(AvisLangueFilter(codeLangue = "", nombreAvis = total, actif = activeLanguages.contains("")))
            criteresAvisLanguesfilters.addAll(subList.orEmpty())

            return criteresAvisLanguesfilters
        } else {
            val subList = langues?.filter {
                it.value.nombreAvis > 0 && (it.value.nombreAvisParTypeHebergement["LOCATION"] ?: 0) > 0
            }?.map {
                AvisLangueFilter(it.key, it.value.nombreAvisParTypeHebergement["LOCATION"]!!, actif = activeLanguages.contains(it.key))
            }

            val total = subList?.sumOf {
                it.nombreAvis
            } ?: 0

            val criteresAvisLanguesfilters = mutableListOf(AvisLangueFilter(codeLangue = "", nombreAvis = total, actif = activeLanguages.contains("")))
            criteresAvisLanguesfilters.addAll(subList.orEmpty())


            return criteresAvisLanguesfilters
        }

    }
}
