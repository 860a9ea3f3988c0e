/*
 * Static helpers that turn already-mapped product DTOs into the list-item models the app shows:
 * search items, shop categories and shop items. The two shop-item methods share the same
 * field-by-field conversion, one applied to every product of a response and one to a single
 * ProductDTO. They differ in how the current size is picked, and the single-product method also
 * logs its input. No state is kept between calls.
 */
package com.landevo.app.model.mapper;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.landevo.app.model.ContentRowsDTO;
import com.landevo.app.model.InventoryDTO;
import com.landevo.app.model.LinkDTO;
import com.landevo.app.model.ProductDTO;
import com.landevo.app.model.ProductDataDTO;
import com.landevo.app.model.ProductFeaturesDTO;
import com.landevo.app.model.ProductFeaturesItemDTO;
import com.landevo.app.model.ProductsResponse;
import com.landevo.app.model.SearchItem;
import com.landevo.app.model.ShopCategory;
import com.landevo.app.model.ShopDTO;
import com.landevo.app.model.ShopItem;
import com.landevo.app.model.VariantImages;
import com.landevo.app.model.dto.AssetDTO;
import com.landevo.app.model.dto.EnumerationPairDTO;
import com.landevo.app.model.dto.MetadataDTO;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GraphQLToDWMapper {

    /**
     * Builds one SearchItem per non-null product from its id and title, in response order. It
     * returns null rather than an empty list when the response, its product list or that list's
     * contents are missing or empty. A list whose products are all null yields an empty list.
     */
    public static List<SearchItem> convertToDWSearchItems(ProductsResponse response) {
        if (response == null) return null;

        if (response.getProducts() == null) return null;

        if (response.getProducts().isEmpty()) return null;

        ArrayList<SearchItem> searchItems = new ArrayList<>();

        for (ProductDTO p : response.getProducts()) {
            if (p == null) continue;
            String id = p.getId();
            SearchItem item = new SearchItem(id, p.getTitle());
            searchItems.add(item);
        }

        return searchItems;
    }

    /**
     * Turns category pairs into ShopCategory entries made from the key, icon URL and display
     * string, skipping null entries. The list itself must be non-null because it is iterated
     * directly.
     */
    public static List<ShopCategory> convertToDWCategory(List<EnumerationPairDTO> productCategories){
        ArrayList<ShopCategory> shopCategories = new ArrayList<>();

        for (EnumerationPairDTO p : productCategories) {
            if (p == null) continue;
            shopCategories.add(new ShopCategory(p.getKey(),p.getIconUrl(), p.getDisplayString()));
        }

        return shopCategories;
    }

    /**
     * Uses the same null contract as convertToDWSearchItems: it returns null when there are no
     * products. Otherwise it returns one ShopItem per non-null product, in response order, each
     * tagged with the given viewType.
     */
    public static List<ShopItem> convertToDWShopItems(ProductsResponse response, int viewType) {
        if (response == null) return null;

        if (response.getProducts() == null) return null;

        if (response.getProducts().isEmpty()) return null;

        ArrayList<ShopItem> shopItems = new ArrayList<>();

        for (ProductDTO p : response.getProducts()) {
            if (p == null) continue;
            ProductDataDTO productData = p.getProductData();
            ShopDTO shop = p.getShop();
            List<AssetDTO> images = p.getImages();
            String color = p.getColor();
            ContentRowsDTO contentRows = p.getContentRows();
            MetadataDTO metadata = p.getMetadata();

            // The item id comes from the product data's SKU and stays unset when there is no
            // product data. The GraphQL id is stored separately as gqlId further down.
            ShopItem shopItem = new ShopItem();
            if (productData != null) {
                shopItem.setId(productData.getSku());
            }
            shopItem.setTitle(p.getTitle());
            shopItem.setDescription(p.getDescription());
            // The features start as the product's own text and may be replaced by text built from
            // content rows at the end of the loop.
            shopItem.setFeatures(p.getFeatures());
            // The price needs a shop, and the orderable flag also needs the shop's inventory; when
            // either is missing, that field is left unset.
            if (shop != null) {
                shopItem.setPrice(shop.getPrice());
                InventoryDTO inventory = shop.getInventory();
                if (inventory != null) {
                    shopItem.setOrderable(inventory.isOrderable());
                }
            }

            // All non-null image URIs go into a single VariantImages entry. For example, images
            // [a, null, b] give one entry with URIs [a, b]. If every image or URI is null, an
            // entry with an empty URI list is still set.
            if (images != null && !images.isEmpty()) {
                List<VariantImages> variantImages = new ArrayList<>();
                VariantImages vi = new VariantImages();
                List<Uri> imageUrls = new ArrayList<>();
                for (AssetDTO image : images) {
                    if (image == null || image.getUri() == null) continue;
                    imageUrls.add(image.getUri());
                }

                vi.setImageUris(imageUrls);
                variantImages.add(vi);
                shopItem.setImages(variantImages);
            }

            shopItem.setViewType(viewType);
            shopItem.setGqlId(p.getId());

            shopItem.setProp65(p.getProp65());

            if (p.getAlternateSizes() != null && p.getAlternateSizes().getSizes() != null) {
                shopItem.setAlternateSizes(p.getAlternateSizes().getSizes());

                // The current size is set only when a size link equals the metadata's delivery
                // key. For example, with sizes S→a and M→b and delivery key b, currentSize becomes
                // M. If several links match, the last one wins; with no match, the size stays
                // unset.
                if (metadata != null) {
                    List<LinkDTO> sizes = p.getAlternateSizes().getSizes();
                    for (LinkDTO link : sizes) {

                        if (link != null && link.getLink() != null
                                && link.getLink().equals(metadata.getDeliveryKey()))
                            shopItem.setCurrentSize(link.getDisplayName());
                    }
                }
            }

            if (p.getAlternateColorsV2() != null
                    && p.getAlternateColorsV2().getColors() != null) {
                shopItem.setAlternateColors(p.getAlternateColorsV2().getColors());
            }

            // The current colour is set only for a non-null, non-empty colour string.
            if (!TextUtils.isEmpty(color)) {
                shopItem.setCurrentColor(color);
            }

            // Each component that has feature cards renders every card as title, one line break,
            // description and two line breaks. For example, cards (A, x) and (B, y) give
            // A<br/>x<br/><br/>B<br/>y<br/><br/>. Each such component overwrites the features set
            // before it, so the last component with cards decides the text.
            if (contentRows != null && contentRows.getComponentsList() != null) {
                List<ProductFeaturesDTO> componentsList = contentRows.getComponentsList();
                for (ProductFeaturesDTO item : componentsList) {
                    if (item == null) continue;
                    if (CollectionUtils.isEmpty(item.getFeatureCards())) continue;

                    StringBuilder sb = new StringBuilder();
                    List<ProductFeaturesItemDTO> featureCards = item.getFeatureCards();
                    for (ProductFeaturesItemDTO f : featureCards) {
                        String title = f.getTitle();
                        String description = f.getDescription();
                        sb.append(title).append("<br/>").append(description).append("<br/><br/>");
                    }
                    shopItem.setFeatures(sb.toString());

                }
            }
            shopItems.add(shopItem);
        }
        return shopItems;
    }

    /**
     * Converts one product the same way as convertToDWShopItems but returns null only for a null
     * product, since there is no list to check.
     */
    public static ShopItem convertToShopItem(ProductDTO p, int viewType) {
        if (p == null) return null;
        // Logs the whole product through Timber at error level on every call.
        Timber.e("ProductDTO: %s", p.toString());
        ProductDataDTO productData = p.getProductData();
        ShopDTO shop = p.getShop();
        List<AssetDTO> images = p.getImages();
        String color = p.getColor();
        ContentRowsDTO contentRows = p.getContentRows();
        MetadataDTO metadata = p.getMetadata();

        ShopItem shopItem = new ShopItem();
        if (productData != null) {
            shopItem.setId(productData.getSku());
        }
        shopItem.setTitle(p.getTitle());
        shopItem.setDescription(p.getDescription());
        shopItem.setFeatures(p.getFeatures());
        if (shop != null) {
            shopItem.setPrice(shop.getPrice());
            InventoryDTO inventory = shop.getInventory();
            if (inventory != null) {
                shopItem.setOrderable(inventory.isOrderable());
            }
        }

        if (images != null && !images.isEmpty()) {
            List<VariantImages> variantImages = new ArrayList<>();
            VariantImages vi = new VariantImages();
            List<Uri> imageUrls = new ArrayList<>();
            for (AssetDTO image : images) {
                if (image == null || image.getUri() == null) continue;
                imageUrls.add(image.getUri());
            }

            vi.setImageUris(imageUrls);
            variantImages.add(vi);
            shopItem.setImages(variantImages);
        }

        shopItem.setViewType(viewType);
        shopItem.setGqlId(p.getId());

        shopItem.setProp65(p.getProp65());

        if (p.getAlternateSizes() != null && p.getAlternateSizes().getSizes() != null) {
            shopItem.setAlternateSizes(p.getAlternateSizes().getSizes());

            // Unlike the list method, this takes the first size's display name as the default
            // current size and then replaces it with the size whose link matches the delivery key.
            // For example, sizes S→a and M→b end at M with delivery key b, and at S with no key or
            // no match.
            List<LinkDTO> sizes = p.getAlternateSizes().getSizes();
            if (sizes.size() > 0 && sizes.get(0) != null && sizes.get(0).getDisplayName() != null)
                shopItem.setCurrentSize(sizes.get(0).getDisplayName());
            // The delivery key is null-checked here, so a missing key keeps the first-size
            // default.
            if (metadata != null && metadata.getDeliveryKey() != null) {

                for (LinkDTO link : sizes) {
                    if (link != null && link.getLink() != null
                            && link.getLink().equals(metadata.getDeliveryKey()))
                        shopItem.setCurrentSize(link.getDisplayName());
                }
            }
        }

        if (p.getAlternateColorsV2() != null
                && p.getAlternateColorsV2().getColors() != null) {

            shopItem.setAlternateColors(p.getAlternateColorsV2().getColors());
        }


        if (!TextUtils.isEmpty(color)) {
            shopItem.setCurrentColor(color);
        }


        // Uses the same feature-card rendering as the list method, and again the last component
        // with cards overwrites the features.
        if (contentRows != null && contentRows.getComponentsList() != null) {
            List<ProductFeaturesDTO> componentsList = contentRows.getComponentsList();
            for (ProductFeaturesDTO item : componentsList) {
                if (item == null) continue;
                if (CollectionUtils.isEmpty(item.getFeatureCards())) continue;

                StringBuilder sb = new StringBuilder();
                List<ProductFeaturesItemDTO> featureCards = item.getFeatureCards();
                for (ProductFeaturesItemDTO f : featureCards) {
                    String title = f.getTitle();
                    String description = f.getDescription();
                    sb.append(title).append("<br/>").append(description).append("<br/><br/>");
                }
                shopItem.setFeatures(sb.toString());

            }
        }
        return shopItem;
    }
}
