/*
 * Provides a toggleable filter criterion: a LinearLayout that inflates
 * custom_filter_criteria_layout into itself and reads label, colors, on/off drawables and bar
 * settings from the FilterCriteriaView styleable attributes. The active flag selects which of two
 * image views is shown, the label color and, when the bar is enabled, whether the bar is visible.
 * setState and toggleState change the flag and then refresh those views, while assigning active
 * directly changes only the flag. Click listeners go to the inner custom_picto_layout, not to this
 * view.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R

class FilterCriteriaView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val drawable: Int? = null
    val drawableOff: Int? = null

    var active = false

    private var filterDrawableBarColor: Int? = ContextCompat.getColor(context, R.color.accent)
    private var filterDrawableBarVisible: Boolean = false

    private var filterLabelColor: Int = ContextCompat.getColor(context, R.color.primary_text)
    private var filterLabelOffColor: Int = ContextCompat.getColor(context, R.color.primary_text)

    /**
     * Holds the root returned by View.inflate; since this layout is the parent, every findViewById
     * below searches the inflated children.
     */
    private lateinit var mView: View

    private fun setFilterDrawableBarColor(filterDrawableBarColor: Int?) {
        if (filterDrawableBarColor != null) {
            findViewById<View>(R.id.bar).setBackgroundColor(filterDrawableBarColor)
        }
    }

    /**
     * The setter picks the color from the current active flag; an empty string hides the label and
     * keeps its old text.
     */
    var label: String
        get() = findViewById<TextView>(R.id.custom_picto_label).text.toString()
        set(txt) {
            val label = findViewById<TextView>(R.id.custom_picto_label)

            if (txt.isNotEmpty()) {
                if (active) {
                    label.setTextColor(filterLabelColor)
                } else {
                    label.setTextColor(filterLabelOffColor)
                }
                label.text = txt
                label.visibility = View.VISIBLE
            } else {
                label.visibility = View.GONE
            }
        }

    /**
     * A null id is ignored, so the image view keeps its current picture.
     */
    fun setDrawable(d: Int?) {
        if (d != null) {
            val pictoImg = findViewById<ImageView>(R.id.custom_picto_imageview)
            pictoImg.setImageResource(d)
        }
    }

    fun setDrawableOff(d: Int?) {
        if (d != null) {
            val pictoImgOff = findViewById<ImageView>(R.id.custom_picto_off_imageview)
            pictoImgOff.setImageResource(d)
        }
    }

    /**
     * Inflation must come first because every later step looks up inflated children.
     */
    private fun init(attrs: AttributeSet?) {
        mView = View.inflate(context, R.layout.custom_filter_criteria_layout, this)

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FilterCriteriaView,
            0, 0
        )
        // The label is set before the colors and active are read, so a label from XML starts with
        // the primary_text default until setState or toggleState recolors it.
        val s = a.getString(R.styleable.FilterCriteriaView_label)
        if (s != null && s.isNotEmpty()) {
            label = s
        } else {
            val label: TextView? = findViewById(R.id.custom_picto_label)
            label?.visibility = View.GONE
        }

        filterLabelColor = a.getColor(
            R.styleable.FilterCriteriaView_filterLabelColor,
            ContextCompat.getColor(context, R.color.primary_text)
        )
        filterLabelOffColor = a.getColor(
            R.styleable.FilterCriteriaView_filterLabelOffColor,
            ContextCompat.getColor(context, R.color.primary_text)
        )

        // Only the flag is set here; setDrawableVisibility is not called during init, so both
        // image views keep the layout's initial visibility until setState or toggleState runs.
        active = a.getBoolean(R.styleable.FilterCriteriaView_active, false)
        // Missing attributes fall back to ic_mer_filter for the on image and ic_mer_no_filter for
        // the off image.
        setDrawable(
            a.getResourceId(
                R.styleable.FilterCriteriaView_drawable,
                R.drawable.ic_mer_filter
            )
        )

        filterDrawableBarVisible =
            a.getBoolean(R.styleable.FilterCriteriaView_filterDrawableBarVisible, false)
        // The bar color is applied whether or not the bar is enabled.
        setFilterDrawableBarColor(
            a.getColor(
                R.styleable.FilterCriteriaView_filterDrawableBarColor,
                ContextCompat.getColor(context, R.color.accent)
            )
        )
        setDrawableOff(
            a.getResourceId(
                R.styleable.FilterCriteriaView_drawableOff,
                R.drawable.ic_mer_no_filter
            )
        )
    }

    /**
     * Forwarding to the inner layout means the listener fires only for clicks inside
     * custom_picto_layout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<LinearLayout>(R.id.custom_picto_layout).setOnClickListener(l)
    }

    fun setState(state: Boolean) {
        this.active = state
        setDrawableVisibility(this.active)
    }

    fun toggleState() {
        this.active = !this.active
        setDrawableVisibility(this.active)
    }

    /**
     * Exactly one of the two images is visible. When filterDrawableBarVisible is false the bar's
     * visibility is left untouched; otherwise an inactive state uses INVISIBLE, so the bar keeps
     * its space.
     */
    private fun setDrawableVisibility(active: Boolean) {
        val label = findViewById<TextView>(R.id.custom_picto_label)
        val pictoImg = findViewById<ImageView>(R.id.custom_picto_imageview)
        val pictoImgOff = findViewById<ImageView>(R.id.custom_picto_off_imageview)
        val bar = findViewById<View>(R.id.bar)
        if (active) {
            pictoImg.visibility = View.VISIBLE
            pictoImgOff.visibility = View.GONE
            label.setTextColor(filterLabelColor)
        } else {
            pictoImg.visibility = View.GONE
            pictoImgOff.visibility = View.VISIBLE
            label.setTextColor(filterLabelOffColor)
        }
        if (filterDrawableBarVisible) {
            if (active) {
                bar.visibility = View.VISIBLE
            } else {
                bar.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Initializers and init blocks run in declaration order, so this block comes after the color
     * defaults; if it came earlier, those initializers would overwrite the values read from
     * attributes.
     */
    init {
        init(attrs)
    }
}
