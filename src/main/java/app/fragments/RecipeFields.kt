/*
 * Builds the full compiled selection tree for one recipe: metadata, before-you-start text, a grill
 * command, the meta section, assets, author, steps, ratings and reviews, a video link, a migration
 * slug, a serving-size flag and list, and an ingredient summary. Most nested objects use a private
 * list that pairs __typename with a CompiledFragment whose selections come from another object,
 * such as RecipeAuthorFields or RecipeDetailFields. A few simple objects select their scalar
 * fields directly. The private lists sit above fields because object properties initialize in
 * order, and building fields reads each referenced object's list, so those objects are initialized
 * first.
 */
package app.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.schema.ContentTypes.ASSETS as AssetsType
import app.graphql.schema.ContentTypes.BEFORE_YOU_GET_STARTED as BeforeYouGetStartedType
import app.graphql.schema.DeviceTypes.BOOLEAN_SCALAR as BooleanScalar
import app.graphql.schema.SchemaTypes.idType as IDType
import app.graphql.schema.SchemaTypes.intType as IntType
import app.graphql.schema.SchemaTypes.linkInterfaceType as LinkInterfaceType
import app.graphql.schema.SchemaTypes.metaType as MetaType
import app.graphql.schema.ApiTypes.RATINGS_AND_REVIEWS_TYPE as RatingsAndReviewsType
import app.graphql.schema.ApiTypes.RECIPE_AUTHOR_TYPE as RecipeAuthorType
import app.graphql.schema.ApiTypes.RECIPE_META_SECTION_TYPE as RecipeMetaSectionType
import app.graphql.schema.ApiTypes.RECIPE_MIGRATION_SECTION_TYPE as RecipeMigrationSectionType
import app.graphql.schema.ApiTypes.RECIPE_SERVING_SIZE_TYPE as RecipeServingSizeType
import app.graphql.schema.ApiTypes.RECIPE_STEP_TYPE as RecipeStepType
import app.graphql.schema.SchemaTypes.stringType as StringType
import app.graphql.schema.ApiTypes.VIDEO_TYPE as VideoType

object RecipeFields {
  /**
   * Matches only objects whose __typename is Meta and then applies DeliveryFields.fields; any
   * other type resolves to its type name alone.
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
   * Selected directly, with no __typename or fragment, so both strings are read from whatever
   * object the server returns for beforeYouGetStarted.
   */
  private val _beforeYouGetStartedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title", 
          type = StringType
      ).build(),
      CompiledField.Builder(
          name = "summary", 
          type = StringType
      ).build()
  )

  /**
   * RecipeOverviewFields spreads the same RecipeMetaSectionFields.fields list for its meta
   * section, so a change there affects both trees.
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
   * Applied to each element of the assets list, because that field's type is wrapped in list().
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

  /**
   * Each element of steps receives RecipeDetailFields.fields only when its type is RecipeStep.
   */
  private val _recipeStepSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RecipeStep", 
          possibleTypes = listOf("RecipeStep")
      ).selections(RecipeDetailFields.fields).build()
  )

  /**
   * Ratings here come from RatingsFields.fields; RecipeOverviewFields uses RatingSummaryFields
   * instead.
   */
  private val _ratingsAndReviewsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RatingsAndReviews", 
          possibleTypes = listOf("RatingsAndReviews")
      ).selections(RatingsFields.fields).build()
  )

  private val _youtubeLinkSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Video", 
          possibleTypes = listOf("Video")
      ).selections(VideoFields.selections).build(),
  )

  /**
   * Only the slug id is read from the migration section, with no type check.
   */
  private val _recipeMigrationSectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "slugId", 
          type = StringType
      ).build()
  )

  /**
   * The ingredientSummary field is typed as a link interface, yet this fragment names only
   * IngredientSummary as a possible type, so another implementation of that interface returns just
   * __typename.
   */
  private val _ingredientSummarySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "IngredientSummary", 
          possibleTypes = listOf("IngredientSummary")
      ).selections(IngredientSummaryFields.fields).build()
  )

  /**
   * Reads only the people count for each entry of servingSizes.
   */
  private val _servingSizeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "people", 
          type = IntType
      ).build()
  )

  @JvmField val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledField.Builder(
          name = "_meta", 
          type = MetaType
      ).selections(_metaSelections).build(),
      CompiledField.Builder(
          name = "id", 
          type = IDType.notNull()
      ).build(),
      CompiledField.Builder(
          name = "beforeYouGetStarted", 
          type = BeforeYouGetStartedType
      ).selections(_beforeYouGetStartedSelections).build(),
      CompiledField.Builder(
          name = "grillCommand", 
          type = StringType
      ).build(),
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
          name = "steps", 
          type = RecipeStepType.list()
      ).selections(_recipeStepSelections).build(),
      CompiledField.Builder(
          name = "ratingsAndReviews", 
          type = RatingsAndReviewsType
      ).selections(_ratingsAndReviewsSelections).build(),
      CompiledField.Builder(
          name = "youtubeLink", 
          type = VideoType
      ).selections(_youtubeLinkSelections).build(),
      CompiledField.Builder(
          name = "recipeMigrationSection", 
          type = RecipeMigrationSectionType
      ).selections(_recipeMigrationSectionSelections).build(),
      CompiledField.Builder(
          name = "disableServingSizeSlider", 
          type = BooleanScalar
      ).build(),
      CompiledField.Builder(
          name = "ingredientSummary", 
          type = LinkInterfaceType
      ).selections(_ingredientSummarySelections).build(),
      CompiledField.Builder(
          name = "servingSizes", 
          type = RecipeServingSizeType.list()
      ).selections(_servingSizeSelections).build()
  )
}
