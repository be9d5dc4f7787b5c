/*
 * Groupie list row that shows one supplement's label; bind writes the libelle given to the
 * constructor into the row's text view each time it is bound, whatever the position.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.view.View

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.MaReservationSupplementItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class MaReservationSupplementItem(
        private val libelle: String) : BindableItem<MaReservationSupplementItemBinding>() {

    override fun initializeViewBinding(view: View): MaReservationSupplementItemBinding {
        return MaReservationSupplementItemBinding.bind(view)
    }

    override fun bind(binding: MaReservationSupplementItemBinding, position: Int) {
        binding.maReservationSupplementItemText.text = libelle
    }

    /**
     * Layout that initializeViewBinding binds.
     */
    override fun getLayout() = R.layout.ma_reservation_supplement_item

}
