/*
 * Maps the migration section nested in a full recipe fragment to a DTO holding only its slug id.
 * RecipeMapper calls it directly with the section object, and a null section gives a null DTO.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.RecipeFragment;
import com.landevo.app.model.dto.recipe.RecipeMigrationSectionDTO;

public class RecipeMigrationSectionMapper extends BaseMapper<RecipeMigrationSectionDTO, RecipeFragment.RecipeMigrationSection, Void> {

    @Override
    public RecipeMigrationSectionDTO toDto(RecipeFragment.RecipeMigrationSection fragment) {
        if (fragment == null) {
            return null;
        }

        RecipeMigrationSectionDTO dto = new RecipeMigrationSectionDTO();
        dto.setSlugId(fragment.getSlugId());

        return dto;
    }
}
