package com.solvevan.coolncamp.util.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Triggers page loads in both directions; each direction allows one load in flight until its
 * finish callback is called.
 */
abstract class EndlessRecyclerViewScrollListener(
    var mLayoutManager: LinearLayoutManager,
    val visibleThreshold: Int = 20,
    val enableLoadDownward: Boolean = true,
    val enableLoadUpward: Boolean = true
) : RecyclerView.OnScrollListener(),
    OnLoadListenerLinearLayoutManager {

    // The current offset index of data you have loaded
    private var currentPageDownward = 0

    private var currentPageUpward = 0

    // True if we are still waiting for the last set of data to load.
    private var loadingDownward = false

    private var loadingUpward = false

    // Sets the starting page index
    private val startingPageIndex = 0

    var enabled = true

    var canLoadDownward = enableLoadDownward

    var canLoadUpward = enableLoadUpward

    /**
     * Horizontal-only scrolls (dy == 0) never trigger a load.
     */
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (!enabled) return

        val lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
        val totalItemCount = mLayoutManager.itemCount

        if (dy > 0) {
            // With threshold 20 and 100 items, loading starts once the last visible position
            // passes 80.
            if (!loadingDownward && canLoadDownward && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
                currentPageDownward++
                loadingDownward = true
                // Downward pages count up from 1: 1, 2, 3.
                onLoadMore(currentPageDownward, totalItemCount, view)
            }
        } else if (dy < 0) {
            // Upward uses the last visible position, so with threshold 20 it fires only while
            // position 19 or below is the last one shown.
            if (!loadingUpward && canLoadUpward && lastVisibleItemPosition - visibleThreshold < 0) {
                currentPageUpward--
                loadingUpward = true
                // Upward pages count down from -1: -1, -2, -3.
                onLoadMore(currentPageUpward, totalItemCount, view)
            }
        }
    }

    /**
     * Must be called after each load, or that direction stays blocked; false stops further loads
     * that way.
     */
    override fun onLoadDownwardFinsished(canLoadMore: Boolean) {
        loadingDownward = false
        canLoadDownward = canLoadMore
    }

    override fun onLoadUpwardFinsished(canLoadMore: Boolean) {
        loadingUpward = false
        canLoadUpward = canLoadMore
    }

    /**
     * Defines the process for actually loading more data based on page
     * @param page         the page to load
     * @param totalItemsCount the total items currently
     * @param view the recyclerview
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    /**
     * Call this method whenever performing new search, to reset
     * the current state of scroll to initial values.
     */
    fun resetState() {
        currentPageDownward = startingPageIndex
        currentPageUpward = startingPageIndex
        loadingUpward = false
        loadingDownward = false
        // Restores the constructor flags, so a direction disabled at construction stays disabled.
        canLoadDownward = enableLoadDownward
        canLoadUpward = enableLoadUpward
    }
}
