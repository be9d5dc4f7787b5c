/*
 * Renders one category filter row in a Groupie list: bind sets the label and icon tint, shows
 * either the check or uncheck view from the item's isSelected flag, and attaches the caller's
 * click listener to the row. The item matching ActivitesFiltresMemory.ALL_CATEGORIES by id gets a
 * string resource label and white tint instead of its own label and color.
 */
package com.solvevan.coolncamp.views.animations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.widget.TextViewCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.ActiviteFiltreItem
import com.solvevan.coolncamp.databinding.FiltreCategorieCheckboxItemBinding
import com.solvevan.coolncamp.util.ext.showHide
import com.xwray.groupie.viewbinding.BindableItem

class ActivitesFiltresCategorieItem(
        val context: Context,
        val filtreItem : ActiviteFiltreItem,
        private val listener: View.OnClickListener) : BindableItem<FiltreCategorieCheckboxItemBinding>() {

    override fun bind(binding: FiltreCategorieCheckboxItemBinding, position: Int) {
        // On spécialise le cas de la catégorie "Toutes les catégories"
        if (filtreItem.id == ActivitesFiltresMemory.ALL_CATEGORIES.id) {
            binding.label.text = context.getString(R.string.filtre_anim_toutes_categories)
            TextViewCompat.setCompoundDrawableTintList(binding.label, ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
        }
        else {
            binding.label.text = filtreItem.libelle
            // categorieColor must be a string that Color.parseColor accepts, such as #RRGGBB, or
            // the call throws during bind.
            TextViewCompat.setCompoundDrawableTintList(binding.label, ColorStateList.valueOf(Color.parseColor(filtreItem.categorieColor)))
        }
        // The two calls take opposite flags, so exactly one of check and uncheck is visible.
        binding.check.showHide(filtreItem.isSelected)
        binding.uncheck.showHide(!filtreItem.isSelected)
        // This item never changes isSelected itself, so a changed selection shows only when the
        // row is bound again.
        binding.checkboxLayout.setOnClickListener(listener)
    }

    override fun getLayout(): Int = R.layout.filtre_categorie_checkbox_item

    override fun initializeViewBinding(view: View): FiltreCategorieCheckboxItemBinding {
        return FiltreCategorieCheckboxItemBinding.bind(view)
    }
}
