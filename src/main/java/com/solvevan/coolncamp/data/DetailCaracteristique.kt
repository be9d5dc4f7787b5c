/*
 * Describes a characteristic by its name, an optional icon key and its list of values. The
 * companion turns the icon key into a drawable resource id.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.R

data class DetailCaracteristique (
    val nom: String,
    val icone: String?,
    val valeurs: List<String>
)
{

    companion object {
        /**
         * Maps each known icon key string onto the R.drawable id of the same name. An unknown or
         * null key gives null, so callers must handle a missing icon. Adding an icon needs both
         * the drawable resource and a new branch here.
         */
        fun getIconAsInt(icone: String?): Int?
        {
            when(icone) {
                "ic_service" ->  return R.drawable.ic_service
                "ic_type_hebergement" -> return R.drawable.ic_type_hebergement
                "ic_superficie" -> return R.drawable.ic_superficie
                "ic_eau" ->return R.drawable.ic_eau
                "ic_pmr" ->return R.drawable.ic_pmr
                "ic_sdb" -> return R.drawable.ic_sdb
                "ic_place" -> return R.drawable.ic_place
                "ic_salon" -> return R.drawable.ic_salon
                "ic_packhotelier" -> return R.drawable.ic_packhotelier
                "ic_animaux" -> return R.drawable.ic_animaux
                "ic_emplacement" -> return R.drawable.ic_emplacement
                "ic_location" -> return R.drawable.ic_location
                "ic_wc" -> return R.drawable.ic_wc
                "ic_eaux_usee" -> return R.drawable.ic_eaux_usee
                "ic_exterieur" -> return R.drawable.ic_exterieur
                "ic_chambre" -> return R.drawable.ic_chambre
                "ic_cuisine" -> return R.drawable.ic_cuisine
                "ic_menage" -> return R.drawable.ic_menage
                "ic_clim" -> return R.drawable.ic_clim
                "ic_elec" -> return R.drawable.ic_elec
                else -> return null
            }


        }

    }
}
