/*
 * Holds one call-to-action record read from a response: required text and type, plus an optional
 * deep link, web link and page number. The companion's invoke builds it from a ResponseReader one
 * field at a time using RESPONSE_FIELDS indices. marshaller writes the same fields back by the
 * same indices, turning the enum into its raw string.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.DigitalGuideCtaType

/**
 * The __typename default only applies when code builds a CTA directly; invoke passes the value
 * read from the response.
 */
data class CTA(
  val __typename: String = "DigitalGuideCta",
  val text: String,
  val type: DigitalGuideCtaType,
  val deeplink: String?,
  val weblink: String?,
  val page: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], text)
    writer.writeString(RESPONSE_FIELDS[2], type.rawValue)
    writer.writeString(RESPONSE_FIELDS[3], deeplink)
    writer.writeString(RESPONSE_FIELDS[4], weblink)
    writer.writeInt(RESPONSE_FIELDS[5], page)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("text", "text", null, false, null),
      ResponseField.forEnum("type", "type", null, false, null),
      ResponseField.forString("deeplink", "deeplink", null, true, null),
      ResponseField.forString("weblink", "weblink", null, true, null),
      ResponseField.forInt("page", "page", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """
        |fragment CTA on DigitalGuideCta {
        |  __typename
        |  text
        |  type
        |  deeplink
        |  weblink
        |  page
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): CTA {
      // The !! on the three required fields turns a missing value into a NullPointerException
      // instead of a CTA holding null.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val text = reader.readString(RESPONSE_FIELDS[1])!!
      // The enum arrives as a raw string and is converted with safeValueOf; marshaller reverses
      // this with rawValue.
      val type = DigitalGuideCtaType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      val deeplink = reader.readString(RESPONSE_FIELDS[3])
      val weblink = reader.readString(RESPONSE_FIELDS[4])
      val page = reader.readInt(RESPONSE_FIELDS[5])
      return CTA(
        __typename = __typename,
        text = text,
        type = type,
        deeplink = deeplink,
        weblink = weblink,
        page = page
      )
    }

    /**
     * Adapts invoke to the ResponseFieldMapper interface for callers that take a mapper object.
     */
    fun Mapper(): ResponseFieldMapper<CTA> = ResponseFieldMapper { invoke(it) }
  }
}
