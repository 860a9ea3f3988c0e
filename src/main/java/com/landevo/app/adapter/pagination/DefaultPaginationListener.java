package com.landevo.app.adapter.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Page-number pagination that starts at 0.
 */
public abstract class DefaultPaginationListener extends EndlessRecyclerViewScrollListener<Integer> {
    private int currentPage = 0;

    public DefaultPaginationListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        super(layoutManager, visibleThreshold);
    }

    @Override
    public Integer getInitialParameterValue() {
        // The base asks for this whenever it starts over (reset or a shrunk list), so the counter
        // starts over with it and the next load asks for page 1.
        currentPage = 0;
        return currentPage;
    }

    @Override
    public Integer getNextParameterValue() {
        // Pre-increment, so the first load asks for page 1 and each later load asks for the next
        // page.
        return ++currentPage;
    }

    @Override
    public void reset() {
        super.reset();
        // Clears the counter so the next load asks for page 1 again.
        currentPage = 0;
    }
}
