/*
 * Maps a GraphQL "Meta" object between a response and an immutable value: invoke or Mapper reads
 * the six string fields through a ResponseReader, and marshaller writes them back through a
 * writer. Both directions index the shared RESPONSE_FIELDS array, so position i in that array, in
 * invoke and in marshaller must all name the same field. FRAGMENT_DEFINITION holds the query text
 * whose selection these fields mirror.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class MetaFragment(
  val __typename: String = "Meta",
  val name: String?,
  val schema: String?,
  val deliveryKey: String?,
  val deliveryId: String?,
  val url: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], name)
    writer.writeString(RESPONSE_FIELDS[2], schema)
    writer.writeString(RESPONSE_FIELDS[3], deliveryKey)
    writer.writeString(RESPONSE_FIELDS[4], deliveryId)
    writer.writeString(RESPONSE_FIELDS[5], url)
  }

  companion object {
    /**
     * The fourth argument is the optional flag. Only __typename passes false, matching the one
     * non-null property.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("schema", "schema", null, true, null),
      ResponseField.forString("deliveryKey", "deliveryKey", null, true, null),
      ResponseField.forString("deliveryId", "deliveryId", null, true, null),
      ResponseField.forString("url", "url", null, true, null)
    )

    /**
     * trimMargin strips each line up to and including its "|", so the result is plain GraphQL
     * text.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment MetaFragment on Meta {
        |  __typename
        |  name
        |  schema
        |  deliveryKey
        |  deliveryId
        |  url
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): MetaFragment {
      // The double-bang turns a missing or null __typename into a NullPointerException, while the
      // other five fields pass null through unchanged.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val name = reader.readString(RESPONSE_FIELDS[1])
      val schema = reader.readString(RESPONSE_FIELDS[2])
      val deliveryKey = reader.readString(RESPONSE_FIELDS[3])
      val deliveryId = reader.readString(RESPONSE_FIELDS[4])
      val url = reader.readString(RESPONSE_FIELDS[5])
      return MetaFragment(
        __typename = __typename,
        name = name,
        schema = schema,
        deliveryKey = deliveryKey,
        deliveryId = deliveryId,
        url = url
      )
    }

    /**
     * Each call returns a new mapper that only forwards to invoke.
     */
    fun Mapper(): ResponseFieldMapper<MetaFragment> = ResponseFieldMapper { responseReader ->
      MetaFragment.invoke(responseReader)
    }
  }
}
