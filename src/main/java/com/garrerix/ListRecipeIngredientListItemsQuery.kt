/*
 * Defines one GraphQL query that sends a search string plus optional page and page size, and reads
 * back one page of recipe ingredient list items. The query object supplies the document, the
 * variables and the request body to Apollo. Parsed responses come back through the nested readers:
 * Data reads ListRecipeIngredientListItems, which reads each Hit. Each nested type holds a
 * RESPONSE_FIELDS array, and its marshaller and invoke refer to that array by position, so the
 * array order, the read order and the write order must stay aligned.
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
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * query is always sent, while page and pageSize are sent only when their Input is defined; with
 * the default Input.absent() the keys are left out entirely.
 */
@Suppress("unused")
data class ListRecipeIngredientListItemsQuery(
  val query: String,
  val page: Input<Int> = Input.absent(),
  val pageSize: Input<Int> = Input.absent()
) : Query<ListRecipeIngredientListItemsQuery.Data, ListRecipeIngredientListItemsQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map holds one to three keys; a defined Input whose value is null still adds its key,
    // with a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["query"] = query
      if(page.defined) {
        result["page"] = page.value
      }      
      if(pageSize.defined) {
        result["pageSize"] = pageSize.value
      }
      return result
    }

    // Must write exactly the same keys as valueMap above; a variable added to one and not the
    // other makes the two views disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("query", query)
      if(page.defined) {
        writer.writeInt("page", page.value)
      }
      if(pageSize.defined) {
        writer.writeInt("pageSize", pageSize.value)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for automatic persisted queries and true for including the document, so this
   * default body carries the full QUERY_DOCUMENT text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Data already is the response type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Suppress("PropertyName")
  data class Data(
    @Deprecated(message = "This query is no longer used by any clients and will no longer be supported.")
    val listRecipeIngredientListItems: ListRecipeIngredientListItems?
  ) : Operation.Data {
    /**
     * A null listRecipeIngredientListItems is written as a null object rather than skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], listRecipeIngredientListItems?.marshaller())
    }

    companion object {
      /**
       * The argument values name variables rather than literals; each variableName must match a
       * key produced by valueMap.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          responseName = "listRecipeIngredientListItems",
          fieldName = "listRecipeIngredientListItems",
          arguments = mapOf(
              "query" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "query"
              ),
              "page" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "page"
              ),
              "pageSize" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "pageSize"
              )
          ),
          optional = true,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Gives null when the response has a null or missing listRecipeIngredientListItems; the
        // nested reader runs only for a present object.
        val listRecipeIngredientListItems = reader.readObject<ListRecipeIngredientListItems>(RESPONSE_FIELDS[0]) { reader ->
          ListRecipeIngredientListItems(reader)
        }
        return Data(
            listRecipeIngredientListItems = listRecipeIngredientListItems)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  @Suppress("PropertyName")
  data class ListRecipeIngredientListItems(
    val __typename: String = "RecipeIngredientListItemResultPage",
    val hits: List<Hit?>?,
    val nbHits: Int?,
    val nbPages: Int?,
    val page: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Null list items are skipped by the safe call in the writer, so a hits list such as [A,
      // null, B] is written with only two objects.
      it.writeList(RESPONSE_FIELDS[1], hits) { value, listItemWriter -> value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      } 

      }

      it.writeInt(RESPONSE_FIELDS[2], nbHits)

      it.writeInt(RESPONSE_FIELDS[3], nbPages)

      it.writeInt(RESPONSE_FIELDS[4], page)

    }

    companion object {
      /**
       * Indexes 0 to 4 are used by both the marshaller and invoke; inserting a field shifts every
       * later index in both places.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "hits",
          fieldName = "hits",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "nbHits",
          fieldName = "nbHits",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "nbPages",
          fieldName = "nbPages",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "page",
          fieldName = "page",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): ListRecipeIngredientListItems {
        // __typename is non-optional, so a missing value throws here rather than building a
        // partial result.
        val a___typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Items keep their position; a null entry in the response list becomes a null Hit, and a
        // null list leaves hits null.
        val ahits = reader.readList<Hit>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Hit> { reader ->
            Hit(reader)
            }
        }

        // nbHits, nbPages and page are optional and stay null when absent.
        val anbHits = reader.readInt(RESPONSE_FIELDS[2])

        val anbPages = reader.readInt(RESPONSE_FIELDS[3])

        val apage = reader.readInt(RESPONSE_FIELDS[4])

        return ListRecipeIngredientListItems(
          __typename = a___typename,
          hits = ahits,
          nbHits = anbHits,
          nbPages = anbPages,
          page = apage
        )
      }

      fun Mapper(): ResponseFieldMapper<ListRecipeIngredientListItems> = ResponseFieldMapper { reader ->
        ListRecipeIngredientListItems.invoke(reader)
      }
    }
  }

  @Suppress("PropertyName")
  data class Hit(
    val __typename: String = "RecipeIngredientListItem",
    val id: String,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
  
      // The cast is needed because writeCustom takes a CustomTypeField; index 1 must remain the
      // forCustomType entry.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
  
      it.writeString(RESPONSE_FIELDS[2], name)
  
    }
  
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
      
            ResponseField.forCustomType(
                responseName = "id",
                fieldName = "id",
                arguments = null,
                optional = false,
                    scalarType = CustomType.ID,             conditions = null
            ),
      
            ResponseField.forString(
                responseName = "name",
                fieldName = "name",
                arguments = null,
                optional = true,
                conditions = null
            )
      )
  
      operator fun invoke(reader: ResponseReader): Hit {
      // A missing __typename throws, as it does in ListRecipeIngredientListItems.
      val a__typename = reader.readString(RESPONSE_FIELDS[0])!!
  
            // id is required, so the non-null assertion throws when the server omits it; name
            // below may be null.
            val aid = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
  
            val aname = reader.readString(RESPONSE_FIELDS[2])
  
            return Hit(
            __typename = a__typename,
            id = aid,
            name = aname
                  )
            }
  
      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper { reader ->
        Hit.invoke(reader)
      }
    }
  }
  companion object {
    /**
     * Returned by operationId(); it identifies this exact document, so it must change whenever
     * QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "1aca9ceb4b848a6d666a388d30b20a1752c5282c20afa0e53f5886e95fb4e2f6"
    /**
     * trimMargin strips each leading "|" and ${'$'} produces a literal dollar sign for the GraphQL
     * variables. The text is then minified. The selected fields must match the RESPONSE_FIELDS
     * arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query listRecipeIngredientListItems(${'$'}query: String!, ${'$'}page: Int, ${'$'}pageSize: Int) {
          |  listRecipeIngredientListItems(query: ${'$'}query, page: ${'$'}page, pageSize: ${'$'}pageSize) {
          |    __typename
          |    hits {
          |      __typename
          |      id
          |      name
          |    }
          |    nbHits
          |    nbPages
          |    page
          |  }
          |}
          """.trimMargin()
          )
    /**
     * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "listRecipeIngredientListItems"
        }
  }
}
