/*
 * Describes the compiled selections for one recipe ingredient line: the ingredient's name and
 * product, plus an imperial and a metric measure. The lists nest three levels deep: fields uses
 * ingredientSelections2, which uses ingredientSelections, which uses the meta and product-data
 * lists. Each inner list is declared above the list that uses it because object properties
 * initialize in order.
 */
package app.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.graphql.schema.ContentType.CONTENT as Content
import app.graphql.schema.SchemaTypes.measureType as MeasureType
import app.graphql.schema.SchemaTypes.metaType as MetaType
import app.graphql.schema.ProductType.PRODUCT as ProductType
import app.graphql.schema.ApiTypes.RECIPE_INGREDIENT_TYPE as RecipeIngredientType
import app.graphql.schema.SchemaTypes.stringType as StringType

object RecipeIngredientFields {
  /**
   * Product metadata reuses DeliveryFields.fields and applies it only when the object's type is
   * Meta.
   */
  private val ingredientIngredientMetaSelections: List<CompiledSelection> = listOf(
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
   * Only the SKU is read from product data, selected without a __typename or fragment.
   */
  private val ingredientProductDataSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "sku", 
          type = StringType
      ).build()
  )

  private val ingredientSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "_meta", 
          type = MetaType
      ).selections(ingredientIngredientMetaSelections).build(),
      CompiledField.Builder(
          name = "productData", 
          type = Content
      ).selections(ingredientProductDataSelections).build()
  )

  /**
   * Used by the top-level ingredient field; it selects the name and the product, whose own fields
   * are listed in ingredientSelections.
   */
  private val ingredientSelections2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name", 
          type = StringType
      ).build(),
      CompiledField.Builder(
          name = "product", 
          type = ProductType
      ).selections(ingredientSelections).build()
  )

  private val ingredientSelections3: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Measure", 
          possibleTypes = listOf("Measure")
      ).selections(MeasurementFields.fields).build()
  )

  /**
   * Identical to ingredientSelections3 but kept as a separate list for the metric field, so a
   * change to the selected measure fields must be made in both lists to keep imperial and metric
   * alike.
   */
  private val ingredientSelections4: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Measure", 
          possibleTypes = listOf("Measure")
      ).selections(MeasurementFields.fields).build(),
  )

  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ingredient", 
          type = RecipeIngredientType
      ).selections(ingredientSelections2).build(),
      CompiledField.Builder(
          name = "imperial", 
          type = MeasureType
      ).selections(ingredientSelections3).build(),
      CompiledField.Builder(
          name = "metric", 
          type = MeasureType
      ).selections(ingredientSelections4).build()
  )
}
