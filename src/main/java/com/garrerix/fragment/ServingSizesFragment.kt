/*
 * Converts a GraphQL serving-size selection between Apollo response readers and writers and Kotlin
 * objects, with each step carrying a nested StepFragment. Reading flows through the companion
 * invoke functions: the outer one reads __typename, the steps list and people, building each Step,
 * which reads its own __typename and then asks Fragments to read the StepFragment. Writing mirrors
 * this through the marshaller functions, each indexing its own RESPONSE_FIELDS array.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ServingSizesFragment(
  val __typename: String = "RecipeServingSize",
  val steps: List<Step?>?,
  val people: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null steps list is handed to writeList unchanged, and a null item inside the list is
    // written as a null object because value?.marshaller() yields null.
    writer.writeList(RESPONSE_FIELDS[1], steps) { value, listItemWriter ->
        value?.forEach{ value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    writer.writeInt(RESPONSE_FIELDS[2], people)
  }

  data class Step(
    val __typename: String = "RecipeStep",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragments writes into the same writer, so the step fragment's fields land beside this
      // step's __typename rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val stepFragment: StepFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(stepFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is read using the __typename field, and the !! below throws a
          // NullPointerException if the reader returns no fragment.
          val stepFragment = reader.readFragment<StepFragment>(RESPONSE_FIELDS[0]) { reader ->
            StepFragment(reader)
          }

          return Fragments(
            stepFragment = stepFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments>() {
          Fragments(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Step {
        // The Fragments read follows this one against the same reader, so both come from the same
        // step object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fragments = Fragments(reader)

        return Step(
          __typename = __typename!!,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Step> = ResponseFieldMapper<Step>() {
        Step(it)
      }
    }
  }

  companion object {
    /**
     * Indexes here are shared by invoke and marshaller below; __typename is declared non-optional
     * while steps and people are optional, matching the nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("steps", "steps", null, true, null),
      ResponseField.forInt("people", "people", null, true, null)
    )

    /**
     * trimMargin strips the leading "|" margins, leaving the plain fragment text.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment ServingSizesFragment on RecipeServingSize {
        |  __typename
        |  steps {
        |    __typename
        |    ...StepFragment
        |  }
        |  people
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): ServingSizesFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])
      // Each list element is read as an object and built with Step(reader).
      val steps = reader.readList<Step>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<Step> { reader ->
          Step(reader)
        }
      }

      val people = reader.readInt(RESPONSE_FIELDS[2])

      return ServingSizesFragment(
        __typename = __typename!!,
        steps = steps,
        people = people
      )
    }

    /**
     * Wraps invoke so a caller can supply this as a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<ServingSizesFragment> = ResponseFieldMapper<ServingSizesFragment>() {
      ServingSizesFragment(it)
    }
  }
}
