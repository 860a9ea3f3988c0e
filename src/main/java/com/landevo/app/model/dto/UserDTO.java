/*
 * Holds one user's profile as a mutable bean: names, contact fields, several ids, preferences,
 * addresses, grills, follows, saved content, onboarding status and a saves count. Android can pass
 * it between components through a Parcel. The Parcel constructor and writeToParcel handle the
 * fields in one fixed sequence, from id through savesCount, so both must change together or every
 * later field is read into the wrong slot. Equality and hashing depend only on id. getFullName and
 * isOnBoardingComplete are the only methods that compute anything beyond plain field access.
 */
package com.landevo.app.model.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class UserDTO implements Parcelable {
    public String firstName;
    public String lastName;
    public String email;
    public String id;
    private String phone;
    public String avatar;
    public Uri pictureUrl;
    public PreferencesDTO preferences;
    private List<AddressDTO> addresses;
    public List<GrillDTO> nonConnectedDalvetro;
    private String cognitoId;
    public String urbanAirshipId;
    private String sfccId;
    private List<FollowedDTO> follows;
    private List<SavedContentDTO> savedContent;
    private OnBoardingStatusDTO onBoardingStatus;
    private int savesCount;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each read takes the next value
     * from the stream, so a mismatch shifts every field that follows.
     */
    public UserDTO(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
        avatar = in.readString();
        // Nested Parcelables are read with their own class loader so the matching CREATOR can be
        // found. A null written by writeParcelable comes back as null.
        pictureUrl = in.readParcelable(Uri.class.getClassLoader());
        preferences = in.readParcelable(PreferencesDTO.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList through the element CREATOR. A list written
        // as null by writeTypedList comes back as null rather than empty.
        addresses = in.createTypedArrayList(AddressDTO.CREATOR);
        nonConnectedDalvetro = in.createTypedArrayList(GrillDTO.CREATOR);
        cognitoId = in.readString();
        urbanAirshipId = in.readString();
        sfccId = in.readString();
        follows = in.createTypedArrayList(FollowedDTO.CREATOR);
        savedContent = in.createTypedArrayList(SavedContentDTO.CREATOR);
        onBoardingStatus = in.readParcelable(OnBoardingStatusDTO.class.getClassLoader());
        // savesCount is the last value in the stream, matching the final write in writeToParcel.
        savesCount = in.readInt();
    }

    /**
     * Android unparcels a Parcelable through this static field named CREATOR, so it must stay
     * public, static and final.
     */
    public static final Creator<UserDTO> CREATOR = new Creator<UserDTO>() {
        @Override
        public UserDTO createFromParcel(Parcel in) {
            return new UserDTO(in);
        }

        @Override
        public UserDTO[] newArray(int size) {
            return new UserDTO[size];
        }
    };

    /**
     * Stores every argument as given, with lists kept by reference, so later changes the caller
     * makes to those lists show up in this object.
     */
    public UserDTO(String firstName, String lastName, String email, String id, String phone, String avatar, Uri pictureUrl, PreferencesDTO preferences, List<AddressDTO> addresses, List<GrillDTO> nonConnectedDalvetro, String cognitoId, String urbanAirshipId, String sfccId, List<FollowedDTO> follows, List<SavedContentDTO> savedContent, OnBoardingStatusDTO onBoardingStatus, int savesCount) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.id = id;
        this.phone = phone;
        this.avatar = avatar;
        this.pictureUrl = pictureUrl;
        this.preferences = preferences;
        this.addresses = addresses;
        this.nonConnectedDalvetro = nonConnectedDalvetro;
        this.cognitoId = cognitoId;
        this.urbanAirshipId = urbanAirshipId;
        this.sfccId = sfccId;
        this.follows = follows;
        this.savedContent = savedContent;
        this.onBoardingStatus = onBoardingStatus;
        this.savesCount = savesCount;
    }

    /**
     * Leaves every reference field null and savesCount at 0.
     */
    public UserDTO() {

    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Uri getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(Uri pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public PreferencesDTO getPreferences() {
        return preferences;
    }

    public void setPreferences(PreferencesDTO preferences) {
        this.preferences = preferences;
    }

    public List<AddressDTO> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressDTO> addresses) {
        this.addresses = addresses;
    }

    public List<GrillDTO> getNonConnectedDalvetro() {
        return nonConnectedDalvetro;
    }

    public void setNonConnectedDalvetro(List<GrillDTO> nonConnectedDalvetro) {
        this.nonConnectedDalvetro = nonConnectedDalvetro;
    }

    public String getCognitoId() {
        return cognitoId;
    }

    public void setCognitoId(String cognitoId) {
        this.cognitoId = cognitoId;
    }

    public String getUrbanAirshipId() {
        return urbanAirshipId;
    }

    public void setUrbanAirshipId(String urbanAirshipId) {
        this.urbanAirshipId = urbanAirshipId;
    }

    public String getSfccId() {
        return sfccId;
    }

    public void setSfccId(String sfccId) {
        this.sfccId = sfccId;
    }

    public List<FollowedDTO> getFollows() {
        return follows;
    }

    public void setFollows(List<FollowedDTO> follows) {
        this.follows = follows;
    }

    public List<SavedContentDTO> getSavedContent() {
        return savedContent;
    }

    public void setSavedContent(List<SavedContentDTO> savedContent) {
        this.savedContent = savedContent;
    }

    public OnBoardingStatusDTO getOnBoardingStatus() {
        return onBoardingStatus;
    }

    public void setOnBoardingStatus(OnBoardingStatusDTO onBoardingStatus) {
        this.onBoardingStatus = onBoardingStatus;
    }

    public int getSavesCount() {
        return savesCount;
    }

    public void setSavesCount(int savesCount) {
        this.savesCount = savesCount;
    }

    /**
     * Builds a display name, falling back to "Name" and "Last Name" for missing parts. For
     * example, "Ann" and "Lee" give "Ann Lee", or "Ann L." when abbreviated. A null lastName gives
     * "Ann Last Name" or "Ann L.".
     */
    public String getFullName(boolean abbreviateLastName) {
        // These locals shadow the fields, so the field values are reached only through this.
        String firstName;
        String lastName;
        if (this.firstName != null) {
            firstName = this.firstName;
        } else {
            firstName = "Name";
        }

        // An empty lastName is replaced only when abbreviating, because charAt(0) on "" would
        // throw. When not abbreviating, an empty lastName is kept, so "Ann" with "" yields "Ann "
        // with a trailing space.
        if (this.lastName != null && !(abbreviateLastName && this.lastName.isEmpty())) {
            lastName = this.lastName;
        } else {
            lastName = "Last Name";
        }

        // In abbreviated form only the first character of the chosen last name is kept, followed
        // by a period.
        return abbreviateLastName ? firstName + " " + lastName.charAt(0) + "." : firstName + " " + lastName;
    }

    @Override
    public String toString() {
        return "UserDTO{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar='" + avatar + '\'' +
                ", pictureUrl=" + pictureUrl +
                ", preferences=" + preferences +
                ", addresses=" + addresses +
                ", nonConnectedDalvetro=" + nonConnectedDalvetro +
                ", cognitoId='" + cognitoId + '\'' +
                ", urbanAirshipId='" + urbanAirshipId + '\'' +
                ", sfccId='" + sfccId + '\'' +
                ", follows=" + follows +
                ", savedContent=" + savedContent +
                ", onBoardingStatus=" + onBoardingStatus +
                ", savesCount=" + savesCount +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Returns true for the same instance, and is also true when both objects share an id,
        // including when both ids are null.
        if (this == o) return true;
        // Uses an exact class match, so an instance of a subclass never equals a plain UserDTO
        // even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        UserDTO bridgeId = (UserDTO) o;
        // Only id is compared, so two users with the same id but different names or emails count
        // as equal in sets and maps.
        return Objects.equals(id, bridgeId.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals. A null id hashes to 31, and any other id
        // hashes to 31 plus id.hashCode().
        return Objects.hash(id);
    }

    public boolean isOnBoardingComplete() {
        // A missing onboarding status counts as incomplete rather than causing a
        // NullPointerException.
        return onBoardingStatus != null && onBoardingStatus.isComplete();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields written are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(avatar);
        dest.writeParcelable(pictureUrl, flags);
        dest.writeParcelable(preferences, flags);
        // writeTypedList records a null list as a marker that the reader turns back into null, so
        // null and empty lists stay distinct.
        dest.writeTypedList(addresses);
        dest.writeTypedList(nonConnectedDalvetro);
        dest.writeString(cognitoId);
        dest.writeString(urbanAirshipId);
        dest.writeString(sfccId);
        dest.writeTypedList(follows);
        dest.writeTypedList(savedContent);
        dest.writeParcelable(onBoardingStatus, flags);
        dest.writeInt(savesCount);
    }
}
