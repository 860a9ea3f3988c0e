/*
 * Maps inventory fragments into InventoryDTO. The Object overload accepts only InventoryFragment
 * and throws for other non-null types. The typed overload passes ats and the stock level through
 * unwrapDouble and the orderable and preorderable flags through unwrapBoolean, and it copies the
 * in-stock date. GraphQLToDWMapper reads the orderable flag from this DTO.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.InventoryFragment;
import com.landevo.app.model.InventoryDTO;

public class InventoryMapper extends BaseMapper<InventoryDTO, Object, Void> {
    @Override
    public InventoryDTO toDto(Object input) {
        if (input == null) return null;
        if (input instanceof InventoryFragment) return toDto((InventoryFragment) input);
        throw unsupportedMappingException(input);
    }

    public InventoryDTO toDto(InventoryFragment input) {
        if (input == null) return null;
        InventoryDTO result = new InventoryDTO();
        result.setAts(unwrapDouble(input.ats()));
        result.setInStockDate(input.in_stock_date());
        result.setOrderable(unwrapBoolean(input.orderable()));
        result.setPreorderable(unwrapBoolean(input.preorderable()));
        result.setStockLevel(unwrapDouble(input.stock_level()));
        return result;
    }
}
