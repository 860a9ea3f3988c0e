/*
 * View-type codes for the stats-and-graphs models: 0 title, 1 statistic, 2 graphs.
 */
package com.landevo.app.model;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

public interface StatsAndGraphsViewModel extends ParcelableRecyclerViewModel {

    int TITLE_TYPE = 0;
    int STATISTIC_TYPE = 1;
    int GRAPHS_TYPE = 2;
}
