/*
 * Maps two GraphQL author shapes, a recipe author and a rating's author, into one author DTO. In
 * both cases the avatar is unwrapped to an AvatarFragment and mapped by the avatar mapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AvatarFragment;
import com.garrerix.fragment.RatingFragment;
import com.garrerix.fragment.RecipeAuthorFragment;
import com.landevo.app.model.dto.AuthorDTO;

public class AuthorMapper extends BaseMapper<AuthorDTO, Object, Void> {

    private final static AvatarMapper AVATAR_MAPPER = BaseMapper.create(AvatarMapper.class);

    @Override
    public AuthorDTO toDto(Object obj) {
        if(obj == null) {
            return null;
        }
        // The DTO is created before the type check, but an unsupported type throws before anything
        // is returned.
        AuthorDTO dto = new AuthorDTO();
        if(obj instanceof RecipeAuthorFragment) {
            RecipeAuthorFragment authorFragment = (RecipeAuthorFragment) obj;
            dto.setId(authorFragment.getId());
            dto.setAvatar(
                    AVATAR_MAPPER.toDto(
                            BaseMapper.unwrapFragment(authorFragment.getAvatar(), AvatarFragment.class)
                    )
            );
            dto.setInstagram(authorFragment.getInstagram());
            dto.setName(authorFragment.getName());
            // Recipe authors carry a recipe count, and unwrapInt stores a null count as 0.
            dto.setRecipeCount(unwrapInt(authorFragment.getRecipeCount()));
        } else if(obj instanceof RatingFragment.Author) {
            RatingFragment.Author authorFragment = (RatingFragment.Author) obj;
            dto.setId(authorFragment.getId());
            dto.setAvatar(
                    AVATAR_MAPPER.toDto(
                            BaseMapper.unwrapFragment(authorFragment.getAvatar(), AvatarFragment.class)
                    )
            );
            // A rating author supplies no Instagram handle or recipe count, so those DTO fields
            // keep the DTO's own defaults.
            dto.setName(authorFragment.getName());
        } else {
            throw unsupportedMappingException(obj);
        }
        return dto;
    }
}
