/*
 * Converts the `LearningAssetFragment` selection on `Assets` into a data class of six strings and
 * back. `invoke` reads the fields in `RESPONSE_FIELDS` order, `marshaller` writes them in the same
 * order, and `Mapper` wraps `invoke` for Apollo. The `url` field takes the arguments `w` and `h`,
 * which are bound to the operation variables `imgWidth` and `imgHeight`. The enclosing operation
 * must therefore supply those variables.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class LearningAssetFragment(
  val __typename: String = "Assets",
  val id: String?,
  val name: String?,
  val endpoint: String?,
  val defaultHost: String?,
  val url: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeString(RESPONSE_FIELDS[3], endpoint)
    writer.writeString(RESPONSE_FIELDS[4], defaultHost)
    writer.writeString(RESPONSE_FIELDS[5], url)
  }

  companion object {
    /**
     * The index order here is relied on by both `invoke` and `marshaller`. Only `__typename` is
     * non-optional.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.Companion.forString("__typename", "__typename", null, false, null),
      ResponseField.Companion.forString("id", "id", null, true, null),
      ResponseField.Companion.forString("name", "name", null, true, null),
      ResponseField.Companion.forString("endpoint", "endpoint", null, true, null),
      ResponseField.Companion.forString("defaultHost", "defaultHost", null, true, null),
      ResponseField.Companion.forString(
        "url",
        "url",
        mapOf<String, Any?>(
                "w" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "imgWidth"
                ),
                "h" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "imgHeight"
                )
        ),
        true,
        null
      )
    )

    /**
     * `${'$'}` puts a literal dollar sign into the raw string, so the text reads `$imgWidth` and
     * `$imgHeight` instead of Kotlin interpolation.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment LearningAssetFragment on Assets {
        |  __typename
        |  id
        |  name
        |  endpoint
        |  defaultHost
        |  url(w: ${'$'}imgWidth, h: ${'$'}imgHeight)
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): LearningAssetFragment {
      // `!!` throws when `__typename` is absent. All the other fields may come back null.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readString(RESPONSE_FIELDS[1])
      val name = reader.readString(RESPONSE_FIELDS[2])
      val endpoint = reader.readString(RESPONSE_FIELDS[3])
      val defaultHost = reader.readString(RESPONSE_FIELDS[4])
      // The read uses the field definition that includes the `w` and `h` arguments, matching the
      // `url(...)` selection in `FRAGMENT_DEFINITION`.
      val url = reader.readString(RESPONSE_FIELDS[5])
      return LearningAssetFragment(
        __typename = __typename,
        id = id,
        name = name,
        endpoint = endpoint,
        defaultHost = defaultHost,
        url = url
      )
    }

    /**
     * Apollo calls this mapper to turn a reader positioned on an `Assets` object into this class.
     */
    fun Mapper(): ResponseFieldMapper<LearningAssetFragment> =
        ResponseFieldMapper { invoke(it) }
  }
}
