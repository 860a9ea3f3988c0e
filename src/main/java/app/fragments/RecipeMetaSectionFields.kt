/*
 * Lists the scalar and list fields read for a recipe's meta section; RecipeFields and
 * RecipeOverviewFields both apply this list through a fragment on RecipeMetaSection. Every field
 * is nullable. The only nested object, categoryInformation, has its four string lists built inline
 * rather than in a separate property.
 */
package app.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import app.graphql.schema.DeviceTypes.BOOLEAN_SCALAR as BooleanScalar
import app.graphql.schema.SchemaTypes.intType as IntType
import app.graphql.schema.ApiTypes.RECIPE_CATEGORY_INFORMATION_TYPE as RecipeCategoryInformationType
import app.graphql.schema.SchemaTypes.stringType as StringType

object RecipeMetaSectionFields {
  /**
   * No __typename is selected here, because the callers select it beside the fragment that applies
   * this list. Each StringType.list() field, such as keywords, is a nullable list whose items may
   * also be null. cookTime, prepTime and the two servingSize bounds are nullable Int values.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title", 
          type = StringType
      ).build(),
      CompiledField.Builder(
          name = "isFeatured", 
          type = BooleanScalar
      ).build(),
      CompiledField.Builder(
          name = "keywords", 
          type = StringType.list()
      ).build(),
      CompiledField.Builder(
          name = "relatedCategories", 
          type = StringType.list()
      ).build(),
      CompiledField.Builder(
          name = "description", 
          type = StringType
      ).build(),
      CompiledField.Builder(
          name = "cookTime", 
          type = IntType
      ).build(),
      CompiledField.Builder(
          name = "prepTime", 
          type = IntType
      ).build(),
      CompiledField.Builder(
          name = "complexity", 
          type = StringType
      ).build(),
      CompiledField.Builder(
          name = "hardwood", 
          type = StringType
      ).build(),
      CompiledField.Builder(
          name = "categoryInformation", 
          type = RecipeCategoryInformationType
      ).selections(listOf(
            CompiledField.Builder(
                name = "relatedCategory", 
                type = StringType.list()
            ).build(),
            CompiledField.Builder(
                name = "foodType", 
                type = StringType.list()
            ).build(),
            CompiledField.Builder(
                name = "cookingMethod", 
                type = StringType.list()
            ).build(),
            CompiledField.Builder(
                name = "mealType", 
                type = StringType.list()
            ).build()
        )).build(),
      CompiledField.Builder(
          name = "servingSizeMin", 
          type = IntType
      ).build(),
      CompiledField.Builder(
          name = "servingSizeMax", 
          type = IntType
      ).build()
  )
}
