/*
 * Carries the same type name and five nullable strings as MetaFragment, on the same Meta type, but
 * in the order deliveryId, deliveryKey, name, schema, url. Reading goes through invoke or Mapper
 * and writing through marshaller, and both look fields up by index in RESPONSE_FIELDS. Reordering
 * that array without changing both blocks to match would put values under the wrong keys.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The "Meta" default applies only when the class is constructed directly, because invoke always
 * passes the value read from the response.
 */
data class MetadataFragment(
  val __typename: String = "Meta",
  val deliveryId: String?,
  val deliveryKey: String?,
  val name: String?,
  val schema: String?,
  val url: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], deliveryId)
    writer.writeString(RESPONSE_FIELDS[2], deliveryKey)
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeString(RESPONSE_FIELDS[4], schema)
    writer.writeString(RESPONSE_FIELDS[5], url)
  }

  companion object {
    /**
     * The order here fixes the indices used below. For example, index 1 is deliveryId here, but
     * name in MetaFragment.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("deliveryId", "deliveryId", null, true, null),
      ResponseField.forString("deliveryKey", "deliveryKey", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("schema", "schema", null, true, null),
      ResponseField.forString("url", "url", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """
        |fragment MetadataFragment on Meta {
        |  __typename
        |  deliveryId
        |  deliveryKey
        |  name
        |  schema
        |  url
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): MetadataFragment {
      // A null __typename fails here with a NullPointerException before any other field is read.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val deliveryId = reader.readString(RESPONSE_FIELDS[1])
      val deliveryKey = reader.readString(RESPONSE_FIELDS[2])
      val name = reader.readString(RESPONSE_FIELDS[3])
      val schema = reader.readString(RESPONSE_FIELDS[4])
      val url = reader.readString(RESPONSE_FIELDS[5])
      return MetadataFragment(
        __typename = __typename,
        deliveryId = deliveryId,
        deliveryKey = deliveryKey,
        name = name,
        schema = schema,
        url = url
      )
    }

    fun Mapper(): ResponseFieldMapper<MetadataFragment> = ResponseFieldMapper { responseReader ->
      MetadataFragment.invoke(responseReader)
    }
  }
}
