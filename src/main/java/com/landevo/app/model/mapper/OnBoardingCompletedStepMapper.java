/*
 * Maps one completed onboarding step: ids are copied, createdAt and viewedAt go through
 * toDateTime, and the response type is matched by name onto OnBoardingStepResponseType.
 * OnBoardingStatusMapper applies it to each completed step, and a null step yields null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.OnBoardingCompletedStepFragment;
import com.landevo.app.model.dto.OnBoardingCompletedStepDTO;
import com.landevo.app.model.dto.enumeration.OnBoardingStepResponseType;

public class OnBoardingCompletedStepMapper extends BaseMapper<OnBoardingCompletedStepDTO, OnBoardingCompletedStepFragment, Void> {

    @Override
    public OnBoardingCompletedStepDTO toDto(final OnBoardingCompletedStepFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final OnBoardingCompletedStepDTO dto = new OnBoardingCompletedStepDTO();
        dto.setId(fragment.id());
        dto.setCreatedAt(toDateTime(fragment.createdAt()));
        dto.setOnBoardingStepId(fragment.onboardingStepId());
        dto.setViewedAt(toDateTime(fragment.viewedAt()));
        dto.setResponseType(toEnumByName(fragment.responseType(), OnBoardingStepResponseType.class));
        return dto;
    }
}
