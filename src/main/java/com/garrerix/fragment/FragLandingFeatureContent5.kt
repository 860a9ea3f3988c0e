/*
 * Maps the JSON response for the LandingFeatureContent5 fragment onto nested Kotlin data classes
 * and writes them back out. Reading runs top-down through each companion invoke: the fragment
 * reads id, title and items; Items reads pageInfo, the node list and totalCount; Node and PageInfo
 * read __typename and then pass the same reader to their Fragments holder, which builds
 * FragGarrerixTV or FragPageInfo. Each marshaller walks the same structure in the same field order
 * to write a ResponseFieldMarshaller output. Each Mapper wraps invoke for callers that expect a
 * ResponseFieldMapper.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

data class FragLandingFeatureContent5(
  val __typename: String = "LandingFeatureContent5",
  val id: String,
  val title: String,
  val items: Items
) : GraphqlFragment {
  /**
   * Writes the four fields in RESPONSE_FIELDS order and passes items to Items.marshaller, so the
   * nested objects are written by their own classes.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@FragLandingFeatureContent5.__typename)
    // The cast is needed because the array is typed as plain ResponseField; it holds only while
    // index 1 stays the forCustomType entry.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@FragLandingFeatureContent5.id)
    writer.writeString(RESPONSE_FIELDS[2], this@FragLandingFeatureContent5.title)
    writer.writeObject(RESPONSE_FIELDS[3], this@FragLandingFeatureContent5.items.marshaller())
  }

  /**
   * FRAGMENT_DEFINITION uses fragPageInfo and fragGarrerixTV and the variables $first and
   * $lastCursor. Any operation that includes it must also carry those fragment definitions and
   * declare both variables.
   */
  companion object {
    /**
     * The fragment definition as an executable string
     */
    val FRAGMENT_DEFINITION: String = "fragment fragLandingFeatureContent5 on LandingFeatureContent5 {\n  __typename\n  id\n  title\n  items(first: \$first, after: \$lastCursor) {\n    __typename\n    pageInfo {\n      __typename\n      ...fragPageInfo\n    }\n    nodes {\n      __typename\n      ...fragGarrerixTV\n    }\n    totalCount\n  }\n}"

    /**
     * Both marshaller and invoke look fields up by index, so reordering this array breaks both.
     * The items arguments are variable references, so first and lastCursor are resolved from the
     * enclosing operation's variables, not fixed here.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null,
          false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID as
          ScalarType, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forObject("items", "items", mapOf<String, Any>("first" to
          mapOf<String, Any>("kind" to "Variable", "variableName" to "first"), "after" to
          mapOf<String, Any>("kind" to "Variable", "variableName" to "lastCursor")), false, null)
    )

    /**
     * Every read ends in !!, so a null or missing value for any of the four fields throws
     * NullPointerException instead of building a partial object.
     */
    operator fun invoke(reader: ResponseReader): FragLandingFeatureContent5 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[2])!!
      // The lambda gets a reader scoped to the items object, and Items parses its own fields from
      // it.
      val items = reader.readObject<Items>(RESPONSE_FIELDS[3]) { reader ->
        Items(reader)
      }!!
      return FragLandingFeatureContent5(
        __typename = __typename,
        id = id,
        title = title,
        items = items
      )
    }

    /**
     * Each call returns a new mapper that only delegates to invoke, so parsing logic lives in one
     * place.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    fun Mapper(): ResponseFieldMapper<FragLandingFeatureContent5> = ResponseFieldMapper { reader ->
      FragLandingFeatureContent5.invoke(reader)
    }
  }

  /**
   * Holds one page of the connection: the paging data, the nodes on that page and the total count
   * reported by the server.
   */
  data class Items(
    val __typename: String = "LandingFeatureContent5ItemConnection",
    val pageInfo: PageInfo,
    val nodes: List<Node>,
    val totalCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Items.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Items.pageInfo.marshaller())
      // The callback writes each node through its own marshaller; an empty list writes an empty
      // array.
      writer.writeList(RESPONSE_FIELDS[2], this@Items.nodes) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          }
      writer.writeInt(RESPONSE_FIELDS[3], this@Items.totalCount)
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
          PageInfo(reader)
        }!!
        // Both the list and each element are forced non-null. For example, a response of [node,
        // null] passes the first !! but throws on the second element inside map.
        val nodes = reader.readList<Node>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }!!.map { it!! }
        // readInt returns a nullable Int, so a missing totalCount throws here rather than
        // defaulting to zero.
        val totalCount = reader.readInt(RESPONSE_FIELDS[3])!!
        return Items(
          __typename = __typename,
          pageInfo = pageInfo,
          nodes = nodes,
          totalCount = totalCount
        )
      }

      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      fun Mapper(): ResponseFieldMapper<Items> = ResponseFieldMapper { reader ->
        Items.invoke(reader)
      }
    }
  }

  /**
   * Keeps the node's __typename beside a Fragments holder, because nodes of different concrete
   * types share this class.
   */
  data class Node(
    val __typename: String = "LandingFeatureContent5Item",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      // Fragment fields are written into the same writer as __typename rather than into a nested
      // object, matching the inline spread in the query.
      this@Node.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fragGarrerixTV: FragGarrerixTV?
    ) {
      /**
       * A null fragGarrerixTV passes null to writeFragment, so nodes of other types serialize with
       * only __typename.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.fragGarrerixTV?.marshaller())
      }

      companion object {
        /**
         * The type condition limits this fragment to objects whose __typename is GarrerixTV.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("GarrerixTV")))))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The type condition makes this null for any node whose __typename is not GarrerixTV, so
          // such nodes keep only their __typename.
          val fragGarrerixTV = reader.readFragment<FragGarrerixTV>(RESPONSE_FIELDS[0]) { reader ->
            FragGarrerixTV.invoke(reader)
          }
          return Fragments(
            fragGarrerixTV = fragGarrerixTV
          )
        }

        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      /**
       * Both entries are named __typename, and invoke reads only index 0; the fragment fields come
       * from the Fragments array instead.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader and at the same level, so the spread fields sit
        // beside __typename in the response.
        val fragments = Fragments.invoke(reader)
        return Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
        Node.invoke(reader)
      }
    }
  }

  /**
   * Same layout as Node, except that its fragment is required rather than conditional.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
      this@PageInfo.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fragPageInfo: FragPageInfo
    ) {
      /**
       * No null check is needed here, because the constructor only accepts a non-null
       * FragPageInfo.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.fragPageInfo.marshaller())
      }

      companion object {
        /**
         * With no type condition, the PageInfo fragment is read for every pageInfo object whatever
         * its __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null result throws here, so a pageInfo object whose fragment cannot be read fails
          // the whole parse.
          val fragPageInfo = reader.readFragment<FragPageInfo>(RESPONSE_FIELDS[0]) { reader ->
            FragPageInfo.invoke(reader)
          }!!
          return Fragments(
            fragPageInfo = fragPageInfo
          )
        }

        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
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
        // Must run after reading __typename, mirroring the write order in marshaller.
        val fragments = Fragments.invoke(reader)
        return PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
        PageInfo.invoke(reader)
      }
    }
  }
}
