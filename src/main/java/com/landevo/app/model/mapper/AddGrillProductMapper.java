/*
 * Maps one GraphQL add-grill product to its DTO, copying the id and the wifire_enabled flag and
 * passing the nested details through the details mapper. Null input returns null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AddGrillProductFragment;
import com.landevo.app.model.dto.AddGrillProductDTO;

public class AddGrillProductMapper extends BaseMapper<AddGrillProductDTO, AddGrillProductFragment, Void> {

    /**
     * This is the shared instance cached by BaseMapper.create.
     */
    private final static AddGrillProductDetailsMapper DETAILS_MAPPER = BaseMapper.create(AddGrillProductDetailsMapper.class);

    @Override
    public AddGrillProductDTO toDto(AddGrillProductFragment obj) {
        if(obj != null) {
            AddGrillProductDTO dto = new AddGrillProductDTO();
            dto.setId(obj.id());
            dto.setWifire_enabled(obj.wifire_enabled());
            dto.setDetails(DETAILS_MAPPER.toDto(obj.details()));
            return dto;
        }
        return null;
    }
}
