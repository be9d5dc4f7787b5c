/*
 * Builds the default marker for a HoteOverview from its coordinates, using the same vector
 * drawable for both icons.
 */
package com.solvevan.coolncamp.views.map.markers

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.util.map.GoogleMapsHelper
import com.solvevan.coolncamp.views.map.MapMarker
import com.solvevan.coolncamp.views.map.MapMarkerBuilder

class DefaultMapMarkerBuilder: MapMarkerBuilder {
    override fun getMapMarker(context: Context, hoteOverview: HoteOverview): MapMarker {
        // Both coordinates are force-unwrapped, so an overview with a null latitude or longitude
        // throws here.
        val latLng = LatLng(hoteOverview.latitude!!, hoteOverview.longitude!!)
        val bitmapDescr = GoogleMapsHelper.getBitmapFromVector(context, R.drawable.ic_map_marker,25, 37)
        // The selected icon uses the same drawable with size arguments 10 larger in each dimension
        // (35, 47 against 25, 37).
        val selectedBitmapDescr = GoogleMapsHelper.getBitmapFromVector(context, R.drawable.ic_map_marker,35, 47)
        return MapMarker(latLng, bitmapDescr, selectedBitmapDescr)
    }
}
