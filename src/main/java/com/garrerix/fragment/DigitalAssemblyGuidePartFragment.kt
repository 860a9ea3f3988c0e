/*
 * Converts one DigitalAssemblyGuidePart GraphQL selection between Apollo response readers and
 * writers and an immutable Kotlin value. Reading starts at the companion invoke, which reads the
 * five top-level fields in order and hands the _meta and image objects to their own invoke
 * methods. Each of those reads its __typename and then its spread fragment from the same reader.
 * Writing mirrors that path through the marshaller methods. Each class indexes its own private
 * RESPONSE_FIELDS array, so every index used in a read or write must match that array's order.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only __typename is non-null, matching the optional flags in RESPONSE_FIELDS; a missing _meta,
 * identifier, toolName or image becomes null rather than an error.
 */
data class DigitalAssemblyGuidePartFragment(
  val __typename: String = "DigitalAssemblyGuidePart",
  val _meta: _Meta?,
  val identifier: String?,
  val toolName: String?,
  val image: Image?
) : GraphqlFragment {
  /**
   * Writes in the same index order the reader uses; a null _meta or image passes a null marshaller
   * for that field.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], _meta?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], identifier)
      writer.writeString(RESPONSE_FIELDS[3], toolName)
      writer.writeObject(RESPONSE_FIELDS[4], image?.marshaller())
    }
  }

  data class _Meta(
    val __typename: String = "Meta",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into the same writer as __typename, not under a nested key,
        // because the spread puts them directly in the _meta object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val metaFragment: MetaFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(metaFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the spread from the reader that _Meta.invoke was given; the !! makes a null
         * fragment result throw NullPointerException instead of yielding an empty Fragments.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val metaFragment = reader.readFragment<MetaFragment>(RESPONSE_FIELDS[0]) {
            MetaFragment.invoke(it)
          }!!
          return Fragments(
            metaFragment = metaFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): _Meta {
        // __typename is required, so !! throws if the response omits it; Fragments.invoke then
        // reads from this same reader.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return _Meta(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<_Meta> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Image(
    val __typename: String = "Image",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val fragImage: com.garrerix.fragment.FragImage
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(fragImage.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Follows the same pattern as the _meta fragment: the FragImage fields sit in the image
         * object itself, and the !! rejects a null result.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val fragImage =
              reader.readFragment<com.garrerix.fragment.FragImage>(RESPONSE_FIELDS[0]) {
            com.garrerix.fragment.FragImage.invoke(it)
          }!!
          return Fragments(
            fragImage = fragImage
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Image(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("_meta", "_meta", null, true, null),
      ResponseField.forString("identifier", "identifier", null, true, null),
      ResponseField.forString("toolName", "toolName", null, true, null),
      ResponseField.forObject("image", "image", null, true, null)
    )

    /**
     * GraphQL text for this selection; trimMargin removes the leading whitespace and bar on each
     * line, so the string starts at "fragment".
     */
    val FRAGMENT_DEFINITION: kotlin.String = """
        |fragment DigitalAssemblyGuidePartFragment on DigitalAssemblyGuidePart {
        |  __typename
        |  _meta {
        |    __typename
        |    ...MetaFragment
        |  }
        |  identifier
        |  toolName
        |  image {
        |    __typename
        |    ...fragImage
        |  }
        |}
        """.trimMargin()

    /**
     * Example: a response holding only __typename and identifier yields _meta, toolName and image
     * as null, while a response without __typename throws at the first read.
     */
    operator fun invoke(reader: ResponseReader): DigitalAssemblyGuidePartFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val _meta = reader.readObject<_Meta>(RESPONSE_FIELDS[1]) { _Meta.invoke(it) }
      val identifier = reader.readString(RESPONSE_FIELDS[2])
      val toolName = reader.readString(RESPONSE_FIELDS[3])
      val image = reader.readObject<Image>(RESPONSE_FIELDS[4]) { Image.invoke(it) }
      return DigitalAssemblyGuidePartFragment(
        __typename = __typename,
        _meta = _meta,
        identifier = identifier,
        toolName = toolName,
        image = image
      )
    }

    /**
     * Wraps invoke so Apollo can build this fragment from a ResponseReader it supplies.
     */
    fun Mapper(): ResponseFieldMapper<DigitalAssemblyGuidePartFragment> =
        ResponseFieldMapper { invoke(it) }
  }
}
