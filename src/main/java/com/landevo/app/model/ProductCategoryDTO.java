/*
 * Wraps a list of category names and carries it through a Parcel as a plain string list.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Data Transfer object for the categories of a product.
 */
public class ProductCategoryDTO implements Parcelable {
    private List<String> categories;

    /**
     * Leaves categories null until setCategories is called.
     */
    public ProductCategoryDTO() {
    }

    protected ProductCategoryDTO(Parcel in) {
        // createStringArrayList matches writeStringList below. A null list written there comes
        // back null, and any other list comes back as a new ArrayList.
        categories = in.createStringArrayList();
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public static final Creator<ProductCategoryDTO> CREATOR = new Creator<>() {
        @Override
        public ProductCategoryDTO createFromParcel(Parcel in) {
            return new ProductCategoryDTO(in);
        }

        @Override
        public ProductCategoryDTO[] newArray(int size) {
            return new ProductCategoryDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(categories);
    }
}
