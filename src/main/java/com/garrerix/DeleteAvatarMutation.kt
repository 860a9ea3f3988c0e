/*
 * Describes a GraphQL mutation that takes no variables, asks the server to delete an avatar, and
 * returns a typed result holding the response's type name and an optional user ID. A client builds
 * the request with composeRequestBody and turns the server's reply into Response<Data> with one of
 * the parse overloads. Parsing runs through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, and Data in turn builds DeleteAvatar from the nested object.
 * Each class reads and writes fields by index into its own RESPONSE_FIELDS array, so reading and
 * marshalling both depend on that array's order.
 */
package com.garrerix

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
 * Data is used as both the raw and the wrapped result type, which works because wrapData returns
 * its input unchanged.
 */
class DeleteAvatarMutation : Mutation<DeleteAvatarMutation.Data, DeleteAvatarMutation.Data, Operation.Variables> {
    data class Data(
        val deleteAvatar: DeleteAvatar?
    ) : Operation.Data {
        /**
         * Writes deleteAvatar back out under the same field description used for reading, so a
         * null deleteAvatar is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.deleteAvatar?.marshaller())
        }

        companion object {
            /**
             * The true flag marks deleteAvatar as optional, matching the nullable property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deleteAvatar", "deleteAvatar", null, true, null)
            )

            /**
             * The nested block runs only when the response holds an object for deleteAvatar, and a
             * null there leaves the property null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                deleteAvatar = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    DeleteAvatar(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                Data(reader)
            }
        }
    }

    /**
     * __typename defaults to "DeleteAvatarResponse" for instances built by hand, while instances
     * read from a response take the server's value.
     */
    data class DeleteAvatar(
        val __typename: String = "DeleteAvatarResponse", val userId: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@DeleteAvatar.__typename)
            // The cast holds because index 1 is built with forCustomType, and writeCustom needs a
            // CustomTypeField.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@DeleteAvatar.userId)
        }

        companion object {
            /**
             * __typename is declared required, while userId is nullable and typed as
             * CustomType.ID, so it is converted through the ScalarTypeAdapters passed to parse.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forCustomType("userId", "userId", null, true, CustomType.ID, null)
            )

            /**
             * The !! throws if the response lacks __typename, which the field description declares
             * as non-null.
             */
            operator fun invoke(reader: ResponseReader): DeleteAvatar = DeleteAvatar(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                userId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
            )

            fun Mapper(): ResponseFieldMapper<DeleteAvatar> = ResponseFieldMapper { reader ->
                DeleteAvatar(reader)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The mutation has no arguments, so it sends the shared empty variables object.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
    }

    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so this overload reuses the BufferedSource parser.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Both parse overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes false for autoPersistQueries and true for withQueryDocument, so the full document
        // is sent and the persisted-query mode is not used.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this, autoPersistQueries,
        withQueryDocument, scalarTypeAdapters
    )

    companion object {
        const val OPERATION_ID: String = "9561ed00b0d4dd05f468c4ac58c05471ff93989956a24a78265ed3cad6340fb2"

        // Minified once when the companion object loads, so every request reuses the compact
        // document.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation deleteAvatar {\n  deleteAvatar {\n    __typename\n    userId\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "deleteAvatar"
        }
    }
}
