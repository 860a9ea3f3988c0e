/*
 * Defines a GraphQL query for the Apollo client that fetches one product by id, with optional
 * image dimensions, and maps the JSON reply into nested data classes. The caller builds a
 * GetProductQuery. The client then calls variables() and composeRequestBody to send the minified
 * document, and parse or responseFieldMapper to read the reply through Data, GetProduct and
 * Fragments; Fragments hands the product's own fields to ProductFragment. Each level reads its
 * fields from its RESPONSE_FIELDS array by index, and marshaller() writes them back in the same
 * order. Image sizes go into the variables only when defined.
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
import com.garrerix.fragment.ProductFragment
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * imgWidth and imgHeight default to Input.absent(), so their keys are left out of the variables
 * entirely. An Input that is defined with a null value is still written, as an explicit null.
 */
data class GetProductQuery(
  val id: String,
  val imgWidth: Input<Int?> = Input.absent(),
  val imgHeight: Input<Int?> = Input.absent()
) : Query<GetProductQuery.Data, GetProductQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap and marshaller must emit the same keys under the same conditions. For example, id
    // "7" with imgWidth = Input.optional(300) gives {id=7, imgWidth=300} and no imgHeight key.
    override fun valueMap(): Map<String, Any?> = buildMap {
      put("id", this@GetProductQuery.id)
      if (imgWidth.defined) {
        put("imgWidth", imgWidth.value)
      }
      if (imgHeight.defined) {
        put("imgHeight", imgHeight.value)
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      writer ->
      writer.writeCustom("id", CustomType.ID, this@GetProductQuery.id)
      if (imgWidth.defined) {
        writer.writeInt("imgWidth", imgWidth.value)
      }
      if (imgHeight.defined) {
        writer.writeInt("imgHeight", imgHeight.value)
      }
    }
  }

  /**
   * The hash is the identifier used when the request body is composed with autoPersistQueries
   * instead of, or alongside, the full document.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Companion.Mapper()

  /**
   * SimpleOperationResponseParser reads the JSON and builds Data through responseFieldMapper().
   * The ByteString and default-adapter overloads below all end up here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both default compositions send the full query document with persisted queries turned off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters,
  )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    ScalarTypeAdapters.DEFAULT,
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters,
  )

  /**
   * The data type and its wrapper are the same here, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val getProduct: GetProduct?,
  ) : Operation.Data {
    /**
     * When getProduct is null, writeObject receives a null marshaller and the field is written as
     * null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getProduct?.marshaller())
    }

    companion object {
      /**
       * The field is nullable (true), and its id argument points at the operation's id variable
       * rather than a literal, so it is resolved from variables() at read time.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject(
              "getProduct",
              "getProduct",
              mapOf<String, Any>(
                "id" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "id"
                )
              ),
              true,
              null
            )
          )

      operator fun invoke(reader: ResponseReader): Data {
        val getProduct = reader.readObject<GetProduct>(RESPONSE_FIELDS[0]) { reader ->
              GetProduct(reader)
            }
        return Data(
          getProduct = getProduct
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class GetProduct(
    val __typename: String = "Product",
    val fragments: Fragments,
  ) {
    /**
     * __typename is written first, then the fragment's fields go into the same writer, mirroring
     * the order in which invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): GetProduct {
        // __typename is declared non-null; if the reply lacks it, the !! throws a
        // NullPointerException and parsing fails.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, because the fragment's fields sit in the same
        // JSON object as __typename.
        val fragments = Fragments(reader)
        return GetProduct(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<GetProduct> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val productFragment: ProductFragment,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeFragment(productFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes ProductFragment mandatory, so a null from readFragment aborts parsing of
          // the whole GetProduct.
          val productFragment = reader.readFragment<ProductFragment>(RESPONSE_FIELDS[0]) { reader ->
                ProductFragment(reader)
              }!!
          return Fragments(
            productFragment = productFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ffc9d5b9a23f17bfb480fd01539117fa4d5a6dde63855cc1137a68db40b235b1"

    /**
     * minify collapses the document's whitespace once, when the companion is initialised. ${'$'}
     * puts a literal $ into the raw string for the GraphQL variables. url is requested twice: once
     * sized by imgHeight and imgWidth, and once unsized under the alias fullURL.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query getProduct(${'$'}id: ID!, ${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
            getProduct(id: ${'$'}id) {
              __typename
              ...ProductFragment
            }
          }
          fragment ProductFragment on Product {
            __typename
            id
            images {
              __typename
              ...AssetFragment
            }
            ownerManual {
              __typename
              ...OwnerManualFragment
            }
            maintenance {
              __typename
              youtubeLink {
                __typename
                ...VideoFragment
              }
            }
            title
          }
          fragment AssetFragment on Assets {
            __typename
            id
            name
            endpoint
            defaultHost
            accessibilityLabel
            url(h: ${'$'}imgHeight, w: ${'$'}imgWidth)
            fullURL: url
          }
          fragment OwnerManualFragment on OwnerManual {
            __typename
            ownerManualLink {
              __typename
              ...OwnerManualLinkFragment
            }
          }
          fragment OwnerManualLinkFragment on OwnerManualLink {
            __typename
            displayName
            externalLink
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
          """
        )

    /**
     * This name travels in the request body, and it matches the operation name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getProduct"
    }
  }
}
