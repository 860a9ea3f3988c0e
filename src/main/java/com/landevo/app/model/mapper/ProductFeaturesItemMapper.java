/*
 * Maps one feature-card fragment to a ProductFeaturesItemDTO holding its title and description.
 * The Object overload returns null for null, accepts only that fragment type, and throws for
 * anything else.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.ProductFeaturesItemFragment;
import com.landevo.app.model.ProductFeaturesItemDTO;

public class ProductFeaturesItemMapper extends BaseMapper<ProductFeaturesItemDTO, Object, Void> {

    @Override
    public ProductFeaturesItemDTO toDto(final Object fragment) {
        if (fragment == null) {
            return null;
        }

        if (fragment instanceof ProductFeaturesItemFragment) {
            // The cast selects the typed overload rather than calling this method again.
            return toDto((ProductFeaturesItemFragment) fragment);
        }

        throw unsupportedMappingException(fragment);
    }

    public ProductFeaturesItemDTO toDto(final ProductFeaturesItemFragment fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new ProductFeaturesItemDTO();
        dto.setDescription(fragment.description());
        dto.setTitle(fragment.title());
        return dto;
    }
}
