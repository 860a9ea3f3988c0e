/*
 * Turns a GraphQL "Rating" selection into a Kotlin data class and back. The companion's invoke
 * reads each field from a ResponseReader, and marshaller writes the same fields back, both going
 * through the RESPONSE_FIELDS array by index. A nested Author class repeats this pattern for the
 * author object, and readObject passes its sub-reader to Author's invoke. Mapper wraps invoke so
 * each class can be given to Apollo as a ResponseFieldMapper.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

data class RecipeRatingFragment(
  val __typename: String = "Rating",
  val id: String,
  val createdAt: Any?,
  val title: String?,
  val author: Author?,
  val comment: String?,
  val value: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@RecipeRatingFragment.__typename)
    // The casts hold because RESPONSE_FIELDS builds the id and createdAt entries with
    // forCustomType; if an entry were built another way, this line would throw ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@RecipeRatingFragment.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@RecipeRatingFragment.createdAt)
    writer.writeString(RESPONSE_FIELDS[3], this@RecipeRatingFragment.title)
    // When author is null, the safe call writes a null object and marshaller is never called.
    writer.writeObject(RESPONSE_FIELDS[4], this@RecipeRatingFragment.author?.marshaller())
    writer.writeString(RESPONSE_FIELDS[5], this@RecipeRatingFragment.comment)
    writer.writeInt(RESPONSE_FIELDS[6], this@RecipeRatingFragment.value)
  }

  data class Author(
    val __typename: String = "RatingAuthor",
    val id: String,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Author.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Author.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Author.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): RecipeRatingFragment.Author {
        // The !! checks the non-optional flag given for __typename and id, so a response missing
        // either one throws NullPointerException here and no Author is built.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[2])
        return RecipeRatingFragment.Author(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * The selection text lists the same fields, nested author included, that RESPONSE_FIELDS
     * reads.
     */
    val FRAGMENT_DEFINITION: String = "fragment RecipeRatingFragment on Rating {\n  __typename\n  id\n  createdAt\n  title\n  author {\n    __typename\n    id\n    name\n  }\n  comment\n  value\n}"

    /**
     * invoke and marshaller refer to each entry by its index, so reordering this array without
     * changing those indices would pair values with the wrong fields. The fourth argument marks
     * whether a field may be null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.AWSDATETIME, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forObject("author", "author", null, true, null),
        ResponseField.forString("comment", "comment", null, true, null),
        ResponseField.forInt("value", "value", null, true, null)
      )

    operator fun invoke(reader: ResponseReader): RecipeRatingFragment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // createdAt is read as Any because the AWSDATETIME custom type has no fixed Kotlin class
        // in this code. It stays null when the field is absent.
        val createdAt = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val title = reader.readString(RESPONSE_FIELDS[3])
        // readObject runs the lambda only for a present object, so a null author yields null
        // without calling Author.
        val author = reader.readObject<Author>(RESPONSE_FIELDS[4]) { reader ->
          Author(reader)
        }
        val comment = reader.readString(RESPONSE_FIELDS[5])
        val value = reader.readInt(RESPONSE_FIELDS[6])
        return RecipeRatingFragment(
          __typename = __typename,
          id = id,
          createdAt = createdAt,
          title = title,
          author = author,
          comment = comment,
          value = value
        )
      }

    fun Mapper(): ResponseFieldMapper<RecipeRatingFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
