/*
 * Converts a GraphQL "Assets" fragment between Apollo response data and a Kotlin value. The
 * companion's invoke reads the fields into the constructor in RESPONSE_FIELDS order, and
 * marshaller writes them back using the same indexes. Both therefore depend on the array's order.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ImageAssetsFragment(
  val __typename: String = "Assets",
  val id: String?,
  val name: String?,
  val endpoint: String?,
  val defaultHost: String?,
  val url: String?,
  val fullURL: String?,
  val accessibilityLabel: String?
) : GraphqlFragment {
  /**
   * Writes the fields in the same index order used for reading, so a marshalled value reads back
   * into an equal object.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeString(RESPONSE_FIELDS[3], endpoint)
    writer.writeString(RESPONSE_FIELDS[4], defaultHost)
    writer.writeString(RESPONSE_FIELDS[5], url)
    writer.writeString(RESPONSE_FIELDS[6], fullURL)
    writer.writeString(RESPONSE_FIELDS[7], accessibilityLabel)
  }

  companion object {
    /**
     * Entry i corresponds to constructor parameter i. Only __typename is non-nullable, since its
     * fourth argument is false. fullURL has the response name "fullURL" but the field name "url",
     * which matches the alias in FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("id", "id", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("endpoint", "endpoint", null, true, null),
      ResponseField.forString("defaultHost", "defaultHost", null, true, null),
      ResponseField.forString("url", "url", null, true, null),
      ResponseField.forString("fullURL", "url", null, true, null),
      ResponseField.forString("accessibilityLabel", "accessibilityLabel", null, true, null)
    )

    /**
     * trimMargin strips everything up to and including each leading "|", leaving plain GraphQL
     * text.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment imageAssetsFragment on Assets {
        |  __typename
        |  id
        |  name
        |  endpoint
        |  defaultHost
        |  url
        |  fullURL: url
        |  accessibilityLabel
        |  name
        |}
        """.trimMargin()

    /**
     * The `!!` means a missing or null __typename throws a NullPointerException. Every other field
     * keeps a null value.
     */
    operator fun invoke(reader: ResponseReader): ImageAssetsFragment = ImageAssetsFragment(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readString(RESPONSE_FIELDS[1]),
      reader.readString(RESPONSE_FIELDS[2]),
      reader.readString(RESPONSE_FIELDS[3]),
      reader.readString(RESPONSE_FIELDS[4]),
      reader.readString(RESPONSE_FIELDS[5]),
      reader.readString(RESPONSE_FIELDS[6]),
      reader.readString(RESPONSE_FIELDS[7])
    )

    /**
     * Wraps invoke so Apollo can build this fragment from any ResponseReader it passes in.
     */
    fun Mapper(): ResponseFieldMapper<ImageAssetsFragment> = ResponseFieldMapper {
      ImageAssetsFragment(it)
    }
  }
}
