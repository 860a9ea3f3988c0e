/*
 * Describes one learn article with an id, title, video id and HTML body, and shows it in a
 * recycler list as a Parcelable model with view type 0. All fields are final, set either by the
 * public constructor or by reading a Parcel in writeToParcel's order. Two articles count as equal
 * when their ids match.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

import java.util.Objects;

import lombok.Getter;

@Getter
public class LearnArticle implements ParcelableRecyclerViewModel {

	private final String id;
	private final String title;
	private final String videoId;
	private final String htmlContent;

	public LearnArticle(String id, String title, String videoId, String htmlContent) {
		this.id = id;
		this.title = title;
		this.videoId = videoId;
		this.htmlContent = htmlContent;
	}

	/**
	 * The four strings are read in the same order writeToParcel writes them.
	 */
	protected LearnArticle(Parcel in) {
		id = in.readString();
		title = in.readString();
		videoId = in.readString();
		htmlContent = in.readString();
	}

	public static final Creator<LearnArticle> CREATOR = new Creator<LearnArticle>() {
		@Override
		public LearnArticle createFromParcel(Parcel in) {
			return new LearnArticle(in);
		}

		@Override
		public LearnArticle[] newArray(int size) {
			return new LearnArticle[size];
		}
	};

	/**
	 * Only the id is compared, so two articles with the same id but different titles or content
	 * are equal, and hashCode agrees with this.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		LearnArticle that = (LearnArticle) o;
		return Objects.equals(id, that.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

	@Override
	public String toString() {
		return "LearnArticle{" +
				"id='" + id + '\'' +
				", title='" + title + '\'' +
				", videoId='" + videoId + '\'' +
				", htmlContent='" + htmlContent + '\'' +
				'}';
	}

	/**
	 * Every article uses view type 0 in the list adapter.
	 */
	@Override
	public int getViewType() {
		return 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(videoId);
		dest.writeString(htmlContent);
	}
}
