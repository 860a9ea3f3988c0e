/*
 * Defines an Apollo GraphQL query that sends one required string variable and reads back a page of
 * popular search terms. The query instance supplies its id, minified document, name and variables.
 * The composeRequestBody overloads turn these into a request body. The parse overloads send raw
 * response bytes through SimpleOperationResponseParser, which builds the result with Data.Mapper.
 * Reading goes down Data, ListPopularSearchTerms, Hit and Fragments in turn, and each companion
 * invoke reads its fields by index from its own RESPONSE_FIELDS array. The marshallers walk the
 * same tree back into writer calls using those same arrays.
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
import com.garrerix.fragment.PopularSearchTermFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * List top search Terms
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class ListPopularSearchTermsDefaultQuery(
  val query: String
) : Query<ListPopularSearchTermsDefaultQuery.Data, ListPopularSearchTermsDefaultQuery.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap and marshaller both use the key "query", which matches the $query variable declared
    // in QUERY_DOCUMENT and named in Data's field arguments.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("query", query)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("query", query)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped data type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Every other parse overload ends here: a ByteString is first wrapped in an okio Buffer, and
   * when no adapters are given ScalarTypeAdapters.DEFAULT is used.
   */
  @Suppress("UNCHECKED_CAST")
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This and the no-argument overload always include the full query document and turn off
   * automatic persisted queries; only the three-argument overload lets callers choose either one.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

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

  data class ListPopularSearchTerms(
    val __typename: String = "PopularSearchTermResultPage",
    val hits: List<Hit?>?,
    val page: Int?,
    val nbHits: Int?,
    val nbPages: Int?
  ) {
    // If hits is null, list?.forEach writes no items. A null entry passes a null marshaller to
    // writeObject.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], hits) { list, listItemWriter ->
        list?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2], page)
      writer.writeInt(RESPONSE_FIELDS[3], nbHits)
      writer.writeInt(RESPONSE_FIELDS[4], nbPages)
    }

    companion object {
      /**
       * The indexes here must match the ones used in marshaller and invoke. Only __typename is
       * declared non-optional; the other four fields accept null.
       */
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("hits", "hits", null, true, null),
              ResponseField.forInt("page", "page", null, true, null),
              ResponseField.forInt("nbHits", "nbHits", null, true, null),
              ResponseField.forInt("nbPages", "nbPages", null, true, null)
      )

      /**
       * A null __typename throws a NullPointerException through !!. Each list element is built
       * through Hit(it), which calls Hit's companion invoke.
       */
      operator fun invoke(reader: ResponseReader): ListPopularSearchTerms = reader.run {
          ListPopularSearchTerms(__typename = readString(RESPONSE_FIELDS[0])!!, hits = readList(RESPONSE_FIELDS[1]
        ) {
            it.readObject<Hit> {
                Hit(it)
            }
          }, page = readInt(RESPONSE_FIELDS[2]), nbHits = readInt(RESPONSE_FIELDS[3]), nbPages =
              readInt(RESPONSE_FIELDS[4]))
      }

      fun Mapper(): ResponseFieldMapper<ListPopularSearchTerms> = ResponseFieldMapper {
            invoke(it)
          }
    }
  }

  data class Hit(
    val __typename: String = "PopularSearchTerm",
    val fragments: Fragments
  ) {
    /**
     * Fragments writes into the same writer, so the hit's typename and its fragment fields end up
     * in one object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Hit itself only ever reads or writes index 0; its fragment data is read separately by
       * Fragments.
       */
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Hit = reader.run {
          // Fragments(this) reads from the same reader that is positioned on the hit, so the
          // fragment fields come from the same response object as the typename.
          Hit(__typename = readString(RESPONSE_FIELDS[0])!!, fragments = Fragments(this))
      }

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper {
            invoke(it)
          }
    }

    data class Fragments(
      val popularSearchTermFragment: PopularSearchTermFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(popularSearchTermFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            // If readFragment returns null, !! throws a NullPointerException, so every hit must
            // carry the fragment's data.
            Fragments(popularSearchTermFragment = readFragment<PopularSearchTermFragment>(RESPONSE_FIELDS[0]) {
                PopularSearchTermFragment(it)
              }!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
              invoke(it)
            }
      }
    }
  }

  data class Data(
    val listPopularSearchTerms: ListPopularSearchTerms?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], listPopularSearchTerms?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's query argument to the operation variable named "query"
       * rather than to a fixed value, so this field's arguments follow whatever the instance was
       * built with.
       */
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forObject("listPopularSearchTerms", "listPopularSearchTerms", mapOf<String, Any?>(
        "query" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "query")
              ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
          // When the field is null in the response, readObject does not run the block, and
          // listPopularSearchTerms stays null.
          Data(listPopularSearchTerms = readObject<ListPopularSearchTerms>(RESPONSE_FIELDS[0]) {
            ListPopularSearchTerms(it)
          })
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
            invoke(it)
          }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it identifies this operation and is kept as given.
     */
    const val OPERATION_ID: String =
        "761a6c9dfea5ee1a691e798d601407282233d55d65f38546156490668363742a"

    /**
     * Minified once when the companion is initialized. The fragment definition comes after the
     * query so that the server can expand ...PopularSearchTermFragment inside hits.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query listPopularSearchTermsDefault(${'$'}query: String!) {
          |  listPopularSearchTerms(query: ${'$'}query) {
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
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "listPopularSearchTermsDefault"
    }
  }
}
