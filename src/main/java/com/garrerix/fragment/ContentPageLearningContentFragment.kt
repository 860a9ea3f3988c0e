/*
 * Converts a GraphQL LearningContent selection between Apollo response data and Kotlin objects.
 * Each nested type pairs an invoke that reads from a ResponseReader with a marshaller that writes
 * the same fields back. Each type has its own RESPONSE_FIELDS array, and both directions address
 * it by index, so array order must agree with every read and write. Image's asset data comes from
 * the shared AssetsFragment, read from the same reader rather than from a nested object.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

data class ContentPageLearningContentFragment(
  val __typename: String = "LearningContent",
  val id: String,
  val title: String?,
  val headerAsset: List<HeaderAsset?>?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // id is declared as a custom ID scalar, so it is cast to CustomTypeField and written through
    // writeCustom rather than as a plain string.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    // A null headerAsset list is written as null, and a null item inside the list is written as a
    // null object through item?.marshaller().
    writer.writeList(RESPONSE_FIELDS[3], headerAsset) { value, listItemWriter ->
      if (value != null) {
        for (item in value) {
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }
  }

  companion object {
    /**
     * invoke and marshaller read these entries by position 0 to 3, so reordering or inserting
     * entries means updating both.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forList("headerAsset", "headerAsset", null, true, null)
    )

    /**
     * headerAsset.image spreads assetsFragment, so any operation using this text must also include
     * that fragment's definition.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ContentPageLearningContentFragment on LearningContent {
        |  __typename
        |  id
        |  title
        |  headerAsset {
        |    __typename
        |    image {
        |      __typename
        |      ...assetsFragment
        |    }
        |  }
        |}""".trimMargin()

    /**
     * __typename and id are non-null fields, so the !! throws if either is missing, while title
     * and headerAsset may come back null.
     */
    operator fun invoke(reader: ResponseReader): ContentPageLearningContentFragment =
        ContentPageLearningContentFragment(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      reader.readString(RESPONSE_FIELDS[2]),
      reader.readList(RESPONSE_FIELDS[3]) { reader ->
        reader.readObject<HeaderAsset> { HeaderAsset.invoke(it) }
      }
    )

    fun Mapper(): ResponseFieldMapper<ContentPageLearningContentFragment> = ResponseFieldMapper {
      ContentPageLearningContentFragment.invoke(it)
    }
  }

  data class HeaderAsset(
    val __typename: String = "HeaderAssets",
    val image: Image?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // image is optional, and a null image passes a null marshaller, which writes the field as
      // null.
      writer.writeObject(RESPONSE_FIELDS[1], image?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("image", "image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): HeaderAsset = HeaderAsset(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readObject<Image>(RESPONSE_FIELDS[1]) { Image.invoke(it) }
      )

      fun Mapper(): ResponseFieldMapper<HeaderAsset> = ResponseFieldMapper { HeaderAsset.invoke(it) }
    }
  }

  data class Image(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer as image's own __typename, not into a nested
      // object, matching how invoke reads them.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke receives this same reader, so the assets fields are read at the image's
       * own level.
       */
      operator fun invoke(reader: ResponseReader): Image = Image(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { Image.invoke(it) }
    }

    data class Fragments(
      val assetsFragment: AssetsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(assetsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * If readFragment yields null for this object, the !! throws, so the assets spread is
         * treated as always present.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            reader.readFragment<AssetsFragment>(RESPONSE_FIELDS[0]) { reader ->
              AssetsFragment.invoke(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }
  }
}
