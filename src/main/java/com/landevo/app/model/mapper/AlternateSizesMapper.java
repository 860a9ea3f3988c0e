/*
 * Maps an alternate sizes fragment to a DTO whose sizes are link DTOs, with each size unwrapped to
 * a LinkFragment and mapped by the link mapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AlternateSizesFragment;
import com.garrerix.fragment.LinkFragment;
import com.landevo.app.model.AlternateSizesDTO;

public class AlternateSizesMapper extends BaseMapper<AlternateSizesDTO, Object, Void> {

    private final static LinkMapper LINK_MAPPER = BaseMapper.create(LinkMapper.class);

    @Override
    public AlternateSizesDTO toDto(Object obj) {
        if(obj == null) {
            return null;
        }
        if(!(obj instanceof AlternateSizesFragment)) {
            throw unsupportedMappingException(obj);
        }
        return toDto((AlternateSizesFragment) obj);
    }

    public AlternateSizesDTO toDto(AlternateSizesFragment obj) {
        if(obj == null) {
            return null;
        }
        AlternateSizesDTO dto = new AlternateSizesDTO();
        dto.setSizes(
                LINK_MAPPER.toDtos(
                        BaseMapper.unwrapFragments(obj.sizes(), LinkFragment.class)
                )
        );
        return dto;
    }
}
