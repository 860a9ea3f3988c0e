/*
 * Converts one GraphQL fragment between Apollo's response reader and writer and immutable Kotlin
 * data classes: a FAQ with an optional title and an optional list of nullable items. The companion
 * invoke operators read fields in the order of each class's RESPONSE_FIELDS array, building a
 * nested Item for each list element. marshaller writes the same fields in the same order. Both
 * sides index their array by position, so the reader, the writer and the array must change
 * together. FRAGMENT_DEFINITION is the query text whose selection matches these arrays.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ZendaTraFAQ(
    val __typename: String = "ZendaTraFAQ",
    val title: String?,
    val items: List<Item?>?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        // A null list is passed straight to writeList, and a null element inside it is written as
        // a null object through the safe call.
        writer.writeList(RESPONSE_FIELDS[2], items) { `value`, listItemWriter ->
            `value`?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    data class Item(
        val __typename: String = "ZendaTraFAQItem",
        val description: String?,
        val title: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], description)
            writer.writeString(RESPONSE_FIELDS[2], title)
        }

        companion object {
            /**
             * Item uses its own field order: typename at 0, description at 1 and title at 2,
             * whereas the outer array puts title at 1.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("title", "title", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Item {
                // __typename is declared non-nullable, so !! throws a NullPointerException if the
                // response lacks it.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val description = reader.readString(RESPONSE_FIELDS[1])
                val title = reader.readString(RESPONSE_FIELDS[2])
                return Item(
                    __typename = __typename,
                    description = description,
                    title = title
                )
            }

            fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("title", "title", null, true, null),
            ResponseField.forList("items", "items", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): ZendaTraFAQ {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val title = reader.readString(RESPONSE_FIELDS[1])
            // Each element is read through a nested object reader and built by Item.invoke.
            val items = reader.readList<Item>(RESPONSE_FIELDS[2]) { listItemReader ->
                listItemReader.readObject<Item> { Item.invoke(it) }
            }
            return ZendaTraFAQ(
                __typename = __typename,
                title = title,
                items = items
            )
        }

        fun Mapper(): ResponseFieldMapper<ZendaTraFAQ> = ResponseFieldMapper { invoke(it) }

        /**
         * trimMargin removes everything up to and including the leading pipe on each line.
         */
        val FRAGMENT_DEFINITION: String = """fragment ZendaTraFAQ on ZendaTraFAQ {
  |  __typename
  |  title
  |  items {
  |    __typename
  |    description
  |    title
  |  }
  |}""".trimMargin()
    }
}
