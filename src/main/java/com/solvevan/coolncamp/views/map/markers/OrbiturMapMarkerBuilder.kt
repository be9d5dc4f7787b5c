package com.solvevan.coolncamp.views.map.markers

import com.solvevan.coolncamp.views.map.MapMarkerBuilder

/**
 * Markers of the Orbitur brand: the default markers.
 */
class OrbiturMapMarkerBuilder : MapMarkerBuilder by DefaultMapMarkerBuilder()
