/*
 * Records one finished onboarding step: its own id, the id of the step it refers to, when it was
 * created and viewed, and a response type. It is Parcelable so lists of it can be carried inside
 * OnBoardingStatusDTO; the two ids go through writeString, while the two timestamps and the enum
 * go through Java serialization. The Parcel constructor and writeToParcel must list the five
 * fields in the same order.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.model.dto.enumeration.OnBoardingStepResponseType;

import org.joda.time.DateTime;

public class OnBoardingCompletedStepDTO implements Parcelable {

  private String id;
  private String onBoardingStepId;
  private DateTime createdAt;
  private DateTime viewedAt;
  private OnBoardingStepResponseType responseType;

  protected OnBoardingCompletedStepDTO(Parcel in) {
    id = in.readString();
    onBoardingStepId = in.readString();
    // readSerializable returns Object, so this cast relies on the writer having put a DateTime or
    // null in this slot; a null timestamp round-trips as null.
    createdAt = (DateTime) in.readSerializable();
    viewedAt = (DateTime) in.readSerializable();
    // Enum constants deserialize to their existing instance, so == comparisons on responseType
    // still hold after unparceling.
    responseType = (OnBoardingStepResponseType) in.readSerializable();
  }

  public OnBoardingCompletedStepDTO() {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getOnBoardingStepId() {
    return onBoardingStepId;
  }

  public void setOnBoardingStepId(String onBoardingStepId) {
    this.onBoardingStepId = onBoardingStepId;
  }

  public DateTime getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(DateTime createdAt) {
    this.createdAt = createdAt;
  }

  public DateTime getViewedAt() {
    return viewedAt;
  }

  public void setViewedAt(DateTime viewedAt) {
    this.viewedAt = viewedAt;
  }

  public OnBoardingStepResponseType getResponseType() {
    return responseType;
  }

  public void setResponseType(OnBoardingStepResponseType responseType) {
    this.responseType = responseType;
  }

  @Override
  public String toString() {
    return "OnBoardingCompletedStepDTO{" +
        "id='" + id + '\'' +
        ", onBoardingStepId='" + onBoardingStepId + '\'' +
        ", createdAt=" + createdAt +
        ", viewedAt=" + viewedAt +
        ", responseType=" + responseType +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(onBoardingStepId);
    dest.writeSerializable(createdAt);
    dest.writeSerializable(viewedAt);
    dest.writeSerializable(responseType);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<OnBoardingCompletedStepDTO> CREATOR = new Creator<OnBoardingCompletedStepDTO>() {
    @Override
    public OnBoardingCompletedStepDTO createFromParcel(Parcel in) {
      return new OnBoardingCompletedStepDTO(in);
    }

    @Override
    public OnBoardingCompletedStepDTO[] newArray(int size) {
      return new OnBoardingCompletedStepDTO[size];
    }
  };
}
