package com.solvevan.coolncamp.views.map.markers

import com.solvevan.coolncamp.views.map.MapMarkerBuilder

/**
 * Markers of the Yelloh brand: the default markers.
 */
class YellohMapMarkerBuilder : MapMarkerBuilder by DefaultMapMarkerBuilder()
