/*
 * Sends the unsaveContent GraphQL mutation through the Apollo runtime and reads back the affected
 * content id. The two constructor values become the operation's variables, which
 * OperationRequestBodyComposer writes into the request body together with the minified query text.
 * On the way back, every parse overload funnels into SimpleOperationResponseParser, which calls
 * Data's mapper, and that mapper reads the nested UnsaveContent object. The marshaller methods go
 * the other way, turning a parsed Data back into response fields.
 */
package com.garrerix

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UnSaveContentMutation(
  val contentId: String,
  val contentType: String
) : Mutation<UnSaveContentMutation.Data, UnSaveContentMutation.Data, Operation.Variables> {

  /**
   * Marked transient so Java serialization skips this field. Because it is not a constructor
   * property, it also plays no part in the data class's equals and hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. The keys must match the $contentId and $contentType names
    // declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["contentId"] = contentId
      result["contentType"] = contentType
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // contentId is written as the custom ID scalar, so the ScalarTypeAdapters handed to
          // composeRequestBody decide its encoding. contentType is written as a plain string.
          writer.writeCustom("contentId", CustomType.ID, contentId)
          writer.writeString("contentType", contentType)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The four parse overloads all end here. The ByteString forms first copy the bytes into an okio
   * Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This form and the no-argument form always include the query text and never request automatic
   * persisted queries. Only the three-argument form lets the caller choose both options.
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
   * Data is also the wrapped type, so the value passes through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  public data class Data(
    public val unsaveContent: UnsaveContent?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer->
          writer.writeObject(
              RESPONSE_FIELDS[0],
              unsaveContent?.marshaller()
          )
      }
    }

    public companion object {
      /**
       * Declares the single top-level field. Its argument map binds the input object's contentId
       * and contentType to the operation variables of the same names. The true flag marks the
       * field nullable, so a null in the response yields Data(null).
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject(
              "unsaveContent",
              "unsaveContent",
              mapOf("input" to mapOf("contentId" to mapOf("kind" to "Variable", "variableName" to
                  "contentId"), "contentType" to mapOf("kind" to "Variable", "variableName" to
                  "contentType"))),
              true,
              null
          )
      )

      /**
       * When the field is null, the lambda is not run and unsaveContent stays null.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val unsaveContent = reader.readObject<UnsaveContent>(RESPONSE_FIELDS[0]) { reader ->
            UnsaveContent(reader)
        }
        return Data(unsaveContent)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The __typename default applies only when this class is constructed directly. invoke always
   * passes the value read from the response.
   */
  public data class UnsaveContent(
    public val __typename: String = "SavedContentMutationResponse",
    public val contentId: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // writeCustom requires a CustomTypeField. The cast holds because index 1 is built with
          // forCustomType.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, contentId)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("contentId", "contentId", null, false, CustomType.ID, null))

      public operator fun invoke(reader: ResponseReader): UnsaveContent {
        // Both fields are declared non-nullable. If the reader returns null for either one, the !!
        // operator throws a NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val contentId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        return UnsaveContent(__typename, contentId)
      }

      public fun Mapper(): ResponseFieldMapper<UnsaveContent> = ResponseFieldMapper { reader ->
        UnsaveContent(reader)
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "22166b7835104af8244188d4b1e85f2d287ddf0246baa90d253dbc2a36c85219"

    /**
     * ${'$'} inserts a literal dollar sign into the raw string, where a bare $ would start a
     * template. trimMargin removes everything up to each |, and then minify compacts the
     * whitespace.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation unSaveContent(${'$'}contentId: ID!, ${'$'}contentType: String!) {
      |  unsaveContent(input: {contentId: ${'$'}contentId, contentType: ${'$'}contentType}) {
      |    __typename
      |    contentId
      |  }
      |}""".trimMargin()
    )

    /**
     * The name returned here must match the operation name in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "unSaveContent"
    }
  }
}
