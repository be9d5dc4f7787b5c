/*
 * Fills a LinearLayout with four star ImageViews sized in dp, filled or empty according to a
 * rounded note. The two public functions differ only in star size and in whether color is a value
 * or a resource. Both use displayStars to do the drawing.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.solvevan.coolncamp.R

/**
 * Draws an activity's rating (1 to 4) as a row of stars: the note rounded gives the filled ones.
 */
object AvisHelper {

    /**
     * The row always has four stars, and the note is clamped to this count.
     */
    private const val NB_ETOILES = 4
    private const val TAILLE_ETOILE_DP = 24
    private const val TAILLE_PETITE_ETOILE_DP = 14

    /**
     * color is a colour value, used for the filled stars.
     */
    fun displayNoteWithStars(context: Context, note: Float, layout: LinearLayout, color: Int) {
        // color is applied as given, with no resource lookup.
        displayStars(context, note, layout, color, TAILLE_ETOILE_DP)
    }

    /**
     * color is a colour resource, used for the filled stars; a null layout draws nothing.
     */
    fun displayNoteWithSmallStars(context: Context, note: Float, layout: LinearLayout?, color: Int) {
        layout ?: return
        // Resolves the colour resource to a colour value before drawing.
        displayStars(context, note, layout, ContextCompat.getColor(context, color), TAILLE_PETITE_ETOILE_DP)
    }

    private fun displayStars(context: Context, note: Float, layout: LinearLayout, color: Int, sizeDp: Int) {
        // Removes the previous stars, so repeated calls replace the row instead of adding to it.
        layout.removeAllViews()
        // dp to pixels, truncated. For example, 24 dp at density 2.0 gives 48 px, and 14 dp at
        // density 1.5 gives 21 px.
        val size = (sizeDp * context.resources.displayMetrics.density).toInt()
        // Half rounds up, so 2.5 fills 3 stars and 2.4 fills 2. Negative notes fill none, and 5.2
        // fills all 4.
        val pleines = Math.round(note).coerceIn(0, NB_ETOILES)
        for (i in 1..NB_ETOILES) {
            layout.addView(ImageView(context).apply {
                if (i <= pleines) {
                    setImageResource(R.drawable.ic_etoile_pleine)
                    // Only filled stars are tinted. Empty stars keep their drawable's own colours.
                    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
                } else {
                    setImageResource(R.drawable.ic_etoile_vide)
                }
            }, LinearLayout.LayoutParams(size, size))
        }
    }
}
