/*
 * Maps a guest's note to one of three level pictures and a review's language code to a flag
 * picture. Each function returns a drawable resource id.
 */
package com.solvevan.coolncamp.util

import com.solvevan.coolncamp.R

/**
 * Pictures of the guests' reviews of a host: the level of a note (notes out of 10) and the flag of
 * a review's language.
 */
object AvisClientHelper {

    /**
     * A note of 8 or more is good, a note from 5 up to below 8 is middling, and anything lower is
     * weak. For example, 7.9 maps to the middling picture.
     */
    private const val NOTE_BONNE = 8f
    private const val NOTE_MOYENNE = 5f

    /**
     * A criterion the guest left unrated comes with no positive note.
     */
    fun isNoteSansOpinion(note: Float): Boolean = note <= 0f

    /**
     * Does not check isNoteSansOpinion, so a note of 0 maps to the weak picture.
     */
    fun getIndicDrawableByNote(note: Float): Int = when {
        note >= NOTE_BONNE -> R.drawable.ic_indic_note_bonne
        note >= NOTE_MOYENNE -> R.drawable.ic_indic_note_moyenne
        else -> R.drawable.ic_indic_note_faible
    }

    /**
     * The global note uses exactly the same thresholds as a single criterion.
     */
    fun getGlobalIndicDrawableByNote(note: Float): Int = getIndicDrawableByNote(note)

    /**
     * Any language without a flag of its own, English included, shows the English flag.
     */
    fun getFlagDrawableByLangue(langue: String): Int = when (langue.uppercase()) {
        "CA" -> R.drawable.ic_flag_cat
        "DE" -> R.drawable.ic_flag_de
        "ES" -> R.drawable.ic_flag_es
        "FR" -> R.drawable.ic_flag_fr
        "IT" -> R.drawable.ic_flag_it
        "NL" -> R.drawable.ic_flag_nl
        "PT" -> R.drawable.ic_flag_pt
        else -> R.drawable.ic_flag_en
    }
}
