/*
 * Models report a view type, which is zero unless overridden.
 */
package com.landevo.app.adapter;

public interface RecyclerViewModel {

    int NO_VIEW_TYPE = 0;

    default int getViewType() {
        return NO_VIEW_TYPE;
    }
}
