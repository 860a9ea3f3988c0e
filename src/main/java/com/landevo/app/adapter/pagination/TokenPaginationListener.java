/*
 * Fixes the endless-scroll page parameter to a String token. Subclasses supply the initial and
 * next token and perform each load.
 */
package com.landevo.app.adapter.pagination;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class TokenPaginationListener extends EndlessRecyclerViewScrollListener<String> {

    public TokenPaginationListener(LinearLayoutManager layoutManager,
                                   int visibleThreshold) {
        super(layoutManager, visibleThreshold);
    }

    /**
     * The threshold here is the base default multiplied by the span count.
     */
    public TokenPaginationListener(GridLayoutManager layoutManager) {
        super(layoutManager);
    }

}
