/*
 * Builds a labelled row from the custom_view_master_link layout, set up from XML attributes and
 * later through its properties. The init block calls init(attrs), which inflates the layout into
 * this ConstraintLayout, reads the MasterLinkView styleable, and pushes the label, text color,
 * icon and separator lines into the child views. Every accessor looks its child view up by id on
 * each call, so the layout has to be inflated before any setter runs.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class MasterLinkView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.custom_view_master_link, this)
        // styleable indices: 0 label, 1 text color, 2 picto, 3 bottom line, 4 top line
        context.theme.obtainStyledAttributes(attrs, R.styleable.MasterLinkView, 0, 0).apply {
            findViewById<TextView>(R.id.label).apply {
                text = getString(0)
                // The color given in the layout, else the secondary_text color.
                setTextColor(getColor(1, context.getColor(R.color.secondary_text)))
            }
            // An unset reference reads as 0, and mapping it to null sends it through the icon
            // setter, which hides the image view.
            icon = getResourceId(2, 0).run {
                if (this != 0) this else null
            }
            findViewById<FrameLayout>(R.id.line_top).apply {
                // The top line shows unless the attribute is false, while the bottom line below
                // stays hidden unless it is true.
                visibility = if (getBoolean(4, true)) VISIBLE else GONE
            }
            findViewById<FrameLayout>(R.id.line_bottom).apply {
                visibility = if (getBoolean(3, false)) VISIBLE else GONE
            }
        }
    }

    /**
     * Loads the image from url and makes the icon visible, even if a null icon hid it before.
     */
    fun setPicto(url: String) {
        findViewById<ImageView>(R.id.icon).run {
            ImageLoaderHelper.load(context, this, url)
            visibility = View.VISIBLE
        }
    }

    var text: String
        get() = findViewById<TextView>(R.id.label).text.toString()
        set(txt) {
            findViewById<TextView>(R.id.label).text = txt
        }

    var masterLinkTextColor: Int = R.color.secondary_text
        set(color) {
            field = color
            findViewById<TextView>(R.id.label).setTextColor(color)
        }

    var showLineTop: Boolean = false
        set(show) {
            field = show
            findViewById<FrameLayout>(R.id.line_top).apply {
                if (show)
                    visibility = VISIBLE
                else
                    visibility = GONE
            }
        }

    var showLineBottom: Boolean = false
        set(show) {
            field = show
            findViewById<FrameLayout>(R.id.line_bottom).apply {
                if (field)
                    visibility = VISIBLE
                else
                    visibility = GONE
            }
        }

    /**
     * A resource id sets the image and shows the view, and null hides it.
     */
    var icon: Int? = null
        set(d) {
            findViewById<ImageView>(R.id.icon).apply {
                d?.let {
                    setImageResource(it)
                    visibility = VISIBLE
                } ?: run {
                    visibility = GONE
                }
            }
        }

    /**
     * Kotlin runs property initializers and init blocks in source order, so the defaults above are
     * set before init(attrs) calls the setters.
     */
    init {
        init(attrs)
    }
}
