package com.cynolia.dkrotracking.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Provide load more scroll for Recycler view
 * This abstract class provides mechanism to fetch more pages when a scrollbar reaches a particular position
 * Just attach this listener to a RecyclerView.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * visibleThreshold is the number of items from the measured position before another page is
     * requested; grid and staggered constructors multiply it by the span count, for example 5
     * times 3 spans gives 15.
     */
    private int visibleThreshold = 5, currentPage = 0, previousTotalItemCount = 0, startingPageIndex = 0;
    /**
     * Starts true so the first scroll only records the initial item count instead of requesting a
     * page at once.
     */
    private boolean loading = true;
    RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener( GridLayoutManager layoutManager) {

        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();

    }

    public EndlessRecyclerViewScrollListener( LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }


    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {

        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();

    }

    /**
     * Returns the smallest position in the array, or 0 when the array is empty.
     */
    public int getFirstVisibleItem(int[] firstVisibleItemPositions) {

        int result = 0;

        for (int i = 0; i < firstVisibleItemPositions.length; i++) {

            // if is first iteration
            if(i==0){

                result = firstVisibleItemPositions[i];

            }else if ( firstVisibleItemPositions[i] < result ){

                result = firstVisibleItemPositions[i];

            }

        }

        return result;

    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

        int totalItemCount = mLayoutManager.getItemCount();
        int firstVisibleItemPosition = 0;

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {

            // Uses each span's first visible position and takes the smallest, so the threshold is
            // measured from the lowest first position across the spans.
            int[] firstVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findFirstVisibleItemPositions(null);
            firstVisibleItemPosition = getFirstVisibleItem(firstVisibleItemPositions);

        } else if (mLayoutManager instanceof GridLayoutManager) {

            firstVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findFirstVisibleItemPosition();

        } else if (mLayoutManager instanceof LinearLayoutManager) {

            firstVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();

        }

        // If the total item count is lower than the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {

            // A shrinking list is taken as a reset: the page counter goes back to the start and
            // the new count becomes the baseline.
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;

            if (totalItemCount == 0) {

                // An empty list waits for the next growth before it can trigger a load.
                this.loading = true;

            }

        }

        if (loading && (totalItemCount > previousTotalItemCount)) {

            // Growth of the item count is taken as the end of the pending load.
            loading = false;
            previousTotalItemCount = totalItemCount;

        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // Triggers only while the measured position is below the threshold, for example with
        // threshold 5 at positions 0 to 4.
        if (!loading && (totalItemCount > 0) && ((firstVisibleItemPosition - visibleThreshold) < 0)) {

            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            // Set right after the request so further scroll events do not call onLoadMore again
            // until the count grows.
            loading = true;

        }

    }

    // Call this method whenever performing new searches
    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

}
