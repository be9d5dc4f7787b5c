package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.AvisClientHelper

/**
 * Manage note details
 */
class NoteDetailLayout(context : Context) : LinearLayout(context) {

    //region variables
    val view: View = inflate(context, R.layout.custom_note_detail_layout, this)
    //endregion

    //region functions
    /**
     * Display note details
     * @param label Note title
     * @param note Note value
     * @param noteStr Note string representation
     * @param noteMaxStr Note max string representation
     * @param textSize Title size value
     */
    fun displayInfos(label : String,
                     note : Float,
                     noteStr : String,
                     noteMaxStr : String,
                     textSize : Float = 14f) {
        // retrieve references
        val containerLayout = view.findViewById<RelativeLayout>(R.id.custom_note_detail_layout)
        // Views are looked up nullable so a layout without one of them is tolerated.
        val labelTextView : TextView? = view.findViewById<TextView>(R.id.custom_note_detail_label)
        labelTextView?.apply {
            text = label
            this.textSize = textSize
        }
        val noteTextView : TextView? = view.findViewById<TextView>(R.id.custom_note_detail_note)
        noteTextView?.run {
            // Shown as note over maximum, e.g. "4.5/5".
            text = noteStr + "/" + noteMaxStr
        }
        val sansOpinionTextView : TextView? = view.findViewById<TextView>(R.id.custom_note_detail_sans_opinion)
        val indicImageView : ImageView? = view.findViewById<ImageView>(R.id.custom_note_detail_indic)
        // A "sans opinion" note either hides the whole row or shows the no-opinion text, depending
        // on a boolean resource flag.
        if (AvisClientHelper.isNoteSansOpinion(note)) {
            // When true, the container is hidden entirely and nothing else about this row is
            // shown.
            if (resources.getBoolean(R.bool.flagMasquerAvisClientNonRenseigne)) {
                maskEmptyNote(containerLayout)
            } else {
                displayEmptyNote(containerLayout, labelTextView, indicImageView, sansOpinionTextView, noteTextView)
            }
        } else {
            // Visibilities are reset explicitly because a reused layout may have been left in the
            // empty-note state.
            containerLayout?.visibility = VISIBLE
            labelTextView?.visibility = VISIBLE
            noteTextView?.visibility = VISIBLE
            indicImageView?.visibility = VISIBLE
            sansOpinionTextView?.visibility = GONE
            val indicDrawableResourceId : Int = AvisClientHelper.getIndicDrawableByNote(note)
            indicImageView?.setImageResource(indicDrawableResourceId)
            indicImageView?.visibility = VISIBLE
        }
    }

    /**
     * Display note with empty (non renseigne)
     * @param containerLayout Layout container
     * @param labelTextView Label textview
     * @param noteImageView Note imageview
     * @param sansOpinionTextview Sans opinion textview
     * @param noteTextView Note textview
     */
    private fun displayEmptyNote(containerLayout : RelativeLayout?,
                                 labelTextView : TextView?,
                                 noteImageView: ImageView?, sansOpinionTextview : TextView?,
                                 noteTextView : TextView?) {
        // Container is made visible again in case an earlier call masked it.
        containerLayout?.visibility = VISIBLE
        labelTextView?.visibility = VISIBLE
        // Image and numeric note are hidden so only the label and the no-opinion text remain.
        noteImageView?.visibility = GONE
        sansOpinionTextview?.visibility = VISIBLE
        noteTextView?.visibility = GONE
    }

    /**
     * Mask note content
     * @param containerLayout Container layout
     */
    private fun maskEmptyNote(containerLayout : RelativeLayout?) {
        containerLayout?.visibility = GONE
    }
    //endregion
}
