/*
 * Defines a GraphQL query that fetches one page of recipe list items filtered by an author id,
 * together with the code that builds its request and reads its response. The constructor values
 * become request variables through the private variables object, which serves both as a map and as
 * a writer. Responses are parsed by a top-down walk: Data reads ListRecipeListItems, which reads
 * each Hit, whose Fragments reads a RecipeListFragment from the same reader. Each nested type's
 * marshaller writes its fields back in the order of its RESPONSE_FIELDS array.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.RecipeListFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only authorId is required; the four Input values default to absent, and an absent Input is left
 * out of the variables entirely rather than sent as null. imgWidth and imgHeight are not arguments
 * of listRecipeListItems; the query document passes them only to the url fields of the asset and
 * avatar fragments.
 */
data class ListCreatorRecipesQuery(
  val authorId: String,
  val page: Input<Int?> = Input.absent(),
  val pageSize: Input<Int?> = Input.absent(),
  val imgWidth: Input<Int?> = Input.absent(),
  val imgHeight: Input<Int?> = Input.absent()
) : Query<ListCreatorRecipesQuery.Data, ListCreatorRecipesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The root reader is handed to the Data companion's invoke, which starts the nested read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * Every parse overload ends here, and the parser maps the payload through responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so that the BufferedSource overload can parse them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * false and true mean automatic persisted queries are off and the full query document goes into
   * the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Data is both the operation data type and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables = object : Operation.Variables() {
    // For example, authorId "a1" with page defined as 2 and the rest absent gives {authorId=a1,
    // page=2}; an Input that is defined but holds null still puts its key with a null value.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      with(it) {
        put("authorId", authorId)
        if (page.defined) {
          put("page", page.value)
        }
        if (pageSize.defined) {
          put("pageSize", pageSize.value)
        }
        if (imgWidth.defined) {
          put("imgWidth", imgWidth.value)
        }
        if (imgHeight.defined) {
          put("imgHeight", imgHeight.value)
        }
      }
    }

    // Writes the same keys as valueMap under the same defined checks, so the map and the written
    // JSON agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer -> 
      with(writer) { 
        writeString("authorId", authorId)
        if (page.defined) {
          writeInt("page", page.value)
        }
        if (pageSize.defined) {
          writeInt("pageSize", pageSize.value)
        }
        if (imgWidth.defined) {
          writeInt("imgWidth", imgWidth.value)
        }
        if (imgHeight.defined) {
          writeInt("imgHeight", imgHeight.value)
        }
      }
    }
  }

  /**
   * listRecipeListItems is nullable because its ResponseField is declared optional.
   */
  data class Data(
    val listRecipeListItems: ListRecipeListItems?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], listRecipeListItems?.marshaller())
    }

    companion object {
      /**
       * The arguments point at the variables authorId (nested under filter), page and pageSize by
       * name, so these names must match the keys written by the variables object.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("listRecipeListItems", "listRecipeListItems", mapOf<String, Any>("filter" to mapOf<String, Any>("authorId" to mapOf<String, Any>("kind"
            to "Variable", "variableName" to "authorId")), "page" to mapOf<String, Any>("kind"
            to "Variable", "variableName" to "page"), "pageSize" to mapOf<String, Any>("kind"
            to "Variable", "variableName" to "pageSize")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val listRecipeListItems = reader.readObject<ListRecipeListItems>(RESPONSE_FIELDS[0]) {
          reader ->
          ListRecipeListItems(reader)
        }
        return Data(listRecipeListItems)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Holds one result page: the hits plus the page number and the hit and page totals reported by
   * the server.
   */
  data class ListRecipeListItems(
    val __typename: String = "SearchableRecipeListItemResultPage",
    val hits: List<Hit?>?,
    val page: Int?,
    val nbHits: Int?,
    val nbPages: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Null hits inside the list are written as null objects, keeping list positions intact.
      writer.writeList(RESPONSE_FIELDS[1], hits) { value, listItemWriter -> 
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2], page)
      writer.writeInt(RESPONSE_FIELDS[3], nbHits)
      writer.writeInt(RESPONSE_FIELDS[4], nbPages)
    }

    companion object {
      /**
       * readers and marshallers pick fields by index, so this order must match both of them.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("hits", "hits", null, true, null),
        ResponseField.forInt("page", "page", null, true, null),
        ResponseField.forInt("nbHits", "nbHits", null, true, null),
        ResponseField.forInt("nbPages", "nbPages", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ListRecipeListItems {
        // __typename is declared non-null, so a missing value throws here instead of producing a
        // partly built object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as an object and built into a Hit; the list itself may be
        // null.
        val hits = reader.readList<Hit>(RESPONSE_FIELDS[1]) {
          reader ->
          reader.readObject<Hit> {
            reader ->
            Hit(reader)
          }
        }
        val page = reader.readInt(RESPONSE_FIELDS[2])
        val nbHits = reader.readInt(RESPONSE_FIELDS[3])
        val nbPages = reader.readInt(RESPONSE_FIELDS[4])
        return ListRecipeListItems(__typename, hits, page, nbHits, nbPages)
      }

      fun Mapper(): ResponseFieldMapper<ListRecipeListItems> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class Hit(
    val __typename: String = "RecipeListItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes onto the same writer, so its fields sit flat inside the hit object
      // instead of being nested.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Hit {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this hit's own reader, because the fragment's fields arrive on the
        // same JSON object as __typename.
        val fragments = Fragments(reader)
        return Hit(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper {
        invoke(it)
      }
    }

    /**
     * Wraps the fragment data that was spread into each hit in the query document.
     */
    data class Fragments(
      val recipeListFragment: RecipeListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeFragment(recipeListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The non-null assertion requires fragment data for every hit; if the read returns null,
          // the whole parse fails.
          val recipeListFragment = reader.readFragment<RecipeListFragment>(RESPONSE_FIELDS[0]) {
            reader ->
            RecipeListFragment(reader)
          }!!
          return Fragments(recipeListFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); this identifier is sent in place of the document when persisted
     * queries are used, so it goes together with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "12443764ad55323dd7390a6726a265548bbc53697abfbdce8a026228281e6234"

    /**
     * The document carries the definition of every fragment it spreads, including nested ones such
     * as AvatarFragment inside RecipeAuthorFragment, and is minified before it is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query listCreatorRecipes(\$authorId: String!, \$page: Int, \$pageSize: Int, \$imgWidth: Int, \$imgHeight: Int) {\n  listRecipeListItems(filter: {authorId: \$authorId}, page: \$page, pageSize: \$pageSize) {\n    __typename\n    hits {\n      __typename\n      ...RecipeListFragment\n    }\n    page\n    nbHits\n    nbPages\n  }\n}\nfragment RecipeListFragment on RecipeListItem {\n  id\n  __typename\n  _meta {\n    __typename\n    ...MetadataFragment\n  }\n  recipeMetaSection {\n    __typename\n    ...MetaSectionFragment\n  }\n  assets {\n    __typename\n    ...AssetFragment\n  }\n  author {\n    __typename\n    ...RecipeAuthorFragment\n  }\n  youtubeLink {\n    __typename\n    ...VideoFragment\n  }\n  ratingSummary {\n    __typename\n    ...RatingSummaryFragment\n  }\n  saveCount\n}\nfragment MetadataFragment on Meta {\n  __typename\n  deliveryId\n  deliveryKey\n  name\n  schema\n  url\n}\nfragment MetaSectionFragment on RecipeMetaSection {\n  __typename\n  title\n  isFeatured\n  keywords\n  relatedCategories\n  description\n  cookTime\n  prepTime\n  complexity\n  hardwood\n  categoryInformation {\n    __typename\n    relatedCategory\n    foodType\n    cookingMethod\n    mealType\n  }\n  servingSizeMin\n  servingSizeMax\n}\nfragment AssetFragment on Assets {\n  __typename\n  id\n  name\n  endpoint\n  defaultHost\n  accessibilityLabel\n  url(h: \$imgHeight, w: \$imgWidth)\n  fullURL: url\n}\nfragment RecipeAuthorFragment on RecipeAuthor {\n  __typename\n  id\n  avatar {\n    __typename\n    ...AvatarFragment\n  }\n  name\n  instagram\n  recipeCount\n}\nfragment AvatarFragment on Avatar {\n  __typename\n  id\n  name\n  endpoint\n  defaultHost\n  url(h: \$imgHeight, w: \$imgWidth)\n}\nfragment VideoFragment on Video {\n  __typename\n  contentUrl\n  name\n  duration\n  uploadDate\n  embedUrl\n  thumbnailUrl\n}\nfragment RatingSummaryFragment on RatingSummary {\n  __typename\n  average\n  count\n}")

    /**
     * Matches the operation name declared at the start of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "listCreatorRecipes"
    }
  }
}
