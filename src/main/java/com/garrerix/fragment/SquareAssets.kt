/*
 * Converts the GraphQL fragment SquareAssets on type Assets between Apollo's
 * ResponseReader/ResponseWriter and an immutable Kotlin value. Reading goes through the companion
 * invoke, which takes each field in RESPONSE_FIELDS order and passes the nested _meta object to
 * _Meta's own invoke. Writing goes through marshaller, which emits the same fields at the same
 * indices. Each class's RESPONSE_FIELDS array, invoke and marshaller share these indices, so all
 * three must change together, along with FRAGMENT_DEFINITION.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The __typename default only applies to direct construction, because invoke always passes the
 * value it read.
 */
data class SquareAssets(
  val _meta: _Meta?,
  val __typename: String = "Assets",
  val accessibilityLabel: String?,
  val url: String?,
  val defaultHost: String?,
  val endpoint: String?,
  val id: String?,
  val name: String?
) : GraphqlFragment {
  /**
   * Each property is written under the ResponseField at its own index, so reordering
   * RESPONSE_FIELDS without updating these lines pairs values with the wrong fields. A null _meta
   * passes a null marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeObject(RESPONSE_FIELDS[0], _meta?.marshaller())
    writer.writeString(RESPONSE_FIELDS[1], __typename)
    writer.writeString(RESPONSE_FIELDS[2], accessibilityLabel)
    // The url is written under the field that carries the w and h arguments, so it keys to the
    // same 500 by 500 selection it was read from.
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
       * Only __typename is marked non-optional (false in the fourth argument), and the other five
       * fields may be absent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("name", "name", null, true, null),
              ResponseField.forString("schema", "schema", null, true, null),
              ResponseField.forString("deliveryKey", "deliveryKey", null, true, null),
              ResponseField.forString("deliveryId", "deliveryId", null, true, null),
              ResponseField.forString("url", "url", null, true, null))

      operator fun invoke(reader: ResponseReader): _Meta {
        // Throws NullPointerException if the response has no __typename, matching its non-optional
        // field.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        val schema = reader.readString(RESPONSE_FIELDS[2])
        val deliveryKey = reader.readString(RESPONSE_FIELDS[3])
        val deliveryId = reader.readString(RESPONSE_FIELDS[4])
        val url = reader.readString(RESPONSE_FIELDS[5])
        return _Meta(__typename, name, schema, deliveryKey, deliveryId, url)
      }

      /**
       * Wraps invoke so the nested object can be read through Apollo's ResponseFieldMapper
       * interface.
       */
      fun Mapper(): ResponseFieldMapper<_Meta> = ResponseFieldMapper { reader -> _Meta(reader) }
    }
  }

  companion object {
    /**
     * Index 0 is the nested _meta object. Index 3 carries w=500 and h=500, mirroring url(w: 500,
     * h: 500) in FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("_meta", "_meta", null, true, null),
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("accessibilityLabel", "accessibilityLabel", null, true, null),
            ResponseField.forString("url", "url", mapOf(
            "w" to "500",
            "h" to "500"
  ), true, null),
    ResponseField.forString("defaultHost", "defaultHost", null, true, null),
    ResponseField.forString("endpoint", "endpoint", null, true, null),
    ResponseField.forString("id", "id", null, true, null),
    ResponseField.forString("name", "name", null, true, null))

    /**
     * trimIndent strips the shared leading indentation, and the selections must stay in step with
     * RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """
    fragment SquareAssets on Assets {
      _meta {
        __typename
        name
        schema
        deliveryKey
        deliveryId
        url
      }
      __typename
      accessibilityLabel
      url(w: 500, h: 500)
      defaultHost
      endpoint
      id
      name
    }
    """.trimIndent()

    operator fun invoke(reader: ResponseReader): SquareAssets {
      // The lambda's reader is the nested object's reader, which shadows the outer one, and it is
      // parsed with _Meta's field list.
      val _meta = reader.readObject<_Meta>(RESPONSE_FIELDS[0]) { reader -> _Meta(reader) }
      val __typename = reader.readString(RESPONSE_FIELDS[1])!!
      val accessibilityLabel = reader.readString(RESPONSE_FIELDS[2])
      val url = reader.readString(RESPONSE_FIELDS[3])
      val defaultHost = reader.readString(RESPONSE_FIELDS[4])
      val endpoint = reader.readString(RESPONSE_FIELDS[5])
      val id = reader.readString(RESPONSE_FIELDS[6])
      val name = reader.readString(RESPONSE_FIELDS[7])
      // Arguments are positional, so their order must match the constructor's parameter order.
      return SquareAssets(_meta, __typename, accessibilityLabel, url, defaultHost, endpoint, id, name)
    }

    /**
     * Lets Apollo parse this fragment through the standard mapper interface by delegating to
     * invoke.
     */
    fun Mapper(): ResponseFieldMapper<SquareAssets> = ResponseFieldMapper { reader ->
      SquareAssets(reader) }
  }
}
