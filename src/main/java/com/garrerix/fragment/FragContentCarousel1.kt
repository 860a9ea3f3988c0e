/*
 * Converts a GraphQL carousel fragment between response data and Kotlin objects. Reading builds
 * the carousel from a ResponseReader: its id, its title and an items connection whose fields are
 * handed to FragContentPageConnection. Writing sends the same fields back through nested
 * marshallers in the same order. Each level keeps a private RESPONSE_FIELDS array, and the indexes
 * that reading and writing use must match that array's order.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType

data class FragContentCarousel1(
  val __typename: String = "ContentPageCarousel1",
  val id: String,
  val title: String,
  val items: Items
) : GraphqlFragment {
  /**
   * Fields are written in RESPONSE_FIELDS order. id goes through writeCustom because index 1 is
   * declared with the ID custom scalar, so the cast depends on that entry staying at index 1.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
  }

  companion object {
    /**
     * The order of this array sets the indexes used by marshaller and invoke. The items entry maps
     * the argument first to the variable first and the argument after to lastCursor, matching
     * FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID as ScalarType,
          null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forObject("items", "items", mapOf(Pair("first", mapOf(Pair("kind", "Variable"),
          Pair("variableName", "first"))), Pair("after", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "lastCursor")))), false, null)
    )

    /**
     * The query text spreads fragContentPageConnection, whose definition is not part of this
     * string.
     */
    val FRAGMENT_DEFINITION: String =
        ("fragment fragContentCarousel1 on ContentPageCarousel1 {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  items(first: \$first, after: \$lastCursor) {\n"
            + "    __typename\n"
            + "    ...fragContentPageConnection\n"
            + "  }\n"
            + "}")

    /**
     * Every field is declared non-null, so each !! throws a NullPointerException when the response
     * lacks that value, and no partial carousel is built.
     */
    operator fun invoke(reader: ResponseReader): FragContentCarousel1 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[2])!!
      val items = reader.readObject<Items>(RESPONSE_FIELDS[3]) { reader ->
        Items(reader)
      }!!
      return FragContentCarousel1(
        __typename = __typename,
        id = id,
        title = title,
        items = items
      )
    }

    /**
     * Wraps invoke in the ResponseFieldMapper interface so a caller can parse through that type.
     */
    fun Mapper(): ResponseFieldMapper<FragContentCarousel1> = ResponseFieldMapper { reader ->
      FragContentCarousel1.invoke(reader)
    }
  }

  data class Items(
    val __typename: String = "ContentPageCarouselItemConnection",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go onto the same writer, not into a nested object, because the
      // spread merges them into the items selection beside __typename.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Items {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as __typename for the same reason, since the
        // spread's fields sit at this level.
        val fragments = Fragments(reader)
        return Items(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Items> = ResponseFieldMapper { reader ->
        Items.invoke(reader)
      }
    }

    data class Fragments(
      val fragContentPageConnection: FragContentPageConnection
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragContentPageConnection.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment passes the reader to FragContentPageConnection, and the !! turns a null
          // result into a NullPointerException.
          val fragContentPageConnection = reader.readFragment<FragContentPageConnection>(RESPONSE_FIELDS[0]) { reader ->
            FragContentPageConnection.invoke(reader)
          }!!
          return Fragments(
            fragContentPageConnection = fragContentPageConnection
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }
}
