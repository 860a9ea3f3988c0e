/*
 * Converts one recipe meta section between Apollo response data and a Kotlin data class. Reading
 * goes through the companion invoke (or Mapper), which pulls each value by its position in
 * RESPONSE_FIELDS. Writing goes through marshaller, which emits the same positions back. The
 * nested CategoryInformation follows the same pattern and is read and written inside the parent's
 * categoryInformation field. The indexes in RESPONSE_FIELDS, the constructor arguments in invoke
 * and the calls in marshaller must stay aligned.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "ClassName", "RedundantVisibilityModifier")
/**
 * invoke passes reader results positionally in declaration order, so adding or reordering a
 * property without updating invoke would shift every later value; only __typename is non-null.
 */
data class MetaSectionFragment(
  val __typename: String = "RecipeMetaSection",
  val title: String?,
  val isFeatured: Boolean?,
  val keywords: List<String>?,
  val relatedCategories: List<String>?,
  val description: String?,
  val cookTime: Int?,
  val prepTime: Int?,
  val complexity: String?,
  val hardwood: String?,
  val categoryInformation: CategoryInformation?,
  val servingSizeMin: Int?,
  val servingSizeMax: Int?,
  /** How many users saved the recipe; null when the document does not select it. */
  val saves: Int? = null
) : GraphqlFragment {
  /**
   * Each property is written under the RESPONSE_FIELDS entry with the same index, in order 0 to
   * 13, and that index must match the one invoke reads from.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], title)
    writer.writeBoolean(RESPONSE_FIELDS[2], isFeatured)
    // A null keywords list reaches the lambda as null and the safe call writes no items; an empty
    // list likewise writes zero items.
    writer.writeList(RESPONSE_FIELDS[3], keywords) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value)
      }
    }
    writer.writeList(RESPONSE_FIELDS[4], relatedCategories) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value)
      }
    }
    writer.writeString(RESPONSE_FIELDS[5], description)
    writer.writeInt(RESPONSE_FIELDS[6], cookTime)
    writer.writeInt(RESPONSE_FIELDS[7], prepTime)
    writer.writeString(RESPONSE_FIELDS[8], complexity)
    writer.writeString(RESPONSE_FIELDS[9], hardwood)
    // The nested object's own marshaller writes its fields; when categoryInformation is null the
    // safe call passes null, so the field is written as null.
    writer.writeObject(RESPONSE_FIELDS[10], categoryInformation?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[11], servingSizeMin)
    writer.writeInt(RESPONSE_FIELDS[12], servingSizeMax)
    writer.writeInt(RESPONSE_FIELDS[13], saves)
  }

  companion object {
    /**
     * Each entry gives response name, field name, no arguments, whether the value may be null, and
     * no conditions; only __typename is marked non-null, and the array positions are the keys
     * shared by marshaller and invoke.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forBoolean("isFeatured", "isFeatured", null, true, null),
      ResponseField.forList("keywords", "keywords", null, true, null),
      ResponseField.forList("relatedCategories", "relatedCategories", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forInt("cookTime", "cookTime", null, true, null),
      ResponseField.forInt("prepTime", "prepTime", null, true, null),
      ResponseField.forString("complexity", "complexity", null, true, null),
      ResponseField.forString("hardwood", "hardwood", null, true, null),
      ResponseField.forObject("categoryInformation", "categoryInformation", null, true, null),
      ResponseField.forInt("servingSizeMin", "servingSizeMin", null, true, null),
      ResponseField.forInt("servingSizeMax", "servingSizeMax", null, true, null),
      ResponseField.forInt("saves", "saves", null, true, null)
    )

    /**
     * Query text for the fragment, built as one string with newline and two-space indentation;
     * categoryInformation lists its own subfields, including __typename, so the nested reader
     * finds them.
     */
    public val FRAGMENT_DEFINITION: String = "fragment MetaSectionFragment on RecipeMetaSection {\n"+
        "  __typename\n"+
        "  title\n"+
        "  isFeatured\n"+
        "  keywords\n"+
        "  relatedCategories\n"+
        "  description\n"+
        "  cookTime\n"+
        "  prepTime\n"+
        "  complexity\n"+
        "  hardwood\n"+
        "  categoryInformation {\n"+
        "    __typename\n"+
        "    relatedCategory\n"+
        "    foodType\n"+
        "    cookingMethod\n"+
        "    mealType\n"+
        "  }\n"+
        "  servingSizeMin\n"+
        "  servingSizeMax\n"+
        "}"

    /**
     * Reads fields 0 through 13 in order. __typename uses !!, so a missing type name throws. The
     * keyword and related-category lists map every item with !!, so ["a", null] fails with a
     * NullPointerException instead of keeping a null item, while a null list stays null.
     */
    operator fun invoke(reader: ResponseReader): MetaSectionFragment {
      return MetaSectionFragment(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readBoolean(RESPONSE_FIELDS[2]),
          reader.readList(RESPONSE_FIELDS[3]) { reader ->
        reader.readString()
      }?.map { it!! },
          reader.readList(RESPONSE_FIELDS[4]) { reader ->
        reader.readString()
      }?.map { it!! },
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readInt(RESPONSE_FIELDS[6]),
          reader.readInt(RESPONSE_FIELDS[7]),
          reader.readString(RESPONSE_FIELDS[8]),
          reader.readString(RESPONSE_FIELDS[9]),
          reader.readObject(RESPONSE_FIELDS[10]) { reader ->
        CategoryInformation(reader)
      },
          reader.readInt(RESPONSE_FIELDS[11]),
          reader.readInt(RESPONSE_FIELDS[12]),
          reader.readInt(RESPONSE_FIELDS[13])
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that take a mapper object rather than
     * calling invoke directly.
     */
    fun Mapper(): ResponseFieldMapper<MetaSectionFragment> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Nested selection read from the parent's categoryInformation field; unlike the parent's keyword
   * lists, its four lists allow null items as well as null lists.
   */
  data class CategoryInformation(
    val __typename: String = "RecipeCategoryInformation",
    val relatedCategory: List<String?>?,
    val foodType: List<String?>?,
    val cookingMethod: List<String?>?,
    val mealType: List<String?>?
  ) {
    /**
     * Writes the type name and the four lists in RESPONSE_FIELDS order, passing null items inside
     * a list to writeString unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], relatedCategory) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[2], foodType) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[3], cookingMethod) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[4], mealType) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
    }

    companion object {
      /**
       * A private table separate from the parent's, so indexes here restart at 0; index 0 is the
       * non-null type name and 1 to 4 are the nullable lists.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("relatedCategory", "relatedCategory", null, true, null),
        ResponseField.forList("foodType", "foodType", null, true, null),
        ResponseField.forList("cookingMethod", "cookingMethod", null, true, null),
        ResponseField.forList("mealType", "mealType", null, true, null)
      )

      /**
       * List items are read as nullable strings with no !! step, so ["x", null] is kept as two
       * items.
       */
      operator fun invoke(reader: ResponseReader): CategoryInformation {
        return CategoryInformation(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readString()
        },
            reader.readList(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()
        },
            reader.readList(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()
        },
            reader.readList(RESPONSE_FIELDS[4]) { reader ->
          reader.readString()
        }
        )
      }

      fun Mapper(): ResponseFieldMapper<CategoryInformation> = ResponseFieldMapper { invoke(it) }
    }
  }
}
