/*
 * Converts one GraphQL fragment on the GarrerixTV type between a response and a Kotlin data class,
 * in both directions. The companion's RESPONSE_FIELDS array fixes each field's index: invoke reads
 * by those indices and marshaller writes by the same ones. That array, both methods and
 * FRAGMENT_DEFINITION must change together. The nested YoutubeLink class repeats the pattern for
 * the nested object, and the outer reader and writer hand that object to it.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType

data class ContentPageGarrerixTVFragment(
  val __typename: String = "GarrerixTV",
  val id: String,
  val title: String?,
  val categories: List<String?>?,
  val thumbnailUrl: String?,
  @Deprecated(
      message = "Prefer to use `GarrerixTV.video`"
  )
  val youtubeLink: YoutubeLink?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // id is declared with forCustomType, so it is written through writeCustom with a cast to
    // CustomTypeField rather than as a plain string.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    // The safe call lets a null list reach writeList unchanged, and null items are passed on to
    // writeString as null.
    writer.writeList(RESPONSE_FIELDS[3], categories) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }

    writer.writeString(RESPONSE_FIELDS[4], thumbnailUrl)
    // A null youtubeLink passes a null marshaller, so no nested writer is invoked.
    writer.writeObject(RESPONSE_FIELDS[5], youtubeLink?.marshaller())
  }

  companion object {
    val FRAGMENT_DEFINITION: String =
        "fragment ContentPageGarrerixTVFragment on GarrerixTV {\n  __typename\n  id\n  title\n  categories\n  thumbnailUrl\n  youtubeLink {\n    __typename\n    name\n    contentUrl\n  }\n}"

    /**
     * Only __typename and id are marked non-nullable, which matches the !! checks in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forList("categories", "categories", null, true, null),
        ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null),
        ResponseField.forObject("youtubeLink", "youtubeLink", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): ContentPageGarrerixTVFragment {
      // Throws NullPointerException if the response has no __typename, since the field is
      // required.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The custom scalar is read as Any and then cast, so a value that is not a String throws
      // ClassCastException here.
      val id = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!! as
          String
      val title = reader.readString(RESPONSE_FIELDS[2])
      val categories = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readString()
        }
      val thumbnailUrl = reader.readString(RESPONSE_FIELDS[4])
      return ContentPageGarrerixTVFragment(
          __typename = __typename,
          id = id,
          title = title,
          categories = categories,
          thumbnailUrl = thumbnailUrl,
          youtubeLink = reader.readObject<YoutubeLink>(RESPONSE_FIELDS[5]) { reader ->
              YoutubeLink(reader)
            }
      )
    }

    /**
     * Wraps invoke for callers that take a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<ContentPageGarrerixTVFragment> = ResponseFieldMapper { reader
        ->
      invoke(reader)
    }
  }

  /**
   * Holds the nested youtubeLink object; its __typename defaults to "Video" when built directly.
   */
  data class YoutubeLink(
    val __typename: String = "Video",
    val name: String?,
    val contentUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], contentUrl)
    }

    companion object {
      /**
       * This field array is separate from the outer one, and its indices 0 to 2 refer only to the
       * nested object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("contentUrl", "contentUrl", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): YoutubeLink {
        // As in the outer invoke, a missing __typename fails here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return YoutubeLink(
            __typename = __typename,
            name = reader.readString(RESPONSE_FIELDS[1]),
            contentUrl = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<YoutubeLink> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }
}
