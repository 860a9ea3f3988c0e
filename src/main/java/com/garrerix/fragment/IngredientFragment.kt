/*
 * Holds one recipe-ingredient result of a GraphQL query: an imperial and a metric measure, a unit
 * string and an ingredient name. The companion `invoke` builds it from a `ResponseReader`, and
 * `marshaller` writes it back out, both walking `RESPONSE_FIELDS` in the same index order.
 * `Imperial` and `Metric` each read their own `__typename` and then hand the rest of the same
 * reader to a nested `Fragments`, which parses the measure data as a `MeasureFragment`.
 * `FRAGMENT_DEFINITION` is the query text whose selections these fields mirror.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class IngredientFragment(
  val __typename: String = "RecipeIngredients",
  val imperial: Imperial?,
  val metric: Metric?,
  val unitOfMeasure: String?,
  val ingredient: Ingredient?
) : GraphqlFragment {
  /**
   * Writes index 0 through 4 in the order `invoke` reads them; a null nested object is passed to
   * `writeObject` as a null marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@IngredientFragment.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], imperial?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], metric?.marshaller())
    writer.writeString(RESPONSE_FIELDS[3], this@IngredientFragment.unitOfMeasure)
    writer.writeObject(RESPONSE_FIELDS[4], ingredient?.marshaller())
  }

  data class Imperial(
    val __typename: String = "Measure",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Imperial.__typename)
      // Writes the measure fragment's fields into this same writer rather than a nested object,
      // since `...MeasureFragment` in the definition spreads its fields into the Measure object
      // itself.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * `__typename` is declared non-nullable, so `!!` throws a NullPointerException if the
       * response lacks it; `Fragments` then continues on this same reader.
       */
      operator fun invoke(reader: ResponseReader): Imperial = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(this)
        Imperial(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Imperial> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the spread `MeasureFragment` separately from `__typename`, so measure data stays typed
     * by the shared fragment.
     */
    data class Fragments(
      val measureFragment: MeasureFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(measureFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The `!!` makes a missing measure fragment fail the whole parse instead of producing a
         * `Fragments` without it.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val measureFragment = readFragment<MeasureFragment>(RESPONSE_FIELDS[0], { reader1 ->
                MeasureFragment.invoke(reader1)
              })!!
          Fragments(measureFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same layout and read/write order as `Imperial`, with its own `Fragments` copy holding a
   * `MeasureFragment`.
   */
  data class Metric(
    val __typename: String = "Measure",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Metric.__typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Metric = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(this)
        Metric(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Metric> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val measureFragment: MeasureFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(measureFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val measureFragment = readFragment<MeasureFragment>(RESPONSE_FIELDS[0], { reader1 ->
                MeasureFragment.invoke(reader1)
              })!!
          Fragments(measureFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Only `__typename` is required here; `name` is nullable both in the field list and the
   * constructor.
   */
  data class Ingredient(
    val __typename: String = "RecipeIngredient",
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Ingredient.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Ingredient.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Ingredient = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // No `!!` here: `name` was declared nullable at index 1, so a JSON null stays null.
        val name = readString(RESPONSE_FIELDS[1])
        Ingredient(__typename, name)
      }

      fun Mapper(): ResponseFieldMapper<Ingredient> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Sent with queries that spread this fragment; each selection here must have a matching entry
     * in `RESPONSE_FIELDS` or the reader will not find it.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment IngredientFragment on RecipeIngredients {\n" +
        "  __typename\n" +
        "  imperial {\n" +
        "    __typename\n" +
        "    ...MeasureFragment\n" +
        "  }\n" +
        "  metric {\n" +
        "    __typename\n" +
        "    ...MeasureFragment\n" +
        "  }\n" +
        "  unitOfMeasure\n" +
        "  ingredient {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "}"

    /**
     * The index of each entry is what `invoke` and `marshaller` rely on, so inserting a field
     * means updating both. Only `__typename` is non-nullable; the other four are flagged nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("imperial", "imperial", null, true, null),
        ResponseField.forObject("metric", "metric", null, true, null),
        ResponseField.forString("unitOfMeasure", "unitOfMeasure", null, true, null),
        ResponseField.forObject("ingredient", "ingredient", null, true, null)
        )

    /**
     * Reads in index order 0 to 4; only `__typename` is asserted non-null, so a response with no
     * imperial, metric, unit or ingredient still builds an instance with those set to null.
     */
    operator fun invoke(reader: ResponseReader): IngredientFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val imperial = readObject<Imperial>(RESPONSE_FIELDS[1], { reader ->
            Imperial.invoke(reader)
          })
      val metric = readObject<Metric>(RESPONSE_FIELDS[2], { reader ->
            Metric.invoke(reader)
          })
      val unitOfMeasure = readString(RESPONSE_FIELDS[3])
      val ingredient = readObject<Ingredient>(RESPONSE_FIELDS[4], { reader ->
            Ingredient.invoke(reader)
          })
      IngredientFragment(__typename, imperial, metric, unitOfMeasure, ingredient)
    }

    /**
     * Wraps `invoke` as a `ResponseFieldMapper` for callers that want a mapper object rather than
     * a direct call.
     */
    fun Mapper(): ResponseFieldMapper<IngredientFragment> = ResponseFieldMapper { invoke(it) }
  }
}
