/*
 * Maps a GraphQL product group to a DTO holding its name and its products, each product unwrapped
 * to its AddGrillProductFragment and then mapped.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AddGrillProductFragment;
import com.garrerix.fragment.AddGrillProductGroupFragment;
import com.landevo.app.model.dto.AddGrillProductGroupDTO;

public class AddGrillProductsGroupMapper extends BaseMapper<AddGrillProductGroupDTO, AddGrillProductGroupFragment, Void> {

    private final static AddGrillProductMapper PRODUCT_MAPPER = BaseMapper.create(AddGrillProductMapper.class);

    @Override
    public AddGrillProductGroupDTO toDto(AddGrillProductGroupFragment obj) {
        if(obj == null) {
            return null;
        }
        AddGrillProductGroupDTO dto = new AddGrillProductGroupDTO();
        dto.setName(obj.name());
        // unwrapFragments uses the THROW strategy, so a product without that fragment raises
        // IllegalStateException. Null products are dropped by toDtos.
        dto.setProducts(
                PRODUCT_MAPPER.toDtos(
                        BaseMapper.unwrapFragments(obj.products(), AddGrillProductFragment.class)
                )
        );
        return dto;
    }
}
