/*
 * Converts a GraphQL LinkGroup fragment response into nested Kotlin data classes and writes them
 * back out. Reading starts at the companion invoke: it reads the group fields, builds each Link
 * through Link(reader), and builds each image through ImageContent(reader), which passes the same
 * reader to Fragments to obtain an ImageFragment. Each marshaller writes the same fields in the
 * same order. In every class, the RESPONSE_FIELDS indexes used by the reader and the writer must
 * stay aligned with that array.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only __typename is non-null. Its default applies only when code builds the object directly,
 * because invoke always passes the value it read.
 */
data class LinkGroup(
  val __typename: String = "LinkGroup",
  val title: String?,
  val links: List<Link?>?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], title)
    // Because the lambda uses value?.forEach, a null links list writes no items, and a null entry
    // is written as writeObject(null).
    writer.writeList(RESPONSE_FIELDS[2], links) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * A single entry of the links list, with all content fields optional.
   */
  data class Link(
    val __typename: String = "LinkWithIcon",
    val link: String?,
    val displayName: String?,
    val externalLink: String?,
    val imageContent: ImageContent?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], link)
      writer.writeString(RESPONSE_FIELDS[2], displayName)
      writer.writeString(RESPONSE_FIELDS[3], externalLink)
      // A missing image passes a null marshaller to writeObject.
      writer.writeObject(RESPONSE_FIELDS[4], imageContent?.marshaller())
    }

    companion object {
      /**
       * The fourth argument marks a field as optional, so __typename is the only field here that
       * must be present.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("link", "link", null, true, null),
        ResponseField.forString("displayName", "displayName", null, true, null),
        ResponseField.forString("externalLink", "externalLink", null, true, null),
        ResponseField.forObject("imageContent", "imageContent", null, true, null)
      )

      /**
       * The !! on __typename throws a NullPointerException if the response has no value for it.
       */
      operator fun invoke(reader: ResponseReader): Link = reader.run {
        Link(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          link = readString(RESPONSE_FIELDS[1]),
          displayName = readString(RESPONSE_FIELDS[2]),
          externalLink = readString(RESPONSE_FIELDS[3]),
          imageContent = readObject<ImageContent>(RESPONSE_FIELDS[4]) { reader ->
            ImageContent(reader)
          }
        )
      }

      /**
       * Wraps invoke so callers that expect a ResponseFieldMapper can build a Link.
       */
      fun Mapper(): ResponseFieldMapper<Link> = ResponseFieldMapper.invoke { responseReader ->
        Link(responseReader)
      }
    }
  }

  data class ImageContent(
    val __typename: String = "Image",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so the ImageFragment fields sit beside
      // __typename rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageFragment: ImageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imageFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes a missing ImageFragment throw instead of producing Fragments with no
         * fragment.
         */
        operator fun invoke (reader: ResponseReader): Fragments = reader.run {
          Fragments(
            imageFragment = readFragment<ImageFragment>(RESPONSE_FIELDS[0]) { reader ->
              ImageFragment(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
          Fragments(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments gets the same reader, so the fragment fields are read from the same image object
       * as __typename.
       */
      operator fun invoke(reader: ResponseReader): ImageContent = reader.run {
        ImageContent(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<ImageContent> = ResponseFieldMapper.invoke { responseReader ->
        ImageContent(responseReader)
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forList("links", "links", null, true, null)
    )

    /**
     * Each list element goes through readObject, and any null element stays null in the resulting
     * list.
     */
    operator fun invoke(reader: ResponseReader): LinkGroup = reader.run {
      LinkGroup(
        __typename = readString(RESPONSE_FIELDS[0])!!,
        title = readString(RESPONSE_FIELDS[1]),
        links = readList<Link>(RESPONSE_FIELDS[2]) { reader1 ->
          reader1.readObject<Link> { reader: ResponseReader ->
            Link(reader)
          }
        }
      )

    }
    /**
     * The field names selected here must match the RESPONSE_FIELDS arrays, and the ImageFragment
     * spread corresponds to the readFragment call in Fragments.
     */
    val FRAGMENT_DEFINITION: String = """
      fragment LinkGroup on LinkGroup {
        __typename
        title
        links {
          __typename
          link
          displayName
          externalLink
          imageContent {
            __typename
            ...ImageFragment
          }
        }
      }
    """.trimIndent()

    /**
     * Entry point for callers that need a ResponseFieldMapper to parse a whole LinkGroup.
     */
    fun Mapper(): ResponseFieldMapper<LinkGroup> = ResponseFieldMapper.invoke { responseReader ->
      LinkGroup(responseReader)
    }
  }
}
