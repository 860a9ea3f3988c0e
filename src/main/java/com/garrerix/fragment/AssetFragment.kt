/*
 * Converts one GraphQL fragment on the Assets type into an immutable Kotlin value and back. The
 * companion's RESPONSE_FIELDS table is shared by both directions: invoke reads each field by index
 * into a new instance, and marshaller writes them out by the same indexes. Table order,
 * constructor parameters and the fragment text must therefore stay aligned. The server field url
 * is fetched twice: once sized by the imgHeight and imgWidth variables, and once without arguments
 * under the alias fullURL.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class AssetFragment(
  val __typename: String = "Assets",
  val id: String?,
  val name: String?,
  val endpoint: String?,
  val defaultHost: String?,
  val accessibilityLabel: String?,
  val url: String?,
  val fullURL: String?
) : GraphqlFragment {
  /**
   * Writes all eight values back in table order, so a cached or re-serialised fragment keeps the
   * same keys it was read with.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeString(RESPONSE_FIELDS[3], endpoint)
    writer.writeString(RESPONSE_FIELDS[4], defaultHost)
    writer.writeString(RESPONSE_FIELDS[5], accessibilityLabel)
    writer.writeString(RESPONSE_FIELDS[6], url)
    writer.writeString(RESPONSE_FIELDS[7], fullURL)
  }

  companion object {
    /**
     * Each entry lists the response key, the server field name, the arguments and whether the
     * field may be null. Entry 7 reads the key fullURL but requests the field url, which is how
     * the alias gets its own property.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
     ResponseField.forString("__typename", "__typename", null, false, null),
     ResponseField.forString("id", "id", null, true, null),
     ResponseField.forString("name", "name", null, true, null),
     ResponseField.forString("endpoint", "endpoint", null, true, null),
     ResponseField.forString("defaultHost", "defaultHost", null, true, null),
     ResponseField.forString("accessibilityLabel", "accessibilityLabel", null, true, null),
     ResponseField.forString("url", "url", mapOf(
      "h" to mapOf(
       "kind" to "Variable",
       "variableName" to "imgHeight"
      ), 
      "w" to mapOf(
       "kind" to "Variable",
       "variableName" to "imgWidth"
      )
     ), true, null),
     ResponseField.forString("fullURL", "url", null, true, null)
    )

    /**
     * Any operation that includes this fragment must declare $imgHeight and $imgWidth, or the url
     * arguments cannot be resolved.
     */
    val FRAGMENT_DEFINITION: String = "fragment AssetFragment on Assets {\n  __typename\n  id\n  name\n  endpoint\n  defaultHost\n  accessibilityLabel\n  url(h: \$imgHeight, w: \$imgWidth)\n  fullURL: url\n}"

    operator fun invoke(reader: ResponseReader): AssetFragment = reader.run {
      // Only __typename is asserted with !!, so a response missing it throws NullPointerException,
      // while every other field may arrive as null.
      AssetFragment(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readString(RESPONSE_FIELDS[1]),
          name = readString(RESPONSE_FIELDS[2]),
          endpoint = readString(RESPONSE_FIELDS[3]),
          defaultHost = readString(RESPONSE_FIELDS[4]),
          accessibilityLabel = readString(RESPONSE_FIELDS[5]),
          url = readString(RESPONSE_FIELDS[6]),
          fullURL = readString(RESPONSE_FIELDS[7])
        )
      }

    /**
     * Adapts invoke to the library's mapper interface so a response reader can build an
     * AssetFragment.
     */
    @Suppress("UNCHECKED_CAST")
    fun Mapper(): ResponseFieldMapper<AssetFragment> = ResponseFieldMapper { invoke(it) }
  }
}
