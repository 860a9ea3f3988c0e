/*
 * Carries the product details for one add-grill entry: a numeric device type id, image and manual
 * links, a name, a description, a nested colors object and a reference product id. It is parcelled
 * as one int, five strings, a nested Parcelable and a final string. The parcel constructor reads
 * them back in the same sequence writeToParcel writes them. The nested colors are rebuilt through
 * their own CREATOR, so changes to that class's parcel layout pass through here without edits.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AddGrillProductDetailsDTO implements Parcelable {
    /**
     * Kept as an int, unlike the string-based type on cloud device records, and written with
     * writeInt so it reads back without conversion.
     */
    private int device_type_id;
    private String image_name;
    private String image_url;
    private String product_manual_url;
    private String product_name;
    private String product_description;
    private AddGrillProductDetailsColorsDTO colors;

    private String referenceProductId;


    /**
     * The first read is readInt, to match the writeInt that leads writeToParcel. Reading it as a
     * string would misalign every later field.
     */
    protected AddGrillProductDetailsDTO(Parcel in) {
        device_type_id = in.readInt();
        image_name = in.readString();
        image_url = in.readString();
        product_manual_url = in.readString();
        product_name = in.readString();
        product_description = in.readString();
        // Passing the colors class loader lets the Parcel locate that class's CREATOR. A null
        // colors value comes back as null.
        colors = in.readParcelable(AddGrillProductDetailsColorsDTO.class.getClassLoader());
        // Read last because it is written last, after the nested colors block.
        referenceProductId = in.readString();
    }

    public static final Creator<AddGrillProductDetailsDTO> CREATOR = new Creator<AddGrillProductDetailsDTO>() {
        @Override
        public AddGrillProductDetailsDTO createFromParcel(Parcel in) {
            return new AddGrillProductDetailsDTO(in);
        }

        @Override
        public AddGrillProductDetailsDTO[] newArray(int size) {
            return new AddGrillProductDetailsDTO[size];
        }
    };

    @Override
    public String toString() {
        return "AddGrillProductDetailsDTO{" +
                "device_type_id=" + device_type_id +
                ", image_name='" + image_name + '\'' +
                ", image_url='" + image_url + '\'' +
                ", product_manual_url='" + product_manual_url + '\'' +
                ", product_name='" + product_name + '\'' +
                ", product_description='" + product_description + '\'' +
                ", colors=" + colors +
                ", referenceProductId='" + referenceProductId + '\'' +
                '}';
    }

    public AddGrillProductDetailsDTO() {
    }

    public int getDevice_type_id() {
        return device_type_id;
    }

    public void setDevice_type_id(int device_type_id) {
        this.device_type_id = device_type_id;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getProduct_manual_url() {
        return product_manual_url;
    }

    public void setProduct_manual_url(String product_manual_url) {
        this.product_manual_url = product_manual_url;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public AddGrillProductDetailsColorsDTO getColors() {
        return colors;
    }

    public void setColors(AddGrillProductDetailsColorsDTO colors) {
        this.colors = colors;
    }

    public String getReferenceProductId() {
        return referenceProductId;
    }

    public void setReferenceProductId(String referenceProductId) {
        this.referenceProductId = referenceProductId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(device_type_id);
        dest.writeString(image_name);
        dest.writeString(image_url);
        dest.writeString(product_manual_url);
        dest.writeString(product_name);
        dest.writeString(product_description);
        // The flags are passed on so the nested object is written under the same conditions as
        // this one.
        dest.writeParcelable(colors, flags);
        dest.writeString(referenceProductId);
    }
}
