/*
 * A parcelable list-item model contract that also exposes a name.
 */
package com.landevo.app.model.device;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

public interface GrillEntity extends ParcelableRecyclerViewModel {

    String getName();
}
