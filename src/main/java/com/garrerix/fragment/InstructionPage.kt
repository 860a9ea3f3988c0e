/*
 * Maps one GraphQL fragment on DigitalGuideInstructionPage between the Apollo library's response
 * reader and writer and a tree of immutable data classes. Each class's companion invoke reads its
 * fields through a ResponseReader in the index order of its RESPONSE_FIELDS array, and builds
 * nested objects by calling the nested class's own invoke. Its marshaller writes the same fields
 * back in that same order. The chain runs page, hardware, part wrapper, part, image, then asset
 * holder. The two asset holders hand their remaining fields to the Assets fragment's reader and
 * writer, and FRAGMENT_DEFINITION holds the query text that these arrays must mirror field for
 * field.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Holds one page as read from a response. Each non-null property matches a field marked
 * non-optional in RESPONSE_FIELDS, so invoke throws a NullPointerException instead of building a
 * page when any of them is missing.
 */
data class InstructionPage(
  val __typename: String = "DigitalGuideInstructionPage",
  val instructionDescription: String,
  val requiredMedia: RequiredMedia,
  val squareMedia: Boolean,
  val hardware: Hardware?,
  val tip: String?,
  val title: String
) : GraphqlFragment {
  /**
   * Writes each property under the field at the same index that invoke read it from, so reordering
   * the array, this writer or the reader alone puts values under the wrong keys.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], instructionDescription)
    // Delegates to the nested marshaller, so the media object is written as its typename plus the
    // Assets fragment's fields.
    writer.writeObject(RESPONSE_FIELDS[2], requiredMedia.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[3], squareMedia)
    // The ?. call passes null when there is no hardware, which matches the field at index 4 being
    // marked optional.
    writer.writeObject(RESPONSE_FIELDS[4], hardware?.marshaller())
    writer.writeString(RESPONSE_FIELDS[5], tip)
    writer.writeString(RESPONSE_FIELDS[6], title)
  }

  /**
   * Holder for the page's media. Its only direct field is the typename; everything else comes
   * through the Assets fragment held in Fragments.
   */
  data class RequiredMedia(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into this same writer rather than into a nested object, so its fields
      // sit beside __typename at one level, as the ...Assets spread does in FRAGMENT_DEFINITION.
      this.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the typename first, then passes the same reader to Fragments so the fragment's
       * fields are taken from this same media object.
       */
      operator fun invoke(reader: ResponseReader): RequiredMedia {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return RequiredMedia(
          __typename = __typename,
          fragments = fragments
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that take a mapper instead of a reader;
       * every Mapper in this file follows the same pattern.
       */
      fun Mapper(): ResponseFieldMapper<RequiredMedia> = ResponseFieldMapper.invoke { reader ->
        RequiredMedia.invoke(reader)
      }
    }

    /**
     * Carries the Assets fragment parsed from the media object. The fragment is required here.
     */
    data class Fragments(
      val assets: Assets
    ) {
      /**
       * writeFragment hands the writer to the Assets marshaller, which adds its fields to the
       * current object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this.assets.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException, so a media object
          // without Assets data cannot produce a page.
          val assets = reader.readFragment<Assets>(RESPONSE_FIELDS[0]) { reader ->
            Assets.invoke(reader)
          }!!
          return Fragments(
            assets = assets
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * Optional hardware block. Its title is required, while tip and parts may be null, and the parts
   * list may itself contain null entries.
   */
  data class Hardware(
    val __typename: String = "DigitalGuideHardware",
    val title: String,
    val tip: String?,
    val parts: List<Part?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], tip)
      // writeList receives the list as value and writes each element through writeObject, with ?.
      // giving a null marshaller for a null element. Example: parts [p, null] writes p's fields as
      // the first item and then a null second item.
      writer.writeList(RESPONSE_FIELDS[3], parts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("tip", "tip", null, true, null),
        ResponseField.forList("parts", "parts", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Hardware {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])!!
        val tip = reader.readString(RESPONSE_FIELDS[2])
        // Each list item is read as an object through Part.invoke. When the parts field is absent,
        // the result is null rather than an empty list.
        val parts = reader.readList<Part>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Part> { reader ->
            Part.invoke(reader)
          }
        }
        return Hardware(
          __typename = __typename,
          title = title,
          tip = tip,
          parts = parts
        )
      }

      fun Mapper(): ResponseFieldMapper<Hardware> = ResponseFieldMapper.invoke { reader ->
        Hardware.invoke(reader)
      }
    }
  }

  /**
   * Wrapper that pairs a part with its count. Both are optional, so either can be null while the
   * wrapper itself exists.
   */
  data class Part(
    val __typename: String = "DigitalAssemblyGuidePartWrapper",
    val count: Int?,
    val part: Part1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      writer.writeObject(RESPONSE_FIELDS[2], part?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forObject("part", "part", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Part {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val count = reader.readInt(RESPONSE_FIELDS[1])
        val part = reader.readObject<Part1>(RESPONSE_FIELDS[2]) { reader ->
          Part1.invoke(reader)
        }
        return Part(
          __typename = __typename,
          count = count,
          part = part
        )
      }

      fun Mapper(): ResponseFieldMapper<Part> = ResponseFieldMapper.invoke { reader ->
        Part.invoke(reader)
      }
    }
  }

  /**
   * The part itself; every field except the typename is optional.
   */
  data class Part1(
    val __typename: String = "DigitalAssemblyGuidePart",
    val identifier: String?,
    val image: Image?,
    val toolName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], identifier)
      writer.writeObject(RESPONSE_FIELDS[2], image?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], toolName)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("identifier", "identifier", null, true, null),
        ResponseField.forObject("image", "image", null, true, null),
        ResponseField.forString("toolName", "toolName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Part1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val identifier = reader.readString(RESPONSE_FIELDS[1])
        // The image nests one level further, Image then Image1, and only Image1 carries the Assets
        // fragment.
        val image = reader.readObject<Image>(RESPONSE_FIELDS[2]) { reader ->
          Image.invoke(reader)
        }
        val toolName = reader.readString(RESPONSE_FIELDS[3])
        return Part1(
          __typename = __typename,
          identifier = identifier,
          image = image,
          toolName = toolName
        )
      }

      fun Mapper(): ResponseFieldMapper<Part1> = ResponseFieldMapper.invoke { reader ->
        Part1.invoke(reader)
      }
    }
  }

  /**
   * Image entry with alt text and an inner image object; the asset data lives in that inner
   * object.
   */
  data class Image(
    val __typename: String = "Image",
    val altTag: String?,
    val image: Image1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], altTag)
      writer.writeObject(RESPONSE_FIELDS[2], image?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("altTag", "altTag", null, true, null),
        ResponseField.forObject("image", "image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val altTag = reader.readString(RESPONSE_FIELDS[1])
        val image = reader.readObject<Image1>(RESPONSE_FIELDS[2]) { reader ->
          Image1.invoke(reader)
        }
        return Image(
          __typename = __typename,
          altTag = altTag,
          image = image
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper.invoke { reader ->
        Image.invoke(reader)
      }
    }
  }

  /**
   * Same shape as RequiredMedia: a typename plus the Assets fragment's fields, read and written at
   * the same level.
   */
  data class Image1(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      this.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments here resolves to Image1.Fragments, the class nested inside Image1, not to
        // RequiredMedia.Fragments. Both read the same Assets fragment but are separate types.
        val fragments = Fragments.invoke(reader)
        return Image1(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Image1> = ResponseFieldMapper.invoke { reader ->
        Image1.invoke(reader)
      }
    }

    /**
     * Same role as RequiredMedia.Fragments. A null Assets result at the !! in invoke throws, even
     * though the enclosing image is optional.
     */
    data class Fragments(
      val assets: Assets
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this.assets.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val assets = reader.readFragment<Assets>(RESPONSE_FIELDS[0]) { reader ->
            Assets.invoke(reader)
          }!!
          return Fragments(
            assets = assets
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Query text for this fragment. Aliases such as instructionDescription: description and
     * requiredMedia: media make the response keys differ from the schema field names, which is why
     * each RESPONSE_FIELDS entry names both.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment InstructionPage on DigitalGuideInstructionPage {\n" +
        "  __typename\n" +
        "  instructionDescription: description\n" +
        "  requiredMedia: media {\n" +
        "    __typename\n" +
        "    ...Assets\n" +
        "  }\n" +
        "  squareMedia\n" +
        "  hardware {\n" +
        "    __typename\n" +
        "    title\n" +
        "    tip\n" +
        "    parts {\n" +
        "      __typename\n" +
        "      count\n" +
        "      part {\n" +
        "        __typename\n" +
        "        identifier\n" +
        "        image {\n" +
        "          __typename\n" +
        "          altTag\n" +
        "          image {\n" +
        "            __typename\n" +
        "            ...Assets\n" +
        "          }\n" +
        "        }\n" +
        "        toolName\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "  tip\n" +
        "  title\n" +
        "}"

    /**
     * Each entry gives the response key, the schema field name, the arguments, whether null is
     * allowed, and the conditions. Example: index 1 reads the key instructionDescription, which
     * the server fills from the field description and which may not be null.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("instructionDescription", "description", null, false, null),
      ResponseField.forObject("requiredMedia", "media", null, false, null),
      ResponseField.forBoolean("squareMedia", "squareMedia", null, false, null),
      ResponseField.forObject("hardware", "hardware", null, true, null),
      ResponseField.forString("tip", "tip", null, true, null),
      ResponseField.forString("title", "title", null, false, null)
    )

    /**
     * Reads the fields in array order and applies !! to each one declared non-null. A null title
     * at index 6 therefore throws only after all earlier fields, including the nested hardware
     * tree, have been read.
     */
    operator fun invoke(reader: ResponseReader): InstructionPage {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val instructionDescription = reader.readString(RESPONSE_FIELDS[1])!!
      // The lambda receives a reader for the nested object. Its result is forced non-null because
      // media is a required field.
      val requiredMedia = reader.readObject<RequiredMedia>(RESPONSE_FIELDS[2]) { reader ->
        RequiredMedia.invoke(reader)
      }!!
      // readBoolean returns a nullable Boolean, and the !! makes a missing squareMedia fail
      // instead of defaulting to false.
      val squareMedia = reader.readBoolean(RESPONSE_FIELDS[3])!!
      val hardware = reader.readObject<Hardware>(RESPONSE_FIELDS[4]) { reader ->
        Hardware.invoke(reader)
      }
      val tip = reader.readString(RESPONSE_FIELDS[5])
      // Title is read last but is required, so a response missing it discards everything parsed
      // before it.
      val title = reader.readString(RESPONSE_FIELDS[6])!!
      return InstructionPage(
        __typename = __typename,
        instructionDescription = instructionDescription,
        requiredMedia = requiredMedia,
        squareMedia = squareMedia,
        hardware = hardware,
        tip = tip,
        title = title
      )
    }

    fun Mapper(): ResponseFieldMapper<InstructionPage> = ResponseFieldMapper.invoke { reader ->
      InstructionPage.invoke(reader)
    }
  }
}
