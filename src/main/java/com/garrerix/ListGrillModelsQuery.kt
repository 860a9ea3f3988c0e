/*
 * Defines a GraphQL query with no variables that fetches a list of grill models, each with an
 * optional nested image, and maps the response into Kotlin data classes. A request body is built
 * from the minified query document, and a response is parsed by SimpleOperationResponseParser
 * using responseFieldMapper. That mapper calls Data.invoke, which calls ListGrillModel.invoke for
 * each list element, which in turn calls Image.invoke. Each class reads and writes its fields by
 * position in its own RESPONSE_FIELDS array, so that array, the query document and the constructor
 * parameter order must all be changed together.
 */
package com.garrerix

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The generic parameters set the parsed data type and the wrapped data type to the same Data
 * class, which is why wrapData can return its argument unchanged.
 */
class ListGrillModelsQuery : Query<ListGrillModelsQuery.Data, ListGrillModelsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * parse uses this mapper to turn the raw response into Data, starting at the root object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
    }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a fresh okio Buffer so this overload can reuse the BufferedSource
   * overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both single-argument overloads fill in ScalarTypeAdapters.DEFAULT, because the query declares
   * no custom scalars of its own.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never asks for automatic persisted queries. Only the
   * scalar adapters vary between calls.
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

  /**
   * Passes all three flags through to the composer unchanged, so the caller decides whether the
   * query text is included.
   */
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

  override fun wrapData(data: Data?): Data? = data

  /**
   * Both the list and its elements are nullable, matching the field marked optional in
   * RESPONSE_FIELDS and the readList result.
   */
  data class Data(
    val listGrillModels: List<ListGrillModel?>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          // A null list is written as a null field. A null element inside the list is written as a
          // null object through it?.marshaller().
          it.writeList(RESPONSE_FIELDS[0], listGrillModels) { value, listItemWriter ->
            value?.forEach {
              listItemWriter.writeObject(it?.marshaller())
            }
          }
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forList("listGrillModels", "listGrillModels", null, true, null)
      )

      /**
       * Each list element is read as a nested object and built by ListGrillModel.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readList<ListGrillModel>(RESPONSE_FIELDS[0]) {
            it.readObject<ListGrillModel> {
                  ListGrillModel.invoke(it)
                }
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
        }
    }
  }

  /**
   * The default __typename only applies when the constructor is called directly. Image.invoke
   * always passes the value read from the response.
   */
  data class Image(
    val __typename: String = "Assets",
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          it.writeString(RESPONSE_FIELDS[1], url)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, true, null)
      )

      /**
       * The !! makes a response without __typename throw NullPointerException while url may come
       * back as null. For example, {"__typename":"Assets","url":null} gives Image("Assets", null).
       */
      operator fun invoke(reader: ResponseReader): Image = Image(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Image> = object : ResponseFieldMapper<Image> {
          override fun map(responseReader: ResponseReader) = Image.invoke(responseReader)
        }
    }
  }

  data class ListGrillModel(
    val __typename: String = "GrillModel",
    val modelNumber: String,
    val iotCapable: Boolean,
    val make: String,
    val isGarrerixBrand: Boolean,
    val group: String?,
    val regionIso: String?,
    val deviceTypeId: String?,
    val image: Image?,
    val ownersManualUrl: String?,
    val name: String?,
    val description: String?,
    val referenceProductId: String?
  ) {
    /**
     * Each write uses the same index as the read in invoke. Index 8 is the nested image and all
     * the others are scalars.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          it.writeString(RESPONSE_FIELDS[1], modelNumber)
          it.writeBoolean(RESPONSE_FIELDS[2], iotCapable)
          it.writeString(RESPONSE_FIELDS[3], make)
          it.writeBoolean(RESPONSE_FIELDS[4], isGarrerixBrand)
          it.writeString(RESPONSE_FIELDS[5], group)
          it.writeString(RESPONSE_FIELDS[6], regionIso)
          it.writeString(RESPONSE_FIELDS[7], deviceTypeId)
          // A null image is written as a null object rather than being skipped.
          it.writeObject(RESPONSE_FIELDS[8], image?.marshaller())
          it.writeString(RESPONSE_FIELDS[9], ownersManualUrl)
          it.writeString(RESPONSE_FIELDS[10], name)
          it.writeString(RESPONSE_FIELDS[11], description)
          it.writeString(RESPONSE_FIELDS[12], referenceProductId)
        }

    companion object {
      /**
       * The first five entries are non-optional (false) and match the five non-null constructor
       * parameters. The remaining eight are optional (true) and match the nullable ones.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("modelNumber", "modelNumber", null, false, null),
          ResponseField.forBoolean("iotCapable", "iotCapable", null, false, null),
          ResponseField.forString("make", "make", null, false, null),
          ResponseField.forBoolean("isGarrerixBrand", "isGarrerixBrand", null, false, null),
          ResponseField.forString("group", "group", null, true, null),
          ResponseField.forString("regionIso", "regionIso", null, true, null),
          ResponseField.forString("deviceTypeId", "deviceTypeId", null, true, null),
          ResponseField.forObject("image", "image", null, true, null),
          ResponseField.forString("ownersManualUrl", "ownersManualUrl", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("referenceProductId", "referenceProductId", null, true, null)
      )

      /**
       * Arguments are positional, so reading index n must line up with constructor parameter n+1
       * in declaration order. The !! on indices 0 to 4 throws NullPointerException if any required
       * field is missing, so one incomplete grill model fails the whole parse.
       */
      operator fun invoke(reader: ResponseReader): ListGrillModel = ListGrillModel(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readBoolean(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!,
          reader.readBoolean(RESPONSE_FIELDS[4])!!,
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readString(RESPONSE_FIELDS[6]),
          reader.readString(RESPONSE_FIELDS[7]),
          reader.readObject<Image>(RESPONSE_FIELDS[8]) {
                Image.invoke(it)
              },
          reader.readString(RESPONSE_FIELDS[9]),
          reader.readString(RESPONSE_FIELDS[10]),
          reader.readString(RESPONSE_FIELDS[11]),
          reader.readString(RESPONSE_FIELDS[12])
      )

      fun Mapper(): ResponseFieldMapper<ListGrillModel> = object : ResponseFieldMapper<ListGrillModel> {
          override fun map(responseReader: ResponseReader) = ListGrillModel.invoke(responseReader)
        }
    }
  }

  companion object {
    /**
     * operationId() returns this fixed value. It is sent with the request body when persisted
     * queries are in use.
     */
    const val OPERATION_ID: String =
        "ceff8c8914877045e44e2ea04e50a5756b2dee83075e05e771948a7e864b8205"

    /**
     * Built once when the companion object is initialised. Every field selected here must also
     * appear in the matching RESPONSE_FIELDS array, or the reader will not find it in the
     * response.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query listGrillModels {\n" +
      "  listGrillModels {\n" +
      "    __typename\n" +
      "    modelNumber\n" +
      "    iotCapable\n" +
      "    make\n" +
      "    isGarrerixBrand\n" +
      "    group\n" +
      "    regionIso\n" +
      "    deviceTypeId\n" +
      "    image {\n" +
      "      __typename\n" +
      "      url\n" +
      "    }\n" +
      "    ownersManualUrl\n" +
      "    name\n" +
      "    description\n" +
      "    referenceProductId\n" +
      "  }\n" +
      "}"
    )

    /**
     * Returns the same name that the query document declares after the query keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "listGrillModels"
    }
  }
}
