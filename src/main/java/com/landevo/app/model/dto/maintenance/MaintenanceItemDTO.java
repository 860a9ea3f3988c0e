/*
 * Wraps a single maintenance item type and makes it Parcelable, so it can travel inside the lists
 * of a maintenance record. Its parcel form holds only the nested type object.
 */
package com.landevo.app.model.dto.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

public class MaintenanceItemDTO implements Parcelable {
    private MaintenanceItemTypeDTO maintenanceItemType;

    public MaintenanceItemTypeDTO getMaintenanceItemType() {
        return maintenanceItemType;
    }

    public void setMaintenanceItemType(MaintenanceItemTypeDTO maintenanceItemType) {
        this.maintenanceItemType = maintenanceItemType;
    }

    /**
     * Uses MaintenanceItemTypeDTO's class loader to resolve the class name that writeParcelable
     * stored; a null type written earlier comes back as null.
     */
    protected MaintenanceItemDTO(Parcel in) {
        maintenanceItemType = in.readParcelable(MaintenanceItemTypeDTO.class.getClassLoader());
    }

    public static final Creator<MaintenanceItemDTO> CREATOR = new Creator<MaintenanceItemDTO>() {
        @Override
        public MaintenanceItemDTO createFromParcel(Parcel in) {
            return new MaintenanceItemDTO(in);
        }

        @Override
        public MaintenanceItemDTO[] newArray(int size) {
            return new MaintenanceItemDTO[size];
        }
    };

    public MaintenanceItemDTO() {
    }

    @Override
    public String toString() {
        return "MaintenanceItemDTO{" +
                "maintenanceItemType=" + maintenanceItemType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested object's class name ahead of its fields, which is what lets
        // readParcelable recreate it.
        dest.writeParcelable(maintenanceItemType, flags);
    }
}
