package com.landevo.app.model.mapper;

import com.garrerix.fragment.UserFragment;
import com.landevo.app.model.dto.PartDTO;

/**
 * Maps the Part nested in UserFragment. The created, install and updated dates go through
 * toDateTime, and the other fields are copied.
 */
public class PartMapper extends BaseMapper<PartDTO, UserFragment.Part, Void> {

    @Override
    public PartDTO toDto(final UserFragment.Part part) {
        if (part == null) {
            return null;
        }

        final PartDTO dto = new PartDTO();
        dto.setId(part.id());
        dto.setCreatedAt(toDateTime(part.createdAt()));
        dto.setFactory(part.factory());
        dto.setInstallDate(toDateTime(part.installDate()));
        dto.setName(part.name());
        dto.setUpdatedAt(toDateTime(part.updatedAt()));
        dto.setType(part.type());
        return dto;
    }
}
