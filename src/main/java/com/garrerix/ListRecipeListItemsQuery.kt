/*
 * Describes a GraphQL query that fetches one page of recipe list items, with optional search text,
 * filter, sort, page settings and image size, and parses the reply into nested model classes. For
 * the request, the variables object writes only the inputs that were set, and composeRequestBody
 * joins them with QUERY_DOCUMENT. For the reply, parse hands the bytes to
 * SimpleOperationResponseParser, which runs responseFieldMapper; that reads Data, then
 * ListRecipeListItems, then each Hit and its Fragments, and finally RecipeListFragment. Each model
 * class keeps a private RESPONSE_FIELDS array whose indices are used both when reading and when
 * its marshaller writes the object back out.
 */
package com.garrerix

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forFragment
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.RecipeListFragment
import com.garrerix.type.CustomType
import com.garrerix.type.SearchableRecipeFilterInput
import com.garrerix.type.SearchableRecipeSortInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every argument defaults to Input.absent(), so a caller sets only what it needs, for example
 * ListRecipeListItemsQuery(query = Input.fromNullable("ribs"), page = Input.fromNullable(2)); the
 * other five are then left out of the request.
 */
data class ListRecipeListItemsQuery(
  val query: Input<String> = Input.absent(),
  val filter: Input<SearchableRecipeFilterInput> = Input.absent(),
  val sort: Input<SearchableRecipeSortInput> = Input.absent(),
  val pageSize: Input<Int> = Input.absent(),
  val page: Input<Int> = Input.absent(),
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<ListRecipeListItemsQuery.Data, ListRecipeListItemsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes each variable only when its Input is defined, so an absent input is omitted rather
    // than sent as null; the order of the writes follows the constructor order.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (query.defined) {
        writer.writeString("query", query.value)
      }
      if (filter.defined) {
        // Input objects are written through their own marshaller; a defined input holding null
        // passes null to writeObject.
        writer.writeObject("filter", filter.value?.marshaller())
      }
      if (sort.defined) {
        writer.writeObject("sort", sort.value?.marshaller())
      }
      if (pageSize.defined) {
        writer.writeInt("pageSize", pageSize.value)
      }
      if (page.defined) {
        writer.writeInt("page", page.value)
      }
      if (imgWidth.defined) {
        writer.writeInt("imgWidth", imgWidth.value)
      }
      if (imgHeight.defined) {
        writer.writeInt("imgHeight", imgHeight.value)
      }
    }

    // Builds the same set of keys as marshaller() but with raw values; with the example above the
    // map is {query=ribs, page=2}.
    override fun valueMap(): Map<String, Any?> {
      val result: MutableMap<String, Any?> = mutableMapOf()
      if (query.defined) {
        result["query"] = query.value
      }
      if (filter.defined) {
        result["filter"] = filter.value
      }
      if (sort.defined) {
        result["sort"] = sort.value
      }
      if (pageSize.defined) {
        result["pageSize"] = pageSize.value
      }
      if (page.defined) {
        result["page"] = page.value
      }
      if (imgWidth.defined) {
        result["imgWidth"] = imgWidth.value
      }
      if (imgHeight.defined) {
        result["imgHeight"] = imgHeight.value
      }
      return result
    }
  }

  /**
   * Returns a fixed constant and does not change with the variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The same instance is returned on every call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Reading starts at Data, which reads its one top-level field and descends from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * The other three parse overloads all end here, and this one hands the work to
   * SimpleOperationResponseParser.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer, which then serves as the source.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT; a custom scalar adapter needs the two-argument overloads
   * instead.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * as well as the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * Only this overload lets the caller turn off the document text or turn on automatic persisted
   * queries.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Returns the data unchanged, because this query uses Data as both its data type and its wrapped
   * type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * One search result; all its recipe fields live in the RecipeListFragment held by fragments.
   */
  data class Hit(
    val __typename: String = "RecipeListItem",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragment write its own fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }

    companion object {
      /**
       * Only index 0 is read or written by the code below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("__typename", "__typename", null, false, null)
          )

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Hit {
        // The !! throws if the reply lacks __typename, since the field is declared non-null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Hit(
          __typename = __typename, 
          fragments = fragments
        )
      }
    }

    /**
     * Holds the named fragment read from the same JSON object as its enclosing Hit.
     */
    data class Fragments(
      val recipeListFragment: RecipeListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(recipeListFragment.marshaller()) }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              forFragment("__typename", "__typename", null)
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        /**
         * The !! throws when the reader returns no fragment, so a Hit always has a
         * RecipeListFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(reader.readFragment<RecipeListFragment>(RESPONSE_FIELDS[0]) {
              RecipeListFragment.invoke(it)
            }!!)
      }
    }
  }

  /**
   * A page of results: hits and the three counts may be null, but idsSavedByUser must be a
   * non-null list of non-null IDs.
   */
  data class ListRecipeListItems(
    val __typename: String = "SearchableRecipeListItemResultPage",
    val hits: List<Hit?>?,
    val page: Int?,
    val nbHits: Int?,
    val nbPages: Int?,
    val idsSavedByUser: List<String>
  ) {
    /**
     * Each write uses the RESPONSE_FIELDS entry at the same index that invoke() reads from, so the
     * two must be kept in step.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // A null hits list is passed as null, and a null item in it is written as a null object.
          writer.writeList(RESPONSE_FIELDS[1], hits) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
          writer.writeInt(RESPONSE_FIELDS[2], page)
          writer.writeInt(RESPONSE_FIELDS[3], nbHits)
          writer.writeInt(RESPONSE_FIELDS[4], nbPages)
          // IDs are written through the CustomType.ID adapter, matching how invoke() reads them.
          writer.writeList(RESPONSE_FIELDS[5], idsSavedByUser) { value, listItemWriter -> value?.forEach { listItemWriter.writeCustom(CustomType.ID, it) } }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forList("hits", "hits", null, true, null),
            forInt("page", "page", null, true, null),
            forInt("nbHits", "nbHits", null, true, null),
            forInt("nbPages", "nbPages", null, true, null),
            forList("idsSavedByUser", "idsSavedByUser", null, false, null)
          )

      fun Mapper(): ResponseFieldMapper<ListRecipeListItems> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): ListRecipeListItems {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as an object and turned into a Hit; the list and its items may
        // each be null.
        val hits = reader.readList<Hit>(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject<Hit> {
              Hit.invoke(it)
            }
          }
        val page = reader.readInt(RESPONSE_FIELDS[2])
        val nbHits = reader.readInt(RESPONSE_FIELDS[3])
        val nbPages = reader.readInt(RESPONSE_FIELDS[4])
        // The first !! throws if the list is missing, and map { it!! } throws if any ID in it is
        // null.
        val idsSavedByUser = reader.readList<String>(RESPONSE_FIELDS[5]) {
              it.readCustomType<String>(CustomType.ID)
            }!!.map { it!! }
        return ListRecipeListItems(
          __typename = __typename, 
          hits = hits, 
          page = page, 
          nbHits = nbHits, 
          nbPages = nbPages, 
          idsSavedByUser = idsSavedByUser
        )
      }
    }
  }

  /**
   * Root of the reply; listRecipeListItems is null when the server returns null for that field.
   */
  data class Data(
    val listRecipeListItems: ListRecipeListItems?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], listRecipeListItems?.marshaller()) }

    companion object {
      /**
       * Only query, filter, sort, pageSize and page are bound as field arguments; imgWidth and
       * imgHeight are used only by the url fields inside AssetFragment and AvatarFragment.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forObject(
              "listRecipeListItems",
              "listRecipeListItems",
              mapOf<String, Any>("query" to mapOf<String, Any>("kind" to "Variable", "variableName" to "query"), "filter" to mapOf<String, Any>("kind" to "Variable", "variableName" to "filter"), "sort" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sort"), "pageSize" to mapOf<String, Any>("kind" to "Variable", "variableName" to "pageSize"), "page" to mapOf<String, Any>("kind" to "Variable", "variableName" to "page")),
              true,
              null
            )
          )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      /**
       * The lambda runs only when the field is non-null, so a null field leads to Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<ListRecipeListItems>(RESPONSE_FIELDS[0]) {
            ListRecipeListItems.invoke(it)
          })
    }
  }

  companion object {
    /**
     * The operation and all nine fragments it uses go into one document, minified once when the
     * companion object is first used; a new fragment field must be added here and in the matching
     * model class.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query listRecipeListItems(\$query: String, \$filter: SearchableRecipeFilterInput, \$sort: SearchableRecipeSortInput, \$pageSize: Int, \$page: Int, \$imgWidth: Int, \$imgHeight: Int) {\n  listRecipeListItems(query: \$query, filter: \$filter, sort: \$sort, pageSize: \$pageSize, page: \$page) {\n    __typename\n    hits {\n      __typename\n      ...RecipeListFragment\n    }\n    page\n    nbHits\n    nbPages\n    idsSavedByUser\n  }\n}\n" +
        "fragment RecipeListFragment on RecipeListItem {\n  id\n  __typename\n  _meta {\n    __typename\n    ...MetadataFragment\n  }\n  recipeMetaSection {\n    __typename\n    ...MetaSectionFragment\n  }\n  assets {\n    __typename\n    ...AssetFragment\n  }\n  author {\n    __typename\n    ...RecipeAuthorFragment\n  }\n  youtubeLink {\n    __typename\n    ...VideoFragment\n  }\n  ratingSummary {\n    __typename\n    ...RatingSummaryFragment\n  }\n  saveCount\n}\n" +
        "fragment MetadataFragment on Meta {\n  __typename\n  deliveryId\n  deliveryKey\n  name\n  schema\n  url\n}\n" +
        "fragment MetaSectionFragment on RecipeMetaSection {\n  __typename\n  title\n  isFeatured\n  keywords\n  relatedCategories\n  description\n  cookTime\n  prepTime\n  complexity\n  hardwood\n  categoryInformation {\n    __typename\n    relatedCategory\n    foodType\n    cookingMethod\n    mealType\n  }\n  servingSizeMin\n  servingSizeMax\n}\n" +
        "fragment AssetFragment on Assets {\n  __typename\n  id\n  name\n  endpoint\n  defaultHost\n  accessibilityLabel\n  url(h: \$imgHeight, w: \$imgWidth)\n  fullURL: url\n}\n" +
        "fragment RecipeAuthorFragment on RecipeAuthor {\n  __typename\n  id\n  avatar {\n    __typename\n    ...AvatarFragment\n  }\n  name\n  instagram\n  recipeCount\n}\n" +
        "fragment AvatarFragment on Avatar {\n  __typename\n  id\n  name\n  endpoint\n  defaultHost\n  url(h: \$imgHeight, w: \$imgWidth)\n}\n" +
        "fragment VideoFragment on Video {\n  __typename\n  contentUrl\n  name\n  duration\n  uploadDate\n  embedUrl\n  thumbnailUrl\n}\n" +
        "fragment RatingSummaryFragment on RatingSummary {\n  __typename\n  average\n  count\n}")

    const val OPERATION_ID: String = "fcd23a3a39de7d21e4a8fef9a0d080ed327d0c63d8ed0a7cfff6106f584ee92d"

    /**
     * Supplies the name returned by name(), which matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "listRecipeListItems"
    }
  }
}
