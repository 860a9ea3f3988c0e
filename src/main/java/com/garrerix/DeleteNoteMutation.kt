/*
 * Builds the request for a GraphQL mutation that deletes one note by its id, and parses the reply,
 * on top of the Apollo runtime. The caller creates the mutation with an id. variables() exposes
 * that id both as a plain map and through a marshaller that writes it as the ID custom scalar.
 * composeRequestBody hands the whole operation to OperationRequestBodyComposer, which reads the
 * document, name and variables. Every parse overload ends in SimpleOperationResponseParser, which
 * uses responseFieldMapper, so Data.invoke and then DeleteNote.invoke read fields in the order of
 * their RESPONSE_FIELDS arrays.
 */
package com.garrerix

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.type.CustomType
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two mutations with the same id are equal and share a hash code; the variables
 * field takes no part in that because it is declared in the body.
 */
data class DeleteNoteMutation(val id: String) :
    Mutation<DeleteNoteMutation.Data, DeleteNoteMutation.Data, Operation.Variables> {

    /**
     * The anonymous Variables object reads id from the enclosing instance, so valueMap and the
     * marshaller always report the same value.
     */
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            // The key "id" has to match $id in QUERY_DOCUMENT and the variableName in
            // Data.RESPONSE_FIELDS, or the server would not bind it.
            map["id"] = id
            return map
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writing through CustomType.ID lets the ScalarTypeAdapters chosen for the request
            // decide how the string is encoded.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("id", CustomType.ID as ScalarType, this@DeleteNoteMutation.id)
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Does the same as Data.Mapper(); the parser calls map with a reader placed on the response's
     * data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a new okio Buffer and reuses the BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(
            Buffer().write(byteString),
            scalarTypeAdapters
        )
    }

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, which is enough when no custom scalar needs a
     * registered adapter.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Fixed flags: the full query text is always sent and automatic persisted queries are off.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Only this overload lets the caller choose both flags; they are passed straight through.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Data is both the parsed and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * deleteNote is nullable because its ResponseField is declared with the nullable flag set to
     * true.
     */
    data class Data(val deleteNote: DeleteNote?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // With a null deleteNote, the marshaller passed is null, so the field is written as
            // null.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    Data.RESPONSE_FIELDS[0],
                    deleteNote?.marshaller()
                )
            }
        }

        companion object {
            /**
             * readObject gives null for a null field and only calls the lambda when an object is
             * present.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val deleteNote: DeleteNote? = readObject<DeleteNote>(
                    RESPONSE_FIELDS[0]
                ) { reader -> DeleteNote.invoke(reader) }
                Data(
                    deleteNote = deleteNote
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return Data.invoke(responseReader)
                }
            }

            /**
             * The argument map says deleteNote takes an input object whose id comes from the
             * operation variable id.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "deleteNote",
                    "deleteNote",
                    mapOf<String, Any>(
                        "input" to mapOf<String, Any>(
                            "id" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "id"
                            )
                        )
                    ),
                    true,
                    null
                )
            )
        }
    }

    /**
     * The "Note" default only applies when built by hand; invoke always reads __typename from the
     * response.
     */
    data class DeleteNote(val __typename: String = "Note", val id: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because RESPONSE_FIELDS is typed as the base ResponseField.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): DeleteNote = reader.run {
                // Both fields are declared non-null, so a response missing either one makes the !!
                // throw NullPointerException.
                DeleteNote(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }

            fun Mapper(): ResponseFieldMapper<DeleteNote> = object : ResponseFieldMapper<DeleteNote> {
                override fun map(responseReader: ResponseReader): DeleteNote {
                    return DeleteNote.invoke(responseReader)
                }
            }

            /**
             * Index 0 must stay __typename and index 1 id, since marshaller and invoke both
             * address them by position.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID as ScalarType, null)
            )
        }
    }

    companion object {
        /**
         * Returned by operationId() as the fixed identifier of this operation.
         */
        const val OPERATION_ID: String = "99a3ae10a4b481002e7d34028da1d59d2c238b0c700f4c04cf03b7742e3690a6"

        /**
         * Minified once at class load; the backslash-dollar keeps $id literal instead of a Kotlin
         * string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation deleteNote(\$id: ID!) {\n" +
                "  deleteNote(input: {id: \$id}) {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "}"
        )

        /**
         * The returned name matches the mutation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "deleteNote"
            }
        }
    }
}
