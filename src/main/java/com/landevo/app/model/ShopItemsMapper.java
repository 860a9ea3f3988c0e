/*
 * Turns a ProductResult's DataItem list into ShopItem models, one per non-null item. map can first
 * sort by cGlobalGrillSortOrder. It then works out each item's subtitle, availability, promotion
 * and saving amounts, and a size and colour suffix for the name. getAllImages and getFeatures
 * supply the hi-res image groups and a features string. The Context is used only to resolve the
 * size and colour string resources. An empty list comes back when the result has no data or no
 * usable items.
 */
package com.landevo.app.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.landevo.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Maps product api results to a list of shop items
 */
public class ShopItemsMapper {

    /**
     * View type an image group must carry, compared ignoring case, for getAllImages to keep it.
     */
    private static final String VIEW_TYPE_HI_RES = "hi-res";

    private final Context mContext;

    public ShopItemsMapper(Context context) {
        this.mContext = context;
    }

    /**
     * Convenience overload that always sorts by cGlobalGrillSortOrder.
     */
    public List<ShopItem> map(ProductResult productItems, int productType) {
        return map(productItems, productType, true);
    }

    /**
     * With shouldBeSorted false the items keep their API order; null items are skipped by the loop
     * either way.
     */
    public List<ShopItem> map(ProductResult productItems, int productType,
                              boolean shouldBeSorted) {
        final List<ShopItem> items = new ArrayList<>();
        List<DataItem> productItemsData = productItems.data;

        if (productItemsData == null) {
            return items;
        }

        // Nulls are dropped before sorting so the comparator never reads a field of a null item.
        // The result is a new ascending list, e.g. orders 3, 1, 2 become 1, 2, 3, and equal orders
        // keep their input order because the stream sort is stable.
        if (shouldBeSorted) {
            productItemsData = productItemsData
                    .stream()
                    .filter(o -> o != null)
                    .sorted((o1, o2) -> Integer.compare(o1.cGlobalGrillSortOrder,
                            o2.cGlobalGrillSortOrder)).collect(Collectors.toList());
        }

        // Also returns early when the data list was empty or held only nulls.
        if (CollectionUtils.isEmpty(productItemsData)) {
            return items;
        }
        for (DataItem product : productItemsData) {
            if (product == null) {
                continue;
            }

            String subTitle = product.shortDescription;

            // A missing description becomes an empty subtitle instead of null.
            if (TextUtils.isEmpty(subTitle)) {
                subTitle = "";
            }

            String bullets = product.cProductBullets;

            Inventory inventory = product.inventory;
            // A product with no inventory record counts as not orderable.
            boolean available = inventory != null && inventory.isOrderable();

            double price = product.price;
            double originalPrice;
            double savePrice;

            // Only the first promotion is read. With price 80 and promotionPrice 100,
            // originalPrice is 100 and savePrice is 20. Math.abs keeps the saving positive even
            // when promotionPrice is below price, and a promotionPrice of 0 forces a saving of 0.
            List<ProductPromotion> productPromotions = product.productPromotions;
            if (CollectionUtils.isEmpty(productPromotions)) {
                originalPrice = 0;
                savePrice = 0;
            } else {
                ProductPromotion promotion = productPromotions.get(0);
                originalPrice = promotion.promotionPrice;
                if (originalPrice != 0) {
                    savePrice = Math.abs(price - originalPrice);
                } else {
                    savePrice = 0;
                }
            }

            List<VariantsItem> variants = (List<VariantsItem>) product.variants;

            // Each present value adds a line break plus its formatted resource text. With only a
            // colour the suffix is just the colour line, and with neither the name is used
            // unchanged.
            String variation = "";

            VariationValues variationValues = product.variationValues;
            if (variationValues != null) {
                String size = variationValues.size;
                String color = variationValues.color;

                if (!TextUtils.isEmpty(size)) {
                    variation = "\n" + mContext.getString(R.string.basket_product_size, size);
                }

                if (!TextUtils.isEmpty(color)) {
                    variation += "\n" + mContext.getString(R.string.basket_product_color, color);
                }
            }

            // Arguments are positional, so their order has to match the ShopItem constructor
            // exactly.
            final ShopItem shopItem = new ShopItem(
                    product.id,
                    getAllImages(product),
                    product.name + variation,
                    price,
                    originalPrice,
                    savePrice, "3 - 4 days", subTitle, getFeatures(product), bullets, productType, available, variants);
            items.add(shopItem);
        }


        return items;
    }

    /**
     * Builds one VariantImages per image group that has the hi-res view type and at least one
     * image. It pairs the parsed image URIs with the value strings of the group's first variation
     * attribute, or an empty list when there is none. Other groups add nothing, and a null
     * imageGroups gives an empty list.
     */
    private List<VariantImages> getAllImages(DataItem dataItem) {
        List<VariantImages> imagesList = new ArrayList<>();
        List<? extends ImageGroupsItem> imageGroupsItemList = dataItem.imageGroups;
        if (imageGroupsItemList == null) {
            return imagesList;
        }

        for (ImageGroupsItem imageGroupsItem : imageGroupsItemList) {
            if (VIEW_TYPE_HI_RES.equalsIgnoreCase(imageGroupsItem.getViewType())) {
                List<ImagesItem> images = imageGroupsItem.getImages();
                List<VariationAttributesItem> variates = imageGroupsItem.getVariationAttributes();
                List<ValuesItem> groupValues = null;
                if (!CollectionUtils.isEmpty(variates)) {
                    groupValues = variates.get(0).getValues();
                }
                if (!CollectionUtils.isEmpty(images)) {
                    List<Uri> imagesUri = images.stream().map(imagesItem -> {
                        String link = imagesItem.getLink();
                        return Uri.parse(link);
                    }).collect(Collectors.toList());
                    List<String> groupImages;
                    if (CollectionUtils.isEmpty(groupValues)) {
                        groupImages = Collections.emptyList();
                    } else {
                        groupImages = groupValues.stream().map(valuesItem -> valuesItem.getValue())
                                .collect(Collectors.toList());
                    }
                    VariantImages variantImages = new VariantImages(imagesUri, groupImages);
                    imagesList.add(variantImages);
                }
            }
        }
        return imagesList;
    }

    /**
     * Follows each feature with two <br> tags, e.g. ["Light", "Strong"] gives
     * "Light<br><br>Strong<br><br>"; a null list gives an empty string.
     */
    private String getFeatures(DataItem dataItem) {
        final StringBuilder features = new StringBuilder();

        List<String> items = dataItem.cProductFeatures;

        if (items == null) {
            return "";
        }

        for (String feature : items) {
            features.append(feature);
            features.append("<br>");
            features.append("<br>");
        }

        return features.toString();
    }
}
