/*
 * Describes a shop product with its identity, images, pricing, rating, text content, variants,
 * warning data, and alternate size and color links. It travels between Android components as a
 * Parcelable and is also a RecyclerView row whose layout comes from the viewType field. Fields are
 * public and also have getters and setters, so either path can change state. The parcel methods
 * must keep all twenty fields in one shared order.
 */
package com.landevo.app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.CollectionUtils;
import com.landevo.app.adapter.ParcelableRecyclerViewModel;

import java.util.List;

public class ShopItem implements ParcelableRecyclerViewModel {

    public String id;
    /**
     * Both getDelegateImage and getDefaultVariantImages read index 0 of this list, so its order
     * decides which images count as the default.
     */
    public List<VariantImages> images;
    public String title;
    /**
     * price, priceWithDiscount and discount are stored separately, and nothing here derives one
     * from another, so callers must keep them consistent.
     */
    public double price;
    public double priceWithDiscount;
    public double discount;
    public float rating;
    public String shippingDuration;
    public String description;
    public String features;
    public String productBullets;
    /**
     * Returned from getViewType; set by the constructors or setViewType.
     */
    public int viewType;
    /**
     * Parcelled as one byte: 1 for true and 0 for false.
     */
    public boolean orderable;
    public List<VariantsItem> variants;
    public String gqlId;
    public Prop65DTO prop65;
    public List<LinkDTO> alternateSizes;
    public List<AlternateColorDTO> alternateColors;
    public String currentColor;
    public String currentSize;

    /**
     * Lets Parcel readers and typed-list helpers rebuild ShopItem through the protected Parcel
     * constructor.
     */
    public static final Creator<ShopItem> CREATOR = new Creator<ShopItem>() {
        @Override
        public ShopItem createFromParcel(Parcel in) {
            return new ShopItem(in);
        }

        @Override
        public ShopItem[] newArray(int size) {
            return new ShopItem[size];
        }
    };

    /**
     * Shorter constructor: rating stays 0.0f, and gqlId, prop65, alternateSizes, alternateColors,
     * currentColor and currentSize stay null.
     */
    public ShopItem(String id, List<VariantImages> images, String title, double price, double priceWithDiscount, double discount, String shippingDuration, String description, String features, String productBullets, int viewType, boolean orderable, List<VariantsItem> variants) {
        this.id = id;
        this.images = images;
        this.title = title;
        this.price = price;
        this.priceWithDiscount = priceWithDiscount;
        this.discount = discount;
        this.shippingDuration = shippingDuration;
        this.description = description;
        this.features = features;
        this.productBullets = productBullets;
        this.viewType = viewType;
        this.orderable = orderable;
        this.variants = variants;
    }

    /**
     * Sets all twenty fields. Its parameter order matches the parcel order, which makes the two
     * easy to compare when a field is added.
     */
    public ShopItem(String id, List<VariantImages> images, String title, double price, double priceWithDiscount, double discount, float rating, String shippingDuration, String description, String features, String productBullets, int viewType, boolean orderable, List<VariantsItem> variants, String gqlId, Prop65DTO prop65, List<LinkDTO> alternateSizes, List<AlternateColorDTO> alternateColors, String currentColor, String currentSize) {
        this.id = id;
        this.images = images;
        this.title = title;
        this.price = price;
        this.priceWithDiscount = priceWithDiscount;
        this.discount = discount;
        this.rating = rating;
        this.shippingDuration = shippingDuration;
        this.description = description;
        this.features = features;
        this.productBullets = productBullets;
        this.viewType = viewType;
        this.orderable = orderable;
        this.variants = variants;
        this.gqlId = gqlId;
        this.prop65 = prop65;
        this.alternateSizes = alternateSizes;
        this.alternateColors = alternateColors;
        this.currentColor = currentColor;
        this.currentSize = currentSize;
    }

    /**
     * Leaves every reference null, numbers at zero and orderable false.
     */
    public ShopItem() {

    }

    /**
     * Returns the first Uri of the first VariantImages entry. Any exception yields null instead,
     * such as one from a null or empty images list, an empty Uri list or a null entry, so callers
     * must handle a null image.
     */
    public Uri getDelegateImage() {
        try {
            return images.get(0).getImageUris().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * CollectionUtils.isEmpty treats both null and an empty list as empty, so this returns null in
     * either case. Otherwise it returns the first entry without checking it.
     */
    public VariantImages getDefaultVariantImages() {
        if (CollectionUtils.isEmpty(images)) {
            return null;
        }
        return images.get(0);
    }

    /**
     * Reports the stored viewType rather than a constant, so different ShopItem instances can
     * report different view types.
     */
    @Override
    public int getViewType() {
        return viewType;
    }

    /**
     * Write order is id, images, title, price, priceWithDiscount, discount, rating,
     * shippingDuration, description, features, productBullets, viewType, orderable, variants,
     * gqlId, prop65, alternateSizes, alternateColors, currentColor, currentSize. The Parcel
     * constructor reads the same sequence, so a field added or moved in one place must be added or
     * moved at the same spot in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Typed lists write only their elements' contents, so the reader must supply the matching
        // CREATOR. A null list is written as a marker and reads back as null.
        dest.writeTypedList(images);
        dest.writeString(title);
        dest.writeDouble(price);
        dest.writeDouble(priceWithDiscount);
        dest.writeDouble(discount);
        dest.writeFloat(rating);
        dest.writeString(shippingDuration);
        dest.writeString(description);
        dest.writeString(features);
        dest.writeString(productBullets);
        dest.writeInt(viewType);
        dest.writeByte((byte) (orderable ? 1 : 0));
        dest.writeTypedList(variants);
        dest.writeString(gqlId);
        // Passes the caller's flags to the nested Prop65DTO.
        dest.writeParcelable(prop65, flags);
        dest.writeTypedList(alternateSizes);
        dest.writeTypedList(alternateColors);
        dest.writeString(currentColor);
        dest.writeString(currentSize);
    }

    /**
     * Mirrors writeToParcel field by field. Each typed list is rebuilt with its element class's
     * CREATOR, and prop65 with Prop65DTO's class loader.
     */
    protected ShopItem(Parcel in) {
        id = in.readString();
        images = in.createTypedArrayList(VariantImages.CREATOR);
        title = in.readString();
        price = in.readDouble();
        priceWithDiscount = in.readDouble();
        discount = in.readDouble();
        rating = in.readFloat();
        shippingDuration = in.readString();
        description = in.readString();
        features = in.readString();
        productBullets = in.readString();
        viewType = in.readInt();
        // Any non-zero byte counts as true, matching the 1 or 0 written above.
        orderable = in.readByte() != 0;
        variants = in.createTypedArrayList(VariantsItem.CREATOR);
        gqlId = in.readString();
        prop65 = in.readParcelable(Prop65DTO.class.getClassLoader());
        alternateSizes = in.createTypedArrayList(LinkDTO.CREATOR);
        alternateColors = in.createTypedArrayList(AlternateColorDTO.CREATOR);
        currentColor = in.readString();
        currentSize = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public List<VariantImages> getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceWithDiscount() {
        return priceWithDiscount;
    }

    public double getDiscount() {
        return discount;
    }

    public float getRating() {
        return rating;
    }

    public String getShippingDuration() {
        return shippingDuration;
    }

    public String getDescription() {
        return description;
    }

    public String getFeatures() {
        return features;
    }

    public String getProductBullets() {
        return productBullets;
    }

    public boolean isOrderable() {
        return orderable;
    }

    public List<VariantsItem> getVariants() {
        return variants;
    }

    public String getGqlId() {
        return gqlId;
    }

    public Prop65DTO getProp65() {
        return prop65;
    }

    public List<LinkDTO> getAlternateSizes() {
        return alternateSizes;
    }

    public List<AlternateColorDTO> getAlternateColors() {
        return alternateColors;
    }

    public String getCurrentColor() {
        return currentColor;
    }

    public String getCurrentSize() {
        return currentSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<VariantImages> images) {
        this.images = images;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceWithDiscount(double priceWithDiscount) {
        this.priceWithDiscount = priceWithDiscount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setShippingDuration(String shippingDuration) {
        this.shippingDuration = shippingDuration;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setProductBullets(String productBullets) {
        this.productBullets = productBullets;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setOrderable(boolean orderable) {
        this.orderable = orderable;
    }

    public void setVariants(List<VariantsItem> variants) {
        this.variants = variants;
    }

    public void setGqlId(String gqlId) {
        this.gqlId = gqlId;
    }

    public void setProp65(Prop65DTO prop65) {
        this.prop65 = prop65;
    }

    public void setAlternateSizes(List<LinkDTO> alternateSizes) {
        this.alternateSizes = alternateSizes;
    }

    public void setAlternateColors(List<AlternateColorDTO> alternateColors) {
        this.alternateColors = alternateColors;
    }

    public void setCurrentColor(String currentColor) {
        this.currentColor = currentColor;
    }

    public void setCurrentSize(String currentSize) {
        this.currentSize = currentSize;
    }

    @Override
    public String toString() {
        // Lists every field through its getter and calls toString on the nested lists and prop65,
        // e.g. ShopItem(id=42, images=[...], title=..., ...).
        return "ShopItem(id=" + this.getId() + ", images=" + this.getImages() + ", title=" + this.getTitle() + ", price=" + this.getPrice() + ", priceWithDiscount=" + this.getPriceWithDiscount() + ", discount=" + this.getDiscount() + ", rating=" + this.getRating() + ", shippingDuration=" + this.getShippingDuration() + ", description=" + this.getDescription() + ", features=" + this.getFeatures() + ", productBullets=" + this.getProductBullets() + ", viewType=" + this.getViewType() + ", orderable=" + this.isOrderable() + ", variants=" + this.getVariants() + ", gqlId=" + this.getGqlId() + ", prop65=" + this.getProp65() + ", alternateSizes=" + this.getAlternateSizes() + ", alternateColors=" + this.getAlternateColors() + ", currentColor=" + this.getCurrentColor() + ", currentSize=" + this.getCurrentSize() + ")";
    }
}
