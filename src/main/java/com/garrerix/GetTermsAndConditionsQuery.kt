/*
 * Defines a GraphQL query, run through Apollo, that fetches the terms and conditions as
 * administrative content made of article modules, with asset urls sized by the optional imgWidth
 * and imgHeight variables. The query holds the two inputs, and its variables object exposes them
 * to Apollo both as a map and as marshalled input. Parsing runs Data.invoke, then
 * GetTermsAndConditions.invoke, then Fragments.invoke, then AdministrativeContentFragment.invoke,
 * all on one ResponseReader. The marshallers write the model back out in that same order.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.AdministrativeContentFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetTermsAndConditionsQuery(
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent()
) : Query<GetTermsAndConditionsQuery.Data, GetTermsAndConditionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only defined inputs are added. Input.absent() leaves the key out, while
      // Input.fromNullable(null) is defined and sends an explicit null; for example, imgWidth =
      // Input.fromNullable(300) alone yields {imgWidth=300}.
      if (imgWidth.defined) {
        result["imgWidth"] = imgWidth.value
      }
      if (imgHeight.defined) {
        result["imgHeight"] = imgHeight.value
      }
      return result
    }

    // This follows the same defined checks as valueMap, so the written variables and the map
    // always list the same keys.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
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

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    // Each call returns a new mapper object that defers to Data.invoke.
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Data is both the parsed type and the returned type, so the value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * As in the no-argument overload, this skips auto-persistence and includes the query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val getTermsAndConditions: GetTermsAndConditions?
  ) : Operation.Data {
    // A null getTermsAndConditions writes an explicit null through the safe call.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getTermsAndConditions?.marshaller())
    }

    companion object {
      /**
       * The object is marked optional, so a null getTermsAndConditions parses to Data(null) rather
       * than failing.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("getTermsAndConditions", "getTermsAndConditions", null, true, null)
      )

      /**
       * reader.run makes readObject a call on this reader; inside the lambda, the parameter reader
       * shadows the outer one and reads the nested object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getTermsAndConditions = readObject<GetTermsAndConditions>(RESPONSE_FIELDS[0]) { reader ->
          GetTermsAndConditions.invoke(reader)
        }
        Data(
          getTermsAndConditions = getTermsAndConditions
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * The default __typename matters only when an instance is built by hand; invoke always passes
   * the value read from the response.
   */
  data class GetTermsAndConditions(
    val __typename: String = "AdministrativeContent",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same writer after __typename, so they land in this
      // object and not in a nested one.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val administrativeContentFragment: AdministrativeContentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(administrativeContentFragment.marshaller())
      }

      companion object {
        /**
         * The fragment is keyed on __typename, so Apollo decides by the object's type name whether
         * AdministrativeContentFragment applies.
         */
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename",
          "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! throws a NullPointerException when readFragment gives null, which fails the
          // parse if the object's type does not match the fragment.
          val administrativeContentFragment =
          readFragment<AdministrativeContentFragment>(RESPONSE_FIELDS[0]) { reader ->
            AdministrativeContentFragment.invoke(reader)
          }!!
          Fragments(
            administrativeContentFragment = administrativeContentFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GetTermsAndConditions = reader.run {
        // __typename is non-optional, so a missing value throws here before the fragments are
        // read.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so the fragment's fields come from the same
        // response object as __typename.
        val fragments = Fragments.invoke(reader)
        GetTermsAndConditions(
          __typename = __typename,
          fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<GetTermsAndConditions> = ResponseFieldMapper { responseReader
          ->
        GetTermsAndConditions.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Apollo receives this through operationId() and uses it when a body is composed with
     * auto-persisted queries.
     */
    const val OPERATION_ID: String =
        "9c2bd5f0c63cc2cf54b29c6a776b9dbc935de5f1309b1435d1faf0a42dfe39eb"

    /**
     * The query is minified once, when the companion initializes. imgWidth and imgHeight are used
     * only by url(w:, h:) in LearningAssetFragment, so they size just the asset urls.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        query getTermsAndConditions(${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
          getTermsAndConditions {
            __typename
            ...AdministrativeContentFragment
          }
        }
        fragment AdministrativeContentFragment on AdministrativeContent {
          __typename
          articleModules {
            __typename
            ...ArticleModuleFragment
          }
          title
        }
        fragment ArticleModuleFragment on ArticleModule {
          __typename
          markdownText
          image {
            __typename
            ...LearningAssetFragment
          }
          headerText
          pullQuote
          youtubeVideo {
            __typename
            ...VideoFragment
          }
        }
        fragment LearningAssetFragment on Assets {
          __typename
          id
          name
          endpoint
          defaultHost
          url(w: ${'$'}imgWidth, h: ${'$'}imgHeight)
        }
        fragment VideoFragment on Video {
          __typename
          contentUrl
          name
          duration
          uploadDate
          embedUrl
          thumbnailUrl
        }
        """.trimIndent()
        )

    /**
     * This name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getTermsAndConditions"
    }
  }
}
