/*
 * Carries one product's full detail and lets it cross Android Parcel boundaries, for example
 * between screens. The Parcel constructor and writeToParcel handle the same nineteen fields in the
 * same order, and CREATOR is the entry point Android uses to rebuild an instance through that
 * constructor. Lombok generates the remaining accessors, constructors and toString. Equality is
 * decided by id alone.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.AssetDTO;
import com.landevo.app.model.dto.MetadataDTO;
import com.landevo.app.model.dto.recipe.RatingSummaryDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(of = "id")
@Data
@ToString
public class ProductDTO implements Parcelable, ParcelableRecyclerViewModel {

    private String id;
    private MetadataDTO metadata;
    private List<String> alternateColors;
    private AlternateColorsDTO alternateColorsV2;
    private AlternateSizesDTO alternateSizes;
    private String color;
    private ContentRowsDTO contentRows;
    private String description;
    private String features;
    private List<AssetDTO> images;
    private OwnerManualDTO ownerManual;
    private RatingSummaryDTO ratingSummary;
    private ProductDataDTO productData;
    private Prop65DTO prop65;
    private String productAlertMessage;
    private List<String> relatedCategories;
    private ShopDTO shop;
    private String slug;
    private String title;

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no field
     * names; adding or moving a field on one side only makes every later read consume another
     * field's bytes. Each nested object is read with its own class's loader so its CREATOR can be
     * found.
     */
    protected ProductDTO(Parcel in) {
        id = in.readString();
        metadata = in.readParcelable(MetadataDTO.class.getClassLoader());
        alternateColors = in.createStringArrayList();
        alternateColorsV2 = in.readParcelable(AlternateColorsDTO.class.getClassLoader());
        alternateSizes = in.readParcelable(AlternateSizesDTO.class.getClassLoader());
        color = in.readString();
        contentRows = in.readParcelable(ContentRowsDTO.class.getClassLoader());
        description = in.readString();
        features = in.readString();
        // Images are written with writeTypedList, which stores no class name, so they must be read
        // back with AssetDTO.CREATOR rather than readParcelable.
        images = in.createTypedArrayList(AssetDTO.CREATOR);
        ownerManual = in.readParcelable(OwnerManualDTO.class.getClassLoader());
        ratingSummary = in.readParcelable(RatingSummaryDTO.class.getClassLoader());
        productData = in.readParcelable(ProductDataDTO.class.getClassLoader());
        prop65 = in.readParcelable(Prop65DTO.class.getClassLoader());
        productAlertMessage = in.readString();
        relatedCategories = in.createStringArrayList();
        shop = in.readParcelable(ShopDTO.class.getClassLoader());
        slug = in.readString();
        title = in.readString();
    }

    /**
     * Android looks up this static field by name to turn parcel bytes back into ProductDTO objects
     * and arrays.
     */
    public static final Creator<ProductDTO> CREATOR = new Creator<ProductDTO>() {
        @Override
        public ProductDTO createFromParcel(Parcel in) {
            return new ProductDTO(in);
        }

        @Override
        public ProductDTO[] newArray(int size) {
            return new ProductDTO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are inside the parcelled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(metadata, flags);
        dest.writeStringList(alternateColors);
        dest.writeParcelable(alternateColorsV2, flags);
        dest.writeParcelable(alternateSizes, flags);
        dest.writeString(color);
        dest.writeParcelable(contentRows, flags);
        dest.writeString(description);
        dest.writeString(features);
        // Counterpart of createTypedArrayList in the constructor; the list elements' own
        // writeToParcel is called without class information.
        dest.writeTypedList(images);
        dest.writeParcelable(ownerManual, flags);
        dest.writeParcelable(ratingSummary, flags);
        dest.writeParcelable(productData, flags);
        dest.writeParcelable(prop65, flags);
        dest.writeString(productAlertMessage);
        dest.writeStringList(relatedCategories);
        dest.writeParcelable(shop, flags);
        dest.writeString(slug);
        dest.writeString(title);
    }

    @Override
    public int getViewType() {
        // Every product reports view type 0 to the recycler view model interface.
        return 0;
    }

    public List<AssetDTO> getImages() {
        return images;
    }

    public OwnerManualDTO getOwnerManual() {
        return ownerManual;
    }

    public String getTitle() {
        return title;
    }
}
