/*
 * Shows a list of item overviews in a RecyclerView, one row per entry, each with a title, an
 * optional subtitle and either a single thumbnail or an image carousel. The adapter inflates the
 * row layout, and on each bind it hands the holder the entry and the shared click callback. The
 * holder picks the image view from how many URLs the entry has. For several images, it fills the
 * carousel only after the first URL has loaded. It remembers the last bound entry so that a late
 * load for a recycled row is ignored.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class GenericListAdapter(val context: Context, val list: List<GenericItemOverview>,
                         val clickListener: (GenericItemOverview) -> Unit) :
        RecyclerView.Adapter<GenericListAdapter.GenericListAdapterHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GenericListAdapterHolder, position: Int) {
        holder.display(context, list[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericListAdapterHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.generic_list_item, parent, false)
        return GenericListAdapterHolder(itemView)
    }

    class GenericListAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val layout: ConstraintLayout = item.findViewById(R.id.generic_list_item_view_foreground)
        private val titre: TextView = item.findViewById(R.id.generic_list_item_titre)
        private val soustitre: TextView = item.findViewById(R.id.generic_list_item_soustitre)
        internal val thumbnail: ImageView = item.findViewById(R.id.generic_list_item_thumbnail)
        internal val carroussel: SliderLayout = item.findViewById(R.id.generic_list_item_thumbnail_carroussel)
        /**
         * The entry passed to the latest display call; the carousel callback compares it by
         * identity so a load finishing after the holder was rebound to another entry changes
         * nothing.
         */
        private var boundItem: GenericItemOverview? = null

        fun display(context: Context, item: GenericItemOverview, clickListener: (GenericItemOverview) -> Unit) {
            boundItem = item
            titre.text = item.titre
            // A null or empty subtitle is hidden with GONE so the title keeps the space; the else
            // branch sets VISIBLE again because a recycled holder may still be hidden from an
            // earlier entry.
            if (item.soustitre.isNullOrEmpty()) {
                soustitre.visibility = View.GONE
            } else {
                soustitre.text = item.soustitre
                soustitre.visibility = View.VISIBLE
            }

            // A non-empty images list wins; otherwise a one-element list holding item.image,
            // possibly null, is used. For example, images [a, b] leads to the carousel, while
            // empty images with image c gives [c] and the thumbnail.
            val imagesUrls: List<String?> = if (!item.images.isNullOrEmpty())
                item.images
            else
                listOf(item.image)

            if (imagesUrls.size == 1) {
                thumbnail.visibility = View.VISIBLE
                carroussel.visibility = View.GONE
                ImageLoaderHelper.load(context, this.thumbnail, imagesUrls[0])
                thumbnail.setOnClickListener {
                    clickListener(item)
                }
            } else if (imagesUrls.size > 1) {
                // Both views stay hidden while the first image loads, so a recycled row never
                // shows the previous entry's pictures.
                thumbnail.visibility = View.GONE
                carroussel.visibility = View.GONE
                // Once the first image is loaded, show every image in the carousel
                val target = object : CustomTarget<Bitmap>() {
                    // Runs only if the first URL loads; if it fails, the carousel and the
                    // thumbnail both stay hidden.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (boundItem !== item) return
                        thumbnail.visibility = View.GONE
                        carroussel.visibility = View.VISIBLE
                        // Drops slides from an earlier binding before adding one slide per URL, in
                        // list order, each reporting a tap with this entry.
                        carroussel.removeAllSliders()
                        imagesUrls.forEach { url ->
                            val slide = DefaultSliderView(context)
                            slide.image(url)
                            slide.setOnSliderClickListener {
                                clickListener(item)
                            }
                            carroussel.addSlider(slide)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }

                // Only the first URL goes into the target; its success is what reveals the
                // carousel, and each slide then loads its own URL.
                ImageLoaderHelper.load(context, target, imagesUrls[0])
            } else {
                thumbnail.visibility = View.GONE
                carroussel.visibility = View.GONE
            }

            layout.setOnClickListener {
                clickListener(item)
            }
        }
    }
}
