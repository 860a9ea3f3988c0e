/*
 * Defines a GraphQL query operation for the Apollo runtime. It sends one string variable and maps
 * the JSON response into nested immutable data classes: Data holds an optional result page, and
 * the page holds an optional list of hits plus paging counts. OperationRequestBodyComposer builds
 * requests from this operation's document, name and variables. SimpleOperationResponseParser reads
 * responses through responseFieldMapper, then descends through each class's companion invoke using
 * that class's RESPONSE_FIELDS array. Each marshaller writes the same fields back by the same
 * indexes, so a field array, its reader and its writer must change together.
 */
package com.garrerix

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equals and hashCode compare only query, because the variables object is not a
 * constructor parameter.
 */
data class ListRecipeIngredientListItemsDefaultQuery(
        val query: String
) : Query<ListRecipeIngredientListItemsDefaultQuery.Data, ListRecipeIngredientListItemsDefaultQuery.Data, Operation.Variables> {
  /**
   * Returns the same constant for every instance, whatever the query value.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Java serialization skips this field. The anonymous object reads query from the enclosing
   * instance each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Builds a fresh map on each call. The key must match the $query variable declared in
      // QUERY_DOCUMENT.
      val result = mutableMapOf<String, Any?>()
      result["query"] = this@ListRecipeIngredientListItemsDefaultQuery.query
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the variable under the same name. The Kotlin property is non-null, which matches
      // the String! declaration in the document.
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("query", this@ListRecipeIngredientListItemsDefaultQuery.query)
      }
    }
  }

  /**
   * Parsing of the response's data object starts here, with the root reader handed to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

  /**
   * The operation's data type and its wrapped type are both Data, so the value passes through
   * unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The parser reads the response envelope and builds Data through responseFieldMapper.
    // Malformed input surfaces as IOException.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    // Falls back to ScalarTypeAdapters.DEFAULT for the custom ID scalar read in Hit.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Always sends the full document and never requests automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Only this overload lets a caller enable persisted queries or omit the document text.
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
   * @param listRecipeIngredientListItems This query is no longer used by any clients and will
   * no longer be supported.
   */
  data class Data(
    @Deprecated(message = "This query is no longer used by any clients and will no longer be supported.")
    val listRecipeIngredientListItems: ListRecipeIngredientListItems?
  ) : Operation.Data {
    // A null result page is written as a null object under the same field.
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], listRecipeIngredientListItems?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map binds the field's query argument to the operation variable named query.
       * The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("listRecipeIngredientListItems", "listRecipeIngredientListItems", mapOf<String, Any>(
          "query" to mapOf(
            "kind" to "Variable",
            "variableName" to "query"
          )
        ), true, null)
      )

      /**
       * readObject invokes the nested reader only when the field holds an object, so a null page
       * yields Data with a null property.
       */
      fun invoke(reader: ResponseReader): Data {
        return Data(
          listRecipeIngredientListItems = reader.readObject<ListRecipeIngredientListItems>(Data.RESPONSE_FIELDS[0])  { listRecipeIngredientListItemsReader ->
            ListRecipeIngredientListItems.invoke(listRecipeIngredientListItemsReader)
          }
        )
      }

      /**
       * Wraps invoke for callers that expect a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class ListRecipeIngredientListItems(
    val __typename: String = "RecipeIngredientListItemResultPage",
    val hits: List<Hit?>?,
    val nbHits: Int?,
    val nbPages: Int?,
    val page: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ListRecipeIngredientListItems.__typename)
      // A null list makes value?.forEach write nothing. Each null element is written as a null
      // object, so positions are kept.
      writer.writeList(RESPONSE_FIELDS[1], this@ListRecipeIngredientListItems.hits, { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } })
      writer.writeInt(RESPONSE_FIELDS[2], this@ListRecipeIngredientListItems.nbHits)
      writer.writeInt(RESPONSE_FIELDS[3], this@ListRecipeIngredientListItems.nbPages)
      writer.writeInt(RESPONSE_FIELDS[4], this@ListRecipeIngredientListItems.page)
    }

    companion object {
      /**
       * Indexes 0 to 4 here are the ones invoke and marshaller use: __typename, hits, nbHits,
       * nbPages, page.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
        ResponseField.forList(responseName = "hits", fieldName = "hits", arguments = null, optional = true, conditions = null),
        ResponseField.forInt(responseName = "nbHits", fieldName = "nbHits", arguments = null, optional = true, conditions = null),
        ResponseField.forInt(responseName = "nbPages", fieldName = "nbPages", arguments = null, optional = true, conditions = null),
        ResponseField.forInt(responseName = "page", fieldName = "page", arguments = null, optional = true, conditions = null)
      )

      /**
       * __typename is non-optional, and the !! throws NullPointerException if the reader returns
       * null. Each list element is read as an object through Hit.invoke.
       */
      fun invoke(reader: ResponseReader): ListRecipeIngredientListItems {
        return ListRecipeIngredientListItems(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hits = reader.readList<Hit>(RESPONSE_FIELDS[1]) { readerLevel1 ->
            readerLevel1.readObject<Hit>  { reader ->
              Hit.invoke(reader)
            }
          },
          nbHits = reader.readInt(RESPONSE_FIELDS[2]),
          nbPages = reader.readInt(RESPONSE_FIELDS[3]),
          page = reader.readInt(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<ListRecipeIngredientListItems> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class Hit(
    val __typename: String = "RecipeIngredientListItem",
    val id: String,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Hit.__typename)
      // The cast holds because index 1 is built with forCustomType. writeCustom requires the
      // CustomTypeField subtype.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], this@Hit.name)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
        ResponseField.forCustomType(responseName = "id", fieldName = "id", arguments = null, optional = false, scalarType = CustomType.ID, conditions = null),
        ResponseField.forString(responseName = "name", fieldName = "name", arguments = null, optional = true, conditions = null)
      )

      /**
       * Both __typename and id use !!, so a response missing either fails with
       * NullPointerException. A missing name becomes null.
       */
      fun invoke(reader: ResponseReader): Hit {
        return Hit(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          name = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId. It is not derived from QUERY_DOCUMENT at runtime, so editing the
     * document leaves this value unchanged.
     */
    const val OPERATION_ID: String = "8a14e639cec3a72a6494ef528f83f67d10c61c7a7bd6d6fd1ad5562c69c2aed3"

    /**
     * trimMargin strips the | margins, and ${'$'} emits a literal dollar sign so Kotlin does not
     * interpolate $query. The minified text is computed once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query listRecipeIngredientListItemsDefault(${'$'}query: String!) {
      |  listRecipeIngredientListItems(query: ${'$'}query) {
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

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "listRecipeIngredientListItemsDefault"
    }
  }
}
