package com.landevo.app.model.mapper;

import com.garrerix.fragment.UserFragment;
import com.apollographql.apollo.api.Input;
import com.garrerix.type.PreferenceInput;
import com.landevo.app.model.dto.PreferencesDTO;
import com.landevo.app.model.dto.enumeration.SkillLevelDTO;

/**
 * Maps user preferences both ways: from the fragment to a DTO, and from a DTO to the GraphQL
 * PreferenceInput.
 */
public class PreferencesMapper extends BaseMapper<PreferencesDTO, UserFragment.Preferences, PreferenceInput> {
    @Override
    public PreferencesDTO toDto(final UserFragment.Preferences preferences) {
        if (preferences == null) {
            return null;
        }

        final PreferencesDTO dto = new PreferencesDTO();
        dto.setAllergies(preferences.getAllergies());
        dto.setDiets(preferences.getDiets());
        dto.setIngredientsDisliked(preferences.getIngredientsDisliked());
        dto.setLanguage(preferences.getLanguage());
        // Skill level is converted from its raw GraphQL value, and toInput reverses this with
        // rawValue.
        dto.setSkillLevel(SkillLevelDTO.fromRawValue(preferences.getSkillLevel()));
        dto.setPushNotification(unwrapBoolean(preferences.getPushNotificationsEnabled()));
        return dto;
    }

    @Override
    public PreferenceInput toInput(final PreferencesDTO dto) {
        // A null skill level is passed through as null instead of being dereferenced. The other
        // fields are copied from the DTO as they are.
        // Fields not set here (favorite foods, dealer, diet) stay absent, as with Apollo's builder.
        return new PreferenceInput(
                Input.fromNullable(dto.getDiets()),
                Input.fromNullable(dto.getAllergies()),
                Input.fromNullable(dto.getFavoriteCuisines()),
                Input.absent(),
                Input.fromNullable(dto.isPushNotification()),
                Input.fromNullable(dto.getLanguage()),
                Input.fromNullable(dto.getSkillLevel() != null ? dto.getSkillLevel().rawValue() : null),
                Input.absent(),
                Input.absent());
    }
}
