/*
 * Holds the id, image Uri and title that categories share. The Parcel constructor and
 * writeToParcel keep them in one order, id, image, title, so a subclass can rebuild them by
 * passing its Parcel to super.
 */
package com.landevo.app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.RecyclerViewModel;

/**
 * A category shown as an image and a title; subclasses give the view type and their own CREATOR.
 */
public abstract class Category implements Parcelable, RecyclerViewModel {
    private String id;
    private Uri imageUri;
    private String title;

    public Category() {
    }

    public Category(String id, Uri imageUri, String title) {
        this.id = id;
        this.imageUri = imageUri;
        this.title = title;
    }

    /**
     * A subclass that parcels extra fields must read them after this constructor runs and write
     * them after super.writeToParcel, so the order stays the same.
     */
    protected Category(Parcel in) {
        id = in.readString();
        // Uri's class loader is used so that the nested Uri can be read back from the parcel.
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        title = in.readString();
    }

    public String getId() {
        return id;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(imageUri, flags);
        dest.writeString(title);
    }
}
