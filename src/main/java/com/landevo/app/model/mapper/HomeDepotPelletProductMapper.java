/*
 * Maps a pellet-product fragment into a HomeDepotPelletProductDTO. The name, both SKUs, the omisd
 * value and the image URL are copied, and the nested pricing block is converted by the pricing
 * mapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.HomeDepotPelletProductsFragment;
import com.landevo.app.model.HomeDepotPelletProductDTO;

public class HomeDepotPelletProductMapper
        extends BaseMapper<HomeDepotPelletProductDTO, HomeDepotPelletProductsFragment, Void> {
    /**
     * This field is public, unlike the private sub-mapper fields of the other mappers, so other
     * classes can use this pricing mapper directly.
     */
    public static final HomeDepotPelletProductPricingMapper PRICING_MAPPER = create(HomeDepotPelletProductPricingMapper.class);

    @Override
    public HomeDepotPelletProductDTO toDto(HomeDepotPelletProductsFragment input) {
        if (input == null) return null;
        HomeDepotPelletProductDTO result = new HomeDepotPelletProductDTO();
        result.setName(input.name());
        result.setHomeDepotSku(input.homeDepotSku());
        result.setGarrerixSku(input.garrerixSku());
        result.setHomeDepotOmisd(input.homeDepotOmisd());
        result.setPricing(PRICING_MAPPER.toDto(input.pricing()));
        result.setImageUrl(input.imageUrl());
        return result;
    }
}
