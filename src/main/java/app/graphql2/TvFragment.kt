/*
 * Holds a TV entry's type name and id, plus an optional title, category list (whose entries may
 * themselves be null), thumbnail URL, linked recipe and video, as fragment data.
 */
package app.graphql2

import u5.Fragment

data class TvFragment(
   val typename: String,
   val id: String,
   val title: String?,
   val categories: List<String?>?,
   val thumbnailUrl: String?,
   val garrerixTVRecipe: RecipeListItem?,
   val video: VideoRef?,
) : Fragment.Data {
   override fun toString(): String =
      "GarrerixTVFragment(__typename=$typename, id=$id, title=$title, categories=$categories, thumbnailUrl=$thumbnailUrl, garrerixTVRecipe=$garrerixTVRecipe, video=$video)"
}
