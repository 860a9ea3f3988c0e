package com.landevo.app.adapter.pagination;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore when the last visible position comes within visibleThreshold of the item count.
 * T is the request parameter passed to each load.
 */
public abstract class EndlessRecyclerViewScrollListener<T> extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    private T currentParam = null;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    /**
     * When false, no new load starts, but item counts are still tracked.
     */
    private boolean shouldLoadMore = true;

    final RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // The field initializer has already set 5, so the threshold becomes 5 rows. For example, 3
        // spans give 15 items.
        this.visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.mLayoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    public abstract T getInitialParameterValue();

    public abstract T getNextParameterValue();

    public abstract void onLoadMore(T param, int itemCount, RecyclerView view);

    /**
     * Returns the largest position, or 0 for an empty array. For example, {4, 7, 6} gives 7.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        // Any other layout manager leaves the position at 0.
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            lastVisibleItemPosition = getLastVisibleItem(
                    ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null));
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        // A null layout manager counts as an empty list.
        int totalItemCount = mLayoutManager != null ? mLayoutManager.getItemCount() : 0;
        // If the total item count has dropped, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            // A shrinking list restarts from the initial parameter. loading is forced on only when
            // the list is empty.
            this.currentParam = this.getInitialParameterValue();
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount && shouldLoadMore) {
            currentParam = getNextParameterValue();
            onLoadMore(currentParam, totalItemCount, view);
            // Blocks further loads until the item count grows. A load that adds nothing triggers
            // no more loads until a reset or a count change.
            loading = true;
        }
    }

    // Call this method whenever performing new searches
    public void reset() {
        this.currentParam = getInitialParameterValue();
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    public void setLoadMore(boolean loadMore) {
        shouldLoadMore = loadMore;
    }

}
