/*
 * Parcelable, Gson-mapped record of one store: identity, address, coordinates, phone,
 * classification, open and close strings for each weekday, a type tag, and a distance with its
 * unit. JSON keys come from the SerializedName annotations. The Parcel form is a fixed sequence
 * that the Parcel constructor and writeToParcel must both follow in the same order. getViewType
 * returns VIEW_TYPE as its RecyclerViewModel view type, and instances can be changed in place
 * through the setters.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.landevo.app.adapter.RecyclerViewModel;

import java.util.List;

/**
 * Store model class
 */
public class Store implements Parcelable, RecyclerViewModel {

    /**
     * Returned from getViewType; it differs from StoreOpen.VIEW_TYPE, which is 5522.
     */
    public static final int VIEW_TYPE = 555;

    /**
     * Rebuilds a Store by reading values in exactly the order writeToParcel writes them. That
     * order is seven strings, the latitude and longitude doubles, strings through mDistanceUnit,
     * the distance double, then the subclassification list. A Parcel carries no field names, so
     * adding, removing or moving a read without the matching write shifts every later value into
     * the wrong field.
     */
    protected Store(Parcel in) {
        mId = in.readString();
        mDescription = in.readString();
        mAddress1 = in.readString();
        mAddress2 = in.readString();
        mCity = in.readString();
        mName = in.readString();
        mCountryCode = in.readString();
        // Doubles are read with readDouble to match the writeDouble calls; reading one with the
        // wrong type misaligns everything after it.
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mPhone = in.readString();
        mPostalCode = in.readString();
        mStateCode = in.readString();
        mCClassification = in.readString();
        // Each day's open value comes before its close value, Monday through Sunday, here and in
        // writeToParcel alike.
        mCMondayOpen = in.readString();
        mCMondayClose = in.readString();
        mCTuesdayOpen = in.readString();
        mCTuesdayClose = in.readString();
        mCWednesdayOpen = in.readString();
        mCWednesdayClose = in.readString();
        mCThursdayOpen = in.readString();
        mCThursdayClose = in.readString();
        mCFridayOpen = in.readString();
        mCFridayClose = in.readString();
        mCSaturdayOpen = in.readString();
        mCSaturdayClose = in.readString();
        mCSundayOpen = in.readString();
        mCSundayClose = in.readString();
        mType = in.readString();
        mDistanceUnit = in.readString();
        mDistance = in.readDouble();
        // createStringArrayList pairs with writeStringList, so a null list comes back as null and
        // an empty list as an empty ArrayList.
        mCSubclassification = in.createStringArrayList();
    }

    /**
     * Android's Parcelable machinery looks up this public static CREATOR field to rebuild Store
     * instances and arrays.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        // Only allocates the array; every slot starts as null.
        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    /**
     * Assigns every field directly, in the same order the parcel uses. The subclassification list
     * is stored as the same reference that was passed in.
     */
    public Store(String mId, String mDescription, String mAddress1, String mAddress2, String mCity, String mName, String mCountryCode, double mLatitude, double mLongitude, String mPhone, String mPostalCode, String mStateCode, String mCClassification, String mCMondayOpen, String mCMondayClose, String mCTuesdayOpen, String mCTuesdayClose, String mCWednesdayOpen, String mCWednesdayClose, String mCThursdayOpen, String mCThursdayClose, String mCFridayOpen, String mCFridayClose, String mCSaturdayOpen, String mCSaturdayClose, String mCSundayOpen, String mCSundayClose, String mType, String mDistanceUnit, double mDistance, List<String> mCSubclassification) {
        this.mId = mId;
        this.mDescription = mDescription;
        this.mAddress1 = mAddress1;
        this.mAddress2 = mAddress2;
        this.mCity = mCity;
        this.mName = mName;
        this.mCountryCode = mCountryCode;
        this.mLatitude = mLatitude;
        this.mLongitude = mLongitude;
        this.mPhone = mPhone;
        this.mPostalCode = mPostalCode;
        this.mStateCode = mStateCode;
        this.mCClassification = mCClassification;
        this.mCMondayOpen = mCMondayOpen;
        this.mCMondayClose = mCMondayClose;
        this.mCTuesdayOpen = mCTuesdayOpen;
        this.mCTuesdayClose = mCTuesdayClose;
        this.mCWednesdayOpen = mCWednesdayOpen;
        this.mCWednesdayClose = mCWednesdayClose;
        this.mCThursdayOpen = mCThursdayOpen;
        this.mCThursdayClose = mCThursdayClose;
        this.mCFridayOpen = mCFridayOpen;
        this.mCFridayClose = mCFridayClose;
        this.mCSaturdayOpen = mCSaturdayOpen;
        this.mCSaturdayClose = mCSaturdayClose;
        this.mCSundayOpen = mCSundayOpen;
        this.mCSundayClose = mCSundayClose;
        this.mType = mType;
        this.mDistanceUnit = mDistanceUnit;
        this.mDistance = mDistance;
        this.mCSubclassification = mCSubclassification;
    }

    /**
     * Leaves every string and the list null and every double at 0.0 until fields are filled, for
     * example by Gson through their SerializedName keys.
     */
    public Store() {
    }

    /**
     * Gson matches JSON keys through these annotations rather than the field names. A field can be
     * renamed without touching the JSON, but changing a key changes which property fills it.
     */
    @SerializedName("id")
    private String mId;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("address1")
    private String mAddress1;

    @SerializedName("address2")
    private String mAddress2;

    @SerializedName("city")
    private String mCity;

    @SerializedName("name")
    private String mName;

    @SerializedName("country_code")
    private String mCountryCode;

    /**
     * Primitive doubles: if latitude or longitude is absent from the JSON, the field keeps its
     * default of 0.0.
     */
    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("longitude")
    private double mLongitude;

    @SerializedName("phone")
    private String mPhone;

    @SerializedName("postal_code")
    private String mPostalCode;

    @SerializedName("state_code")
    private String mStateCode;

    /**
     * c_classification is a single string, whereas c_subclassification further down is a list.
     */
    @SerializedName("c_classification")
    private String mCClassification;

    /**
     * Opening and closing times are kept as raw strings, one pair per weekday.
     * StoreOpen.formatTime accepts the HH:mm:ss form and yields Closed for anything else,
     * including null.
     */
    @SerializedName("c_mondayOpen")
    private String mCMondayOpen;

    @SerializedName("c_mondayClose")
    private String mCMondayClose;

    @SerializedName("c_tuesdayOpen")
    private String mCTuesdayOpen;

    @SerializedName("c_tuesdayClose")
    private String mCTuesdayClose;

    @SerializedName("c_wednesdayOpen")
    private String mCWednesdayOpen;

    @SerializedName("c_wednesdayClose")
    private String mCWednesdayClose;

    @SerializedName("c_thursdayOpen")
    private String mCThursdayOpen;

    @SerializedName("c_thursdayClose")
    private String mCThursdayClose;

    @SerializedName("c_fridayOpen")
    private String mCFridayOpen;

    @SerializedName("c_fridayClose")
    private String mCFridayClose;

    @SerializedName("c_saturdayOpen")
    private String mCSaturdayOpen;

    @SerializedName("c_saturdayClose")
    private String mCSaturdayClose;

    @SerializedName("c_sundayOpen")
    private String mCSundayOpen;

    @SerializedName("c_sundayClose")
    private String mCSundayClose;

    /**
     * Filled from the JSON _type key; it is separate from the integer VIEW_TYPE that getViewType
     * returns.
     */
    @SerializedName("_type")
    private String mType;

    /**
     * Unit label for mDistance, kept exactly as sent; nothing in this class converts between
     * units.
     */
    @SerializedName("distance_unit")
    private String mDistanceUnit;

    /**
     * Written and read with writeDouble and readDouble, like the coordinates.
     */
    @SerializedName("distance")
    private double mDistance;

    /**
     * Stays null when the key is missing, and writeStringList carries that null through a parcel.
     */
    @SerializedName("c_subclassification")
    private List<String> mCSubclassification;

    /**
     * Writes in the same order the Parcel constructor reads; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mDescription);
        dest.writeString(mAddress1);
        dest.writeString(mAddress2);
        dest.writeString(mCity);
        dest.writeString(mName);
        dest.writeString(mCountryCode);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeString(mPhone);
        dest.writeString(mPostalCode);
        dest.writeString(mStateCode);
        dest.writeString(mCClassification);
        dest.writeString(mCMondayOpen);
        dest.writeString(mCMondayClose);
        dest.writeString(mCTuesdayOpen);
        dest.writeString(mCTuesdayClose);
        dest.writeString(mCWednesdayOpen);
        dest.writeString(mCWednesdayClose);
        dest.writeString(mCThursdayOpen);
        dest.writeString(mCThursdayClose);
        dest.writeString(mCFridayOpen);
        dest.writeString(mCFridayClose);
        dest.writeString(mCSaturdayOpen);
        dest.writeString(mCSaturdayClose);
        dest.writeString(mCSundayOpen);
        dest.writeString(mCSundayClose);
        dest.writeString(mType);
        dest.writeString(mDistanceUnit);
        dest.writeDouble(mDistance);
        dest.writeStringList(mCSubclassification);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * VIEW_TYPE is a constant, so every Store reports the same view type.
     */
    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    /**
     * Plain accessors. Any string getter can return null when its key was absent from the JSON or
     * the no-arg constructor was used.
     */
    public String getMId() {
        return mId;
    }

    public String getMDescription() {
        return mDescription;
    }

    public String getMAddress1() {
        return mAddress1;
    }

    public String getMAddress2() {
        return mAddress2;
    }

    public String getMCity() {
        return mCity;
    }

    public String getMName() {
        return mName;
    }

    public String getMCountryCode() {
        return mCountryCode;
    }

    /**
     * Returned as stored; no range check is made on either coordinate.
     */
    public double getMLatitude() {
        return mLatitude;
    }

    public double getMLongitude() {
        return mLongitude;
    }

    public String getMPhone() {
        return mPhone;
    }

    public String getMPostalCode() {
        return mPostalCode;
    }

    public String getMStateCode() {
        return mStateCode;
    }

    public String getMCClassification() {
        return mCClassification;
    }

    public String getMCMondayOpen() {
        return mCMondayOpen;
    }

    public String getMCMondayClose() {
        return mCMondayClose;
    }

    public String getMCTuesdayOpen() {
        return mCTuesdayOpen;
    }

    public String getMCTuesdayClose() {
        return mCTuesdayClose;
    }

    public String getMCWednesdayOpen() {
        return mCWednesdayOpen;
    }

    public String getMCWednesdayClose() {
        return mCWednesdayClose;
    }

    public String getMCThursdayOpen() {
        return mCThursdayOpen;
    }

    public String getMCThursdayClose() {
        return mCThursdayClose;
    }

    public String getMCFridayOpen() {
        return mCFridayOpen;
    }

    public String getMCFridayClose() {
        return mCFridayClose;
    }

    public String getMCSaturdayOpen() {
        return mCSaturdayOpen;
    }

    public String getMCSaturdayClose() {
        return mCSaturdayClose;
    }

    public String getMCSundayOpen() {
        return mCSundayOpen;
    }

    public String getMCSundayClose() {
        return mCSundayClose;
    }

    public String getMType() {
        return mType;
    }

    public String getMDistanceUnit() {
        return mDistanceUnit;
    }

    /**
     * The number carries no unit of its own; getMDistanceUnit gives the unit string it was sent
     * with.
     */
    public double getMDistance() {
        return mDistance;
    }

    /**
     * Returns the stored list itself rather than a copy, and it may be null.
     */
    public List<String> getMCSubclassification() {
        return mCSubclassification;
    }

    /**
     * Each setter replaces one field in place. A parcel already written from this Store, and any
     * copy rebuilt from it, keeps the old values.
     */
    public void setMId(String mId) {
        this.mId = mId;
    }

    public void setMDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setMAddress2(String mAddress2) {
        this.mAddress2 = mAddress2;
    }

    public void setMCity(String mCity) {
        this.mCity = mCity;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public void setMCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    /**
     * Accepts any double; nothing here checks the latitude or longitude range.
     */
    public void setMLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setMLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public void setMPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public void setMPostalCode(String mPostalCode) {
        this.mPostalCode = mPostalCode;
    }

    public void setMStateCode(String mStateCode) {
        this.mStateCode = mStateCode;
    }

    public void setMCClassification(String mCClassification) {
        this.mCClassification = mCClassification;
    }

    public void setMCMondayOpen(String mCMondayOpen) {
        this.mCMondayOpen = mCMondayOpen;
    }

    public void setMCMondayClose(String mCMondayClose) {
        this.mCMondayClose = mCMondayClose;
    }

    public void setMCTuesdayOpen(String mCTuesdayOpen) {
        this.mCTuesdayOpen = mCTuesdayOpen;
    }

    public void setMCTuesdayClose(String mCTuesdayClose) {
        this.mCTuesdayClose = mCTuesdayClose;
    }

    public void setMCWednesdayOpen(String mCWednesdayOpen) {
        this.mCWednesdayOpen = mCWednesdayOpen;
    }

    public void setMCWednesdayClose(String mCWednesdayClose) {
        this.mCWednesdayClose = mCWednesdayClose;
    }

    public void setMCThursdayOpen(String mCThursdayOpen) {
        this.mCThursdayOpen = mCThursdayOpen;
    }

    public void setMCThursdayClose(String mCThursdayClose) {
        this.mCThursdayClose = mCThursdayClose;
    }

    public void setMCFridayOpen(String mCFridayOpen) {
        this.mCFridayOpen = mCFridayOpen;
    }

    public void setMCFridayClose(String mCFridayClose) {
        this.mCFridayClose = mCFridayClose;
    }

    public void setMCSaturdayOpen(String mCSaturdayOpen) {
        this.mCSaturdayOpen = mCSaturdayOpen;
    }

    public void setMCSaturdayClose(String mCSaturdayClose) {
        this.mCSaturdayClose = mCSaturdayClose;
    }

    public void setMCSundayOpen(String mCSundayOpen) {
        this.mCSundayOpen = mCSundayOpen;
    }

    public void setMCSundayClose(String mCSundayClose) {
        this.mCSundayClose = mCSundayClose;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    /**
     * Changing the unit does not rescale mDistance.
     */
    public void setMDistanceUnit(String mDistanceUnit) {
        this.mDistanceUnit = mDistanceUnit;
    }

    public void setMDistance(double mDistance) {
        this.mDistance = mDistance;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this Store.
     */
    public void setMCSubclassification(List<String> mCSubclassification) {
        this.mCSubclassification = mCSubclassification;
    }

    /**
     * Lists every field through its getter. Null values print as null and the subclassification
     * list prints through its own toString.
     */
    @Override
    public String toString() {
        return "Store(mId=" + this.getMId() + ", mDescription=" + this.getMDescription() + ", mAddress1=" + this.getMAddress1() + ", mAddress2=" + this.getMAddress2() + ", mCity=" + this.getMCity() + ", mName=" + this.getMName() + ", mCountryCode=" + this.getMCountryCode() + ", mLatitude=" + this.getMLatitude() + ", mLongitude=" + this.getMLongitude() + ", mPhone=" + this.getMPhone() + ", mPostalCode=" + this.getMPostalCode() + ", mStateCode=" + this.getMStateCode() + ", mCClassification=" + this.getMCClassification() + ", mCMondayOpen=" + this.getMCMondayOpen() + ", mCMondayClose=" + this.getMCMondayClose() + ", mCTuesdayOpen=" + this.getMCTuesdayOpen() + ", mCTuesdayClose=" + this.getMCTuesdayClose() + ", mCWednesdayOpen=" + this.getMCWednesdayOpen() + ", mCWednesdayClose=" + this.getMCWednesdayClose() + ", mCThursdayOpen=" + this.getMCThursdayOpen() + ", mCThursdayClose=" + this.getMCThursdayClose() + ", mCFridayOpen=" + this.getMCFridayOpen() + ", mCFridayClose=" + this.getMCFridayClose() + ", mCSaturdayOpen=" + this.getMCSaturdayOpen() + ", mCSaturdayClose=" + this.getMCSaturdayClose() + ", mCSundayOpen=" + this.getMCSundayOpen() + ", mCSundayClose=" + this.getMCSundayClose() + ", mType=" + this.getMType() + ", mDistanceUnit=" + this.getMDistanceUnit() + ", mDistance=" + this.getMDistance() + ", mCSubclassification=" + this.getMCSubclassification() + ")";
    }
}
