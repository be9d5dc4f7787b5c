/*
 * Renders one quick-access card as a Groupie BindableItem: bind() paints the card background and
 * title from the encart style's color strings, shows up to four side images, sets up an optional
 * action button and rebuilds a row of blocs. Each optional part is hidden when its data is
 * missing, so a recycled view does not show a part the current encart lacks. Tapping the button
 * hands that button's AccesRapide to clickListener, and remote images are loaded through
 * ImageLoaderHelper.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.AccesRapide
import com.solvevan.coolncamp.data.EncartAccesRapide
import com.solvevan.coolncamp.databinding.EncartAccesRapideItemBinding
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.xwray.groupie.viewbinding.BindableItem

class EncartAccesRapideItem(val context : Context, val encartAccesRapide: EncartAccesRapide,
                            val clickListener: (AccesRapide) -> Unit) : BindableItem<EncartAccesRapideItemBinding>() {

    override fun initializeViewBinding(view: View): EncartAccesRapideItemBinding {
        return EncartAccesRapideItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.encart_acces_rapide_item

    /**
     * Fill the data of this item to the view holder
     */
    override fun bind(viewBinding: EncartAccesRapideItemBinding, position: Int) {
        val encart = this.encartAccesRapide

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // style color must be a valid color string such as "#RRGGBB" or "#AARRGGBB".
        viewBinding.encartAccesRapideLayout.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(encart.style.backgroundColor)
        )

        viewBinding.encartAccesRapideTitreLabel.apply {
            text = encart.titre
            setTextColor(Color.parseColor(encart.style.textColor))
        }

        // Each side image is loaded only when its URL is non-null and non-empty; otherwise that
        // ImageView is hidden.
        viewBinding.encartAccesRapideImageTop.displayImageIfNotNull(context, encart.imageTop)
        viewBinding.encartAccesRapideImageBottom.displayImageIfNotNull(context, encart.imageBottom)
        viewBinding.encartAccesRapideImageLeft.displayImageIfNotNull(context, encart.imageLeft)
        viewBinding.encartAccesRapideImageRight.displayImageIfNotNull(context, encart.imageRight)

        // `also` returns the non-null button, so the elvis branch runs only when bouton is null
        // and then hides the button.
        encart.bouton?.also { accesBouton ->
            viewBinding.encartAccesRapideBouton.apply {
                this.text = accesBouton.texte
                setTextColor(Color.parseColor(accesBouton.style.textColor))
                backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(accesBouton.style.backgroundColor)
                )
                // The previous icon is cleared first, so a recycled button with no picto shows no
                // icon from an earlier bind.
                icon = null
                accesBouton.picto?.also { pictoUrl ->
                    // the loaded picto becomes the button icon
                    ImageLoaderHelper.load(context,
                        object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                icon = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        }, pictoUrl)
                }
                // The lambda captures this bind's accesBouton, so each rebind replaces it with the
                // current button's AccesRapide.
                setOnClickListener {
                    clickListener(accesBouton.accesRapide)
                }
                isVisible = true
            }
        } ?: viewBinding.encartAccesRapideBouton.apply {
            isVisible = false
        }

        // Null or empty blocs hide the container. Otherwise old children are removed first so
        // rebinds do not stack rows; for example, three blocs produce exactly three
        // EncartAccesRapideBlocView children.
        encart.blocs?.takeIf { it.isNotEmpty() }?.also { blocs ->
            viewBinding.encartAccesRapideTitreBlocsLayout.removeAllViews()
            blocs.forEach { bloc ->
                val itemView = EncartAccesRapideBlocView(context)
                itemView.label = bloc.texte
                // Blocs take the card's text color, not a style of their own.
                itemView.setTextColor(Color.parseColor(encart.style.textColor))
                // A bloc without an image leaves imageUrl unset on its new view.
                bloc.image?.also { iconUrl ->
                    itemView.imageUrl = iconUrl
                }

                viewBinding.encartAccesRapideTitreBlocsLayout.addView(itemView)
            }
            viewBinding.encartAccesRapideTitreBlocsLayout.isVisible = true
        } ?: viewBinding.encartAccesRapideTitreBlocsLayout.apply {
            isVisible = false
        }
    }

    /**
     * Starts the load and shows the view for a non-empty URL; a null or empty URL hides it
     * instead.
     */
    private fun ImageView.displayImageIfNotNull(context: Context, imageUrl: String?) {
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            ImageLoaderHelper.load(context, this, imageUrl)
            isVisible = true
        } else {
            isVisible = false
        }
    }
}
