/*
 * Converts the GraphQL OwnerManual fragment between the Apollo response reader and writer and
 * Kotlin objects, in three nested levels. Reading starts at a companion invoke. The top level
 * reads __typename and a nullable list. Each item becomes an OwnerManualLink, which reads its own
 * __typename and then hands the same reader to Fragments for the embedded OwnerManualLinkFragment.
 * Writing mirrors this through the marshallers. Each level looks up fields by position in its
 * private RESPONSE_FIELDS, so any reordering must update reads, writes and array together.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class OwnerManualFragment(
  val __typename: String = "OwnerManual",
  val ownerManualLink: List<OwnerManualLink?>?
) : GraphqlFragment {
  public override fun marshaller(): ResponseFieldMarshaller = 
      ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Each non-null item writes through its own marshaller, and a null item is passed on as
    // writeObject(null).
    writer.writeList(RESPONSE_FIELDS[1], ownerManualLink) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
  }

  public companion object {
    fun Mapper(): ResponseFieldMapper<OwnerManualFragment> = ResponseFieldMapper { reader ->
      OwnerManualFragment(reader)
    }

    /**
     * The !! throws if the response has no __typename, while the list and each of its entries may
     * be null.
     */
    operator fun invoke(reader: ResponseReader): OwnerManualFragment = OwnerManualFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        ownerManualLink = reader.readList<OwnerManualLink>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<OwnerManualLink> { objectReader -> OwnerManualLink(objectReader) }
        }
    )

    /**
     * The fourth argument marks optionality: false makes __typename required, and true allows
     * ownerManualLink to be absent.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("ownerManualLink", "ownerManualLink", null, true, null)
    )

    /**
     * trimMargin removes everything up to each leading '|'. The text spreads
     * OwnerManualLinkFragment, so any document using it also needs that fragment's definition.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment OwnerManualFragment on OwnerManual {
        |  __typename
        |  ownerManualLink {
        |    __typename
        |    ...OwnerManualLinkFragment
        |  }
        |}
        """.trimMargin()
  }

  public data class OwnerManualLink(
    val __typename: String = "OwnerManualLink",
    val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go to the same writer as __typename, so they stay at this object's
      // level instead of being nested.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      fun Mapper(): ResponseFieldMapper<OwnerManualLink> = ResponseFieldMapper { reader ->
        OwnerManualLink(reader)
      }

      operator fun invoke(reader: ResponseReader): OwnerManualLink = OwnerManualLink(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    public data class Fragments(
      val ownerManualLinkFragment: OwnerManualLinkFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(ownerManualLinkFragment.marshaller())
      }

      public companion object {
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            ownerManualLinkFragment = reader.readFragment<OwnerManualLinkFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
              OwnerManualLinkFragment(fragmentReader)
            }!!
        )

        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }
}
