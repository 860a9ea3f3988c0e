/*
 * Pairs a search query string with an integer popularity and makes the pair Parcelable, writing
 * the query first and the int second.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PopularSearchTermDTO implements Parcelable {
  private String query;
  private int popularity;

  public PopularSearchTermDTO(){}

  protected PopularSearchTermDTO(Parcel in) {
    query = in.readString();
    // Must follow writeToParcel's order, string then int; swapping them would make the int bytes
    // be read as string data.
    popularity = in.readInt();
  }

  public static final Creator<PopularSearchTermDTO> CREATOR = new Creator<PopularSearchTermDTO>() {
    @Override
    public PopularSearchTermDTO createFromParcel(Parcel in) {
      return new PopularSearchTermDTO(in);
    }

    @Override
    public PopularSearchTermDTO[] newArray(int size) {
      return new PopularSearchTermDTO[size];
    }
  };

  public int getPopularity() {
    return popularity;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public String getQuery() {
    return query;
  }

  public void setPopularity(int popularity) {
    this.popularity = popularity;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(query);
    // popularity is a primitive, so it is always written, as 0 when it was never set.
    dest.writeInt(popularity);
  }
}
