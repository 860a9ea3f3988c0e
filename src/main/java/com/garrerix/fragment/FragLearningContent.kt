/*
 * Turns a GraphQL response for learning content into nested Kotlin data objects, and writes those
 * objects back out. Reading starts at the top-level companion invoke, which reads the scalar
 * fields and then a list of header assets. Each header asset reads an optional image, and each
 * image hands its fields to an assetsFragment reader. Writing follows the same path through the
 * nested marshaller methods. Each class owns a private RESPONSE_FIELDS array that both reading and
 * writing index by position, so entries must stay in the order those methods use.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

data class FragLearningContent(
  val __typename: String = "LearningContent",
  val id: String,
  val title: String?,
  val headerAsset: List<HeaderAsset?>?
) : GraphqlFragment {
  /**
   * A null headerAsset list is written as null, and a null item inside it is written as a null
   * object.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is valid only because entry 1 is built with forCustomType, and writeCustom requires
    // a CustomTypeField.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    writer.writeList(RESPONSE_FIELDS[3], headerAsset) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): FragLearningContent {
      // The !! on __typename and id makes a missing value throw a NullPointerException, while
      // title and headerAsset may come back null.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[2])
      // Each list entry is read as an object through HeaderAsset's invoke, so single items as well
      // as the whole list can be null.
      val headerAsset = reader.readList<HeaderAsset>(RESPONSE_FIELDS[3]) { reader -> reader.readObject<HeaderAsset> {
HeaderAsset(it)
} }
      return FragLearningContent(
          __typename = __typename,
          id = id,
          title = title,
          headerAsset = headerAsset
      )
    }

    /**
     * The ...assetsFragment spread in this text is the selection that Image.Fragments reads.
     */
    val FRAGMENT_DEFINITION: String = "fragment fragLearningContent on LearningContent {\n" +
        "  __typename\n" +
        "  id\n" +
        "  title\n" +
        "  headerAsset {\n" +
        "    __typename\n" +
        "    image {\n" +
        "      __typename\n" +
        "      ...assetsFragment\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * Indices 0 to 3 are shared by invoke and marshaller, so reordering these entries would pair
     * values with the wrong fields.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forList("headerAsset", "headerAsset", null, true, null)
        )

    fun Mapper(): ResponseFieldMapper<FragLearningContent> = ResponseFieldMapper { FragLearningContent(it) }
  }

  data class Image(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the same writer, beside __typename at the image
      // level rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Image(
            __typename = __typename,
            fragments = fragments
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { Image(it) }
    }

    data class Fragments(
      val assetsFragment: AssetsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(assetsFragment.marshaller())
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes the read throw if readFragment returns no assetsFragment.
          val assetsFragment = reader.readFragment<AssetsFragment>(RESPONSE_FIELDS[0]) { AssetsFragment(it) }!!
          return Fragments(
              assetsFragment = assetsFragment)
        }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * Calls invoke directly, which is what Fragments(it) does elsewhere.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class HeaderAsset(
    val __typename: String = "HeaderAssets",
    val image: Image?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null image is written as a null object.
      writer.writeObject(RESPONSE_FIELDS[1], image?.marshaller())
    }

    companion object {
      operator fun invoke(reader: ResponseReader): HeaderAsset {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The image field is nullable, so a missing image yields null instead of throwing.
        val image = reader.readObject<Image>(RESPONSE_FIELDS[1]) { reader ->
Image(reader)
}
        return HeaderAsset(
            __typename = __typename,
            image = image
        )
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("image", "image", null, true, null)
          )

      fun Mapper(): ResponseFieldMapper<HeaderAsset> = ResponseFieldMapper { HeaderAsset(it) }
    }
  }
}
