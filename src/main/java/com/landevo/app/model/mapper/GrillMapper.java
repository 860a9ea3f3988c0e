/*
 * Maps a user's non-connected grill fragment into a GrillDTO. It copies the identifiers, names,
 * model and serial numbers, converts both timestamps through toDateTime, and maps the parts list
 * with a shared part mapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.UserFragment;
import com.landevo.app.model.dto.GrillDTO;

public class GrillMapper extends BaseMapper<GrillDTO, UserFragment.NonconnectedGrill, Void> {
    /**
     * Created once through create and shared by every GrillMapper instance.
     */
    private static final PartMapper PART_MAPPER = create(PartMapper.class);

    @Override
    public GrillDTO toDto(UserFragment.NonconnectedGrill input) {
        if (input == null) return null;
        GrillDTO result = new GrillDTO();
        result.setId(input.getId());
        // Both the created and updated timestamps pass through toDateTime instead of being copied
        // as they are.
        result.setCreatedAt(toDateTime(input.getCreatedAt()));
        result.setUpdatedAt(toDateTime(input.getUpdatedAt()));
        result.setFriendlyName(input.getFriendlyName());
        result.setModelNumber(input.getModelNumber());
        result.setSerialNumber(input.getSerialNumber());
        result.setUserId(input.getUserId());
        // Parts are handed straight to PartMapper.toDtos, with no unwrapFragments step before it.
        result.setParts(PART_MAPPER.toDtos(input.getParts()));
        result.setDeviceTypeId(input.getDeviceTypeId());
        result.setProductId(input.getProductId());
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
