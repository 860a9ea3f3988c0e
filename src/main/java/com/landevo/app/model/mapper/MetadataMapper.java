/*
 * Copies the five metadata strings (delivery id and key, name, schema, url) from the GraphQL
 * fragment into a MetadataDTO with no conversion; MealPlanMapper uses it for a full meal plan's
 * _meta.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.MetadataFragment;
import com.landevo.app.model.dto.MetadataDTO;

public class MetadataMapper extends BaseMapper<MetadataDTO, MetadataFragment, Void> {

    @Override
    public MetadataDTO toDto(final MetadataFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final MetadataDTO dto = new MetadataDTO();
        dto.setDeliveryId(fragment.getDeliveryId());
        dto.setDeliveryKey(fragment.getDeliveryKey());
        dto.setName(fragment.getName());
        dto.setSchema(fragment.getSchema());
        dto.setUrl(fragment.getUrl());
        return dto;
    }
}
