/*
 * Holds a content-page carousel with a required id, title and one page of items, where the items
 * object carries a nested FragContentPageConnection. The companion invoke reads the scalar fields,
 * then passes the items sub-reader to Items. Items reads its type name and lets Fragments read
 * FragContentPageConnection from that same reader. marshaller writes the same tree back, sending
 * id through the custom ID scalar. The items field takes paging arguments from the operation's
 * first and lastCursor variables.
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

data class FragContentCarousel4(
  val __typename: String = "ContentPageCarousel4",
  val id: String,
  val title: String,
  val items: Items
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // RESPONSE_FIELDS is typed as plain ResponseField, so the id entry has to be cast back to
    // CustomTypeField for writeCustom and readCustomType.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
  }

  companion object {
    /**
     * The items entry carries arguments as maps of kind Variable: first is taken from the variable
     * first, and after from lastCursor, matching items(first: $first, after: $lastCursor) in the
     * definition.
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
     * \$ escapes the dollar sign so Kotlin keeps $first and $lastCursor as literal GraphQL
     * variables instead of treating them as string templates.
     */
    val FRAGMENT_DEFINITION: String =
        ("fragment fragContentCarousel4 on ContentPageCarousel4 {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  items(first: \$first, after: \$lastCursor) {\n"
            + "    __typename\n"
            + "    ...fragContentPageConnection\n"
            + "  }\n"
            + "}")

    operator fun invoke(reader: ResponseReader): FragContentCarousel4 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[2])!!
      // items is not nullable in this class, so the !! turns an absent items object into a
      // NullPointerException.
      val items = reader.readObject<Items>(RESPONSE_FIELDS[3]) { reader ->
        Items(reader)
      }!!
      return FragContentCarousel4(
        __typename = __typename,
        id = id,
        title = title,
        items = items
      )
    }

    fun Mapper(): ResponseFieldMapper<FragContentCarousel4> = ResponseFieldMapper { reader ->
      FragContentCarousel4.invoke(reader)
    }
  }

  data class Items(
    val __typename: String = "ContentPageCarouselItemConnection",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The connection fragment writes into the same writer as the items type name, matching how
      // Fragments reads it from the same reader.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Items {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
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
          // The nested connection is required; a null result from readFragment fails at the !!
          // rather than in the constructor.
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
