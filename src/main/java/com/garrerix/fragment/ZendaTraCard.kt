/*
 * Converts a GraphQL card fragment, with an optional title, description, image, call-to-action
 * text and deeplink, to and from Apollo's response reader and writer. The companion invoke reads
 * each field by its position in RESPONSE_FIELDS and passes the image object to Image.invoke. Image
 * reads its own __typename and then gives the same reader to Fragments, which reads the nested
 * ImageFragment. The marshaller methods write the same fields in the same order, so indexes in
 * RESPONSE_FIELDS must match on both the read and write sides.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ZendaTraCard(
  val __typename: String = "ZendaTraCard",
  val title: String?,
  val description: String?,
  val image: Image?,
  val ctaText: String?,
  val deeplink: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], title)
    writer.writeString(RESPONSE_FIELDS[2], description)
    // When image is null, the safe call passes a null marshaller instead of building one.
    writer.writeObject(RESPONSE_FIELDS[3], image?.marshaller())
    writer.writeString(RESPONSE_FIELDS[4], ctaText)
    writer.writeString(RESPONSE_FIELDS[5], deeplink)
  }

  data class Image(
    val __typename: String = "Image",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragments writes into this same writer rather than a nested object, so the ImageFragment
      // fields sit beside this level's __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageFragment: ImageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imageFragment.marshaller())
      }

      companion object {
        /**
         * Holds a single fragment entry, which readFragment uses as its key for the ImageFragment
         * spread.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws if the reader gives no fragment, so every Image must carry ImageFragment
          // data.
          val imageFragment: ImageFragment = reader.readFragment<ImageFragment>(RESPONSE_FIELDS[0]) { reader ->
            ImageFragment.invoke(reader)
          }!!
          return Fragments(imageFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }

    companion object {
      /**
       * invoke and marshaller only use index 0 from this array.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false,
          null))

      operator fun invoke(reader: ResponseReader): Image {
        // A missing __typename throws here because the field is declared non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Image(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * The fourth argument marks a field as optional, and only __typename is false. Index order
     * must match invoke and marshaller.
     */
    private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
        false, null), ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forObject("image", "image", null, true, null),
        ResponseField.forString("ctaText", "ctaText", null, true, null),
        ResponseField.forString("deeplink", "deeplink", null, true, null))

    /**
     * This query text includes the ImageFragment spread that Image.Fragments reads.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ZendaTraCard on ZendaTraCard {\n  __typename\n  title\n  description\n  image {\n    __typename\n    ...ImageFragment\n  }\n  ctaText\n  deeplink\n}"

    operator fun invoke(reader: ResponseReader): ZendaTraCard {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val title = reader.readString(RESPONSE_FIELDS[1])
      val description = reader.readString(RESPONSE_FIELDS[2])
      // The image stays null when the reader yields no object for this optional field.
      val image = reader.readObject<Image>(RESPONSE_FIELDS[3]) { reader ->
        Image.invoke(reader)
      }
      val ctaText = reader.readString(RESPONSE_FIELDS[4])
      val deeplink = reader.readString(RESPONSE_FIELDS[5])
      return ZendaTraCard(__typename, title, description, image, ctaText, deeplink)
    }

    /**
     * Wraps invoke so this type can be passed where Apollo expects a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<ZendaTraCard> = ResponseFieldMapper { responseReader ->
      invoke(responseReader)
    }
  }
}
