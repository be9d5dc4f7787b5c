package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.R
import com.squareup.moshi.Json

/**
 * Definition of all elements enabling to give a score to a camping
 * according to different criteria
 */
data class SegmentationYelloh(
        val ambiance: Int,
        @Json(name = "critere_animations") val critereAninmations: CritereSaison,
        @Json(name = "critere_hebergement") val critereHebergement: Int,
        @Json(name = "critere_paysagisme") val criterePaysagisme: Int,
        @Json(name = "critere_piscine") val criterePiscine: Int,
        @Json(name = "critere_services") val critereServices: CritereSaison,
        @Json(name = "pour_vos_enfants") val critereEnfants: CritereEnfants
) {
    /**
     * These lookups only map a rating to a drawable resource id and do not read any field of an
     * instance.
     */
    companion object {
        /**
         * @param id, ambiance rating
         * @return drawable corresponding to the rating
         */
        fun getAmbianceDrawableById(id: Int): Int? {
            // Ambiance ratings run from 1 to 5; 0, negatives and anything above 5 give null, so
            // callers must handle a missing drawable.
            return when (id) {
                1 -> R.drawable.ic_ambiance_1
                2 -> R.drawable.ic_ambiance_2
                3 -> R.drawable.ic_ambiance_3
                4 -> R.drawable.ic_ambiance_4
                5 -> R.drawable.ic_ambiance_5
                else -> null
            }
        }

        /**
         * @param id, segmentation for children and teenagers
         * @return drawables
         */
        fun getAmbianceEnfantsDrawableById(id: Int): Int? {
            // Children ratings start at 0, unlike ambiance, and stop at 4; any other value gives
            // null.
            return when (id) {
                0 -> R.drawable.ic_ambiance_enfants_0
                1 -> R.drawable.ic_ambiance_enfants_1
                2 -> R.drawable.ic_ambiance_enfants_2
                3 -> R.drawable.ic_ambiance_enfants_3
                4 -> R.drawable.ic_ambiance_enfants_4
                else -> null
            }
        }

        /**
         * @param id, rating for either animation, services, hebergement
         * @return drawable
         */
        fun getCritereDrawableById(id: Int): Int? {
            // Criterion ratings cover 0 to 5, so a zero score still has its own drawable;
            // out-of-range values give null.
            return when (id) {
                0 -> R.drawable.ic_critere_0
                1 -> R.drawable.ic_critere_1
                2 -> R.drawable.ic_critere_2
                3 -> R.drawable.ic_critere_3
                4 -> R.drawable.ic_critere_4
                5 -> R.drawable.ic_critere_5
                else -> null
            }
        }
    }

    /**
     * How good low & high-season are for a criterion
     */
    class CritereSaison(
            @Json(name = "haute_saison") val hauteSaison: Int,
            @Json(name = "basse_saison") val basseSaison: Int
    )

    /**
     * How much are camping services dedicated to children?
     */
    class CritereEnfants(val babies: Int, val juniors: Int, val kids: Int, val teens: Int)
}
