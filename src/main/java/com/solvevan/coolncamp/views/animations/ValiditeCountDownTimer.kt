/*
 * Drives the expiry countdown of a pre-reservation. The platform CountDownTimer calls onTick once
 * a second with the time left, and onFinish when the time runs out; the caller must call start()
 * for either to happen. Each callback first writes the token's validity into the activity, then
 * restyles the status view, and then asks the activity to refresh its buttons. Because of this
 * order, updateButtonState always sees the new isTokenValid.
 */
package com.solvevan.coolncamp.views.animations

import android.os.CountDownTimer
import android.widget.TextView

import com.solvevan.coolncamp.R

/**
 * Counts down, every second, the time left before the pre-reservation token of the participants
 * screen expires: the status shows the minutes and seconds left while the places are guaranteed,
 * then the expiry. Once expired the token is invalid and the screen's buttons are disabled.
 */
class ValiditeCountDownTimer(duration: Long, private val activity: ActiviteAnimationParticipantsActivity) :
    CountDownTimer(duration, 1000) {

    /**
     * The view is looked up once, when the timer is built. If the layout lacks it, the text
     * updates are skipped, but validity and the buttons still change.
     */
    private val statusTextView: TextView? =
        activity.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_validite_status)

    override fun onTick(millisUntilFinished: Long) {
        // 125400 ms left gives 125 s, shown as 2 minutes and 5 seconds.
        val minutesLeft = (millisUntilFinished / 1000) / 60
        // This gives the seconds within the current minute, from 0 to 59.
        val secondesLeft = (millisUntilFinished / 1000) - minutesLeft * 60
        // The flag is set again on every tick, so the token stays valid for the whole countdown.
        activity.isTokenValid = true
        statusTextView?.apply {
            text = activity.getString(
                R.string.activite_reservations_places_garanties_title_pluriel,
                minutesLeft.toString(), secondesLeft.toString()
            )
            setBackgroundColor(activity.getColor(R.color.places_garanties_background_color))
            setTextColor(activity.getColor(R.color.places_garanties_color))
        }
        // This runs after isTokenValid is updated, so the buttons match the current state.
        activity.updateButtonState()
    }

    override fun onFinish() {
        activity.isTokenValid = false
        statusTextView?.apply {
            // The expired message and colors replace the countdown styling, and nothing here
            // restarts the timer.
            text = activity.getString(R.string.activite_reservations_places_expire_title)
            setBackgroundColor(activity.getColor(R.color.places_non_garanties_background_color))
            setTextColor(activity.getColor(R.color.places_non_garanties_color))
        }
        activity.updateButtonState()
    }
}
