/*
 * Shows an image with an optional caption from custom_named_picto_layout. init(attrs) reads the
 * NamedPictoView styleable, shows the caption only when a non-empty label is given, and sets the
 * image from a drawable reference, falling back to ic_inscription. Afterwards drawable, imageUrl
 * and label update the same child views.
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

class NamedPictoView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var mView: View? = null

    private fun init(attrs: AttributeSet?) {
        mView = inflate(context, R.layout.custom_named_picto_layout, this)
        // styleable indices: 0 drawable, 1 label
        context.theme.obtainStyledAttributes(attrs, R.styleable.NamedPictoView, 0, 0).apply {

            val titleStr = this.getString(1)
            // A missing or empty label hides the caption view instead of calling the setter.
            if (titleStr != null && titleStr.isNotEmpty())
                label = titleStr
            else
                findViewById<TextView>(R.id.custom_named_picto_label)?.visibility = GONE

            drawable = getResourceId(0, R.drawable.ic_inscription)

        }
    }

    var drawable: Int? = null
        set(d) {
            // A null id leaves the current image unchanged.
            d?.let {
                findViewById<ImageView>(R.id.custom_named_picto_imageview).run {
                    setImageResource(d)
                }
            }
        }

    var imageUrl: String? = null
        set(u) {
            // A null url leaves the current image as it is, and any other url is loaded into the
            // same image view that drawable uses.
            u?.let {
                findViewById<ImageView>(R.id.custom_named_picto_imageview).run {
                    ImageLoaderHelper.load(context, this, u)
                }
            }
        }

    var label: String
        get() = findViewById<TextView>(R.id.custom_named_picto_label).text.toString()
        set(txt) {
            findViewById<TextView>(R.id.custom_named_picto_label).apply {
                // An empty string hides the caption but leaves its old text in place, so the
                // getter still returns that text.
                if (txt.isNotEmpty()) {
                    visibility = VISIBLE
                    text = txt
                } else {
                    visibility = GONE
                }
            }
        }

    init {
        init(attrs)
    }
}
