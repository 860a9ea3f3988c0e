/*
 * Converts a pellet product's pricing block into a price DTO, copying the currency and passing the
 * price through unwrapDouble.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.HomeDepotPelletProductsFragment;
import com.landevo.app.model.HomeDepotPelletProductPriceDTO;

public class HomeDepotPelletProductPricingMapper
        extends BaseMapper<HomeDepotPelletProductPriceDTO, HomeDepotPelletProductsFragment.Pricing, Void> {
    @Override
    public HomeDepotPelletProductPriceDTO toDto(HomeDepotPelletProductsFragment.Pricing input) {
        // A null pricing block returns null, so the parent product DTO then has no pricing.
        if (input == null) return null;
        HomeDepotPelletProductPriceDTO result = new HomeDepotPelletProductPriceDTO();
        result.setCurrency(input.currency());
        result.setPrice(unwrapDouble(input.price()));
        return result;
    }
}
