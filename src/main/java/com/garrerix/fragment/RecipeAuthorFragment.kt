/*
 * Converts a recipe author's GraphQL fragment data between Apollo's response reader and writer and
 * an immutable data class. Reading starts at the companion invoke, which reads each field from
 * RESPONSE_FIELDS by position. marshaller writes the fields back using the same indices. The
 * nested Avatar stores only its __typename and hands its remaining fields to AvatarFragment
 * through Fragments.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType

data class RecipeAuthorFragment(
  val __typename: String = "RecipeAuthor",
  val id: String,
  val avatar: Avatar?,
  val name: String?,
  val instagram: String?,
  val recipeCount: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@RecipeAuthorFragment.__typename)
    // The schema declares id as the custom ID scalar, so the field needs the CustomTypeField cast
    // before writeCustom will accept it.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    // A null avatar is written as a null object rather than skipped.
    writer.writeObject(RESPONSE_FIELDS[2], avatar?.marshaller())
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeString(RESPONSE_FIELDS[4], instagram)
    writer.writeInt(RESPONSE_FIELDS[5], recipeCount)
  }

  data class Avatar(
    val __typename: String = "Avatar",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Avatar.__typename)
      // The fragment's fields are written into this same writer, not nested under a separate key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * A missing __typename throws here because of the !! assertion.
       */
      operator fun invoke(reader: ResponseReader) = Avatar(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )

      fun Mapper() = object : ResponseFieldMapper<Avatar> {
            override fun map(responseReader: ResponseReader) = invoke(responseReader)
          }
    }

    data class Fragments(
      val avatarFragment: AvatarFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(avatarFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * If readFragment returns null, the !! throws, so every Avatar must carry an
         * AvatarFragment.
         */
        operator fun invoke(reader: ResponseReader) = Fragments(
            avatarFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              AvatarFragment.invoke(reader)
            }!!
          )

        fun Mapper() = object : ResponseFieldMapper<Fragments> {
                  override fun map(responseReader: ResponseReader) = invoke(responseReader)
                }
      }
    }
  }

  companion object {
    /**
     * Query text for this fragment. Its avatar selection spreads AvatarFragment, which matches the
     * Fragments wrapper.
     */
    val FRAGMENT_DEFINITION: String = "fragment RecipeAuthorFragment on RecipeAuthor {\n  __typename\n  id\n  avatar {\n    __typename\n    ...AvatarFragment\n  }\n  name\n  instagram\n  recipeCount\n}"

    /**
     * The order of this array fixes the indices used by invoke and marshaller. Only __typename and
     * id are marked non-null, which matches the nullable properties.
     */
    private val RESPONSE_FIELDS = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forObject("avatar", "avatar", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("instagram", "instagram", null, true, null),
      ResponseField.forInt("recipeCount", "recipeCount", null, true, null)
    )

    /**
     * id is read as Any and then cast to String. If a custom adapter returns any other type, the
     * cast throws ClassCastException.
     */
    operator fun invoke(reader: ResponseReader) = RecipeAuthorFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<Any>(
            RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
          )!! as String,
        avatar = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
          Avatar.invoke(reader)
        },
        name = reader.readString(RESPONSE_FIELDS[3]),
        instagram = reader.readString(RESPONSE_FIELDS[4]),
        recipeCount = reader.readInt(RESPONSE_FIELDS[5])
      )

    /**
     * Wraps invoke for Apollo APIs that expect a ResponseFieldMapper.
     */
    fun Mapper() = object : ResponseFieldMapper<RecipeAuthorFragment> {
            override fun map(responseReader: ResponseReader) = invoke(responseReader)
          }
  }
}
