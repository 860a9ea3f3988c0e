/*
 * Converts one GraphQL fragment result between Apollo's response reader and writer and immutable
 * Kotlin values: an optional ingredient name plus optional imperial and metric measures. Reading
 * starts at the outer companion's invoke or Mapper. It reads the type name and then passes each
 * nested object to the matching nested class's own invoke. Writing runs the other way: marshaller
 * writes the type name and hands each non-null child to that child's marshaller. Each class keeps
 * a private RESPONSE_FIELDS array that reads and writes index by position, so the array order and
 * the indexes used must stay in step.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The default __typename is used only when the class is built directly; invoke always passes the
 * value read from the response.
 */
data class RecipeIngredientsFragment(
  val __typename: String = "RecipeIngredients",
  val ingredient: Ingredient?,
  val imperial: Imperial?,
  val metric: Metric?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null child passes a null marshaller to writeObject for that field, so absent children need
    // no separate branch.
    writer.writeObject(RESPONSE_FIELDS[1], ingredient?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], imperial?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], metric?.marshaller())
  }

  data class Ingredient(
    val __typename: String = "RecipeIngredient",
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      /**
       * Only __typename is declared non-nullable (the fourth argument is false), while name is
       * optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Ingredient {
        // The !! turns a missing type name into a NullPointerException, which matches the
        // non-nullable declaration of field 0.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        return Ingredient(
          __typename = __typename,
          name = name
        )
      }

      /**
       * Wraps invoke so the class can be passed wherever Apollo expects a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Ingredient> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Imperial(
    val __typename: String = "Measure",
    val measurement: Double?,
    val measurementDisplay: String?,
    val unitOfMeasure: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // writeDouble takes the nullable measurement directly, so an absent measurement is written
      // as null.
      writer.writeDouble(RESPONSE_FIELDS[1], measurement)
      writer.writeString(RESPONSE_FIELDS[2], measurementDisplay)
      writer.writeString(RESPONSE_FIELDS[3], unitOfMeasure)
    }

    companion object {
      /**
       * Same four fields in the same order as the Metric array, because both classes read the same
       * "Measure" shape.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("measurement", "measurement", null, true, null),
          ResponseField.forString("measurementDisplay", "measurementDisplay", null, true, null),
          ResponseField.forString("unitOfMeasure", "unitOfMeasure", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Imperial {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val measurement = reader.readDouble(RESPONSE_FIELDS[1])
        val measurementDisplay = reader.readString(RESPONSE_FIELDS[2])
        val unitOfMeasure = reader.readString(RESPONSE_FIELDS[3])
        return Imperial(
          __typename = __typename,
          measurement = measurement,
          measurementDisplay = measurementDisplay,
          unitOfMeasure = unitOfMeasure
        )
      }

      fun Mapper(): ResponseFieldMapper<Imperial> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Metric repeats Imperial's shape exactly; the two types are told apart only by which parent
   * field they come from.
   */
  data class Metric(
    val __typename: String = "Measure",
    val measurement: Double?,
    val measurementDisplay: String?,
    val unitOfMeasure: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], measurement)
      writer.writeString(RESPONSE_FIELDS[2], measurementDisplay)
      writer.writeString(RESPONSE_FIELDS[3], unitOfMeasure)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("measurement", "measurement", null, true, null),
          ResponseField.forString("measurementDisplay", "measurementDisplay", null, true, null),
          ResponseField.forString("unitOfMeasure", "unitOfMeasure", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Metric {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val measurement = reader.readDouble(RESPONSE_FIELDS[1])
        val measurementDisplay = reader.readString(RESPONSE_FIELDS[2])
        val unitOfMeasure = reader.readString(RESPONSE_FIELDS[3])
        return Metric(
          __typename = __typename,
          measurement = measurement,
          measurementDisplay = measurementDisplay,
          unitOfMeasure = unitOfMeasure
        )
      }

      fun Mapper(): ResponseFieldMapper<Metric> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Positions 1 to 3 are object fields, and invoke below reads each one with the nested class at
     * the same position.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("ingredient", "ingredient", null, true, null),
        ResponseField.forObject("imperial", "imperial", null, true, null),
        ResponseField.forObject("metric", "metric", null, true, null)
      )

    /**
     * The query text selects exactly the fields listed in the RESPONSE_FIELDS arrays, so changing
     * one without the other makes reads miss or mismatch fields.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment RecipeIngredientsFragment on RecipeIngredients {\n  __typename\n  ingredient {\n    __typename\n    name\n  }\n  imperial {\n    __typename\n    measurement\n    measurementDisplay\n    unitOfMeasure\n  }\n  metric {\n    __typename\n    measurement\n    measurementDisplay\n    unitOfMeasure\n  }\n}"

    operator fun invoke(reader: ResponseReader): RecipeIngredientsFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The lambda gets a reader scoped to the nested object, and its parameter shadows the outer
      // reader of the same name.
      val ingredient = reader.readObject<Ingredient>(RESPONSE_FIELDS[1]) { reader ->
        Ingredient(reader)
      }
      val imperial = reader.readObject<Imperial>(RESPONSE_FIELDS[2]) { reader ->
        Imperial(reader)
      }
      val metric = reader.readObject<Metric>(RESPONSE_FIELDS[3]) { reader ->
        Metric(reader)
      }
      return RecipeIngredientsFragment(
        __typename = __typename,
        ingredient = ingredient,
        imperial = imperial,
        metric = metric
      )
    }

    /**
     * Same wrapping as the nested Mapper functions, here producing the whole fragment from the
     * top-level reader.
     */
    fun Mapper(): ResponseFieldMapper<RecipeIngredientsFragment> = ResponseFieldMapper {
      invoke(it)
    }
  }
}
