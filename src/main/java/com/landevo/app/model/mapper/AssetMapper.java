/*
 * Converts either an AssetFragment or a LearningAssetFragment into the same asset DTO, copying id,
 * name, endpoint, default host and URL. The Object override dispatches on the runtime type to the
 * matching typed overload and rejects any other type. Both overloads copy the same five fields.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AssetFragment;
import com.garrerix.fragment.LearningAssetFragment;
import com.landevo.app.model.dto.AssetDTO;

public class AssetMapper extends BaseMapper<AssetDTO, Object, Void> {

    @Override
    public AssetDTO toDto(Object obj) {
        if(obj == null) {
            return null;
        }
        if(obj instanceof AssetFragment) {
            return toDto((AssetFragment) obj);
        } else if(obj instanceof LearningAssetFragment) {
            return toDto((LearningAssetFragment) obj);
        } else {
            throw unsupportedMappingException(obj);
        }
    }

    public AssetDTO toDto(AssetFragment obj) {
        if(obj == null) {
            return null;
        }
        AssetDTO dto = new AssetDTO();
        dto.setId(obj.getId());
        dto.setName(obj.getName());
        dto.setEndpoint(obj.getEndpoint());
        dto.setDefaultHost(obj.getDefaultHost());
        // The fragment's url is stored as the DTO's native URL.
        dto.setNativeUrl(obj.getUrl());
        return dto;
    }

    public AssetDTO toDto(LearningAssetFragment obj) {
        if(obj == null) {
            return null;
        }
        AssetDTO dto = new AssetDTO();
        dto.setId(obj.getId());
        dto.setName(obj.getName());
        dto.setEndpoint(obj.getEndpoint());
        dto.setDefaultHost(obj.getDefaultHost());
        dto.setNativeUrl(obj.getUrl());
        return dto;
    }

    @Override
    public Void toInput(AssetDTO obj) {
        return null;
    }

}
