/*
 * Defines a GraphQL mutation for the Apollo runtime that sends an UpdateNoteInput and reads back
 * the updated note's __typename and id. The mutation supplies its query text, name and variables,
 * from which the request body is composed. Responses go through responseFieldMapper into Data,
 * which builds UpdateNote from the same reader. Data and UpdateNote also write themselves back out
 * through marshallers that use their RESPONSE_FIELDS arrays by index, so reading and writing share
 * one set of field definitions.
 */
package com.garrerix

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.garrerix.type.UpdateNoteInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpdateNoteMutation(
    val input: UpdateNoteInput
) : Mutation<UpdateNoteMutation.Data, UpdateNoteMutation.Data, Operation.Variables> {

    /**
     * Transient keeps this anonymous object out of Java serialization; it closes over input, so
     * valueMap and marshaller always reflect the same value.
     */
    @Transient
    private val variables: Operation.Variables = object :
        Operation.Variables() {
        // The key "input" must match the $input variable declared in QUERY_DOCUMENT.
        override fun valueMap():  Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }
        // Writes input as a nested object using UpdateNoteInput's own marshaller when the request
        // body is composed.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables() = variables

    override fun name() = OPERATION_NAME

    /**
     * The runtime hands over a reader at the response's data object, and Data(it) reads the
     * updateNote field from it.
     */
    override fun responseFieldMapper() = ResponseFieldMapper.invoke<Data> { Data(it) }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new Buffer so that the BufferedSource overload does the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full minified
     * query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

    override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Data serves as both the raw and the wrapped result type, so it is returned unchanged, null
     * included.
     */
    override fun wrapData(data: Data?) = data

    data class Data(
        val updateNote: UpdateNote?
    ) : Operation.Data {

        override fun marshaller() = ResponseFieldMarshaller.invoke {
            // A null updateNote is written as a null object, which matches the nullable flag in
            // its field definition.
            it.writeObject(RESPONSE_FIELDS[0], updateNote?.marshaller())
        }

        companion object {
            /**
             * The arguments map binds the field's input argument to the operation variable input,
             * and the true flag marks updateNote as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("updateNote", "updateNote", mapOf<String, Any>("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null)
            )

            /**
             * The lambda runs only for a non-null object, so a null field yields Data with
             * updateNote set to null.
             */
            operator fun invoke(`reader`: ResponseReader) = Data(updateNote=`reader`.readObject<UpdateNote>(RESPONSE_FIELDS[0]) { UpdateNote(it) })

            fun Mapper() = ResponseFieldMapper.invoke<Data> {
                invoke(it)
            }
        }
    }

    data class UpdateNote(
        val __typename: String = "Note",
        val id: String
    ) {

        fun marshaller() = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField, so index 1 must
            // remain the id field.
            it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )

            /**
             * Both fields are declared non-null, so a missing __typename or id throws
             * NullPointerException instead of producing a partial object.
             */
            operator fun invoke(`reader`: ResponseReader) = UpdateNote(__typename=`reader`.readString(RESPONSE_FIELDS[0])!!, id=`reader`.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            )

            fun Mapper() = ResponseFieldMapper.invoke<UpdateNote> {
                invoke(it)
            }
        }
    }

    companion object {
        const val OPERATION_ID = "921acd9ec32952014fa8c170fd8fa0359ddb8b77c82da9673f0c266f7ac41e50"

        /**
         * The text is minified once when the class loads, and this minified form, not the indented
         * literal, is what composeRequestBody sends.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          mutation updateNote(${'$'}input: UpdateNoteInput!) {
            updateNote(input: ${'$'}input) {
              __typename
              id
            }
          }
        """.trimIndent()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "updateNote"
            }
        }
    }
}
