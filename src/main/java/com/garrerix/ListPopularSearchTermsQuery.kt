/*
 * Defines a GraphQL query that fetches a page of popular search terms for a search string, and the
 * typed model its response is read into, using the Apollo runtime. Callers supply a required query
 * string and optional page and pageSize inputs. variables() exposes only the inputs that were set,
 * and the composeRequestBody overloads send them along with the query document. Every parse
 * overload ends in SimpleOperationResponseParser, which reads Data, then ListPopularSearchTerms,
 * then each Hit and its Fragments.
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
import com.garrerix.fragment.PopularSearchTermFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * page and pageSize default to absent, which keeps them out of the variables entirely; this
 * differs from Input.fromNullable(null), which sends the key with a null value.
 */
data class ListPopularSearchTermsQuery(
  val query: String,
  val page: Input<Int?> = Input.absent(),
  val pageSize: Input<Int?> = Input.absent()
) : Query<ListPopularSearchTermsQuery.Data, ListPopularSearchTermsQuery.Data, Operation.Variables> {
  /**
   * One search hit whose only direct field is __typename; the term data comes from a fragment read
   * out of the same response object.
   */
  data class Hit(
    val __typename: String = "PopularSearchTerm",
    val fragments: Fragments
  ) {
    data class Fragments(
      val popularSearchTermFragment: PopularSearchTermFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(popularSearchTermFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the fragment from the same reader the Hit uses, so its fields come from the hit
         * object itself; the !! throws a NullPointerException if the reader yields no fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            popularSearchTermFragment = reader.readFragment<PopularSearchTermFragment>(RESPONSE_FIELDS[0]) {
                PopularSearchTermFragment(it)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the fragment's fields into the same writer rather than into a nested object,
        // mirroring how they were read, so a marshalled Hit stays flat.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Hit = Hit(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper { Hit(it) }
    }
  }

  /**
   * One result page; every field other than __typename is nullable, so a missing hits list, page
   * or count reads as null rather than failing.
   */
  data class ListPopularSearchTerms(
    val __typename: String = "PopularSearchTermResultPage",
    val hits: List<Hit?>?,
    val page: Int?,
    val nbHits: Int?,
    val nbPages: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null hits list is written as null, and a null item inside it is written as a null
        // object, which keeps the list's length and positions.
        writer.writeList(RESPONSE_FIELDS[1], hits) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeInt(RESPONSE_FIELDS[2], page)
        writer.writeInt(RESPONSE_FIELDS[3], nbHits)
        writer.writeInt(RESPONSE_FIELDS[4], nbPages)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("hits", "hits", null, true, null),
        ResponseField.forInt("page", "page", null, true, null),
        ResponseField.forInt("nbHits", "nbHits", null, true, null),
        ResponseField.forInt("nbPages", "nbPages", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ListPopularSearchTerms =
          ListPopularSearchTerms(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hits = reader.readList<Hit>(RESPONSE_FIELDS[1]) {
          it.readObject<Hit> { Hit(it) }
      }, page =
    reader.readInt(RESPONSE_FIELDS[2]),
          nbHits = reader.readInt(RESPONSE_FIELDS[3]), nbPages = reader.readInt(RESPONSE_FIELDS[4])
          )

      fun Mapper(): ResponseFieldMapper<ListPopularSearchTerms> = ResponseFieldMapper {
      ListPopularSearchTerms(
        it
      )
    }
    }
  }

  data class Data(
    val listPopularSearchTerms: ListPopularSearchTerms?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], listPopularSearchTerms?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds each field argument to the operation variable of the same name, so
       * the runtime fills query, page and pageSize from variables() when it resolves this field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
        "listPopularSearchTerms", "listPopularSearchTerms",
        mapOf<String, Any>(
          "query" to mapOf<String, Any>(
            "kind" to "Variable", "variableName" to "query"),
          "page" to mapOf<String, Any>(
            "kind" to "Variable", "variableName" to "page"),
          "pageSize" to mapOf<String, Any>(
            "kind" to "Variable", "variableName" to "pageSize")
        ), true, null)
      )

      /**
       * listPopularSearchTerms is null when the response holds null for that field, because the
       * field is declared nullable.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          listPopularSearchTerms = reader.readObject<ListPopularSearchTerms>(
          RESPONSE_FIELDS[0]
        ) {
          ListPopularSearchTerms(it)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged, so the query's result type is its data type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * ByteString input is copied into an okio Buffer so it follows the BufferedSource path; the
   * single-argument overloads below pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(source = Buffer().write(byteString), scalarTypeAdapters =
      scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The two flags turn automatic persisted queries off and include the full query document, so the
   * server receives the text in QUERY_DOCUMENT.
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

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables()  {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["query"] =query
      // Example: ListPopularSearchTermsQuery("shoes", page = Input.fromNullable(2)) yields the map
      // query=shoes, page=2, with no pageSize key.
      if(page.defined) {
        result["page"] =page.value
      }
      if(pageSize.defined) {
        result["pageSize"] =pageSize.value
      }
      return result
    }

    // Writes the same keys as valueMap under the same defined checks, so the JSON variables and
    // the map agree.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("query", query)
        if(page.defined) {
          it.writeInt("page", page.value)
        }
        if(pageSize.defined) {
          it.writeInt("pageSize", pageSize.value)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "81b58b9c825f45dc8ade10ff0660ddd45ec2be488e438015fd26101dbc21a32b"

    /**
     * ${'$'} puts a literal dollar sign into the raw string for the GraphQL variable names;
     * trimMargin strips the | margins and minify collapses the whitespace. The fragment definition
     * must stay in the document because hits spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query listPopularSearchTerms(${'$'}query: String!, ${'$'}page: Int, ${'$'}pageSize: Int) {
        |  listPopularSearchTerms(query: ${'$'}query, page: ${'$'}page, pageSize: ${'$'}pageSize) {
        |    __typename
        |    hits {
        |      __typename
        |      ...PopularSearchTermFragment
        |    }
        |    page
        |    nbHits
        |    nbPages
        |  }
        |}
        |fragment PopularSearchTermFragment on PopularSearchTerm {
        |  __typename
        |  query
        |  popularity
        |}
        """.trimMargin()
    )

    /**
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "listPopularSearchTerms"
    }
  }
}
