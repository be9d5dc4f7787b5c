// Stand-in for the image slider library's slide (com.glide.slider.library.slidertypes), which no
// registry here serves: a small working replacement. One slide: an image loaded with Glide from
// its URL, with optional request options and a click listener.
package com.glide.slider.library.slidertypes

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class DefaultSliderView(val context: Context) {

    fun interface OnSliderClickListener {
        fun onSliderClick(slider: DefaultSliderView)
    }

    private var url: String? = null
    private var requestOptions: RequestOptions? = null
    private var clickListener: OnSliderClickListener? = null

    fun image(url: String?): DefaultSliderView {
        this.url = url
        return this
    }

    fun setRequestOption(options: RequestOptions): DefaultSliderView {
        requestOptions = options
        return this
    }

    fun setOnSliderClickListener(listener: OnSliderClickListener?): DefaultSliderView {
        clickListener = listener
        return this
    }

    /** The slide's view: its image, loaded into an ImageView that reports clicks. */
    fun getView(): View {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = Glide.with(context).load(url)
        (requestOptions?.let { request.apply(it) } ?: request).into(imageView)
        imageView.setOnClickListener { clickListener?.onSliderClick(this) }
        return imageView
    }
}
