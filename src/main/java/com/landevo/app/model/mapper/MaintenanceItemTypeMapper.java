/*
 * Copies the three cleaning flags (auger, firepot, smoke stack) from any of the three generated
 * MaintenanceItemType classes into one MaintenanceItemTypeDTO. The classes share no common type
 * here, so each gets its own instanceof branch with identical copying, and MaintenanceItemMapper
 * reaches it through the Object-typed toDto.
 */
package com.landevo.app.model.mapper;

import com.garrerix.GetMaintenanceQuery;
import com.landevo.app.model.dto.maintenance.MaintenanceItemTypeDTO;

public class MaintenanceItemTypeMapper extends BaseMapper<MaintenanceItemTypeDTO, Object, Void> {

    @Override
    public MaintenanceItemTypeDTO toDto(final Object entity) {
        if (entity == null) {
            return null;
        }

        final MaintenanceItemTypeDTO dto = new MaintenanceItemTypeDTO();
        if (entity instanceof final GetMaintenanceQuery.MaintenanceItemType itemType) {
            // Each flag passes through the base class's unwrapBoolean before reaching the DTO; the
            // same three calls repeat in every branch, so a new flag must be added to all three.
            dto.setCleanAuger(unwrapBoolean(itemType.cleanAuger()));
            dto.setCleanFirepot(unwrapBoolean(itemType.cleanFirepot()));
            dto.setCleanSmokeStack(unwrapBoolean(itemType.cleanSmokeStack()));
        } else if (entity instanceof final GetMaintenanceQuery.MaintenanceItemType1 itemType) {
            dto.setCleanAuger(unwrapBoolean(itemType.cleanAuger()));
            dto.setCleanFirepot(unwrapBoolean(itemType.cleanFirepot()));
            dto.setCleanSmokeStack(unwrapBoolean(itemType.cleanSmokeStack()));
        } else if (entity instanceof final GetMaintenanceQuery.MaintenanceItemType2 itemType) {
            dto.setCleanAuger(unwrapBoolean(itemType.cleanAuger()));
            dto.setCleanFirepot(unwrapBoolean(itemType.cleanFirepot()));
            dto.setCleanSmokeStack(unwrapBoolean(itemType.cleanSmokeStack()));
        } else {
            throw new AssertionError("Entity is not a valid class: " + String.valueOf(entity.getClass()));
        }
        return dto;
    }
}
