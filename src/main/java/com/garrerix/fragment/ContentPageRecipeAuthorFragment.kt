/*
 * Holds a recipe author's GraphQL fragment data, with a nested Avatar, and converts it to and from
 * Apollo's response reader and writer. Each companion keeps a RESPONSE_FIELDS array whose index
 * order must match the read calls in invoke and the write calls in marshaller. Reading enters
 * through Mapper or invoke, which builds Avatar through Avatar's own invoke. Writing goes through
 * marshaller, which hands the avatar to Avatar.marshaller.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

data class ContentPageRecipeAuthorFragment(
    val __typename: String = "RecipeAuthor",
    val id: String,
    val name: String?,
    val avatar: Avatar?,
    val recipeCount: Int?,
    val authorType: List<String?>?
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast holds only because index 1 is built with forCustomType, and writing the ID
            // type requires the CustomTypeField form.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // A null avatar passes null to writeObject rather than a nested marshaller.
            writer.writeObject(RESPONSE_FIELDS[3], avatar?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[4], recipeCount)
            // The safe call writes nothing for a null authorType, and null items inside the list
            // go to writeString as they are.
            writer.writeList(RESPONSE_FIELDS[5], authorType) { list, listItemWriter ->
                list?.forEach { item -> listItemWriter.writeString(item) } }
        }
    }

    data class Avatar(
        val __typename: String = "Avatar",
        val url: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], url)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", mapOf(
                       "w" to "750",
                        "h" to "750"
                    ), true, null))

            /**
             * __typename is declared non-optional, so the !! throws if the reader returns null,
             * while a missing url simply stays null.
             */
            @Suppress("KDocMissingDocumentation") operator fun invoke(reader: ResponseReader): Avatar {
                 return Avatar(
                    __typename  = reader.readString(RESPONSE_FIELDS[0])!!,
                   url = reader.readString(RESPONSE_FIELDS[1])
                )
            }
            @Suppress("KDocMissingDocumentation") fun Mapper(): ResponseFieldMapper<Avatar> {
                return ResponseFieldMapper { reader ->
                    Avatar(reader)
                }
            }
        }
    }

    companion object {
        /**
         * This query text and RESPONSE_FIELDS describe the same fields, so adding or renaming a
         * field means changing both.
         */
        val FRAGMENT_DEFINITION: String =
                """fragment ContentPageRecipeAuthorFragment on RecipeAuthor {
  __typename
  id
  name
  avatar {
    __typename
    url(w: 750, h: 750)
  }
  recipeCount
  authorType
}"""

        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forObject("avatar", "avatar", null, true, null),
                ResponseField.forInt("recipeCount", "recipeCount", null, true, null),
                ResponseField.forList("authorType", "authorType", null, true, null))

        operator fun invoke(reader: ResponseReader): ContentPageRecipeAuthorFragment {
            return ContentPageRecipeAuthorFragment(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    avatar = reader.readObject<Avatar>(RESPONSE_FIELDS[3]) { reader ->
                        Avatar(reader) },
                    recipeCount = reader.readInt(RESPONSE_FIELDS[4]),
                authorType = reader.readList<String>(RESPONSE_FIELDS[5]) { listItemReader -> listItemReader.readString() }

                     )
        }

        /**
         * Wraps invoke so Apollo can parse this fragment out of a response.
         */
        @Suppress("KDocMissingDocumentation") fun Mapper(): ResponseFieldMapper<ContentPageRecipeAuthorFragment> {
            return ResponseFieldMapper { reader ->
                ContentPageRecipeAuthorFragment(reader)
            }
        }
    }
}
