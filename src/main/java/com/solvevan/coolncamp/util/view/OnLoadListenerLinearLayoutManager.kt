/*
 * A pair of callbacks for two-way paging: each call ends one downward or upward load and says
 * whether more pages remain.
 */
package com.solvevan.coolncamp.util.view

/**
 * Told when a page asked by a scroll listener over a LinearLayoutManager has been loaded;
 * canLoadMore false stops asking for pages in that direction.
 */
interface OnLoadListenerLinearLayoutManager {
    fun onLoadDownwardFinsished(canLoadMore: Boolean)

    fun onLoadUpwardFinsished(canLoadMore: Boolean)
}
