/*
 * Turns one GraphQL fragment response for a vertical list block into an immutable Kotlin value,
 * and writes that value back out. Reading starts at the companion invoke. It pulls each field from
 * a ResponseReader, converts enum strings into their types, and hands nested objects to
 * BackgroundImage and Link; Link in turn hands its nested object to ContentReference. Writing runs
 * the same path in reverse through marshaller(), where each nested class supplies its own
 * marshaller. Each class keeps a private RESPONSE_FIELDS array, and the indices used for reading
 * and writing must match the positions in that array.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType
import com.garrerix.type.VerticalListTextColor
import com.garrerix.type.VerticalListTextPosition

/**
 * Only __typename and title are non-null here, matching the two response fields declared with
 * optional set to false; every other property may be null.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
 data class VerticalList4Fragment (
  val __typename: String = "VerticalList4",
  val title: String,
  val primaryColor: VerticalListTextColor?,
  val contrastColor: VerticalListTextColor?,
  val textPosition: VerticalListTextPosition?,
  val subheader: String?,
  val backgroundImage: BackgroundImage?,
  val link: Link?
) : GraphqlFragment {
  /**
   * Writes fields in the same index order that invoke reads them, so a value read and then written
   * keeps its field positions.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      // Enums are written as their rawValue, so a null colour writes null rather than failing.
      writer.writeString(RESPONSE_FIELDS[2], primaryColor?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], contrastColor?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], textPosition?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], subheader)
      // A missing nested object passes a null marshaller, which writes a null object for that
      // field.
      writer.writeObject(RESPONSE_FIELDS[6], backgroundImage?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], link?.marshaller())
    }
  }

   /**
    * The image url is requested with width and height arguments, so its value depends on the
    * variables the enclosing operation supplies.
    */
   data class BackgroundImage (
    val __typename: String = "Assets",
    val url: String?
  ) {
    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], url)
      }
    }

    companion object {
      /**
       * The url field's arguments are not literals: each map with kind Variable takes its value
       * from the operation variable named in variableName.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", mapOf<String, Any>(
            "w" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "verticalList4W"),
            "h" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "verticalList4H")), true, null)
          )

      operator fun invoke(reader: ResponseReader): BackgroundImage {
        // The !! throws a NullPointerException if __typename is absent, which the field
        // declaration marks as non-nullable.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val url = reader.readString(RESPONSE_FIELDS[1])
        return BackgroundImage(__typename, url)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<BackgroundImage> = ResponseFieldMapper { invoke(it) }
    }
  }

   /**
    * All three fields are required; invoke throws rather than building a reference with a null id
    * or contentType.
    */
   data class ContentReference (
    val __typename: String = "ContentReference",
    val id: String,
    val contentType: String
  ) {
    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because the array is typed as plain ResponseField; it holds because
        // index 1 was built with forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], contentType)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("contentType", "contentType", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): ContentReference {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The id is read through the custom ID scalar as a String, and !! rejects a null value.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val contentType = reader.readString(RESPONSE_FIELDS[2])!!
        return ContentReference(__typename, id, contentType)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<ContentReference> = ResponseFieldMapper { invoke(it) }
    }
  }

   /**
    * Every field except __typename is optional, so a link may carry any mix of a display name,
    * url, type and content reference.
    */
   data class Link (
    val __typename: String = "VerticalListLink",
    val displayName: String?,
    val url: String?,
    val linkType: String?,
    val contentReference: ContentReference?
  ) {
    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], displayName)
        writer.writeString(RESPONSE_FIELDS[2], url)
        writer.writeString(RESPONSE_FIELDS[3], linkType)
        writer.writeObject(RESPONSE_FIELDS[4], contentReference?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("displayName", "displayName", null, true, null),
          ResponseField.forString("url", "url", null, true, null),
          ResponseField.forString("linkType", "linkType", null, true, null),
          ResponseField.forObject("contentReference", "contentReference", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Link {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val displayName = reader.readString(RESPONSE_FIELDS[1])
        val url = reader.readString(RESPONSE_FIELDS[2])
        val linkType = reader.readString(RESPONSE_FIELDS[3])
        // The lambda parses the nested object with ContentReference.invoke, so a ContentReference
        // missing any of its fields makes this read throw.
        val contentReference = reader.readObject<VerticalList4Fragment.ContentReference>(RESPONSE_FIELDS[4]) {
            reader -> ContentReference.invoke(reader)
        }
        return Link(__typename, displayName, url, linkType, contentReference)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Link> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The order of this array is the contract shared by marshaller() and invoke: index 2 is
     * primaryColor, index 6 is backgroundImage, and so on. Reordering entries without updating
     * both methods would pair values with the wrong fields.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("title", "title", null, false, null), ResponseField.forEnum("primaryColor", "primaryColor", null, true, null), ResponseField.forEnum("contrastColor", "contrastColor", null, true, null), ResponseField.forEnum("textPosition", "textPosition", null, true, null), ResponseField.forString("subheader", "subheader", null, true, null), ResponseField.forObject("backgroundImage", "backgroundImage", null, true, null), ResponseField.forObject("link", "link", null, true, null))

    /**
     * The fragment text refers to $verticalList4W and $verticalList4H, so any operation that
     * includes it must declare both variables.
     */
    val FRAGMENT_DEFINITION: String = "fragment VerticalList4Fragment on VerticalList4 {\n  __typename\n  title\n  primaryColor\n  contrastColor\n  textPosition\n  subheader\n  backgroundImage {\n    __typename\n    url(w: \$verticalList4W, h: \$verticalList4H)\n  }\n  link {\n    __typename\n    displayName\n    url\n    linkType\n    contentReference {\n      __typename\n      id\n      contentType\n    }\n  }\n}"

    operator fun invoke(reader: ResponseReader): VerticalList4Fragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val title = reader.readString(RESPONSE_FIELDS[1])!!
      // The raw string is converted through safeValueOf only when it is non-null, so a missing
      // colour stays null.
      val primaryColor = reader.readString(RESPONSE_FIELDS[2])?.let{ VerticalListTextColor.safeValueOf(it) }
      val contrastColor = reader.readString(RESPONSE_FIELDS[3])?.let{ VerticalListTextColor.safeValueOf(it) }
      val textPosition = reader.readString(RESPONSE_FIELDS[4])?.let{ VerticalListTextPosition.safeValueOf(it) }
      val subheader = reader.readString(RESPONSE_FIELDS[5])
      // Nested objects are parsed by their own invoke, so this read inherits their null checks;
      // for example, a backgroundImage without __typename throws here.
      val backgroundImage = reader.readObject<VerticalList4Fragment.BackgroundImage>(RESPONSE_FIELDS[6]) {
          reader -> BackgroundImage.invoke(reader)
      }
      val link = reader.readObject<VerticalList4Fragment.Link>(RESPONSE_FIELDS[7]) {
          reader -> Link.invoke(reader)
      }
      // Arguments are passed by position and must follow the constructor's property order.
      return VerticalList4Fragment(__typename, title, primaryColor, contrastColor, textPosition, subheader, backgroundImage, link)
    }

    /**
     * Wraps invoke in a ResponseFieldMapper for callers that take a mapper rather than calling
     * invoke directly.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<VerticalList4Fragment> = ResponseFieldMapper { invoke(it) }
  }
}
