/*
 * Builds a smaller compiled selection tree for a recipe than RecipeFields does. It reads id, type
 * name, metadata, meta section, assets, author, video link and a rating summary, with no steps,
 * ingredients or serving sizes. Each nested object is a private list that pairs __typename with a
 * fragment taking its fields from another object. SavedRecipeFields applies this list to saved
 * content of type RecipeListItem. The private lists sit above fields because object properties
 * initialize in order.
 */
package app.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.schema.ContentTypes.ASSETS as AssetsType
import app.graphql.schema.SchemaTypes.idType as IDType
import app.graphql.schema.SchemaTypes.metaType as MetaType
import app.graphql.schema.ApiTypes.RATING_SUMMARY_TYPE as RatingSummaryType
import app.graphql.schema.ApiTypes.RECIPE_AUTHOR_TYPE as RecipeAuthorType
import app.graphql.schema.ApiTypes.RECIPE_META_SECTION_TYPE as RecipeMetaSectionType
import app.graphql.schema.SchemaTypes.stringType as StringType
import app.graphql.schema.ApiTypes.VIDEO_TYPE as VideoType

object RecipeOverviewFields {
  /**
   * Has the same content as RecipeFields._metaSelections but is a separate list, so changes to the
   * selected Meta fields must be copied across.
   */
  private val _metaSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Meta", 
          possibleTypes = listOf("Meta")
      ).selections(DeliveryFields.fields).build()
  )

  /**
   * Applies RecipeMetaSectionFields.fields only when the section's __typename is
   * RecipeMetaSection.
   */
  private val _recipeMetaSectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RecipeMetaSection", 
          possibleTypes = listOf("RecipeMetaSection")
      ).selections(RecipeMetaSectionFields.fields).build()
  )

  /**
   * Each element of assets is checked against Assets before ServiceEndpointFields.fields is
   * applied.
   */
  private val _assetsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Assets", 
          possibleTypes = listOf("Assets")
      ).selections(ServiceEndpointFields.fields).build()
  )

  /**
   * Reading this list initializes RecipeAuthorFields, which in turn reads EndpointFields for the
   * avatar.
   */
  private val _recipeAuthorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RecipeAuthor", 
          possibleTypes = listOf("RecipeAuthor")
      ).selections(RecipeAuthorFields.fields).build()
  )

  private val _youtubeLinkSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Video", 
          possibleTypes = listOf("Video")
      ).selections(VideoFields.selections).build()
  )

  /**
   * Ratings here come from RatingSummaryFields on a ratingSummary field, not from RatingsFields on
   * ratingsAndReviews as in RecipeFields.
   */
  private val _ratingSummarySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RatingSummary", 
          possibleTypes = listOf("RatingSummary")
      ).selections(RatingSummaryFields.fields).build()
  )

  /**
   * Unlike in RecipeFields, id is listed before __typename. Both are non-null, and every other
   * field may be null in a response.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id", 
          type = IDType.notNull()
      ).build(),
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledField.Builder(
          name = "_meta", 
          type = MetaType
      ).selections(_metaSelections).build(),
      CompiledField.Builder(
          name = "recipeMetaSection", 
          type = RecipeMetaSectionType
      ).selections(_recipeMetaSectionSelections).build(),
      CompiledField.Builder(
          name = "assets", 
          type = AssetsType.list()
      ).selections(_assetsSelections).build(),
      CompiledField.Builder(
          name = "author", 
          type = RecipeAuthorType
      ).selections(_recipeAuthorSelections).build(),
      CompiledField.Builder(
          name = "youtubeLink", 
          type = VideoType
      ).selections(_youtubeLinkSelections).build(),
      CompiledField.Builder(
          name = "ratingSummary", 
          type = RatingSummaryType
      ).selections(_ratingSummarySelections).build()
  )
}
