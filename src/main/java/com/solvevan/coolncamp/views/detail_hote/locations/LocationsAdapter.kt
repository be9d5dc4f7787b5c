/*
 * Groups location overviews into sticky-header sections by their groupe value and binds each one
 * into a list row. The constructor builds both the ordered section names and a name-to-items map
 * from the same list, and the count and bind methods look up both by section position. Each row
 * holder fills in the texts and thumbnail, rebuilds a row of icon views on every bind, and fills
 * an optional offer block with price, discount and availability. It then sends clicks on the row's
 * foreground layout to the supplied listener. A section whose name is empty shows no header, and
 * no section has a footer.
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
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.views.custom.LocationsEmplacementsIdentiteLayout
import com.solvevan.coolncamp.views.custom.PictoWrappedLayout
import com.solvevan.coolncamp.views.util.FlowLayout

import org.zakariya.stickyheaders.CustomSectioningAdapter
import org.zakariya.stickyheaders.SectioningAdapter

class LocationsAdapter (val activity: Activity, val list:List<LocationOverview>, val clickListener: (LocationOverview) -> Unit): CustomSectioningAdapter(){

    /**
     * Distinct group names in first-seen order, because toSet keeps insertion order; a null groupe
     * becomes "". For example, groups A, null, A, B give the sections "A", "", "B".
     */
    private val sectionHeaders : List<String> = list.asSequence().map { it.groupe ?: "" }.toSet().toList()
    private val overviews : HashMap<String, MutableList<LocationOverview>> = HashMap()

    init {
        // Every item is put in the map. Items with a null groupe go under the "" key, matching
        // the "" section in sectionHeaders.
        list.forEach { overview ->
            val groupe: String = overview.groupe ?: ""
            if (!overviews.containsKey(groupe)) {
                overviews[groupe] = mutableListOf()
            }
            overviews[groupe]!!.add(overview)
        }
    }

    override fun getNumberOfSections(): Int =
            sectionHeaders.size

    /**
     * Each name in sectionHeaders has a list in overviews, since both use the same "" fallback, so
     * the ?: 0 branch is not reached for a valid index.
     */
    override fun getNumberOfItemsInSection(sectionIndex: Int): Int =
        overviews[sectionHeaders[sectionIndex]]?.size ?: 0

    /**
     * Items with no groupe end up in the "" section, which is shown as plain rows under no header.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean =
            sectionHeaders[sectionIndex].isNotEmpty()

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
        return false
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.locations_emplacements_sections_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): SectioningAdapter.ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.locations_emplacements_noslocations_item, parent, false)
        return LocationsAdapterHolder(view)
    }

    override fun onBindHeaderViewHolder(viewHolder: SectioningAdapter.HeaderViewHolder, sectionIndex: Int, headerUserType: Int) {
        // The cast relies on onCreateHeaderViewHolder always creating this HeaderViewHolder type.
        viewHolder as HeaderViewHolder
        val title = sectionHeaders[sectionIndex]
        viewHolder.display(title)
    }

    override fun onBindItemViewHolder(viewHolder: SectioningAdapter.ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemUserType: Int) {
        viewHolder as LocationsAdapterHolder
        // The !! matches the init block, which creates a list for every name that sectionHeaders
        // contains.
        val itemsInSection : List<LocationOverview> = overviews[sectionHeaders[sectionIndex]]!!
        viewHolder.display(activity, itemsInSection[itemIndex], clickListener)
    }

    class LocationsAdapterHolder (item: View) : SectioningAdapter.ItemViewHolder(item) {
        private val layout = item.findViewById<RelativeLayout>(R.id.locations_emplacements_noslocations_item_view_foreground)
        private val thumbnail = item.findViewById<ImageView>(R.id.locations_emplacements_noslocations_item_thumbnail)
        private val identite = item.findViewById<LocationsEmplacementsIdentiteLayout>(R.id.locations_emplacements_noslocations_identite_layout)
        private val surface = item.findViewById<TextView>(R.id.locations_emplacements_noslocations_item_surface)
        private val flowLayout = item.findViewById<FlowLayout>(R.id.locations_emplacements_noslocations_item_icons_layout)
        /**
         * Nullable because the item layout may not contain this view; every use below goes through
         * ?.
         */
        private val nouveaute = item.findViewById<TextView?>(R.id.locations_emplacements_noslocations_item_nouveaute)

        /**
         * Looked up by tag rather than id; a missing tag gives null, and every later use of these
         * fields is null-safe, so layouts without an offer block still bind.
         */
        private val itemPropositionLayout: LinearLayout? =
                item.findViewWithTag<LinearLayout>("locations_emplacements_noslocations_item_proposition_layout")
        private val itemPropositionNbNuitsTextview: TextView? =
                item.findViewWithTag<TextView>("locations_emplacements_noslocations_item_proposition_nb_nuits_textview")
        private val itemPropositionTarifLayout: LinearLayout? =
                item.findViewWithTag<LinearLayout>("locations_emplacements_noslocations_item_proposition_tarif_layout")
        private val itemPropositionTarifTextview: TextView? =
                item.findViewWithTag<TextView>("locations_emplacements_noslocations_item_proposition_tarif_textview")
        private val itemPropositionTarifBarreTextview: TextView? =
                item.findViewWithTag<TextView>("locations_emplacements_noslocations_item_proposition_tarif_barre_textview")
        private val itemPropositionTarifReductionTextview: TextView? =
                item.findViewWithTag<TextView>("locations_emplacements_noslocations_item_proposition_tarif_reduction_textview")
        private val itemPropositionTarifComplementTextview: TextView? =
                item.findViewWithTag<TextView>("locations_emplacements_noslocations_item_proposition_tarif_complement_textview")
        private val itemPropositionDisponibiliteTextview: TextView? =
                item.findViewWithTag<TextView>("locations_emplacements_noslocations_item_proposition_disponibilite_textview")
        private val itemAvantagesFidYellohLayout : LinearLayout? =
                item.findViewWithTag("locations_emplacements_nosemplacements_item_avantages_fid_yelloh_layout")
        private val itemAvantagesFidYellohTextview : TextView? =
                item.findViewWithTag("locations_emplacements_nosemplacements_item_avantages_fid_yelloh_textview")

        /**
         * Holders are recycled, so every view whose content depends on the overview is set or
         * hidden on each call. Otherwise a row could keep values from an earlier binding.
         */
        fun display(activity: Activity, overview: LocationOverview, clickListener: (LocationOverview) -> Unit) {
            val context = activity
            // Null parts are dropped before joining, so a missing complement leaves no trailing
            // space.
            val nom = listOfNotNull(overview.nom, overview.complement).joinToString(" ")
            // The singular label is used only when chambres is exactly "0" or "1"; any other
            // string, such as "3", gets the plural label.
            val chamb : String = if (overview.chambres!="0"&&overview.chambres!="1") activity.getString(R.string.general_chambre_pluriel) else activity.getString(R.string.general_chambre)
            // Blank values are detected by the literal strings "0" and "0 m²". For example,
            // surface "30 m²" with chambres "2" gives "30 m² - 2 " plus the plural label. Chambres
            // "0" gives just "30 m²". When both are blank the text is "".
            val surfStr = if (overview.chambres!="0"&&overview.surface!="0 m\u00B2") overview.surface+" - "+overview.chambres+" "+chamb
            else if (overview.chambres=="0"&&overview.surface!="0 m\u00B2") overview.surface
            else if(overview.chambres!="0"&&overview.surface=="0 m\u00B2") overview.chambres+" "+chamb
            else ""
            ImageLoaderHelper.load(context, thumbnail, overview.image)
            identite.displayInfos(nom, null, overview.qualiteLogo)
            surface.text = surfStr

            // The GONE branch resets a recycled row that last showed a slogan.
            overview.sloganNouveaute.let {
                if(!it.isNullOrEmpty()) {
                    nouveaute?.text = it
                    nouveaute?.visibility = View.VISIBLE
                } else {
                    nouveaute?.visibility = View.GONE
                }
            }

            // Cleared first because addView appends; without this, icons from earlier bindings
            // would pile up in the recycled row.
            flowLayout.removeAllViews()
            overview.places?.let {
                if (it.isNotEmpty()) {
                    flowLayout.addView(getPicto(context, it, R.drawable.ic_place))
                }
            }
            overview.sdb?.let {
                if (it.isNotEmpty()) {
                    // A count of "0" shows the no-bathroom icon with no number next to it; any
                    // other non-empty value is shown as a label before the bathroom icon.
                    val layout = if (it == "0") {
                        getPicto(context, "", R.drawable.ic_pas_sdb)
                    } else {
                        getPicto(context, it, R.drawable.ic_sdb)
                    }

                    flowLayout.addView(layout)
                }
            }
            displayEquipementsIcons(overview.equipements ?: emptyList(), context, flowLayout)
            displayProposition(activity, overview.proposition)

            layout.setOnClickListener { clickListener(overview) }
        }

        /**
         * Codes not listed in the when add nothing. A repeated code adds its icon once per
         * occurrence, in list order.
         */
        private fun displayEquipementsIcons(equipements: List<String>, context: Context, flowLayout: FlowLayout) {
            equipements.forEach {
                when (it) {
                    "ANIMAUX_NON_AUTORISES" -> flowLayout.addView(getPicto(context, "", R.drawable.ic_pas_animaux))
                    "ANIMAUX_AUTORISES" -> flowLayout.addView(getPicto(context, "", R.drawable.ic_animaux))
                    "PMR" -> flowLayout.addView(getPicto(context, "", R.drawable.ic_pmr))
                    "CLIMATISATION" -> flowLayout.addView(getPicto(context, "", R.drawable.ic_clim))
                }
            }
        }

        /**
         * Builds a new wrap-content icon view on each call. The text is placed before the icon,
         * and an empty string gives an icon alone.
         */
        private fun getPicto(context: Context, labelBefore: String, icone: Int): PictoWrappedLayout {
            val layout = PictoWrappedLayout(context)
            layout.displayInfos(labelBefore, icone, "", true)
            layout.layoutParams = FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT)
            return layout
        }

        /**
         * Shows the offer block only when a proposition is present, and then sets the availability
         * label whether or not prices exist.
         */
        private fun displayProposition(activity: Activity, proposition: Proposition?) {
            if (proposition == null) {
                // PROPOSITION PAS RENSEIGNÉE
                itemPropositionLayout?.visibility = View.GONE
                return
            }
            // PROPOSITION RENSEIGNÉE
            itemPropositionLayout?.visibility = View.VISIBLE
            val tarifs = proposition.tarifs ?: emptyList()
            // Only the first tarif is read; any further entries are ignored.
            if (tarifs.isNotEmpty()) {
                // Si dispo avec tarifs: a priori tarifs renseignés avec 1 et 1 seul tarif
                val tarif = tarifs[0]

                // si dispo, affiche le nb de nuits
                itemPropositionNbNuitsTextview?.visibility = View.VISIBLE
                itemPropositionNbNuitsTextview?.text = PropositionBusiness.getPropositionNuitsLabel(tarif)

                // si dispo, affiche soit le tarif normal
                itemPropositionTarifLayout?.visibility = View.VISIBLE
                itemPropositionTarifTextview?.visibility = View.VISIBLE
                itemPropositionTarifTextview?.text = PropositionBusiness.getPropositionTarifLabel(tarif)

                // ou le tarif réduit
                if ((tarif.tarifBarre.isNullOrEmpty() || tarif.tarifReduction.isNullOrEmpty())) {
                    // s'il n'y a pas de tarif réduit
                    itemPropositionTarifTextview?.setTextColor(ContextCompat.getColor(activity, R.color.tarif_normal))
                    itemPropositionTarifBarreTextview?.visibility = View.GONE
                    itemPropositionTarifReductionTextview?.visibility = View.GONE

                } else {
                    itemPropositionTarifTextview?.setTextColor(ContextCompat.getColor(activity, R.color.tarif_reduit))
                    itemPropositionTarifBarreTextview?.visibility = View.VISIBLE
                    itemPropositionTarifBarreTextview?.text = tarif.tarifBarre
                    // The strike-through flag is OR'ed onto the existing paint flags, so other
                    // flags stay set.
                    itemPropositionTarifBarreTextview?.paintFlags = itemPropositionTarifBarreTextview?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG
                    itemPropositionTarifReductionTextview?.visibility = View.VISIBLE
                    // The spaces pad the reduction label, for example " -20% " for a reduction of
                    // "-20%".
                    itemPropositionTarifReductionTextview?.text = " ${tarif.tarifReduction} "
                }

                // The complement view is set by the displayIfNotNullOrEmpty extension, based on
                // tarif.tarifComplement.
                itemPropositionTarifComplementTextview?.displayIfNotNullOrEmpty(tarif.tarifComplement)
                displayAvantagesFid(tarif)
            } else {
                // With no tarifs, the nights and price texts become INVISIBLE, so they keep their
                // space. The tarif and complement views become GONE and take no space.
                itemPropositionNbNuitsTextview?.visibility = View.INVISIBLE
                itemPropositionTarifTextview?.visibility = View.INVISIBLE
                itemPropositionTarifLayout?.visibility = View.GONE
                itemPropositionTarifComplementTextview?.visibility = View.GONE
            }

            // The colour and text both come from PropositionBusiness and depend only on the
            // proposition, so they are also set when there are no tarifs.
            val labelColor = PropositionBusiness.getPropositionLabelColor(proposition)
            itemPropositionDisponibiliteTextview?.setTextColor(
                    ContextCompat.getColor(activity, labelColor))
            itemPropositionDisponibiliteTextview?.text = PropositionBusiness.getPropositionDisponibiliteLabel(proposition)
        }

        private fun displayAvantagesFid(tarif: Tarif) {
            val avantagesFid = tarif.avantagesFid ?: emptyMap()
            // The layout is shown when the "NUIT_YELLOH" key maps to any non-null value, including
            // an empty string; a missing key or a null avantagesFid map hides it.
            if (avantagesFid["NUIT_YELLOH"] != null) {
                itemAvantagesFidYellohLayout?.visibility = View.VISIBLE
                itemAvantagesFidYellohTextview?.text = avantagesFid["NUIT_YELLOH"]
            } else {
                itemAvantagesFidYellohLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Header row that shows the section's group name; onBindHeaderViewHolder calls it only for
     * sections with a non-empty name.
     */
    class HeaderViewHolder(item: View) : SectioningAdapter.HeaderViewHolder(item){
        private val groupeLabel = item.findViewById<TextView>(R.id.locations_emplacements_sections_header_label)

        fun display(groupe: String) {
            groupeLabel.text = groupe
        }

    }
}
