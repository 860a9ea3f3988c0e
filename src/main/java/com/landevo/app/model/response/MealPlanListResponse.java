/*
 * Holds one page of meal plans as MealPlanDTOs with the current page number, built from a
 * ListMealPlanListItemsQuery result. The public map method returns a shared empty response for
 * null input and otherwise hands the result to a private Function that unwraps hits to
 * MealPlanListFragment, converts them with a MealPlanMapper from BaseMapper, and reads the page
 * number.
 */
package com.landevo.app.model.response;

import com.garrerix.ListMealPlanListItemsQuery;
import com.garrerix.fragment.MealPlanListFragment;
import com.landevo.app.model.dto.MealPlanDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.MealPlanMapper;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public class MealPlanListResponse {

    /**
     * One shared instance for a null query result, holding an immutable empty list and page 0.
     */
    public static final MealPlanListResponse EMPTY_RESPONSE = new MealPlanListResponse(Collections.emptyList(), 0);

    private List<MealPlanDTO> mealPlans;
    private int currentPage;

    public MealPlanListResponse() {
    }

    public MealPlanListResponse(List<MealPlanDTO> mealPlans, int currentPage) {
        this.mealPlans = mealPlans;
        this.currentPage = currentPage;
    }


    public List<MealPlanDTO> getMealPlans() {
        return mealPlans;
    }


    public void setMealPlans(List<MealPlanDTO> mealPlans) {
        this.mealPlans = mealPlans;
    }


    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public String toString() {
        return "MealPlanListResponse{" + "mealPlans=" + mealPlans + ", currentPage=" + currentPage + '}';
    }

    public static MealPlanListResponse map(ListMealPlanListItemsQuery.ListMealPlanListItems hits) {
        // Checking for null here means the mapper's apply can read items without its own guard.
        if (hits == null) return EMPTY_RESPONSE;
        return new ListMealPlansMapper().apply(hits);
    }

    /**
     * Kept as a Function so the conversion has the same shape as the other response mappers; map
     * creates a new one for each call.
     */
    private static final class ListMealPlansMapper implements Function<ListMealPlanListItemsQuery.ListMealPlanListItems, MealPlanListResponse> {

        public ListMealPlansMapper() {
        }

        @Override
        public MealPlanListResponse apply(ListMealPlanListItemsQuery.ListMealPlanListItems items) {
            MealPlanMapper mapper = BaseMapper.create(MealPlanMapper.class);
            // A missing page number becomes 0, matching EMPTY_RESPONSE; for example, three hits
            // with a null page give three DTOs at currentPage 0.
            return new MealPlanListResponse(mapper.toDtos(BaseMapper.unwrapFragments(items.hits(), MealPlanListFragment.class)), (items.page() != null ? items.page() : 0));
        }
    }
}
