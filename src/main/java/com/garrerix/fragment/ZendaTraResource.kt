/*
 * Converts the ZendaTraResource GraphQL fragment between Apollo response readers and writers and a
 * tree of Kotlin data classes. Reading starts at the companion invoke, which reads the typename,
 * the title and the item list. Each Item reads its scalars, an enum and nested Image and Video
 * objects. Image and Video pass the same reader to their Fragments class, which reads
 * ImageFragment or Assets. Each marshaller writes the tree back in the same shape. The private
 * RESPONSE_FIELDS arrays are indexed by position, so a reader and its marshaller must use the same
 * index for each field.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.ZendaTraResourceType

/**
 * Typed result of the ZendaTraResource fragment; the readers build it from a response and the
 * marshallers write it back in the same field shape.
 */
data class ZendaTraResource(
  val __typename: String = "ZendaTraResource",
  val title: String?,
  val items: List<Item?>?
) : GraphqlFragment {
  /**
   * Writes each field at the same RESPONSE_FIELDS index that invoke reads it from, so the output
   * keeps the read shape.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], title)
    // Here value is nullable, so when items is null the lambda writes no entries.
    writer.writeList(RESPONSE_FIELDS[2], items) { value, listItemWriter ->
      // null entries are written as null objects
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  companion object {
    /**
     * Of these fields, only __typename is declared non-nullable (the false argument), which
     * matches the nullable title and items properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forList("items", "items", null, true, null)
    )

    /**
     * Selects the fields that the readers below consume; it spreads ImageFragment and Assets, so a
     * GraphQL document using it must also define those fragments.
     */
    val FRAGMENT_DEFINITION: String = "fragment ZendaTraResource on ZendaTraResource {\n"+
        "  __typename\n"+
        "  title\n"+
        "  items {\n"+
        "    __typename\n"+
        "    deeplink\n"+
        "    type\n"+
        "    image {\n"+
        "      __typename\n"+
        "      ...ImageFragment\n"+
        "    }\n"+
        "    title\n"+
        "    video {\n"+
        "      __typename\n"+
        "      ...Assets\n"+
        "    }\n"+
        "  }\n"+
        "}"

    /**
     * The !! on __typename makes a response without it throw NullPointerException, while a missing
     * title or items simply becomes null.
     */
    operator fun invoke(reader: ResponseReader): ZendaTraResource {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val title = reader.readString(RESPONSE_FIELDS[1])
      // Each list element is read as an object and built through Item's companion invoke; elements
      // the reader yields as null stay null in the list.
      val items = reader.readList<Item>(RESPONSE_FIELDS[2]) { listItemReader ->
        listItemReader.readObject<Item> { reader ->
          Item(reader)
        }
      }
      return ZendaTraResource(
        __typename = __typename,
        title = title,
        items = items
      )
    }

    /**
     * Wraps invoke for Apollo calls that expect a ResponseFieldMapper instead of a direct
     * function.
     */
    fun Mapper(): ResponseFieldMapper<ZendaTraResource> = ResponseFieldMapper { invoke(it) }
  }

  data class Item(
    val __typename: String = "ZendaTraResourceItem",
    val deeplink: String?,
    val type: ZendaTraResourceType?,
    val image: Image?,
    val title: String?,
    val video: Video?
  ) {
    /**
     * Writes fields 0 through 5 in the same order Item.invoke reads them; a null image or video
     * passes a null marshaller to writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], deeplink)
      // The enum goes out as its rawValue string, the reverse of the safeValueOf call in invoke.
      writer.writeString(RESPONSE_FIELDS[2], type?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], image?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], title)
      writer.writeObject(RESPONSE_FIELDS[5], video?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("deeplink", "deeplink", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forObject("image", "image", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forObject("video", "video", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Item {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val deeplink = reader.readString(RESPONSE_FIELDS[1])
        // The enum field is read as a plain string and then mapped; an absent value stays null and
        // safeValueOf is not called.
        val type = reader.readString(RESPONSE_FIELDS[2])?.let {
          ZendaTraResourceType.safeValueOf(it) }
        // The nested reader is passed to Image's companion invoke, which also builds Image's
        // fragments from it.
        val image = reader.readObject<Image>(RESPONSE_FIELDS[3]) { reader ->
          Image(reader)
        }
        val title = reader.readString(RESPONSE_FIELDS[4])
        val video = reader.readObject<Video>(RESPONSE_FIELDS[5]) { reader ->
          Video(reader)
        }
        return Item(
          __typename = __typename,
          deeplink = deeplink,
          type = type,
          image = image,
          title = title,
          video = video
        )
      }

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Image(
    val __typename: String = "Image",
    val fragments: Fragments
  ) {
    /**
     * After the typename, the fragment's fields are written straight into this same writer through
     * Fragments, not as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the reader at this object's level, so ImageFragment's fields come
        // from the same JSON object as this __typename.
        val fragments = Fragments(reader)
        return Image(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the fragments spread on an image; ImageFragment is required, so every Image carries
     * one.
     */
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

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means that a null result from readFragment makes building the Image throw.
          val imageFragment = reader.readFragment<ImageFragment>(RESPONSE_FIELDS[0]) { reader ->
            ImageFragment(reader)
          }!!
          return Fragments(
            imageFragment = imageFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Video(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    /**
     * This works like Image's marshaller: the typename comes first, then the Assets fields are
     * written into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Video {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // As with Image, the Assets fragment is read from this object's own reader level.
        val fragments = Fragments(reader)
        return Video(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Video> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the fragments spread on a video; Assets is non-nullable here.
     */
    data class Fragments(
      val assets: Assets
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(assets.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means that a null result from readFragment makes building the Video throw.
          val assets = reader.readFragment<Assets>(RESPONSE_FIELDS[0]) { reader ->
            Assets(reader)
          }!!
          return Fragments(
            assets = assets
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
