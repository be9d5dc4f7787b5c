/*
 * Groupie list row for one label or award: initializeViewBinding binds the row's view, bind loads
 * the label's image into it, and getLayout names the row resource.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.view.View
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.LabelRecompense
import com.solvevan.coolncamp.databinding.FicheHoteLabelItemBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.xwray.groupie.viewbinding.BindableItem

class LabelRecompenseItem(val context: Context, val label: LabelRecompense): BindableItem<FicheHoteLabelItemBinding>() {

    override fun initializeViewBinding(view: View): FicheHoteLabelItemBinding {
        return FicheHoteLabelItemBinding.bind(view)
    }

    override fun bind(binding: FicheHoteLabelItemBinding, position: Int) {
    // Only the image is bound, using the context given at construction rather than the view's.
    ImageLoaderHelper.load(context, binding.imageLabel, label.image)
    }

    override fun getLayout(): Int {
        return R.layout.fiche_hote_label_item
    }
}
