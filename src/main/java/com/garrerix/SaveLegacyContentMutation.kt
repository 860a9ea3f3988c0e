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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class SaveLegacyContentMutation(
  val slugId: String,
  val contentType: String
) : Mutation<SaveLegacyContentMutation.Data, SaveLegacyContentMutation.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization. The keys in valueMap and the writer must match the $slugId and
   * $contentType variables in QUERY_DOCUMENT and the variableName entries in Data.RESPONSE_FIELDS.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["slugId"] = slugId
      result["contentType"] = contentType
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("slugId", slugId)
        writer.writeString("contentType", contentType)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }
  }

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // This overload always sends the full query text and never asks for automatic persisted
    // queries.
    return OperationRequestBodyComposer.compose(
        operation = this@SaveLegacyContentMutation,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this@SaveLegacyContentMutation,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(
    val saveContent: SaveContent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], saveContent?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map names variables rather than literal values, so each variableName must
       * equal a key written by the variables marshaller. The true flag makes saveContent nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("saveContent", "saveContent", mapOf<String, Any?>(
          "input" to mapOf<String, Any?>(
            "slugId" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "slugId"
            ),
            "contentType" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "contentType"
            )
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Yields null when the response has saveContent as null, which Data allows.
        val saveContent = reader.readObject<SaveContent>(RESPONSE_FIELDS[0]) { reader ->
          SaveContent(reader)
        }

        return Data(
          saveContent = saveContent
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }
      }
    }
  }

  data class SaveContent(
    val __typename: String = "SavedContentMutationResponse",
    val contentId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast only holds while index 1 is built with forCustomType; writeCustom requires a
        // CustomTypeField.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, contentId)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("contentId", "contentId", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): SaveContent {
        // Both fields are declared non-null, so a missing value throws here instead of building a
        // partial SaveContent.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val contentId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!

        return SaveContent(
          __typename = __typename,
          contentId = contentId
        )
      }

      fun Mapper(): ResponseFieldMapper<SaveContent> {
        return ResponseFieldMapper.invoke { responseReader -> SaveContent(responseReader) }
      }
    }
  }

  companion object {
    /**
     * Change this together with QUERY_DOCUMENT, since it identifies that document when queries are
     * sent as persisted ids.
     */
    const val OPERATION_ID: String =
        "5bf0a3f9c655f6b9ee87e11a8a25c58c7466c3d7d0af166953dae87973d4d665"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation saveLegacyContent(${'$'}slugId: String!, ${'$'}contentType: String!) {
      |  saveContent(input: {slugId: ${'$'}slugId, contentType: ${'$'}contentType}) {
      |    __typename
      |    contentId
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "saveLegacyContent"
    }
  }
}
