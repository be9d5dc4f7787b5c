/*
 * Groups a list of EmplacementOverview items into sticky-header sections keyed by their groupe
 * value, and binds each item to a row showing its thumbnail, name, surface, equipment icons and
 * the first tariff of its proposition. The constructor builds the ordered section keys and a
 * key-to-items map once. The section-count and binding methods then resolve each sectionIndex
 * through sectionHeaders into overviews. Item rows are filled by
 * EmplacementsAdapterHolder.display, which hands off to helpers for icons, the proposition and the
 * loyalty advantage, and forwards taps to clickListener.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.PropositionBusiness
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.views.custom.LocationsEmplacementsIdentiteLayout
import com.solvevan.coolncamp.views.custom.PictoWrappedLayout
import com.solvevan.coolncamp.views.util.FlowLayout

import org.zakariya.stickyheaders.CustomSectioningAdapter
import org.zakariya.stickyheaders.SectioningAdapter

/**
 * Sections and their items are computed once from list at construction, so the adapter shows list
 * as it was at that moment.
 */
class EmplacementsAdapter(val activity: Activity, val list: List<EmplacementOverview>, val clickListener: (EmplacementOverview) -> Unit) : CustomSectioningAdapter() {

    /**
     * toSet keeps first-occurrence order, so section order follows the list. For example, groupes
     * "A", null, "A", "B" give the sections "A", "", "B". A null groupe becomes the empty key and
     * forms its own section.
     */
    private val sectionHeaders = list.map { it.groupe.orEmpty() }.toSet().toList()

    /**
     * Maps each section key to its overviews in list order. The keys match sectionHeaders exactly
     * because both are built with orEmpty().
     */
    private val overviews = HashMap<String, MutableList<EmplacementOverview>>()

    init {
        list.forEach { overview ->
            val groupe = overview.groupe.orEmpty()
            // The first overview of a groupe creates its list and later ones append to it. With
            // the example above, "A" holds the first and third overviews.
            if (overviews.containsKey(groupe)) {
                overviews[groupe]?.add(overview)
            } else {
                overviews[groupe] = mutableListOf(overview)
            }
        }
    }

    override fun getNumberOfSections(): Int {
        return sectionHeaders.size
    }

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        val groupe = sectionHeaders[sectionIndex]
        val items = overviews[groupe]
        // For keys taken from sectionHeaders the list is never null, since both collections come
        // from the same list. The null branch only guards against that.
        return if (items == null) 0 else items.size
    }

    /**
     * An empty key (null or "" groupe) yields a section without a header, but its items are still
     * listed.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        return sectionHeaders[sectionIndex].isNotEmpty()
    }

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
        return false
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): HeaderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.locations_emplacements_sections_header, parent, false)
        return EmplacementsAdapter.HeaderViewHolder(view)
    }


    /**
     * The cast holds because onCreateHeaderViewHolder always returns this adapter's
     * HeaderViewHolder.
     */
    override fun onBindHeaderViewHolder(viewHolder: SectioningAdapter.HeaderViewHolder, sectionIndex: Int, headerUserType: Int) {
        val holder = viewHolder as HeaderViewHolder
        val groupe = sectionHeaders[sectionIndex]
        holder.display(groupe)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): SectioningAdapter.ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.locations_emplacements_nosemplacements_item, parent, false)
        return EmplacementsAdapter.EmplacementsAdapterHolder(view)
    }

    /**
     * The cast matches onCreateItemViewHolder. The !! relies on every sectionHeaders key having an
     * entry in overviews. itemIndex stays within range because getNumberOfItemsInSection reports
     * that list's size.
     */
    override fun onBindItemViewHolder(viewHolder: SectioningAdapter.ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemUserType: Int) {
        val holder = viewHolder as EmplacementsAdapterHolder
        val groupe = sectionHeaders[sectionIndex]
        val overview = overviews[groupe]!![itemIndex]
        holder.display(activity, overview, clickListener)
    }

    class HeaderViewHolder(item: View) : SectioningAdapter.HeaderViewHolder(item) {

        private val groupeLabel = item.findViewById(R.id.locations_emplacements_sections_header_label) as TextView

        fun display(groupe: String) {
            groupeLabel.text = groupe
        }
    }

    /**
     * Looks up its child views once per holder. The views found by tag are null when the inflated
     * layout has no view with that tag, which is why each use goes through ?.
     */
    class EmplacementsAdapterHolder(item: View) : SectioningAdapter.ItemViewHolder(item) {

        private val layout = item.findViewById(R.id.locations_emplacements_nosemplacements_item_view_foreground) as RelativeLayout
        private val flowLayout = item.findViewById(R.id.locations_emplacements_nosemplacements_item_icons_layout) as FlowLayout
        private val thumbnail = item.findViewById(R.id.locations_emplacements_nosemplacements_item_thumbnail) as ImageView
        private val identite = item.findViewById(R.id.locations_emplacements_nosemplacements_identite_layout) as LocationsEmplacementsIdentiteLayout
        private val surface = item.findViewById(R.id.locations_emplacements_nosemplacements_item_surface) as TextView
        /**
         * as? yields null when the view is absent or is not a TextView, so the nouveaute updates
         * below then do nothing.
         */
        private val nouveaute = item.findViewById(R.id.locations_emplacements_nosemplacements_item_nouveaute) as? TextView
        private val itemPropositionLayout = item.findViewWithTag<LinearLayout>("locations_emplacements_nosemplacements_item_proposition_layout")
        private val itemPropositionNbNuitsTextview = item.findViewWithTag<TextView>("locations_emplacements_nosemplacements_item_proposition_nb_nuits_textview")
        private val itemPropositionTarifLayout = item.findViewWithTag<LinearLayout>("locations_emplacements_nosemplacements_item_proposition_tarif_layout")
        private val itemPropositionTarifTextview = item.findViewWithTag<TextView>("locations_emplacements_nosemplacements_item_proposition_tarif_textview")
        private val itemPropositionTarifBarreTextview = item.findViewWithTag<TextView>("locations_emplacements_nosemplacements_item_proposition_tarif_barre_textview")
        private val itemPropositionTarifReductionTextview = item.findViewWithTag<TextView>("locations_emplacements_nosemplacements_item_proposition_tarif_reduction_textview")
        private val itemPropositionTarifComplementTextview = item.findViewWithTag<TextView>("locations_emplacements_nosemplacements_item_proposition_tarif_complement_textview")
        private val itemPropositionDisponibiliteTextview = item.findViewWithTag<TextView>("locations_emplacements_nosemplacements_item_proposition_disponibilite_textview")
        private val itemAvantagesFidYellohLayout = item.findViewWithTag<LinearLayout>("locations_emplacements_nosemplacements_item_avantages_fid_yelloh_layout")
        private val itemAvantagesFidYellohTextview = item.findViewWithTag<TextView>("locations_emplacements_nosemplacements_item_avantages_fid_yelloh_textview")


        /**
         * Holders are recycled, so each optional view gets its visibility set in both branches.
         * This clears what the previously bound overview left behind.
         */
        fun display(activity: Activity, overview: EmplacementOverview, clickListener: (EmplacementOverview) -> Unit) {
            // A null complement is left out, with its space.
            val nom = listOfNotNull(overview.nom, overview.complement).joinToString(" ")
            val surfaceText = overview.surface.toString()

            ImageLoaderHelper.load(activity, thumbnail, overview.image)
            identite.displayInfos(nom, null, overview.qualiteLogo)
            surface.text = surfaceText
            if (!overview.sloganNouveaute.isNullOrEmpty()) {
                nouveaute?.text = overview.sloganNouveaute
                nouveaute?.visibility = View.VISIBLE
            } else {
                nouveaute?.visibility = View.GONE
            }
            // Without clearing, a recycled row would keep the icons of earlier overviews and add
            // new ones after them.
            flowLayout.removeAllViews()
            displayEquipementsIcons(overview.equipements.orEmpty(), activity, flowLayout)

            displayProposition(activity, overview.proposition)

            // The listener is replaced on every bind, so a tap reports the overview currently
            // shown rather than one bound earlier.
            layout.setOnClickListener { clickListener.invoke(overview) }
        }

        /**
         * Icons follow the list order. Unknown codes add nothing, and a repeated code adds its
         * icon again.
         */
        private fun displayEquipementsIcons(equipements: List<String>, context: Context, flowLayout: FlowLayout) {
            equipements.forEach { equipement ->
                when (equipement) {
                    "RACORDEMENT_EAU" -> flowLayout.addView(getPicto(context, "", R.drawable.ic_eau))
                    "EAUX_USAGEES" -> flowLayout.addView(getPicto(context, "", R.drawable.ic_eaux_usee))
                    "ELECTRICITE" -> flowLayout.addView(getPicto(context, "", R.drawable.ic_elec))
                    "ANIMAUX_NON_AUTORISES" -> flowLayout.addView(getPicto(context, "", R.drawable.ic_pas_animaux))
                    "ANIMAUX_AUTORISES" -> flowLayout.addView(getPicto(context, "", R.drawable.ic_animaux))
                    "PMR" -> flowLayout.addView(getPicto(context, "", R.drawable.ic_pmr))
                }
            }
        }

        /**
         * A new PictoWrappedLayout is created per icon and given FlowLayout.LayoutParams sized to
         * wrap its content, the parameter type its FlowLayout parent is given here.
         */
        private fun getPicto(context: Context, labelBefore: String, icone: Int): PictoWrappedLayout {
            val pictoLayout = PictoWrappedLayout(context)
            pictoLayout.displayInfos(labelBefore, icone, "", true)
            pictoLayout.layoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return pictoLayout
        }

        /**
         * A null proposition hides the whole block. Otherwise only the first tariff is shown, and
         * the availability line is always filled from the proposition.
         */
        private fun displayProposition(context: Context, proposition: Proposition?) {
            if (proposition == null) {
                itemPropositionLayout?.visibility = View.GONE
            } else {
                itemPropositionLayout?.visibility = View.VISIBLE

                val tarifs = proposition.tarifs.orEmpty()
                // With no tariffs, the nights and price texts become INVISIBLE so they still take
                // up their space. The tariff layout and complement are GONE.
                if (tarifs.isNotEmpty()) {
                    val tarif = tarifs[0]

                    itemPropositionNbNuitsTextview?.visibility = View.VISIBLE
                    itemPropositionNbNuitsTextview?.text = PropositionBusiness.getPropositionNuitsLabel(tarif)

                    itemPropositionTarifLayout?.visibility = View.VISIBLE

                    itemPropositionTarifTextview?.visibility = View.VISIBLE
                    itemPropositionTarifTextview?.text = PropositionBusiness.getPropositionTarifLabel(tarif)
                    // The struck-through price and the reduction appear only when both strings are
                    // non-empty. If either is null or empty, the price uses the normal colour and
                    // both extra views are hidden.
                    if (tarif.tarifBarre.isNullOrEmpty().not() && tarif.tarifReduction.isNullOrEmpty().not()) {
                        itemPropositionTarifTextview?.setTextColor(ContextCompat.getColor(context, R.color.tarif_reduit))
                        itemPropositionTarifBarreTextview?.visibility = View.VISIBLE
                        itemPropositionTarifBarreTextview?.text = tarif.tarifBarre
                        // OR-ing adds the strike-through bit while keeping the other paint flags.
                        // The bit is never removed; the else branch hides this view instead.
                        itemPropositionTarifBarreTextview?.paintFlags = itemPropositionTarifBarreTextview?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG
                        itemPropositionTarifReductionTextview?.visibility = View.VISIBLE
                        // The reduction is padded with one space on each side to separate it from
                        // the neighbouring texts.
                        itemPropositionTarifReductionTextview?.text = " ${tarif.tarifReduction} "
                    } else {
                        itemPropositionTarifTextview?.setTextColor(ContextCompat.getColor(context, R.color.tarif_normal))
                        itemPropositionTarifBarreTextview?.visibility = View.GONE
                        itemPropositionTarifReductionTextview?.visibility = View.GONE
                    }
                    itemPropositionTarifComplementTextview?.displayIfNotNullOrEmpty(tarif.tarifComplement)
                    displayAvantagesFid(tarif)
                } else {
                    itemPropositionNbNuitsTextview?.visibility = View.INVISIBLE
                    itemPropositionTarifTextview?.visibility = View.INVISIBLE
                    itemPropositionTarifLayout?.visibility = View.GONE
                    itemPropositionTarifComplementTextview?.visibility = View.GONE
                }

                // The availability colour and label depend on the whole proposition, so they are
                // set whether or not any tariff exists.
                itemPropositionDisponibiliteTextview?.setTextColor(ContextCompat.getColor(context, PropositionBusiness.getPropositionLabelColor(proposition)))
                itemPropositionDisponibiliteTextview?.text = PropositionBusiness.getPropositionDisponibiliteLabel(proposition)
            }
        }

        /**
         * A null avantagesFid counts as an empty map. The loyalty layout is shown only when the
         * "NUIT_YELLOH" key maps to a non-null value, and that value becomes its text.
         */
        private fun displayAvantagesFid(tarif: Tarif) {
            val avantagesFidelite = tarif.avantagesFid ?: mapOf()

            if (avantagesFidelite["NUIT_YELLOH"] != null) {
                itemAvantagesFidYellohLayout?.visibility = View.VISIBLE
                itemAvantagesFidYellohTextview?.text = avantagesFidelite["NUIT_YELLOH"]
            } else {
                itemAvantagesFidYellohLayout?.visibility = View.GONE
            }
        }
    }
}
