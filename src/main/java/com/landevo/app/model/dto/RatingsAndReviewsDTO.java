/*
 * Groups one rating summary with a list of individual ratings and makes the pair Parcelable. The
 * summary is written with writeParcelable, which also records its class name, while the list is
 * written with writeTypedList and rebuilt through RatingDTO.CREATOR, so no class name is stored
 * for each element.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.model.dto.recipe.RatingDTO;
import com.landevo.app.model.dto.recipe.RatingSummaryDTO;

import java.util.List;

public class RatingsAndReviewsDTO implements Parcelable {

  private RatingSummaryDTO ratingSummary;
  private List<RatingDTO> ratings;

  public RatingsAndReviewsDTO(RatingSummaryDTO ratingSummary,
      List<RatingDTO> ratings) {
    this.ratingSummary = ratingSummary;
    this.ratings = ratings;
  }

  public RatingsAndReviewsDTO() {
  }

  protected RatingsAndReviewsDTO(Parcel in) {
    // The class loader lets Parcel resolve the stored class name to RatingSummaryDTO; the summary
    // must be read before the list because it was written first.
    ratingSummary = in.readParcelable(RatingSummaryDTO.class.getClassLoader());
    ratings = in.createTypedArrayList(RatingDTO.CREATOR);
  }

  public RatingSummaryDTO getRatingSummary() {
    return ratingSummary;
  }

  public void setRatingSummary(RatingSummaryDTO ratingSummary) {
    this.ratingSummary = ratingSummary;
  }

  public List<RatingDTO> getRatings() {
    return ratings;
  }

  public void setRatings(List<RatingDTO> ratings) {
    this.ratings = ratings;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(ratingSummary, flags);
    dest.writeTypedList(ratings);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<RatingsAndReviewsDTO> CREATOR = new Creator<RatingsAndReviewsDTO>() {
    @Override
    public RatingsAndReviewsDTO createFromParcel(Parcel in) {
      return new RatingsAndReviewsDTO(in);
    }

    @Override
    public RatingsAndReviewsDTO[] newArray(int size) {
      return new RatingsAndReviewsDTO[size];
    }
  };
}
