/*
 * Maps the assetsFragment GraphQL selection on Assets to and from a typed object. invoke reads
 * each field from a ResponseReader by its position in RESPONSE_FIELDS. marshaller writes the
 * fields back in that same order. Mapper wraps invoke as a ResponseFieldMapper.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class AssetsFragment(
  val __typename: String = "Assets",
  val id: String?,
  val name: String?,
  val url: String?,
  val accessibilityLabel: String?
) : GraphqlFragment {
  /**
   * Each property is written under the ResponseField at the same index invoke reads it from, so
   * both must change together when a field is added.
   */
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    it.writeString(RESPONSE_FIELDS[1], id)
    it.writeString(RESPONSE_FIELDS[2], name)
    it.writeString(RESPONSE_FIELDS[3], url)
    it.writeString(RESPONSE_FIELDS[4], accessibilityLabel)
  }

  public companion object {
    public val FRAGMENT_DEFINITION: String = """
        fragment assetsFragment on Assets {
          __typename
          id
          name
          url(w: 750, h: 750)
          accessibilityLabel
        }
        """.trimIndent()

    /**
     * Only __typename is marked non-optional here. The url entry carries the fixed arguments w=750
     * and h=750, matching the query text.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("url", "url", mapOf("w" to "750", "h" to "750"), true, null),
        ResponseField.forString("accessibilityLabel", "accessibilityLabel", null, true, null)
    )

    /**
     * If __typename is missing, the non-null assertion throws; the constructor default is never
     * used.
     */
    public operator fun invoke(reader: ResponseReader): AssetsFragment = AssetsFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readString(RESPONSE_FIELDS[1]),
        name = reader.readString(RESPONSE_FIELDS[2]),
        url = reader.readString(RESPONSE_FIELDS[3]),
        accessibilityLabel = reader.readString(RESPONSE_FIELDS[4])
    )

    public fun Mapper(): ResponseFieldMapper<AssetsFragment> = ResponseFieldMapper { invoke(it) }
  }
}
