/*
 * Groupie list item that shows one stay summary as a card. On each bind it fills in the host logo,
 * name, star rating and location, the lodging name and quality logo, the booking number, and the
 * date range with an optional head count. It also attaches a click handler that hands this item's
 * SejourOverview to the callback given at construction. Fields with no value are hidden instead of
 * being left blank.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeMessejoursItemBinding
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Séjours - Élément de la liste des séjours.
 */
class MesSejoursItem(
    val context: Context,
    val sejourOverview: SejourOverview,
    val clickListener: (sejourOverview: SejourOverview) -> Unit
) : BindableItem<HomeMessejoursItemBinding>() {

    override fun getLayout(): Int {
        return R.layout.home_messejours_item
    }

    override fun initializeViewBinding(view: View): HomeMessejoursItemBinding {
        return HomeMessejoursItemBinding.bind(view)
    }

    override fun bind(binding: HomeMessejoursItemBinding, position: Int) {
        // Logo hôte
        ImageLoaderHelper.load(context, binding.homeMessejoursItemThumbnail, sejourOverview.hote.image)

        // Informations hôte.
        val hote = sejourOverview.hote
        binding.homeMessejoursItemHoteNom.text = hote.nom

        if (hote.etoiles != null && hote.etoiles!! > 0) {
            // One star per point, separated by spaces: 3 gives "★ ★ ★". A null, zero or negative
            // rating takes the else branch, where GONE keeps the empty view from taking space.
            binding.homeMessejoursItemHoteEtoiles.text = (1..hote.etoiles!!).joinToString(" ") { "★" }
            binding.homeMessejoursItemHoteEtoiles.setTextColor(ContextCompat.getColor(context, R.color.etoile_color))
            binding.homeMessejoursItemHoteEtoiles.visibility = View.VISIBLE
        } else {
            // Pas d'étoiles.
            binding.homeMessejoursItemHoteEtoiles.visibility = View.GONE
        }

        // The place formatter is picked from the application's issuer header, and then city,
        // department and country are passed to it in that order.
        binding.homeMessejoursItemHoteLieu.text = DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader()).formatLieu(hote.ville, hote.departement, hote.pays)

        // Informations hébergement
        val hebergement = sejourOverview.hebergement
        val hebergementNomIsDefined = !hebergement?.nom.isNullOrEmpty()
        val hebergementQualiteLogoIsDefined = !hebergement?.qualiteLogo.isNullOrEmpty()
        // The flexbox stays visible if the name or the logo is present. A null hebergement makes
        // both flags false, which hides it. Each child is then handled on its own.
        val hebergementIsDefined = hebergementNomIsDefined || hebergementQualiteLogoIsDefined
        binding.homeMessejoursItemHebergementFlexbox.showHide(hebergementIsDefined)
        binding.homeMessejoursItemHebergementNom.displayIfNotNullOrEmpty(hebergement?.nom)
        binding.homeMessejoursItemHebergementQualiteLogo.displayIfNotNullOrEmpty(context, hebergement?.qualiteLogo)

        // Informations séjour.
        val numeroDossierText: String? = sejourOverview.numeroDossier?.let {
            context.resources.getString(R.string.mes_sejours_numero_dossier, it)
        }
        // numeroDossierText is built only when numeroDossier is non-null; otherwise null is passed
        // here.
        binding.homeMessejoursItemNumeroDossier.displayIfNotNullOrEmpty(numeroDossierText)

        // The start date is shown without its year and the end date with it. A non-null
        // nbPersonnes switches to the string that takes a third argument.
        binding.homeMessejoursItemDates.text = if (sejourOverview.nbPersonnes == null) {
            context.resources.getString(
                R.string.mes_sejours_infos_sejour_date,
                SejourBusiness.formatDateWithoutYear(sejourOverview.debut),
                SejourBusiness.formatDate(sejourOverview.fin)
            )
        } else { // Format avec le nombre de personnes.
            context.resources.getString(
                R.string.mes_sejours_infos_sejour_date_personnes,
                SejourBusiness.formatDateWithoutYear(sejourOverview.debut),
                SejourBusiness.formatDate(sejourOverview.fin),
                sejourOverview.nbPersonnes
            )
        }

        // The listener is set again on every bind, so a recycled card reports the overview of the
        // item currently bound to it.
        binding.homeMessejoursItemCardView.setOnClickListener {
            clickListener(sejourOverview)
        }
    }
}
