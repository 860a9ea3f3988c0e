/*
 * Maps an alternate color fragment to a DTO holding its color and its link, with the link
 * unwrapped to a LinkFragment and mapped by the link mapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AlternateColorFragment;
import com.garrerix.fragment.LinkFragment;
import com.landevo.app.model.AlternateColorDTO;

public class AlternateColorMapper extends BaseMapper<AlternateColorDTO, Object, Void> {

    private final static LinkMapper LINK_MAPPER = BaseMapper.create(LinkMapper.class);

    @Override
    public AlternateColorDTO toDto(Object obj) {
        if(obj == null) {
            return null;
        }
        if(!(obj instanceof AlternateColorFragment)) {
            throw unsupportedMappingException(obj);
        }
        return toDto((AlternateColorFragment) obj);
    }

    public AlternateColorDTO toDto(AlternateColorFragment obj) {
        if(obj == null) {
            return null;
        }
        AlternateColorDTO dto = new AlternateColorDTO();
        dto.setColor(obj.color());
        dto.setLink(
                LINK_MAPPER.toDto(
                    BaseMapper.unwrapFragment(obj.link(), LinkFragment.class)
                )
        );
        return dto;
    }
}
