/*
 * Lists messages in a RecyclerView and opens a message's detail screen when its row is tapped. The
 * adapter holds the caller's mutable list directly, so removeItem and restoreItem change that same
 * list. Each removal and insertion is followed by a matching position-based notify, which keeps
 * the animations in step with the data. Each holder exposes a background and a foreground view for
 * the swipe-touch interface.
 */
package com.solvevan.coolncamp.views.home.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder
import org.koin.core.component.KoinComponent

/**
 * `context` is passed to every holder, and it becomes the launcher's context on tap, so it must be
 * an Activity.
 */
class MessagesAdapter(val context: Context, val list: MutableList<Message>) :
    RecyclerView.Adapter<MessagesAdapter.MessagesAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MessagesAdapterHolder, position: Int) {
        holder.display(context, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesAdapterHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.message_item, parent, false)
        return MessagesAdapterHolder(v)
    }

    /**
     * `position` must be in 0 until list.size, otherwise removeAt throws
     * IndexOutOfBoundsException. Together with restoreItem, this supports undoing a removal.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position)
    }

    /**
     * `position` may range from 0 to list.size inclusive. Reinserting an item at the index it was
     * removed from restores the original order; for example, removing index 2 of 5 and then
     * restoring at 2 gives back the same list.
     */
    fun restoreItem(item: Message, position: Int) {
        list.add(position, item)
        // notify item added by position
        notifyItemInserted(position)
    }

    class MessagesAdapterHolder(item: View) : RecyclerView.ViewHolder(item),
        RecyclerItemTouchViewHolder<RelativeLayout, LinearLayout>, KoinComponent {

        override val viewBackground: RelativeLayout =
            item.findViewById(R.id.message_item_view_background)
        override val viewForeground: LinearLayout =
            item.findViewById(R.id.message_item_view_foreground)

        private val layout = item.findViewById<ConstraintLayout>(R.id.message_item_view_layout)

        private val emetteur = item.findViewById<TextView>(R.id.message_item_emetteur)

        private val date = item.findViewById<TextView>(R.id.message_item_date)
        private val heure = item.findViewById<TextView>(R.id.message_item_heure)

        private val texte = item.findViewById<TextView>(R.id.message_item_texte)

        private fun formatDate(context: Context, message: Message): String {
            return DateHelper.formatDateShort(context, message.dateFormatted)
        }

        private fun formatHeure(context: Context, message: Message): String {
            return DateHelper.formatTimeShort(context, message.dateFormatted)
        }

        /**
         * Binding is called again each time a recycled holder is reused. Because every field and
         * the click listener are reassigned here, no text or tap target from an earlier message
         * remains.
         */
        fun display(context: Context, message: Message) {
            emetteur.text = message.emetteur
            // The date and the time are formatted separately, both from `dateFormatted`, and shown
            // in two different text views.
            date.text = formatDate(context, message)
            heure.text = formatHeure(context, message)
            texte.text = message.texte

            // The listener captures the message bound on this pass, so a tap always opens the
            // message currently shown in the row.
            layout.setOnClickListener {
                MessageDetailActivity.slideStartMessageDetailActivity(context, message)
            }

        }

    }
}
