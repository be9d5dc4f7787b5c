package com.solvevan.coolncamp.util.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlin.math.max

object GoogleMapsHelper {
    internal val ZOOM_CONTROL_ID = 0x1

    internal val MY_LOCATION_CONTROL_ID = 0x2

    internal val NAVIGATION_CONTROL_ID = 0x4

    /**
     * Align zoom controls to top in Google Map View
     */
    fun alignTopZoomControls(pContext: Context, pMapView: MapView) {
        // Does nothing if no child has this id or its parent is not a RelativeLayout.
        val zoomControlsView: View? = pMapView.findViewById(ZOOM_CONTROL_ID)
        if (zoomControlsView != null && zoomControlsView.layoutParams is RelativeLayout.LayoutParams) {
            val layoutParams =
                zoomControlsView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            // Margins are given in dp and converted; at a density of 3.0, 10dp becomes 30 px and
            // 60dp becomes 180 px.
            val marginInDp = 10f
            val marginInPx: Int = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginInDp,
                pContext.resources.displayMetrics
            ).toInt()
            val topMarginInDp = 60f
            val topMarginInPx: Int = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                topMarginInDp,
                pContext.resources.displayMetrics
            ).toInt()
            layoutParams.setMargins(marginInPx, topMarginInPx, marginInPx, marginInPx)
        }
    }

    /**
     * Convert a vector resource to a [BitmapDescriptor].
     */
    fun getBitmapFromVector(
        pContext: Context,
        pResId: Int,
        pDpWidth: Int,
        pDpHeight: Int
    ): BitmapDescriptor {
        // Same conversion with no tint, so the drawable keeps its own colours.
        return getBitmapFromVector(pContext, pResId, pDpWidth, pDpHeight, null)
    }

    fun getBitmapFromVector(
        pContext: Context,
        pResId: Int,
        pDpWidth: Int,
        pDpHeight: Int,
        pTintColor: Int?
    ): BitmapDescriptor {
        val drawable = ResourcesCompat.getDrawable(pContext.resources, pResId, null)
        // The floors are raw pixels, not dp: the bitmap is at least 25x37 px however small the
        // requested dp size is.
        val bitmap = Bitmap.createBitmap(
            max(25, convertDpToPixel(pContext, pDpWidth)),
            max(37, convertDpToPixel(pContext, pDpHeight)),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Throws NullPointerException if no drawable comes back. Bounds must span the canvas
        // before drawing; otherwise the drawable draws into an empty rectangle.
        drawable!!.setBounds(0, 0, canvas.width, canvas.height)
        if (pTintColor != null) {
            DrawableCompat.setTint(drawable, pTintColor)
        }
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * This method converts dp unit to equivalent device specific value in pixels.
     *
     * @param pContext Context to get resources and device specific display metrics
     * @param pDp      A value in dp (Device independent pixels) unit which we need to
     * convert into pixels
     * @return An int value to represent px equivalent to dp depending on
     * device density
     */
    private fun convertDpToPixel(pContext: Context, pDp: Int): Int {
        val metrics = pContext.resources.displayMetrics
        // densityDpi / 160 is the dp scale factor; 24dp at 480 dpi gives 24 * 3 = 72 px.
        val pixel = pDp * (metrics.densityDpi / 160f)
        // Rounds to the nearest pixel, unlike the margins above, which truncate with toInt().
        return Math.round(pixel.toFloat())
    }
}
