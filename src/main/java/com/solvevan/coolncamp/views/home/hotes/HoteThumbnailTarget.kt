/*
 * Glide target for a host card with several images. The loaded first image only serves as the
 * signal that images can be shown: the card then swaps its thumbnail for the slider and fills it
 * with one DefaultSliderView per url. The holder is shared with the adapter, so the target checks
 * which hote is still bound to it before touching any view.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.data.HoteOverview

/**
 * Receives the first image of a host card with several images: once it has loaded, the thumbnail
 * gives way to the carrousel, one slide per image; a tap on a slide opens the host like the card.
 */
class HoteThumbnailTarget(
    private val holder: HotesAdapter.MesPromosAdapterHolder,
    private val images: List<String>,
    private val activity: Activity,
    private val clickListener: (HoteOverview) -> Unit,
    private val hote: HoteOverview
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // A row rebound to another host before this load ended keeps that host's images.
        if (holder.boundHote !== hote) return
        holder.thumbnail.visibility = View.GONE
        holder.carroussel.visibility = View.VISIBLE
        // A recycled row may still hold the slides of another host.
        holder.carroussel.removeAllSliders()
        for (image in images) {
            val sliderView = DefaultSliderView(activity)
            sliderView.image(image)
            // Every slide passes the same hote, so tapping any image opens this host.
            sliderView.setOnSliderClickListener { clickListener.invoke(hote) }
            holder.carroussel.addSlider(sliderView)
        }
    }

    // Nothing to release: the first image is not kept, the carrousel loads every url itself.
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
