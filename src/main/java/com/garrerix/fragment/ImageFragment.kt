/*
 * Converts the `ImageFragment` GraphQL selection between Apollo response readers and writers and
 * Kotlin data classes. `invoke` reads the fields in `RESPONSE_FIELDS` order, and the nested
 * `Image` hands the same reader to `Fragments`, which builds an `AssetFragment`. `marshaller`
 * writes the fields back in the same order. Each `Mapper` wraps its `invoke` for Apollo.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ImageFragment(
  val __typename: String = "Image",
  val altTag: String?,
  val image: Image?
) : GraphqlFragment {
  /**
   * Each write uses the same index as the read in `invoke`. A null `image` is passed on as a null
   * marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], altTag)
    writer.writeObject(RESPONSE_FIELDS[2], image?.marshaller())
  }

  companion object {
    /**
     * Indexes 0 to 2 are shared by `invoke` and `marshaller`, so any reordering must change both.
     * Only `__typename` is declared non-optional.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("altTag", "altTag", null, true, null),
      ResponseField.forObject("image", "image", null, true, null)
    )

    /**
     * The selection spreads `AssetFragment` inside `image`, which is why `Image` carries a
     * `Fragments` holder rather than its own fields.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ImageFragment on Image {
        |  __typename
        |  altTag
        |  image {
        |    __typename
        |    ...AssetFragment
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): ImageFragment {
      // `!!` throws if the response has no `__typename`, the only field declared non-optional
      // here.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val altTag = reader.readString(RESPONSE_FIELDS[1])
      // `readObject` yields null when `image` is null in the response, which leaves `image` null.
      val image = reader.readObject<Image>(RESPONSE_FIELDS[2]) { reader ->
        Image(reader)
      }
      return ImageFragment(
        __typename = __typename,
        altTag = altTag,
        image = image
      )
    }

    fun Mapper(): ResponseFieldMapper<ImageFragment> = ResponseFieldMapper { invoke(it) }
  }

  data class Image(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment is written onto the same writer, not as a nested object, because the spread
      // merges `AssetFragment`'s fields into `image`'s own object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // `Fragments` reads from the reader already positioned on the `image` object, so
        // `AssetFragment` gets its fields from that same object.
        val fragments = Fragments(reader)
        return Image(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val assetFragment: AssetFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(assetFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // `!!` throws if `readFragment` returns null, since `Fragments` requires a non-null
          // `AssetFragment`.
          val assetFragment = reader.readFragment<AssetFragment>(RESPONSE_FIELDS[0]) { reader ->
            AssetFragment(reader)
          }!!
          return Fragments(
            assetFragment = assetFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
