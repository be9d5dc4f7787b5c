/*
 * Groupie list item that renders a section heading: it inflates a fixed layout, wraps that view in
 * its generated view binding, and writes the constructor's title into the label every time the
 * item is bound.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.view.View

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeMessejoursSectionsHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Séjours - En-têtes des sections.
 */
class MesSejoursHeader(val title: String) : BindableItem<HomeMessejoursSectionsHeaderBinding>() {

    override fun getLayout(): Int {
        return R.layout.home_messejours_sections_header
    }

    override fun initializeViewBinding(view: View): HomeMessejoursSectionsHeaderBinding {
        return HomeMessejoursSectionsHeaderBinding.bind(view)
    }

    override fun bind(binding: HomeMessejoursSectionsHeaderBinding, position: Int) {
        binding.homeMessejoursSectionsHeaderLabel.text = title
    }
}
