/*
 * Sends a GraphQL mutation that creates a private note on a recipe, and maps the reply into typed
 * objects. The two constructor values become the operation's variables, which
 * OperationRequestBodyComposer writes into the request body next to the minified query document.
 * Replies pass through the parse overloads into SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, then CreateNote, then Fragments, each reading its own
 * RESPONSE_FIELDS from the same ResponseReader. The marshaller methods walk the same tree in
 * reverse, writing each level back through a ResponseWriter.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.FragNoteAddResponse
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and copy cover only recipeId and comment, because the variables object is a body
 * property and not a constructor parameter.
 */
data class AddRecipeNoteMutation(
    val recipeId: String,
    val comment: String
) : Mutation<AddRecipeNoteMutation.Data, AddRecipeNoteMutation.Data, Operation.Variables> {
    companion object {
        /**
         * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "AddRecipeNote"
            }
        }

        /**
         * Returned unchanged by operationId(), so it stays tied to this exact query text.
         */
        const val OPERATION_ID: String = "86f7eb383e183e394af10c76f749773c8677d4898fd79bc01f351438e3097ae8"

        /**
         * trimMargin runs first and strips the leading bars, then the minified result is built
         * once for all instances. The ${'$'} form yields a literal dollar sign, because a bare $
         * starts a template in a Kotlin string. privacy is fixed to private in the text rather
         * than passed as a variable, and it must stay in step with the privacy entry in
         * Data.RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |mutation AddRecipeNote(${'$'}recipeId: String!, ${'$'}comment: String!) {
        |  createNote(input: {recipeId: ${'$'}recipeId, comment: ${'$'}comment, privacy: private}) {
        |    __typename
        |    ...fragNoteAddResponse
        |  }
        |}
        |fragment fragNoteAddResponse on Note {
        |  __typename
        |  id
        |  recipeId
        |  comment
        |}
        """.trimMargin()
        )
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the raw and the wrapped type, so wrapping returns the same object, and
     * null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each call returns a new mapper; Data(responseReader) resolves to the companion's invoke
     * operator, not to the data class constructor.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data(responseReader)
        }
    }

    /**
     * The other three overloads all end up here; the parser reads fields through
     * responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer, which serves as the BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, since this mutation's variables and fields are all plain
     * strings.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query document and never asks for automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * This is the only overload that lets the caller choose both flags.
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

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // linkedMapOf keeps insertion order, so recipeId always comes before comment in the
            // map.
            return linkedMapOf<String, Any?>().apply {
                put("recipeId", recipeId)
                put("comment", comment)
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // Both values are written as non-null strings, in the same order as valueMap.
                    writer.writeString("recipeId", recipeId)
                    writer.writeString("comment", comment)
                }
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    data class Data(val createNote: CreateNote?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], createNote?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments describe createNote the same way the query does. Each Variable entry
             * names an operation variable by variableName, and privacy is the literal private.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "createNote",
                    "createNote",
                    mapOf(
                        "input" to mapOf(
                            "recipeId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "recipeId"
                            ),
                            "comment" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "comment"
                            ),
                            "privacy" to "private"
                        )
                    ),
                    true,
                    null
                )
            )

            @JvmStatic
            operator fun invoke(reader: ResponseReader): Data {
                // The lambda builds a CreateNote only when the reply holds an object for this
                // field.
                return Data(createNote = reader.readObject<CreateNote>(RESPONSE_FIELDS[0]) { reader ->
                    CreateNote.invoke(reader)
                })
            }

            @JvmStatic
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
                }
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    data class CreateNote(val __typename: String = "Note", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * Only index 0 is used, for both reading and writing.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            @JvmStatic
            operator fun invoke(reader: ResponseReader): CreateNote = CreateNote(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments = Fragments.invoke(reader))

            @JvmStatic
            fun Mapper(): ResponseFieldMapper<CreateNote> {
                return object : ResponseFieldMapper<CreateNote> {
                    override fun map(responseReader: ResponseReader): CreateNote = invoke(responseReader)
                }
            }
        }

        @Suppress("NAME_SHADOWING")
        data class Fragments(val fragNoteAddResponse: FragNoteAddResponse) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(fragNoteAddResponse.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                @JvmStatic
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        fragNoteAddResponse = reader.readFragment<FragNoteAddResponse>(RESPONSE_FIELDS[0]) { reader ->
                            FragNoteAddResponse.invoke(reader)
                        }!!
                    )
                }

                @JvmStatic
                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object : ResponseFieldMapper<Fragments> {
                        /**
                         * Delegates to the companion's invoke, so it behaves the same as calling
                         * Fragments(reader) directly.
                         */
                        override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
                    }
                }
            }
        }
    }
}
