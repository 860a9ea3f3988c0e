/*
 * Holds one cloud-registered device record. Gson fills it from JSON by field name, and Android
 * components pass it between each other as a Parcel. The deviceTypeId JSON value becomes a
 * GrillType through the nested converter. The parcel path does the same conversion: GrillType.from
 * rebuilds the type from the string that getValue wrote. The parcel constructor must read the
 * seven strings in exactly the order writeToParcel writes them, because a Parcel carries no field
 * names.
 */
package com.landevo.app.model.device.aws;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.landevo.app.grill.GrillType;
import com.landevo.app.model.device.GrillEntity;

import java.lang.reflect.Type;

public class AWSThing implements GrillEntity {
    @SerializedName("thingName")
    public String thingName;

    @SerializedName("thingNameLower")
    String thingNameLower;

    @SerializedName("friendlyName")
    String friendlyName;

    /**
     * Gson sends this field through GrillTypeConverter instead of its default handling, so the raw
     * JSON value always passes through GrillType.from.
     */
    @JsonAdapter(GrillTypeConverter.class)
    @SerializedName("deviceTypeId")
    GrillType deviceType;

    @SerializedName("userId")
    String userId;

    @SerializedName("status")
    String pairedStatus;

    @SerializedName("productId")
    String productId;

    /**
     * deviceType arrives as a string and is converted here, the same form the JSON and parcel
     * paths use.
     */
    public AWSThing(String thingName, String thingNameLower, String friendlyName, String deviceType, String userId, String pairedStatus, String productId) {
        this.thingName = thingName;
        this.thingNameLower = thingNameLower;
        this.friendlyName = friendlyName;
        this.deviceType = GrillType.from(deviceType);
        this.userId = userId;
        this.pairedStatus = pairedStatus;
        this.productId = productId;
    }

    /**
     * Leaves every field null. deviceType must be set before writeToParcel or getDeviceTypeString,
     * because both call getValue on it.
     */
    public AWSThing() {
    }

    /**
     * Reads thingName, thingNameLower, friendlyName, the type string, userId, pairedStatus and
     * productId, matching writeToParcel. Swapping two reads would silently put values into the
     * wrong fields.
     */
    protected AWSThing(Parcel in) {
        thingName = in.readString();
        thingNameLower = in.readString();
        friendlyName = in.readString();
        deviceType = GrillType.from(in.readString());
        userId = in.readString();
        pairedStatus = in.readString();
        productId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thingName);
        dest.writeString(thingNameLower);
        dest.writeString(friendlyName);
        // The type is stored as its string value so the parcel constructor can rebuild it with
        // GrillType.from.
        dest.writeString(deviceType.getValue());
        dest.writeString(userId);
        dest.writeString(pairedStatus);
        dest.writeString(productId);
    }

    @Override
    public String getName() {
        return this.thingName;
    }

    public String getThingName() {
        return thingName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public GrillType getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeString() {
        return deviceType.getValue();
    }

    public String getPairedStatus() {
        return pairedStatus;
    }

    public String getProductId() {
        return productId;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    @Override
    public String toString() {
        return "AWSThing{" +
                "thingName='" + thingName + '\'' +
                ", thingNameLower='" + thingNameLower + '\'' +
                ", friendlyName='" + friendlyName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", userId='" + userId + '\'' +
                ", pairedStatus='" + pairedStatus + '\'' +
                ", productId='" + productId + '\'' +
                '}';
    }

    public static final Parcelable.Creator<AWSThing> CREATOR = new Parcelable.Creator<AWSThing>() {
        @Override
        public AWSThing createFromParcel(Parcel in) {
            return new AWSThing(in);
        }

        @Override
        public AWSThing[] newArray(int size) {
            return new AWSThing[size];
        }
    };

    public static final class GrillTypeConverter implements JsonDeserializer<GrillType> {

        @Override
        public GrillType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsString also accepts a numeric JSON primitive and gives back its text form, so
            // deviceTypeId may arrive as either a number or a string.
            String jsonValue = json.getAsString();
            return GrillType.from(jsonValue);
        }
    }
}
