/*
 * Converts the RecipeAuthor GraphQL fragment between an Apollo response and Kotlin data classes,
 * in both directions. Reading starts at the companion invoke, which reads the top-level fields and
 * hands the avatar object to Avatar.invoke, which in turn hands off to Fragments.invoke to build
 * the AvatarFragment. Writing mirrors this: each marshaller writes its fields and then calls the
 * nested marshaller. Each class keeps a RESPONSE_FIELDS array that both its reader and its writer
 * index by position, so positions must match field order.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType

data class FragRecipeAuthor(
    val __typename: String = "RecipeAuthor",
    val id: String,
    val name: String?,
    val recipeCount: Int?,
    val avatar: Avatar?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FragRecipeAuthor.RESPONSE_FIELDS[0], __typename)
        // The cast works only because index 1 is built with forCustomType; reordering
        // RESPONSE_FIELDS would make it throw ClassCastException.
        writer.writeCustom(FragRecipeAuthor.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(FragRecipeAuthor.RESPONSE_FIELDS[2], name)
        writer.writeInt(FragRecipeAuthor.RESPONSE_FIELDS[3], recipeCount)
        // A null avatar gives a null marshaller, which is allowed because the avatar descriptor is
        // marked optional.
        writer.writeObject(FragRecipeAuthor.RESPONSE_FIELDS[4], avatar?.marshaller())
    }

    data class Avatar(
        val __typename: String = "Avatar",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FragRecipeAuthor.Avatar.RESPONSE_FIELDS[0], __typename)
            // The fragment's fields go into the same writer after __typename, at the avatar level,
            // not as a nested object.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Avatar {
                // The !! throws NullPointerException if __typename is missing, because this field
                // is required.
                val __typename = reader.readString(FragRecipeAuthor.Avatar.RESPONSE_FIELDS[0])!!
                // Fragments reads from the same reader, so AvatarFragment takes its fields from
                // the avatar object itself.
                val fragments = FragRecipeAuthor.Avatar.Fragments(reader)
                return FragRecipeAuthor.Avatar(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<FragRecipeAuthor.Avatar> = ResponseFieldMapper{
          FragRecipeAuthor.Avatar.invoke(it)
        }
        }

        data class Fragments(
            val avatarFragment: AvatarFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(avatarFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The fragment is read through a field keyed on __typename; if the reader
                    // returns null, the !! throws.
                    val avatarFragment = reader.readFragment<AvatarFragment>(FragRecipeAuthor.Avatar.Fragments.RESPONSE_FIELDS[0]) { reader ->
                        AvatarFragment.invoke(reader)
                    }!!
                    return FragRecipeAuthor.Avatar.Fragments(avatarFragment)
                }

                fun Mapper(): ResponseFieldMapper<FragRecipeAuthor.Avatar.Fragments> = ResponseFieldMapper{
          FragRecipeAuthor.Avatar.Fragments.invoke(it)
        }
            }
        }
    }

    companion object {
        /**
         * fragment fragRecipeAuthor on RecipeAuthor {
         * __typename
         * id
         * name
         * recipeCount
         * avatar {
         * __typename
         * ...AvatarFragment
         * }
         * }
         */
        val FRAGMENT_DEFINITION: String =
            "fragment fragRecipeAuthor on RecipeAuthor {\n" +
            "  __typename\n" +
            "  id\n" +
            "  name\n" +
            "  recipeCount\n" +
            "  avatar {\n" +
            "    __typename\n" +
            "    ...AvatarFragment\n" +
            "  }\n" +
            "}"

        /**
         * Indices 0 to 4 must stay in this order for the marshaller and invoke. The fourth
         * argument is optionality: __typename and id are required, while name, recipeCount and
         * avatar may be null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forInt("recipeCount", "recipeCount", null, true, null),
            ResponseField.forObject("avatar", "avatar", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): FragRecipeAuthor {
            val __typename = reader.readString(FragRecipeAuthor.RESPONSE_FIELDS[0])!!
            // The ID value comes back as a String through the custom-type path; the !! makes a
            // missing id fail parsing.
            val id = reader.readCustomType<String>(FragRecipeAuthor.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            val name = reader.readString(FragRecipeAuthor.RESPONSE_FIELDS[2])
            val recipeCount = reader.readInt(FragRecipeAuthor.RESPONSE_FIELDS[3])
            // The lambda builds an Avatar from the nested object's reader; avatar stays nullable
            // to match its optional descriptor.
            val avatar = reader.readObject<FragRecipeAuthor.Avatar>(FragRecipeAuthor.RESPONSE_FIELDS[4]) { reader ->
                FragRecipeAuthor.Avatar.invoke(reader)
            }
            return FragRecipeAuthor(__typename, id, name, recipeCount, avatar)
        }

        /**
         * Wraps invoke as a ResponseFieldMapper so Apollo can parse this fragment from a response.
         */
        fun Mapper(): ResponseFieldMapper<FragRecipeAuthor> = ResponseFieldMapper{
          FragRecipeAuthor.invoke(it)
        }
    }
}
