/*
 * Builds an EnumerationDTO from an enumeration fragment by copying the language and name. Each
 * value entry is unwrapped to an EnumerationPairFragment and mapped by the pair mapper into the
 * values list.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.EnumerationFragment;
import com.garrerix.fragment.EnumerationPairFragment;
import com.landevo.app.model.dto.EnumerationDTO;

public class EnumerationMapper extends BaseMapper<EnumerationDTO, EnumerationFragment, Void> {
    /**
     * This one pair mapper is created once and shared by all EnumerationMapper instances.
     */
    private static final EnumerationPairMapper PAIR_MAPPER = create(EnumerationPairMapper.class);

    @Override
    public EnumerationDTO toDto(EnumerationFragment input) {
        if (input == null) return null;
        EnumerationDTO result = new EnumerationDTO();
        result.setLanguage(input.getLanguage());
        result.setName(input.getName());
        result.setValues(PAIR_MAPPER.toDtos(unwrapFragments(input.getValues(), EnumerationPairFragment.class)));
        return result;
    }
}
