package com.landevo.app.model.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;
import java.util.Objects;

/**
 * Data Transfer object for an asset model.
 *
 */
public class AssetDTO implements Parcelable {
    private String id;
    private String name;
    private String endpoint;
    private String defaultHost;
    private String nativeUrl;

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

    public String getNativeUrl() {
        return nativeUrl;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public AssetDTO(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    /**
     * Returns a Uri for this asset. The native url is used if set, otherwise the Uri is generated from the
     * defaultHost, endpoint and name attribute.
     * Example: https://example.com/i/endpoint/assetName.png
     *
     * @return Uri of the provided asset attributes
     */
    public Uri getUri() {
        // Delegates to createAssetUri, so both methods give the same result for the same fields.
        return createAssetUri();
    }

    public Uri createAssetUri() {
        // A non-null nativeUrl takes priority even when host, endpoint and name are also set.
        String assetUrl = nativeUrl;
        if (assetUrl == null) {
            if (defaultHost != null && endpoint != null && name != null) {
                // A fixed locale keeps the formatted text independent of the device locale.
                assetUrl = String.format(Locale.ENGLISH, "https://%s/i/%s/%s", defaultHost, endpoint, name);
            }
        }

        return assetUrl == null ? null : Uri.parse(assetUrl);
    }

    public AssetDTO() {
    }

    /**
     * Field order here must match writeToParcel exactly, or values land in the wrong fields.
     */
    protected AssetDTO(Parcel in) {
        id = in.readString();
        name = in.readString();
        endpoint = in.readString();
        defaultHost = in.readString();
        nativeUrl = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AssetDTO> CREATOR = new Creator<>() {
        @Override
        public AssetDTO createFromParcel(Parcel in) {
            return new AssetDTO(in);
        }

        @Override
        public AssetDTO[] newArray(int size) {
            return new AssetDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public AssetDTO(String id, String name, String endpoint, String defaultHost, String nativeUrl) {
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
    public String toString() {
        return "AssetDTO{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", defaultHost='" + defaultHost + '\'' +
                ", nativeUrl='" + nativeUrl + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AssetDTO that = (AssetDTO) o;
        // Only id is compared, so two assets with null ids are also equal.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
