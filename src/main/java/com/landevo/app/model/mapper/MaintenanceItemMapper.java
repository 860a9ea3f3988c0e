/*
 * Turns any of the three GraphQL maintenance entry shapes (to-do, coming up next, complete) into a
 * MaintenanceItemDTO whose only filled field is the item type. Each branch passes that entry's
 * maintenanceItemType() to the shared MaintenanceItemTypeMapper, which does its own type dispatch.
 */
package com.landevo.app.model.mapper;

import com.garrerix.GetMaintenanceQuery;
import com.landevo.app.model.dto.maintenance.MaintenanceItemDTO;

/**
 * Maps the maintenance entries ({@link GetMaintenanceQuery.ToDo}, {@link GetMaintenanceQuery.ComingUpNext}
 * and {@link GetMaintenanceQuery.Complete}) from GraphQL types to {@link MaintenanceItemDTO}.
 */
public class MaintenanceItemMapper extends BaseMapper<MaintenanceItemDTO, Object, Void> {

    /**
     * All three branches use this one mapper; its toDto takes Object, so each entry's differently
     * typed item type can go to the same call.
     */
    private static final MaintenanceItemTypeMapper MAINTENANCE_ITEM_TYPE_MAPPER = create(MaintenanceItemTypeMapper.class);

    @Override
    public MaintenanceItemDTO toDto(final Object entity) {
        if (entity == null) {
            return null;
        }

        final MaintenanceItemDTO dto = new MaintenanceItemDTO();
        if (entity instanceof final GetMaintenanceQuery.ToDo toDo) {
            dto.setMaintenanceItemType(MAINTENANCE_ITEM_TYPE_MAPPER.toDto(toDo.maintenanceItemType()));
        } else if (entity instanceof final GetMaintenanceQuery.ComingUpNext comingUpNext) {
            dto.setMaintenanceItemType(MAINTENANCE_ITEM_TYPE_MAPPER.toDto(comingUpNext.maintenanceItemType()));
        } else if (entity instanceof final GetMaintenanceQuery.Complete complete) {
            dto.setMaintenanceItemType(MAINTENANCE_ITEM_TYPE_MAPPER.toDto(complete.maintenanceItemType()));
        } else {
            // Any class other than the three entry classes ends in an AssertionError naming its
            // runtime class; only null input is answered with null.
            throw new AssertionError("Entity is not a valid class: " + String.valueOf(entity.getClass()));
        }
        return dto;
    }
}
