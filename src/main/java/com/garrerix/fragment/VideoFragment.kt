/*
 * Holds a video's seven GraphQL fields and converts them to and from Apollo responses. marshaller
 * writes and invoke reads each field by its index in RESPONSE_FIELDS, so both depend on that
 * array's order, and Mapper wraps invoke. FRAGMENT_DEFINITION is the query text requesting the
 * same fields, so adding or removing a field means changing the constructor, the text, the array
 * and both methods together.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class VideoFragment(
  val __typename: String = "Video",
  val contentUrl: String?,
  val name: String?,
  val duration: Int?,
  val uploadDate: String?,
  val embedUrl: String?,
  val thumbnailUrl: String?
) : GraphqlFragment {
  /**
   * Writes the properties in the same index order that invoke reads them; nullable properties are
   * passed through as null.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], contentUrl)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeInt(RESPONSE_FIELDS[3], duration)
    writer.writeString(RESPONSE_FIELDS[4], uploadDate)
    writer.writeString(RESPONSE_FIELDS[5], embedUrl)
    writer.writeString(RESPONSE_FIELDS[6], thumbnailUrl)
  }

  companion object {
    val FRAGMENT_DEFINITION: String = "fragment VideoFragment on Video {\n" +
        "  __typename\n" +
        "  contentUrl\n" +
        "  name\n" +
        "  duration\n" +
        "  uploadDate\n" +
        "  embedUrl\n" +
        "  thumbnailUrl\n" +
        "}"

    /**
     * The fourth argument marks a field optional: only __typename is false, matching the one
     * non-null read in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentUrl", "contentUrl", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forInt("duration", "duration", null, true, null),
        ResponseField.forString("uploadDate", "uploadDate", null, true, null),
        ResponseField.forString("embedUrl", "embedUrl", null, true, null),
        ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): VideoFragment = with(reader) {
      // !! throws if the response has no __typename, since the constructor requires a non-null
      // String.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val contentUrl = readString(RESPONSE_FIELDS[1])
      val name = readString(RESPONSE_FIELDS[2])
      val duration = readInt(RESPONSE_FIELDS[3])
      val uploadDate = readString(RESPONSE_FIELDS[4])
      val embedUrl = readString(RESPONSE_FIELDS[5])
      val thumbnailUrl = readString(RESPONSE_FIELDS[6])
      VideoFragment(
          __typename = __typename,
          contentUrl = contentUrl,
          name = name,
          duration = duration,
          uploadDate = uploadDate,
          embedUrl = embedUrl,
          thumbnailUrl = thumbnailUrl
      )
    }

    /**
     * Returns a new mapper on each call; each mapping delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<VideoFragment> = ResponseFieldMapper { reader ->
      VideoFragment.invoke(reader)
    }
  }
}
