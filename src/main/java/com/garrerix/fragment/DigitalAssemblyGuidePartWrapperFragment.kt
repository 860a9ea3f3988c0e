/*
 * Converts a GraphQL fragment for a part wrapper between Apollo response readers and writers and
 * immutable data classes. Reading starts in the outer companion's invoke. It reads __typename, the
 * optional part and the optional count in that order, and passes the part object to Part.invoke.
 * Part reads its own __typename, then hands the same reader to Fragments, which reads the
 * DigitalAssemblyGuidePartFragment spread. Each marshaller writes the same fields in the same
 * index order.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class DigitalAssemblyGuidePartWrapperFragment(
  val __typename: String = "DigitalAssemblyGuidePartWrapper",
  val part: Part?,
  val count: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null part passes a null marshaller, so the part field is written as null.
    writer.writeObject(RESPONSE_FIELDS[1], part?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[2], count)
  }

  companion object {
    /**
     * Read and write code refers to these entries only by position. Index 0 is the non-optional
     * __typename, 1 is the optional part object and 2 is the optional count.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("part", "part", null, true, null),
      ResponseField.forInt("count", "count", null, true, null)
    )

    /**
     * This is the query text for this fragment. Its part selection spreads
     * DigitalAssemblyGuidePartFragment, which Part.Fragments reads.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment DigitalAssemblyGuidePartWrapperFragment on DigitalAssemblyGuidePartWrapper {\n"+
        "  __typename\n"+
        "  part {\n"+
        "    __typename\n"+
        "    ...DigitalAssemblyGuidePartFragment\n"+
        "  }\n"+
        "  count\n"+
        "}"

    operator fun invoke(reader: ResponseReader): DigitalAssemblyGuidePartWrapperFragment {
      // The !! on __typename throws if the reader yields null. Part and count simply stay null
      // when they are absent.
      return DigitalAssemblyGuidePartWrapperFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        part = reader.readObject<Part>(RESPONSE_FIELDS[1]) { reader ->
          Part(reader)
        },
        count = reader.readInt(RESPONSE_FIELDS[2])
      )
    }

    fun Mapper(): ResponseFieldMapper<DigitalAssemblyGuidePartWrapperFragment> = ResponseFieldMapper { reader ->
      DigitalAssemblyGuidePartWrapperFragment(reader)
    }
  }

  data class Part(
    val __typename: String = "DigitalAssemblyGuidePart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragments writes into this same writer, so the spread's fields sit beside __typename
      // rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Part {
        // Fragments reads from this same reader, because the spread's fields belong to the part
        // object itself.
        return Part(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Part.Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Part> = ResponseFieldMapper { reader ->
        Part(reader)
      }
    }

    data class Fragments(
      val digitalAssemblyGuidePartFragment: DigitalAssemblyGuidePartFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(digitalAssemblyGuidePartFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes Part construction fail whenever the reader returns no
          // DigitalAssemblyGuidePartFragment.
          return Fragments(
            digitalAssemblyGuidePartFragment = reader.readFragment<DigitalAssemblyGuidePartFragment>(RESPONSE_FIELDS[0]) { reader ->
              DigitalAssemblyGuidePartFragment(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }
  }
}
