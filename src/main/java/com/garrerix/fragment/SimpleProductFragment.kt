/*
 * Converts a GraphQL Product fragment between Apollo's response reader and writer and immutable
 * Kotlin data classes. Reading starts at the companion invoke, which reads top-level fields by
 * index from RESPONSE_FIELDS and builds the nested Image and OwnerManual objects the same way.
 * Each nested type reads its own __typename, then passes the same reader to its Fragments wrapper,
 * which reads the whole object as AssetFragment or OwnerManualFragment. marshaller writes in the
 * reverse direction, using the same array indices, so each array's order must match how it is read
 * and written.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

data class SimpleProductFragment(
  val __typename: String = "Product",
  val id: String,
  val title: String?,
  val images: List<Image?>?,
  val ownerManual: OwnerManual?
) : GraphqlFragment {
  /**
   * Writes fields at the same indices that invoke reads them from. A null title, images or
   * ownerManual is written as null, which those fields' optional declarations allow.
   */
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is needed because writeCustom requires a CustomTypeField, and index 1 is built with
    // forCustomType.
    it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    it.writeString(RESPONSE_FIELDS[2], title)
    // Each element goes through writeObject. A null element is written as a null object, so the
    // list keeps its length and positions.
    it.writeList(RESPONSE_FIELDS[3], images) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    it.writeObject(RESPONSE_FIELDS[4], ownerManual?.marshaller())
  }

  public companion object {
    /**
     * The fourth argument marks whether a field is optional. __typename and id are false here,
     * which is why invoke asserts them with !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forList("images", "images", null, true, null),
      ResponseField.forObject("ownerManual", "ownerManual", null, true, null)
    )

    /**
     * Query text for this fragment. It spreads AssetFragment and OwnerManualFragment, so those
     * fragments' definitions must be sent with it.
     */
    public val FRAGMENT_DEFINITION: String =
        "fragment SimpleProductFragment on Product {\n" +
        "  __typename\n" +
        "  id\n" +
        "  title\n" +
        "  images {\n" +
        "    __typename\n" +
        "    ...AssetFragment\n" +
        "  }\n" +
        "  ownerManual {\n" +
        "    __typename\n" +
        "    ...OwnerManualFragment\n" +
        "  }\n" +
        "}"

    public operator fun invoke(reader: ResponseReader): SimpleProductFragment {
      // !! turns a missing non-null field into a NullPointerException instead of a partly built
      // object.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[2])
      // The outer lambda reads each list element as an object. The element type is Image?, so null
      // entries stay in the list.
      val images = reader.readList<Image>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Image> { reader ->
            Image(reader)
          }
        }
      val ownerManual = reader.readObject<OwnerManual>(RESPONSE_FIELDS[4]) { reader ->
          OwnerManual(reader)
        }
      return SimpleProductFragment(
        __typename,
        id,
        title,
        images,
        ownerManual
      )
    }

    /**
     * Wraps invoke in the ResponseFieldMapper interface so Apollo can build this type without
     * calling the companion directly.
     */
    public fun Mapper(): ResponseFieldMapper<SimpleProductFragment> = ResponseFieldMapper {
    invoke(it)
  }
  }

  public data class Image(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment write its fields into the same object writer
     * rather than a nested one.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so AssetFragment's fields come from the same
        // response object as __typename.
        val fragments = Fragments(reader)
        return Image(
          __typename,
          fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper {
      invoke(it)
    }
    }

    public data class Fragments(
      val assetFragment: AssetFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(assetFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments {
          // !! makes a null fragment read throw instead of building a Fragments without its only
          // field.
          val assetFragment = reader.readFragment<AssetFragment>(RESPONSE_FIELDS[0]) { reader ->
              AssetFragment(reader)
            }!!
          return Fragments(
            assetFragment
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
      invoke(it)
    }
      }
    }
  }

  public data class OwnerManual(
    val __typename: String = "OwnerManual",
    val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): OwnerManual {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // As with Image, the fragment fields are read from the same response object as __typename.
        val fragments = Fragments(reader)
        return OwnerManual(
          __typename,
          fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<OwnerManual> = ResponseFieldMapper {
      invoke(it)
    }
    }

    public data class Fragments(
      val ownerManualFragment: OwnerManualFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // writeFragment merges OwnerManualFragment's output into the current object, matching how
        // readFragment read it.
        it.writeFragment(ownerManualFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments {
          val ownerManualFragment =
              reader.readFragment<OwnerManualFragment>(RESPONSE_FIELDS[0]) { reader ->
              OwnerManualFragment(reader)
            }!!
          return Fragments(
            ownerManualFragment
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
      invoke(it)
    }
      }
    }
  }
}
