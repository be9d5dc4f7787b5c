/*
 * Custom LinearLayout that inflates an image and a label into itself and lets XML attributes or
 * code set them. The constructor inflates first and only then applies the label and image
 * attributes, because every property setter looks its view up by ID and needs the inflated
 * children. The label can be read back from its TextView, and images come either from a drawable
 * resource or from a URL.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class SegmentationLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var drawable: Int? = null
        set(drawable) {
            // A null resource leaves the current image in place.
            if (drawable != null) findViewById<ImageView>(R.id.custom_named_picto_imageview).setImageResource(drawable)
        }
    var imageUrl: String? = null
        set(imageUrl) {
            imageUrl?.let {
                val img = findViewById<ImageView>(R.id.custom_named_picto_imageview)
                // Loading from the URL is handed to ImageLoaderHelper; a null URL leaves the image
                // untouched.
                ImageLoaderHelper.load(context, img, imageUrl)
            }
        }
    private var mView: View? = null
    var label: String
        get() = findViewById<TextView>(R.id.custom_named_picto_label).text.toString()
        set(txt) {
            val tvTxt = findViewById<TextView>(R.id.custom_named_picto_label)
            // An empty text only hides the label with GONE and keeps its previous text.
            if (txt.isNotEmpty()) {
                tvTxt.visibility = VISIBLE
                tvTxt.text = txt
            } else tvTxt.visibility = GONE
        }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        mView = inflate(context, R.layout.custom_segmentation_layout, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs,
            R.styleable.NamedPictoView, 0, 0)
        // Index 1 : libellé, index 0 : image
        val mLabel = typedArray.getString(1)
        // A missing or empty label attribute hides the label directly instead of going through the
        // setter.
        if (mLabel == null || mLabel.isEmpty()) {
            val tvTxt = findViewById<TextView>(R.id.custom_named_picto_label)
            tvTxt?.visibility = GONE
        } else label = mLabel
        // When the XML gives no image attribute, the ic_inscription drawable is shown.
        drawable = typedArray.getResourceId(0, R.drawable.ic_inscription)
    }
}
