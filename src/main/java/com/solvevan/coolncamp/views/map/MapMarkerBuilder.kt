/*
 * Declares one method that turns a host's overview, with a context, into the marker drawn for it.
 */
package com.solvevan.coolncamp.views.map

import android.content.Context

import com.solvevan.coolncamp.data.HoteOverview

/**
 * Builds the marker of a host on the hosts map; each brand may draw its own.
 */
interface MapMarkerBuilder {
    fun getMapMarker(context: Context, hoteOverview: HoteOverview): MapMarker
}
