/*
 * Converts a GraphQL connection of content-page carousel items between Apollo response readers and
 * writers and immutable Kotlin data classes. Reading starts at the companion invoke, which reads
 * the four fields in RESPONSE_FIELDS order and hands pageInfo and each list element to the nested
 * PageInfo and Node types. Node and PageInfo each read their __typename and then pass the same
 * reader to their own Fragments type, which reads fragment data by type condition. Each marshaller
 * writes the same fields in the same order as invoke reads them. FRAGMENT_DEFINITION holds the
 * query text that these fields and fragments are read against.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class FragContentPageConnection(
  val __typename: String = "ContentPageCarouselItemConnection",
  val pageInfo: PageInfo,
  val nodes: List<Node>,
  val totalCount: Int
) : GraphqlFragment {
  /**
   * Fields are written in the same order as invoke reads them, and pageInfo and each node are
   * written through their own marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
    // The lambda receives the list as nullable, so the safe call skips writing items when it is
    // null; otherwise each node becomes one object item.
    writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
    writer.writeInt(RESPONSE_FIELDS[3], totalCount)
  }

  companion object {
    /**
     * trimMargin strips everything up to and including the leading bar on each line, giving the
     * plain fragment text; it names fragPageInfo, fragRecipe and fragLearningContent, which the
     * nested Fragments types read.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment fragContentPageConnection on ContentPageCarouselItemConnection {
        |  __typename
        |  pageInfo {
        |    __typename
        |    ...fragPageInfo
        |  }
        |  nodes {
        |    __typename
        |    ...fragRecipe
        |    ...fragLearningContent
        |  }
        |  totalCount
        |}""".trimMargin()

    /**
     * invoke and marshaller address these entries by index (0 to 3), so reordering them means
     * changing both; every entry is declared non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
      ResponseField.forList("nodes", "nodes", null, false, null),
      ResponseField.forInt("totalCount", "totalCount", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): FragContentPageConnection {
      // The !! turns a missing value into a NullPointerException instead of a null field, matching
      // the non-null properties.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
        PageInfo(reader)
      }!!
      // Each element is read as an object, giving List<Node?>; the map with !! makes it List<Node>
      // and throws if any element is null.
      val nodes = reader.readList<Node>(RESPONSE_FIELDS[2]) { reader ->
        reader.readObject<Node> { reader ->
          Node(reader)
        }
      }!!.map { it!! }
      val totalCount = reader.readInt(RESPONSE_FIELDS[3])!!
      return FragContentPageConnection(
        __typename = __typename,
        pageInfo = pageInfo,
        nodes = nodes,
        totalCount = totalCount
      )
    }

    /**
     * Wraps invoke in a ResponseFieldMapper for Apollo calls that expect a mapper rather than a
     * function.
     */
    fun Mapper(): ResponseFieldMapper<FragContentPageConnection> =
        ResponseFieldMapper.invoke { reader ->
      FragContentPageConnection(reader)
    }
  }

  data class Node(
    val __typename: String = "ContentPageCarouselItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragments are written into the same writer, so their fields sit beside __typename
      // rather than in a nested object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fragRecipe: FragRecipe?,
      val fragLearningContent: FragLearningContent?
    ) {
      /**
       * An absent fragment passes a null marshaller to writeFragment.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(fragRecipe?.marshaller())
        writer.writeFragment(fragLearningContent?.marshaller())
      }

      companion object {
        /**
         * Each entry carries a type condition, Recipe or LearningContent; readFragment yields null
         * when the node's type does not match, which is why both properties are nullable.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Recipe")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("LearningContent"))))
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val fragRecipe = reader.readFragment<FragRecipe>(RESPONSE_FIELDS[0]) { reader ->
            FragRecipe(reader)
          }
          val fragLearningContent = reader.readFragment<FragLearningContent>(RESPONSE_FIELDS[1]) {
              reader ->
            FragLearningContent(reader)
          }
          return Fragments(
            fragRecipe = fragRecipe,
            fragLearningContent = fragLearningContent
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, not a nested object, because fragment fields live
        // at the node's own level.
        val fragments = reader.run {
          val fragments = Fragments(reader)
          return@run fragments
        }

        return Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { reader ->
        Node(reader)
      }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fragPageInfo: FragPageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(fragPageInfo.marshaller())
      }

      companion object {
        /**
         * This entry has no type condition, unlike the node's fragments, so the PageInfo fragment
         * is expected for every pageInfo object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a missing fragPageInfo an error, since fragPageInfo is non-nullable.
          val fragPageInfo = reader.readFragment<FragPageInfo>(RESPONSE_FIELDS[0]) { reader ->
            FragPageInfo(reader)
          }!!
          return Fragments(
            fragPageInfo = fragPageInfo
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // As for Node, the fragment is read from the same reader that just read __typename.
        val fragments = reader.run {
          val fragments = Fragments(reader)
          return@run fragments
        }

        return PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { reader ->
        PageInfo(reader)
      }
    }
  }
}
