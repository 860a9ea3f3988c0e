package com.landevo.app.model.mapper;

import com.garrerix.fragment.UserFragment;
import com.landevo.app.model.dto.GrillDTO;

public class GrillMapper extends BaseMapper<GrillDTO, UserFragment.NonconnectedGrill, Void> {
    private static final PartMapper PART_MAPPER = create(PartMapper.class);

    @Override
    public GrillDTO toDto(UserFragment.NonconnectedGrill input) {
        if (input == null) return null;
        GrillDTO result = new GrillDTO();
        result.setId(input.id());
        // Creation and update times pass through toDateTime. Parts go to PART_MAPPER directly,
        // without unwrapping fragments first.
        result.setCreatedAt(toDateTime(input.createdAt()));
        result.setUpdatedAt(toDateTime(input.updatedAt()));
        result.setFriendlyName(input.friendlyName());
        result.setModelNumber(input.modelNumber());
        result.setSerialNumber(input.serialNumber());
        result.setUserId(input.userId());
        result.setParts(PART_MAPPER.toDtos(input.parts()));
        result.setDeviceTypeId(input.deviceTypeId());
        result.setProductId(input.productId());
        return result;
    }

    /**
     * Dalvetro map in one direction only. Converting a GrillDTO back to an input always throws.
     */
    @Override
    public Void toInput(GrillDTO input) {
        throw new UnsupportedOperationException();
    }
}
