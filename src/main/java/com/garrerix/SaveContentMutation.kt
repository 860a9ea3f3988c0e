/*
 * Describes one GraphQL mutation for an Apollo client: it supplies the query text, its name and
 * id, the two variables, and the code that turns a JSON reply into typed objects. Variables leave
 * through valueMap or the input marshaller when a request body is composed. Replies come in
 * through parse, which hands a reader to Data and then to the nested SaveContent. Each nested
 * class keeps its own RESPONSE_FIELDS array, and reads and writes use those fields by index, so
 * the array order and the reading order must stay in step.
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

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * A mutation that saves a content item by its id and type
 */
data class SaveContentMutation(val contentId: String, val contentType: String) :
    Mutation<SaveContentMutation.Data, SaveContentMutation.Data, Operation.Variables> {
  @Transient
  private val variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        // mutableMapOf keeps insertion order, so the map always lists contentId before
        // contentType.
        val orderedMap = mutableMapOf<String, Any>()
        orderedMap["contentId"] = contentId
        orderedMap["contentType"] = contentType
        return orderedMap
      }

      override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
          @Throws(IOException::class)
          override fun marshal(writer: InputFieldWriter) {
              // contentId goes through writeCustom so the scalar adapters chosen at request time
              // encode it; contentType is written as a plain string.
              writer.writeCustom("contentId", CustomType.ID, this@SaveContentMutation.contentId)
              writer.writeString("contentType", this@SaveContentMutation.contentType)
          }
      }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  /**
   * The response parser builds Data through this mapper, which goes on to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
     = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The shorter overloads send a body without automatic persisted queries and with the query text
   * included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString  =
      OperationRequestBodyComposer.compose(this@SaveContentMutation, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this@SaveContentMutation, false,
      true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this@SaveContentMutation, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class SaveContent(
    val __typename: String = "SavedContentMutationResponse",
    val contentId: String
  ) {
      // Writes the fields in RESPONSE_FIELDS order; the cast is needed because the array is typed
      // as plain ResponseField.
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@SaveContent.__typename)
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@SaveContent.contentId)
      }

      companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("contentId", "contentId", null, false, CustomType.ID, null)
      )

      /**
       * Both fields are declared non-null, so a missing value makes the !! throw
       * NullPointerException instead of building a partial object.
       */
      operator fun invoke(reader: ResponseReader): SaveContent = reader.run {
      SaveContent(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      )
    }

      fun Mapper(): ResponseFieldMapper<SaveContent> =
          ResponseFieldMapper<SaveContent> { SaveContent(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is a constant, so it is the same for every pair of variables.
     */
    const val OPERATION_ID = "383abe98c15c0a43fe02b49b8253fe355e2964d2b6bc016946c854edd14c5e24"

    /**
     * Built once when the companion loads; the escaped dollar signs keep Kotlin from treating the
     * GraphQL variables as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation saveContent(\$contentId: ID!, \$contentType: String!) {\n" +
      "  saveContent(input: {contentId: \$contentId, contentType: \$contentType}) {\n" +
      "    __typename\n" +
      "    contentId\n" +
      "  }\n" +
      "}"
    )

    /**
     * Matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "saveContent"
    }
  }

  data class Data(
      val saveContent: SaveContent?
  ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          // A null saveContent yields a null marshaller, so the field is written as null.
          writer -> writer.writeObject(RESPONSE_FIELDS[0], this@Data.saveContent?.marshaller())
      }

      companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("saveContent", "saveContent", mapOf<String, Any>(
              "input" to mapOf<String, Any>(
                  "contentId" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "contentId"
                  ),
                  "contentType" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "contentType"
                  )
              )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
      Data(
          reader.readObject<SaveContent>(RESPONSE_FIELDS[0]) {
              SaveContent(it)
          }
      )
      }

      /**
       * Builds Data the same way as responseFieldMapper in the outer class.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data(it) }
    }
  }
}
