/*
 * Shows a full-screen viewer for a list of image addresses passed through the launching intent.
 * The companion builder packs the list and a start index into a bundle, and onCreate reads them
 * back to choose a layout. One image goes to a plain image view, several go to a slider with
 * manual left and right arrows, and an empty list hides every photo view. displayImage and
 * displayCarousel each hide the other mode's views before showing their own.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.os.Bundle
import android.view.View

import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.databinding.SejourDetailHebergementBibliothequePhotosActivityBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class BibliothequePhotosActivity : AbstractCoolnCampActivity() {

    companion object {
        val TAG: String = BibliothequePhotosActivity::class.java.simpleName
        const val PHOTOS = "Photos"
        const val INDEX = "Index"

        fun slideStartBibliothequePhotosActivity(
            context: Context, images: List<String>, index: Int
        ) {
            val bundle = Bundle()
            // Bundle only accepts an ArrayList here, so the given List is copied into one. The
            // keys PHOTOS and INDEX must match the ones onCreate reads.
            bundle.putStringArrayList(PHOTOS, ArrayList(images))
            bundle.putInt(INDEX, index)
            NavigationHelper.slideStartActivity(context, BibliothequePhotosActivity::class.java, bundle)
        }
    }

    private lateinit var binding: SejourDetailHebergementBibliothequePhotosActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SejourDetailHebergementBibliothequePhotosActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowBarHelper.setFullScreen(window)

        if (intent.extras != null) {
            val images = intent.extras?.getStringArrayList(PHOTOS)
            // Bundle.getInt yields 0 when INDEX is absent, so in that case the carousel opens on
            // the first image.
            val index = intent.extras?.getInt(INDEX) ?: 0
            // When PHOTOS is missing from the extras the list is null, so no view visibility is
            // changed and the layout keeps its inflated state.
            images?.let {
                if (it.size == 1) {
                    val anImages = it[0]
                    displayImage(anImages)
                } else if (it.size > 1) {
                    displayCarousel(it, index)
                } else {
                    binding.sejourDetailHebergementBibliothequePhoto.visibility = View.GONE
                    binding.sejourDetailHebergementBibliothequePhotoSlider.visibility = View.GONE
                    binding.sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.GONE
                    binding.sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.GONE
                }
            }
            // The close button is wired only when the intent carries extras; without them it has
            // no click listener.
            binding.sejourDetailHebergementBibliothequeClose.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun displayImage(image: String) {
        binding.sejourDetailHebergementBibliothequePhotoSlider.visibility = View.GONE
        binding.sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.GONE
        binding.sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.GONE

        binding.sejourDetailHebergementBibliothequePhoto.visibility = View.VISIBLE
        ImageLoaderHelper.load(
            this, binding.sejourDetailHebergementBibliothequePhoto, image
        )
    }

    private fun displayCarousel(images: List<String>, startIndex: Int) {
        binding.sejourDetailHebergementBibliothequePhoto.visibility = View.GONE

        binding.sejourDetailHebergementBibliothequePhotoNavLeft.visibility = View.VISIBLE
        binding.sejourDetailHebergementBibliothequePhotoNavRight.visibility = View.VISIBLE
        binding.sejourDetailHebergementBibliothequePhotoSlider.visibility = View.VISIBLE
        // Auto cycling is stopped so slides do not advance on their own. The arrow listeners below
        // move the slider one position back or forward.
        binding.sejourDetailHebergementBibliothequePhotoSlider.stopAutoCycle()

        binding.sejourDetailHebergementBibliothequePhotoNavLeft.setOnClickListener {
            binding.sejourDetailHebergementBibliothequePhotoSlider.movePrevPosition()
        }
        binding.sejourDetailHebergementBibliothequePhotoNavRight.setOnClickListener {
            binding.sejourDetailHebergementBibliothequePhotoSlider.moveNextPosition()
        }
        for (image in images) {
            binding.sejourDetailHebergementBibliothequePhotoSlider.addSlider(
                DefaultSliderView(this).image(image).setRequestOption(
                    RequestOptions.bitmapTransform(FitCenter())
                )
            )
        }
        // This is set after every slide has been added, so the position refers to an existing
        // slide. startIndex is used as given; for example, 2 with three images opens on the third
        // image.
        binding.sejourDetailHebergementBibliothequePhotoSlider.currentPosition = startIndex
    }
}
