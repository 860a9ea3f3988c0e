/*
 * Defines a GraphQL query that sends one string variable and turns the reply into nested immutable
 * objects. To build a request, Apollo calls variables() and composeRequestBody(), which use the
 * minified QUERY_DOCUMENT. To read the reply, it calls parse() or responseFieldMapper(). Reading
 * runs top-down: Data reads the listPopularSearchTerms object, that object reads its hits list,
 * and each list element becomes a Hit. Each type keeps a RESPONSE_FIELDS array whose indexes are
 * shared by its reader and its marshaller, so the two must keep the same order.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import kotlin.jvm.Transient

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ListPopularRecipesQuery(val query: String) : Query<ListPopularRecipesQuery.Data, ListPopularRecipesQuery.Data, Operation.Variables> {
  /**
   * Built once per instance and marked transient so JVM serialization skips it; both members read
   * the constructor's query, so copy(query = ...) yields a new instance with its own variables.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys values by the variable name used in the document, e.g. query "pasta" gives
    // {query=pasta}.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["query"] = query
      return result
    }

    // Writes the value as a string under "query", matching the non-null String variable declared
    // in QUERY_DOCUMENT.
    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeString("query", query)
    }
  }


  override fun operationId() = OPERATION_ID

  override fun queryDocument() = QUERY_DOCUMENT

  override fun variables() = variables

  override fun name() = OPERATION_NAME

  override fun responseFieldMapper() = ResponseFieldMapper {
      responseReader -> Data(responseReader)
  }

  override fun parse(
          source: BufferedSource,
          scalarTypeAdapters: ScalarTypeAdapters
      ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and delegates; every parse overload ends in
   * SimpleOperationResponseParser, and those without an adapters argument pass
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(
          byteString: ByteString,
          scalarTypeAdapters: ScalarTypeAdapters
      ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the full document text
   * goes into the body; the three-argument overload lets the caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody() = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
          autoPersistQueries: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
      ) = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data is both the raw and the wrapped type here, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Data class for [Data]
   */
  data class Data(val listPopularSearchTerms: ListPopularSearchTerms?) : Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], listPopularSearchTerms?.marshaller())
    }

    

    companion object {
      /**
       * The argument map binds the field's "query" argument to the operation variable "query";
       * true marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("listPopularSearchTerms", "listPopularSearchTerms", mapOf<String, Any>("query" to mapOf<String, Any>("kind" to "Variable", "variableName" to "query")),  true, null )
      )

      /**
       * Reads index 0 and builds ListPopularSearchTerms from the nested reader.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject(RESPONSE_FIELDS[0]) { reader -> ListPopularSearchTerms(reader) }
      )

      fun Mapper() = ResponseFieldMapper {
          responseReader -> Data(responseReader)
      }
    }
  }

  /**
   * Data class for [ListPopularSearchTerms]
   */
  data class ListPopularSearchTerms(
    val __typename: String = "PopularSearchTermResultPage",
    val hits: List<Hit?>?
  ) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null hits list skips forEach, and null elements are written as null objects through
      // it?.marshaller().
      writer.writeList(RESPONSE_FIELDS[1], hits) {
          value, listItemWriter -> value?.forEach{ listItemWriter.writeObject( it?.marshaller() ) }
      }
    }

    

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forList("hits", "hits", null, true, null)
      )

      /**
       * __typename is declared non-optional, so the !! throws if the reply lacks it; the
       * constructor default applies only when the object is built directly.
       */
      operator fun invoke(reader: ResponseReader): ListPopularSearchTerms = ListPopularSearchTerms(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        hits = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Hit>{ readerT -> Hit( readerT) } }
      )

      fun Mapper() = ResponseFieldMapper {
          responseReader -> ListPopularSearchTerms(responseReader)
      }
    }
  }

  /**
   * Data class for [Hit]
   */
  data class Hit(
    val __typename: String = "PopularSearchTerm",
    val query: String?,
    val popularity: Int?
  ) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], query)
      writer.writeInt(RESPONSE_FIELDS[2], popularity)
    }

    

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forString("query", "query", null, true, null),ResponseField.forInt("popularity", "popularity", null, true, null)
      )

      /**
       * Only __typename is required; query and popularity may be null when absent from the reply.
       */
      operator fun invoke(reader: ResponseReader): Hit = Hit(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        query = reader.readString(RESPONSE_FIELDS[1]),
        popularity = reader.readInt(RESPONSE_FIELDS[2])
      )

      fun Mapper() = ResponseFieldMapper {
          responseReader -> Hit(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID = "dbdd22194510c5cbf42c650dd63aeacda6c4fbd803f68441d7ec8a4938d6afca"

    /**
     * Runs once when the class loads; trimMargin strips everything up to each "|", and ${'$'}
     * yields a literal dollar sign for the variable.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
        """
        |query listPopularRecipes(${'$'}query: String!) {
        |  listPopularSearchTerms(query: ${'$'}query) {
        |    __typename
        |    hits {
        |      __typename
        |      query
        |      popularity
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * This name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "listPopularRecipes"
    }
  }
}
