/*
 * Turns an alternate colors fragment into a DTO holding a list of color DTOs, unwrapping each
 * entry to AlternateColorFragment and mapping it through AlternateColorMapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AlternateColorFragment;
import com.garrerix.fragment.AlternateColorsFragment;
import com.landevo.app.model.AlternateColorsDTO;

public class AlternateColorsMapper extends BaseMapper<AlternateColorsDTO, Object, Void> {

    private final static AlternateColorMapper ALTERNATE_COLOR_MAPPER = BaseMapper.create(AlternateColorMapper.class);

    @Override
    public AlternateColorsDTO toDto(Object obj) {
        if(obj == null) {
            return null;
        }
        if(!(obj instanceof AlternateColorsFragment)) {
            throw unsupportedMappingException(obj);
        }
        return toDto((AlternateColorsFragment) obj);
    }

    public AlternateColorsDTO toDto(AlternateColorsFragment obj) {
        if(obj == null) {
            return null;
        }
        AlternateColorsDTO dto = new AlternateColorsDTO();
        dto.setColors(
                ALTERNATE_COLOR_MAPPER.toDtos(
                        BaseMapper.unwrapFragments(obj.colors(), AlternateColorFragment.class)
                )
        );
        return dto;
    }

}
