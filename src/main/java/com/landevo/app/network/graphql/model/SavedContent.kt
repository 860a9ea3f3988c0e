/*
 * Turns hits from the self saved content query into parcelable SavedContent items, each wrapping a
 * Recipe rebuilt from the hit's recipe list fragment. The companion mapper fills the recipe
 * through the meta section, asset, author and video factories and keeps the hit's content and user
 * ids beside it.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.network.graphql.model.recipe.RecipeMetaSection
import com.landevo.app.network.graphql.model.recipe.Video
import app.graphql.GetSelfSavedContentQuery
import kotlinx.parcelize.Parcelize

/**
 * Every field is mutable and has a default of an empty string or an empty Recipe, so an instance
 * can be built with no arguments.
 */
@Keep
@Parcelize
class SavedContent(
    var contentId: String = "",
    var userId: String = "",
    var recipe: Recipe = Recipe(),
) : Parcelable {
    companion object {
        fun fromGraphQlFragment(hitList: List<GetSelfSavedContentQuery.Hit?>?): List<SavedContent> {
            // A null hit list gives an empty list, and null hits are dropped, so [null, h] yields
            // one item. A hit whose content or recipe fragment is absent still yields an item:
            // each nested read goes through safe calls, and the recipe id falls back to an empty
            // string.
            return hitList?.filterNotNull()?.map { hit ->
                Recipe(
                    id = hit.savedContentFragment.content?.recipeListFragment?.id ?: "",
                    metaSection = RecipeMetaSection.fromGraphQlFragment(
                        hit.savedContentFragment.content?.recipeListFragment?.recipeMetaSection?.recipeMetaFragment
                    ),
                    assets = hit.savedContentFragment.content?.recipeListFragment?.assets?.mapNotNull { asset ->
                        asset?.assetsFragment
                    }.let { assetsFragments ->
                        Asset.fromGqlFragment(assetsFragments)
                    },
                    author = Author.fromGqlFragment(
                        hit.savedContentFragment.content?.recipeListFragment?.author?.recipeAuthorFragment
                    ),
                    youtubeVideo = Video.fromGqlFragment(
                        hit.savedContentFragment.content?.recipeListFragment?.youtubeLink?.videoFragment
                    )
                ).let { recipe ->
                    SavedContent(
                        contentId = hit.savedContentFragment.contentId,
                        userId = hit.savedContentFragment.userId,
                        recipe = recipe
                    )
                }
            } ?: emptyList()
        }
    }
}
