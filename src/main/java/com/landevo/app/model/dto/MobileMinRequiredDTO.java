/*
 * Carries the same three strings as the recommended counterpart (iOS, Android and message) and
 * makes them Parcelable so they can travel between components. The Parcel constructor reads ios,
 * android, message in the order writeToParcel writes them; reordering only one side would shift
 * every value into the wrong field.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileMinRequiredDTO implements Parcelable {

  public String ios;
  public String android;
  public String message;

  @Override
  public String toString() {
    return "MobileMinRequiredDTO{" +
        "ios='" + ios + '\'' +
        ", android='" + android + '\'' +
        ", message='" + message + '\'' +
        '}';
  }

  public MobileMinRequiredDTO() {
  }

  public String getIos() {
    return ios;
  }

  public void setIos(String ios) {
    this.ios = ios;
  }

  public String getAndroid() {
    return android;
  }

  public void setAndroid(String android) {
    this.android = android;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  protected MobileMinRequiredDTO(Parcel in) {
    ios = in.readString();
    android = in.readString();
    message = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(ios);
    dest.writeString(android);
    dest.writeString(message);
  }

  @Override
  public int describeContents() {
    // None of the fields is a file descriptor, so no special content flags are reported.
    return 0;
  }

  /**
   * Android looks up this static field by name when it needs to unparcel instances or create
   * arrays of them.
   */
  public static final Creator<MobileMinRequiredDTO> CREATOR = new Creator<MobileMinRequiredDTO>() {
    @Override
    public MobileMinRequiredDTO createFromParcel(Parcel in) {
      return new MobileMinRequiredDTO(in);
    }

    @Override
    public MobileMinRequiredDTO[] newArray(int size) {
      return new MobileMinRequiredDTO[size];
    }
  };
}
