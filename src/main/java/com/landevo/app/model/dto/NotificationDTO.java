/*
 * Holds two nullable Boolean switches, email and push, and flattens each into one byte so a Parcel
 * keeps the null case apart from true and false.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationDTO implements Parcelable {

  private Boolean email;
  private Boolean push;


  public Boolean getEmail() {
    return email;
  }

  public void setEmail(Boolean email) {
    this.email = email;
  }

  public Boolean getPush() {
    return push;
  }

  public void setPush(Boolean push) {
    this.push = push;
  }

  protected NotificationDTO(Parcel in) {
    byte tmpEmail = in.readByte();
    // Byte 0 means null, 1 means true, and any other value means false; e.g. a stored 2 makes
    // tmpEmail == 1 false, so email becomes FALSE.
    email = tmpEmail == 0 ? null : tmpEmail == 1;
    byte tmpPush = in.readByte();
    push = tmpPush == 0 ? null : tmpPush == 1;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Encodes null as 0, true as 1 and false as 2, matching the decoding in the Parcel
    // constructor.
    dest.writeByte((byte) (email == null ? 0 : email ? 1 : 2));
    dest.writeByte((byte) (push == null ? 0 : push ? 1 : 2));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<NotificationDTO> CREATOR = new Creator<NotificationDTO>() {
    @Override
    public NotificationDTO createFromParcel(Parcel in) {
      return new NotificationDTO(in);
    }

    @Override
    public NotificationDTO[] newArray(int size) {
      return new NotificationDTO[size];
    }
  };
}
