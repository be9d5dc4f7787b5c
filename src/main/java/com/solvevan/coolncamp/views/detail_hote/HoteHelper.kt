/*
 * Fills a host's detail screen with its social network links. Each network becomes an underlined,
 * padded text view added to a FlowLayout. A click logs an analytics event and then opens the link.
 * Which app to open is chosen from the label text, so the label decides both what the user reads
 * and which app is targeted.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.graphics.Paint
import android.view.ViewGroup
import android.widget.TextView

import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.data.ReseauSocial
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.FlowLayout

object HoteHelper {

    /**
     * Replaces the content of the flow layout with one link per social network, in list order.
     * A click is logged (category "Reseaux_sociaux", booked flag isBooked) then opens the network:
     * the Facebook and Instagram apps when their label names them, the url otherwise.
     */
    fun addReseauxSociauxIntoFlowLayout(activity: AbstractCoolnCampActivity, flowLayout: FlowLayout, hoteId: String,
                                        reseauxSociaux: List<ReseauSocial>, isBooked: Boolean) {
        // Clearing first makes the call repeatable: filling the layout again does not duplicate
        // the links.
        flowLayout.removeAllViews()
        // This is 8 dp in pixels; at density 3 the padding is 24 px on each side.
        val padding = (8 * activity.resources.displayMetrics.density).toInt()
        for (reseauSocial in reseauxSociaux) {
            val link = TextView(activity)
            link.text = reseauSocial.label
            link.paintFlags = link.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            link.setPadding(padding, padding, padding, padding)
            // FlowLayout's own layout params are used, so that the flow layout can place the link
            // in its rows.
            link.layoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            link.setOnClickListener {
                // The event name is built from the label; for example, the label Facebook gives
                // Btn_Facebook.
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Reseaux_sociaux", "Btn_${reseauSocial.label}", hoteId, isBooked)
                openReseauSocial(activity, reseauSocial)
            }
            flowLayout.addView(link)
        }
    }

    private fun openReseauSocial(activity: AbstractCoolnCampActivity, reseauSocial: ReseauSocial) {
        // The label is lowercased so any casing matches; for example, My Instagram takes the
        // Instagram branch. A label that mentions both networks takes the Facebook branch, since
        // it is checked first.
        val label = reseauSocial.label.lowercase()
        when {
            label.contains("facebook") -> IntentHelper.openFacebookApp(activity, reseauSocial.url)
            label.contains("instagram") -> IntentHelper.openInstagramApp(activity, reseauSocial.url)
            else -> IntentHelper.openURL(activity, reseauSocial.url)
        }
    }
}
