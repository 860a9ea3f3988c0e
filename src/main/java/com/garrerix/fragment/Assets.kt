/*
 * Converts the Assets GraphQL fragment between response data and a Kotlin value, in both
 * directions. Each class keeps a RESPONSE_FIELDS array whose index order is the shared contract:
 * invoke reads fields by index into constructor arguments in that order, and marshaller writes
 * them back under the same indexes. The nested _Meta follows the same pattern and is read and
 * written through the outer object's first field.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class Assets(
  val _meta: _Meta?,
  val __typename: String = "Assets",
  val accessibilityLabel: String?,
  val url: String?,
  val defaultHost: String?,
  val endpoint: String?,
  val id: String?,
  val name: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeObject(RESPONSE_FIELDS[0], _meta?.marshaller())
    writer.writeString(RESPONSE_FIELDS[1], __typename)
    writer.writeString(RESPONSE_FIELDS[2], accessibilityLabel)
    writer.writeString(RESPONSE_FIELDS[3], url)
    writer.writeString(RESPONSE_FIELDS[4], defaultHost)
    writer.writeString(RESPONSE_FIELDS[5], endpoint)
    writer.writeString(RESPONSE_FIELDS[6], id)
    writer.writeString(RESPONSE_FIELDS[7], name)
  }

  data class _Meta(
    val __typename: String = "Meta",
    val name: String?,
    val schema: String?,
    val deliveryKey: String?,
    val deliveryId: String?,
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], schema)
      writer.writeString(RESPONSE_FIELDS[3], deliveryKey)
      writer.writeString(RESPONSE_FIELDS[4], deliveryId)
      writer.writeString(RESPONSE_FIELDS[5], url)
    }

    companion object {
      /**
       * _Meta's indexes are independent of the outer array; only __typename is declared
       * non-nullable, by its false flag.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("schema", "schema", null, true, null),
        ResponseField.forString("deliveryKey", "deliveryKey", null, true, null),
        ResponseField.forString("deliveryId", "deliveryId", null, true, null),
        ResponseField.forString("url", "url", null, true, null)
      )

      /**
       * __typename is forced with !!, so a response lacking it throws NullPointerException, while
       * the other five fields may come back null.
       */
      operator fun invoke(reader: ResponseReader): _Meta = reader.run {
        _Meta(
            readString(RESPONSE_FIELDS[0]) !!,
            readString(RESPONSE_FIELDS[1]),
            readString(RESPONSE_FIELDS[2]),
            readString(RESPONSE_FIELDS[3]),
            readString(RESPONSE_FIELDS[4]),
            readString(RESPONSE_FIELDS[5])
        )
      }

      /**
       * Wraps invoke so Apollo code can build a _Meta from any ResponseReader.
       */
      fun Mapper(): ResponseFieldMapper<Assets._Meta> = ResponseFieldMapper {
          reader ->Assets._Meta.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * The selection here lists the same fields as the two RESPONSE_FIELDS arrays, so adding or
     * removing a field means changing this text as well.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment Assets on Assets {\n  _meta {\n    __typename\n    name\n    schema\n    deliveryKey\n    deliveryId\n    url\n  }\n  __typename\n  accessibilityLabel\n  url\n  defaultHost\n  endpoint\n  id\n  name\n}"

    /**
     * Order must match both invoke's constructor arguments and marshaller's writes; for example
     * index 3 is url, passed as the fourth argument and written by the fourth writeString, so
     * inserting an entry shifts every later index in all three places.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("_meta", "_meta", null, true, null),
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("accessibilityLabel", "accessibilityLabel", null, true, null),
      ResponseField.forString("url", "url", null, true, null),
      ResponseField.forString("defaultHost", "defaultHost", null, true, null),
      ResponseField.forString("endpoint", "endpoint", null, true, null),
      ResponseField.forString("id", "id", null, true, null),
      ResponseField.forString("name", "name", null, true, null)
    )

    /**
     * _meta is built by handing a nested reader to _Meta's invoke, and __typename is forced
     * non-null with !!.
     */
    operator fun invoke(reader: ResponseReader): Assets = reader.run {
      Assets(
          readObject<_Meta>(RESPONSE_FIELDS[0]) { reader -> _Meta(reader) },
          readString(RESPONSE_FIELDS[1]) !!,
          readString(RESPONSE_FIELDS[2]),
          readString(RESPONSE_FIELDS[3]),
          readString(RESPONSE_FIELDS[4]),
          readString(RESPONSE_FIELDS[5]),
          readString(RESPONSE_FIELDS[6]),
          readString(RESPONSE_FIELDS[7])
      )
    }

    /**
     * Exposes invoke as a ResponseFieldMapper for reading a whole Assets fragment.
     */
    fun Mapper(): ResponseFieldMapper<Assets> = ResponseFieldMapper { reader ->Assets.invoke(reader) }
  }
}
