/*
 * Groupie list row for one review-language filter: a card with the language label, its review
 * count and a flag, plus a check mark when the filter is active. getLayout names the row layout,
 * initializeViewBinding binds the inflated view, and bind fills it from the AvisLangueFilter and
 * attaches the click listener to the card. The item never changes actif itself; a tap only reaches
 * the listener.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.AvisLangueFilter
import com.solvevan.coolncamp.databinding.SejourDetailHebergementAvisClientsFilterLangueItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class AvisClientsFilterLangueItem(
    val context: Context,
    private val langueFilter: AvisLangueFilter,
    private val listener: View.OnClickListener
) :
    BindableItem<SejourDetailHebergementAvisClientsFilterLangueItemBinding>() {
    override fun bind(
        viewBinding: SejourDetailHebergementAvisClientsFilterLangueItemBinding,
        position: Int
    ) {
        // The listener is set on every bind, so a reused row gets this item's listener rather than
        // the previous item's.
        viewBinding.filtresLangueItemCardView.setOnClickListener(listener)
        // Both branches set the colour and the check mark, since a reused row may still show the
        // other state.
        if (langueFilter.actif) {
            viewBinding.filtresLangueItemCardView.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.avis_filter_checked_color))
            viewBinding.checkedImage.visibility = View.VISIBLE
        } else {
            viewBinding.filtresLangueItemCardView.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.avis_filter_unchecked_color))
            viewBinding.checkedImage.visibility = View.GONE
        }
        // Each known code picks its own string, formatted with nombreAvis, and its own flag; for
        // example "DE" with 12 reviews uses avis_langue_de with 12 and ic_flag_de. Every branch
        // that has a flag makes it VISIBLE again, because the all-languages branch hides it on a
        // view that may be reused.
        when (langueFilter.codeLangue) {
            "CA" -> {
                viewBinding.langueLabel.text = context.getString(
                    R.string.avis_langue_ca, langueFilter.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_cat)
            }
            "DE" -> {
                viewBinding.langueLabel.text = context.getString(
                    R.string.avis_langue_de, langueFilter.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_de)
            }
            "ES" -> {
                viewBinding.langueLabel.text = context.getString(
                    R.string.avis_langue_es, langueFilter.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_es)
            }
            "FR" -> {
                viewBinding.langueLabel.text = context.getString(
                    R.string.avis_langue_fr, langueFilter.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_fr)
            }
            "IT" -> {
                viewBinding.langueLabel.text = context.getString(
                    R.string.avis_langue_it, langueFilter.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_it)
            }
            "NL" -> {
                viewBinding.langueLabel.text = context.getString(
                    R.string.avis_langue_nl, langueFilter.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_nl)
            }
            "PT" -> {
                viewBinding.langueLabel.text = context.getString(
                    R.string.avis_langue_pt, langueFilter.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_pt)
            }
            "" -> {
                // This branch takes the same code that the filters memory stores as ALL_LANGUAGES;
                // it prepends three spaces to the label and hides the flag.
                viewBinding.langueLabel.text = String.format(
                    "   %s",
                    context.getString(R.string.avis_langue_toutes, langueFilter.nombreAvis)
                )
                viewBinding.flagImage.visibility = View.GONE
            }
            else -> {
                // Any other code, including "EN" or an unexpected value, lands here and shows the
                // English label and flag.
                viewBinding.langueLabel.text = context.getString(
                    R.string.avis_langue_en, langueFilter.nombreAvis)
                viewBinding.flagImage.visibility = View.VISIBLE
                viewBinding.flagImage.setImageResource(R.drawable.ic_flag_en)
            }
        }
    }

    /**
     * Groupie calls this on the view inflated from getLayout to create the binding passed to bind.
     */
    override fun initializeViewBinding(view: View): SejourDetailHebergementAvisClientsFilterLangueItemBinding {
        return SejourDetailHebergementAvisClientsFilterLangueItemBinding.bind(view)
    }

    /**
     * Must name the layout the binding class is generated from, since initializeViewBinding binds
     * the inflated view with that class.
     */
    override fun getLayout(): Int {
        return R.layout.sejour_detail_hebergement_avis_clients_filter_langue_item
    }
}
