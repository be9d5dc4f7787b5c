/*
 * Lists the emails of invited Sejournant entries and lets a row be taken out and put back. Each
 * holder exposes a delete background and a foreground layout through RecyclerItemTouchViewHolder.
 * removeItem and restoreItem edit the list that was passed in, which is the same object the caller
 * holds, and report the exact position that changed.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Sejournant
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder

class InviterSejournantAdapter(val context: Context, val list: MutableList<Sejournant>) : RecyclerView.Adapter<InviterSejournantAdapter.InviterSejournantAdapterHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: InviterSejournantAdapterHolder, position: Int) {
        holder.display(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviterSejournantAdapterHolder {
        return InviterSejournantAdapterHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.sejour_detail_reservation_inviter_sejournant_item,
                parent,
                false))
    }

    class InviterSejournantAdapterHolder(item: View) : RecyclerView.ViewHolder(item), RecyclerItemTouchViewHolder<RelativeLayout, RelativeLayout> {

        override val viewBackground: RelativeLayout = item.findViewById(R.id.sejour_detail_reservation_inviter_sejournant_item_background_delete)
        override val viewForeground: RelativeLayout = item.findViewById(R.id.sejour_detail_reservation_inviter_sejournant_item_foreground)

        private val email: TextView = item.findViewById(R.id.sejour_detail_reservation_inviter_sejournant_item_email)

        fun display(sejournant: Sejournant) {
            email.text = sejournant.email
        }
    }

    fun removeItem(position: Int) {
        // position must lie in 0 until size, or removeAt throws IndexOutOfBoundsException.
        // Notifying only this position lets the RecyclerView animate the one row instead of
        // rebinding all of them.
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    fun restoreItem(item: Sejournant, position: Int) {
        // Putting the item back at its old index undoes removeItem: with [a, b, c], removeItem(1)
        // leaves [a, c] and restoreItem(b, 1) gives [a, b, c] again.
        list.add(position, item)
        notifyItemInserted(position)
    }
}
