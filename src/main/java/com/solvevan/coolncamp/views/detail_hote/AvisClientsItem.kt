/*
 * Renders one customer review as a Groupie list row through view binding. Each call to bind
 * refills every field from the Commentaire and hides views whose data is missing. It first applies
 * the collapse state stored on the Commentaire itself, so that state survives rebinding. A tap on
 * the card flips that state and re-renders only the message and the hidden section. One formatter,
 * chosen from the application's issuer header, formats both the overall note and each detail note.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.view.View

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Commentaire
import com.solvevan.coolncamp.databinding.SejourDetailHebergementAvisClientsItemBinding
import com.solvevan.coolncamp.util.AvisClientHelper
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.views.custom.NoteDetailLayout
import com.xwray.groupie.viewbinding.BindableItem

class AvisClientsItem(val context: Context, val commentaire: Commentaire) :
    BindableItem<SejourDetailHebergementAvisClientsItemBinding>() {

    override fun bind(binding: SejourDetailHebergementAvisClientsItemBinding, position: Int) {

        handleHiddenLayout(commentaire, binding)

        // PRENOM
        binding.sejourDetailHerbergementAvisClientsItemPrenom.displayIfNotNullOrEmpty(commentaire.prenom)

        // DATES SEJOUR
        if (commentaire.debut == null || commentaire.fin == null) {
            // Both start and end dates are required; if either is null the dates line is hidden.
            binding.sejourDetailHerbergementAvisClientsItemDatesSejour.visibility = View.GONE
        } else {
            binding.sejourDetailHerbergementAvisClientsItemDatesSejour.displayIfNotNullOrEmpty(
                SejourBusiness.formatDates(
                    commentaire.debut!!, commentaire.fin!!
                )
            )
        }

        binding.sejourDetailHerbergementAvisClientsItemLangue.setImageResource(
            AvisClientHelper.getFlagDrawableByLangue(commentaire.langue)
        )

        // VILLE
        binding.sejourDetailHerbergementAvisClientsItemVillePays.displayIfNotNullOrEmpty(commentaire.ville)

        // REPONSE
        if (commentaire.reponse.isNullOrEmpty()) {
            binding.sejourDetailHerbergementAvisClientsItemReponseLayout.visibility = View.GONE
        } else {
            binding.sejourDetailHerbergementAvisClientsItemReponseLayout.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsItemReponse.text = commentaire.reponse
        }

        // Built once per bind and reused for the overall note, its maximum and every detail note
        // below.
        val formatter =
            DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader())

        // NOTES
        binding.sejourDetailHerbergementAvisClientsItemNote.text =
            formatter.formatAvicClientNoteAvis(commentaire.note)
        binding.sejourDetailHerbergementAvisClientsItemNoteMax.text =
            "/" + formatter.formatAvicClientNoteAvisMax(commentaire.noteMax)

        var dateAvis =
            SejourBusiness.formatDateAvis(DateHelper.parseLocalDate(commentaire.dateCommentaire))
        // Guards the first-character access, which would throw on an empty string; the first
        // letter is uppercased, e.g. "xyz" becomes "Xyz".
        if (dateAvis.isNotEmpty()) {
            dateAvis = dateAvis[0].uppercase() + dateAvis.substring(1)
        }

        // listOfNotNull drops a null accommodation or stay type, so a date "A", a null type and a
        // stay type "C" give "A | C".
        binding.sejourDetailHerbergementAvisClientsItemFooter.displayIfNotNullOrEmpty(
            listOfNotNull(
                dateAvis,
                commentaire.typeHebergement,
                commentaire.typeSejour
            ).joinToString(separator = " | ") { it }
        )

        // NB SEJOURS
        val nbSejours = commentaire.nbSejours ?: 0
        // A null nbSejours counts as 0 and hides the count.
        if (nbSejours == 0) {
            binding.sejourDetailHerbergementAvisClientsItemNbSejours.visibility = View.GONE
        } else {
            binding.sejourDetailHerbergementAvisClientsItemNbSejours.text =
                context.getString(R.string.nb_sejours, nbSejours.toString())
            binding.sejourDetailHerbergementAvisClientsItemNbSejours.visibility = View.VISIBLE
        }

        // fidelite is nullable, so null is treated like false and hides the badge.
        if (commentaire.fidelite == true) {
            binding.sejourDetailHerbergementAvisClientsItemMembreFidelite.visibility = View.VISIBLE
        } else {
            binding.sejourDetailHerbergementAvisClientsItemMembreFidelite.visibility = View.GONE
        }

        // NOTES DETAIL
        binding.sejourDetailHerbergementAvisClientsItemNotesDetailLayout.removeAllViews()
        // The layout is cleared just above because a recycled row keeps the children of its
        // previous bind; a null notesDetail leaves it empty.
        commentaire.notesDetail?.forEach {
            binding.sejourDetailHerbergementAvisClientsItemNotesDetailLayout.addView(
                NoteDetailLayout(context).apply {
                    // A missing noteMax is formatted as 0.
                    displayInfos(
                        it.label,
                        it.note,
                        formatter.formatAvicClientNoteDetail(it.note),
                        formatter.formatAvicClientNoteDetailMax(it.noteMax?.toFloat() ?: 0f),
                        14f
                    )
                })
        }
    }

    /**
     * Defaults a review to collapsed on its first bind. The state is kept on the Commentaire, so a
     * rebound row keeps its expanded or collapsed look. The click listener is set again on every
     * bind and captures this binding.
     */
    private fun handleHiddenLayout(
        commentaire: Commentaire,
        binding: SejourDetailHebergementAvisClientsItemBinding
    ) {
        if (commentaire.isHiddenPanel == null) commentaire.isHiddenPanel = true
        showHideWidgets(commentaire, binding)
        binding.sejourDetailHerbergementAvisClientsItemCardView.setOnClickListener {
            // Toggles the state and redraws the message section at once, without rebinding the
            // whole item.
            commentaire.isHiddenPanel = !commentaire.isHiddenPanel!!
            showHideWidgets(commentaire, binding)
        }
    }

    private fun showHideWidgets(
        commentaire: Commentaire,
        binding: SejourDetailHebergementAvisClientsItemBinding
    ) {
        val commentText = commentaire.message ?: ""
        // The range 0..200 is inclusive, so a 250-character message keeps 201 characters plus
        // "...". A message of exactly 200 characters is shown whole.
        val avisText =
            if (commentText.length > 200) commentText.substring(0..200) + "..." else commentText
        // Collapsed shows the shortened text, hides the extra section and shows the read-more
        // view; expanded does the opposite with the full text.
        if (commentaire.isHiddenPanel!!) {
            binding.sejourDetailHerbergementAvisClientsItemAvis.displayIfNotNullOrEmpty(avisText)
            binding.sejourDetailHerbergementAvisClientsItemHiddenLayout.visibility = View.GONE
            binding.sejourDetailHerbergementAvisClientsItemLireLaSuite.visibility = View.VISIBLE
        } else {
            binding.sejourDetailHerbergementAvisClientsItemAvis.displayIfNotNullOrEmpty(commentText)
            binding.sejourDetailHerbergementAvisClientsItemHiddenLayout.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsItemLireLaSuite.visibility = View.GONE
        }
    }

    /**
     * Groupie calls this to bind the inflated view to its generated binding class.
     */
    override fun initializeViewBinding(view: View): SejourDetailHebergementAvisClientsItemBinding {
        return SejourDetailHebergementAvisClientsItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.sejour_detail_hebergement_avis_clients_item
}
