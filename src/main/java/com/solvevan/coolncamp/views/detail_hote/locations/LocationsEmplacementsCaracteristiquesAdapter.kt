/*
 * Shows the characteristics of a rental or pitch as a flat list, where each item of list becomes
 * one row in list order. CaracteristiqueHolder binds every row from the same layout and picks the
 * area for the item's subclass: a group title, a section with an optional icon, or a value. Since
 * rows follow list order, the values of a section must come right after it in list. The adapter
 * keeps no state of its own and reads list on every count and bind.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.databinding.LocationsEmplacementsCaracteristiquesItemBinding

/**
 * Characteristics of a rental or pitch, in list order. Every row uses the same layout, which holds
 * one area per kind of row: only the area of the row's kind is shown.
 */
class LocationsEmplacementsCaracteristiquesAdapter(
    val context: Context,
    val list: MutableList<BaseLocationsEmplacementsCaracteristiquesItem>
) : RecyclerView.Adapter<LocationsEmplacementsCaracteristiquesAdapter.CaracteristiqueHolder>() {

    /** Title of a group of sections. */
    class ModuleCaractUI(val nom: String?) : BaseLocationsEmplacementsCaracteristiquesItem()

    /** A section, with its icon when the payload names a known one. */
    class SectionCaractUI(val icone: Int?, val nom: String?) : BaseLocationsEmplacementsCaracteristiquesItem()

    /** One value of the section above it. */
    class ValeurCaractUI(val valeur: String) : BaseLocationsEmplacementsCaracteristiquesItem()

    override fun getItemCount() = list.size

    /**
     * No view type is declared, so every holder comes from the same layout and any holder can
     * later be bound to an item of any kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaracteristiqueHolder {
        return CaracteristiqueHolder(
            LocationsEmplacementsCaracteristiquesItemBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CaracteristiqueHolder, position: Int) {
        // Position indexes list directly, so once list changes, the matching notify call is what
        // keeps the shown rows in step with it.
        holder.display(list[position])
    }

    class CaracteristiqueHolder(private val binding: LocationsEmplacementsCaracteristiquesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every area's visibility is set on each bind, so a recycled row never keeps the area of
         * the row it showed before.
         */
        fun display(item: BaseLocationsEmplacementsCaracteristiquesItem) {
            binding.locationsEmplacementsCaractModuleLayout.visibility = if (item is ModuleCaractUI) View.VISIBLE else View.GONE
            binding.locationsEmplacementsCaractSectionLayout.visibility = if (item is SectionCaractUI) View.VISIBLE else View.GONE
            binding.locationsEmplacementsCaractValeurLayout.visibility = if (item is ValeurCaractUI) View.VISIBLE else View.GONE
            when (item) {
                is ModuleCaractUI -> binding.locationsEmplacementsCaractModuleLabel.text = item.nom
                is SectionCaractUI -> {
                    binding.locationsEmplacementsCaractSectionLabel.text = item.nom
                    // The icon is set or hidden on every bind of a section, so a section without
                    // an icon never keeps the icon of a row it replaced.
                    if (item.icone != null) {
                        binding.locationsEmplacementsCaractSectionIcone.setImageResource(item.icone)
                        binding.locationsEmplacementsCaractSectionIcone.visibility = View.VISIBLE
                    } else {
                        binding.locationsEmplacementsCaractSectionIcone.visibility = View.GONE
                    }
                }
                is ValeurCaractUI -> binding.locationsEmplacementsCaractValeurLabel.text = item.valeur
            }
        }
    }
}
