/*
 * Books activities through the places dialog and the participants screen, checking what the test
 * server's registrations hold after each step. A booking first holds places as a PRE registration.
 * Ticking participants and registering then makes it CONFIRMED, or PAID after the checkout. Going
 * back releases the hold through a tokendel call. registration looks up the single registration of
 * stay S1001 for an activity, so a registration added for another stay must be cleared before the
 * next booking.
 */
package com.solvevan.coolncamp.views.animations

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.backend.Registration
import com.solvevan.coolncamp.backend.str
import com.solvevan.coolncamp.confirmDialog
import com.solvevan.coolncamp.latestDialog
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.text
import com.solvevan.coolncamp.texts
import com.solvevan.coolncamp.views.stripe.CheckoutActivity
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.Instant

/** Booking an activity, free and paid; modifying and cancelling a registration. */
class ActiviteReservationTest : ActivitesScreenTest() {

    @After
    fun unpaid() {
        // Cleared after each test, so a Completed result set by one test doesn't carry into the
        // next.
        PaymentSheet.testResult = null
    }

    private fun inscrire(p: ActiviteAnimationParticipantsActivity) =
        p.findViewById<Button>(R.id.sejour_detail_surplace_activites_animation_participants_inscription_button)

    private fun payer(p: ActiviteAnimationParticipantsActivity) =
        p.findViewById<Button>(R.id.sejour_detail_surplace_activites_animation_participants_checkout_button)

    /**
     * Null when there is none; singleOrNull also gives null if the stay has two for the activity.
     */
    private fun registration(activite: String) = server.state.registrations.singleOrNull { it.activityId == activite && it.stayId == "S1001" }

    @Test
    fun freeBookingHoldsThePlacesThenRegistersTheTickedParticipants() {
        signInMarie()
        val atelier = detail("h1-a05")
        // 6 of 10 places are free: no more can be picked
        atelier.findViewById<View>(R.id.bottom_sheet_inscription_button).tap()
        // One button per number of places, one to ten. Only the first six are enabled because 6
        // places remain.
        assertEquals(listOf(true, true, true, true, true, true, false, false, false, false), placeButtons().map { it.isEnabled })
        // Cancel closes the dialog without holding anything.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_button).tap()
        // two places held: the countdown runs, the age rule is shown
        val p = book(atelier, 2)
        // The hold is a PRE registration for exactly the 2 places picked.
        assertEquals(2, registration("h1-a05")!!.places)
        assertEquals("PRE", registration("h1-a05")!!.status)
        // The countdown part is matched with \d+ because its value depends on the time elapsed.
        assertTrue(Regex(p.getString(R.string.activite_reservations_places_garanties_title_pluriel, "9", "\\d+"))
            .matches(p.text(R.id.sejour_detail_surplace_activites_animation_participants_validite_status)))
        // The rule shown is the message built for ages 6 to 12.
        assertEquals(ActivitesHelper.getAgeRequirementMessage(p, 6, 12), p.text(R.id.sejour_detail_surplace_activites_animation_participants_age_requirements_text))
        assertEquals(listOf("Marie Dupont", "Thomas Dupont", "Lucas Dupont"),
            participants(p).map { it.findViewById<TextView>(R.id.participant_nom_text).text.toString() })
        // Marie is too old for it: refused with the rule
        assertFalse(tick(p, "Marie"))
        // The refusal dialog repeats that same age message.
        assertTrue(ActivitesHelper.getAgeRequirementMessage(p, 6, 12) in texts(latestDialog()!!.window!!.decorView, shown = View::isShown))
        assertTrue(tick(p, "Lucas"))
        // the rules of this activity: allergies and leaving alone asked, swimming not
        val lucas = participants(p).first { it.findViewById<TextView>(R.id.participant_nom_text).text.startsWith("Lucas") }
        assertEquals(listOf(true, true, false), listOf(R.id.allergies_text, R.id.leave_text, R.id.swim_text).map { lucas.findViewById<View>(it).visibility == View.VISIBLE })
        // one of two: can't register yet; going back releases the places
        assertFalse(inscrire(p).isEnabled)
        p.onBackPressedDispatcher.onBackPressed()
        returnTo(atelier, p)
        // The release removes the registration on the server. Waiting for loading to end also lets
        // the detail finish its reload.
        waitUntil { registration("h1-a05") == null && !loading(atelier) }
        // The call carries the hold's token after tokendel/, which the test doesn't know, hence
        // startsWith.
        assertTrue(server.calls.any { it.startsWith("POST /moi/sejours/S1001/activites/h1-a05/tokendel/") })

        // meanwhile someone else took every free place: the hold is refused
        server.state.registrations.add(Registration("other", "S2001", "h1-a05", "u2", 6, "CONFIRMED", emptyList(), Instant.MAX))
        atelier.findViewById<View>(R.id.bottom_sheet_inscription_button).tap()
        // OK keeps the dialog's default of one place.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).tap()
        // The hold is refused with the not-enough-places message, and no registration is created
        // for S1001.
        assertShown(atelier.getString(R.string.activite_reservations_token_places_insufisent_error), atelier)
        assertEquals(null, registration("h1-a05"))
        // Cleared so the next booking finds every place free again.
        server.state.registrations.clear()

        // one place, Lucas: registered
        val one = book(atelier, 1)
        assertTrue(tick(one, "Lucas"))
        assertTrue(inscrire(one).isEnabled)
        inscrire(one).tap()
        closeSuccessDialog(one)
        returnTo(atelier, one)
        waitUntil { shown(atelier, R.id.regsitration_done_layout) }
        // The hold becomes CONFIRMED with Lucas, stored as f-3, as its only participant.
        assertEquals("CONFIRMED" to listOf("f-3"), registration("h1-a05")!!.let { it.status to it.participants.map { f -> f.str("id") } })
        assertEquals(atelier.getString(R.string.activite_reservation_inscription, "Lucas"),
            atelier.text(R.id.sejour_detail_surplace_activites_activite_reservation_inscription_text))
    }

    @Test
    fun exactlyThePlacesTickedAnExpiredHoldIsRefusedAndTheCountdownEnds() {
        signInMarie()
        val magie = detail("h1-a07")
        // no limit of places: the ten buttons
        magie.findViewById<View>(R.id.bottom_sheet_inscription_button).tap()
        assertTrue(placeButtons().all { it.isEnabled })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_button).tap()
        val p = book(magie, 2)
        assertTrue(tick(p, "Marie"))
        assertTrue(tick(p, "Lucas"))
        // Two places and two ticked: the register button enables at exactly that count.
        assertTrue(inscrire(p).isEnabled)
        // a third is refused
        assertFalse(tick(p, "Thomas"))
        // the hold has gone meanwhile: the server's message is shown, and the screen closes unregistered
        server.state.registrations.clear()
        inscrire(p).tap()
        // The dialog's text, returned by closeSuccessDialog, carries the server's expiry message.
        assertTrue(closeSuccessDialog(p).contains("expiré"))
        // The screen finishes with RESULT_CANCELED since nothing was registered.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(p).resultCode)
        returnTo(magie, p)
        waitUntil { !loading(magie) }

        // the countdown's end: places no longer guaranteed, registering disabled
        val late = book(magie, 1)
        assertTrue(tick(late, "Marie"))
        assertTrue(inscrire(late).isEnabled)
        // Eleven minutes on the main looper's clock run the countdown past its end without waiting
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        assertEquals(late.getString(R.string.activite_reservations_places_expire_title),
            late.text(R.id.sejour_detail_surplace_activites_animation_participants_validite_status))
        // Registering is disabled even though Marie is still ticked.
        assertFalse(inscrire(late).isEnabled)
    }

    @Test
    fun modifyingThenCancellingARegistration() {
        signInMarie()
        val balade = detail("h1-a11")
        balade.findViewById<View>(R.id.bottom_sheet_modifier_inscription_button).tap()
        // The participant cards load after the screen starts, hence the wait.
        val p = followStarted(ActiviteAnimationParticipantsActivity::class.java).also { waitUntil { participants(it).isNotEmpty() } }
        // the registered ones first and ticked; no countdown
        assertEquals(listOf(true, true, false), listOf("Marie", "Lucas", "Thomas").map { card(p, it).isChecked })
        assertEquals(p.getString(R.string.general_modifier), inscrire(p).text.toString())
        assertFalse(shown(p, R.id.sejour_detail_surplace_activites_animation_participants_validite_status))
        assertFalse(tick(p, "Lucas"))
        // With Lucas unticked, the Modifier button is disabled; ticking him back restores the
        // registration as it was before the update.
        assertFalse(inscrire(p).isEnabled)
        assertTrue(tick(p, "Lucas"))
        inscrire(p).tap()
        closeSuccessDialog(p)
        // A modification uses PUT on the registrations, not a new POST.
        assertTrue("PUT /moi/sejours/S1001/activites/h1-a11/inscriptions" in server.calls)
        returnTo(balade, p)
        waitUntil { !loading(balade) }
        // cancel: confirmed, then the registration is gone and its places free again
        balade.findViewById<View>(R.id.bottom_sheet_annuler_inscription_button).tap()
        confirmDialog()
        waitUntil { shown(balade, R.id.bottom_sheet_inscription_button) }
        // Cancelling goes through the same tokendel endpoint as releasing a hold, with the
        // registration's id seed-inscription-1.
        assertTrue("POST /moi/sejours/S1001/activites/h1-a11/tokendel/seed-inscription-1" in server.calls)
        assertEquals(null, registration("h1-a11"))
        assertEquals(balade.getString(R.string.activite_reservation_places, 12),
            balade.text(R.id.sejour_detail_surplace_activites_activite_reservation_nb_places_label))
    }

    @Test
    fun paidBookingRegistersOnlyOnceThePaymentCompletes() {
        signInMarie()
        val kayak = detail("h1-a06")
        val p = book(kayak, 1)
        // A paid activity has no register button; the pay button takes its place.
        assertFalse(shown(p, R.id.sejour_detail_surplace_activites_animation_participants_inscription_button))
        assertTrue(tick(p, "Marie"))
        // The pay label carries the price of 25 EUR, formatted by formatPrix.
        assertEquals(p.getString(R.string.activite_reservations_bouton_payer_prix, ActivitesHelper.formatPrix(25f, "EUR")), payer(p).text.toString())
        // the payment sheet closed unpaid: back, nothing registered
        val cancelled = checkout(p)
        cancelled.findViewById<View>(R.id.checkout_payer_button).tap()
        returnTo(p, cancelled)
        // The hold stays PRE and the participants screen stays open, so payment can be tried
        // again.
        assertEquals("PRE", registration("h1-a06")!!.status)
        assertFalse(p.isFinishing)
        // paid: registered as paid, and a paid registration can't be cancelled from the sheet
        PaymentSheet.testResult = PaymentSheetResult.Completed
        val paid = checkout(p)
        paid.findViewById<View>(R.id.checkout_payer_button).tap()
        returnTo(p, paid)
        closeSuccessDialog(p)
        // A paid registration is posted to inscriptions/payant.
        assertTrue("POST /moi/sejours/S1001/activites/h1-a06/inscriptions/payant" in server.calls)
        // Marie is stored as f-1, and the status is PAID rather than CONFIRMED.
        assertEquals("PAID" to listOf("f-1"), registration("h1-a06")!!.let { it.status to it.participants.map { f -> f.str("id") } })
        returnTo(kayak, p)
        waitUntil { shown(kayak, R.id.regsitration_done_layout) }
        assertFalse(shown(kayak, R.id.bottom_sheet_annuler_inscription_button))
    }

    /** The "Payer" button: the checkout, its activity and payment sheet loaded. */
    private fun checkout(p: ActiviteAnimationParticipantsActivity): CheckoutActivity {
        payer(p).tap()
        return followStarted(CheckoutActivity::class.java).also { c ->
            shadowOf(c).setIsTaskRoot(false)
            // Waits for the payment-sheet request and the end of loading before the price is read.
            waitUntil { server.calls.count { it == "POST /moi/sejours/S1001/activites/h1-a06/payment-sheet" } > 0 && !loading(c) }
            assertEquals(ActivitesHelper.formatPrix(25f, "EUR"), c.text(R.id.prix_textview))
        }
    }
}
