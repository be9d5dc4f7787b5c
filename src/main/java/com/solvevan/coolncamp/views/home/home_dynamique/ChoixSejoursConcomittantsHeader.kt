/*
 * Groupie header item that binds a title string into the section header layout of the stay picker.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

import android.view.View

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeDynamiqueChoixSejoursSectionsHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class ChoixSejoursConcomittantsHeader(val title : String) : BindableItem<HomeDynamiqueChoixSejoursSectionsHeaderBinding>() {

    override fun initializeViewBinding(view: View): HomeDynamiqueChoixSejoursSectionsHeaderBinding {
        return HomeDynamiqueChoixSejoursSectionsHeaderBinding.bind(view)
    }

    override fun bind(binding: HomeDynamiqueChoixSejoursSectionsHeaderBinding, position: Int) {
        with(binding) {
            // The title is fixed in the constructor, so every bind writes the same text whatever
            // the position.
            choixSejoursTitre.text = title
        }
    }

    override fun getLayout(): Int {
        return R.layout.home_dynamique_choix_sejours_sections_header
    }
}
