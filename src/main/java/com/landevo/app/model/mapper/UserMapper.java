/*
 * Converts user data in both directions. When reading, the public toDto accepts a full user
 * fragment or the smaller note author record and dispatches by runtime type. The full path fills
 * identity, contact, external ids, preferences, follows, onboarding status and saves count through
 * shared helper mappers, while the author path fills only names and picture. When writing, toInput
 * builds an UpdateUserInput from a UserDTO, converting preferences with the same preferences
 * mapper used when reading.
 */
package com.landevo.app.model.mapper;

import android.net.Uri;

import com.garrerix.fragment.FollowedFragment;
import com.garrerix.fragment.NoteFragment;
import com.garrerix.fragment.OnBoardingStatusFragment;
import com.garrerix.fragment.UserFragment;
import com.apollographql.apollo.api.Input;
import com.garrerix.type.UpdateUserInput;
import com.landevo.app.model.dto.PreferencesDTO;
import com.landevo.app.model.dto.UserDTO;

public class UserMapper extends BaseMapper<UserDTO, Object, UpdateUserInput> {

    private static final PreferencesMapper PREFERENCES_MAPPER = create(PreferencesMapper.class);
    private static final GrillMapper GRILL_MAPPER = create(GrillMapper.class);
    private static final FollowedMapper FOLLOWED_MAPPER = create(FollowedMapper.class);
    private static final OnBoardingStatusMapper ON_BOARDING_STATUS_MAPPER = create(OnBoardingStatusMapper.class);

    @Override
    public UserDTO toDto(Object input) {
        if (input == null) return null;

        if (input instanceof UserFragment) {
            return toDto((UserFragment) input);
        }
        if (input instanceof NoteFragment.CreatedBy) {
            return toDto((NoteFragment.CreatedBy) input);
        }

        throw unsupportedMappingException(input);
    }

    private UserDTO toDto(UserFragment input) {
        if (input == null) return null;

        UserDTO output = new UserDTO();

        output.setId(input.getId());
        output.setEmail(input.getEmail());
        output.setFirstName(input.getFirstName());
        output.setLastName(input.getLastName());
        output.setPhone(input.getPhone());
        // The avatar is stored twice: cast to String here and parsed into a Uri further down. The
        // cast throws ClassCastException if the value is not a String.
        output.setAvatar((String) input.getAvatar());
        UserFragment.Preferences preferences = input.getPreferences();
        if (preferences != null) {
            output.setPreferences(PREFERENCES_MAPPER.toDto(preferences));
        } else {
            output.setPreferences(new PreferencesDTO());
        }
        Object avatarObject = input.getAvatar();
        if (avatarObject != null) {
            // Uri.parse works on the value's string form, so any non-null avatar object yields a
            // Uri.
            Uri pictureUri = Uri.parse(avatarObject.toString());
            output.setPictureUrl(pictureUri);
        }
        output.setNonConnectedDalvetro(GRILL_MAPPER.toDtos(input.getNonconnectedDalvetro()));
        output.setCognitoId(input.getCognitoId());
        output.setUrbanAirshipId(input.getUrbanAirshipId());
        output.setSfccId(input.getSfccId());
        output.setFollows(FOLLOWED_MAPPER.toDtos(unwrapFragments(input.getFollows(), FollowedFragment.class)));
        output.setOnBoardingStatus(ON_BOARDING_STATUS_MAPPER.toDto(unwrapFragment(input.getOnboardingStatus(), OnBoardingStatusFragment.class)));
        output.setSavesCount(unwrapInt(input.getSavedCount()));

        return output;
    }

    /**
     * There is no null check here because the public toDto has already returned null for null
     * input before dispatching. Only names and picture are set, and id, email and the other fields
     * keep the DTO's defaults.
     */
    private UserDTO toDto(NoteFragment.CreatedBy input) {
        UserDTO output = new UserDTO();

        output.setFirstName(input.firstName());
        output.setLastName(input.lastName());
        Object avatarObject = input.avatar();
        if (avatarObject != null) {
            Uri pictureUri = Uri.parse(avatarObject.toString());
            output.setPictureUrl(pictureUri);
        }

        return output;
    }

    /**
     * Expects a non-null DTO, since its fields are read directly.
     */
    @Override
    public UpdateUserInput toInput(UserDTO input) {
        // As Apollo's input builder did: each set field is sent (a null as an explicit null), locale
        // and phone stay absent.
        return new UpdateUserInput(
                Input.fromNullable(input.getFirstName()),
                Input.fromNullable(input.getLastName()),
                Input.absent(),
                Input.fromNullable(PREFERENCES_MAPPER.toInput(input.getPreferences())),
                Input.fromNullable(input.getAvatar()),
                Input.absent());
    }

}
