/*
 * Copies an avatar fragment's id, name, endpoint, default host and URL into an avatar DTO, storing
 * the URL as the native URL; null input returns null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AvatarFragment;
import com.landevo.app.model.dto.AvatarDTO;

public class AvatarMapper extends BaseMapper<AvatarDTO, AvatarFragment, Void> {

    @Override
    public AvatarDTO toDto(AvatarFragment obj) {
        if(obj == null) {
            return null;
        }
        AvatarDTO dto = new AvatarDTO();
        dto.setId(obj.getId());
        dto.setName(obj.getName());
        dto.setEndpoint(obj.getEndpoint());
        dto.setDefaultHost(obj.getDefaultHost());
        dto.setNativeUrl(obj.getUrl());
        return dto;
    }
}
