/*
 * Describes one grill record with its identifiers, names, timestamps and the list of its parts,
 * and moves it through a Parcel. Timestamps travel as serialized Joda DateTime objects, and parts
 * travel as a typed list rebuilt by PartDTO.CREATOR. Equality and hashing use only id, so equal
 * objects may differ in every other field.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import java.util.Objects;
import org.joda.time.DateTime;

/**
 * Data Transfer object for a grill that is not connected to the cloud.
 */
public class GrillDTO implements Parcelable {
    private String id;
    private DateTime createdAt;
    private DateTime updatedAt;
    private String friendlyName;
    private String modelNumber;
    private String serialNumber;
    private String userId;
    /**
     * May be null until setParts or unparcelling fills it. A null list written by writeTypedList
     * is read back as null.
     */
    private List<PartDTO> parts;
    private String deviceTypeId;
    private String productId;

    public GrillDTO() {
    }

    protected GrillDTO(Parcel in) {
        id = in.readString();
        // DateTime is Serializable, so readSerializable rebuilds it and the cast matches what
        // writeSerializable stored. A null timestamp comes back null.
        createdAt = (DateTime) in.readSerializable();
        updatedAt = (DateTime) in.readSerializable();
        friendlyName = in.readString();
        modelNumber = in.readString();
        serialNumber = in.readString();
        userId = in.readString();
        // Rebuilt with PartDTO.CREATOR, which must stay in step with PartDTO.writeToParcel for
        // every part in the list.
        parts = in.createTypedArrayList(PartDTO.CREATOR);
        deviceTypeId = in.readString();
        productId = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<PartDTO> getParts() {
        return parts;
    }

    public void setParts(List<PartDTO> parts) {
        this.parts = parts;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public static final Creator<GrillDTO> CREATOR = new Creator<>() {
        @Override
        public GrillDTO createFromParcel(Parcel in) {
            return new GrillDTO(in);
        }

        @Override
        public GrillDTO[] newArray(int size) {
            return new GrillDTO[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GrillDTO grill = (GrillDTO) o;

        // Two grills with the same id are equal even if their names or parts differ. Two grills
        // whose ids are both null are also equal.
        return Objects.equals(id, grill.id);
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array holding id, so it agrees with equals. A null id gives 31.
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten values are written in the same order the Parcel constructor reads them. A new
        // field must be added at the same position on both sides.
        dest.writeString(id);
        dest.writeSerializable(createdAt);
        dest.writeSerializable(updatedAt);
        dest.writeString(friendlyName);
        dest.writeString(modelNumber);
        dest.writeString(serialNumber);
        dest.writeString(userId);
        dest.writeTypedList(parts);
        dest.writeString(deviceTypeId);
        dest.writeString(productId);
    }
}
