/*
 * Lets a list model also be written to a Parcel.
 */
package com.landevo.app.adapter;

import android.os.Parcelable;

public interface ParcelableRecyclerViewModel extends RecyclerViewModel, Parcelable {
}
