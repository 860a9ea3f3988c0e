/*
 * Holds one page of recipe search results with its page number, page count and hit total, built
 * from GraphQL list or top recipe queries and passed as a Parcelable. The nested mappers and the
 * companion map overloads turn query results into this type. writeToParcel and CREATOR store the
 * three counts followed by each recipe, using Recipe's own parceling. listOfIdsSavedByUser asks
 * Preferences again on every read instead of caching the result.
 */
package com.landevo.app.network.graphql.model.recipe

import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.util.Preferences
import app.graphql.ListRecipeListItemsQuery.ListRecipeListItems
import app.graphql.ListTopRecipeListItemsQuery.ListTopRecipeListItems as TopRecipeList
import java.util.function.Function

class RecipeListResponse(
        var currentPage: Int = 0,
        var pageCount: Int = 0,
        var totalCount: Int = 0,
        var recipes: List<Recipe> = emptyList()
) : Parcelable {
    /** Ids of these recipes that the signed-in user has saved. */
    val listOfIdsSavedByUser: List<String>
        get() = recipes.map { it.id }.filter { Preferences.isRecipeSaved(it) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentPage)
        dest.writeInt(pageCount)
        dest.writeInt(totalCount)
        // The list size is written before the recipes so that createFromParcel knows how many
        // Recipe entries to read back.
        dest.writeInt(recipes.size)
        for (s in recipes) {
            s.writeToParcel(dest, flags)
        }
    }

    /**
     * Copies paging from a list query: hits become recipes, and a missing page, nbPages or nbHits
     * becomes 0.
     */
    class ListRecipeListItemsMapper : Function<ListRecipeListItems, RecipeListResponse> {
        override fun apply(listRecipes: ListRecipeListItems): RecipeListResponse {
            val recipeListResponse = RecipeListResponse()
            recipeListResponse.recipes = Recipe.fromGraphQlFragment(listRecipes.hits)
            recipeListResponse.currentPage = listRecipes.page ?: 0
            recipeListResponse.pageCount = listRecipes.nbPages ?: 0
            recipeListResponse.totalCount = listRecipes.nbHits ?: 0
            return recipeListResponse
        }

    }

    /**
     * Top recipe results carry no paging, so currentPage and pageCount stay 0 and totalCount is
     * the number of parsed recipes, such as 5 when five recipes come back; null hits give an empty
     * response with totalCount 0.
     */
    class ListTopRecipesMapper : Function<TopRecipeList, RecipeListResponse> {
        override fun apply(listRecipes: TopRecipeList): RecipeListResponse {
            val recipeListResponse = RecipeListResponse()
            return if (listRecipes.hits != null) {
                val parsedRecipes = Recipe.fromGraphQlTopFragment(listRecipes.hits)
                val recipesList = ArrayList<Recipe>()
                recipesList.addAll(parsedRecipes)
                recipeListResponse.recipes = recipesList
                recipeListResponse.totalCount = recipesList.size
                recipeListResponse
            } else recipeListResponse
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeListResponse> = object : Parcelable.Creator<RecipeListResponse> {
            override fun createFromParcel(parcel: Parcel): RecipeListResponse {
                val currentPage = parcel.readInt()
                val pageCount = parcel.readInt()
                val totalCount = parcel.readInt()
                val recipeArraySize = parcel.readInt()
                // Capacity is preset to the stored count, and each Recipe is read in the same
                // order writeToParcel wrote it.
                val parsedRecipes = ArrayList<Recipe>(recipeArraySize)
                repeat(recipeArraySize) { parsedRecipes.add(Recipe.CREATOR.createFromParcel(parcel)) }
                return RecipeListResponse(
                        currentPage = currentPage,
                        pageCount = pageCount,
                        totalCount = totalCount,
                        recipes = parsedRecipes)
            }

            override fun newArray(size: Int): Array<RecipeListResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each map overload creates a new mapper per call and returns its result, so no mapper
         * state is shared between calls.
         */
        fun map(listItems: ListRecipeListItems): RecipeListResponse {
            val listRecipeListItemsMapper = ListRecipeListItemsMapper()
            return listRecipeListItemsMapper.apply(listItems)
        }

        /** The same mapping for the Apollo 2 (com.garrerix) query the RecipeRepository runs. */
        fun map(listItems: com.garrerix.ListRecipeListItemsQuery.ListRecipeListItems): RecipeListResponse =
            RecipeListResponse(listItems.page ?: 0, listItems.nbPages ?: 0, listItems.nbHits ?: 0,
                Recipe.fromGraphQlFragment(listItems.hits))

        fun map(listRecipes: TopRecipeList): RecipeListResponse {
            val mapper = ListTopRecipesMapper()
            return mapper.apply(listRecipes)
        }
    }
}
