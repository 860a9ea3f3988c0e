/*
 * Describes the GraphQL mutation that unsaves recipe content, built on the Apollo runtime. The two
 * constructor values become the operation variables, which are sent with the full query document
 * in the request body. On the way back, Data and UnsaveContent read the JSON response through
 * ResponseReader. Each parse overload narrows down to SimpleOperationResponseParser, and Mapper
 * hands the parser the invoke functions. Each marshaller writes the same fields back out, so the
 * result can be stored or re-serialised.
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
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Only recipeId and type are constructor properties, so only they take part in equals, hashCode
 * and copy.
 */
data class UnsaveRecipesMutation(
    val recipeId: String,
    val type: String
) : Mutation<UnsaveRecipesMutation.Data, UnsaveRecipesMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Variable names here must match the $recipeId and $type names in QUERY_DOCUMENT. The map
        // keeps insertion order, so recipeId is written first.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().apply {
            put("recipeId", recipeId)
            put("type", type)
        }

        // recipeId goes through the ID scalar adapter, while type is written as a plain string.
        // This mirrors the ID! and String! declarations.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
                writer.writeCustom("recipeId", CustomType.ID, recipeId)
                writer.writeString("type", type)
            }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * This is the single overload that does the real parsing; the other three overloads delegate
     * to it.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is copied into a fresh okio Buffer so the BufferedSource overload can read
     * it.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true sends the full query text without automatic persisted-query hashing.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The only overload that lets the caller choose persisted-query behaviour.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data needs no wrapping, so it is returned as it is.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val unsaveContent: UnsaveContent?
    ) : Operation.Data {

        /**
         * Writes null for the field when unsaveContent is null.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], unsaveContent?.marshaller())
            }

        companion object {
            /**
             * The arguments map binds contentId and contentType inside the input object to the
             * recipeId and type variables, and the field is marked optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "unsaveContent",
                    "unsaveContent",
                    mapOf<String, Any?>(
                        "input" to mapOf<String, Any?>(
                            "contentId" to mapOf<String, Any?>(
                                "kind" to "Variable",
                                "variableName" to "recipeId"
                            ),
                            "contentType" to mapOf<String, Any?>(
                                "kind" to "Variable",
                                "variableName" to "type"
                            )
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Because the field is optional, readObject can yield null, which leaves unsaveContent
             * null.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    unsaveContent = readObject<UnsaveContent>(RESPONSE_FIELDS[0]) { reader ->
                        UnsaveContent(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The __typename default applies only when an instance is built by hand. invoke always
     * supplies the value read from the response.
     */
    data class UnsaveContent(
        val __typename: String = "SavedContentMutationResponse",
        val contentId: String
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // contentId is written through the ID custom-type field, matching how it is read.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, contentId)
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "contentId",
                    "contentId",
                    null,
                    false,
                    CustomType.ID,
                    null
                )
            )

            /**
             * Both fields are declared non-null, so a missing value makes the !! throw
             * NullPointerException instead of producing a partial object.
             */
            operator fun invoke(reader: ResponseReader): UnsaveContent = reader.run {
                UnsaveContent(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    contentId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }

            fun Mapper(): ResponseFieldMapper<UnsaveContent> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "ff8c45391046ee55d7aa25dfe73e869378f1cb39584e4979bb95f43d03c4de4c"

        /**
         * Minified once, when the companion object is initialised. The ${'$'} escapes produce
         * literal $ signs in the GraphQL text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation unsaveRecipes(${'$'}recipeId: ID!, ${'$'}type: String!) {
              unsaveContent(input: {contentId: ${'$'}recipeId, contentType: ${'$'}type}) {
                __typename
                contentId
              }
            }
            """.trimIndent()
        )

        /**
         * Must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "unsaveRecipes"
        }
    }
}
