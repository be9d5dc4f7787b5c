/*
 * Builds a labelled row from the custom_view_master_switch layout, set up from MasterSwitchView
 * XML attributes. The init block calls init(attrs), which inflates the layout and then sets the
 * label, the value flag, the icon and the top and bottom separator lines from the styleable
 * indices. Later changes go through the text and icon properties and setPicto, each looking up its
 * child by id.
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

class MasterSwitchView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.custom_view_master_switch, this)
        // styleable indices: 0 label, 1 picto, 2 bottom line, 3 top line, 4 value
        context.theme.obtainStyledAttributes(attrs, R.styleable.MasterSwitchView, 0, 0).apply {

            // The safe call skips the label when the inflated layout has no switch_label, whereas
            // the text property makes no such check.
            findViewById<TextView>(R.id.switch_label)?.apply {
                text = getString(0)
            }

            // This assigns the plain value field, which is false when the attribute is absent.
            value = getBoolean(4, false)

            // 0 means no picto reference, and null makes the icon setter hide the image view.
            icon = getResourceId(1, 0).run {
                if (this != 0) this else null
            }

            findViewById<FrameLayout>(R.id.switch_line_top).apply {
                visibility = if (getBoolean(3, true)) VISIBLE else GONE
            }

            findViewById<FrameLayout>(R.id.switch_line_bottom).apply {
                visibility = if (getBoolean(2, false)) VISIBLE else GONE
            }

        }
    }

    fun setPicto(url: String) {
        findViewById<ImageView>(R.id.switch_icon).run {
            ImageLoaderHelper.load(context, this, url)
            visibility = View.VISIBLE
        }
    }

    var text: String
        get() = findViewById<TextView>(R.id.switch_label).text.toString()
        set(txt) {
            findViewById<TextView>(R.id.switch_label).text = txt
        }

    var icon: Int? = null
        set(d) {
            findViewById<ImageView>(R.id.switch_icon).apply {
                d?.let {
                    setImageResource(it)
                    visibility = VISIBLE
                } ?: run {
                    visibility = GONE
                }
            }
        }

    var value: Boolean = false

    init {
        init(attrs)
    }
}
