/*
 * Maps learning-content or recipe objects into a search result, using an empty Uri, zero rating
 * and blank text for missing parts.
 */
package com.landevo.app.content_search.model

import android.net.Uri
import com.landevo.app.GarrerixApplication
import com.landevo.app.network.graphql.model.LearnContent
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.util.Preferences
import com.landevo.app.util.TimeUtils

data class SearchResult(
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val imageUri: Uri = Uri.EMPTY,
    val rating: Double = 0.0,
    var isSavedByUser: Boolean = false
){
    companion object{
        /**
         * Learn items keep only id, title and the first header image's Uri; subtitle, rating and
         * saved flag stay default.
         */
        fun fromLearningContentDTO(dto: LearnContent): SearchResult{
            return SearchResult(
                dto.id,
                dto.title,
                imageUri = dto.headerAssets.firstOrNull()?.image?.uri?: Uri.EMPTY
            )
        }

        /**
         * Subtitle labels prep plus cook minutes, e.g. 10 + 20 gives 30; the saved flag is read
         * from Preferences when the result is built.
         */
        fun fromRecipeDTO(dto: Recipe): SearchResult{
            return SearchResult(
                dto.id,
                dto.metaSection.title,
                TimeUtils.getLabeledTimeFromMinutes(GarrerixApplication.instance, dto.metaSection.prepTime + dto.metaSection.cookTime),
                dto.assets.firstOrNull()?.uri ?: Uri.EMPTY,
                dto.ratingsAndReviews.ratingSummary.average.toDouble(),
                Preferences.isRecipeSaved(dto.id)
            )
        }
    }
}
