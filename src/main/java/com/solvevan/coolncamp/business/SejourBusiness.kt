/*
 * Stateless helpers for stays. They place a stay against a date, pick which stay a list should
 * scroll to, and turn opening periods, counts, dates and supplements into display strings. The
 * list filters call LocalDate.now() themselves, so their results follow the device clock. The
 * opening-period and count formatters read string resources through the passed Context or
 * Activity, while the plain date formatters use Joda patterns in the default locale.
 */
package com.solvevan.coolncamp.business

import android.app.Activity
import android.content.Context
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Itineraire
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.data.Supplement
import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object SejourBusiness {

    /**
     * Walks the list in its given order and returns the first stay with now strictly before its
     * start or its end, so a stay ending today is skipped; if none qualifies, the last element is
     * kept. Example: stays ending on days 5, 12 and 25 with now on day 10 give the second stay.
     */
    fun findSejourOverviewToScrollTo(now: LocalDate, list: List<SejourOverview>): SejourOverview? {

        if(list.isEmpty()){
            return null
        }

        //par defaut c'est le dernier de la liste qui a priorité
        var ret = list.last()

        for(s in list){
            if(now.isBefore(s.debut) || now.isBefore(s.fin) ){
                    ret = s
                    break
             }
        }
        return ret
    }

    /**
     * Year-round opening overrides any dates. The second period is shown only when the first is
     * complete, and a missing first period gives null even if the second is set.
     */
    fun formatDateOuvertures(
           context : Context,
           ouverture_annuelle: Boolean,
           date_ouverture1: String?,
           date_fermeture1: String?,
           date_ouverture2: String?,
           date_fermeture2: String?): String? {

        if (ouverture_annuelle) {
            return context.getString(R.string.hebergementcontroller_label_ouverttoutelannee)
        }

        if (date_ouverture1 != null && date_fermeture1 != null) {
            val mediumDateFormat = android.text.format.DateFormat.getDateFormat(context)

            val ouverture = mediumDateFormat.format(DateHelper.parseLocalDate(date_ouverture1).toDate())
            val fermeture = mediumDateFormat.format(DateHelper.parseLocalDate(date_fermeture1).toDate())

            if (date_ouverture2 != null && date_fermeture2 != null) {
                val ouvertureBis = mediumDateFormat.format(DateHelper.parseLocalDate(date_ouverture2).toDate())
                val fermetureBis = mediumDateFormat.format(DateHelper.parseLocalDate(date_fermeture2).toDate())
                return context.getString(R.string.hebergementcontroller_label_ouvert2, ouverture, fermeture, ouvertureBis, fermetureBis)
            } else{
                return context.getString(R.string.hebergementcontroller_label_ouvert1, ouverture, fermeture)
            }
        }

        return null
    }

    fun formatLocationsEmplacements(activity: Activity, nb_emplacements: Int?, nb_locations: Int?) : String? {

        // Null counts display as "0", but only both null returns null. Example: (5, null) fails
        // the combined and zero checks and reaches the emplacements-only label; (0, 0) reaches the
        // locations label with "0". The combined label receives locations before emplacements.
        val emplacements = nb_emplacements?.toString() ?:"0"
        val locations = nb_locations?.toString() ?: "0"

        when {
            nb_emplacements == null && nb_locations == null -> return null
            emplacements != "0" && locations != "0"  -> return activity.getString(R.string.hebergementcontroller_label_locations_emplacements, locations, emplacements)
            emplacements == "0"  -> return activity.getString(R.string.hebergementcontroller_label_locations, locations)
            else  -> return activity.getString(R.string.hebergementcontroller_label_emplacements, emplacements)
        }
    }

    fun formatDateWithoutYear(date : LocalDate): String{
        // "E d" gives abbreviated weekday and day of month, and "MMM" gives the short month name.
        return date.toString(DateTimeFormat.forPattern("E d")) + " " + date.toString(DateTimeFormat.forPattern("MMM"))
    }

    fun formatDateAvis(date : LocalDate): String{
        return date.toString(DateTimeFormat.forPattern("MMMM")) + " " + date.year
    }

    fun formatDate(date : LocalDate): String{
        return date.toString(DateTimeFormat.forPattern("E d")) + " " + date.toString(DateTimeFormat.forPattern("MMM")) + " " + date.year
    }

    /**
     * Within one year, the year is printed once at the end; month names repeat even when both
     * dates share a month.
     */
    fun formatDates(debutDate: LocalDate, finDate: LocalDate) : String {

        val moisDebut = debutDate.toString(DateTimeFormat.forPattern("MMMM"))
        val moisFin = finDate.toString(DateTimeFormat.forPattern("MMMM"))

        val anneeDebut = debutDate.year
        val anneeFin = finDate.year

        val jourDebut = debutDate.toString(DateTimeFormat.forPattern("E d"))
        val jourFin = finDate.toString(DateTimeFormat.forPattern("E d"))

        if (anneeDebut == anneeFin){
            return jourDebut + " " + moisDebut + " - " + jourFin + " " + moisFin + " " + anneeFin
        } else{
            return jourDebut + " " + moisDebut + " " + anneeDebut + " - " + jourFin + " " + moisFin + " " + anneeFin
        }
    }


    fun formatDateTime(context : Context,date: DateTime): String {
        return DateHelper.formatDateTime(context, date)
    }


    fun hasLatLngDefined(itineraire: Itineraire) : Boolean {

        if(itineraire.latitude == null || itineraire.longitude == null){
            return false
        }

        // A zero on either axis counts as unset, just like null.
        if (itineraire.latitude == 0.0|| itineraire.longitude == 0.0){
            return false
        }

        return true
    }

    fun nowIsBetweenInclusive(now: LocalDate, debut: LocalDate, fin: LocalDate) : Boolean{

        if( now.isEqual(debut) || now.isEqual(fin) ||  (now.isAfter(debut) && now.isBefore(fin)  )  ) {
            // An inverted range, with debut after fin, returns false even when now equals one of
            // its ends.
            if (debut.isBefore(fin) || debut.isEqual(fin)){
                return true
            }
        }
        return false
    }

    /**
     * This check and isSejourTermine are strict, so the first and last days fall to
     * isSejourEnCours.
     */
    fun isAvantSejour(now: LocalDate, debut: LocalDate) : Boolean{
        return now.isBefore(debut)
    }

    fun isSejourEnCours(now: LocalDate, debut: LocalDate, fin: LocalDate) : Boolean{
        return nowIsBetweenInclusive(now,debut,fin)
    }


    fun isSejourTermine( now: LocalDate, fin: LocalDate) : Boolean{
        return now.isAfter(fin)
    }

    fun formatSupplements(supplements: List<Supplement>) : String{
        var ret = ""
        for(s in supplements) {
            // Each supplement adds "quantite nom" plus a newline, so the result ends with a
            // newline and an empty list gives "".
            ret += s.quantite.toString() + " " + s.nom + "\n"
        }

        return ret
    }

    /**
     * now() is read once per element. Upcoming stays sort by start ascending and past ones by
     * start descending.
     */
    fun getSejoursEnCours(sejours: List<SejourOverview>) : List<SejourOverview> = sejours.filter { it.isSejourEnCours(LocalDate.now())}

    fun getProchainsSejours(sejours: List<SejourOverview>) : List<SejourOverview> = sejours.filter { it.isAvantSejour(LocalDate.now()) }.sortedBy { it.debut }

    fun getSejoursPasses(sejours: List<SejourOverview>) : List<SejourOverview> = sejours.filter { it.isSejourTermine(LocalDate.now()) }.sortedByDescending { it.debut }

    fun getSejoursPassesProches(sejours: List<SejourOverview>) : List<SejourOverview> = sejours.filter { it.isSejourTermineProche(LocalDate.now()) }.sortedByDescending { it.debut }

    fun getSejoursPassesLointain(sejours: List<SejourOverview>) : List<SejourOverview> = sejours.filter { it.isSejourTermineLointain(LocalDate.now()) }.sortedByDescending { it.debut }

    fun getNbNuits( debut: LocalDate, fin: LocalDate) : Int{
        // Counts whole days, so a start on day 1 and an end on day 4 give 3; an end before the
        // start gives a negative count.
        return Days.daysBetween(debut,fin).days
    }

}
