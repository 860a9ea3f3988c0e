/*
 * A recipe list entry with a required id and type name, and optional meta, meta section, assets,
 * author, YouTube link and rating summary.
 */
package app.graphql2

import u5.B_2

data class RecipeListFragment(
    val id: String,
    val __typename: String,
    val _meta: MetaReference?,
    val recipeMetaSection: RecipeMetaSection2?,
    val assets: List<AssetRef?>?,
    val author: AuthorRef?,
    val youtubeLink: YoutubeLink?,
    val ratingSummary: RatingSummary2?
) : B_2
