/*
 * Bundles the list of completed onboarding steps with a flag for whether onboarding as a whole is
 * done, and flattens both into a Parcel. The list is written with writeTypedList, so each element
 * goes through OnBoardingCompletedStepDTO's own writeToParcel and comes back through its CREATOR.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OnBoardingStatusDTO implements Parcelable {

  private List<OnBoardingCompletedStepDTO> completedSteps;
  private boolean isComplete;

  protected OnBoardingStatusDTO(Parcel in) {
    // createTypedArrayList builds a new ArrayList from the stored elements, or returns null when a
    // null list was written.
    completedSteps = in.createTypedArrayList(OnBoardingCompletedStepDTO.CREATOR);
    // The flag takes one byte: writeToParcel stores 1 or 0, and any nonzero byte reads back as
    // true.
    isComplete = in.readByte() != 0;
  }

  public OnBoardingStatusDTO(
      List<OnBoardingCompletedStepDTO> completedSteps,
      boolean isComplete) {
    this.completedSteps = completedSteps;
    this.isComplete = isComplete;
  }

  public OnBoardingStatusDTO() {
  }

  public List<OnBoardingCompletedStepDTO> getCompletedSteps() {
    return completedSteps;
  }

  public void setCompletedSteps(List<OnBoardingCompletedStepDTO> completedSteps) {
    this.completedSteps = completedSteps;
  }

  public boolean isComplete() {
    return isComplete;
  }

  public void setComplete(boolean complete) {
    isComplete = complete;
  }

  @Override
  public String toString() {
    return "OnBoardingStatusDTO{" +
        "completedSteps=" + completedSteps +
        ", isComplete=" + isComplete +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(completedSteps);
    dest.writeByte((byte) (isComplete ? 1 : 0));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<OnBoardingStatusDTO> CREATOR = new Creator<OnBoardingStatusDTO>() {
    @Override
    public OnBoardingStatusDTO createFromParcel(Parcel in) {
      return new OnBoardingStatusDTO(in);
    }

    @Override
    public OnBoardingStatusDTO[] newArray(int size) {
      return new OnBoardingStatusDTO[size];
    }
  };
}
