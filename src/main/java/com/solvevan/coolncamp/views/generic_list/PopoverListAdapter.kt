/*
 * Lists a detail screen's documents in a popover, one label per row, and opens a document's URL
 * when its row is tapped, logging the tap to analytics with the host id. Count and items are read
 * from the given list rather than from ArrayAdapter's own storage, so both overrides are needed.
 */
package com.solvevan.coolncamp.views.generic_list

import android.widget.ArrayAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Document
import com.solvevan.coolncamp.util.navigation.IntentHelper

class PopoverListAdapter(val activity: GenericItemDetailActivity, val resourceId: Int, val list: List<Document>, val hoteId: String) : ArrayAdapter<Document>(activity.baseContext, resourceId) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Document {
        return list.get(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call; convertView is not reused.
        val view = LayoutInflater.from(parent.context).inflate(resourceId, parent, false)
        val layout = view.findViewById<LinearLayout>(R.id.popover_item_layout)
        val label = view.findViewById<TextView>(R.id.popover_label)
        val item: Document = getItem(position)
        label.apply { text = item.label }
        layout.setOnClickListener {
            // Logs the tap with the document label as its extra value before the URL is opened.
            FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, activity.getAnalyticsCategory(), "Btn_Fichier", hoteId, false, item.label)
            IntentHelper.openURL(activity, item.url)
        }
        return view
    }
}
