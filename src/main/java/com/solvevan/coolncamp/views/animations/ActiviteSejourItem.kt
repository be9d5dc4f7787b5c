/*
 * Binds one activity's UI model into a Groupie view-binding row of a stay's activity list. It
 * shows or hides the thumbnail, location, age and paid label, and tints the category chip, border,
 * side bar and hour with the category colour. The info block is left to ActivitesHelper, and the
 * row then reads that block's visibility to decide on the grey line. The card, the two buttons and
 * the notification switch forward the same UI model to the lambdas given to the constructor.
 */
package com.solvevan.coolncamp.views.animations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.widget.TextViewCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesItemBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale

/** Item d'une activité dans la liste des activités d'un séjour. */
class ActiviteSejourItem(
    val context: Context,
    val activiteOverview: ActivitesViewModel.ActiviteUIModel,
    val cardClickListener: (ActivitesViewModel.ActiviteUIModel) -> Unit,
    val inscriptionButtonClickListener: (ActivitesViewModel.ActiviteUIModel) -> Unit,
    val annulerButtonClickListener: (ActivitesViewModel.ActiviteUIModel) -> Unit,
    val notificationOnCheckedChangeListener: (ActivitesViewModel.ActiviteUIModel, Boolean) -> Unit,
) : BindableItem<SejourDetailSurplaceActivitesItemBinding>() {

    /**
     * Groupie calls this to wrap the inflated row, and bind() then receives the binding it
     * returns.
     */
    override fun initializeViewBinding(view: View): SejourDetailSurplaceActivitesItemBinding {
        return SejourDetailSurplaceActivitesItemBinding.bind(view)
    }

    override fun getLayout() = R.layout.sejour_detail_surplace_activites_item

    /**
     * Rows are recycled, so each optional view gets both a VISIBLE and a GONE branch to reset
     * whatever the previous item left.
     */
    override fun bind(viewBinding: SejourDetailSurplaceActivitesItemBinding, position: Int) {
        val overview = activiteOverview.overview
        if (overview.image == null) {
            viewBinding.itemActiviteThumbnail.visibility = View.GONE
        }
        else {
            viewBinding.itemActiviteThumbnail.visibility = View.VISIBLE
            ImageLoaderHelper.load(context, viewBinding.itemActiviteThumbnail, overview.image)
        }
        // Catégorie
        val categorieColor = Color.parseColor(overview.categorieColor)
        // categorieColor comes from Color.parseColor, which throws on a string it cannot read, and
        // it also tints the text's compound drawables.
        viewBinding.itemActiviteCategorieTextview.let {
            it.text = overview.categorie
            TextViewCompat.setCompoundDrawableTintList(it, ColorStateList.valueOf(categorieColor))
        }
        val categolayoutBg = viewBinding.itemActiviteCategorieLayout.background as GradientDrawable // on caste pour pouvoir changer la couleur de la bordure
        // mutate() gives this row its own drawable state, so the new stroke colour does not spread
        // to other rows sharing the same background resource.
        categolayoutBg.mutate()
        // The density is truncated to an int, so a density of 2.75 gives a 2 px border and 0.75
        // gives 0 px.
        val bordureEnPixel = context.resources.displayMetrics.density.toInt()// équivalent a 1dp convertit en pixel pour l'écran du téléphone
        categolayoutBg.setStroke(bordureEnPixel, categorieColor)
        viewBinding.itemActiviteBarreCategorie.setBackgroundColor(categorieColor)
        // Heure
        val heure = if(!overview.masquerDuree) {
            // The end comes from the helper using the formatted start and end dates, giving
            // "heureDebut - end", and when masquerDuree is set only heureDebut is shown.
            val heureFin = ActivitesHelper.formatActiviteDuration(activiteOverview.dateDebutFormatted, activiteOverview.dateFinFormatted)
            "${overview.heureDebut} - $heureFin"
        }
        else overview.heureDebut
        viewBinding.itemActiviteHeureTexview.text = heure
        viewBinding.itemActiviteHeureTexview.setTextColor(categorieColor)
        // Titre
        viewBinding.itemActiviteTitreTextview.text = overview.titre.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        // Lieu
        if(overview.lieu.isNullOrEmpty()) {
            // Null and empty locations are both hidden.
            viewBinding.itemActiviteLieuTextview.visibility = View.GONE
        }
        else {
            viewBinding.itemActiviteLieuTextview.text = overview.lieu
            viewBinding.itemActiviteLieuTextview.visibility = View.VISIBLE
        }
        // Ages
        if((overview.ageMaxi == null) && (overview.ageMini == null)) {
            // The age line is hidden only when both bounds are null.
            viewBinding.itemActiviteAgeTextview.visibility = View.GONE
        }
        else {
            viewBinding.itemActiviteAgeTextview.visibility = View.VISIBLE
            // With both bounds the min-max string is used, otherwise the one present, so ageMini 6
            // alone gives activite_age_min with 6.
            val ages = if((overview.ageMini != null) && (overview.ageMaxi != null)) {
                context.getString(R.string.activite_age_min_max, overview.ageMini, overview.ageMaxi)
            }
            else {
                if (overview.ageMini != null) {
                    context.getString(R.string.activite_age_min, overview.ageMini)
                }
                else {
                    // Reached only with ageMini null, so the outer check guarantees ageMaxi is
                    // non-null here.
                    context.getString(R.string.activite_age_max, overview.ageMaxi)
                }
            }
            viewBinding.itemActiviteAgeTextview.text = ages
        }
        // Payant
        if(overview.payant == true) {
            // Because of the comparison with true, a null payant is treated like false and hides
            // the label.
            viewBinding.itemActivitePayantTextview.visibility = View.VISIBLE
            viewBinding.itemActivitePayantTextview.text = context.getString(R.string.activite_payant)
        }
        else {
            viewBinding.itemActivitePayantTextview.visibility = View.GONE
        }
        // Infos supplémentaires pour l'utilisateur (compléter, ouvert, ...)
        val layoutInfos = viewBinding.itemActiviteInfoLayout
        // The helper fills the info layout and sets its visibility, which the grey-line line below
        // reads, so it must run first.
        ActivitesHelper.displayActivityInfo(context, activiteOverview, layoutInfos)
        //la ligne grise uniquement si le layout InfosLayout est affiché
        viewBinding.itemActiviteLine.visibility = if (viewBinding.itemActiviteInfoLayout.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        // Listener pour click sur la card
        viewBinding.itemActiviteLayout.setOnClickListener {
            // Every listener passes the whole UI model, not only its overview.
            cardClickListener.invoke(activiteOverview)
        }
        // Boutons listener
        viewBinding.itemActiviteInfoInscriptionOuverteInscriptionButton.setOnClickListener {
            inscriptionButtonClickListener.invoke(activiteOverview)
        }
        viewBinding.itemActiviteInfoInscriptionDoneAnnulerInscriptionButton.setOnClickListener {
            annulerButtonClickListener.invoke(activiteOverview)
        }
        //listener pour le bouton de notification
        viewBinding.itemActiviteInfoInscriptionFermeeNotificationSwitch.setOnCheckedChangeListener { _, _ -> }// clear old listener
        // The listener was swapped for a no-op just before, so setting the state from
        // overview.rappel does not fire a callback bound for a previous item.
        viewBinding.itemActiviteInfoInscriptionFermeeNotificationSwitch.isChecked = overview.rappel
        // After bind, only user toggles reach the callback, with the switch's new state.
        viewBinding.itemActiviteInfoInscriptionFermeeNotificationSwitch.setOnCheckedChangeListener { switch, isChecked -> notificationOnCheckedChangeListener.invoke(activiteOverview, isChecked) }
    }
}
