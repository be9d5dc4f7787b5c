/*
 * Shows a mutable list of registration strings in a RecyclerView, one row per string. The adapter
 * edits the list it was given in place and sends an item-level notification for each change.
 * removeItem followed by restoreItem with the same index puts the row back where it was. Each
 * holder exposes the foreground and background layouts that RecyclerItemTouchViewHolder asks for.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder

class ImmatriculationAdapter(val context: Context, val list: MutableList<String>) : RecyclerView.Adapter<ImmatriculationAdapter.ImmatriculationAdapterHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ImmatriculationAdapterHolder, position: Int) {
        holder.display(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImmatriculationAdapterHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.profil_immatriculation_item, parent, false)

        return ImmatriculationAdapterHolder(view)
    }

    fun addItem(item: String) {
        list.add(item)
        // After the append the new item is the last index; with 3 items before the call, it is
        // inserted at 3.
        notifyItemInserted(list.size - 1)
    }

    fun removeItem(position: Int) {
        // position must be within 0..size-1, otherwise removeAt throws before any notification is
        // sent.
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    fun restoreItem(item: String, position: Int) {
        // position may be anything from 0 to the current size, where the size means append at the
        // end.
        list.add(position, item)
        notifyItemInserted(position)
    }

    class ImmatriculationAdapterHolder(item: View) : RecyclerView.ViewHolder(item), RecyclerItemTouchViewHolder<RelativeLayout, RelativeLayout> {

        override val viewBackground: RelativeLayout
        override val viewForeground: RelativeLayout
        val immat: TextView

        init {
            // The background, foreground and text views are all looked up once here, in the
            // profil_immatriculation_item layout.
            this.viewBackground = item.findViewById(R.id.profil_immatriculation_item_background_delete)
            this.viewForeground = item.findViewById(R.id.profil_immatriculation_item_foreground)
            this.immat = item.findViewById(R.id.profil_immatriculation_item_immat)
        }

        fun display(immatriculation: String) {
            immat.text = immatriculation
        }
    }
}
