/*
 * Wraps one GraphQL mutation for an Apollo client, and its constructor's version string is the
 * only variable. Requests are built by OperationRequestBodyComposer from the minified query
 * document, the operation id and the variables. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data in turn
 * reads the nested AcceptTermsAndConditions object. Each nested class reads and writes its fields
 * through the same RESPONSE_FIELDS array, so the indexes used by the readers and the marshallers
 * must stay in step.
 */
package com.garrerix

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

data class AcceptTermsAndConditionsMutation(
  val version: String
) : Mutation<AcceptTermsAndConditionsMutation.Data, AcceptTermsAndConditionsMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap and marshaller must agree: both expose only "version", the name the query document
    // declares as its variable.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("version", version)
      }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("version", version)
      }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every parse overload reaches Data through this mapper, via SimpleOperationResponseParser.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data>
      {
      Data.invoke(it)
    }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a new okio Buffer, so the BufferedSource overload does the
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload always includes the full query text and turns automatic persisted queries off;
   * the three-argument overload lets callers choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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
   * Data serves as both the raw and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val acceptTermsAndConditions: AcceptTermsAndConditions?
  ) : Operation.Data {
    /**
     * A null acceptTermsAndConditions gives a null marshaller, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], acceptTermsAndConditions?.marshaller())
      }

    companion object {
      /**
       * The arguments map mirrors the query's input object. The "Variable" kind entry binds
       * version to the operation variable of that name rather than to a literal. The true flag
       * marks the field optional, which matches the nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "acceptTermsAndConditions",
          "acceptTermsAndConditions",
          mapOf<String, Any>(
            "input" to mapOf<String, Any>(
              "version" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "version"
              )
            )
          ),
          true,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        acceptTermsAndConditions = reader.readObject<AcceptTermsAndConditions>(RESPONSE_FIELDS[0])
            {
            AcceptTermsAndConditions.invoke(it)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data>
          {
          Data.invoke(it)
        }
    }
  }

  /**
   * __typename defaults to "TermsAcceptance" only when built in code; when read from a response,
   * the server's value is used.
   */
  data class AcceptTermsAndConditions(
    val __typename: String = "TermsAcceptance",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast holds because index 1 is built with forCustomType, so id is written as the ID
        // custom scalar.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      /**
       * Both fields are declared non-null, so !! throws if the response lacks either one.
       */
      operator fun invoke(reader: ResponseReader): AcceptTermsAndConditions =
          AcceptTermsAndConditions(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )

      fun Mapper(): ResponseFieldMapper<AcceptTermsAndConditions> =
          ResponseFieldMapper<AcceptTermsAndConditions> {
          AcceptTermsAndConditions.invoke(it)
        }
    }
  }

  companion object {
    /**
     * Sent as the operation's identifier, so a server that supports persisted queries can find the
     * document without its text.
     */
    const val OPERATION_ID: String =
        "76ed3ef2a018bfe804c8810a82a8245b569b7ab3e1234abba46325670204f590"

    /**
     * Minified once, when the companion is initialised; ${'$'} emits a literal dollar sign so
     * Kotlin does not read $version as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation acceptTermsAndConditions(${'$'}version: String!) {
        |  acceptTermsAndConditions(input: {version: ${'$'}version}) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "acceptTermsAndConditions"
    }
  }
}
