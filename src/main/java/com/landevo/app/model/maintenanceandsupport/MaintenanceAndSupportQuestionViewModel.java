package com.landevo.app.model.maintenanceandsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

/** One frequently asked question of the maintenance and support screen. */
public class MaintenanceAndSupportQuestionViewModel implements ParcelableRecyclerViewModel {

    private String id;
    private String questionTitle;
    private String answer;

    public MaintenanceAndSupportQuestionViewModel(String id, String questionTitle, String answer) {
        this.id = id;
        this.questionTitle = questionTitle;
        this.answer = answer;
    }

    public String getId() {
        return id;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public int getViewType() {
        return 9;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.questionTitle);
        dest.writeString(this.answer);
    }

    protected MaintenanceAndSupportQuestionViewModel(Parcel in) {
        this.id = in.readString();
        this.questionTitle = in.readString();
        this.answer = in.readString();
    }

    public static final Parcelable.Creator<MaintenanceAndSupportQuestionViewModel> CREATOR = new Parcelable.Creator<MaintenanceAndSupportQuestionViewModel>() {
        @Override
        public MaintenanceAndSupportQuestionViewModel createFromParcel(Parcel source) {
            return new MaintenanceAndSupportQuestionViewModel(source);
        }

        @Override
        public MaintenanceAndSupportQuestionViewModel[] newArray(int size) {
            return new MaintenanceAndSupportQuestionViewModel[size];
        }
    };
}
