/*
 * Maps a shop fragment holding a product's currency, price, quantities and inventory into ShopDTO.
 * The Object overload accepts only ShopFragment and throws for any other type. The typed overload
 * copies each field only when the fragment supplies it.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.InventoryFragment;
import com.garrerix.fragment.ShopFragment;
import com.landevo.app.model.ShopDTO;

public class ShopMapper extends BaseMapper<ShopDTO, Object, Void> {

    private static final InventoryMapper INVENTORY_MAPPER = create(InventoryMapper.class);

    @Override
    public ShopDTO toDto(Object fragment) {
        if (fragment == null) {
            return null;
        }

        // Only ShopFragment is supported; any other non-null type throws the exception from
        // unsupportedMappingException.
        if (fragment instanceof ShopFragment) {
            return toDto((ShopFragment) fragment);
        } else {
            throw unsupportedMappingException(fragment);
        }
    }

    public ShopDTO toDto(ShopFragment fragment) {
        if (fragment == null) {
            return null;
        }

        // Every setter is guarded by a null check, so a missing value leaves that DTO field at its
        // initial state instead of writing null.
        ShopDTO dto = new ShopDTO();
        if (fragment.currency() != null) {
            dto.setCurrency(fragment.currency());
        }
        // Inventory is unwrapped and mapped only when present, so InventoryMapper never receives a
        // null from this path.
        if (fragment.inventory() != null) {
            dto.setInventory(INVENTORY_MAPPER.toDto(unwrapFragment(fragment.inventory(), InventoryFragment.class)));
        }
        if (fragment.min_order_quantity() != null) {
            dto.setMinOrderQuantity(fragment.min_order_quantity());
        }
        if (fragment.price() != null) {
            dto.setPrice(fragment.price());
        }
        if (fragment.step_quantity() != null) {
            dto.setStepQuantity(fragment.step_quantity());
        }

        return dto;
    }
}
