/*
 * Maps a content-rows fragment to a ContentRowsDTO whose components list is built by the shared
 * product-features mapper. The Object-typed toDto dispatches on the runtime type: it accepts only
 * ContentRowsFragment, and any other non-null input throws.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.ContentRowsFragment;
import com.garrerix.fragment.ProductFeaturesFragment;
import com.landevo.app.model.ContentRowsDTO;

public class ContentRowsMapper extends BaseMapper<ContentRowsDTO, Object, Void> {
    /**
     * Created once through create and shared by every instance of this mapper.
     */
    private static final ProductFeaturesMapper PRODUCT_FEATURES_MAPPER =
            create(ProductFeaturesMapper.class);
    @Override
    public ContentRowsDTO toDto(Object input) {
        if (input == null) return null;
        // Null is handled before the type check, so a null input returns null and never throws.
        if (input instanceof ContentRowsFragment) return toDto((ContentRowsFragment) input);
        throw unsupportedMappingException(input);
    }

    public ContentRowsDTO toDto(ContentRowsFragment input) {
        if (input == null) return null;
        ContentRowsDTO result = new ContentRowsDTO();
        // Each component is first unwrapped to a ProductFeaturesFragment. This call passes
        // ErrorStrategy.NULL, while the other unwrapFragments calls in these mappers use the
        // two-argument form.
        result.setComponentsList(PRODUCT_FEATURES_MAPPER.toDtos(
                unwrapFragments(
                        input.componentsList(), ProductFeaturesFragment.class, ErrorStrategy.NULL)));
        return result;
    }
}
