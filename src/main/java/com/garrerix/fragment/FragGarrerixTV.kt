/*
 * Converts the GarrerixTV GraphQL fragment between Apollo response readers and writers and a
 * Kotlin data object, with a nested YoutubeLink for the youtubeLink selection. Each companion
 * holds a RESPONSE_FIELDS array, and both invoke and marshaller address fields by index into it.
 * Reordering an entry therefore changes which value is read or written for that index. Parsing
 * goes through Mapper or invoke, which read fields in array order. The marshaller writes them back
 * in the same order.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

/**
 * GarrerixTV model.
 */
data class FragGarrerixTV(
  val __typename: String = "GarrerixTV",
  val id: String,
  /**
   * Video title
   */
  val title: String?,
  /**
   * Video categories
   */
  val categories: List<String>?,
  /**
   * Thumbnail URL
   */
  val thumbnailUrl: String?,
  /**
   * Youtube links.
   */
  @Deprecated(
      message = "Prefer to use `GarrerixTV.video`"
  )
  val youtubeLink: YoutubeLink?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // RESPONSE_FIELDS[1] is built with forCustomType, so it must be cast to CustomTypeField
        // before writeCustom can use it.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], title)
        // A null categories list is handed to writeList as null. A non-null list has each element
        // written as a string.
        writer.writeList(RESPONSE_FIELDS[3], categories) { value, listItemWriter ->
    value?.forEach { listItemWriter.writeString(it) }
        }
        writer.writeString(RESPONSE_FIELDS[4], thumbnailUrl)
        // If youtubeLink is null, a null marshaller is passed, which suits the nullable object
        // field.
        writer.writeObject(RESPONSE_FIELDS[5], youtubeLink?.marshaller())
      }

  /**
   * Youtube video link.
   */
  data class YoutubeLink(
    val __typename: String = "Video",
    /**
     * Name of link
     */
    val name: String?,
    /**
     * Content url.
     */
    val contentUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], name)
          writer.writeString(RESPONSE_FIELDS[2], contentUrl)
        }

    companion object {
      /**
       * The fourth argument marks a field optional, so only __typename is required. The order here
       * must match the indices used in marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("contentUrl", "contentUrl", null, true, null)
                )

      operator fun invoke(reader: ResponseReader): YoutubeLink {
        // The !! throws NullPointerException if the response lacks __typename.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        val contentUrl = reader.readString(RESPONSE_FIELDS[2])
        return YoutubeLink(__typename, name, contentUrl)
      }

      fun Mapper(): ResponseFieldMapper<YoutubeLink> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forList("categories", "categories", null, true, null),
      ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null),
      ResponseField.forObject("youtubeLink", "youtubeLink", null, true, null)
    )

    /**
     * The raw GraphQL definition of this fragment.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment fragGarrerixTV on GarrerixTV {\n" +
        "  __typename\n" +
        "  id\n" +
        "  title\n" +
        "  categories\n" +
        "  thumbnailUrl\n" +
        "  youtubeLink {\n" +
        "    __typename\n" +
        "    name\n" +
        "    contentUrl\n" +
        "  }\n" +
        "}"

    operator fun invoke(reader: ResponseReader): FragGarrerixTV {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The id is read through the CustomType.ID field, and !! throws if it is missing.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[2])
      // Each item is read as a nullable string, and map with !! throws if any element is null. A
      // null list itself stays null.
      val categories = reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
            reader.readString()
          }?.map { it!! }
      val thumbnailUrl = reader.readString(RESPONSE_FIELDS[4])
      // The nested object is parsed by YoutubeLink.invoke with its own reader. The result is null
      // when the field is absent or null.
      val youtubeLink = reader.readObject<YoutubeLink>(RESPONSE_FIELDS[5]) { reader ->
            YoutubeLink(reader)
          }
      return FragGarrerixTV(__typename, id, title, categories, thumbnailUrl, youtubeLink)
    }

    /**
     * Each call returns a new mapper that delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<FragGarrerixTV> {
      return ResponseFieldMapper { reader -> invoke(reader) }
    }
  }
}
