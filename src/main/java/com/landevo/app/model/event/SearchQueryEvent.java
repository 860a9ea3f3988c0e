/*
 * Carries a SearchTagBundle as its final payload, which get returns unchanged.
 */
package com.landevo.app.model.event;

import com.landevo.app.model.SearchTagBundle;

public class SearchQueryEvent implements BusEvent<SearchTagBundle> {

    private final SearchTagBundle searchTagBundle;

    public SearchQueryEvent(SearchTagBundle searchTagBundle) {
        this.searchTagBundle = searchTagBundle;
    }

    @Override
    public SearchTagBundle get() {
        return searchTagBundle;
    }
}
