/*
 * Converts the "fragImage" GraphQL fragment between Apollo response readers and writers and Kotlin
 * data classes. Reading starts at the companion invoke. It reads the top-level fields in the order
 * of RESPONSE_FIELDS and hands the nested image object to Image.invoke. Image.invoke reads a
 * typename and then passes the same reader to Fragments to build an ImageAssetsFragment. Each
 * marshaller writes its fields back through the same array indices, so the array order and the
 * read and write steps must stay aligned.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class FragImage(
  val __typename: String = "Image",
  val image: Image?,
  val static_: Boolean?,
  val altTag: String?
) : GraphqlFragment {
  /**
   * Writes the fields in the index order that invoke reads them, so the two must change together.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // When image is null, a null marshaller is passed, so the image field is written as null.
    writer.writeObject(RESPONSE_FIELDS[1], image?.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[2], static_)
    writer.writeString(RESPONSE_FIELDS[3], altTag)
  }

  data class Image(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment fields go into the same writer as the image typename, not into a nested
      // object, which matches Fragments.invoke reading from the same reader.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageAssetsFragment: com.garrerix.fragment.ImageAssetsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(imageAssetsFragment.marshaller())
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException, so a missing assets
          // fragment makes the whole image read fail.
          val imageAssetsFragment = reader.readFragment<com.garrerix.fragment.ImageAssetsFragment>(RESPONSE_FIELDS[0]) {
            com.garrerix.fragment.ImageAssetsFragment.invoke(it)
          }!!

          return Fragments(imageAssetsFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Image {
        // The typename is required here, and a null value throws.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        return Image(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): FragImage {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The image field is declared optional, so a null object stays null and Image.invoke is
      // never called for it.
      val image = reader.readObject<Image>(RESPONSE_FIELDS[1]) {
        Image.invoke(it)
      }
      val static_ = reader.readBoolean(RESPONSE_FIELDS[2])
      val altTag = reader.readString(RESPONSE_FIELDS[3])

      return FragImage(__typename, image, static_, altTag)
    }

    fun Mapper(): ResponseFieldMapper<FragImage> = ResponseFieldMapper { invoke(it) }

    /**
     * The field names in this query text must match the response names in RESPONSE_FIELDS. For
     * example, "static" is read into static_.
     */
    val FRAGMENT_DEFINITION: String = "fragment fragImage on Image {\n" +
        "  __typename\n" +
        "  image {\n" +
        "    __typename\n" +
        "    ...imageAssetsFragment\n" +
        "  }\n" +
        "  static\n" +
        "  altTag\n" +
        "}"

    /**
     * Invoke and marshaller both use indices 0 to 3 of this array. The fourth argument, true,
     * marks image, static and altTag as optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("image", "image", null, true, null),
        ResponseField.forBoolean("static", "static", null, true, null),
        ResponseField.forString("altTag", "altTag", null, true, null)
    )
  }
}
