/*
 * Shows category entries as link cards in a RecyclerView, each with a title and an optional icon,
 * and passes a tapped card's entry to the given callback. The adapter inflates the card layout for
 * each new holder, and the holder refills it on every bind.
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
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class GenericListCategoryMasterLinkAdapter(
        val context: Context,
         val list: List<GenericCategoryItem>,
         val clickListener: (GenericCategoryItem) -> Unit ):
        RecyclerView.Adapter<GenericListCategoryMasterLinkAdapter.GenericListAdapterHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GenericListAdapterHolder, position: Int) {
        holder.display(context, list[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericListAdapterHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_view_master_link_card, parent, false)
        return GenericListAdapterHolder(itemView)
    }

    class GenericListAdapterHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val layout: ConstraintLayout = view.findViewById(R.id.master_link_layout)
        private val titre: TextView = view.findViewById(R.id.label)
        private val picto: ImageView = view.findViewById(R.id.icon)

        fun display(context: Context, item: GenericCategoryItem, clickListener: (GenericCategoryItem) -> Unit) {
            titre.text = item.titre

            // A null or empty URL hides the icon; otherwise it is loaded and set VISIBLE again,
            // since a recycled holder may have been hidden for an earlier entry.
            if (item.imageUrl.isNullOrEmpty()) {
                picto.visibility = View.GONE
            } else {
                ImageLoaderHelper.load(context, picto, item.imageUrl)
                picto.visibility = View.VISIBLE
            }

            // The listener is replaced on each bind so it always carries the current entry.
            layout.setOnClickListener {
                clickListener(item)
            }
        }
    }
}
