/*
 * Holds five delivery strings: two delivery identifiers, a name, a schema and a URL. It has
 * getters, setters and Parcel support.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data Transfer object for a content item's delivery metadata.
 */
public class MetadataDTO implements Parcelable {
    private String deliveryId;
    private String deliveryKey;
    private String name;
    private String schema;
    private String url;

    /**
     * Leaves all five fields null; callers fill them through the setters.
     */
    public MetadataDTO() {
    }

    protected MetadataDTO(Parcel in) {
        // Reads the strings in the same order writeToParcel writes them. Because all five are
        // Strings, a mismatch would not fail; it would shift values into the wrong fields, for
        // example putting deliveryKey into name.
        deliveryId = in.readString();
        deliveryKey = in.readString();
        name = in.readString();
        schema = in.readString();
        url = in.readString();
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getDeliveryKey() {
        return deliveryKey;
    }

    public void setDeliveryKey(String deliveryKey) {
        this.deliveryKey = deliveryKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The Parcelable framework looks up this static CREATOR to rebuild the object.
     */
    public static final Creator<MetadataDTO> CREATOR = new Creator<>() {
        @Override
        public MetadataDTO createFromParcel(Parcel in) {
            return new MetadataDTO(in);
        }

        @Override
        public MetadataDTO[] newArray(int size) {
            return new MetadataDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so any field left unset round-trips as null rather than empty
        // text.
        dest.writeString(deliveryId);
        dest.writeString(deliveryKey);
        dest.writeString(name);
        dest.writeString(schema);
        dest.writeString(url);
    }
}
