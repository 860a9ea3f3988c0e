/*
 * Defines one GraphQL mutation for the Apollo Android runtime. The outer class holds the single
 * imageType variable, supplies the minified query text and operation id, and hands request-body
 * building and response parsing to Apollo's composer and parser. When parsing, responseFieldMapper
 * builds Data from a ResponseReader, and Data in turn builds the nested UploadAvatar. The
 * marshallers walk the same field tables in the other direction to write the objects back out.
 * Each RESPONSE_FIELDS array is read by position, so the reader, the marshaller and the field list
 * must keep the same order.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UploadAvatarMutation(val imageType: String) : Mutation<UploadAvatarMutation.Data, UploadAvatarMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Declared in the body rather than the constructor, so it is left out of the data class's
   * equals, hashCode and copy; copy runs the constructor again and gets a fresh object bound to
   * the new imageType.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // valueMap and marshaller must use the same key, because the query declares the variable as
      // $imageType: String! and values are matched by that name.
      result["imageType"] = imageType
      return result
    }

    @Suppress("DEPRECATION")
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("imageType", imageType)
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the parsed and the wrapped type, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that both byte-based overloads end up in the
   * BufferedSource parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This default always embeds the full query text and turns automatic persisted queries off; the
   * three-argument overload below lets callers set both flags.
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

  data class Data(
    val uploadAvatar: UploadAvatar?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // uploadAvatar is declared optional, so a null child is written as null instead of being
      // marshalled.
      it.writeObject(RESPONSE_FIELDS[0], uploadAvatar?.marshaller())
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

      /**
       * The argument map records how the field was requested: input.imageType is a Variable
       * reference to imageType, matching QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("uploadAvatar", "uploadAvatar", mapOf<String, Any>(
            "input" to mapOf<String, Any>(
          "imageType" to mapOf<String, Any>(
              "kind" to "Variable",
            "variableName" to "imageType"
          )
        )), true, null)
      )

      /**
       * readObject runs the lambda only when the response holds an object at this field; otherwise
       * the result is Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject<UploadAvatar>(RESPONSE_FIELDS[0]) { reader ->
          UploadAvatar.invoke(reader)
        }
      )
    }
  }

  data class UploadAvatar(
    val __typename: String = "UploadAvatarResponse",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], url)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<UploadAvatar> = ResponseFieldMapper { UploadAvatar.invoke(it) }

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null)
      )

      /**
       * __typename is declared non-optional, so the !! throws a NullPointerException if the
       * response lacks it, while url simply stays null.
       */
      operator fun invoke(reader: ResponseReader): UploadAvatar = UploadAvatar(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        url = reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  companion object {
    /**
     * Returned from operationId() as this operation's identifier.
     */
    const val OPERATION_ID: String =
        "693197354767c104897d4caad53755a899700d95be8a62ce2ac7bbcb5238d501"

    /**
     * ${'$'} produces a literal dollar sign, since a bare $ would start a Kotlin template.
     * trimMargin removes the leading bars, and minify shortens the whitespace before the text is
     * sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation uploadAvatar(${'$'}imageType: String!) {
        |  uploadAvatar(input: {imageType: ${'$'}imageType}) {
        |    __typename
        |    url
        |  }
        |}""".trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "uploadAvatar"
    }
  }
}
