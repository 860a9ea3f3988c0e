/*
 * Carries two store link strings plus the minimum-required and minimum-recommended objects,
 * exposed both as public fields and through accessors. It can be sent through a Parcel: the Parcel
 * constructor and writeToParcel both handle the two strings first and then the two nested objects,
 * so the sequence must stay identical in both.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionSummaryDTO implements Parcelable {
    public String appStoreUrl;
    public String googlePlayUrl;
    public MobileMinRequiredDTO mobileMinRequired;
    public MobileMinRecommendedDTO mobileMinRecommended;

    /**
     * Reads the two strings and then the two nested objects, in the same sequence writeToParcel
     * uses. Each nested object is read with its own class loader so its CREATOR can be resolved.
     */
    protected VersionSummaryDTO(Parcel in) {
        appStoreUrl = in.readString();
        googlePlayUrl = in.readString();
        mobileMinRequired = in.readParcelable(MobileMinRequiredDTO.class.getClassLoader());
        mobileMinRecommended = in.readParcelable(MobileMinRecommendedDTO.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR by name to rebuild instances, and to allocate typed
     * arrays through newArray.
     */
    public static final Creator<VersionSummaryDTO> CREATOR = new Creator<VersionSummaryDTO>() {
        @Override
        public VersionSummaryDTO createFromParcel(Parcel in) {
            return new VersionSummaryDTO(in);
        }

        @Override
        public VersionSummaryDTO[] newArray(int size) {
            return new VersionSummaryDTO[size];
        }
    };

    /**
     * Leaves all four fields null until they are set.
     */
    public VersionSummaryDTO() {}

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public String getGooglePlayUrl() {
        return googlePlayUrl;
    }

    public void setGooglePlayUrl(String googlePlayUrl) {
        this.googlePlayUrl = googlePlayUrl;
    }

    public MobileMinRequiredDTO getMobileMinRequired() {
        return mobileMinRequired;
    }

    public void setMobileMinRequired(MobileMinRequiredDTO mobileMinRequired) {
        this.mobileMinRequired = mobileMinRequired;
    }

    public MobileMinRecommendedDTO getMobileMinRecommended() {
        return mobileMinRecommended;
    }

    public void setMobileMinRecommended(MobileMinRecommendedDTO mobileMinRecommended) {
        this.mobileMinRecommended = mobileMinRecommended;
    }

    @Override
    public String toString() {
        return "VersionSummaryDTO{" +
                "appStoreUrl='" + appStoreUrl + '\'' +
                ", googlePlayUrl='" + googlePlayUrl + '\'' +
                ", mobileMinRequired=" + mobileMinRequired +
                ", mobileMinRecommended=" + mobileMinRecommended +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appStoreUrl);
        dest.writeString(googlePlayUrl);
        dest.writeParcelable(mobileMinRequired, flags);
        // The recommended object is written last, mirroring the last read in the Parcel
        // constructor. A null nested object comes back as null.
        dest.writeParcelable(mobileMinRecommended, flags);
    }
}
