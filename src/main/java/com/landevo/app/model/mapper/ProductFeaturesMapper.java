/*
 * Builds a ProductFeaturesDTO from a features fragment. The description is copied, and the
 * feature-card list is unwrapped and handed item by item to ProductFeaturesItemMapper through
 * toDtos. The Object overload dispatches on type and throws for unsupported input.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.ProductFeaturesFragment;
import com.garrerix.fragment.ProductFeaturesItemFragment;
import com.landevo.app.model.ProductFeaturesDTO;

public class ProductFeaturesMapper extends BaseMapper<ProductFeaturesDTO, Object, Void> {

    private static final ProductFeaturesItemMapper PRODUCT_FEATURES_ITEM_MAPPER = BaseMapper.create(ProductFeaturesItemMapper.class);

    @Override
    public ProductFeaturesDTO toDto(final Object fragment) {
        if (fragment == null) {
            return null;
        }

        if (fragment instanceof ProductFeaturesFragment) {
            return toDto((ProductFeaturesFragment) fragment);
        }

        throw unsupportedMappingException(fragment);
    }

    public ProductFeaturesDTO toDto(final ProductFeaturesFragment fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new ProductFeaturesDTO();
        dto.setDescription(fragment.description());
        // Unlike the two-argument unwrapFragments calls in the other mappers here, this one passes
        // ErrorStrategy.NULL, so unwrapping failures follow that strategy.
        dto.setFeatureCards(PRODUCT_FEATURES_ITEM_MAPPER.toDtos(unwrapFragments(fragment.featureCards(), ProductFeaturesItemFragment.class, BaseMapper.ErrorStrategy.NULL)));
        return dto;
    }
}
