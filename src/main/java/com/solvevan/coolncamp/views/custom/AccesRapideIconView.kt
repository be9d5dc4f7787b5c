/*
 * Compound icon-with-label view that reads its label and drawable from the NamedPictoView
 * styleable when it is inflated. The picture can come from a resource id through drawable or from
 * a URL through imageUrl. Both write into the same ImageView, so whichever is set last is what
 * shows. Neither setter stores its value, so both getters always return null.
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

class AccesRapideIconView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passes zero for both the style attribute and the style resource.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0, 0)

    private lateinit var mView: View

    var drawable: Int? = null
        set(d) {
            // A null value is ignored, and the current image stays in place.
            d?.let {
                val picto = findViewById<ImageView>(R.id.custom_named_picto_imageview)
                picto.setImageResource(d)
            }
        }

    /**
     * The getter, the setter and init all use
     * custom_named_picto_label.
     */
    var label: String
        get() = findViewById<TextView>(R.id.custom_named_picto_label).text.toString()
        set(txt) {
            val view = findViewById<TextView>(R.id.custom_named_picto_label)
            // An empty string hides the label and leaves its old text in place, so the getter then
            // still returns the previous value.
            if(txt.isNotEmpty()) {
                view.visibility = View.VISIBLE
                view.text = txt
            } else
                view.visibility = View.GONE
        }

    var imageUrl: String? = null
        set(u) {
            u?.let {
                val picto = findViewById<ImageView>(R.id.custom_named_picto_imageview)

                // Loading goes into the same ImageView as drawable, replacing any resource image
                // set earlier.
                ImageLoaderHelper.load(context, picto, u)
            }
        }

    init { init(attrs) }

    private fun init(attrs: AttributeSet?) {
        mView = View.inflate(context, R.layout.custom_acces_rapide_icone_layout, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.NamedPictoView, 0, 0)

        var label = typedArray.getString(R.styleable.NamedPictoView_npv_label_Id)
        // A missing or empty label attribute hides the TextView instead of showing an empty line.
        if (label.isNullOrEmpty())findViewById<TextView>(R.id.custom_named_picto_label)?.apply {
            visibility = View.GONE
        }
        else this.label = label

        // When the attribute is absent, ic_inscription is used, so an icon is always set at
        // inflation.
        val drawable = typedArray.getResourceId(R.styleable.NamedPictoView_npv_drawable_Id, R.drawable.ic_inscription)
        this.drawable = drawable
    }
}
