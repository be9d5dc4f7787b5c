/*
 * Shows generic items as master-link cards in a RecyclerView, each with a title and an image, and
 * reports which item was tapped. The adapter hands each bound holder its item and the shared click
 * callback. Holders look up their views once when created and are reused across positions.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class GenericListMasterLinkAdapter(val context: Context, val list: List<GenericItemOverview>, val clickListener: (GenericItemOverview) -> Unit) : RecyclerView.Adapter<GenericListMasterLinkAdapter.GenericListAdapterHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: GenericListAdapterHolder, position: Int) {
        holder.display(context, list.get(position), clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericListAdapterHolder {
        // Inflated with attachToRoot false, because RecyclerView adds the view to the parent
        // itself.
        return GenericListAdapterHolder(LayoutInflater.from(parent.context).inflate(R.layout.custom_view_master_link_card, parent, false))
    }

    class GenericListAdapterHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val layout = view.findViewById<ConstraintLayout>(R.id.master_link_layout)
        private val titre = view.findViewById<TextView>(R.id.label)
        private val picto = view.findViewById<ImageView>(R.id.icon)

        /**
         * Sets the text, image and click listener again on every bind, so a recycled holder
         * doesn't keep the previous item's title or report its click.
         */
        fun display(context: Context, item: GenericItemOverview, clickListener: (GenericItemOverview) -> Unit) {
            titre.text = item.titre
            ImageLoaderHelper.load(context, picto, item.image)
            layout.setOnClickListener { clickListener(item) }
        }
    }
}
