/*
 * Thin Glide wrappers that start an image load tied to the lifecycle of the given context. The
 * image goes either straight into an ImageView or into a custom Target.
 */
package com.solvevan.coolncamp.util.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

object ImageLoaderHelper {

    /**
     * Loads the image at url into the view; a null url clears it.
     */
    fun load(context: Context, imageView: ImageView, url: String?) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Loads the image at url as the target's resource type (Drawable, Bitmap…) and hands it over.
     */
    inline fun <reified T : Any> load(context: Context, target: Target<T>, url: String?) {
        // The function is inline so that T can be reified; this lets Glide decode into the
        // target's resource class. For example, a CustomTarget<Drawable> receives a Drawable.
        Glide.with(context).`as`(T::class.java).load(url).into(target)
    }
}
