/*
 * Converts a meal-plan list item between Apollo's response reader and writer and an immutable
 * Kotlin data class. The companion `invoke` functions read ten top-level fields in the order set
 * by `RESPONSE_FIELDS` and call the nested `invoke` functions for sub-objects. `marshaller` writes
 * the same fields back through the same descriptors. Each nested object is a wrapper that holds
 * its `__typename` and a `Fragments` holder, which hands off to a separately defined fragment
 * type. `FRAGMENT_DEFINITION` holds the GraphQL selection that these classes mirror field for
 * field.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType

/**
 * Only `__typename` and `id` are non-null. Every other property is nullable, which matches the
 * `true` optional flag on their descriptors in the companion's `RESPONSE_FIELDS`.
 */
data class MealPlanListFragment(
  val __typename: String = "MealPlanListItem",
  val id: String,
  val recipeMetaSection: RecipeMetaSection?,
  val author: Author?,
  val assets: List<Asset?>?,
  val mealPlanRecipes: List<MealPlanRecipe?>?,
  val ratingSummary: RatingSummary?,
  val saveCount: Int?,
  val recipeCount: Int?,
  val savedByUser: Boolean?
) : GraphqlFragment {
  /**
   * Each property is written under the descriptor at the index `invoke` reads it from. Reordering
   * `RESPONSE_FIELDS` without updating both functions would pair values with the wrong field
   * names.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // `writeCustom` needs a `CustomTypeField`. The cast holds only because index 1 is built with
    // `forCustomType`; any other descriptor at that index would throw `ClassCastException` here.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    // A null `recipeMetaSection` passes a null marshaller rather than skipping the call, so the
    // field is still written under its descriptor.
    writer.writeObject(RESPONSE_FIELDS[2], recipeMetaSection?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], author?.marshaller())
    // The list itself may be null, and `value?.forEach` then writes no items. A null element
    // inside a non-null list is written as a null object entry, so list positions are kept.
    writer.writeList(RESPONSE_FIELDS[4], assets) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    writer.writeList(RESPONSE_FIELDS[5], mealPlanRecipes) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[6], ratingSummary?.marshaller())
    // `saveCount` and `recipeCount` are nullable `Int`s and are passed through unchanged.
    writer.writeInt(RESPONSE_FIELDS[7], saveCount)
    writer.writeInt(RESPONSE_FIELDS[8], recipeCount)
    writer.writeBoolean(RESPONSE_FIELDS[9], savedByUser)
  }

  /**
   * The wrapper pairs the concrete `__typename` with the `MetaSectionFragment` data, which is read
   * from the same response object rather than from a nested one.
   */
  data class RecipeMetaSection(
    val __typename: String = "RecipeMetaSection",
    val fragments: Fragments
  ) {
    data class Fragments(
      val metaSectionFragment: MetaSectionFragment
    ) {
      /**
       * `writeFragment` writes the fragment's fields into the current writer, so they appear flat
       * beside `__typename` and are not nested under a key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(metaSectionFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // `!!` makes a missing fragment fail with `NullPointerException` during parsing, because
          // `Fragments` requires a non-null `metaSectionFragment`.
          val metaSectionFragment = reader.readFragment<MetaSectionFragment>(RESPONSE_FIELDS[0]) { MetaSectionFragment.invoke(it) }!!
          return Fragments(metaSectionFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * `__typename` is written first, then the fragment's fields go into the same writer. This
     * mirrors `invoke`, which reads both from one reader.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

      
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * `__typename` is read first and the fragment data second, both from one reader.
       * `Fragments.invoke` takes the reader itself, not a nested object.
       */
      operator fun invoke(reader: ResponseReader): RecipeMetaSection {
        // A missing or null `__typename` throws here, because the property is non-null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return RecipeMetaSection(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<RecipeMetaSection> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same pattern as `RecipeMetaSection`: a `__typename` with a default of `"RecipeAuthor"`, plus
   * the `RecipeAuthorFragment` read from the same object.
   */
  data class Author(
    val __typename: String = "RecipeAuthor",
    val fragments: Fragments
  ) {
    data class Fragments(
      val recipeAuthorFragment: RecipeAuthorFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(recipeAuthorFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Throws if the author fragment is absent, because `recipeAuthorFragment` is non-null.
          val recipeAuthorFragment = reader.readFragment<RecipeAuthorFragment>(RESPONSE_FIELDS[0]) { RecipeAuthorFragment.invoke(it) }!!
          return Fragments(recipeAuthorFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

      
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Author {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Author(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One element of the `assets` list. Each element is built separately by `Asset.invoke` inside
   * the list lambda of the outer `invoke`.
   */
  data class Asset(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    data class Fragments(
      val assetFragment: AssetFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(assetFragment.marshaller())
      }

      companion object {
        /**
         * `Mapper` sits above `RESPONSE_FIELDS` here, but it is a function. It reads the array
         * only when `invoke` runs, after companion initialisation, so the declaration order does
         * not matter.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          val assetFragment = reader.readFragment<AssetFragment>(RESPONSE_FIELDS[0]) { AssetFragment.invoke(it) }!!
          return Fragments(assetFragment)
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

      
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Asset {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Asset(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Asset> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One element of `mealPlanRecipes`, wrapping a `RecipeListFragment`. The list and each element
   * may be null at the outer level.
   */
  data class MealPlanRecipe(
    val __typename: String = "RecipeListItem",
    val fragments: Fragments
  ) {
    data class Fragments(
      val recipeListFragment: RecipeListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(recipeListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          val recipeListFragment = reader.readFragment<RecipeListFragment>(RESPONSE_FIELDS[0]) { RecipeListFragment.invoke(it) }!!
          return Fragments(recipeListFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

      
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MealPlanRecipe {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return MealPlanRecipe(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<MealPlanRecipe> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the item's `RatingSummaryFragment`. The whole object is optional at the top level.
   */
  data class RatingSummary(
    val __typename: String = "RatingSummary",
    val fragments: Fragments
  ) {
    data class Fragments(
      val ratingSummaryFragment: RatingSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(ratingSummaryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // As in the other wrappers, `!!` turns an absent rating-summary fragment into an
          // immediate parse failure.
          val ratingSummaryFragment = reader.readFragment<RatingSummaryFragment>(RESPONSE_FIELDS[0]) { RatingSummaryFragment.invoke(it) }!!
          return Fragments(ratingSummaryFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

      
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RatingSummary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return RatingSummary(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<RatingSummary> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * In each nested selection, the text requests `__typename` plus a spread of one named
     * fragment. That is why every wrapper class holds exactly a `__typename` and a single-fragment
     * `Fragments`.
     */
    val FRAGMENT_DEFINITION: String =
"fragment MealPlanListFragment on MealPlanListItem {\n" + "  __typename\n" +
"  id\n" + "  recipeMetaSection {\n" + "    __typename\n" +
"    ...MetaSectionFragment\n" + "  }\n" + "  author {\n" +
"    __typename\n" + "    ...RecipeAuthorFragment\n" + "  }\n" +
"  assets {\n" + "    __typename\n" + "    ...AssetFragment\n" +
"  }\n" + "  mealPlanRecipes {\n" + "    __typename\n" +
"    ...RecipeListFragment\n" + "  }\n" + "  ratingSummary {\n" +
"    __typename\n" + "    ...RatingSummaryFragment\n" + "  }\n" +
"  saveCount\n" + "  recipeCount\n" + "  savedByUser\n" + "}"

    /**
     * The array index is the contract shared by `invoke` and `marshaller`: 0 `__typename`, 1 `id`,
     * 2–6 nested objects and lists, 7–9 scalars. Only indices 0 and 1 are marked non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forObject("recipeMetaSection", "recipeMetaSection", null, true, null),
      ResponseField.forObject("author", "author", null, true, null),
      ResponseField.forList("assets", "assets", null, true, null),
      ResponseField.forList("mealPlanRecipes", "mealPlanRecipes", null, true, null),
      ResponseField.forObject("ratingSummary", "ratingSummary", null, true, null),
      ResponseField.forInt("saveCount", "saveCount", null, true, null),
      ResponseField.forInt("recipeCount", "recipeCount", null, true, null),
      ResponseField.forBoolean("savedByUser", "savedByUser", null, true, null)
    )

    /**
     * Fields are read in array order. Every non-null property uses `!!`, so a response missing
     * `__typename` or `id` throws instead of producing a partial object.
     */
    operator fun invoke(reader: ResponseReader): MealPlanListFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // `id` is read through the custom-type path with `CustomType.ID` and typed as `String`. This
      // needs the same `CustomTypeField` cast as the writer side.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as 
        ResponseField.CustomTypeField)!!
      // The lambda builds the wrapper from the reader it receives. The result is typed nullable to
      // match the optional property.
      val recipeMetaSection = reader.readObject<RecipeMetaSection>(RESPONSE_FIELDS[2]) {
          reader -> RecipeMetaSection.invoke(reader)
      }
      val author = reader.readObject<Author>(RESPONSE_FIELDS[3]) { reader -> Author.invoke(reader) }
      // The outer lambda is applied per list element, and each element is parsed as an object by
      // `Asset.invoke`. The resulting list type allows null elements, matching `List<Asset?>?`.
      val assets = reader.readList<Asset>(RESPONSE_FIELDS[4]) { listItemReader ->
          listItemReader.readObject<Asset> { reader -> Asset.invoke(reader) } }
      val mealPlanRecipes = reader.readList<MealPlanRecipe>(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<MealPlanRecipe> { reader -> MealPlanRecipe.invoke(reader) } }
      val ratingSummary = reader.readObject<RatingSummary>(RESPONSE_FIELDS[6]) { reader -> RatingSummary.invoke(reader) }
      // No `!!` is applied to the three scalars, so a null value stays null in the data class.
      val saveCount = reader.readInt(RESPONSE_FIELDS[7])
      val recipeCount = reader.readInt(RESPONSE_FIELDS[8])
      val savedByUser = reader.readBoolean(RESPONSE_FIELDS[9])
      return MealPlanListFragment(__typename, id, recipeMetaSection, author, assets, mealPlanRecipes,
          ratingSummary, saveCount, recipeCount, savedByUser)
    }

    /**
     * `Mapper` wraps `invoke` for APIs that expect a `ResponseFieldMapper` instead of a direct
     * call.
     */
    fun Mapper(): ResponseFieldMapper<MealPlanListFragment> = ResponseFieldMapper { invoke(it) }
  }
}
