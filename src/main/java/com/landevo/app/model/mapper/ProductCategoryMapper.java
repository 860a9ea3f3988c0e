/*
 * Maps a product category fragment to a DTO by passing its categories value through as is. The
 * Object-typed toDto forwards only ProductCategoryFragment to the typed overload and throws the
 * base class's unsupported-mapping exception for other classes, while null yields null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.ProductCategoryFragment;
import com.landevo.app.model.ProductCategoryDTO;

public class ProductCategoryMapper extends BaseMapper<ProductCategoryDTO, Object, Void> {

    @Override
    public ProductCategoryDTO toDto(final Object entity) {
        if (entity == null) {
            return null;
        }

        if (entity instanceof final ProductCategoryFragment productCategoryFragment) {
            return toDto(productCategoryFragment);
        }

        throw unsupportedMappingException(entity);
    }

    public ProductCategoryDTO toDto(final ProductCategoryFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final ProductCategoryDTO dto = new ProductCategoryDTO();
        dto.setCategories(fragment.categories());
        return dto;
    }
}
