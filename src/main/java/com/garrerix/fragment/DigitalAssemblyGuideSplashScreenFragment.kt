/*
 * Holds a splash screen's type name and two optional images, a background image and a logo, each
 * carrying fragImage data. Reading starts at the companion invoke, which reads each image object
 * only when it is present and passes its reader to BackgroundImage or Logo. Each of those reads
 * its own type name, then lets Fragments read fragImage from the same reader. marshaller reverses
 * the path, using safe calls for absent images and writing fragImage as a fragment of the image
 * object. BackgroundImage and Logo share the same shape, and each keeps its own private
 * RESPONSE_FIELDS.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class DigitalAssemblyGuideSplashScreenFragment(
  val __typename: String = "DigitalAssemblyGuideSplashScreen",
  val backgroundImage: BackgroundImage?,
  val logo: Logo?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // For a null image the safe call passes a null marshaller, matching the nullable declaration
    // of these fields in RESPONSE_FIELDS.
    writer.writeObject(RESPONSE_FIELDS[1], backgroundImage?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], logo?.marshaller())
  }

  data class BackgroundImage(
    val __typename: String = "Image",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // fragImage writes into the same writer as the image's type name, mirroring how invoke reads
      // both from one reader.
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

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means an image object whose fragImage data reads as null throws a
          // NullPointerException instead of producing an image without it.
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

      operator fun invoke(reader: ResponseReader): BackgroundImage {
        // The same reader supplies both the type name and the fragImage fields, so they sit side
        // by side on the image object.
        return BackgroundImage(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments =
            Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<BackgroundImage> = ResponseFieldMapper { BackgroundImage(it) }
    }
  }

  data class Logo(
    val __typename: String = "Image",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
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

      operator fun invoke(reader: ResponseReader): Logo {
        // Same reading path as BackgroundImage: required type name first, then fragImage from the
        // same reader.
        return Logo(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments =
            Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<Logo> = ResponseFieldMapper { Logo(it) }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("backgroundImage", "backgroundImage", null, true, null),
      ResponseField.forObject("logo", "logo", null, true, null)
    )

    /**
     * Both image selections spread fragImage, so that fragment's definition must accompany this
     * one in the query document.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment DigitalAssemblyGuideSplashScreenFragment on DigitalAssemblyGuideSplashScreen {\n" +
            "  __typename\n" +
            "  backgroundImage {\n" +
            "    __typename\n" +
            "    ...fragImage\n" +
            "  }\n" +
            "  logo {\n" +
            "    __typename\n" +
            "    ...fragImage\n" +
            "  }\n" +
            "}"

    /**
     * __typename is required (!!), while readObject yields null for an absent image, which the
     * constructor accepts.
     */
    operator fun invoke(reader: ResponseReader): DigitalAssemblyGuideSplashScreenFragment {
      return DigitalAssemblyGuideSplashScreenFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          backgroundImage = reader.readObject<BackgroundImage>(RESPONSE_FIELDS[1]) { BackgroundImage(it) },
          logo = reader.readObject<Logo>(RESPONSE_FIELDS[2]) { Logo(it) })
    }

    fun Mapper(): ResponseFieldMapper<DigitalAssemblyGuideSplashScreenFragment> =
        ResponseFieldMapper { DigitalAssemblyGuideSplashScreenFragment(it) }
  }
}
