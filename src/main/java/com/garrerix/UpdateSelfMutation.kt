/*
 * Defines a GraphQL mutation that sends one UpdateUserInput as the variable "input" and reads back
 * the updated user's __typename and id. On the way out, the variables object marshals the input
 * through the input type's own marshaller, and the composeRequestBody overloads hand the whole
 * operation to OperationRequestBodyComposer. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, which in turn
 * builds UpdateSelf. Each nested type reads and writes its fields by index into its own
 * RESPONSE_FIELDS array, so the order of those arrays must stay in step with the readers and
 * marshallers.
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
import com.garrerix.type.UpdateUserInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only input is a constructor property, so data-class equality, hashing and copy depend on the
 * input alone and not on the variables object.
 */
data class UpdateSelfMutation(
    val input: UpdateUserInput
) : Mutation<UpdateSelfMutation.Data, UpdateSelfMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" must match the $input variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("input", input)
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Writes the input as a nested object, so the field layout comes from
                // UpdateUserInput, not from this class.
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    /**
     * Only this overload parses; the other three turn a ByteString into a Buffer or supply
     * ScalarTypeAdapters.DEFAULT and then call it.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Going by the three-argument overload, false turns off automatic persisted queries and true
     * includes the query document text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true, scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument, scalarTypeAdapters
    )

    /**
     * Data and the wrapped type are the same type here, so the data passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val updateSelf: UpdateSelf?
    ) : Operation.Data {
        /**
         * Writes null when updateSelf is null, which the nullable field declaration (true) allows.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], updateSelf?.marshaller())
        }

        companion object {
            /**
             * The argument map marks "input" as a Variable, so its value is taken from the
             * operation variables at request time rather than from a literal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("updateSelf", "updateSelf", mapOf<String, Any>(
                    "input" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The lambda gets a reader scoped to the nested object; readObject yields null
                // when the field is null.
                val updateSelf = reader.readObject<UpdateSelf> (RESPONSE_FIELDS[0]) { reader ->
                    UpdateSelf(reader)
                }

                return Data(
                    updateSelf = updateSelf
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data(responseReader)
            }
        }
    }

    data class UpdateSelf(
        val __typename: String = "User",
        val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // Index 1 is built with forCustomType, so the cast matches the CustomTypeField that
            // writeCustom requires.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )

            operator fun invoke(reader: ResponseReader): UpdateSelf {
                // Both fields are declared non-nullable, so a missing or null value makes the !!
                // throw a NullPointerException.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Read through the adapter registered for CustomType.ID in the ScalarTypeAdapters
                // given to parse.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!

                return UpdateSelf(
                    __typename = __typename,
                    id = id
                )
            }

            fun Mapper(): ResponseFieldMapper<UpdateSelf> = object : ResponseFieldMapper<UpdateSelf> {
                override fun map(responseReader: ResponseReader): UpdateSelf = UpdateSelf(responseReader)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(); it is passed to the composer with the rest of the operation.
         */
        const val OPERATION_ID: String =
                "a1c89ab7286c842a86294b76e7e40fb387ba311baf6f969426dd68eef6e54aac"

        /**
         * Minified once when the companion object initializes; the variable name and selected
         * fields must match variables() and RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                mutation updateSelf(${'$'}input: UpdateUserInput!) {
                  updateSelf(input: ${'$'}input) {
                    __typename
                    id
                  }
                }
                """.trimIndent()
                )

        /**
         * Returns the same name as the mutation declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "updateSelf"
        }
    }
}
