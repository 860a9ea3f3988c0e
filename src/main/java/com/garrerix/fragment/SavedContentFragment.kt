/*
 * Converts a saved-content GraphQL fragment between Apollo's response reader and writer and nested
 * Kotlin data classes. Reading works from the outside in. The top-level invoke reads the typename,
 * then the nullable content object, then three custom scalars. Content reads its own typename and
 * then hands the same reader to Fragments, which tries two type-conditioned fragment reads.
 * Writing mirrors this through nested marshallers. Each level indexes its RESPONSE_FIELDS array by
 * position, so the read and write steps must stay in the array's order.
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
 * savedAtDate is declared as Any because it comes through the AWSDATETIME custom scalar, so its
 * runtime type is whatever the reader's custom type handling returns.
 */
data class SavedContentFragment(
  val __typename: String = "SavedContent",
  val content: Content?,
  val contentId: String,
  val savedAtDate: Any,
  val userId: String
) : GraphqlFragment {
  data class Content(
    val __typename: String = "Content",
    val fragments: Fragments
  ) {
    /**
     * A field is filled only when the content's __typename matches that fragment's type condition,
     * so the two distinct conditions leave one field set, or neither.
     */
    data class Fragments(
      val mealPlanListFragment: MealPlanListFragment?,
      val recipeListFragment: RecipeListFragment?
    ) {
      /**
       * Writes whichever fragments are present; an absent fragment passes a null marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(mealPlanListFragment?.marshaller())
        writer.writeFragment(recipeListFragment?.marshaller())
      }

      companion object {
        /**
         * Both entries share the name __typename and differ only in their type condition, which
         * readFragment uses to decide whether the fragment applies.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("MealPlanListItem")))),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("RecipeListItem"))))
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val mealPlanListFragment = reader.readFragment<MealPlanListFragment>(RESPONSE_FIELDS[0]) { reader ->
            MealPlanListFragment.invoke(reader)
          }
          val recipeListFragment = reader.readFragment<RecipeListFragment>(RESPONSE_FIELDS[1]) { reader ->
            RecipeListFragment.invoke(reader)
          }
          return Fragments(
            mealPlanListFragment = mealPlanListFragment,
            recipeListFragment = recipeListFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Content {
        // The typename field is non-nullable, so a missing value fails here with a
        // NullPointerException rather than building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, which is positioned on the content object, so it
        // sees that object's __typename.
        val fragments = Fragments.invoke(reader)
        return Content(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The write order follows the RESPONSE_FIELDS indices, so the output matches the layout that
   * invoke reads.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeObject(RESPONSE_FIELDS[1], content?.marshaller())
    // The casts are needed because the array is typed as ResponseField; if the array order
    // changes, these casts fail with ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, contentId)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, savedAtDate)
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, userId)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("content", "content", null, true, null),
      ResponseField.forCustomType("contentId", "contentId", null, false, CustomType.ID, null),
      ResponseField.forCustomType("savedAtDate", "savedAtDate", null, false, CustomType.AWSDATETIME, null),
      ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, null)
    )

    /**
     * trimMargin strips each line's indentation up to the | marker, leaving plain GraphQL text
     * that spreads the two nested fragments by name.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment SavedContentFragment on SavedContent {
          |  __typename
          |  content {
          |    __typename
          |    ...MealPlanListFragment
          |    ...RecipeListFragment
          |  }
          |  contentId
          |  savedAtDate
          |  userId
          |}""".trimMargin()

    operator fun invoke(reader: ResponseReader): SavedContentFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // content is nullable, so there is no !! here; a null from the server stays null.
      val content = reader.readObject<Content>(RESPONSE_FIELDS[1]) { reader ->
        Content.invoke(reader)
      }
      // Each required custom scalar is forced non-null, so a missing id or date throws instead of
      // yielding an incomplete object.
      val contentId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val savedAtDate = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val userId = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
      return SavedContentFragment(
        __typename = __typename,
        content = content,
        contentId = contentId,
        savedAtDate = savedAtDate,
        userId = userId
      )
    }

    /**
     * Mapper wraps invoke for callers that expect a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<SavedContentFragment> = ResponseFieldMapper { invoke(it) }
  }
}
