package com.landevo.app.model.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;
import java.util.Objects;

/**
 * Data Transfer object for an avatar model.
 *
 */
public class AvatarDTO implements Parcelable {
    private String id;
    private String name;
    private String endpoint;
    private String defaultHost;
    private String nativeUrl;


    /**
     * Read order must match writeToParcel; swapping two lines would silently exchange those
     * fields.
     */
    protected AvatarDTO(Parcel in) {
        id = in.readString();
        name = in.readString();
        endpoint = in.readString();
        defaultHost = in.readString();
        nativeUrl = in.readString();
    }

    public static final Creator<AvatarDTO> CREATOR = new Creator<>() {
        @Override
        public AvatarDTO createFromParcel(Parcel in) {
            return new AvatarDTO(in);
        }

        @Override
        public AvatarDTO[] newArray(int size) {
            return new AvatarDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public AvatarDTO(String id, String name, String endpoint, String defaultHost, String nativeUrl) {
        this.id = id;
        this.name = name;
        this.endpoint = endpoint;
        this.defaultHost = defaultHost;
        this.nativeUrl = nativeUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(endpoint);
        dest.writeString(defaultHost);
        dest.writeString(nativeUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AvatarDTO avatar = (AvatarDTO) o;

        // Avatars with equal ids compare equal even if their URLs differ.
        return Objects.equals(id, avatar.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }


    @Override
    public String toString() {
        return "AvatarDTO{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", defaultHost='" + defaultHost + '\'' +
                ", nativeUrl='" + nativeUrl + '\'' +
                '}';
    }

    public AvatarDTO() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setDefaultHost(String defaultHost) {
        this.defaultHost = defaultHost;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    /**
     * Returns a Uri for this avatar. The native url is used if set, otherwise the Uri is generated from the
     * defaultHost, endpoint and name attribute.
     * Example: https://example.com/i/endpoint/assetName.png
     *
     * @return Uri of the provided asset attributes
     */
    public Uri getUri() {
        // Passing this makes the Uri come from this avatar's own fields.
        return createAssetUri(this);
    }

    /**
     * Reads the argument's fields, not this object's, so passing another avatar yields that
     * avatar's Uri; a null argument throws NullPointerException on the first field access.
     */
    public Uri createAssetUri(AvatarDTO avatar) {
        String assetUrl = avatar.nativeUrl;
        if (assetUrl == null) {
            if (avatar.defaultHost != null && avatar.endpoint != null && avatar.name != null) {
                assetUrl = String.format(Locale.ENGLISH, "https://%s/i/%s/%s", avatar.defaultHost, avatar.endpoint, avatar.name);
            }
        }

        // Returns null instead of an empty Uri when no URL can be formed.
        return assetUrl == null ? null : Uri.parse(assetUrl);
    }

}
