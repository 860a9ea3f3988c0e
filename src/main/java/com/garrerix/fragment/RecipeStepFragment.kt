/*
 * Maps one recipe step between an Apollo GraphQL response and Kotlin values, and writes it back
 * out again. Reading enters through the companion invoke(reader), which walks RESPONSE_FIELDS in
 * order and hands each nested object to the nested class's own invoke. Writing goes the other way:
 * marshaller() sends the same fields in the same order, and each nested value marshals itself.
 * Each class keeps a private RESPONSE_FIELDS array, and its reader and marshaller both index into
 * it, so all three must stay in step.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Immutable model of the RecipeStepFragment selection; only __typename is required. A data class,
 * so two steps holding equal values compare equal.
 */
data class RecipeStepFragment(
  val __typename: String = "RecipeStep",
  val title: String?,
  val instruction: String?,
  val ingredients: List<Ingredient?>?,
  val youtubeLink: YoutubeLink?,
  val cookCycleInfo: CookCycleInfo?
) : GraphqlFragment {
  /**
   * Returns a lazy marshaller; nothing is written until Apollo calls it with a writer. Each write
   * pairs a value with the RESPONSE_FIELDS entry at the same index that the reader uses.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@RecipeStepFragment.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@RecipeStepFragment.title)
    writer.writeString(RESPONSE_FIELDS[2], this@RecipeStepFragment.instruction)
    // The lambda runs for the list value; if ingredients is null, no items are written.
    writer.writeList(RESPONSE_FIELDS[3], this@RecipeStepFragment.ingredients) { value, listItemWriter ->
      if (value != null)  {
        for (item in value) {
          // A null ingredient inside the list still takes a slot, written as a null object, so
          // positions match the response.
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }
    // Safe calls turn an absent youtubeLink or cookCycleInfo into a null object write instead of a
    // nested marshal.
    writer.writeObject(RESPONSE_FIELDS[4], this@RecipeStepFragment.youtubeLink?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[5], this@RecipeStepFragment.cookCycleInfo?.marshaller())
  }

  companion object {
    /**
     * Order is the contract: index 3 maps the response key "Ingredients" (capital I) to the
     * ingredients property. In each entry the boolean marks whether the field may be null, and
     * only __typename is marked as not nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forString("instruction", "instruction", null, true, null),
      ResponseField.forList("Ingredients", "Ingredients", null, true, null),
      ResponseField.forObject("youtubeLink", "youtubeLink", null, true, null),
      ResponseField.forObject("cookCycleInfo", "cookCycleInfo", null, true, null)
    )

    /**
     * GraphQL text for this fragment; trimMargin strips everything up to each leading pipe. Its
     * top-level fields match RESPONSE_FIELDS, and the Ingredients spread is the part that
     * Ingredient.Fragments reads.
     */
    val FRAGMENT_DEFINITION: String = """|fragment RecipeStepFragment on RecipeStep {
        |  __typename
        |  title
        |  instruction
        |  Ingredients {
        |    __typename
        |    ...RecipeIngredientsFragment
        |  }
        |  youtubeLink {
        |    __typename
        |    contentUrl
        |    thumbnailUrl
        |  }
        |  cookCycleInfo {
        |    __typename
        |    cookingMethod
        |    cookingLength
        |    superSmoke
        |    keepWarm
        |    grillTemperature {
        |      __typename
        |      celsius
        |      fahrenheit
        |    }
        |    probeTargetTemperature {
        |      __typename
        |      celsius
        |      fahrenheit
        |    }
        |  }
        |}""".trimMargin()

    /**
     * Reads fields in array order and builds nested objects before the outer one. A null
     * __typename makes the !! below throw a NullPointerException, so a response without it cannot
     * be mapped.
     */
    operator fun invoke(reader: ResponseReader): RecipeStepFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])
      val title = readString(RESPONSE_FIELDS[1])
      val instruction = readString(RESPONSE_FIELDS[2])
      // Each list element is read as an object and built by Ingredient(reader). A null list stays
      // null.
      val ingredients = readList<Ingredient>(RESPONSE_FIELDS[3]) { reader ->
        reader.readObject<Ingredient> { reader ->
          Ingredient(reader)
        }
      }

      // readObject only calls the lambda when the field holds an object. If the response has
      // "youtubeLink": null, the lambda is skipped and youtubeLink is null.
      val youtubeLink = readObject<YoutubeLink>(RESPONSE_FIELDS[4]) { reader ->
        YoutubeLink(reader)
      }

      val cookCycleInfo = readObject<CookCycleInfo>(RESPONSE_FIELDS[5]) { reader ->
        CookCycleInfo(reader)
      }

      RecipeStepFragment(
        __typename = __typename!!,
        title = title,
        instruction = instruction,
        ingredients = ingredients,
        youtubeLink = youtubeLink,
        cookCycleInfo = cookCycleInfo
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper, which is the form Apollo takes for parsing.
     */
    fun Mapper(): ResponseFieldMapper<RecipeStepFragment> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Cook settings for a step. Every scalar is nullable, and a null value stays null through both
   * reading and writing.
   */
  data class CookCycleInfo(
    val __typename: String = "RecipeCookCycle",
    val cookingMethod: String?,
    val cookingLength: Int?,
    val superSmoke: Boolean?,
    val keepWarm: Boolean?,
    val grillTemperature: GrillTemperature?,
    val probeTargetTemperature: ProbeTargetTemperature?
  ) {
    /**
     * Writes seven fields in array order. cookingLength goes out as an Int and the two flags as
     * Booleans, matching the forInt and forBoolean entries.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CookCycleInfo.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CookCycleInfo.cookingMethod)
      writer.writeInt(RESPONSE_FIELDS[2], this@CookCycleInfo.cookingLength)
      writer.writeBoolean(RESPONSE_FIELDS[3], this@CookCycleInfo.superSmoke)
      writer.writeBoolean(RESPONSE_FIELDS[4], this@CookCycleInfo.keepWarm)
      writer.writeObject(RESPONSE_FIELDS[5], this@CookCycleInfo.grillTemperature?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this@CookCycleInfo.probeTargetTemperature?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cookingMethod", "cookingMethod", null, true, null),
        ResponseField.forInt("cookingLength", "cookingLength", null, true, null),
        ResponseField.forBoolean("superSmoke", "superSmoke", null, true, null),
        ResponseField.forBoolean("keepWarm", "keepWarm", null, true, null),
        ResponseField.forObject("grillTemperature", "grillTemperature", null, true, null),
        ResponseField.forObject("probeTargetTemperature", "probeTargetTemperature", null, true, null)
      )

      /**
       * Reads in the same order as the marshaller writes. Each temperature is built only when its
       * object is present, otherwise it is null.
       */
      operator fun invoke(reader: ResponseReader): CookCycleInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val cookingMethod = readString(RESPONSE_FIELDS[1])
        val cookingLength = readInt(RESPONSE_FIELDS[2])
        val superSmoke = readBoolean(RESPONSE_FIELDS[3])
        val keepWarm = readBoolean(RESPONSE_FIELDS[4])
        val grillTemperature = readObject<GrillTemperature>(RESPONSE_FIELDS[5]) { reader ->
          GrillTemperature(reader)
        }
        val probeTargetTemperature = readObject<ProbeTargetTemperature>(RESPONSE_FIELDS[6]) { reader ->
          ProbeTargetTemperature(reader)
        }

        CookCycleInfo(
          __typename = __typename!!,
          cookingMethod = cookingMethod,
          cookingLength = cookingLength,
          superSmoke = superSmoke,
          keepWarm = keepWarm,
          grillTemperature = grillTemperature,
          probeTargetTemperature = probeTargetTemperature
        )
      }

      fun Mapper(): ResponseFieldMapper<CookCycleInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Video link of a step; both URLs are nullable strings and are passed through as read, with no
   * checks.
   */
  data class YoutubeLink(
    val __typename: String = "Video",
    val contentUrl: String?,
    val thumbnailUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@YoutubeLink.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@YoutubeLink.contentUrl)
      writer.writeString(RESPONSE_FIELDS[2], this@YoutubeLink.thumbnailUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentUrl", "contentUrl", null, true, null),
        ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null)
      )

      /**
       * Only __typename is asserted non-null; either URL may be missing.
       */
      operator fun invoke(reader: ResponseReader): YoutubeLink = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val contentUrl = readString(RESPONSE_FIELDS[1])
        val thumbnailUrl = readString(RESPONSE_FIELDS[2])

        YoutubeLink(
          __typename = __typename!!,
          contentUrl = contentUrl,
          thumbnailUrl = thumbnailUrl
        )
      }

      fun Mapper(): ResponseFieldMapper<YoutubeLink> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Both scale values are required here, unlike the nullable fields above.
   */
  data class GrillTemperature(
    val __typename: String = "Temperature",
    val celsius: Int,
    val fahrenheit: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GrillTemperature.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@GrillTemperature.celsius)
      writer.writeInt(RESPONSE_FIELDS[2], this@GrillTemperature.fahrenheit)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("celsius", "celsius", null, false, null),
        ResponseField.forInt("fahrenheit", "fahrenheit", null, false, null)
      )

      /**
       * With {"celsius": 107, "fahrenheit": 225}, both readInt calls return values and the !!
       * checks pass. If either value is null, the constructor call below throws a
       * NullPointerException. The two scales are read separately and never derived from each
       * other.
       */
      operator fun invoke(reader: ResponseReader): GrillTemperature = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val celsius = readInt(RESPONSE_FIELDS[1])
        val fahrenheit = readInt(RESPONSE_FIELDS[2])

        GrillTemperature(
          __typename = __typename!!,
          celsius = celsius!!,
          fahrenheit = fahrenheit!!
        )
      }

      fun Mapper(): ResponseFieldMapper<GrillTemperature> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape and rules as GrillTemperature, but a separate type, so the two temperatures cannot
   * be swapped by type.
   */
  data class ProbeTargetTemperature(
    val __typename: String = "Temperature",
    val celsius: Int,
    val fahrenheit: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ProbeTargetTemperature.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@ProbeTargetTemperature.celsius)
      writer.writeInt(RESPONSE_FIELDS[2], this@ProbeTargetTemperature.fahrenheit)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("celsius", "celsius", null, false, null),
        ResponseField.forInt("fahrenheit", "fahrenheit", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ProbeTargetTemperature = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val celsius = readInt(RESPONSE_FIELDS[1])
        val fahrenheit = readInt(RESPONSE_FIELDS[2])

        ProbeTargetTemperature(
          __typename = __typename!!,
          celsius = celsius!!,
          fahrenheit = fahrenheit!!
        )
      }

      fun Mapper(): ResponseFieldMapper<ProbeTargetTemperature> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One entry of the Ingredients list. Its content is carried as a fragment rather than as its own
   * fields.
   */
  data class Ingredient(
    val __typename: String = "RecipeIngredients",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Ingredient.__typename)
      // The fragment writes into the same writer, so its fields land beside __typename at the same
      // level rather than as a nested object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Ingredient = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        // Passes this same reader, so the fragment reads from the current ingredient object and
        // not from a child field.
        val fragments = Fragments(this)

        Ingredient(
          __typename = __typename!!,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Ingredient> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the RecipeIngredientsFragment spread for one ingredient; it is required, not nullable.
     */
    data class Fragments(
      val recipeIngredientsFragment: RecipeIngredientsFragment
    ) {
      /**
       * writeFragment hands the fragment's own marshaller to the writer, so that fragment owns how
       * its fields are written.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(recipeIngredientsFragment.marshaller())
      }

      companion object {
        /**
         * A fragment entry keyed on __typename; Apollo uses it to decide whether the spread
         * applies to the current object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // If readFragment returns null, for example because the spread did not apply, the !!
          // throws. Building an Ingredient therefore requires the fragment to be present.
          val recipeIngredientsFragment = readFragment<RecipeIngredientsFragment>(RESPONSE_FIELDS[0]) { reader ->
            RecipeIngredientsFragment(reader)
          }!!

          Fragments(
            recipeIngredientsFragment = recipeIngredientsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
