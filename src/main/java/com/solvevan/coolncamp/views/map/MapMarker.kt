/*
 * Pairs a map position with the marker icon drawn normally and the icon drawn when the marker is
 * selected.
 */
package com.solvevan.coolncamp.views.map

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

data class MapMarker(val point: LatLng, val bitmapDescr: BitmapDescriptor, val selectedBitmapDescr: BitmapDescriptor) {
}
