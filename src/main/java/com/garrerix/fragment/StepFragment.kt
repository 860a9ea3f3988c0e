/*
 * Reads a recipe step from an Apollo GraphQL response into typed Kotlin objects and writes the
 * same tree back out through a ResponseFieldMarshaller. Each class keeps a private RESPONSE_FIELDS
 * array in its companion, and both its companion invoke (reading) and its marshaller (writing)
 * index into that array, so the positions tie the two directions together. StepFragment's invoke
 * reads scalar fields directly and hands nested objects to the CookCycleInfo, Ingredient,
 * YoutubeLink and Asset companions. The last three read their own __typename, then build a
 * Fragments wrapper from the same reader that delegates to IngredientFragment, VideoFragment or
 * AssetFragment. Marshalling walks the tree in the same field order.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only __typename is non-null, and invoke forces it with !!, so a response without it throws. Any
 * other field may be absent or null and still builds a StepFragment.
 */
data class StepFragment(
  val __typename: String = "RecipeStep",
  val title: String?,
  val instruction: String?,
  val cookCycleInfo: CookCycleInfo?,
  val ingredients: List<Ingredient?>?,
  val ingredientGroup: String?,
  val youtubeLink: YoutubeLink?,
  val stepIndex: Int?,
  /** The step's images; null when the document does not select them. */
  val assets: List<Asset?>? = null
) : GraphqlFragment {
  /**
   * Writes each property at the same RESPONSE_FIELDS index that invoke reads it from. Nested
   * objects contribute their own marshaller, or null when the property is null.
   */
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], title)
    writer.writeString(RESPONSE_FIELDS[2], instruction)
    writer.writeObject(RESPONSE_FIELDS[3], cookCycleInfo?.marshaller())
    // When the list itself is null, the lambda writes no items. A null element passes null to
    // writeObject, so for ingredients = [a, null] a's fields are written first and then a null
    // item.
    writer.writeList(RESPONSE_FIELDS[4], ingredients) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
    writer.writeString(RESPONSE_FIELDS[5], ingredientGroup)
    writer.writeObject(RESPONSE_FIELDS[6], youtubeLink?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[7], stepIndex)
    // Assets go through the same per-item path as ingredients, at index 8.
    writer.writeList(RESPONSE_FIELDS[8], assets) { value, listItemWriter ->
      value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
  }

  /**
   * Holds only scalar settings and has no fragment spread, so its companion reads every field
   * itself.
   */
  data class CookCycleInfo(
    val __typename: String = "RecipeCookCycle",
    val superSmoke: Boolean?,
    val grillTemp: Int?,
    val cookingLength: Int?,
    val cookingMethod: String?,
    val probeTarget: Int?
  ) {
    /**
     * Inside CookCycleInfo, RESPONSE_FIELDS resolves to this class's own companion array, not
     * StepFragment's, so index 1 here means superSmoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], superSmoke)
      writer.writeInt(RESPONSE_FIELDS[2], grillTemp)
      writer.writeInt(RESPONSE_FIELDS[3], cookingLength)
      writer.writeString(RESPONSE_FIELDS[4], cookingMethod)
      writer.writeInt(RESPONSE_FIELDS[5], probeTarget)
    }

    companion object {
      /**
       * In each entry the fourth argument marks whether the field is optional. Only __typename is
       * passed false, which matches the !! applied in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("superSmoke", "superSmoke", null, true, null),
          ResponseField.forInt("grillTemp", "grillTemp", null, true, null),
          ResponseField.forInt("cookingLength", "cookingLength", null, true, null),
          ResponseField.forString("cookingMethod", "cookingMethod", null, true, null),
          ResponseField.forInt("probeTarget", "probeTarget", null, true, null)
        )

      /**
       * Reads __typename first and forces it non-null. The five settings follow in array order,
       * and each may come back null.
       */
      operator fun invoke(reader: ResponseReader): CookCycleInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        return CookCycleInfo(
          __typename = __typename!!,
          superSmoke = reader.readBoolean(RESPONSE_FIELDS[1]),
          grillTemp = reader.readInt(RESPONSE_FIELDS[2]),
          cookingLength = reader.readInt(RESPONSE_FIELDS[3]),
          cookingMethod = reader.readString(RESPONSE_FIELDS[4]),
          probeTarget = reader.readInt(RESPONSE_FIELDS[5])
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so Apollo can build a CookCycleInfo from a reader
       * without calling the companion directly.
       */
      fun Mapper(): ResponseFieldMapper<CookCycleInfo> = ResponseFieldMapper.invoke { responseReader ->
        this@Companion.invoke(responseReader)
      }
    }
  }

  /**
   * Carries only the typename. The ingredient's data lives in the IngredientFragment held by
   * fragments.
   */
  data class Ingredient(
    val __typename: String = "RecipeIngredients",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshals into the same writer, so its fields land beside __typename at this
      // object's level instead of under a nested key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val ingredientFragment: IngredientFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(ingredientFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The forFragment field makes readFragment run the lambda on the current object. The !!
         * turns a null result into an exception, so an Ingredient never exists without its
         * IngredientFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val ingredientFragment = reader.readFragment<IngredientFragment>(RESPONSE_FIELDS[0]) { reader ->
            IngredientFragment(reader)
          }!!
          return Fragments(
            ingredientFragment = ingredientFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
          this@Companion.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Once __typename is read, Fragments is built from the same reader. The fragment's fields
       * therefore come from the same response object as the typename.
       */
      operator fun invoke(reader: ResponseReader): Ingredient {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        return Ingredient(
          __typename = __typename!!,
          fragments = reader.run {
              val fragments = Fragments(this)
              fragments
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Ingredient> = ResponseFieldMapper.invoke { responseReader ->
        this@Companion.invoke(responseReader)
      }
    }
  }

  /**
   * Follows the same typename-plus-Fragments shape as Ingredient, with its content in a
   * VideoFragment.
   */
  data class YoutubeLink(
    val __typename: String = "Video",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // As in Ingredient, the VideoFragment's fields are written at this object's level after
      // __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val videoFragment: VideoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(videoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws when the reader returns no VideoFragment, so a YoutubeLink always
          // carries one.
          val videoFragment = reader.readFragment<VideoFragment>(RESPONSE_FIELDS[0]) { reader ->
            VideoFragment(reader)
          }!!
          return Fragments(
            videoFragment = videoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
          this@Companion.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then hands the same reader to Fragments, so the VideoFragment is
       * parsed from this youtubeLink object.
       */
      operator fun invoke(reader: ResponseReader): YoutubeLink {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        return YoutubeLink(
          __typename = __typename!!,
          fragments = reader.run {
              val fragments = Fragments(this)
              fragments
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<YoutubeLink> = ResponseFieldMapper.invoke { responseReader ->
        this@Companion.invoke(responseReader)
      }
    }
  }

  /**
   * Same shape as YoutubeLink. It is reached only through StepFragment's assets list, which
   * defaults to null when not built from a reader.
   */
  data class Asset(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val assetFragment: AssetFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(assetFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A missing AssetFragment throws here instead of yielding a Asset without one.
          val assetFragment = reader.readFragment<AssetFragment>(RESPONSE_FIELDS[0]) { reader ->
            AssetFragment(reader)
          }!!
          return Fragments(
            assetFragment = assetFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
          this@Companion.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Forces __typename with !!, then builds Fragments from the same reader. A missing typename
       * or a missing AssetFragment both end in an exception.
       */
      operator fun invoke(reader: ResponseReader): Asset {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        return Asset(
          __typename = __typename!!,
          fragments = reader.run {
              val fragments = Fragments(this)
              fragments
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Asset> = ResponseFieldMapper.invoke { responseReader ->
        this@Companion.invoke(responseReader)
      }
    }
  }


  companion object {
    val FRAGMENT_DEFINITION: String =
        "fragment StepFragment on RecipeStep {\n  __typename\n  title\n  instruction\n  cookCycleInfo {\n    __typename\n    superSmoke\n    grillTemp\n    cookingLength\n    cookingMethod\n    probeTarget\n  }\n  Ingredients {\n    __typename\n    ...IngredientFragment\n  }\n  ingredientGroup\n  youtubeLink {\n    __typename\n    ...VideoFragment\n  }\n  stepIndex\n}"

    /**
     * Positions 0 to 8 are shared by invoke and marshaller. A new field must be added at one index
     * and used at that same index in both.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("instruction", "instruction", null, true, null),
          ResponseField.forObject("cookCycleInfo", "cookCycleInfo", null, true, null),
          ResponseField.forList("Ingredients", "Ingredients", null, true, null),
          ResponseField.forString("ingredientGroup", "ingredientGroup", null, true, null),
          ResponseField.forObject("youtubeLink", "youtubeLink", null, true, null),
          ResponseField.forInt("stepIndex", "stepIndex", null, true, null),
          ResponseField.forList("assets", "assets", null, true, null)
        )

    /**
     * Fields are read in index order. For cookCycleInfo and youtubeLink, readObject passes a
     * reader scoped to the nested object. For the two lists, readList passes a per-item reader and
     * readObject builds each element, so a null item stays null in the list.
     */
    operator fun invoke(reader: ResponseReader): StepFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])
      return StepFragment(
        __typename = __typename!!,
        title = reader.readString(RESPONSE_FIELDS[1]),
        instruction = reader.readString(RESPONSE_FIELDS[2]),
        cookCycleInfo = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
            CookCycleInfo(reader) 
        },
        ingredients = reader.readList(RESPONSE_FIELDS[4]) { reader ->
            reader.readObject { reader ->
            Ingredient(reader) 
        }
        },
        ingredientGroup = reader.readString(RESPONSE_FIELDS[5]),
        youtubeLink = reader.readObject(RESPONSE_FIELDS[6]) { reader ->
            YoutubeLink(reader) 
        },
        stepIndex = reader.readInt(RESPONSE_FIELDS[7]),
        assets = reader.readList(RESPONSE_FIELDS[8]) { reader ->
            reader.readObject { reader ->
            Asset(reader)
        }
        }
      )
    }

    /**
     * Exposes invoke as a ResponseFieldMapper so the parent query's parser can build a
     * StepFragment from its reader.
     */
    fun Mapper(): ResponseFieldMapper<StepFragment> = ResponseFieldMapper.invoke { responseReader ->
      this@Companion.invoke(responseReader)
    }
  }
}
