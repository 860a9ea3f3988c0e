/*
 * Copies an installed part from the user fragment's nested Part type into a PartDTO, converting
 * its three timestamps (created, install, updated) with toDateTime and copying id, factory, name
 * and type unchanged.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.UserFragment;
import com.landevo.app.model.dto.PartDTO;

public class PartMapper extends BaseMapper<PartDTO, UserFragment.Part, Void> {

    @Override
    public PartDTO toDto(final UserFragment.Part part) {
        if (part == null) {
            return null;
        }

        final PartDTO dto = new PartDTO();
        dto.setId(part.getId());
        dto.setCreatedAt(toDateTime(part.getCreatedAt()));
        dto.setFactory(part.getFactory());
        dto.setInstallDate(toDateTime(part.getInstallDate()));
        dto.setName(part.getName());
        dto.setUpdatedAt(toDateTime(part.getUpdatedAt()));
        dto.setType(part.getType());
        return dto;
    }
}
