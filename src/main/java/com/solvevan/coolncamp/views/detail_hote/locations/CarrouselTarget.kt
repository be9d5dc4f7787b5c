/*
 * A Glide target used as the trigger for the photo carrousel. The loaded Drawable is never drawn.
 * Its arrival hides the single image, shows the slider, and fills it with one DefaultSliderView
 * per url, each of which opens the photo library at its own index. A failed load never reaches
 * onResourceReady, so in that case the single image stays on screen.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.databinding.LocationsEmplacementsDetailActivityBinding

/**
 * Receives the first image of the carrousel: once it has loaded, the single image view gives way
 * to the slider, which gets one slide per image; a tap opens the photo library on that image.
 */
class CarrouselTarget(
    private val binding: LocationsEmplacementsDetailActivityBinding,
    private val images: List<String>,
    private val activity: LocationsEmplacementsDetailActivity
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        binding.locationsEmplacementsDetailImage.visibility = View.GONE
        binding.locationsEmplacementsDetailSlider.visibility = View.VISIBLE
        // Showing the carrousel again must not add the images twice.
        binding.locationsEmplacementsDetailSlider.removeAllSliders()
        // index is the position in images; for example, tapping the third slide opens the library
        // at index 2.
        images.forEachIndexed { index, url ->
            val sliderView = DefaultSliderView(activity)
            sliderView.image(url)
            sliderView.setOnSliderClickListener { activity.openPhototheque(images, index) }
            binding.locationsEmplacementsDetailSlider.addSlider(sliderView)
        }
    }

    // Nothing to release: the first image is not kept, the slider loads every url itself.
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
