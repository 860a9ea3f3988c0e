/*
 * Converts a GraphQL add-grill product details object into a details DTO, copying its text and URL
 * fields and passing the nested colors object to the shared colors mapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AddGrillProductFragment;
import com.landevo.app.model.dto.AddGrillProductDetailsDTO;

public class AddGrillProductDetailsMapper extends BaseMapper<AddGrillProductDetailsDTO, AddGrillProductFragment.Details, Void> {

    private final static AddGrillProductDetailsColorsMapper COLORS_MAPPER = BaseMapper.create(AddGrillProductDetailsColorsMapper.class);

    @Override
    public AddGrillProductDetailsDTO toDto(AddGrillProductFragment.Details obj) {
        if(obj == null) {
            return null;
        }
        AddGrillProductDetailsDTO dto = new AddGrillProductDetailsDTO();
        // unwrapInt turns a null device type id into 0, so the DTO cannot tell a missing id from a
        // real zero.
        dto.setDevice_type_id(unwrapInt(obj.device_type_id()));
        dto.setImage_name(obj.image_name());
        dto.setImage_url(obj.image_url());
        dto.setProduct_manual_url(obj.product_manual_url());
        dto.setProduct_name(obj.product_name());
        dto.setProduct_description(obj.product_description());
        dto.setColors(COLORS_MAPPER.toDto(obj.colors()));
        dto.setReferenceProductId(obj.referenceProductId());
        return dto;
    }
}
