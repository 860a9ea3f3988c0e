/*
 * Maps the AvatarFragment GraphQL selection on Avatar between a response and a typed object.
 * invoke reads fields by their position in RESPONSE_FIELDS. marshaller writes them in that same
 * order. Mapper exposes invoke as a ResponseFieldMapper.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class AvatarFragment(
  val __typename: String = "Avatar",
  val id: String?,
  val name: String?,
  val endpoint: String?,
  val defaultHost: String?,
  val url: String?
) : GraphqlFragment {
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    it.writeString(RESPONSE_FIELDS[1], id)
    it.writeString(RESPONSE_FIELDS[2], name)
    it.writeString(RESPONSE_FIELDS[3], endpoint)
    it.writeString(RESPONSE_FIELDS[4], defaultHost)
    it.writeString(RESPONSE_FIELDS[5], url)
  }

  public companion object {
    /**
     * ${'$'} puts a literal dollar sign into the raw string, so url refers to the variables
     * imgHeight and imgWidth. Any operation that includes this fragment must declare those
     * variables.
     */
    public val FRAGMENT_DEFINITION: String = """
        fragment AvatarFragment on Avatar {
          __typename
          id
          name
          endpoint
          defaultHost
          url(h: ${'$'}imgHeight, w: ${'$'}imgWidth)
        }
        """.trimIndent()

    /**
     * The url arguments are maps of kind Variable that name imgHeight and imgWidth instead of
     * fixed values, mirroring the query text. The indices must stay aligned with marshaller and
     * invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("endpoint", "endpoint", null, true, null),
        ResponseField.forString("defaultHost", "defaultHost", null, true, null),
        ResponseField.forString("url", "url", mapOf("h" to mapOf("kind" to "Variable",
            "variableName" to "imgHeight"), "w" to mapOf("kind" to "Variable",
            "variableName" to "imgWidth")), true, null)
    )

    /**
     * A missing __typename fails on the non-null assertion. Every other field may come back null.
     */
    public operator fun invoke(reader: ResponseReader): AvatarFragment = AvatarFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readString(RESPONSE_FIELDS[1]),
        name = reader.readString(RESPONSE_FIELDS[2]),
        endpoint = reader.readString(RESPONSE_FIELDS[3]),
        defaultHost = reader.readString(RESPONSE_FIELDS[4]),
        url = reader.readString(RESPONSE_FIELDS[5])
    )

    public fun Mapper(): ResponseFieldMapper<AvatarFragment> = ResponseFieldMapper { invoke(it) }
  }
}
