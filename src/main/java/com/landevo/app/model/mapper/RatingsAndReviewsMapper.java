/*
 * Combines a rating summary and a list of reviews into one RatingsAndReviewsDTO, delegating each
 * part to its own static mapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.RatingFragment;
import com.garrerix.fragment.RatingSummaryFragment;
import com.garrerix.fragment.RatingsAndReviewsFragment;
import com.landevo.app.model.dto.RatingsAndReviewsDTO;

public class RatingsAndReviewsMapper extends BaseMapper<RatingsAndReviewsDTO, RatingsAndReviewsFragment, Void>{

    private static final RatingMapper RATING_MAPPER = BaseMapper.create(RatingMapper.class);
    private static final RatingSummaryMapper RATING_SUMMARY_MAPPER = BaseMapper.create(RatingSummaryMapper.class);

    @Override
    public RatingsAndReviewsDTO toDto(RatingsAndReviewsFragment fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new RatingsAndReviewsDTO();

        // Each part is first unwrapped to the fragment type its mapper expects. The reviews list
        // becomes the DTO's ratings, with each review mapped by RatingMapper.
        dto.setRatingSummary(RATING_SUMMARY_MAPPER.toDto(unwrapFragment(fragment.getRatingSummary(), RatingSummaryFragment.class)));
        dto.setRatings(RATING_MAPPER.toDtos(unwrapFragments(fragment.getReviews(), RatingFragment.class)));

        return dto;
    }
}
