/*
 * Copies the eight color flags of a GraphQL add-grill product colors object one-to-one into a
 * colors DTO, and returns null for null input.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AddGrillProductFragment;
import com.landevo.app.model.dto.AddGrillProductDetailsColorsDTO;

public class AddGrillProductDetailsColorsMapper extends BaseMapper<AddGrillProductDetailsColorsDTO, AddGrillProductFragment.Colors, Void> {

    @Override
    public AddGrillProductDetailsColorsDTO toDto(AddGrillProductFragment.Colors obj) {
        // Because of this check, the details mapper can pass a missing colors object straight
        // through.
        if(obj == null) {
            return null;
        }
        AddGrillProductDetailsColorsDTO dto = new AddGrillProductDetailsColorsDTO();
        dto.setBlack(obj.black());
        dto.setBrown(obj.brown());
        dto.setGold(obj.gold());
        dto.setDark_red(obj.dark_red());
        dto.setDark_grey(obj.dark_grey());
        dto.setDark_green(obj.dark_green());
        dto.setCoffee_brown(obj.coffee_brown());
        dto.setNavy_blue(obj.navy_blue());
        return dto;
    }
}
