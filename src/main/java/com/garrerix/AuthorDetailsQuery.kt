/*
 * Describes a GraphQL query that fetches one recipe author by ID, with that author's avatar and a
 * list of typed content components, and maps the JSON response into nested immutable Kotlin data
 * classes. The query object gives Apollo's request composer the document text, operation ID and
 * variables. The parse methods hand the response to SimpleOperationResponseParser, which starts at
 * Data.Mapper. Each type's invoke reads its fields in the order of its RESPONSE_FIELDS array and
 * passes nested objects to the next type's Mapper. Each marshaller walks the same arrays to write
 * a model back out, and the first and after variables page both item connections at once.
 */
package com.garrerix

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.ContentPageLearningContentFragment
import com.garrerix.fragment.ContentPageRecipeFragment
import com.garrerix.fragment.ContentPageGarrerixTVFragment
import com.garrerix.type.CustomType
import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The AuthorDetails query
 */
data class AuthorDetailsQuery(
  val authorID: String,
  val first: Int,
  val after: Input<String> = Input.absent()
) : Query<AuthorDetailsQuery.Data, AuthorDetailsQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed operation ID from the companion, so the request composer can send a
   * persisted-query reference when autoPersistQueries is requested.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the whitespace-minified document that the companion builds once at class load, not a
   * fresh string per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity, because Data serves as both the operation's data type and the wrapped result type in
   * the Query type parameters.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the per-instance variables object, so its valueMap and marshaller always reflect this
   * query's constructor values.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Creates a new stateless mapper on each call, and the parser uses it to turn the root response
   * object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      Data.Mapper()

  /**
   * Returns the shared name object whose name() is "AuthorDetails", matching the operation name
   * inside QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * The source-based parse that the other overloads end in. The scalar adapters decide how custom
   * scalars such as CustomType.ID are decoded, and read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that byte input takes the same source-based parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller registers no custom scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Chains through the ByteString overload with default adapters, so it ends in the source-based
   * parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
   * full document and requests no persisted-query hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Uses the same flags as the overload above but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick both flags. For example, passing autoPersistQueries=true with
   * withQueryDocument=false sends only the operation ID hash without the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The variables object is excluded from Java serialization. It is not a constructor parameter,
   * so the data-class equals, hashCode, toString and copy use only authorID, first and after.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. For AuthorDetailsQuery("a1", 10) the result is {authorID=a1,
    // first=10}, and an after key appears only when the after Input is defined.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["authorID"] = authorID
      this["first"] = first
      // A defined Input holding null still adds "after" with a null value, which differs from
      // Input.absent(), where the key is left out entirely.
      if (after.defined) {
        this["after"] = after.value
      }
    }


    // Writes the same variables into the request JSON in the order authorID, first, after.
    // authorID and first are non-null constructor values, so they are always written.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      this@AuthorDetailsQuery.authorID.let{ authorID ->
        writer.writeString("authorID", authorID)
      }
      this@AuthorDetailsQuery.first.let{ first ->
        writer.writeInt("first", first)
      }
      // Mirrors valueMap, so an absent after writes nothing, while a defined after passes its
      // value, possibly null, to writeString.
      if (this@AuthorDetailsQuery.after.defined) {
        this@AuthorDetailsQuery.after.value.let { after ->
          writer.writeString("after", after)
        }
      }    }
  }

  /**
   * Root of the response. getRecipeAuthor is null whenever the response's getRecipeAuthor field is
   * null.
   */
  data class Data(
    val getRecipeAuthor: GetRecipeAuthor?
  ) : Operation.Data {
    /**
     * The safe call hands writeObject a null marshaller when there is no author, so the field is
     * written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getRecipeAuthor?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's id argument to the authorID variable, so the resolved
       * field arguments, and with them any cache key, differ per author. The true flag marks the
       * field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "getRecipeAuthor", "getRecipeAuthor", mapOf<String, Any>(
          "id" to mapOf(
              "kind" to "Variable", 
              "variableName" to "authorID"
          )
        ), true, null)
      )

      /**
       * readObject calls the lambda with a reader scoped to the nested JSON object and yields null
       * without calling it when that object is null.
       */
      operator fun invoke(reader: ResponseReader): Data =
        Data(
          getRecipeAuthor = reader.readObject<GetRecipeAuthor>(RESPONSE_FIELDS[0]) { reader ->
            GetRecipeAuthor.Mapper().map(reader)
          }
        )

      /**
       * A function named like a type that returns a ResponseFieldMapper delegating to invoke. Each
       * call returns a new, stateless mapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The author object. __typename and id are required, and every other field may be null in the
   * response.
   */
  data class GetRecipeAuthor(
    val __typename: String = "RecipeAuthor",
    val id: String,
    val name: String?,
    val title: String?,
    val avatar: Avatar?,
    val contentComponents: List<ContentComponent>?
  ) {
    /**
     * Writes fields by index into RESPONSE_FIELDS. Reordering that array means updating both this
     * method and invoke, or values land under the wrong field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast works because forCustomType builds a CustomTypeField, and writeCustom encodes id
      // through the adapter for CustomType.ID.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], title)
      writer.writeObject(RESPONSE_FIELDS[4], avatar?.marshaller())
      // A null contentComponents writes a null list. Otherwise each component writes its own
      // object, including whichever variant it holds.
      writer.writeList(RESPONSE_FIELDS[5], contentComponents) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * Indices 0 to 5 are __typename, id, name, title, avatar and contentComponents. The boolean
       * in each entry marks whether the field may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null), ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("title", "title", null, true, null), ResponseField.forObject(
          "avatar", "avatar", null, true, null), ResponseField.forList("contentComponents",
          "contentComponents", null, true, null))

      /**
       * Each !! throws a NullPointerException if the response leaves out or nulls __typename or
       * id, because those fields are declared non-null.
       */
      operator fun invoke(reader: ResponseReader): GetRecipeAuthor =
        GetRecipeAuthor(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          name = reader.readString(RESPONSE_FIELDS[2]),
          title = reader.readString(RESPONSE_FIELDS[3]),
          avatar = reader.readObject<Avatar>(RESPONSE_FIELDS[4]) { reader ->
            Avatar.Mapper().map(reader)
          },
          contentComponents = reader.readList<ContentComponent>(RESPONSE_FIELDS[5]) { reader ->
            reader.readObject<ContentComponent> { reader ->
              ContentComponent.Mapper().map(reader)
            }
          }?.map { it!! }
        )

      fun Mapper(): ResponseFieldMapper<GetRecipeAuthor> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The author's avatar, with the image URL possibly null.
   */
  data class Avatar(
    val __typename: String = "Avatar",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], url)
    }

    companion object {
      /**
       * The url field carries fixed arguments w=750 and h=750, which must match url(w: 750, h:
       * 750) in QUERY_DOCUMENT for the response to line up with this field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("url", "url", mapOf<String,
          Any>(
          "w" to "750",
          "h" to "750"
        ), true, null))

      /**
       * Only __typename is forced non-null. A missing url becomes null.
       */
      operator fun invoke(reader: ResponseReader): Avatar =
        Avatar(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          url = reader.readString(RESPONSE_FIELDS[1])
        )

      fun Mapper(): ResponseFieldMapper<Avatar> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * A component whose concrete type is chosen by __typename. For "TextComponent", only
   * asTextComponent is set. For a type outside the three conditions, all three variant fields are
   * null and only __typename remains.
   */
  data class ContentComponent(
    val __typename: String = "ContentComponent",
    val asLandingFeatureContent5: AsLandingFeatureContent5?,
    val asContentPageCarousel4: AsContentPageCarousel4?,
    val asTextComponent: AsTextComponent?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each non-null variant merges its fields into the same component object. The three type
      // conditions differ, so at most one variant is set after a parse.
      val fragment_asLandingFeatureContent5 = asLandingFeatureContent5
      writer.writeFragment(fragment_asLandingFeatureContent5?.marshaller())
      val fragment_asContentPageCarousel4 = asContentPageCarousel4
      writer.writeFragment(fragment_asContentPageCarousel4?.marshaller())
      val fragment_asTextComponent = asTextComponent
      writer.writeFragment(fragment_asTextComponent?.marshaller())
    }

    companion object {
      /**
       * Index 0 is the plain __typename. Indices 1 to 3 are fragment fields keyed on __typename,
       * each carrying one type condition that the reader checks against the response's type name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("LandingFeatureContent5")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ContentPageCarousel4")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("TextComponent")))))

      /**
       * readFragment runs the variant's mapper on the same JSON object only when the type
       * condition matches and otherwise returns null, so the three reads do not depend on one
       * another.
       */
      operator fun invoke(reader: ResponseReader): ContentComponent =
        ContentComponent(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asLandingFeatureContent5 = reader.readFragment<AsLandingFeatureContent5>(RESPONSE_FIELDS[1]) {
            reader ->
            AsLandingFeatureContent5.Mapper().map(reader)
          },
          asContentPageCarousel4 = reader.readFragment<AsContentPageCarousel4>(RESPONSE_FIELDS[2]) {
            reader ->
            AsContentPageCarousel4.Mapper().map(reader)
          },
          asTextComponent = reader.readFragment<AsTextComponent>(RESPONSE_FIELDS[3]) { reader ->
            AsTextComponent.Mapper().map(reader)
          }
        )

      fun Mapper(): ResponseFieldMapper<ContentComponent> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Implemented by the three variant types, so code can call marshaller() on any of them through
   * one type.
   */
  interface ContentComponentContentComponent {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The variant for LandingFeatureContent5 components. All of its fields are required, so a
   * response missing any of them fails to parse.
   */
  data class AsLandingFeatureContent5(
    val __typename: String = "LandingFeatureContent5",
    val id: String,
    val title: String,
    val items: Items
  ) : ContentComponentContentComponent {
    /**
     * Writes items as a nested object through its own marshaller after the scalar fields.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
    }

    companion object {
      /**
       * The items field takes its first and after arguments from the query variables of the same
       * names, so the page size and cursor given to the query apply here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null), ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("items", "items", mapOf<String, Any>(
          "first" to mapOf(
              "kind" to "Variable", 
              "variableName" to "first"
          ),
          "after" to mapOf(
              "kind" to "Variable", 
              "variableName" to "after"
          )
        ), false, null))

      /**
       * Each !! throws a NullPointerException when the response omits __typename, id, title or
       * items, because all are declared non-null.
       */
      operator fun invoke(reader: ResponseReader): AsLandingFeatureContent5 =
        AsLandingFeatureContent5(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          title = reader.readString(RESPONSE_FIELDS[2])!!,
          items = reader.readObject<Items>(RESPONSE_FIELDS[3]) { reader ->
            Items.Mapper().map(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsLandingFeatureContent5> =
          ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The LandingFeatureContent5 connection. Unlike Items1, it selects no pageInfo or totalCount, so
   * a response gives no cursor for this list.
   */
  data class Items(
    val __typename: String = "LandingFeatureContent5ItemConnection",
    val nodes: List<Node>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each node writes its __typename and then its fragment fields into the same list item.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 1 is the nodes list, declared non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("nodes", "nodes", null, false,
          null))

      /**
       * The !! on the list and map { it!! } on its elements mean that a missing list or a null
       * node throws instead of producing an empty or partial list.
       */
      operator fun invoke(reader: ResponseReader): Items =
        Items(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Node> { reader ->
              Node.Mapper().map(reader)
            }
          }!!.map { it!! }
        )

      fun Mapper(): ResponseFieldMapper<Items> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * A node whose data lives in Fragments. Those fragment fields sit in the same JSON object as
   * __typename, not in a nested object.
   */
  data class Node(
    val __typename: String = "LandingFeatureContent5Item",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the fragment fields through the node's own writer, so they merge into the node
      // object as they appeared in the response.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the GarrerixTV fragment, which is non-null only when the node's __typename is
     * "GarrerixTV".
     */
    data class Fragments(
      val contentPageGarrerixTVFragment: ContentPageGarrerixTVFragment?
    ) {
      /**
       * A null fragment passes a null marshaller, which adds no fields to the node.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        val fragment_contentPageGarrerixTVFragment = contentPageGarrerixTVFragment
        writer.writeFragment(fragment_contentPageGarrerixTVFragment?.marshaller())
      }

      companion object {
        /**
         * The single entry is a fragment field whose condition is the GarrerixTV type.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("GarrerixTV")))))

        /**
         * The reader passed in is the node's own reader, so ContentPageGarrerixTVFragment reads
         * its fields straight from the node object.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageGarrerixTVFragment = reader.readFragment<ContentPageGarrerixTVFragment>(RESPONSE_FIELDS[0])
                { reader ->
              ContentPageGarrerixTVFragment.Mapper().map(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
          null, false, null))

      /**
       * Reads __typename first and then hands the same reader to Fragments.Mapper, so the
       * fragment's type check sees the node's type name.
       */
      operator fun invoke(reader: ResponseReader): Node =
        Node(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.Mapper().map(reader)
        )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The variant for ContentPageCarousel4 components. It has the same shape as
   * AsLandingFeatureContent5, but its items connection also carries paging data.
   */
  data class AsContentPageCarousel4(
    val __typename: String = "ContentPageCarousel4",
    val id: String,
    val title: String,
    val items: Items1
  ) : ContentComponentContentComponent {
    /**
     * Writes fields in RESPONSE_FIELDS order and delegates items to the Items1 marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
    }

    companion object {
      /**
       * The same first and after variables feed this items field too. With first=10, both this
       * carousel and any LandingFeatureContent5 component ask for 10 items from the same cursor.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null), ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("items", "items", mapOf<String, Any>(
          "first" to mapOf(
              "kind" to "Variable", 
              "variableName" to "first"
          ),
          "after" to mapOf(
              "kind" to "Variable", 
              "variableName" to "after"
          )
        ), false, null))

      /**
       * A missing __typename, id, title or items throws a NullPointerException through the !!
       * operators.
       */
      operator fun invoke(reader: ResponseReader): AsContentPageCarousel4 =
        AsContentPageCarousel4(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          title = reader.readString(RESPONSE_FIELDS[2])!!,
          items = reader.readObject<Items1>(RESPONSE_FIELDS[3]) { reader ->
            Items1.Mapper().map(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsContentPageCarousel4> =
          ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The carousel connection, which adds pageInfo for cursor paging and totalCount alongside the
   * nodes.
   */
  data class Items1(
    val __typename: String = "ContentPageCarouselItemConnection",
    val nodes: List<Node1>,
    val pageInfo: PageInfo,
    val totalCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each Node1 writes its __typename and its recipe or learning-content fragment fields into
      // one list item.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      // pageInfo and totalCount are non-null properties, so both are always written.
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }

    companion object {
      /**
       * Indices 0 to 3 are __typename, nodes, pageInfo and totalCount, and all four are declared
       * non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("nodes", "nodes", null, false,
          null), ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, false, null))

      /**
       * A missing nodes list, null node, missing pageInfo or missing totalCount each throws a
       * NullPointerException through the !! operators.
       */
      operator fun invoke(reader: ResponseReader): Items1 =
        Items1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          nodes = reader.readList<Node1>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Node1> { reader ->
              Node1.Mapper().map(reader)
            }
          }!!.map { it!! },
          pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
            PageInfo.Mapper().map(reader)
          }!!,
          totalCount = reader.readInt(RESPONSE_FIELDS[3])!!
        )

      fun Mapper(): ResponseFieldMapper<Items1> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * A carousel item whose concrete type selects one of two fragments through Fragments.
   */
  data class Node1(
    val __typename: String = "ContentPageCarouselItem",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then merges the fragment fields into the same item object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * For __typename "Recipe", only contentPageRecipeFragment is set. For "LearningContent", only
     * contentPageLearningContentFragment is set. For any other type, both are null.
     */
    data class Fragments(
      val contentPageRecipeFragment: ContentPageRecipeFragment?,
      val contentPageLearningContentFragment: ContentPageLearningContentFragment?
    ) {
      /**
       * Writes both fragments in turn, and a null fragment contributes no fields.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        val fragment_contentPageRecipeFragment = contentPageRecipeFragment
        writer.writeFragment(fragment_contentPageRecipeFragment?.marshaller())
        val fragment_contentPageLearningContentFragment = contentPageLearningContentFragment
        writer.writeFragment(fragment_contentPageLearningContentFragment?.marshaller())
      }

      companion object {
        /**
         * Index 0 carries the Recipe type condition and index 1 carries the LearningContent
         * condition.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Recipe")))),
            ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("LearningContent")))))

        /**
         * Both fragment mappers read from the item's own object, and each runs only when its type
         * condition matches __typename.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageRecipeFragment = reader.readFragment<ContentPageRecipeFragment>(RESPONSE_FIELDS[0])
                { reader ->
              ContentPageRecipeFragment.Mapper().map(reader)
            },
            contentPageLearningContentFragment =
                reader.readFragment<ContentPageLearningContentFragment>(RESPONSE_FIELDS[1]) { reader ->
              ContentPageLearningContentFragment.Mapper().map(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
          null, false, null))

      /**
       * Reads __typename before handing the same reader to Fragments.Mapper, whose type checks
       * depend on it.
       */
      operator fun invoke(reader: ResponseReader): Node1 =
        Node1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.Mapper().map(reader)
        )

      fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Paging state for the carousel connection. endCursor is the value a following
   * AuthorDetailsQuery would pass as after, which would also move the LandingFeatureContent5
   * lists, since they share that variable.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String
  ) {
    /**
     * hasNextPage and endCursor are non-null, so both are always written.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forBoolean("hasNextPage", "hasNextPage",
          null, false, null), ResponseField.forString("endCursor", "endCursor", null, false, null))

      /**
       * A null endCursor or hasNextPage throws a NullPointerException, so a server that sends a
       * null cursor on the last page fails here.
       */
      operator fun invoke(reader: ResponseReader): PageInfo =
        PageInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          endCursor = reader.readString(RESPONSE_FIELDS[2])!!
        )

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The variant for TextComponent. It has no id, and both text fields may be null.
   */
  data class AsTextComponent(
    val __typename: String = "TextComponent",
    val headerText: String?,
    val markdownText: String?
  ) : ContentComponentContentComponent {
    /**
     * Writes the two text fields as given, with nulls written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headerText)
      writer.writeString(RESPONSE_FIELDS[2], markdownText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("headerText", "headerText",
          null, true, null), ResponseField.forString("markdownText", "markdownText", null, true,
          null))

      /**
       * Only __typename is required, so an empty text component parses with both text fields null.
       */
      operator fun invoke(reader: ResponseReader): AsTextComponent =
        AsTextComponent(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          headerText = reader.readString(RESPONSE_FIELDS[1]),
          markdownText = reader.readString(RESPONSE_FIELDS[2])
        )

      fun Mapper(): ResponseFieldMapper<AsTextComponent> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
    /**
     * Identifies this document for persisted-query requests. If QUERY_DOCUMENT changes, this ID
     * has to change along with it.
     */
    const val OPERATION_ID: String =
        "5cd8ae76b1cf2ae19328350e825513615d3a5fcfff298ffc889603d8c5cf4747"

    /**
     * Built once at class load. trimIndent strips the shared indentation before minify collapses
     * whitespace, and each ${'$'} yields a literal dollar sign so Kotlin doesn't read $authorID as
     * a string template. Every fragment the query spreads is defined after it in the same text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query AuthorDetails(${'$'}authorID: ID!, ${'$'}first: Int!, ${'$'}after: String) {
            getRecipeAuthor(id: ${'$'}authorID) {
              __typename
              id
              name
              title
              avatar {
                __typename
                url(w: 750, h: 750)
              }
              contentComponents {
                __typename
                ... on LandingFeatureContent5 {
                  id
                  title
                  items(first: ${'$'}first, after: ${'$'}after) {
                    __typename
                    nodes {
                      __typename
                      ...ContentPageGarrerixTVFragment
                    }
                  }
                }
                ... on ContentPageCarousel4 {
                  id
                  title
                  items(first: ${'$'}first, after: ${'$'}after) {
                    __typename
                    nodes {
                      __typename
                      ...ContentPageRecipeFragment
                      ...ContentPageLearningContentFragment
                    }
                    pageInfo {
                      __typename
                      hasNextPage
                      endCursor
                    }
                    totalCount
                  }
                }
                ... on TextComponent {
                  __typename
                  headerText
                  markdownText
                }
              }
            }
          }
          fragment ContentPageGarrerixTVFragment on GarrerixTV {
            __typename
            id
            title
            categories
            thumbnailUrl
            youtubeLink {
              __typename
              name
              contentUrl
            }
          }
          fragment ContentPageRecipeFragment on Recipe {
            __typename
            id
            assets {
              __typename
              ...assetsFragment
            }
            recipeMetaSection {
              __typename
              title
              cookTime
              prepTime
            }
          }
          fragment ContentPageLearningContentFragment on LearningContent {
            __typename
            id
            title
            headerAsset {
              __typename
              image {
                __typename
                ...assetsFragment
              }
            }
          }
          fragment assetsFragment on Assets {
            __typename
            id
            name
            url(w: 750, h: 750)
            accessibilityLabel
          }
          """.trimIndent()
        )

    /**
     * A single shared instance whose name matches the query AuthorDetails operation in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AuthorDetails"
    }

    /**
     * Mapper for the query's root Data, delegating the whole parse to Data.invoke.
     */
    class DataMapper : ResponseFieldMapper<AuthorDetailsQuery.Data> {
      /**
       * Each call builds a fresh Data from the reader and keeps no state, so one instance can
       * serve many responses.
       */
      override fun map(responseReader: ResponseReader): AuthorDetailsQuery.Data =
          AuthorDetailsQuery.Data.invoke(responseReader)
    }
  }
}
