/*
 * Chooses welcome strings for the home screen by comparing a stay's dates with a given day.
 */
package com.solvevan.coolncamp.business

import android.content.Context
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Sejour
import org.joda.time.LocalDate

object HomeDynamicBusiness {

    /**
     * Checks run in a fixed order: arrival day, then finished, then in progress. A day that is
     * both the arrival day and in progress therefore gets the arrival text. Anything else falls
     * through to the before-stay text, with prenom as the format argument.
     */
    fun getMessageBienvenue(context: Context, now: LocalDate, sejour: Sejour, prenom: String): String {
        return if (sejour.isJourArrivee(now)) {
            context.getString(R.string.homedynamique_bienvenue_arrivee, prenom)
        } else if (sejour.isSejourTermine(now)) {
            context.getString(R.string.homedynamique_bienvenue_apres, prenom)
        } else if (sejour.isSejourEnCours(now)) {
            context.getString(R.string.homedynamique_bienvenue_pendant, prenom)
        } else {
            context.getString(R.string.homedynamique_bienvenue_avant,prenom)
        }
    }

    /**
     * Only a finished stay gets the after text. Every other state, including not yet started, gets
     * the regular camping welcome.
     */
    fun getMessageBienvenueCamping(context: Context, now: LocalDate, sejour: Sejour): String {
        return if (sejour.isSejourTermine(now)) {
            context.getString(R.string.homedynamique_bienvenue_camping_apres)
        } else {
            context.getString(R.string.homedynamique_bienvenue_camping)
        }
    }

}
