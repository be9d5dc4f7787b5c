/*
 * Supplies a sticky-header list that groups activities by date. updateList splits a mixed model
 * list into date headers and activities. Each section is one header, and its items are the
 * activities whose overview.date string equals that header's date, kept in input order. The
 * position helpers map a date or an activity to an adapter position through findSectionNumber,
 * using the same filter as binding so indexes agree. updateList makes no notify call, so the
 * caller refreshes the adapter after it.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import java.util.Locale
import org.joda.time.LocalDate
import org.zakariya.stickyheaders.CustomSectioningAdapter
import org.zakariya.stickyheaders.SectioningAdapter

class ActivitesAdapter(
    val activity: Activity,
    val cardClickListener: (model: ActivitesViewModel.ActiviteUIModel) -> Unit,
    val inscriptionButtonClickListener: (model: ActivitesViewModel.ActiviteUIModel) -> Unit,
    val annulerButtonClickListener: (model: ActivitesViewModel.ActiviteUIModel) -> Unit,
    val notificationOnCheckedChangeListener: (model: ActivitesViewModel.ActiviteUIModel, isChecked: Boolean) -> Unit
) : CustomSectioningAdapter() {

    /**
     * Holds every activity in input order; sections select from it by exact date string on each
     * count and bind.
     */
    private var activites: MutableList<ActivitesViewModel.ActiviteUIModel> = mutableListOf()
    /**
     * Holds one entry per section, in the order the date models appear in the input list.
     */
    private var sectionHeaders: MutableList<ActivitesViewModel.DateUIModel> = mutableListOf()

    /**
     * Scans headers in list order and returns the first whose parsed date is on or after reqDate.
     * With ascending headers 3 Jun and 5 Jun, 4 Jun gives 1 and 3 Jun gives 0. Each header date is
     * parsed again on every call.
     */
    private fun findSectionNumber(reqDate: LocalDate): Int {
        for (i in sectionHeaders.indices) {
            val sectionDate = DateHelper.parseLocalDate(sectionHeaders[i].date)
            if (sectionDate.isEqual(reqDate) || sectionDate.isAfter(reqDate)){
                return i
            }
        }
        // Reached when every header is before reqDate: 6 Jun gives 1, the last section. With no
        // headers this returns -1.
        return sectionHeaders.size - 1
    }

    fun getAdapterPositionForFirstSectionItem(reqDate: LocalDate): Int {
        // Calls the inherited (section, item) overload; item 0 is the first activity of the chosen
        // section.
        return getAdapterPositionForSectionItem(findSectionNumber(reqDate), 0)
    }

    fun getAdapterPositionForSectionHeader(reqDate: LocalDate): Int {
        // Resolves to the inherited Int overload, so this is not a recursive call.
        return getAdapterPositionForSectionHeader(findSectionNumber(reqDate))
    }

    /**
     * The parameter shadows the adapter's activity property. The section comes from the activity's
     * own date. If that date has no header, a later section is chosen and the in-section index
     * becomes -1.
     */
    fun getAdapterPositionForSectionItem(activity: ActivitesViewModel.ActiviteUIModel): Int {
        val sectionNumber = findSectionNumber(DateHelper.parseLocalDate(activity.overview.date))
        return getAdapterPositionForSectionItem(sectionNumber, getPositionInSection(sectionNumber, activity.overview.id))
    }

    private fun getPositionInSection(sectionIndex: Int, id: String): Int {
        // Uses the same filter and order as onBindItemViewHolder, so the index returned here is
        // the itemIndex that binds this activity.
        val filtered = activites.filter { it.overview.date == sectionHeaders[sectionIndex].date }
        // With duplicate ids the first match wins; an id not present gives -1.
        return filtered.map { it.overview.id }.indexOf(id)
    }

    fun getActivity(sectionIndex: Int, positionInSection: Int): ActivitesViewModel.ActiviteUIModel {
        // List indexing throws IndexOutOfBoundsException when positionInSection is beyond the
        // section's activities.
        return activites.filter { it.overview.date == sectionHeaders[sectionIndex].date }[positionInSection]
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): ActiviteViewHolder {
        return ActiviteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sejour_detail_surplace_activites_item, parent, false))
    }

    override fun onBindItemViewHolder(
        holder: ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemUserType: Int
    ) {
        val header = sectionHeaders[sectionIndex]
        // Filters the whole list on every bind. Order follows the input list, which keeps
        // itemIndex consistent with getPositionInSection.
        val activite = activites.filter { it.overview.date == header.date }[itemIndex]
        (holder as ActiviteViewHolder).display(activity, activite, cardClickListener, inscriptionButtonClickListener, annulerButtonClickListener, notificationOnCheckedChangeListener)
    }

    override fun onCreateHeaderViewHolder(
        parent: ViewGroup,
        headerUserType: Int
    ): SectioningAdapter.HeaderViewHolder {
        return HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sejour_detail_surplace_activites_date, parent, false))
    }

    override fun onBindHeaderViewHolder(
        holder: SectioningAdapter.HeaderViewHolder,
        sectionIndex: Int,
        headerUserType: Int
    ) {
        val header = sectionHeaders[sectionIndex]
        (holder as HeaderViewHolder).display(activity, header)
    }

    fun updateList(list: List<ActivitesViewModel.OverviewUImodel>) {
        sectionHeaders.clear()

        // distinct relies on DateUIModel equality and keeps the first occurrence, so equal date
        // models do not produce two sections showing the same activities.
        sectionHeaders = list.filterIsInstance<ActivitesViewModel.DateUIModel>().distinct().toMutableList()
        activites.clear()
        // Activities whose date matches no header are stored but never counted or shown.
        activites = list.filterIsInstance<ActivitesViewModel.ActiviteUIModel>().toMutableList()
    }

    override fun getNumberOfSections(): Int {
        return sectionHeaders.size
    }

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        val header = sectionHeaders[sectionIndex]
        // Must use the same filter as binding, or the library would ask for item indexes that the
        // filter cannot supply.
        return activites.filter { it.overview.date == header.date }.size
    }

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
        // No section has a footer, so no footer holder is ever requested.
        return false
    }

    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        // Every section, including one with zero activities, shows its date header.
        return true
    }

    /**
     * Fields typed nullable are read with safe calls. The non-null ones must exist in the inflated
     * layout, or construction fails.
     */
    class ActiviteViewHolder(item: View) : ItemViewHolder(item) {

        private val cardLayout: LinearLayout = item.findViewById(R.id.item_activite_layout)
        private val heureTextview: TextView? = item.findViewById(R.id.item_activite_heure_texview)
        private val categorieLayout: LinearLayout = item.findViewById(R.id.item_activite_categorie_layout)
        private val categorieTextview: TextView? = item.findViewById(R.id.item_activite_categorie_textview)
        private val titreTextview: TextView? = item.findViewById(R.id.item_activite_titre_textview)
        private val lieuTextview: TextView? = item.findViewById(R.id.item_activite_lieu_textview)
        private val ageTextview: TextView? = item.findViewById(R.id.item_activite_age_textview)
        private val payantTextview: TextView = item.findViewById(R.id.item_activite_payant_textview)
        private val infoLayout: LinearLayout = item.findViewById(R.id.item_activite_info_layout)
        private val thumbnailImageView: ImageView = item.findViewById(R.id.item_activite_thumbnail)
        private val activiteBarreCategorieLayout: FrameLayout = item.findViewById(R.id.item_activite_barre_categorie)
        private val line: FrameLayout = item.findViewById(R.id.item_activite_line)

        private val inscriptionButton: TextView? = item.findViewById(R.id.item_activite_info_inscription_ouverte_inscription_button)
        private val annulerButton: TextView? = item.findViewById(R.id.item_activite_info_inscription_done_annuler_inscription_button)
        private val notificationSwitch: SwitchMaterial? = item.findViewById(R.id.item_activite_info_inscription_fermee_notification_switch)

        fun display(activity: Activity, cell: ActivitesViewModel.OverviewUImodel, cardClickListener: (model: ActivitesViewModel.ActiviteUIModel) -> Unit, inscriptionButtonClickListener: (model: ActivitesViewModel.ActiviteUIModel) -> Unit, annulerButtonClickListener: (model: ActivitesViewModel.ActiviteUIModel) -> Unit, notificationOnCheckedChangeListener: (model: ActivitesViewModel.ActiviteUIModel, isChecked: Boolean) -> Unit) {

            // Cells of any other model type leave the holder's views unchanged.
            if (cell is ActivitesViewModel.ActiviteUIModel) {
                displayActiviteCell(cell, activity, cardClickListener, inscriptionButtonClickListener, annulerButtonClickListener, notificationOnCheckedChangeListener)
            }
        }

        private fun displayActiviteCell(activiteOverview: ActivitesViewModel.ActiviteUIModel, activity: Activity, cardClickListener: (model: ActivitesViewModel.ActiviteUIModel) -> Unit, inscriptionButtonClickListener: (model: ActivitesViewModel.ActiviteUIModel) -> Unit, annulerButtonClickListener: (model: ActivitesViewModel.ActiviteUIModel) -> Unit, notificationOnCheckedChangeListener: (model: ActivitesViewModel.ActiviteUIModel, isChecked: Boolean) -> Unit) {

            val overview = activiteOverview.overview
            val url = overview.image
            // Visibility is set on both branches because recycled holders keep the state of the
            // previous activity.
            if(url == null) {
                thumbnailImageView.visibility = View.GONE
            } else {
                thumbnailImageView.visibility = View.VISIBLE
                ImageLoaderHelper.load(activity, thumbnailImageView, overview.image)
            }

            // Color.parseColor throws IllegalArgumentException if categorieColor is not a
            // recognised colour string.
            val color = Color.parseColor(overview.categorieColor)

            categorieTextview?.let {
                it.text = overview.categorie
                TextViewCompat.setCompoundDrawableTintList(it, ColorStateList.valueOf(color))
            }

            val drawable = categorieLayout.background as GradientDrawable
            // Mutating first keeps the stroke change off the drawable state shared with other
            // views that use the same background.
            drawable.mutate()

            // Density converts one dp to pixels, then truncates. Density 2.0 gives a 2 px stroke,
            // 1.5 gives 1 px and 0.75 gives 0 px.
            val strokeThickness = activity.resources.displayMetrics.density
            drawable.setStroke(strokeThickness.toInt(), color)

            activiteBarreCategorieLayout.setBackgroundColor(color)

            if (!overview.masquerDuree) {
                // Example: heureDebut "10:00" joined with the helper's duration text gives "10:00
                // - " followed by that duration.
                val duration = ActivitesHelper.formatActiviteDuration(activiteOverview.dateDebutFormatted,
                    activiteOverview.dateFinFormatted)
                val formattedDate = "${overview.heureDebut} - $duration"

                heureTextview?.text = formattedDate
            } else {
                heureTextview?.text = overview.heureDebut
            }
            heureTextview?.setTextColor(color)

            var titre = overview.titre
            if (titre.isNotEmpty()) {
                // Upper-cases only a lowercase first character, so "atelier" becomes "Atelier". A
                // leading digit or an already capital letter is kept as is.
                titre = titre[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + titre.substring(1)
            }
            titreTextview?.text = titre

            if(!overview.lieu.isNullOrEmpty()) {
                lieuTextview?.text= overview.lieu
                lieuTextview?.visibility = View.VISIBLE
            } else {
                lieuTextview?.visibility = View.GONE
            }

            // Both bounds use the min-max string, only ageMini uses the min string, and only
            // ageMaxi falls to the else branch. For example, ageMini 6 with no ageMaxi formats
            // activite_age_min with 6.
            if (overview.ageMaxi != null || overview.ageMini != null) {
                ageTextview?.visibility = View.VISIBLE
                ageTextview?.text = when {
                    overview.ageMini != null && overview.ageMaxi != null -> {
                        activity.getString(
                            R.string.activite_age_min_max,
                            overview.ageMini,
                            overview.ageMaxi
                        )
                    }
                    overview.ageMini != null -> {
                        activity.getString(R.string.activite_age_min, overview.ageMini)
                    }
                    else -> {
                        activity.getString(R.string.activite_age_max, overview.ageMaxi)
                    }
                }
            } else {
                ageTextview?.visibility = View.GONE
            }

            // Comparing with true treats a null payant the same as false, so the label is hidden.
            if (overview.payant == true) {
                payantTextview.visibility = View.VISIBLE
                payantTextview.text = activity.getString(R.string.activite_payant)
            } else {
                payantTextview.visibility = View.GONE
            }

            ActivitesHelper.displayActivityInfo(activity, activiteOverview, infoLayout)

            // Must run after displayActivityInfo, which decides infoLayout's visibility. INVISIBLE
            // keeps the separator's space so the card height stays the same.
            line.visibility = if (infoLayout.visibility != View.VISIBLE) View.INVISIBLE else View.VISIBLE

            // Listeners are replaced on every bind so each click reports the activity currently
            // bound, not one from an earlier recycle.
            cardLayout.setOnClickListener {
                cardClickListener(activiteOverview)
            }

            inscriptionButton?.setOnClickListener {
                inscriptionButtonClickListener(activiteOverview)
            }

            annulerButton?.setOnClickListener {
                annulerButtonClickListener(activiteOverview)
            }

            notificationSwitch?.let { switch ->
                // Detach the listener while restoring the saved state so it does not fire
                switch.setOnCheckedChangeListener { _, _ -> }
                switch.isChecked = overview.rappel
                // Attached only after isChecked is set, so only user toggles reach the callback
                // with the new state.
                switch.setOnCheckedChangeListener { _, isChecked ->
                    notificationOnCheckedChangeListener(activiteOverview, isChecked)
                }
            }

        }
    }

    /**
     * Binds one section's date label; the adapter passes the section's DateUIModel on each header
     * bind.
     */
    class HeaderViewHolder(item: View) : SectioningAdapter.HeaderViewHolder(item) {

        private val dateLabel: TextView = item.findViewById(R.id.sejour_detail_surplace_activite_date_label)

        fun display(context: Context, cell: ActivitesViewModel.OverviewUImodel) {
            // Any other cell type leaves the previous label text in place.
            if (cell is ActivitesViewModel.DateUIModel) {
                var text = DateHelper.formatDateForActivity(cell.date, context)
                if (text.isNotEmpty()) {
                    // Applies the same first-letter capitalisation as activity titles to the
                    // formatted date text.
                    text = text[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + text.substring(1)
                }
                dateLabel.text = text
            }
        }
    }
}
