/*
 * Holds a recipe's ratings as RatingDTOs with the total review count, built from a
 * ListRatingByRecipeIdQuery result. The from method returns a shared empty response for null
 * input. Otherwise it unwraps hits to RatingFragment, converts them with a RatingMapper from
 * BaseMapper, and takes the total from the result, defaulting it to 0 when it is absent.
 */
package com.landevo.app.model.response;

import com.garrerix.ListRatingByRecipeIdQuery;
import com.garrerix.fragment.RatingFragment;
import com.landevo.app.model.dto.recipe.RatingDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.RatingMapper;

import java.util.Collections;
import java.util.List;

public class RecipeRatingsResponse {

    /**
     * Shared result for a null query result, holding an immutable empty list and a total of 0.
     */
    public static final RecipeRatingsResponse EMPTY_RESPONSE = new RecipeRatingsResponse(Collections.emptyList(), 0);

    private List<RatingDTO> ratings;

    private int totalItems;

    public RecipeRatingsResponse(List<RatingDTO> ratings, int totalItems) {
        this.ratings = ratings;
        this.totalItems = totalItems;
    }

    public RecipeRatingsResponse() {
    }


    public List<RatingDTO> getRatings() {
        return ratings;
    }

    public void setRatings(List<RatingDTO> ratings) {
        this.ratings = ratings;
    }


    public int getTotalItems() {
        return totalItems;
    }


    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    @Override
    public String toString() {
        return "RecipeRatingsResponse{" + "ratings=" + ratings + ", totalItems=" + totalItems + '}';
    }

    public static RecipeRatingsResponse from(ListRatingByRecipeIdQuery.ListRatingsByRecipeId result) {
        if (result == null) {
            return RecipeRatingsResponse.EMPTY_RESPONSE;
        }

        RecipeRatingsResponse response = new RecipeRatingsResponse();
        // The ratings list comes only from the hits, so its size need not equal totalItems, which
        // is read separately.
        response.setRatings(BaseMapper.create(RatingMapper.class).toDtos(BaseMapper.unwrapFragments(result.getHits(), RatingFragment.class)));

        // The null check avoids unboxing null into the int field; for example, two ratings with a
        // null total give totalItems 0, not 2.
        if (result.getTotalReviews() != null) {
            response.setTotalItems(result.getTotalReviews());
        } else {
            response.setTotalItems(0);
        }

        return response;
    }
}
