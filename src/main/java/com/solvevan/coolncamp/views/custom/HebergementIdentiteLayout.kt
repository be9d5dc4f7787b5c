/*
 * Shows an accommodation's identity: name, a row of star characters, an ambiance text and two
 * logos for quality and ambiance. Several public displayInfos overloads take different host or
 * stay types and forward the same four fields to one private method. That method writes into the
 * views inflated from hebergement_identite at construction. Logos are resolved to drawable
 * resources through DefaultResourceHelper, keyed by the app_issuer string and the quality or
 * ambiance value.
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
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.HoteSejour
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.util.DefaultResourceHelper

class HebergementIdentiteLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val ctx = context
    lateinit var view: View

    companion object {
        /**
         * Repeated once per star to build the rating text.
         */
        const val CHAR_ETOILE = "★"
    }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        view = inflate(context, R.layout.hebergement_identite, this)
    }

    fun displayInfos(hote: HoteSejour) {
        displayInfos(hote.nom, hote.etoiles, hote.qualite, hote.ambiance)
    }

    fun displayInfos(hote: HoteOverview) {
        displayInfos(hote.nom, hote.etoiles, hote.qualite, hote.ambiance)
    }

    fun displayInfos(sejour: SejourOverview) {
        with (sejour.hote) {
            displayInfos(nom, etoiles, qualite, ambiance)
        }
    }

    /**
     * Forwards the same four fields as displayInfos(Hote), so the output is identical.
     */
    fun displayInfosWithoutDescription(hote: Hote) {
        displayInfos(hote.nom, hote.etoiles, hote.qualite, hote.ambiance)
    }

    fun displayInfos(hote: Hote) {
        displayInfos(hote.nom, hote.etoiles, hote.qualite, hote.ambiance)
    }

    /**
     * Every lookup uses ?., so an id absent from the inflated layout just skips that part.
     */
    private fun displayInfos(nom: String?, etoiles: Int?, qualite: String?, ambiance: String?) {
        // nom
        view.findViewById<TextView>(R.id.hebergement_identite_nom)?.apply {
            text = nom
        }

        // étoiles
        view.findViewById<TextView>(R.id.hebergement_identite_etoiles)?.apply {
            // For example, etoiles = 3 gives "★★★". Null, zero or negative values leave the text
            // and color unchanged.
            if (etoiles != null && etoiles > 0) {
                text = (1..etoiles).joinToString("") { CHAR_ETOILE }
                setTextColor(ContextCompat.getColor(context, R.color.etoile_color))
            }
        }

        // ambiance texte
        view.findViewById<TextView>(R.id.hebergement_identite_ambiance)?.apply {
            text = ambiance
        }

        // qualité logo
        view.findViewById<ImageView>(R.id.hebergement_identite_qualite_logo)?.apply {
            // A null quality hides the logo; a non-null value with no matching drawable leaves the
            // logo's image and visibility unchanged.
            if (qualite != null) {
                val appIssuer = context.getString(R.string.app_issuer)
                val drawableQualite = DefaultResourceHelper.getDrawableById(appIssuer, qualite)
                if (drawableQualite != null) {
                    setImageDrawable(
                        ContextCompat.getDrawable(ctx, drawableQualite)
                    )
                    isVisible = true
                }
            } else isVisible = false
        }

        // ambiance logo
        view.findViewById<ImageView>(R.id.hebergement_identite_ambiance_logo)?.apply {
            // Same lookup as the quality logo, with the ambiance text used as the resource key.
            if (ambiance != null) {
                val appIssuer = context.getString(R.string.app_issuer)
                val drawableQualite =
                    DefaultResourceHelper.getDrawableById(appIssuer, ambiance)
                if (drawableQualite != null) {
                    setImageDrawable(
                        ContextCompat.getDrawable(ctx, drawableQualite)
                    )
                    isVisible = true
                }
            } else isVisible = false
        }
    }
}
