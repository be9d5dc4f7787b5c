/*
 * Shows a rental or pitch identity block with a name, an optional complement and a quality logo,
 * written into views inflated from locations_emplacements_identite at construction. The name and
 * complement are hidden when empty, and the logo is resolved through DefaultResourceHelper keyed
 * by the app_issuer string.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.DefaultResourceHelper

class LocationsEmplacementsIdentiteLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val ctx = context
    lateinit var view: View

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        view = inflate(context, R.layout.locations_emplacements_identite, this)
    }

    /**
     * Every lookup uses ?., so an id absent from the layout skips that part.
     */
    fun displayInfos(nom: String, complement: String?, qualiteUrl: String?) {
        // nom
        view.findViewById<TextView>(R.id.locations_emplacements_identite_nom)?.apply {
            if (nom.isNotEmpty()) {
                text = nom
                isVisible = true
            } else isVisible = false
        }

        // complément
        view.findViewById<TextView>(R.id.locations_emplacements_identite_complement)?.apply {
            if (complement != null && complement.isNotEmpty()) {
                text = complement
                isVisible = true
            } else isVisible = false
        }

        // qualité logo
        view.findViewById<ImageView>(R.id.locations_emplacements_identite_qualite_logo)?.apply {
            // qualiteUrl is used only as the key for getDrawableById. The logo becomes visible for
            // any non-null value, even when no drawable matches and it keeps its previous image.
            if (qualiteUrl != null) {
                val appIssuer = context.getString(R.string.app_issuer)
                val drawableQualite = DefaultResourceHelper.getDrawableById(appIssuer, qualiteUrl)
                if (drawableQualite != null) {
                    setImageDrawable(
                        ContextCompat.getDrawable(ctx, drawableQualite)
                    )
                }
                isVisible = true
            } else isVisible = false
        }
    }
}
