/*
 * Builds the user's onboarding status from its fragment: the completed-steps list is unwrapped to
 * OnBoardingCompletedStepFragment and mapped element by element by OnBoardingCompletedStepMapper,
 * and the isComplete flag is unwrapped into the DTO's complete field.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.OnBoardingCompletedStepFragment;
import com.garrerix.fragment.OnBoardingStatusFragment;
import com.landevo.app.model.dto.OnBoardingStatusDTO;

public class OnBoardingStatusMapper extends BaseMapper<OnBoardingStatusDTO, OnBoardingStatusFragment, Void> {

    private static final OnBoardingCompletedStepMapper COMPLETED_STEP_MAPPER = create(OnBoardingCompletedStepMapper.class);

    @Override
    public OnBoardingStatusDTO toDto(final OnBoardingStatusFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final OnBoardingStatusDTO dto = new OnBoardingStatusDTO();
        dto.setCompletedSteps(COMPLETED_STEP_MAPPER.toDtos(unwrapFragments(fragment.completedSteps(), OnBoardingCompletedStepFragment.class)));
        dto.setComplete(unwrapBoolean(fragment.isComplete()));
        return dto;
    }
}
