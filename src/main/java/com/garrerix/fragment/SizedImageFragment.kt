/*
 * Converts a GraphQL fragment selected on Image between Apollo's response reader/writer and a
 * Kotlin data class. Reading starts at the outer companion invoke, which reads the fields in
 * RESPONSE_FIELDS order and hands the nested image object to Image.invoke. Image.invoke then
 * passes the same reader to Fragments, which reads the AssetFragment spread. Writing goes down the
 * matching chain of marshaller calls. Each RESPONSE_FIELDS array is indexed by position, so its
 * order must match the indices used in both invoke and marshaller.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class SizedImageFragment(
  val __typename: String = "Image",
  val image: Image?,
  val static_: Boolean?,
  val altTag: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // When image is null, a null object is written for the field; otherwise the nested Image
    // marshaller writes its fields.
    writer.writeObject(RESPONSE_FIELDS[1], image?.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[2], static_)
    writer.writeString(RESPONSE_FIELDS[3], altTag)
  }

  data class Image(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragments are written into the same writer without a key of their own, so
      // AssetFragment's fields end up at the image object's level.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Image {
        // The typename field is declared non-optional, so a null from the reader fails here with a
        // NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Image(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { reader ->
        Image.invoke(reader)
      }
    }

    data class Fragments(
      val assetFragment: AssetFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(assetFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means a null result from readFragment throws instead of producing a Fragments
          // without an AssetFragment.
          val assetFragment = reader.readFragment<AssetFragment>(RESPONSE_FIELDS[0]) { reader ->
            AssetFragment(reader)
          }!!
          return Fragments(
            assetFragment = assetFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Index 0 is the required typename. Indices 1 to 3 are declared optional, which is why their
     * properties are nullable. The response key "static" is stored in the property static_.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("image", "image", null, true, null),
      ResponseField.forBoolean("static", "static", null, true, null),
      ResponseField.forString("altTag", "altTag", null, true, null)
      )

    /**
     * Keep this selection in step with RESPONSE_FIELDS. The AssetFragment spread is what
     * Image.Fragments reads.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment sizedImageFragment on Image {\n" +
            "  __typename\n" +
            "  image {\n" +
            "    __typename\n" +
            "    ...AssetFragment\n" +
            "  }\n" +
            "  static\n" +
            "  altTag\n" +
            "}"

    operator fun invoke(reader: ResponseReader): SizedImageFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // When the image field is null in the response, no Image is built and image stays null.
      val image = reader.readObject<Image>(RESPONSE_FIELDS[1]) { reader ->
        Image.invoke(reader)
      }
      val static_ = reader.readBoolean(RESPONSE_FIELDS[2])
      val altTag = reader.readString(RESPONSE_FIELDS[3])
      return SizedImageFragment(
        __typename = __typename,
        image = image,
        static_ = static_,
        altTag = altTag
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper so Apollo can parse this fragment from a response.
     */
    fun Mapper(): ResponseFieldMapper<SizedImageFragment> = ResponseFieldMapper { reader ->
      SizedImageFragment.invoke(reader)
    }
  }
}
