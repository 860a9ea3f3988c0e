/*
 * Values are set once, by the public constructor or by CREATOR through the Parcel constructor, and
 * are only read afterwards. Three strings travel in the parcel, id, questionTitle and answer, and
 * each may be null. getViewType reports the class constant for every instance.
 */
package com.landevo.app.model.maintenanceandsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

/**
 * One frequently asked question of the maintenance and support screen, shown as a row of view
 * type 9. writeToParcel and the Parcel constructor handle the same fields in the same order.
 */
public class MaintenanceAndSupportQuestionViewModel implements ParcelableRecyclerViewModel {

    /**
     * Public so that other code can match getViewType against it; the grill info rows of the same
     * screen use 12.
     */
    public static final int VIEW_TYPE = 9;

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
        return VIEW_TYPE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.questionTitle);
        dest.writeString(this.answer);
    }

    /**
     * Order must mirror writeToParcel exactly. Swapping the last two reads would put the answer
     * into questionTitle with no error, since all three fields are strings.
     */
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

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
