/*
 * Wraps a geo fragment's geos value in a ProductGeoDTO. ProductDataMapper uses it through toDtos
 * for each entry of its geo list, and the Object overload throws for any type other than
 * ProductGeoFragment.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.ProductGeoFragment;
import com.landevo.app.model.ProductGeoDTO;

public class ProductGeoMapper extends BaseMapper<ProductGeoDTO, Object, Void> {

    @Override
    public ProductGeoDTO toDto(Object fragment) {
        if (fragment == null) {
            return null;
        }

        if (fragment instanceof ProductGeoFragment) {
            return toDto((ProductGeoFragment) fragment);
        }

        throw unsupportedMappingException(fragment);
    }

    public ProductGeoDTO toDto(ProductGeoFragment fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new ProductGeoDTO();

        dto.setGeos(fragment.geos());

        return dto;
    }
}
