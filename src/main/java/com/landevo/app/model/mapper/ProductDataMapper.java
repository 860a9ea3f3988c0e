/*
 * Converts a product-data fragment into a ProductDataDTO. Scalar fields are copied straight
 * across, and the category and geo lists are unwrapped to their fragment types and then passed
 * through shared static mappers. The Object overload is the entry point BaseMapper declares; it
 * routes to the typed overload or throws for any other type.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.ProductCategoryFragment;
import com.garrerix.fragment.ProductDataFragment;
import com.garrerix.fragment.ProductGeoFragment;
import com.landevo.app.model.ProductDataDTO;

public class ProductDataMapper extends BaseMapper<ProductDataDTO, Object, Void> {

    /**
     * Built once when the class loads and shared by every instance and every call.
     */
    private static final ProductCategoryMapper PRODUCT_CATEGORY_MAPPER = BaseMapper.create(ProductCategoryMapper.class);
    private static final ProductGeoMapper PRODUCT_GEO_MAPPER = BaseMapper.create(ProductGeoMapper.class);

    @Override
    public ProductDataDTO toDto(Object fragment) {
        if (fragment == null) {
            return null;
        }

        if (fragment instanceof ProductDataFragment) {
            // The cast makes Java pick the typed overload; without it this call would re-enter
            // this method and recurse.
            return toDto((ProductDataFragment) fragment);
        }

        throw unsupportedMappingException(fragment);
    }

    public ProductDataDTO toDto(ProductDataFragment fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new ProductDataDTO();

        dto.setCategories(PRODUCT_CATEGORY_MAPPER.toDtos(unwrapFragments(fragment.categories(), ProductCategoryFragment.class)));
        dto.setGrillSeries(fragment.grillSeries());
        dto.setNewArrivalEnd(fragment.newArrivalEnd());
        dto.setNewArrivalStart(fragment.newArrivalStart());
        dto.setPairings(fragment.pairings());
        dto.setProductGeos(PRODUCT_GEO_MAPPER.toDtos(unwrapFragments(fragment.productGeos(), ProductGeoFragment.class)));
        dto.setProductType(fragment.productType());
        dto.setSku(fragment.sku());
        dto.setStorefrontType(fragment.storefrontType());

        return dto;
    }
}
