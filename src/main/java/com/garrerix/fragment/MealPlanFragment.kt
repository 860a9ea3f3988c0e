/*
 * Converts one MealPlan object of a GraphQL response to and from Kotlin values. The companion's
 * invoke pulls each field from a ResponseReader by index into RESPONSE_FIELDS, and marshaller
 * writes the same fields back through a ResponseWriter in the same index order. Scalars are stored
 * directly. Each nested object or list element becomes a small wrapper that keeps its own
 * __typename plus a Fragments holder around one separately defined fragment class. The array, both
 * methods and FRAGMENT_DEFINITION must list the fields identically, because reading and writing
 * depend only on matching positions.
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
 * Only __typename and id are non-null, and the reader asserts both. Every other field is nullable
 * because its ResponseField is built with optional set to true, and an absent object or list is
 * kept as null, not turned into an empty value.
 */
data class MealPlanFragment(
  val __typename: String = "MealPlan",
  val _meta: _Meta?,
  val id: String,
  val recipeMetaSection: RecipeMetaSection?,
  val steps: List<Step>?,
  val author: Author?,
  val assets: List<Asset>?,
  val ratingSummary: RatingSummary?,
  val ratings: List<Rating>?,
  val mealPlanRecipes: List<MealPlanRecipe>?,
  val savedByUser: Boolean?,
  val saveCount: Int?
) : GraphqlFragment {
  /**
   * Returns a marshaller that, when run against a writer, emits fields 0 through 11 in array
   * order. Nested objects are delegated to their own marshallers, and a null nested object reaches
   * writeObject as null through the safe call.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], _meta?.marshaller())
      // The cast is needed because writeCustom takes a CustomTypeField. It holds because index 2
      // is built with forCustomType and CustomType.ID.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[3], recipeMetaSection?.marshaller())
      // With a null list, values?.forEach writes no items. With three steps, listItemWriter
      // receives three objects in list order, each produced by that Step's own marshaller.
      writer.writeList(RESPONSE_FIELDS[4], steps) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[5], author?.marshaller())
      writer.writeList(RESPONSE_FIELDS[6], assets) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[7], ratingSummary?.marshaller())
      writer.writeList(RESPONSE_FIELDS[8], ratings) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[9], mealPlanRecipes) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      // Both values are nullable and are passed as they are, so a missing value is written as null
      // rather than false or 0.
      writer.writeBoolean(RESPONSE_FIELDS[10], savedByUser)
      writer.writeInt(RESPONSE_FIELDS[11], saveCount)
    }
  }

  /**
   * Wrapper for the _meta selection. It keeps the object's __typename and, in Fragments, the
   * MetadataFragment spread over that same object.
   */
  data class _Meta(
    val __typename: String = "Meta",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragments writes into this same writer instead of a child object, because a fragment
        // spread adds fields to the current object rather than nesting them.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the single MetadataFragment read from the enclosing object. It is non-null because the
     * reader asserts that the fragment is present.
     */
    data class Fragments(
      val metadataFragment: MetadataFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(metadataFragment.marshaller())
        }
      }

      companion object {
        /**
         * A single fragment entry keyed on __typename. The trailing null passes no conditions
         * list.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds the fragment with the MetadataFragment constructor from the reader that
         * readFragment supplies. The !! turns a null result into a NullPointerException, so a
         * response without this fragment fails here instead of producing a _Meta with nothing
         * inside.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val metadataFragment = reader.readFragment<MetadataFragment>(RESPONSE_FIELDS[0]) { reader ->
            MetadataFragment(reader)
          }!!
          return Fragments(
            metadataFragment = metadataFragment
           )
        }

        /**
         * Wraps invoke so this holder can be passed wherever a ResponseFieldMapper is expected.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      /**
       * Index 0 is the entry read and written for __typename. It is marked non-optional (false),
       * which matches the !! on read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Order matters here. __typename is read first, then Fragments reads the spread from the
       * same reader position. A missing __typename throws NullPointerException at the !!.
       */
      operator fun invoke(reader: ResponseReader): _Meta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return _Meta(
          __typename = __typename,
          fragments = fragments
        )
      }

      /**
       * Lets the outer readObject for _meta be replaced by any API that takes a mapper, with the
       * same result as calling invoke.
       */
      fun Mapper(): ResponseFieldMapper<_Meta> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same shape as _Meta but wraps MetaSectionFragment. The default __typename applies only when a
   * caller constructs the class directly, because invoke always passes the value read from the
   * response.
   */
  data class RecipeMetaSection(
    val __typename: String = "RecipeMetaSection",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Delegates to the holder so MetaSectionFragment's fields land beside __typename in the
        // same object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val metaSectionFragment: MetaSectionFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(metaSectionFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null fragment here throws, so recipeMetaSection can be null as a whole but never
          // present without its fragment.
          val metaSectionFragment = reader.readFragment<MetaSectionFragment>(RESPONSE_FIELDS[0]) { reader ->
            MetaSectionFragment(reader)
          }!!
          return Fragments(
            metaSectionFragment = metaSectionFragment
           )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then the spread, in that order, from one reader.
       */
      operator fun invoke(reader: ResponseReader): RecipeMetaSection {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return RecipeMetaSection(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<RecipeMetaSection> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Element type of the steps list. The default typename RecipeStep differs from the field name
   * steps and is used only for direct construction.
   */
  data class Step(
    val __typename: String = "RecipeStep",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val stepFragment: StepFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(stepFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Each element of steps goes through this call, so one element lacking StepFragment
          // aborts reading the whole MealPlanFragment.
          val stepFragment = reader.readFragment<StepFragment>(RESPONSE_FIELDS[0]) { reader ->
            StepFragment(reader)
          }!!
          return Fragments(
            stepFragment = stepFragment
           )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Called once per list element from the outer readList, each time with a reader positioned
       * on that element.
       */
      operator fun invoke(reader: ResponseReader): Step {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Step(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Step> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Wrapper for the author object, holding RecipeAuthorFragment. Its default typename is
   * RecipeAuthor.
   */
  data class Author(
    val __typename: String = "RecipeAuthor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val recipeAuthorFragment: RecipeAuthorFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(recipeAuthorFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is required once the author object exists. A null here throws even though
          // author itself is optional.
          val recipeAuthorFragment =
              reader.readFragment<RecipeAuthorFragment>(RESPONSE_FIELDS[0]) { reader ->
            RecipeAuthorFragment(reader)
          }!!
          return Fragments(
            recipeAuthorFragment = recipeAuthorFragment
           )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Author {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Author(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Element type of the assets list. The default typename Assets is plural even though each
   * instance is one element.
   */
  data class Asset(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val assetFragment: AssetFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(assetFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Same required-fragment rule as the other holders. A null AssetFragment throws
          // NullPointerException.
          val assetFragment = reader.readFragment<AssetFragment>(RESPONSE_FIELDS[0]) { reader ->
            AssetFragment(reader)
          }!!
          return Fragments(
            assetFragment = assetFragment
           )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Asset {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Asset(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Asset> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Wrapper for the single ratingSummary object, holding RatingSummaryFragment.
   */
  data class RatingSummary(
    val __typename: String = "RatingSummary",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val ratingSummaryFragment: RatingSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(ratingSummaryFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A missing RatingSummaryFragment inside a present ratingSummary throws at the !!.
          val ratingSummaryFragment =
              reader.readFragment<RatingSummaryFragment>(RESPONSE_FIELDS[0]) { reader ->
            RatingSummaryFragment(reader)
          }!!
          return Fragments(
            ratingSummaryFragment = ratingSummaryFragment
           )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RatingSummary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return RatingSummary(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<RatingSummary> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Element type of the ratings list, holding one RatingFragment per element.
   */
  data class Rating(
    val __typename: String = "Rating",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val ratingFragment: RatingFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(ratingFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Runs once per rating. A null result for any rating fails the whole read.
          val ratingFragment = reader.readFragment<RatingFragment>(RESPONSE_FIELDS[0]) { reader ->
            RatingFragment(reader)
          }!!
          return Fragments(
            ratingFragment = ratingFragment
           )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Rating {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Rating(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Rating> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Element type of mealPlanRecipes. Its default typename is Recipe, and it wraps RecipeFragment.
   */
  data class MealPlanRecipe(
    val __typename: String = "Recipe",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val recipeFragment: RecipeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(recipeFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // RecipeFragment is required for every element that appears in mealPlanRecipes.
          val recipeFragment = reader.readFragment<RecipeFragment>(RESPONSE_FIELDS[0]) { reader ->
            RecipeFragment(reader)
          }!!
          return Fragments(
            recipeFragment = recipeFragment
           )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads one list element: __typename first, then the RecipeFragment spread.
       */
      operator fun invoke(reader: ResponseReader): MealPlanRecipe {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return MealPlanRecipe(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<MealPlanRecipe> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * These positions are the contract shared by marshaller and invoke. For example, index 4 is
     * steps, so writeList and readList for steps both use RESPONSE_FIELDS[4]. Entries with
     * optional false (__typename, id) must be present. All others are optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("_meta", "_meta", null, true, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forObject("recipeMetaSection", "recipeMetaSection", null, true, null),
      ResponseField.forList("steps", "steps", null, true, null),
      ResponseField.forObject("author", "author", null, true, null),
      ResponseField.forList("assets", "assets", null, true, null),
      ResponseField.forObject("ratingSummary", "ratingSummary", null, true, null),
      ResponseField.forList("ratings", "ratings", null, true, null),
      ResponseField.forList("mealPlanRecipes", "mealPlanRecipes", null, true, null),
      ResponseField.forBoolean("savedByUser", "savedByUser", null, true, null),
      ResponseField.forInt("saveCount", "saveCount", null, true, null)
    )

    /**
     * GraphQL text for this fragment, selecting the same fields in the same order as
     * RESPONSE_FIELDS. Each nested selection asks for __typename before its spread, and that
     * matches the wrapper classes, which read __typename before handing the reader to Fragments.
     */
    val FRAGMENT_DEFINITION: String =
      """fragment MealPlanFragment on MealPlan {
  __typename
  _meta {
    __typename
    ...MetadataFragment
  }
  id
  recipeMetaSection {
    __typename
    ...MetaSectionFragment
  }
  steps {
    __typename
    ...StepFragment
  }
  author {
    __typename
    ...RecipeAuthorFragment
  }
  assets {
    __typename
    ...AssetFragment
  }
  ratingSummary {
    __typename
    ...RatingSummaryFragment
  }
  ratings {
    __typename
    ...RatingFragment
  }
  mealPlanRecipes {
    __typename
    ...RecipeFragment
  }
  savedByUser
  saveCount
}"""

    /**
     * Builds the fragment from a reader positioned on a MealPlan object. __typename and id are
     * asserted non-null, so a response missing either throws NullPointerException. Optional
     * objects, lists and scalars come back as null when absent.
     */
    operator fun invoke(reader: ResponseReader): MealPlanFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // readObject hands a reader scoped to the _meta object to _Meta.invoke. If _meta is absent,
      // the result is null.
      val _meta = reader.readObject<_Meta>(RESPONSE_FIELDS[1], { reader ->
        _Meta.invoke(reader)
      })
      // readCustomType resolves the value through the ID custom type, and the result is typed as
      // String.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as
          ResponseField.CustomTypeField)!!
      val recipeMetaSection =
          reader.readObject<RecipeMetaSection>(RESPONSE_FIELDS[3], { reader ->
        RecipeMetaSection.invoke(reader)
      })
      // Each element is read as an object through Step.invoke. The ?.map keeps a null list as
      // null, while it!! throws if any single element is null, so a list such as [step, null]
      // fails instead of becoming a shorter list.
      val steps = reader.readList<Step>(RESPONSE_FIELDS[4], { reader ->
        reader.readObject<Step> {
        Step.invoke(it)
        }
      })?.map { it!! }
      val author = reader.readObject<Author>(RESPONSE_FIELDS[5], { reader ->
        Author.invoke(reader)
      })
      // Same list pattern as steps. A null element in assets throws, while a null assets list
      // stays null.
      val assets = reader.readList<Asset>(RESPONSE_FIELDS[6], { reader ->
        reader.readObject<Asset> {
        Asset.invoke(it)
        }
      })?.map { it!! }
      val ratingSummary =
          reader.readObject<RatingSummary>(RESPONSE_FIELDS[7], { reader ->
        RatingSummary.invoke(reader)
      })
      // Same list pattern. Element order in ratings follows the response.
      val ratings = reader.readList<Rating>(RESPONSE_FIELDS[8], { reader ->
        reader.readObject<Rating> {
        Rating.invoke(it)
        }
      })?.map { it!! }
      // Same list pattern for mealPlanRecipes. An empty response list yields an empty Kotlin list,
      // not null.
      val mealPlanRecipes = reader.readList<MealPlanRecipe>(RESPONSE_FIELDS[9], { reader ->
        reader.readObject<MealPlanRecipe> {
        MealPlanRecipe.invoke(it)
        }
      })?.map { it!! }
      // Read without !!, so an absent value stays null.
      val savedByUser = reader.readBoolean(RESPONSE_FIELDS[10])
      val saveCount = reader.readInt(RESPONSE_FIELDS[11])
      // Every constructor argument is named, including __typename, so the value read from the
      // response replaces the MealPlan default.
      return MealPlanFragment(
        __typename = __typename,
        _meta = _meta,
        id = id,
        recipeMetaSection = recipeMetaSection,
        steps = steps,
        author = author,
        assets = assets,
        ratingSummary = ratingSummary,
        ratings = ratings,
        mealPlanRecipes = mealPlanRecipes,
        savedByUser = savedByUser,
        saveCount = saveCount
       )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper so the whole fragment can be parsed through the mapper
     * interface.
     */
    fun Mapper(): ResponseFieldMapper<MealPlanFragment> = ResponseFieldMapper.invoke { invoke(it) }
  }
}
