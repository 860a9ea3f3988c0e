/*
 * Holds three strings (an iOS value, an Android value and a message) and lets Android pass them
 * between components by flattening them into a Parcel and rebuilding them through CREATOR.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
 * read back strictly in the sequence it was written.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileMinRecommendedDTO implements Parcelable
{
    public String ios;
    public String android;
    public String message;

    public String getIos()
    {
        return ios;
    }

    public void setIos(String ios)
    {
        this.ios = ios;
    }

    public String getAndroid()
    {
        return android;
    }

    public void setAndroid(String android)
    {
        this.android = android;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public MobileMinRecommendedDTO()
    {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a string written as null
     * reads back as null.
     */
    protected MobileMinRecommendedDTO(Parcel in)
    {
        ios = in.readString();
        android = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(ios);
        dest.writeString(android);
        dest.writeString(message);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<MobileMinRecommendedDTO> CREATOR = new Creator<MobileMinRecommendedDTO>()
    {
        @Override
        public MobileMinRecommendedDTO createFromParcel(Parcel in)
        {
            return new MobileMinRecommendedDTO(in);
        }

        @Override
        public MobileMinRecommendedDTO[] newArray(int size)
        {
            return new MobileMinRecommendedDTO[size];
        }
    };

    /**
     * Each value is quoted, so a null field prints as ios='null' rather than being left out.
     */
    @Override
    public String toString()
    {
        return "MobileMinRecommendedDTO{" + "ios='" + ios + '\'' + ", android='" + android + '\'' + ", message='" + message + '\''
            + '}';
    }
}
