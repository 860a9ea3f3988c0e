/*
 * Groups a named list of add-grill products and parcels the whole group. It writes the name and
 * then the typed product list, and the parcel constructor reads them back in that order.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.RecyclerViewModel;

import java.util.List;

public class AddGrillProductGroupDTO implements Parcelable, RecyclerViewModel {
    private String name;
    private List<AddGrillProductDTO> products;

    public AddGrillProductGroupDTO() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AddGrillProductDTO> getProducts() {
        return products;
    }

    public void setProducts(List<AddGrillProductDTO> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return "AddGrillProductGroupDTO{" +
                "name='" + name + '\'' +
                ", products=" + products +
                '}';
    }

    protected AddGrillProductGroupDTO(Parcel in) {
        name = in.readString();
        // createTypedArrayList rebuilds each entry with AddGrillProductDTO.CREATOR, matching
        // writeTypedList below. A null list written there reads back as null, and an empty list as
        // an empty list.
        products = in.createTypedArrayList(AddGrillProductDTO.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeTypedList writes the size, then each product through its own writeToParcel, which
        // in turn nests its details.
        dest.writeTypedList(products);
    }

    public static final Creator<AddGrillProductGroupDTO> CREATOR = new Creator<AddGrillProductGroupDTO>() {
        @Override
        public AddGrillProductGroupDTO createFromParcel(Parcel in) {
            return new AddGrillProductGroupDTO(in);
        }

        @Override
        public AddGrillProductGroupDTO[] newArray(int size) {
            return new AddGrillProductGroupDTO[size];
        }
    };
}
