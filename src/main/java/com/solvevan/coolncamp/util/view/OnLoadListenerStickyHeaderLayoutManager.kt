/*
 * The same two-way paging callbacks, for lists laid out by a sticky-header manager: each call ends
 * one load in one direction.
 */
package com.solvevan.coolncamp.util.view

/**
 * Told when a page asked by a scroll listener over a StickyHeaderLayoutManager has been loaded;
 * canLoadMore false stops asking for pages in that direction.
 */
interface OnLoadListenerStickyHeaderLayoutManager {
    fun onLoadDownwardFinsished(canLoadMore: Boolean)

    fun onLoadUpwardFinsished(canLoadMore: Boolean)
}
