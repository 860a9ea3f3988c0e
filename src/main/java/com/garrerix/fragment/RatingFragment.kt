/*
 * Converts a GraphQL Rating fragment between Apollo response readers and writers and nested Kotlin
 * data classes: RatingFragment holds an Author, the Author holds an Avatar, and the Avatar holds a
 * Fragments wrapper around AvatarFragment. Reading goes through each companion's invoke(reader),
 * which reads fields by index from that class's private RESPONSE_FIELDS and builds the object.
 * Writing goes through marshaller(), which writes the same fields at the same indexes. The reader
 * and the writer share that array, so its order must match both of them and the
 * FRAGMENT_DEFINITION text. Fields marked non-null in the array are read with !!, so a null value
 * there throws.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType

/**
 * createdAt and updatedAt are read with readCustomType<Any>, so their runtime type depends on the
 * adapter registered for CustomType.AWSDATETIME.
 */
data class RatingFragment(
  val __typename: String = "Rating",
  val id: String,
  val recipeId: String,
  val createdAt: Any?,
  val updatedAt: Any?,
  val author: Author?,
  val title: String?,
  val comment: String?,
  val value: Int?,
  val upVotes: Int?,
  val downVotes: Int?
) : GraphqlFragment {
  /**
   * Writes the fields in RESPONSE_FIELDS order. The casts at indexes 1 to 4 hold only while those
   * entries stay forCustomType fields.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename) 
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id) 
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, recipeId) 
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, createdAt) 
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, updatedAt) 
      // When author is null, a null marshaller is passed, so the author field is written as null
      // rather than skipped.
      writer.writeObject(RESPONSE_FIELDS[5], author?.marshaller()) 
      writer.writeString(RESPONSE_FIELDS[6], title) 
      writer.writeString(RESPONSE_FIELDS[7], comment) 
      writer.writeInt(RESPONSE_FIELDS[8], value) 
      writer.writeInt(RESPONSE_FIELDS[9], upVotes) 
      writer.writeInt(RESPONSE_FIELDS[10], downVotes) 
    }


  companion object {
    /**
     * Indexes 0 to 10 follow the constructor order. Only __typename, id and recipeId are declared
     * non-nullable, and they are exactly the values invoke unwraps with !!.
     */
    private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
  ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
  ResponseField.forCustomType("recipeId", "recipeId", null, false, CustomType.ID, null),
  ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.AWSDATETIME, null),
  ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.AWSDATETIME, null),
  ResponseField.forObject("author", "author", null, true, null),
  ResponseField.forString("title", "title", null, true, null),
  ResponseField.forString("comment", "comment", null, true, null),
  ResponseField.forInt("value", "value", null, true, null),
  ResponseField.forInt("upVotes", "upVotes", null, true, null),
  ResponseField.forInt("downVotes", "downVotes", null, true, null)) 

    /**
     * trimMargin strips each line up to and including its '|'. The ...AvatarFragment spread inside
     * avatar is why Avatar keeps its data in a Fragments holder and not in plain fields.
     */
    val FRAGMENT_DEFINITION: String = """fragment RatingFragment on Rating {
  |  __typename
  |  id
  |  recipeId
  |  createdAt
  |  updatedAt
  |  author {
  |    __typename
  |    id
  |    avatar {
  |      __typename
  |      ...AvatarFragment
  |    }
  |    name
  |  }
  |  title
  |  comment
  |  value
  |  upVotes
  |  downVotes
  |}
  """.trimMargin()

    /**
     * Each value is read by its array index and then passed by name to the constructor. For
     * example, a response whose recipeId is null fails at the !! before any object is built.
     */
    operator fun invoke(reader: ResponseReader): RatingFragment  = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val recipeId = readCustomType<kotlin.String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val createdAt = readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
      val updatedAt = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
      // The lambda gets a reader scoped to the author object and hands it to Author.invoke, so
      // nesting in the response becomes nesting in the classes.
      val author = readObject<Author>(RESPONSE_FIELDS[5]) { reader ->
        reader.run { 
          Author.invoke(this) }
      }
      val title = readString(RESPONSE_FIELDS[6])
      val comment = readString(RESPONSE_FIELDS[7])
      val value = readInt(RESPONSE_FIELDS[8])
      val upVotes = readInt(RESPONSE_FIELDS[9])
      val downVotes = readInt(RESPONSE_FIELDS[10])
  RatingFragment(
        __typename = __typename,id = id,recipeId = recipeId,createdAt = createdAt,updatedAt = updatedAt,author = author,title = title,comment = comment,value = value,upVotes = upVotes,downVotes = downVotes
        )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for Apollo calls that take a mapper instead of a
     * function.
     */
    fun Mapper(): ResponseFieldMapper<RatingFragment> = ResponseFieldMapper.invoke { invoke(it) }
  }

  /**
   * The __typename default is "RatingAuthor", while invoke always takes the value read from the
   * response.
   */
  data class Author(
    val __typename: String = "RatingAuthor",
    val id: String,
    val avatar: Avatar?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename) 
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id) 
        writer.writeObject(RESPONSE_FIELDS[2], avatar?.marshaller()) 
        writer.writeString(RESPONSE_FIELDS[3], name) 
      }
    
    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
  ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
  ResponseField.forObject("avatar", "avatar", null, true, null),
  ResponseField.forString("name", "name", null, true, null))

      /**
       * Reads the four Author fields in array order. Only __typename and id are unwrapped with !!,
       * and a null avatar stays null.
       */
      operator fun invoke(reader: ResponseReader): Author  = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val avatar = readObject<Avatar>(RESPONSE_FIELDS[2]) { reader ->
          reader.run { 
            Avatar.invoke(this) }
        }
        val name = readString(RESPONSE_FIELDS[3])
    Author(
          __typename = __typename,id = id,avatar = avatar,name = name
          )
      }

      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * An Avatar has no fields of its own beyond __typename. Everything else lives in the
   * AvatarFragment that fragments holds.
   */
  data class Avatar(
    val __typename: String = "Avatar", 
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragments writes into this same writer, so AvatarFragment's fields sit at the same level
        // as __typename instead of under a nested key.
        fragments.marshaller().marshal(writer)
      }
    
    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
  ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Avatar  = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments is read from the same reader, not from a nested field, which matches the
        // spread in the query.
        val fragments = Fragments.invoke(this)
    Avatar(
          __typename = __typename,fragments = fragments
          )
      }

      fun Mapper(): ResponseFieldMapper<Avatar> = ResponseFieldMapper.invoke { invoke(it) }
    }

    data class Fragments(
      val avatarFragment: AvatarFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
          writer.writeFragment(avatarFragment.marshaller())
        }
      
      companion object {
        /**
         * The fragment entry is keyed on __typename. Apollo uses the object's type name to pick
         * the fragment to read.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null)) 

        operator fun invoke(reader: ResponseReader): Fragments  = reader.run {
          // The !! requires readFragment to produce an AvatarFragment. If it returns null, reading
          // the whole Avatar throws.
          val avatarFragment = readFragment<AvatarFragment>(RESPONSE_FIELDS[0]) { reader ->
            reader.run { AvatarFragment.invoke(this) }
          }!!
      Fragments(
            avatarFragment = avatarFragment
            )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }
}
