/*
 * Bundles a grill's title, image URL, phone, email, FAQ list and information-section list into one
 * view model that can travel through an Android Parcel. writeToParcel writes the four strings and
 * then the two typed lists, and the protected Parcel constructor reads them back in the same
 * order. CREATOR hands that constructor to the framework. The constructor and setters store the
 * given lists directly, so the caller's list objects are the ones held.
 */
package com.landevo.app.model.maintenanceandsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

import java.util.List;

public class MaintenanceAndSupportViewModel implements ParcelableRecyclerViewModel {

    private String grillTitle;
    private String grillImageUrl;
    private String phone;

    private String email;
    private List<MaintenanceAndSupportQuestionViewModel> faqs;
    private List<MaintenanceAndSupportGrillInfoViewModel> informationSections;

    public MaintenanceAndSupportViewModel(String grillTitle, String grillImageUrl, String phone,
                                          String email, List<MaintenanceAndSupportQuestionViewModel> faqs, List<MaintenanceAndSupportGrillInfoViewModel> informationSections) {
        this.grillTitle = grillTitle;
        this.grillImageUrl = grillImageUrl;
        this.phone = phone;
        this.email = email;
        this.faqs = faqs;
        this.informationSections = informationSections;
    }

    public String getGrillTitle() {
        return grillTitle;
    }

    public void setGrillTitle(String grillTitle) {
        this.grillTitle = grillTitle;
    }

    public String getGrillImageUrl() {
        return grillImageUrl;
    }

    public void setGrillImageUrl(String grillImageUrl) {
        this.grillImageUrl = grillImageUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<MaintenanceAndSupportQuestionViewModel> getFaqs() {
        return faqs;
    }

    public void setFaqs(List<MaintenanceAndSupportQuestionViewModel> faqs) {
        this.faqs = faqs;
    }

    public List<MaintenanceAndSupportGrillInfoViewModel> getInformationSections() {
        return informationSections;
    }

    public void setInformationSections(List<MaintenanceAndSupportGrillInfoViewModel> informationSections) {
        this.informationSections = informationSections;
    }

    /**
     * Field order here is the wire format. The Parcel constructor must read the same six values in
     * this order, so a new field has to be added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.grillTitle);
        dest.writeString(this.grillImageUrl);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null faqs or sections survive the round trip.
        dest.writeTypedList(faqs);
        dest.writeTypedList(informationSections);
    }

    protected MaintenanceAndSupportViewModel(Parcel in) {
        this.grillTitle = in.readString();
        this.grillImageUrl = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        // Each element is rebuilt through its own class's CREATOR, so the item view models must
        // write and read themselves in matching order for this read to line up.
        this.faqs = in.createTypedArrayList(MaintenanceAndSupportQuestionViewModel.CREATOR);
        this.informationSections = in.createTypedArrayList(MaintenanceAndSupportGrillInfoViewModel.CREATOR);
    }

    public static final Parcelable.Creator<MaintenanceAndSupportViewModel> CREATOR = new Parcelable.Creator<MaintenanceAndSupportViewModel>() {
        @Override
        public MaintenanceAndSupportViewModel createFromParcel(Parcel source) {
            return new MaintenanceAndSupportViewModel(source);
        }

        @Override
        public MaintenanceAndSupportViewModel[] newArray(int size) {
            return new MaintenanceAndSupportViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that no flattened content contains file descriptors.
        return 0;
    }

}
