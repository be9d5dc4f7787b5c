/*
 * Groupie list item that fills a header card with one NoteDetailLayout per host rating detail.
 * Each score and its maximum are formatted by the formatter chosen for the app issuer, and the
 * rows are rebuilt on every bind.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.view.View
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.data.NoteDetail
import com.solvevan.coolncamp.databinding.SejourDetailHebergementAvisClientsHeaderBinding
import com.solvevan.coolncamp.views.custom.NoteDetailLayout
import com.xwray.groupie.viewbinding.BindableItem

class AvisClientsHeader(val context: Context,
                        val notesHote: List<NoteDetail>?)
    : BindableItem<SejourDetailHebergementAvisClientsHeaderBinding>() {

    override fun bind(binding: SejourDetailHebergementAvisClientsHeaderBinding, position: Int) {
        // A recycled item can be bound again, so the old rows are cleared first to avoid showing
        // duplicates.
        binding.sejourDetailHerbergementAvisClientsHeaderCardView.removeAllViews()

        // A null list leaves the card empty.
        notesHote?.forEach {
            val noteDetailLayout = NoteDetailLayout(context)
            val formatter = DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader())
            noteDetailLayout.displayInfos(
                label = it.label,
                note = it.note,
                noteStr = formatter.formatAvicClientNoteDetailHote(it.note),
                noteMaxStr = formatter.formatAvicClientNoteDetailHoteMax(it.noteMax ?: 0f),
                textSize = 14f,
            )
            binding.sejourDetailHerbergementAvisClientsHeaderCardView.addView(noteDetailLayout)
        }

    }

    override fun initializeViewBinding(view: View): SejourDetailHebergementAvisClientsHeaderBinding {
        return SejourDetailHebergementAvisClientsHeaderBinding.bind(view)
    }

    /**
     * This layout must be the one SejourDetailHebergementAvisClientsHeaderBinding was generated
     * from, or bind(view) will not find its views.
     */
    override fun getLayout(): Int = R.layout.sejour_detail_hebergement_avis_clients_header
}
