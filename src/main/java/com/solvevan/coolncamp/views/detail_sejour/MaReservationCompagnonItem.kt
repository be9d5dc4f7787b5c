/*
 * Groupie list row that shows one companion's name; bind writes the prenomNom given to the
 * constructor into the row's text view each time it is bound, whatever the position.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.view.View

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.MaReservationCompagnonItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class MaReservationCompagnonItem(
        private val prenomNom: String) : BindableItem<MaReservationCompagnonItemBinding>() {

    override fun initializeViewBinding(view: View): MaReservationCompagnonItemBinding {
        return MaReservationCompagnonItemBinding.bind(view)
    }

    override fun bind(binding: MaReservationCompagnonItemBinding, position: Int) {
        binding.maReservationCompagnonItemPrenomNom.text = prenomNom
    }

    /**
     * Layout that initializeViewBinding binds.
     */
    override fun getLayout() = R.layout.ma_reservation_compagnon_item

}
