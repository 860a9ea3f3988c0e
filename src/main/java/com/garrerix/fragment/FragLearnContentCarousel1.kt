/*
 * Maps one GraphQL fragment on ContentPageCarousel1 to immutable Kotlin data classes and back,
 * using the Apollo response reader and writer. Reading starts at Mapper or invoke, which reads
 * __typename, id and title, then descends into Items. Items reads PageInfo, a list of Node and
 * totalCount. PageInfo and Node each read their own __typename and then hand the same reader to
 * their Fragments class, which fills in the spread fragments. Each marshaller writes the same
 * fields in the same order, and every class indexes its private RESPONSE_FIELDS array by position,
 * so readers and writers must use the same index for each field.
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
 * The default __typename only applies when the class is built by hand; invoke always passes the
 * value read from the response.
 */
data class FragLearnContentCarousel1(
  val __typename: String = "ContentPageCarousel1",
  val id: String,
  val title: String,
  val items: Items
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Field 1 is declared with forCustomType and CustomType.ID, so it must be cast to
    // CustomTypeField to go through the custom-type adapter path; reading uses the same cast.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
  }

  companion object {
    /**
     * The items entry carries the argument first=5, mirroring items(first: 5) in
     * FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forObject("items", "items", mapOf("first" to "5"), false, null)
    )

    /**
     * Spreads fragPageInfo on pageInfo and fragRecipe and fragLearningContent on nodes; the nested
     * Fragments classes below read those spreads.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment fragLearnContentCarousel1 on ContentPageCarousel1 {\n"+
            "  __typename\n"+
            "  id\n"+
            "  title\n"+
            "  items(first: 5) {\n"+
            "    __typename\n"+
            "    pageInfo {\n"+
            "      __typename\n"+
            "      ...fragPageInfo\n"+
            "    }\n"+
            "    nodes {\n"+
            "      __typename\n"+
            "      ...fragRecipe\n"+
            "      ...fragLearningContent\n"+
            "    }\n"+
            "    totalCount\n"+
            "  }\n"+
            "}"

    /**
     * Every field here is non-null in its declaration, so each read is forced with !!, and a
     * missing value throws NullPointerException instead of building a partial object.
     */
    operator fun invoke(reader: ResponseReader): FragLearnContentCarousel1 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[2])!!
      // The lambda receives a reader scoped to the nested items object, and Items.invoke parses it
      // from there.
      val items = reader.readObject<Items>(RESPONSE_FIELDS[3]) { reader ->
        Items.invoke(reader)
      }!!
      return FragLearnContentCarousel1(
        __typename = __typename,
        id = id,
        title = title,
        items = items
      )
    }

    /**
     * Wraps invoke in the ResponseFieldMapper interface that Apollo calls when parsing.
     */
    fun Mapper(): ResponseFieldMapper<FragLearnContentCarousel1> = ResponseFieldMapper { reader ->
      FragLearnContentCarousel1.invoke(reader)
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields sit beside __typename in the same object, so they are marshalled onto this
      // writer, not written as a nested object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fragPageInfo: FragPageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragPageInfo.marshaller())
      }

      companion object {
        /**
         * The fragment entry has no type condition, so fragPageInfo is read for every PageInfo,
         * and the !! below makes it required.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val fragPageInfo = reader.readFragment<FragPageInfo>(RESPONSE_FIELDS[0]) { reader ->
            FragPageInfo.invoke(reader)
          }!!
          return Fragments(
            fragPageInfo = fragPageInfo
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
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
        // Reads from the same reader as __typename, because fragment spreads share the object's
        // level.
        val fragments = PageInfo.Fragments.invoke(reader)
        return PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
        PageInfo.invoke(reader)
      }
    }
  }

  data class Node(
    val __typename: String = "ContentPageCarouselItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fragRecipe: FragRecipe?,
      val fragLearningContent: FragLearningContent?
    ) {
      /**
       * For a fragment that did not match, the marshaller passes null to writeFragment.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragRecipe?.marshaller())
        writer.writeFragment(fragLearningContent?.marshaller())
      }

      companion object {
        /**
         * Each entry carries a type condition on the node's __typename. For example, a node typed
         * Recipe fills fragRecipe, and fragLearningContent is read only when the type condition
         * for LearningContent matches.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
              "__typename",
              "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("Recipe")))
              ),
          ResponseField.forFragment(
              "__typename",
              "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("LearningContent")))
              )
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // No !! here: a spread whose type condition does not match yields null, so both
          // properties are nullable.
          val fragRecipe = reader.readFragment<FragRecipe>(RESPONSE_FIELDS[0]) { reader ->
            FragRecipe.invoke(reader)
          }
          val fragLearningContent =
              reader.readFragment<FragLearningContent>(RESPONSE_FIELDS[1]) { reader ->
            FragLearningContent.invoke(reader)
          }
          return Fragments(
            fragRecipe = fragRecipe,
            fragLearningContent = fragLearningContent
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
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
        // Node.Fragments reads the fragment spreads from this same reader.
        val fragments = Node.Fragments.invoke(reader)
        return Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
        Node.invoke(reader)
      }
    }
  }

  data class Items(
    val __typename: String = "ContentPageCarouselItemConnection",
    val pageInfo: PageInfo,
    val nodes: List<Node>,
    val totalCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      // Each node becomes a nested object in the list; the safe call skips writing elements if the
      // list value is null.
      writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forList("nodes", "nodes", null, false, null),
        ResponseField.forInt("totalCount", "totalCount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Items {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
          PageInfo.invoke(reader)
        }!!
        // readList yields nullable elements. The !! on the list rejects a missing nodes field, and
        // the map with !! rejects any null element, so nodes is a List of non-null Node.
        val nodes = reader.readList<Node>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Node> { reader ->
            Node.invoke(reader)
          }
        }!!.map {
          it!!
        }
        // totalCount is required as well; a null value throws here, after pageInfo and nodes are
        // already parsed.
        val totalCount = reader.readInt(RESPONSE_FIELDS[3])!!
        return Items(
          __typename = __typename,
          pageInfo = pageInfo,
          nodes = nodes,
          totalCount = totalCount
        )
      }

      fun Mapper(): ResponseFieldMapper<Items> = ResponseFieldMapper { reader ->
        Items.invoke(reader)
      }
    }
  }
}
