/*
 * Shows a list of Confort entries as RecyclerView rows built from the options_item layout, one row
 * per entry. On every bind the adapter passes its context, the list-wide thumbnail flag and the
 * click callback to the holder. The holder fills in the image, title, accroche, price and
 * last-request date, then sets a click on the row layout that returns the bound Confort.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

/**
 * hasAtleastOneThumbnail is one value for the whole list, not per row, and display passes its
 * negation to showHide.
 */
class ConfortAdapter(val context: Context, val list: List<Confort>, private val hasAtleastOneThumbnail: Boolean,  val clickListener: (Confort) -> Unit) : RecyclerView.Adapter<ConfortAdapter.ConfortAdapterHolder>() {
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ConfortAdapterHolder, position: Int) {
        holder.display(context,list[position],hasAtleastOneThumbnail,clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfortAdapterHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false, so the parent supplies layout params but RecyclerView attaches
        // the view itself.
        return ConfortAdapterHolder(inflater.inflate(R.layout.options_item, parent, false)!!)
    }

    class ConfortAdapterHolder(item : View) : RecyclerView.ViewHolder(item){


        /**
         * Views are looked up once per holder and reused each time the holder is rebound to
         * another position.
         */
        private val layout = item.findViewById<ConstraintLayout>(R.id.options_item_layout)
        private val thumbnail = item.findViewById<ImageView>(R.id.thumbnail)
        private val titreTextView = item.findViewById<TextView>(R.id.titre)
        private val prixTextView = item.findViewById<TextView>(R.id.prix)
        private val accrocheTextView = item.findViewById<TextView>(R.id.accroche)
        private val dateLastTextView = item.findViewById<TextView>(R.id.date_last)

        fun display(context: Context, confort: Confort,hasAtleastOneThumbnail: Boolean, clickListener: (Confort) -> Unit){
            // image
            confort.imageThumbnail?.let {
                thumbnail.let {
                    ImageLoaderHelper.load(context,thumbnail, confort.imageThumbnail)
                }
            }
            // Visibility is set on every bind, even when no image was loaded, so a recycled row
            // does not keep the previous entry's state. The second argument is true only when the
            // list has no thumbnail at all.
            thumbnail.showHide(confort.imageThumbnail != null, !hasAtleastOneThumbnail)
            // Titre
            titreTextView.text = confort.titre
            // Accroche
            accrocheTextView.displayIfNotNullOrEmpty(confort.accroche)
            // prix
            prixTextView.displayIfNotNullOrEmpty(confort.prix)
            // date
            dateLastTextView.displayIfNotNullOrEmpty(confort.formatDateDerniereDemande(context))
            // confort click
            layout.setOnClickListener{
                // The listener is replaced on each bind, so a recycled row reports the entry it
                // shows now.
                clickListener(confort)
            }
        }


    }

}
