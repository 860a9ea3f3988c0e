/*
 * Describes one GraphQL query that fetches a product by id, with its image and owner-manual data,
 * and turns the server's reply into typed Kotlin objects. The query object supplies the document
 * text, a name, an id and the variables from which the request body is composed. The reply is
 * parsed by SimpleOperationResponseParser, which calls back into responseFieldMapper. Reading
 * descends from Data to GetProduct to Fragments to SimpleProductFragment, each level reading from
 * the same reader, and marshalling walks the same tree back out through ResponseWriter.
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
import com.garrerix.fragment.SimpleProductFragment
import com.garrerix.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only id is required. The image sizes default to Input.absent(), which leaves them out of the
 * variables entirely, whereas a defined Input holding null still sends the key.
 */
data class GetSimpleProductQuery(
    val id: String,
    val imgWidth: Input<Int> = Input.absent(),
    val imgHeight: Input<Int> = Input.absent()
) : Query<GetSimpleProductQuery.Data, GetSimpleProductQuery.Data, Operation.Variables> {
    /**
     * Declared in the class body rather than the constructor, so the data class's equals, hashCode
     * and copy ignore it and compare only id, imgWidth and imgHeight.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // id is always present, and the image keys appear only when their Input is defined. For
        // example, GetSimpleProductQuery("p1", Input.fromNullable(300)) yields {id=p1,
        // imgWidth=300} with no imgHeight key.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            put("id", id)
            if (imgWidth.defined) {
                put("imgWidth", imgWidth.value)
            }
            if (imgHeight.defined) {
                put("imgHeight", imgHeight.value)
            }
        }

        // Mirrors valueMap with the same defined checks, so the serialized variables and the map
        // never disagree about which keys exist.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // id is written through the ID custom scalar, so the ScalarTypeAdapters passed to
                // composeRequestBody decide how it is encoded.
                writer.writeCustom("id", CustomType.ID, id)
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
     * Entry point used by the response parser, which delegates straight to Data.invoke to build
     * the root object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that both input forms share the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both default overloads send the full query document and disable automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, /* withQueryDocument= */ true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, /* withQueryDocument= */ true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The generated data type is already the wrapped type, so it is returned unchanged, including
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val getProduct: GetProduct?
    ) : Operation.Data {
        /**
         * Writes getProduct under the same field definition used for reading, passing a null
         * marshaller when the product is null.
         */
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0], getProduct?.marshaller())
            }
        }

        companion object {
            /**
             * Maps the getProduct argument id to the operation variable named id rather than to a
             * literal value.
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
                    /* optional= */ true,
                    /* conditions= */ null
                )
            )

            /**
             * readObject invokes the lambda only for a non-null object, handing it a reader scoped
             * to that object's fields.
             */
            fun invoke(reader: ResponseReader): Data = reader.run {
                val getProduct = readObject<GetProduct>(RESPONSE_FIELDS[0]) { reader ->
                    GetProduct.invoke(reader)
                }

                Data(
                    getProduct = getProduct
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
            }
        }
    }

    /**
     * __typename defaults to Product, but parsing always overwrites it with the value actually
     * returned by the server.
     */
    data class GetProduct(
        val __typename: String = "Product",

        val fragments: Fragments
    ) {
        /**
         * The typename is written first and the fragment fields follow into the same writer,
         * flattening them into one object, as in the reply.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val simpleProductFragment: SimpleProductFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(simpleProductFragment.marshaller())
                }
            }

            companion object {
                /**
                 * A fragment field with no type conditions, so the fragment is read for every
                 * getProduct object regardless of its typename.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The non-null assertion makes the parse throw if the reader yields no
                    // fragment, so a product object without these fields fails rather than
                    // producing an empty Fragments.
                    val simpleProductFragment = readFragment<SimpleProductFragment>(RESPONSE_FIELDS[0]) {
                        SimpleProductFragment.invoke(it)
                    }!!

                    Fragments(
                        simpleProductFragment = simpleProductFragment
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads the typename, then passes the same reader to Fragments.invoke, because
             * fragment fields sit beside __typename in one JSON object rather than nested under
             * their own key.
             */
            fun invoke(reader: ResponseReader): GetProduct = reader.run {
                // __typename is declared non-optional, and the assertion throws if the reply omits
                // it.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)

                GetProduct(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<GetProduct> = object : ResponseFieldMapper<GetProduct> {
                override fun map(responseReader: ResponseReader): GetProduct = invoke(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "3c465d46715cb4ba72486982510230f56610281ca8bdb968003daa8217ce8923"

        /**
         * Minified once when the companion object loads. $imgWidth and $imgHeight are used only by
         * url inside AssetFragment, while fullURL aliases url without size arguments.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getSimpleProduct(\$id: ID!, \$imgWidth: Int, \$imgHeight: Int) {\n" +
                    "  getProduct(id: \$id) {\n" +
                    "    __typename\n" +
                    "    ...SimpleProductFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment SimpleProductFragment on Product {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  title\n" +
                    "  images {\n" +
                    "    __typename\n" +
                    "    ...AssetFragment\n" +
                    "  }\n" +
                    "  ownerManual {\n" +
                    "    __typename\n" +
                    "    ...OwnerManualFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment AssetFragment on Assets {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  endpoint\n" +
                    "  defaultHost\n" +
                    "  accessibilityLabel\n" +
                    "  url(h: \$imgHeight, w: \$imgWidth)\n" +
                    "  fullURL: url\n" +
                    "}\n" +
                    "fragment OwnerManualFragment on OwnerManual {\n" +
                    "  __typename\n" +
                    "  ownerManualLink {\n" +
                    "    __typename\n" +
                    "    ...OwnerManualLinkFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment OwnerManualLinkFragment on OwnerManualLink {\n" +
                    "  __typename\n" +
                    "  displayName\n" +
                    "  externalLink\n" +
                    "}"
        )

        /**
         * Returns the operation name from the query document, which the request composer sends
         * alongside the variables.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getSimpleProduct"
        }
    }
}
