/*
 * Builds a GraphQL search request for learning content and turns the server's reply into nested
 * immutable data classes. The query class hands its operation id, minified document, name and
 * variables to Apollo's request composer, and only defined inputs are sent. A reply goes through
 * SimpleOperationResponseParser into the Data mapper, which reads the searchLearningContent
 * object, then each hit, then each hit's LearningContentFragment. Each data class also has a
 * marshaller that writes it back using the same RESPONSE_FIELDS array as its reader, so the array
 * indexes must stay aligned with both the reads and the writes.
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
import com.garrerix.fragment.LearningContentFragment
import com.garrerix.type.SearchLearningContentFilterInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every argument defaults to Input.absent(), so an argument the caller omits is left out of the
 * variables rather than sent as an explicit null.
 */
data class SearchLearingContentQuery(
  val query: Input<String> = Input.absent(),
  val filter: Input<SearchLearningContentFilterInput> = Input.absent(),
  val pageSize: Input<Int> = Input.absent(),
  val page: Input<Int> = Input.absent(),
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<SearchLearingContentQuery.Data, SearchLearingContentQuery.Data, Operation.Variables> {
  /**
   * This anonymous object reads the constructor's Input properties on each call, so valueMap and
   * marshaller always reflect this instance's arguments.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Adds only defined inputs: if query is "x" and the rest are absent, the map holds just
    // "query" to "x".
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (query.defined) {
        put("query", query.value)
      }
      if (filter.defined) {
        put("filter", filter.value)
      }
      if (pageSize.defined) {
        put("pageSize", pageSize.value)
      }
      if (page.defined) {
        put("page", page.value)
      }
      if (imgWidth.defined) {
        put("imgWidth", imgWidth.value)
      }
      if (imgHeight.defined) {
        put("imgHeight", imgHeight.value)
      }
    }

    // Writes the same keys under the same definedness checks as valueMap. The filter is written as
    // a nested object through its own marshaller, and a defined but null filter passes a null
    // marshaller.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (query.defined) {
          writer.writeString("query", query.value)
        }
        if (filter.defined) {
          writer.writeObject("filter", filter.value?.marshaller())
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
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Data.invoke, which is the entry point for reading the whole response tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Every parse overload ends here. ByteString input is first wrapped in an okio Buffer, and
   * ScalarTypeAdapters.DEFAULT is used when no adapters are given.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Sends the full document and leaves persisted queries off. The three-argument overload lets the
   * caller choose both settings.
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

  /**
   * Returns the data unchanged, because the query uses Data both as its raw type and as its
   * wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response. searchLearningContent is nullable, so a null result from the server is
   * kept as null.
   */
  data class Data(
    val searchLearningContent: SearchLearningContent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], searchLearningContent?.marshaller())
    }

    companion object {
      /**
       * The argument map binds each server argument to a query variable of the same name. imgWidth
       * and imgHeight are absent here because only the fragment's url field uses them.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          "searchLearningContent", "searchLearningContent", mapOf<String, Any>(
            "filter" to mapOf("kind" to "Variable", "variableName" to "filter"),
            "query" to mapOf("kind" to "Variable", "variableName" to "query"),
            "page" to mapOf("kind" to "Variable", "variableName" to "page"),
            "pageSize" to mapOf("kind" to "Variable", "variableName" to "pageSize")
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          searchLearningContent = reader.readObject<SearchLearningContent>(RESPONSE_FIELDS[0]) {
          reader -> SearchLearningContent(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One page of search results. Every field except __typename may be null, and hits may also
   * contain null entries.
   */
  data class SearchLearningContent(
    val __typename: String = "SearchLearningContentResultPage",
    val hits: List<Hit?>?,
    val page: Int?,
    val nbHits: Int?,
    val nbPages: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each hit writes itself through its own marshaller, and a null entry in the list passes a
      // null marshaller.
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
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("hits", "hits", null, true, null),
        ResponseField.forInt("page", "page", null, true, null),
        ResponseField.forInt("nbHits", "nbHits", null, true, null),
        ResponseField.forInt("nbPages", "nbPages", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SearchLearningContent {
        return SearchLearningContent(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hits = reader.readList<Hit>(RESPONSE_FIELDS[1]) {
          reader -> reader.readObject<Hit>{ reader -> Hit(reader) }
          },
          page = reader.readInt(RESPONSE_FIELDS[2]),
          nbHits = reader.readInt(RESPONSE_FIELDS[3]),
          nbPages = reader.readInt(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<SearchLearningContent> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One search result. Its content fields sit in Fragments instead of being declared directly on
   * this class.
   */
  data class Hit(
    val __typename: String = "LearningContent",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields end up beside __typename rather
      // than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is built from this same reader because the fragment's fields are spread at the
       * hit's own level.
       */
      operator fun invoke(reader: ResponseReader): Hit {
        return Hit(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Hit> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val learningContentFragment: LearningContentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer -> writer.writeFragment(learningContentFragment.marshaller())
      }

      companion object {
        /**
         * The fragment condition is keyed on __typename, which the reader uses to decide whether
         * the fragment applies to the hit.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            learningContentFragment = reader.readFragment<LearningContentFragment>(RESPONSE_FIELDS[0]) {
            reader -> LearningContentFragment(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * An identifier for this exact document. Persisted-query requests can send it in place of the
     * full query text.
     */
    const val OPERATION_ID: String = "7001365422c380ae34332e909b7088edb1d8f31043ba6e58f0b85e8e46038b62"

    /**
     * Minified once, when the companion object is initialized. The document declares the image
     * size variables at the top, but only LearningAssetFragment's url field uses them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query searchLearingContent(\$query: String, \$filter: SearchLearningContentFilterInput, \$pageSize: Int, \$page: Int, \$imgWidth: Int, \$imgHeight: Int) {\n  searchLearningContent(filter: \$filter, query: \$query, page: \$page, pageSize: \$pageSize) {\n    __typename\n    hits {\n      __typename\n      ...LearningContentFragment\n    }\n    page\n    nbHits\n    nbPages\n  }\n}\nfragment LearningContentFragment on LearningContent {\n  __typename\n  id\n  title\n  publicationDate\n  articleType\n  headerAsset {\n    __typename\n    image {\n      __typename\n      ...LearningAssetFragment\n    }\n    youtubeLink {\n      __typename\n      ...VideoFragment\n    }\n  }\n  featuredContent\n  articleModules {\n    __typename\n    ...ArticleModuleFragment\n  }\n  type {\n    __typename\n    categories\n  }\n}\nfragment ArticleModuleFragment on ArticleModule {\n  __typename\n  markdownText\n  image {\n    __typename\n    ...LearningAssetFragment\n  }\n  headerText\n  pullQuote\n  youtubeVideo {\n    __typename\n    ...VideoFragment\n  }\n}\nfragment LearningAssetFragment on Assets {\n  __typename\n  id\n  name\n  endpoint\n  defaultHost\n  url(w: \$imgWidth, h: \$imgHeight)\n}\nfragment VideoFragment on Video {\n  __typename\n  contentUrl\n  name\n  duration\n  uploadDate\n  embedUrl\n  thumbnailUrl\n}")

    /**
     * This must match the operation name inside QUERY_DOCUMENT, spelling included, so the request
     * names the operation the document defines.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "searchLearingContent"
    }
  }
}
