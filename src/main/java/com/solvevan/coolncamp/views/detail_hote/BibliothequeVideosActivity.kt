/*
 * Shows a full-screen gallery of videos passed in as a JSON string extra. The companion serializes
 * the list when it starts the screen, and onCreate parses it back with Moshi. One video is shown
 * as a single clickable thumbnail, several as a slider whose page changes update the shared title,
 * and an empty list hides all three views. Tapping a thumbnail or a slide opens that video's URL
 * through IntentHelper.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.glide.slider.library.tricks.ViewPagerEx
import com.solvevan.coolncamp.data.Video
import com.solvevan.coolncamp.databinding.SejourDetailHebergementBibliothequeVideosActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

class BibliothequeVideosActivity : AbstractCoolnCampActivity(), ViewPagerEx.OnPageChangeListener {

    // Data
    private var videos: List<Video> = emptyList()

    // UI
    private lateinit var binding :SejourDetailHebergementBibliothequeVideosActivityBinding


    // --------------------
    // LIFE
    // --------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailHebergementBibliothequeVideosActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Full screen
        WindowBarHelper.setFullScreen(window)


        // Get data

        intent.getExtras()?.apply {
            // fromExtras returns an empty list when the key is missing or the JSON decodes to
            // null, so those cases fall into the no-video branch below.
            videos = fromExtras(this)

            // Case 1 video
            if (videos.size == 1) {
                displayImage(videos[0])
            }
            // Case several videos
            else if (videos.size > 1) {
                // The list is assigned to the field before the slider is built, because
                // onPageSelected later reads pages from this same field.
                displayCarousel(videos)
            }
            // Case no videos
            else {
                // With zero videos the image, the slider and the title are all hidden, but the
                // close button below stays active.
                binding.sejourDetailHebergementBibliothequeVideo.visibility = View.GONE
                binding.sejourDetailHebergementBibliothequeVideoSlider.visibility = View.GONE
                binding.sejourDetailHebergementBibliothequeVideoTitre.visibility = View.GONE
            }

            // View
            binding.sejourDetailHebergementBibliothequeClose.setOnClickListener {
                // Routing through the back dispatcher makes the close button behave like the
                // system back action.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    // --------------------
    // VIEW
    // --------------------

    private fun displayImage(video: Video) {
        // Slider
        binding.sejourDetailHebergementBibliothequeVideoSlider.visibility = View.GONE

        // Titre
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = video.titre

        // Image
        binding.sejourDetailHebergementBibliothequeVideo.visibility = View.VISIBLE

        ImageLoaderHelper.load(this, binding.sejourDetailHebergementBibliothequeVideo, video.thumbnailImage)


        // A single video is opened from its thumbnail, the same way a slide is opened in the
        // carousel.
        binding.sejourDetailHebergementBibliothequeVideo.setOnClickListener {
            IntentHelper.openURL(this, video.url)
        }
    }

    /**
     * Only called with two or more videos. The title starts at the first video because
     * onPageSelected reports page changes, not the first page shown.
     */
    private fun displayCarousel(videos: List<Video>) {
        // Image
        binding.sejourDetailHebergementBibliothequeVideo.visibility = View.GONE

        // Titre
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = videos[0].titre

        // Slider
        binding.sejourDetailHebergementBibliothequeVideoSlider.visibility = View.VISIBLE
        binding.sejourDetailHebergementBibliothequeVideoSlider.setPresetTransformer(SliderLayout.Transformer.DepthPage)
        binding.sejourDetailHebergementBibliothequeVideoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        // Registering the activity as the listener is what lets onPageSelected keep the title in
        // step with the visible slide.
        binding.sejourDetailHebergementBibliothequeVideoSlider.addOnPageChangeListener(this)

        // Slides are added in list order, so page position n matches videos[n]. For example, the
        // third slide has position 2 and shows videos[2].
        for (video in videos) {
            // View
            val sliderView = DefaultSliderView(this)
            sliderView
                .image(video.thumbnailImage)
                .setRequestOption(RequestOptions.bitmapTransform(FitCenter()))
                .setOnSliderClickListener {
                    // Open url
                    IntentHelper.openURL(this, video.url)
                }
            // Add carousel
            binding.sejourDetailHebergementBibliothequeVideoSlider.addSlider(sliderView)
        }
    }

    /***********************
     * ACTIONS - SLIDER
     */

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Nothing here
    }

    /**
     * The position indexes the videos field filled in onCreate. Swiping to the second slide gives
     * position 1, so the title becomes videos[1].titre.
     */
    override fun onPageSelected(position: Int) {
        // Title
        binding.sejourDetailHebergementBibliothequeVideoTitre.text = videos[position].titre
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Nothing here
    }


    /**************************
     * COMPANION
     *************************/
    companion object {
        // Tag
        val TAG: String = BibliothequeVideosActivity::class.java.simpleName
        // Keys
        private const val VIDEOS= "Videos"
        // Navigation
        fun slideStartBibliothequeVideosActivity(context: Context, videos: List<Video>) {
            // Extras
            Bundle().apply {
                // The list travels as one JSON string under the Videos key, and fromExtras reads
                // it back with the same key.
                putString(VIDEOS, JsonHelper.toJson(videos))
                NavigationHelper.slideStartActivity(context, BibliothequeVideosActivity::class.java, this)
            }
        }

        // Data
        fun fromExtras(extras: Bundle): List<Video> {
            extras.getString(VIDEOS)?.apply {
                // A parameterized List<Video> type is built because the element type of a generic
                // List is erased at runtime and Moshi needs it to decode each item.
                val adapter: JsonAdapter<List<Video>> = JsonHelper.moshi.adapter(
                    Types.newParameterizedType(
                        List::class.java,
                        Video::class.java
                    )
                )

                // A null result from the adapter is turned into an empty list, so callers never
                // receive null.
                return adapter.fromJson(this) ?: listOf()
            }
            return listOf()
        }
    }
}
