package com.solvevan.coolncamp.util.view

import androidx.recyclerview.widget.RecyclerView
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import org.zakariya.stickyheaders.findLastVisibleItemPosition

/**
 * Same paging as EndlessRecyclerViewScrollListener, for a StickyHeaderLayoutManager; both
 * directions always start enabled.
 */
abstract class EndlessRecyclerViewScrollListenerStickyHeaderLayoutManager(
    layoutManager: StickyHeaderLayoutManager,
    private val mVisibleThreshold: Int = 20
) : RecyclerView.OnScrollListener(),
    OnLoadListenerStickyHeaderLayoutManager {

    // The current offset index of data you have loaded
    private var currentPageDownward = 0

    private var currentPageUpward = 0

    // True if we are still waiting for the last set of data to load.
    private var loadingDownward = false

    private var loadingUpward = false

    // Sets the starting page index
    private val startingPageIndex = 0

    private var canLoadDownward = true

    private var canLoadUpward = true

    var enabled = true

    /**
     * The layout manager of the recycler view.
     */
    private val mLayoutManager: StickyHeaderLayoutManager = layoutManager

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (!enabled) return

        val lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
        val totalItemCount = mLayoutManager.itemCount

        if (dy > 0) {
            // With threshold 20 and 100 items, loading starts once the last visible position
            // passes 80.
            if (!loadingDownward && canLoadDownward && lastVisibleItemPosition + mVisibleThreshold > totalItemCount) {
                currentPageDownward++
                loadingDownward = true
                // Downward pages count up from 1.
                onLoadMore(currentPageDownward, totalItemCount, view)
            }
        } else if (dy < 0) {
            // Based on the last visible position, so this fires only near the top of the list.
            if (!loadingUpward && canLoadUpward && lastVisibleItemPosition - mVisibleThreshold < 0) {
                currentPageUpward--
                loadingUpward = true
                // Upward pages count down from -1.
                onLoadMore(currentPageUpward, totalItemCount, view)
            }
        }
    }

    /**
     * Must be called after each load, or downward loading stays blocked.
     */
    override fun onLoadDownwardFinsished(canLoadMore: Boolean) {
        loadingDownward = false
        canLoadDownward = canLoadMore
    }

    /**
     * Must be called after each load, or upward loading stays blocked.
     */
    override fun onLoadUpwardFinsished(canLoadMore: Boolean) {
        loadingUpward = false
        canLoadUpward = canLoadMore
    }

    /**
     * Defines the process for actually loading more data based on page
     */
    abstract fun onLoadMore(
        page: Int,
        totalItemsCount: Int,
        view: RecyclerView
    )

    /**
     * Call this method whenever performing new search, to reset
     * the current state of scroll to initial values.
     */
    fun resetState() {
        currentPageDownward = startingPageIndex
        currentPageUpward = startingPageIndex
        loadingUpward = false
        loadingDownward = false
        canLoadDownward = true
        canLoadUpward = true
    }
}
