/*
 * Inflates a fixed layout of two labels around an image into this LinearLayout and fills it
 * through displayInfos. Each call looks up the three child views again, then either shows the icon
 * with only the non-empty labels, or hides all three views while keeping their space.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solvevan.coolncamp.R

class PictoLayout @JvmOverloads constructor(context: Context) : LinearLayout(context) {
    /**
     * With this layout passed as root, the inflated children are attached here and the returned
     * view is this layout itself.
     */
    val view: View = inflate(context, R.layout.custom_picto_layout, this)

    fun displayInfos(labelBefore: String?, icone: Int, labelAfter: String?, isVisible: Boolean) {
        val labelBeforeTextView = view.findViewById<TextView>(R.id.custom_picto_label_before)
        val labelAfterTextView = view.findViewById<TextView>(R.id.custom_picto_label_after)
        val imageView = view.findViewById<ImageView>(R.id.custom_picto_imageview)
        // Hidden parts use INVISIBLE rather than GONE, so the row keeps its size, while a null or
        // empty label collapses with GONE.
        if (isVisible) {
            if (labelBeforeTextView != null && labelBefore != null && labelBefore.isNotEmpty()) {
                labelBeforeTextView.text = labelBefore
                labelBeforeTextView.visibility = VISIBLE
            } else labelBeforeTextView?.visibility = GONE
            if (labelAfterTextView != null && labelAfter != null && labelAfter.isNotEmpty()) {
                labelAfterTextView.text = labelAfter
                labelAfterTextView.visibility = VISIBLE
            } else labelAfterTextView?.visibility = GONE
            imageView?.let {
                it.setImageResource(icone)
                it.visibility = VISIBLE
            }
        } else {
            labelBeforeTextView?.visibility = INVISIBLE
            labelAfterTextView?.visibility = INVISIBLE
            imageView?.visibility = INVISIBLE
        }
    }
}
