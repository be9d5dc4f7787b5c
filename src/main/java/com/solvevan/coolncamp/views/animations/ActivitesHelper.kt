/*
 * Turns activity data into display strings, visibility states and a seat-count dialog for the
 * activity screens, from an object that holds only constants and takes all inputs as parameters.
 * displayActivityInfo is the entry point for an activity's info block: it picks the future, past
 * or ongoing branch from the activity's start and end times, and each branch either hides the
 * passed layout or shows and hides sub-views found by id inside it. hasOnGoingRegistration and
 * isRegistrationComplete feed those branches, and getInscriptionOuverteText supplies the
 * open-registration text. handleInscriptionButtonClicked builds the seat picker, whose ten buttons
 * keep their selection in PlaceButton.selected until OK reads it and sends the count to the view
 * model.
 */
package com.solvevan.coolncamp.views.animations

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.ActiviteOverview
import com.solvevan.coolncamp.data.Inscription
import com.solvevan.coolncamp.data.InscriptionOverview
import com.solvevan.coolncamp.data.RegleItem
import com.solvevan.coolncamp.util.AvisHelper
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.ActiviteUIModel
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.DateUIModel
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.OverviewUImodel
import com.solvevan.coolncamp.views.custom.PlaceButton
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

object ActivitesHelper {

    /**
     * Keys looked up in the rules map by the is...Required methods below; a rule missing under its
     * key counts as required.
     */
    private const val REGLE_ALLERGIES = "allergies"
    private const val REGLE_SWIM = "swim"
    private const val REGLE_LEAVE_ALONE = "leave_alone"

    /**
     * Both bounds are inclusive, and each check is skipped when its bound or the age is null, so a
     * null age always passes. Example with mini 6 and maxi 12: ages 6 and 12 pass, 5 and 13 fail.
     */
    fun isCompliantWithAgeRequirements(age: Int?, age_mini: Int?, age_maxi: Int?): Boolean {
        val isMaverickFromAbove = age_maxi != null && age != null && age > age_maxi
        val isBabyFromBelow = age_mini != null && age != null && age < age_mini

        return !isMaverickFromAbove && !isBabyFromBelow
    }

    /**
     * Chooses the string by which bounds exist: both give the range message, one gives the minimum
     * or maximum message, and none gives an empty string that callers can display as is.
     */
    fun getAgeRequirementMessage(context: Context, ageMini: Int?, ageMaxi: Int?) =
        if (ageMaxi != null && ageMini != null)
            context.getString(R.string.activite_reservations_age_entre, ageMini, ageMaxi)
        else if (ageMini != null)
            context.getString(R.string.activite_reservations_age_mini, ageMini)
        else if (ageMaxi != null)
            context.getString(R.string.activite_reservations_age_maxi, ageMaxi)
        else
            ""

    /**
     * Formats with the default locale's currency pattern; currency must be an ISO 4217 code or
     * Currency.getInstance throws IllegalArgumentException. With at most two and at least zero
     * fraction digits, whole amounts drop their decimals: 12.0 prints with no decimals, while 12.5
     * keeps its single digit.
     */
    fun formatPrix(montant: Float, currency: String): String {
        val formatter = NumberFormat.getCurrencyInstance()
        val currencyInstance = Currency.getInstance(currency)
        formatter.currency = currencyInstance
        formatter.maximumFractionDigits = 2
        formatter.minimumFractionDigits = 0

        return formatter.format(montant)
    }

    /**
     * Counts whole years only, so a birth date one day short of its tenth anniversary at
     * currentDate gives 9.
     */
    fun computeAge(birthDate: LocalDate, currentDate: LocalDate): Int = Years.yearsBetween(birthDate, currentDate).years

    /**
     * Uses the short date pattern of the context's locale settings, after converting the Joda date
     * to a java.util.Date.
     */
    fun formatBirthdate(context: Context, birthDate: LocalDate): String = DateFormat.getDateFormat(context).format(birthDate.toDate())

    /**
     * Hands the end time first and the start time second to DateHelper.formatDuration, so the
     * argument order there is the reverse of this method's parameters.
     */
    fun formatActiviteDuration(debut: DateTime, fin: DateTime): String = DateHelper.formatDuration(fin, debut)

    /**
     * Joins first names with ", "; a null list and an empty list both give an empty string.
     */
    fun formatPrenomInscritsOverview(inscriptions: List<InscriptionOverview>?): String =
        inscriptions
            ?.joinToString(separator = ", ", transform = { it.prenom })
            ?: ""

    /**
     * Same joining as above, for full Inscription objects.
     */
    fun formatPrenomInscrits(inscriptions: List<Inscription>?): String =
        inscriptions
            ?.joinToString(separator = ", ", transform = { it.prenom })
            ?: ""

    /**
     * Produces two lines, the abbreviated weekday in the default locale and the unpadded day of
     * month; only the first character is title-cased, so "mon\n5" becomes "Mon\n5".
     */
    fun formatJourCalendrier(date: LocalDate): String =
        date
            .toString(DateTimeFormat.forPattern("EEE\nd"))
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } // capitalize

    /**
     * Each rule defaults to required: a null map, a missing key or a null display flag all yield
     * true.
     */
    fun isAllergieRequired(regles: Map<String, RegleItem>?) = regles?.get(REGLE_ALLERGIES)?.display ?: true
    fun isLeaveAloneRequired(regles: Map<String, RegleItem>?) = regles?.get(REGLE_LEAVE_ALONE)?.display ?: true
    fun isSwimRequired(regles: Map<String, RegleItem>?) = regles?.get(REGLE_SWIM)?.display ?: true

    /**
     * Inserts a DateUIModel header before each run of activities sharing a date, comparing each
     * item only with the latest header. The input must already be grouped by date: dates A, A, B,
     * A give header A, two items, header B, one item, then a second header A and its item. An
     * empty list gives an empty list.
     */
    fun makeDatedList(list: List<ActiviteUIModel>): List<OverviewUImodel> {
        val datedList: MutableList<OverviewUImodel> = mutableListOf()

        var currentDateUIModel: DateUIModel? = null
        list.forEach { uiActivite ->
            if (currentDateUIModel == null || currentDateUIModel!!.date != uiActivite.overview.date) {
                currentDateUIModel = DateUIModel(uiActivite.overview.date)
                datedList.add(currentDateUIModel!!)
            }

            datedList.add(uiActivite)
        }
        return datedList
    }

    /**
     * Future means the start is after now, past means the end is before now; anything else,
     * including now equal to either boundary, is treated as ongoing. Each branch sets the passed
     * layout's own visibility too.
     */
    fun displayActivityInfo(context: Context, activiteOverview: ActiviteUIModel, layout: LinearLayout) {
        if (DateHelper.isAfterNow(activiteOverview.overview.dateDebutFormatted))
            displayInfoForFutureActivity(context, activiteOverview, layout)
        else if (DateHelper.isBeforeNow(activiteOverview.overview.dateFinFormatted))
            displayInfoForPastActivity(context, activiteOverview, layout)
        else
            displayInfoForOngoingActivity(context, activiteOverview, layout)
    }

    /**
     * True only while now lies strictly between the registration start and end; a missing
     * reservation or raw registration start date gives false before the formatted dates are read.
     */
    private fun hasOnGoingRegistration(activiteOverview: ActiviteOverview): Boolean =
        activiteOverview.reservation?.registrationDateDebut != null &&
                activiteOverview.reservation.registrationDateDebutFormatted.isBeforeNow &&
                activiteOverview.reservation.registrationDateFinFormatted.isAfterNow

    /**
     * Full means registration is open and places equals inscrits with places non-zero; the elvis
     * binds tighter than !=, so a null places counts as 0 and is never full. Example: places 8
     * with inscrits 8 is full, places 0 with inscrits 0 is not.
     */
    private fun isRegistrationComplete(activite: ActiviteOverview): Boolean {
        return hasOnGoingRegistration(activite) &&
                activite.reservation != null &&
                activite.reservation.places == activite.reservation.inscrits &&
                (activite.reservation.places ?: 0 != 0)
    }

    /**
     * Shows the info text and hides the review and unavailable blocks; the closed and
     * past-registration blocks are always hidden here, so outside an open registration window
     * neither the open nor the done block appears.
     */
    private fun displayInfoForOngoingActivity(context: Context, activiteOverview: ActiviteUIModel, layout: LinearLayout) {
        val infoTextView = layout.findViewById<TextView>(R.id.item_activite_info_encours_textview)
        val avisLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_avis_layout)
        val inscriptionUnavailableLayout = layout.findViewById<TextView>(R.id.item_activite_info_inscription_autre_status_textview)
        val inscriptionOuverteLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_inscription_ouverte_layout)
        val inscriptionPreReserveeTextView = layout.findViewById<TextView>(R.id.item_activite_info_inscription_ouverte_textview)
        val inscriptionDoneLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_inscription_done_layout)
        val inscriptionDonePastLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_inscription_done_past_layout)
        val inscriptionDoneTextView = layout.findViewById<TextView>(R.id.item_activite_info_inscription_done_textview)
        val inscriptionFermeeLayout = layout.findViewById<LinearLayout>(R.id.item_activite_info_inscription_fermee_layout)

        infoTextView.visibility = View.VISIBLE
        avisLayout.visibility = View.GONE
        inscriptionUnavailableLayout.visibility = View.GONE

        // INSCRIPTION OUVERTE ?
        if (hasOnGoingRegistration(activiteOverview.overview) &&
            !activiteOverview.dejaInscrit && !isRegistrationComplete(activiteOverview.overview)
        ) {
            // The open block needs an open window, a user not yet registered and seats left; its
            // text comes from getInscriptionOuverteText.
            inscriptionPreReserveeTextView.text = getInscriptionOuverteText(context, activiteOverview)
            inscriptionOuverteLayout.visibility = View.VISIBLE
        } else {
            inscriptionOuverteLayout.visibility = View.GONE
        }

        // HAS PRE MADE A RESERVATION ?
        inscriptionFermeeLayout.visibility = View.GONE
        // The registered first names show only while the window is open; a registered user after
        // it closes sees neither block here.
        if (hasOnGoingRegistration(activiteOverview.overview) && activiteOverview.dejaInscrit) {
            val inscriptions = activiteOverview.overview.mesInscriptions?.inscriptions
            inscriptionDoneTextView.text = formatPrenomInscritsOverview(inscriptions)
            inscriptionDoneLayout.visibility = View.VISIBLE
        } else {
            inscriptionDoneLayout.visibility = View.GONE
        }

        // HAS RESERVATION
        inscriptionDonePastLayout.visibility = View.GONE
        // The whole block is made visible last, after every sub-view is set.
        layout.visibility = View.VISIBLE
    }

    /**
     * Hides the whole block when the user is not registered and there is no review with a positive
     * total; otherwise it can show the rating, the registered names or both, and hides every
     * registration block used for current or future activities.
     */
    private fun displayInfoForPastActivity(context: Context, activiteOverview: ActiviteUIModel, layout: LinearLayout) {
        // A null avis and a null total both become 0, so the checks below treat them alike.
        val totalAvisValides = activiteOverview.overview.avis?.total ?: 0
        if (!activiteOverview.dejaInscrit && (activiteOverview.overview.avis == null || totalAvisValides <= 0)) {
            layout.visibility = View.GONE
        } else {
            val infoTextView = layout.findViewById<TextView>(R.id.item_activite_info_encours_textview)
            val avisLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_avis_layout)
            val noteLayout = layout.findViewById<LinearLayout>(R.id.item_activite_info_avis_etoiles_layout)
            val noteTextView = layout.findViewById<TextView>(R.id.item_activite_info_avis_textview)
            val inscriptionOuverteLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_inscription_ouverte_layout)
            val inscriptionFermeeLayout = layout.findViewById<LinearLayout>(R.id.item_activite_info_inscription_fermee_layout)
            val inscriptionUnavailableLayout = layout.findViewById<TextView>(R.id.item_activite_info_inscription_autre_status_textview)
            val inscriptionDonePastLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_inscription_done_past_layout)
            val inscriptionDonePastNotDoneTextView = layout.findViewById<TextView>(R.id.item_activite_info_inscription_done_past_textview)
            val inscriptionDoneLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_inscription_done_layout)

            // AVIS PRESENTS ?
            if (activiteOverview.overview.avis != null && totalAvisValides > 0) {
                val activiteEvaluation = activiteOverview.overview.avis
                if (activiteEvaluation != null) {
                    // The review count fills the string with totalAvisValides; the stars are drawn
                    // into noteLayout by AvisHelper from the note.
                    noteTextView.text = context.getString(R.string.avis_filtres_valider, totalAvisValides)
                    val note = activiteEvaluation.note
                    AvisHelper.displayNoteWithSmallStars(context, note, noteLayout, R.color.picto_animation_color)
                }
                avisLayout.visibility = View.VISIBLE
            } else {
                avisLayout.visibility = View.GONE
            }

            // HAS RESERVATION
            if (activiteOverview.dejaInscrit) {
                // Registered first names go in the past-registration block, the same block the
                // future branch uses once a payment exists.
                val inscriptions = activiteOverview.overview.mesInscriptions?.inscriptions
                inscriptionDonePastNotDoneTextView.text = formatPrenomInscritsOverview(inscriptions)
                inscriptionDonePastLayout.visibility = View.VISIBLE
            } else {
                inscriptionDonePastLayout.visibility = View.GONE
            }

            infoTextView.visibility = View.GONE
            inscriptionUnavailableLayout.visibility = View.GONE
            inscriptionOuverteLayout.visibility = View.GONE
            inscriptionFermeeLayout.visibility = View.GONE
            inscriptionDoneLayout.visibility = View.GONE
            layout.visibility = View.VISIBLE
        }
    }

    /**
     * Without a reservation the block is hidden. Otherwise a registered user sees their names, and
     * an unregistered user sees exactly one of: registration over, full, not yet open, or open.
     * Each branch sets the visibility of every registration sub-view, so nothing shown by an
     * earlier call on this layout stays visible by mistake.
     */
    private fun displayInfoForFutureActivity(context: Context, activiteOverview: ActiviteUIModel, layout: LinearLayout) {

        if (activiteOverview.overview.reservation == null) {
            layout.visibility = View.GONE
        } else {
            val reservation = activiteOverview.overview.reservation

            val infoTextView = layout.findViewById<TextView>(R.id.item_activite_info_encours_textview)
            val avisLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_avis_layout)
            val inscriptionUnavailableLayout = layout.findViewById<TextView>(R.id.item_activite_info_inscription_autre_status_textview)
            val inscriptionOuverteLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_inscription_ouverte_layout)
            val inscriptionPreReserveeTextView = layout.findViewById<TextView>(R.id.item_activite_info_inscription_ouverte_textview)
            val inscriptionDonePastLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_inscription_done_past_layout)
            val inscriptionDonePastTextView = layout.findViewById<TextView>(R.id.item_activite_info_inscription_done_past_textview)
            val inscriptionDoneLayout = layout.findViewById<ConstraintLayout>(R.id.item_activite_info_inscription_done_layout)
            val inscriptionDoneTextView = layout.findViewById<TextView>(R.id.item_activite_info_inscription_done_textview)
            val inscriptionFermeeLayout = layout.findViewById<LinearLayout>(R.id.item_activite_info_inscription_fermee_layout)
            val inscriptionFermeeTextView = layout.findViewById<TextView>(R.id.sejour_detail_surplace_activites_activite_inscription_fermee_textview)

            // HAS RESERVATION
            var prenoms_divers = ""
            if (activiteOverview.dejaInscrit) {
                val inscriptions = activiteOverview.overview.mesInscriptions?.inscriptions
                prenoms_divers = formatPrenomInscritsOverview(inscriptions)
                inscriptionDoneTextView.text = prenoms_divers
                // A null paiement selects the done block; with a payment the names move to the
                // past-registration block instead.
                if (activiteOverview.overview.paiement == null) {
                    inscriptionDoneLayout.visibility = View.VISIBLE
                    inscriptionDonePastLayout.visibility = View.GONE
                } else {
                    inscriptionDoneLayout.visibility = View.GONE
                    inscriptionDonePastTextView.text = prenoms_divers
                    inscriptionDonePastLayout.visibility = View.VISIBLE
                }
                inscriptionOuverteLayout.visibility = View.GONE
                inscriptionFermeeLayout.visibility = View.GONE
                inscriptionUnavailableLayout.visibility = View.GONE
            } else { // NO RESERVATION
                // The order of checks matters: an ended window wins over full, and full wins over
                // the not-yet-open and open cases.
                if (reservation.registrationDateFinFormatted.isBeforeNow) {
                    inscriptionUnavailableLayout.text = context.getString(R.string.activite_reservations_inscriptions_terminees)
                    inscriptionDoneLayout.visibility = View.GONE
                    inscriptionDonePastLayout.visibility = View.GONE

                    inscriptionOuverteLayout.visibility = View.GONE
                    inscriptionFermeeLayout.visibility = View.GONE
                    inscriptionUnavailableLayout.visibility = View.VISIBLE
                } else if (
                    reservation.places != null &&
                    reservation.places == reservation.inscrits &&
                    reservation.places > 0) { // Complet
                    // Full needs a positive places count equal to inscrits; places null or 0 falls
                    // through to the window checks.
                    inscriptionUnavailableLayout.text = context.getString(R.string.activite_reservation_inscription_complet)
                    inscriptionDoneLayout.visibility = View.GONE
                    inscriptionDonePastLayout.visibility = View.GONE

                    inscriptionOuverteLayout.visibility = View.GONE
                    inscriptionFermeeLayout.visibility = View.GONE
                    inscriptionUnavailableLayout.visibility = View.VISIBLE
                } else {
                    // Since the end is not yet past, a window that is not open here either has not
                    // started or has no raw start date.
                    if (!hasOnGoingRegistration(activiteOverview.overview)) { // PAS ENCORE OUVERTE
                        // The date passed to the message keeps only the part of
                        // registrationDateDebut before the first "T", so a timestamp such as
                        // "YYYY-MM-DDThh:mm" gives "YYYY-MM-DD"; a string without "T" is kept
                        // whole.
                        inscriptionFermeeTextView.text = context.getString(
                            R.string.activite_reservations_inscriptions_pas_encore_ouvertes,
                            DateHelper.formatDateAnimation(activiteOverview.overview.reservation.registrationDateDebut.substringBefore("T")),
                            reservation.registrationHeureDebut
                        )
                        inscriptionDoneLayout.visibility = View.GONE
                        inscriptionDonePastLayout.visibility = View.GONE
                        inscriptionUnavailableLayout.visibility = View.GONE
                        inscriptionOuverteLayout.visibility = View.GONE
                        inscriptionFermeeLayout.visibility = View.VISIBLE
                    } else { // INSCRIPTION OUVERTE
                        inscriptionPreReserveeTextView.text = getInscriptionOuverteText(context, activiteOverview)
                        inscriptionDoneLayout.visibility = View.GONE
                        inscriptionUnavailableLayout.visibility = View.GONE
                        inscriptionFermeeLayout.visibility = View.GONE
                        inscriptionDonePastLayout.visibility = View.GONE
                        inscriptionOuverteLayout.visibility = View.VISIBLE
                    }
                }
            }

            // The info text and reviews never show for a future activity.
            infoTextView.visibility = View.GONE
            avisLayout.visibility = View.GONE
            layout.visibility = View.VISIBLE
        }
    }

    /**
     * A null reservation gives an empty string. A null or 0 places shows the registration-required
     * message with no count; otherwise the remaining seats are places minus inscrits, with a
     * singular string for exactly one. Example: places 20 and inscrits 17 give the plural string
     * with 3.
     */
    fun getInscriptionOuverteText(context: Context, activiteOverview: ActiviteUIModel): String {
        if (activiteOverview.overview.reservation == null) {
            return ""
        }

        return if (activiteOverview.overview.reservation.places == null || activiteOverview.overview.reservation.places == 0) {
            context.getString(R.string.activite_reservation_inscription_requise)
        } else {
            val placesDisponibles =
                activiteOverview.overview.reservation.places - activiteOverview.overview.reservation.inscrits

            if (placesDisponibles == 1) {
                context.getString(R.string.activite_reservation_places_singulier)
            } else {
                context.getString(R.string.activite_reservation_places, placesDisponibles)
            }
        }
    }

    /**
     * Maps places to the number of seat buttons to enable: 0 gives 10, matching the ten buttons of
     * the dialog, null gives 0, and any other value gives places minus inscrits. Example: places
     * 12 and inscrits 9 give 3.
     */
    fun nombrePlacesDisponibles(places: Int?, inscrits: Int): Int {
        return if (places != null) {
            if (places == 0) {
                10
            } else {
                places - inscrits
            }
        } else {
            0
        }
    }

    /**
     * Builds and shows the seat-count dialog; nombrePlacesDisponibles sets how many of the ten
     * buttons start enabled.
     */
    fun handleInscriptionButtonClicked(
        activity: AppCompatActivity,
        layoutInflater: LayoutInflater,
        viewModel: ActiviteDetailViewModel,
        activiteId: String,
        sejourId: String,
        nombrePlacesDisponibles: Int
    ) {
        // Inflated with a null root because the dialog supplies the parent through setView.
        val dialogView = layoutInflater.inflate(R.layout.reservation_input_number, null)
        val okButton = dialogView.findViewById<Button>(R.id.ok_button)
        val cancelButton = dialogView.findViewById<Button>(R.id.cancel_button)
        // List index i holds the button for i + 1 places, which lets selectButton compare the
        // index with the count of free seats and lets getSelectedNbPlaces read places directly.
        val buttons: List<PlaceButton> =
            listOf(
                PlaceButton(
                    dialogView.findViewById<Button>(R.id.button1),
                    selected = false,
                    places = 1
                ),
                PlaceButton(
                    dialogView.findViewById<Button>(R.id.button2),
                    selected = false,
                    places = 2
                ),
                PlaceButton(
                    dialogView.findViewById<Button>(R.id.button3),
                    selected = false,
                    places = 3
                ),
                PlaceButton(
                    dialogView.findViewById<Button>(R.id.button4),
                    selected = false,
                    places = 4
                ),
                PlaceButton(
                    dialogView.findViewById<Button>(R.id.button5),
                    selected = false,
                    places = 5
                ),
                PlaceButton(
                    dialogView.findViewById<Button>(R.id.button6),
                    selected = false,
                    places = 6
                ),
                PlaceButton(
                    dialogView.findViewById<Button>(R.id.button7),
                    selected = false,
                    places = 7
                ),
                PlaceButton(
                    dialogView.findViewById<Button>(R.id.button8),
                    selected = false,
                    places = 8
                ),
                PlaceButton(
                    dialogView.findViewById<Button>(R.id.button9),
                    selected = false,
                    places = 9
                ),
                PlaceButton(
                    dialogView.findViewById<Button>(R.id.button10),
                    selected = false,
                    places = 10
                )
            )
        // Starts with the first button, one place, selected, whatever the count of free seats.
        initNumberButtons(activity, buttons, nombrePlacesDisponibles)
        val dialogBuilder = MaterialAlertDialogBuilder(
            activity,
            R.style.ThemeOverlay_App_MaterialAlertDialog
        ).setView(dialogView)
        val alertDialog = dialogBuilder.create()
        cancelButton.setOnClickListener {
            alertDialog.dismiss()
        }
        // The dialog is dismissed before the request is sent; the count read here is whichever
        // button the user last tapped.
        okButton.setOnClickListener {
            alertDialog.dismiss()
            viewModel.preReserverPlacesActivite(
                sejourId,
                activiteId,
                getSelectedNbPlaces(buttons)
            )
        }
        // Skips showing when the activity is finishing, so no dialog window is attached to an
        // activity that is being torn down.
        if (!activity.isFinishing) {
            alertDialog.show()
        }
    }

    /**
     * first throws if no button is selected; selectButton always leaves exactly one selected, so
     * the call finds one.
     */
    private fun getSelectedNbPlaces(buttons: List<PlaceButton>): Int {
        return buttons.first { it.selected }.places
    }

    private fun initNumberButtons(
        activity: AppCompatActivity,
        buttons: List<PlaceButton>,
        placesDisponibles: Int
    ) {
        selectButton(activity, buttons, placesDisponibles, 0)
    }

    /**
     * Marks the button at choixIndice selected and each other one unselected if its index is below
     * placesDisponibles, otherwise disabled. Example with 3 free seats and choice 1: the 2-place
     * button is selected, the 1- and 3-place buttons are unselected, and the 4- to 10-place
     * buttons are disabled.
     */
    private fun selectButton(
        activity: AppCompatActivity,
        buttons: List<PlaceButton>,
        placesDisponibles: Int,
        choixIndice: Int
    ) {
        buttons.forEachIndexed { index, pButton ->
            if (index == choixIndice) {
                // C'est le choix : on la selectionne
                setButtonSelected(activity, pButton)
            } else {
                if (index < placesDisponibles) {
                    setButtonUnSelected(activity, pButton)
                } else {
                    setButtonDisabled(activity, pButton)
                }
            }
            // Listeners are reattached on every pass, and each tap reruns the whole pass with the
            // tapped index, so the selection moves and every other button is reset; disabled
            // buttons do not receive taps.
            pButton.button.setOnClickListener {
                selectButton(activity, buttons, placesDisponibles, index)
            }
        }
    }

    /**
     * The three setters write the selected flag read by getSelectedNbPlaces, plus the enabled
     * state, text style and background colour; the selected state always enables the button, even
     * beyond the free-seat count.
     */
    private fun setButtonSelected(activity: AppCompatActivity, pButton: PlaceButton) {
        pButton.selected = true
        pButton.button.isEnabled = true
        pButton.button.setTextAppearance(R.style.NumberSelectedOutlinedButton)
        pButton.button.setBackgroundColor(activity.getColor(R.color.participant_number_selected_background))
    }

    private fun setButtonUnSelected(activity: AppCompatActivity, pButton: PlaceButton) {
        pButton.selected = false
        pButton.button.isEnabled = true
        pButton.button.setTextAppearance(R.style.NumberOutlinedButton)
        pButton.button.setBackgroundColor(activity.getColor(R.color.participant_number_unselected_background))
    }

    /**
     * Disabled buttons also clear their selected flag, so a disabled button never counts as the
     * choice.
     */
    private fun setButtonDisabled(activity: AppCompatActivity, pButton: PlaceButton) {
        pButton.selected = false
        pButton.button.isEnabled = false
        pButton.button.setTextAppearance(R.style.NumberDisabledOutlinedButton)
        pButton.button.setBackgroundColor(activity.getColor(R.color.participant_number_disabled_background))
    }
}
