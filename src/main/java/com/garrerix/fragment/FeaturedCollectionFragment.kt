/*
 * Converts a featured-collection GraphQL response object into an immutable Kotlin value and writes
 * it back out. The companion invoke(reader) reads six strings and a list by their position in
 * RESPONSE_FIELDS. It builds each list item as an Image, and each Image's Fragments reads an
 * AssetsFragment from that item's reader. The marshaller methods reverse this, writing against the
 * same RESPONSE_FIELDS entries, so each array and the code that reads and writes it must stay
 * index-aligned.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class FeaturedCollectionFragment(
  val __typename: String = "FeaturedCollection",
  val collectionSlug: String,
  val backgroundColor: String,
  val headlineOne: String,
  val headlineTwo: String,
  val headlineThree: String,
  val images: List<Image>
) : GraphqlFragment {
  /**
   * Writes indices 0 to 6 in the same order that invoke reads them, so a reordered field must
   * change in both places.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], collectionSlug)
      it.writeString(RESPONSE_FIELDS[2], backgroundColor)
      it.writeString(RESPONSE_FIELDS[3], headlineOne)
      it.writeString(RESPONSE_FIELDS[4], headlineTwo)
      it.writeString(RESPONSE_FIELDS[5], headlineThree)
      // Each image is written as a nested object through its own marshaller; a null list makes the
      // loop body do nothing.
      it.writeList(RESPONSE_FIELDS[6], images) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }
  }

  data class Image(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into the same writer, so the asset fields sit beside __typename
        // rather than in a further nested object.
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val assetsFragment: AssetsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(assetsFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The `!!` throws NullPointerException if readFragment yields null, so every image must
         * carry asset data.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            assetsFragment = reader.readFragment(RESPONSE_FIELDS[0]) { AssetsFragment(it) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * A null __typename throws here rather than falling back to the constructor default of
       * Assets.
       */
      operator fun invoke(reader: ResponseReader): Image {
        return Image(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper.invoke { Image(it) }
    }
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("collectionSlug", "collectionSlug", null, false, null),
      ResponseField.forString("backgroundColor", "backgroundColor", null, false, null),
      ResponseField.forString("headlineOne", "headlineOne", null, false, null),
      ResponseField.forString("headlineTwo", "headlineTwo", null, false, null),
      ResponseField.forString("headlineThree", "headlineThree", null, false, null),
      ResponseField.forList("images", "images", null, false, null)
    )
    /**
     * The GraphQL text for this fragment; the images selection spreads assetsFragment, whose
     * fields Fragments then reads.
     */
    val FRAGMENT_DEFINITION: String = "fragment FeaturedCollectionFragment on FeaturedCollection {\n" +
        "  __typename\n" +
        "  collectionSlug\n" +
        "  backgroundColor\n" +
        "  collectionSlug\n" +
        "  headlineOne\n" +
        "  headlineTwo\n" +
        "  headlineThree\n" +
        "  images {\n" +
        "    __typename\n" +
        "    ...assetsFragment\n" +
        "  }\n" +
        "}"

    /**
     * Every field is required: any null string throws NullPointerException instead of yielding a
     * partial object. The images list and each of its items must also be non-null; for example, a
     * list of [image, null] passes readList but throws in map.
     */
    operator fun invoke(reader: ResponseReader): FeaturedCollectionFragment {
      return FeaturedCollectionFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        collectionSlug = reader.readString(RESPONSE_FIELDS[1])!!,
        backgroundColor = reader.readString(RESPONSE_FIELDS[2])!!,
        headlineOne = reader.readString(RESPONSE_FIELDS[3])!!,
        headlineTwo = reader.readString(RESPONSE_FIELDS[4])!!,
        headlineThree = reader.readString(RESPONSE_FIELDS[5])!!,
        images = reader.readList<Image>(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<Image> { itemReader -> Image(itemReader) }
        }!!.map { it!! }
      )
    }

    /**
     * Wraps invoke so a ResponseFieldMapper can build this fragment from a ResponseReader.
     */
    fun Mapper(): ResponseFieldMapper<FeaturedCollectionFragment> = ResponseFieldMapper.invoke {
      FeaturedCollectionFragment(it)
    }
  }
}
