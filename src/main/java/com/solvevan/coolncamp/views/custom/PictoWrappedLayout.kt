/*
 * Works like the plain picto layout but inflates its own wrapped layout resource into this
 * LinearLayout. When displayInfos is told the row is visible, it sets the icon and shows only the
 * labels that have text; otherwise it blanks all three views.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solvevan.coolncamp.R

class PictoWrappedLayout @JvmOverloads constructor(context: Context) : LinearLayout(context) {
    /**
     * Passing this as root attaches the children here, so the returned view is this layout.
     */
    val view: View = inflate(context, R.layout.custom_picto_wrapped_layout, this)

    fun displayInfos(labelBefore: String?, icone: Int, labelAfter: String?, isVisible: Boolean) {
        val labelBeforeTextView = view.findViewById<TextView>(R.id.custom_picto_label_before)
        val labelAfterTextView = view.findViewById<TextView>(R.id.custom_picto_label_after)
        val imageView = view.findViewById<ImageView>(R.id.custom_picto_imageview)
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
