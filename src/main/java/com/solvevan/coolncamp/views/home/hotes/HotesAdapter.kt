/*
 * Binds a list of host overviews into rows of a RecyclerView, one inflated item layout per row.
 * The adapter only indexes the list and hands each entry, the activity and the click callback to
 * its holder. Inside the holder, `display` drives the row: it fills identity, location, opening
 * dates and images, then `displayProposition` and `displayAvantagesFid` fill the price block. Each
 * bind resets every view's visibility, so a recycled row shows nothing left over from the host it
 * showed before. Colours, drawables and the location text come from helpers chosen by the
 * `app_issuer` string resource, so the same layout can be styled per issuer.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.glide.slider.library.SliderLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.business.PropositionBusiness
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.util.DefaultResourceHelper
import com.solvevan.coolncamp.util.TextHtmlHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout

/**
 * `list` is read on every bind and count, so after it is replaced the adapter must be notified, or
 * positions and `getItemCount` will disagree with the rows on screen.
 */
class HotesAdapter(val activity: Activity, var list: List<HoteOverview>, val clickListener: (HoteOverview) -> Unit) : RecyclerView.Adapter<HotesAdapter.MesPromosAdapterHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MesPromosAdapterHolder {
        // Every row uses the same layout, so `viewType` is ignored.
        val layoutId = R.layout.home_mespromos_item
        // `attachToRoot` is false because RecyclerView adds the row to the parent itself.
        val layoutView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return MesPromosAdapterHolder(layoutView)
    }
    override fun onBindViewHolder(holder: MesPromosAdapterHolder, position: Int) {
        holder.display(activity, list[position], clickListener)
    }
    override fun getItemCount(): Int = list.size
    /**
     * Besides holding the row's views, the holder exposes a background and a foreground view
     * through `RecyclerItemTouchViewHolder`, both looked up in `init`.
     */
    class MesPromosAdapterHolder(item: View) : RecyclerView.ViewHolder(item), RecyclerItemTouchViewHolder<RelativeLayout, RelativeLayout> {
        override val viewBackground: RelativeLayout
        override val viewForeground: RelativeLayout
        /**
         * Holds the same view as `viewForeground`, since both are found with the same id, so the
         * row click listener is set on the foreground.
         */
        private val layout: RelativeLayout
        /**
         * The fields typed with `?` are filled with `findViewWithTag`, which returns null when the
         * layout has no view with that tag, so every use of them goes through `?.`.
         */
        private val nouveau: TextView?
        private val homeMespromosIdentiteLayout: HebergementIdentiteLayout?
        private val hebergementIdentiteEtoiles: TextView?
        private val lieu: TextView?
        private val ouverture: TextView?
        val thumbnail: ImageView
        val carroussel: SliderLayout
        private val pictoCarte: ImageView?
        private val homeMespromosPropositionLayout: LinearLayout?
        private val homeMespromosPropositionNbNuitsTextview: TextView?
        private val homeMespromosPropositionTarifLayout: LinearLayout
        private val homeMespromosPropositionTarifTextview: TextView?
        private val homeMespromosPropositionTarifBarreTextview: TextView?
        private val homeMespromosPropositionTarifReductionTextview: TextView?
        private val homeMespromosPropositionTarifComplementTextview: TextView?
        private val homeMespromosPropositionDisponibiliteTextview: TextView?
        private val itemAvantagesFidYellohLayout: LinearLayout?
        private val itemAvantagesFidYellohTextview: TextView?
        private val locationsEmplacementsIdentiteNom: TextView?
        private val locationsEmplacementsIdentiteQualiteLogo: ImageView?
        private val sandayaBarreGauche: FrameLayout?
        private val sandayaBarreHorizontale: FrameLayout?
        private val offreCommercialeLayout: LinearLayout?
        private val offreCommercialeImage: ImageView
        /**
         * Set again on each `display` call, so it always refers to the host bound most recently.
         */
        var boundHote: HoteOverview? = null

        fun display(activity: Activity, hote: HoteOverview, clickListener: (HoteOverview) -> Unit) {
            boundHote = hote
            // Nouveau
            nouveau?.visibility = (if (hote.nouveau == true) View.VISIBLE else View.GONE)

            // Identité (nom, étoiles, ...)
            homeMespromosIdentiteLayout?.displayInfos(hote)
            // The stars view is made visible on every bind, whatever the host data.
            hebergementIdentiteEtoiles?.visibility = View.VISIBLE

            // Propositions
            displayProposition(activity, hote.proposition)

            // The whole block is skipped when the layout has no commercial-offer view; otherwise a
            // null offer hides it.
            offreCommercialeLayout?.let {
                if (hote.offreCommerciale == null)
                    offreCommercialeLayout.visibility = View.GONE
                else {
                    ImageLoaderHelper.load(activity, offreCommercialeImage, hote.offreCommerciale.logoUrl)
                    offreCommercialeLayout.setOnClickListener {
                        // Inflated with a null parent because the view is handed to the dialog
                        // through `setView`, and a new dialog is built on each click.
                        val alertDialogLayout = activity.layoutInflater.inflate(R.layout.info_dialog_layout, null)
                        val infoTextView = alertDialogLayout.findViewById<TextView>(R.id.info)
                        val closeButton = alertDialogLayout.findViewById<ImageButton>(R.id.button_close)

                        // The tooltip is rendered from HTML and set as SPANNABLE, so the rendered
                        // spans are kept.
                        infoTextView.setText(TextHtmlHelper.getHtmlRendered(hote.offreCommerciale.tooltip), TextView.BufferType.SPANNABLE)

                        val builder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog)
                            .setView(alertDialogLayout)
                        val dialog = builder.create()
                        closeButton.setOnClickListener() {
                            dialog.dismiss()
                        }
                        // The dialog is not shown once the activity is finishing, since it has no
                        // live window to attach to.
                        if (!activity.isFinishing)
                            dialog.show()
                    }
                    offreCommercialeLayout.visibility = View.VISIBLE
                }
            }

            // Picto carte
            pictoCarte?.displayIfNotNullOrEmpty(activity, hote.urlPictoCarte)

            // Lieu
            val issuer = activity.getString(R.string.app_issuer)
            // Formatter and resource helper are looked up per bind from the issuer string, so each
            // issuer gets its own location format and ambiance colours.
            val formatter = DefaultFormatter.getFormatterByIssuer(issuer)
            val resourceHelper = DefaultResourceHelper.getResourceHelperByAppIssuer(issuer)
            val ambiance = hote.ambiance
            // The text colour and the icon tint are two separate lookups on the same ambiance.
            val colorAmbiance = resourceHelper.getColorByAmbiance(activity, ambiance)
            val iconColorAmbiance = resourceHelper.getIconColorByAmbiance(activity, ambiance)
            lieu?.let {
                lieu.text = formatter.formatLieu(hote.ville, hote.departement, hote.pays)
                lieu.setTextColor(colorAmbiance)
                val iconColor = ColorStateList.valueOf(iconColorAmbiance)
                // Tints the compound drawables of the location text with the icon colour, so the
                // icon and the text can differ in colour.
                TextViewCompat.setCompoundDrawableTintList(lieu, iconColor)
            }
            // The optional bars take the same colour as the location text.
            sandayaBarreGauche?.setBackgroundColor(colorAmbiance)
            sandayaBarreHorizontale?.setBackgroundColor(colorAmbiance)

            // Ouvertures
            val dates: String? = SejourBusiness.formatDateOuvertures(activity,
                hote.ouverture_annuelle,
                hote.date_ouverture1,
                hote.date_fermeture1,
                hote.date_ouverture2,
                hote.date_fermeture2)
            // A null result from the date formatter hides the opening row, so a recycled row does
            // not keep the previous host's dates.
            if (dates != null) {
                ouverture?.text = dates
                ouverture?.visibility = View.VISIBLE
            }
            else
                ouverture?.visibility = View.GONE

            // Images : celles du média, sinon l'image principale
            val mediaImages = hote.media?.images
            // Media images take priority; when they are null or empty the main image is used as a
            // one-item list. For example, a null `media` gives `[hote.image]` and takes the
            // single-image path, while three media images take the multi-image path.
            val images = if (mediaImages.isNullOrEmpty()) listOf(hote.image) else mediaImages
            // With one image the carousel stays hidden, and the thumbnail loads it directly and
            // forwards clicks with the bound host.
            if (images.size == 1) {
                // Une seule image : pas de carrousel
                thumbnail.visibility = View.VISIBLE
                carroussel.visibility = View.GONE
                ImageLoaderHelper.load(activity, thumbnail, images[0])
                thumbnail.setOnClickListener {
                    clickListener.invoke(hote)
                }
            }
            else if (images.size > 1) {
                // Both views are hidden before the load. The target is built from this holder, the
                // image list, the listener and the host, and it receives the first image's load
                // result.
                thumbnail.visibility = View.GONE
                carroussel.visibility = View.GONE
                // Plusieurs images : chargement de la première via Glide
                ImageLoaderHelper.load(activity, HoteThumbnailTarget(this, images, activity, clickListener, hote), images[0])
            }
            else {
                thumbnail.visibility = View.GONE
                carroussel.visibility = View.GONE
            }

            // A click anywhere on the foreground reports the host bound by this call.
            layout.let {
                layout.setOnClickListener {
                    clickListener.invoke(hote)
                }
            }
        }

        /**
         * A null proposition hides the whole price block. Otherwise only the first tariff is
         * shown, and the availability label is always set from the proposition itself.
         */
        private fun displayProposition(activity: Activity, proposition: Proposition?) {
            if (proposition == null)
                homeMespromosPropositionLayout?.visibility = View.GONE
            else {
                // Recherche de tarif pour le sejour puis ventilation selon résultat
                homeMespromosPropositionLayout?.visibility = View.VISIBLE
                // `getOrNull(0)` yields null for both a null and an empty tariff list, so both
                // take the no-tariff branch.
                val tarif: Tarif? = proposition.tarifs?.getOrNull(0)
                if (tarif != null) {
                    homeMespromosPropositionTarifLayout.visibility = View.VISIBLE
                    homeMespromosPropositionNbNuitsTextview?.visibility = View.VISIBLE
                    homeMespromosPropositionNbNuitsTextview?.text = PropositionBusiness.getPropositionNuitsLabel(tarif)
                    homeMespromosPropositionTarifTextview?.visibility = View.VISIBLE
                    homeMespromosPropositionTarifTextview?.text = PropositionBusiness.getPropositionTarifLabel(tarif)
                    // Reduced mode needs both a struck-out price and a reduction. For example,
                    // barre "120 €" with reduction "-20 %" colours the main price with
                    // `tarif_reduit` and shows both extra views, while a missing reduction falls
                    // back to `tarif_normal` and hides them.
                    if (!tarif.tarifBarre.isNullOrEmpty() && !tarif.tarifReduction.isNullOrEmpty()) {
                        homeMespromosPropositionTarifTextview?.setTextColor(ContextCompat.getColor(activity, R.color.tarif_reduit))

                        homeMespromosPropositionTarifBarreTextview?.visibility = View.VISIBLE
                        homeMespromosPropositionTarifBarreTextview?.text = tarif.tarifBarre
                        // OR-ing the flag adds strike-through and keeps the text view's other
                        // paint flags.
                        homeMespromosPropositionTarifBarreTextview?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

                        homeMespromosPropositionTarifReductionTextview?.visibility = View.VISIBLE
                        // The reduction is wrapped in spaces before display.
                        homeMespromosPropositionTarifReductionTextview?.text = " ${tarif.tarifReduction} "
                    }
                    else {
                        homeMespromosPropositionTarifTextview?.setTextColor(ContextCompat.getColor(activity, R.color.tarif_normal))

                        homeMespromosPropositionTarifBarreTextview?.visibility = View.GONE
                        homeMespromosPropositionTarifReductionTextview?.visibility = View.GONE
                    }
                    homeMespromosPropositionTarifComplementTextview?.displayIfNotNullOrEmpty(tarif.tarifComplement)
                    locationsEmplacementsIdentiteNom?.visibility = View.VISIBLE
                    locationsEmplacementsIdentiteNom?.text = tarif.nom
                    locationsEmplacementsIdentiteQualiteLogo?.visibility = View.VISIBLE
                    locationsEmplacementsIdentiteQualiteLogo?.setImageDrawable(null)
                    // The quality logo is made visible and cleared before its drawable is resolved.
                    // If qualite is null or maps to no drawable, the logo stays empty.
                    tarif.qualite?.let { qualite ->
                        locationsEmplacementsIdentiteQualiteLogo?.let { logo ->
                            val issuer = logo.context.getString(R.string.app_issuer)
                            // The drawable is looked up from the issuer and the quality value; a
                            // null result leaves the logo cleared.
                            val drawable = DefaultResourceHelper.getDrawableById(issuer, qualite)
                            if (drawable != null)
                                logo.setImageDrawable(ContextCompat.getDrawable(activity, drawable))
                        }
                    }

                    // Avantages fid
                    displayAvantagesFid(tarif)
                }
                else {
                    // Without a tariff, every tariff-specific view is hidden, including the name
                    // and the quality logo.
                    homeMespromosPropositionTarifLayout.visibility = View.GONE
                    homeMespromosPropositionNbNuitsTextview?.visibility = View.GONE
                    homeMespromosPropositionTarifTextview?.visibility = View.GONE
                    homeMespromosPropositionTarifComplementTextview?.visibility = View.GONE
                    locationsEmplacementsIdentiteNom?.visibility = View.GONE
                    locationsEmplacementsIdentiteQualiteLogo?.visibility = View.GONE
                }
                // The availability colour is a colour resource id, turned into a colour int
                // against the activity.
                val labelColor = PropositionBusiness.getPropositionLabelColor(proposition)
                homeMespromosPropositionDisponibiliteTextview?.setTextColor(ContextCompat.getColor(activity, labelColor))
                homeMespromosPropositionDisponibiliteTextview?.text = PropositionBusiness.getPropositionDisponibiliteLabel(proposition)
            }
        }

        /**
         * Affichage des avantages fid
         * Note : Ne gère que l'avantage fid "NUIT_YELLOH", affiché en mode mise en avant
         */
        private fun displayAvantagesFid(tarif: Tarif) {
            // A null map counts as empty, so the lookup returns null and the highlight layout is
            // hidden.
            val avantagesFid = tarif.avantagesFid ?: emptyMap()
            // `NUIT_YELLOH` is the only key read; other entries in the map are never shown.
            val nuitYelloh = avantagesFid["NUIT_YELLOH"]
            if (nuitYelloh != null) {
                itemAvantagesFidYellohLayout?.visibility = View.VISIBLE
                itemAvantagesFidYellohTextview?.text = nuitYelloh
            }
            else {
                itemAvantagesFidYellohLayout?.visibility = View.GONE
            }
        }

        /**
         * Views are looked up once per holder rather than on each bind. Views found by tag may be
         * absent from a given layout; those found by id are expected to exist.
         */
        init {
            viewBackground = item.findViewById(R.id.home_mespromos_item_view_background)
            viewForeground = item.findViewById(R.id.home_mespromos_item_view_foreground)
            // Uses the same id as `viewForeground`, so both fields point to one view.
            layout = item.findViewById(R.id.home_mespromos_item_view_foreground)
            nouveau = item.findViewWithTag("home_mespromos_item_nouveau")
            homeMespromosIdentiteLayout = item.findViewById(R.id.home_mespromos_identite_layout)
            hebergementIdentiteEtoiles = item.findViewById(R.id.hebergement_identite_etoiles)
            lieu = item.findViewById(R.id.home_mespromos_item_lieu)
            ouverture = item.findViewWithTag("item_ouverture")
            thumbnail = item.findViewById(R.id.home_mespromos_item_thumbnail)
            carroussel = item.findViewById(R.id.home_mespromos_item_thumbnail_carroussel)
            pictoCarte = item.findViewWithTag("picto_carte")
            homeMespromosPropositionLayout = item.findViewWithTag("home_mespromos_proposition_layout")
            homeMespromosPropositionNbNuitsTextview = item.findViewWithTag("home_mespromos_proposition_nb_nuits_textview")
            homeMespromosPropositionTarifLayout = item.findViewWithTag("home_mespromos_proposition_tarif_layout")
            homeMespromosPropositionTarifTextview = item.findViewWithTag("home_mespromos_proposition_tarif_textview")
            homeMespromosPropositionTarifBarreTextview = item.findViewWithTag("home_mespromos_proposition_tarif_barre_textview")
            homeMespromosPropositionTarifReductionTextview = item.findViewWithTag("home_mespromos_proposition_tarif_reduction_textview")
            homeMespromosPropositionTarifComplementTextview = item.findViewWithTag("home_mespromos_proposition_tarif_complement_textview")
            homeMespromosPropositionDisponibiliteTextview = item.findViewWithTag("home_mespromos_proposition_disponibilite_textview")
            itemAvantagesFidYellohLayout = item.findViewWithTag("home_mespromos_proposition_avantages_fid_yelloh_layout")
            itemAvantagesFidYellohTextview = item.findViewWithTag("home_mespromos_proposition_avantages_fid_yelloh_textview")
            locationsEmplacementsIdentiteNom = item.findViewWithTag("locations_emplacements_identite_nom")
            locationsEmplacementsIdentiteQualiteLogo = item.findViewWithTag("locations_emplacements_identite_qualite_logo")
            sandayaBarreGauche = item.findViewWithTag("sandaya_barre_gauche")
            sandayaBarreHorizontale = item.findViewWithTag("sandaya_barre_horizontale")
            offreCommercialeLayout = item.findViewWithTag("home_mespromos_offre_commerciale_layout")
            offreCommercialeImage = item.findViewWithTag("home_mespromos_offre_commerciale_image")
        }
    }
}
