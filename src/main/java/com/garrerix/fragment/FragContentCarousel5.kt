/*
 * Maps one GraphQL fragment on ContentPageCarousel5 to and from Kotlin objects for the Apollo
 * client. Reading starts at the outer companion invoke(reader): it reads the scalars and then
 * items, which builds Items, which in turn builds PageInfo and each Node. PageInfo and Node pass
 * the same reader on to their Fragments, which hand off to FragPageInfo and FragRecipeAuthor. Each
 * marshaller() writes the same fields back in the same order. Each class keeps a private
 * RESPONSE_FIELDS array that both directions index by position, so its entry order must match the
 * reads and writes.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

/**
 * Every field is non-nullable, so invoke throws NullPointerException through !! when the response
 * lacks any of them.
 */
data class FragContentCarousel5(
  val __typename: String = "ContentPageCarousel5",
  val id: String,
  val title: String,
  val items: Items
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast holds because entry 1 is built with forCustomType, and writeCustom needs the
    // CustomTypeField subtype.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    // items is written as a nested object whose fields come from Items.marshaller.
    writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
  }

  data class Items(
    val __typename: String = "RecipeAuthorConnection",
    val pageInfo: PageInfo,
    val nodes: List<Node>,
    val totalCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      // Each node writes itself as one list element, so the output list keeps the order of nodes.
      writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }

    companion object {
      /**
       * The entries are in the order __typename, pageInfo, nodes, totalCount, and indices 0 to 3
       * in invoke and marshaller rely on that order.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null), ResponseField.forInt(
          "totalCount", "totalCount", null, false, null))

      operator fun invoke(reader: ResponseReader): Items = reader.run {
        // The nodes list and each of its elements must be non-null: !! on the list and map { it!!
        // } turn any null into a NullPointerException.
        Items(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pageInfo = reader.readObject(RESPONSE_FIELDS[1]) { PageInfo(it) }!!,
          nodes = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
            listItemReader.readObject { Node(it) }
          }!!.map { it!! },
          totalCount = reader.readInt(RESPONSE_FIELDS[3])!!.toInt()
        )
      }

      /**
       * Wraps invoke so that Apollo can run it as a field mapper.
       */
      fun Mapper(): ResponseFieldMapper<Items> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written straight into this writer, not as a nested object,
      // because the fragment's selections are spread into pageInfo.
      val fragFooter = fragments.marshaller()
      fragFooter.marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false,
          null))

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        // Fragments reads from the same reader at this object's level, because the fragment's
        // fields sit beside __typename in the response.
        PageInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }

    data class Fragments(
      val fragPageInfo: FragPageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragPageInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null result from readFragment is turned into a NullPointerException that names the
          // missing fragment.
          val fragPageInfo = reader.readFragment<FragPageInfo>(RESPONSE_FIELDS[0]) {
              FragPageInfo(it) }
          Fragments(
            fragPageInfo = fragPageInfo ?: throw NullPointerException("fragPageInfo == null")
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
            invoke(reader) }
      }
    }
  }

  data class Node(
    val __typename: String = "RecipeAuthor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The FragRecipeAuthor fields are written into this node's own writer, alongside __typename.
      val fragFooter = fragments.marshaller()
      fragFooter.marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false,
          null))

      /**
       * The __typename is read first, and then the same reader is handed to Fragments for the
       * spread fields.
       */
      operator fun invoke(reader: ResponseReader): Node = reader.run {
        Node(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader -> invoke(reader) }
    }

    data class Fragments(
      val fragRecipeAuthor: FragRecipeAuthor
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragRecipeAuthor.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A node whose FragRecipeAuthor data cannot be read fails here with a named
          // NullPointerException.
          val fragRecipeAuthor = reader.readFragment<FragRecipeAuthor>(RESPONSE_FIELDS[0]) {
              FragRecipeAuthor(it) }
          Fragments(
            fragRecipeAuthor = fragRecipeAuthor ?: throw NullPointerException("fragRecipeAuthor == null")
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
            invoke(reader) }
      }
    }
  }

  companion object {
    /**
     * items takes two arguments: first comes from the query variable first, and after comes from
     * the variable lastCursor, so any query using this fragment must declare both.
     */
    private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
        false, null), ResponseField.forCustomType("id", "id", null, false,
        CustomType.ID, null), ResponseField.forString("title", "title", null, false, null),
        ResponseField.forObject("items", "items", mapOf(Pair("first", mapOf(Pair("kind",
        "Variable"), Pair("variableName", "first"))), Pair("after", mapOf(Pair("kind",
        "Variable"), Pair("variableName", "lastCursor")))), false, null))

    /**
     * ${'$'} yields a literal dollar sign without starting a Kotlin template, and trimMargin
     * strips everything up to and including each leading bar.
     */
    val FRAGMENT_DEFINITION: String =
    """
      |fragment fragContentCarousel5 on ContentPageCarousel5 {
      |  __typename
      |  id
      |  title
      |  items(first: ${'$'}first, after: ${'$'}lastCursor) {
      |    __typename
      |    pageInfo {
      |      __typename
      |      ...fragPageInfo
      |    }
      |    nodes {
      |      __typename
      |      ...fragRecipeAuthor
      |    }
      |    totalCount
      |  }
      |}
    """.trimMargin()

    /**
     * The fields are read in the RESPONSE_FIELDS order: __typename, the id custom type, title and
     * the nested items object.
     */
    operator fun invoke(reader: ResponseReader): FragContentCarousel5 = reader.run {
      FragContentCarousel5(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!,
        title = reader.readString(RESPONSE_FIELDS[2])!!,
        items = reader.readObject(RESPONSE_FIELDS[3]) { Items(it) }!!
      )
    }

    /**
     * This is the entry point Apollo calls to parse this fragment from a response.
     */
    fun Mapper(): ResponseFieldMapper<FragContentCarousel5> = ResponseFieldMapper { reader ->
        invoke(reader) }
  }
}
