/*
 * Holds a participant's identity, profile answers and registration flag, and judges whether the
 * profile is complete. hasRequiredInfos depends on isMineur, which, like computeAge, parses
 * dateNaissance through getDateNaissanceFormatted and measures it against today's date, so the
 * same object can give different answers on different days.
 */
package com.solvevan.coolncamp.views.animations

import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.Referent
import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.LocalDate

data class ParticipantDto(val id: String,
                          var nom: String,
                          var prenom: String,

                          var sexe: GenreEnum?,
                          var dateNaissance: String?,

                          var swim: Boolean? = false,
                          var allergies: Boolean? = false,
                          var leaveAlone: Boolean? = false,
                          var referents: List<Referent>?,

                          var isInscrit: Boolean) {

    fun hasRequiredInfos(): Boolean{
        // A null Boolean means unanswered, while false is a valid answer; the defaults are false,
        // so only an explicit null fails here.
        if (dateNaissance.isNullOrEmpty() || swim == null || allergies == null)
            return false

        if (isMineur()){
            // Minors must also answer leaveAlone and have at least one referent, so an empty list
            // fails just as null does.
            if (leaveAlone == null || referents.isNullOrEmpty())
                return false
        }

        return true
    }

    fun getDateNaissanceFormatted(): LocalDate? {
        if (dateNaissance.isNullOrEmpty())
            return null
        // The !! cannot throw because the empty and null case returned above.
        return DateHelper.parseLocalDate(dateNaissance!!)
    }

    fun computeAge(): Int? {
        val date = getDateNaissanceFormatted()

        return date?.run {
            val now = LocalDate.now()
            ActivitesHelper.computeAge(date, now)
        }
    }

    fun isMineur(): Boolean {
        return getDateNaissanceFormatted()?.run {
            val now = LocalDate.now()
            val age =  ActivitesHelper.computeAge(this, now)
            // With the strict comparison, a participant aged exactly 18 is an adult, and a missing
            // date counts as not a minor.
            age < 18
        } ?: false
    }
}
