/*
 * Describes one grill part with an id, factory, name, type and three Joda DateTime timestamps, and
 * lets it travel through a Parcel. GrillDTO rebuilds its parts list with this class's CREATOR, so
 * this read and write order applies to each part inside a parcelled grill.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;
import org.joda.time.DateTime;

/**
 * Data Transfer object for a part of a grill.
 */
public class PartDTO implements Parcelable {
    private String id;
    private DateTime createdAt;
    private String factory;
    private DateTime installDate;
    private String name;
    private DateTime updatedAt;
    private String type;

    /**
     * Leaves every field null until the setters run.
     */
    public PartDTO() {
    }

    protected PartDTO(Parcel in) {
        id = in.readString();
        // Timestamps and strings alternate, so the reads must follow writeToParcel's order
        // exactly: id, createdAt, factory, installDate, name, updatedAt, type. Any change in that
        // order would misread the data.
        createdAt = (DateTime) in.readSerializable();
        factory = in.readString();
        installDate = (DateTime) in.readSerializable();
        name = in.readString();
        updatedAt = (DateTime) in.readSerializable();
        type = in.readString();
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

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public DateTime getInstallDate() {
        return installDate;
    }

    public void setInstallDate(DateTime installDate) {
        this.installDate = installDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static final Creator<PartDTO> CREATOR = new Creator<>() {
        @Override
        public PartDTO createFromParcel(Parcel in) {
            return new PartDTO(in);
        }

        @Override
        public PartDTO[] newArray(int size) {
            return new PartDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeSerializable(createdAt);
        dest.writeString(factory);
        // writeSerializable handles a null DateTime, so an unset install date comes back null.
        dest.writeSerializable(installDate);
        dest.writeString(name);
        dest.writeSerializable(updatedAt);
        dest.writeString(type);
    }
}
