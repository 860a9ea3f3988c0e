/*
 * Holds a page of recipes as RecipeDTOs with the current page, page count and total count, and
 * builds one from either of two query results. Each map overload picks its own mapper by argument
 * type. The recipe-list query supplies paging values that are copied directly. The top-recipes
 * query has none, so only the recipes and a total equal to the number of non-null DTOs are set.
 * Both paths unwrap hits to RecipeListFragment and convert them with a RecipeMapper from
 * BaseMapper.
 */
package com.landevo.app.model.response;

import com.garrerix.ListRecipeListItemsQuery;
import com.garrerix.ListTopRecipeListItemsQuery;
import com.garrerix.fragment.RecipeListFragment;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.RecipeMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class RecipeListResponse {
    /**
     * Shared instance with an immutable empty list and all three counts at 0.
     */
    public static final RecipeListResponse EMPTY_RESPONSE = new RecipeListResponse(Collections.emptyList(), 0, 0, 0);

    private List<RecipeDTO> recipes;
    private int currentPage;
    private int pageCount;
    private int totalCount;
    public RecipeListResponse() {
    }

    public RecipeListResponse(List<RecipeDTO> recipes, int currentPage, int pageCount, int totalCount) {
        this.recipes = recipes;
        this.currentPage = currentPage;
        this.pageCount = pageCount;
        this.totalCount = totalCount;
    }


    public List<RecipeDTO> getRecipes() {
        return recipes;
    }


    public void setRecipes(List<RecipeDTO> recipes) {
        this.recipes = recipes;
    }


    public int getCurrentPage() {
        return currentPage;
    }


    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return "RecipeListResponse{" + "recipes=" + recipes + ", currentPage=" + currentPage + ", pageCount=" + pageCount + ", totalCount=" + totalCount + '}';
    }

    public static RecipeListResponse map(ListRecipeListItemsQuery.ListRecipeListItems algoliaResult) {
        return new ListRecipeListItemsMapper().apply(algoliaResult);
    }

    /**
     * Chosen by overload resolution on the query type; this path never sets currentPage or
     * pageCount.
     */
    public static RecipeListResponse map(ListTopRecipeListItemsQuery.ListTopRecipeListItems algoliaResult) {
        return new ListTopRecipesMapper().apply(algoliaResult);
    }

    private static final class ListTopRecipesMapper implements Function<ListTopRecipeListItemsQuery.ListTopRecipeListItems, RecipeListResponse> {
        public ListTopRecipesMapper() {
        }

        @Override
        public RecipeListResponse apply(ListTopRecipeListItemsQuery.ListTopRecipeListItems items) {
            RecipeListResponse recipeListResponse = new RecipeListResponse();

            // When hits are null, the response keeps its defaults: a null recipes list and zero
            // for every count.
            if (items.getHits() != null) {
                RecipeMapper recipeMapper = BaseMapper.create(RecipeMapper.class);
                // Each hit is reduced to its recipe, unwrapped to a RecipeListFragment and
                // converted one at a time with toDto, rather than with the list-based toDtos used
                // by the other mapper.
                List<RecipeDTO> dtos = items.getHits().stream().map(ListTopRecipeListItemsQuery.Hit::getRecipe).map(e -> BaseMapper.unwrapFragment(e, RecipeListFragment.class)).map(recipeMapper::toDto).collect(Collectors.toList());

                // DTOs that come back null are dropped, so for example five hits with one null DTO
                // give a list of four recipes.
                List<RecipeDTO> recipeDTOS = new ArrayList<>();
                for (RecipeDTO dto : dtos) {
                    if (dto != null) recipeDTOS.add(dto);
                }

                recipeListResponse.setRecipes(recipeDTOS);
                // The total is the size of the filtered list rather than a figure from the server,
                // so in the example above totalCount is 4.
                recipeListResponse.setTotalCount(recipeDTOS.size());
            }
            return recipeListResponse;

        }
    }

    /**
     * Converts the paged recipe-list result, keeping the server's paging values alongside the
     * converted recipes.
     */
    private static final class ListRecipeListItemsMapper implements Function<ListRecipeListItemsQuery.ListRecipeListItems, RecipeListResponse> {

        public ListRecipeListItemsMapper() {
        }

        @Override
        public RecipeListResponse apply(ListRecipeListItemsQuery.ListRecipeListItems items) {
            RecipeMapper mapper = BaseMapper.create(RecipeMapper.class);
            RecipeListResponse recipeListResponse = new RecipeListResponse();
            // Unlike the top-recipes path, null DTOs returned by toDtos are not filtered out here.
            recipeListResponse.setRecipes(mapper.toDtos(BaseMapper.unwrapFragments(items.getHits(), RecipeListFragment.class)));
            // Page, page count and hit count are copied straight from the result into the int
            // setters, with no default for missing values.
            recipeListResponse.setCurrentPage(items.getPage());
            recipeListResponse.setPageCount(items.getNbPages());
            recipeListResponse.setTotalCount(items.getNbHits());
            return recipeListResponse;

        }
    }

}
