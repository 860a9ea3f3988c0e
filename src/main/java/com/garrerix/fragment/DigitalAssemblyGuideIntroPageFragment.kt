/*
 * Turns an intro-page fragment from a GraphQL response into an immutable Kotlin value, and writes
 * that value back out. Reading starts at the outer companion's invoke. It reads the five top-level
 * fields in RESPONSE_FIELDS order and hands the icon and image objects to their own companion
 * readers. Each of those reads its __typename and then builds a Fragments holder from the same
 * reader. Writing mirrors this through marshaller, so each RESPONSE_FIELDS array must stay aligned
 * with the indexes that both invoke and marshaller use.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class DigitalAssemblyGuideIntroPageFragment(
  val __typename: String = "DigitalAssemblyGuideIntroPage",
  val title: String?,
  val description: String?,
  val icon: Icon?,
  val image: Image?
) : GraphqlFragment {
  /**
   * For an absent icon or image, this passes null to writeObject instead of calling a nested
   * marshaller, so a missing object needs no special case.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], title)
    writer.writeString(RESPONSE_FIELDS[2], description)
    writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], image?.marshaller())
  }

  data class Icon(
    val __typename: String = "Image",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment is written into the same writer, so the image fields land inside the icon
      // object next to its __typename rather than in a further nested object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fragImage: FragImage
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragImage.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! means a response whose fragment cannot be read throws NullPointerException here,
         * rather than yielding a Fragments with no fragImage.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            fragImage = reader.readFragment<FragImage>(RESPONSE_FIELDS[0]) { FragImage(it) }!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon {
        // The __typename is read first, then Fragments is built from this same reader, so the
        // fragment's fields come from the icon object itself; a missing __typename throws because
        // of !!.
        return Icon(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments =
            Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<Icon> = ResponseFieldMapper { Icon(it) }
    }
  }

  data class Image(
    val __typename: String = "Image",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val sizedImageFragment: SizedImageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(sizedImageFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is built and asserted non-null in the same way as Icon's, but with
          // SizedImageFragment.
          return Fragments(sizedImageFragment =
              reader.readFragment<SizedImageFragment>(RESPONSE_FIELDS[0]) { SizedImageFragment(it)
              }!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image {
        return Image(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments = Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { Image(it) }
    }
  }

  companion object {
    /**
     * The fourth argument marks a field as optional: only __typename is required, which matches
     * the nullable Kotlin properties for the other four.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forObject("icon", "icon", null, true, null),
      ResponseField.forObject("image", "image", null, true, null)
    )

    /**
     * This selection names fragImage and sizedImageFragment but does not define them, so it relies
     * on those fragment definitions being supplied alongside it.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment DigitalAssemblyGuideIntroPageFragment on DigitalAssemblyGuideIntroPage {\n" +
            "  __typename\n" +
            "  title\n" +
            "  description\n" +
            "  icon {\n" +
            "    __typename\n" +
            "    ...fragImage\n" +
            "  }\n" +
            "  image {\n" +
            "    __typename\n" +
            "    ...sizedImageFragment\n" +
            "  }\n" +
            "}"

    operator fun invoke(reader: ResponseReader): DigitalAssemblyGuideIntroPageFragment {
      // Only __typename is forced non-null. The other four fields keep null when absent; for
      // example, a response with a title and no image gives image = null and leaves the remaining
      // fields untouched.
      return DigitalAssemblyGuideIntroPageFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!, title = reader.readString(RESPONSE_FIELDS[1]),
          description = reader.readString(RESPONSE_FIELDS[2]), icon = reader.readObject<Icon>(RESPONSE_FIELDS[3]) {
        Icon(it)
      }, image = reader.readObject<Image>(RESPONSE_FIELDS[4]) {
        Image(it)
      })
    }

    /**
     * This exposes invoke as a ResponseFieldMapper for callers that take a mapper rather than a
     * reader.
     */
    fun Mapper(): ResponseFieldMapper<DigitalAssemblyGuideIntroPageFragment> =
        ResponseFieldMapper { DigitalAssemblyGuideIntroPageFragment(it) }
  }
}
