/*
 * Holds one slot id as the only variable of a GraphQL query and turns its JSON reply into typed
 * objects. The variables object exposes that id under the key "id", and composeRequestBody packs
 * the minified QUERY_DOCUMENT together with those variables. Every parse overload leads to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data; Data then builds
 * Recipe, and Recipe builds RecipeMetaSection. The marshallers write the same objects back out in
 * the opposite direction. In each nested class, the reader and the marshaller use the same
 * RESPONSE_FIELDS index for the same field, so reordering one side without the other mixes up the
 * fields.
 */
package com.garrerix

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
import com.garrerix.type.CustomType

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Fetches the recipe assigned to a slot id, with its grill command and title.
 */
data class MakeNowRecipeDetailsQuery(
        val id: String
) : Query<MakeNowRecipeDetailsQuery.Data, MakeNowRecipeDetailsQuery.Data,
        Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw type and the wrapped type here, so the parsed value is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The other three parse overloads all end here, and the parser builds the result through
        // responseFieldMapper.
        return SimpleOperationResponseParser.parse(source, this as com.apollographql.apollo.api.Operation<Data, Data, Operation.Variables>, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into a new okio Buffer so that the stream-based overload can read
        // them.
        return parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        // With no adapters given, the default ones are used, and they also serve the custom ID
        // scalar read in Recipe.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The two flags are autoPersistQueries = false and withQueryDocument = true, as the
        // three-argument overload below names them, so the full query text is sent.
        return OperationRequestBodyComposer.compose(this as com.apollographql.apollo.api.Operation<Data, Data, Operation.Variables>, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this as com.apollographql.apollo.api.Operation<Data, Data, Operation.Variables>, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this as com.apollographql.apollo.api.Operation<Data, Data, Operation.Variables>, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Innermost selection; title is nullable because its field is marked optional in
     * RESPONSE_FIELDS.
     */
    data class RecipeMetaSection(
            val __typename: String = "RecipeMetaSection",
            val title: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Writes the fields at the same indexes that invoke reads them from: 0 is
                // __typename, 1 is title.
                writer.writeString(RESPONSE_FIELDS[1], title)
            }
        }

        companion object {
            /**
             * The fourth argument of forString is the optional flag: __typename is required
             * (false) and title may be absent (true).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename",
                            null, false, null),
                    ResponseField.forString("title", "title", null, true,
                            null)
            )

            operator fun invoke(reader: ResponseReader): RecipeMetaSection {
                // The !! throws NullPointerException if the reply has no __typename, matching that
                // field's required flag.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val title = reader.readString(RESPONSE_FIELDS[1])
                return RecipeMetaSection(
                        __typename = __typename,
                        title = title
                )
            }

            /**
             * Wraps invoke so that the library can call it as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<RecipeMetaSection> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    data class Recipe(
            val __typename: String = "Recipe",
            val id: String,
            val grillCommand: String?,
            val recipeMetaSection: RecipeMetaSection?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // id is declared as CustomType.ID, so it has to go through writeCustom, and the
                // cast gives that call the CustomTypeField it expects.
                writer.writeCustom(RESPONSE_FIELDS[1] as
                        ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], grillCommand)
                // A null recipeMetaSection passes a null marshaller, which keeps the field's slot
                // in the output with no object in it.
                writer.writeObject(RESPONSE_FIELDS[3], recipeMetaSection?.marshaller())
            }
        }

        companion object {
            /**
             * Order is __typename, id, grillCommand, recipeMetaSection; invoke and marshaller both
             * rely on these four positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename",
                            null, false, null),
                    ResponseField.forCustomType("id", "id", null, false,
                            CustomType.ID, null),
                    ResponseField.forString("grillCommand",
                            "grillCommand", null, true, null),
                    ResponseField.forObject("recipeMetaSection",
                            "recipeMetaSection", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Recipe {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // id is required, so a missing id fails here with NullPointerException, while
                // grillCommand and recipeMetaSection may be null.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
                        ResponseField.CustomTypeField)!!
                val grillCommand = reader.readString(RESPONSE_FIELDS[2])
                // The lambda gets a reader scoped to the nested object and builds it through
                // RecipeMetaSection.invoke.
                val recipeMetaSection =
                        reader.readObject<RecipeMetaSection>(RESPONSE_FIELDS[3])
                        {
                            RecipeMetaSection.invoke(it)
                        }
                return Recipe(
                        __typename = __typename,
                        id = id,
                        grillCommand = grillCommand,
                        recipeMetaSection = recipeMetaSection
                )
            }

            fun Mapper(): ResponseFieldMapper<Recipe> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * Root of the reply; recipe is nullable because its field is marked optional.
     */
    data class Data(
            val recipe: Recipe?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.recipe?.marshaller())
            }
        }

        companion object {
            /**
             * The response name "recipe" is an alias of the server field getRecipeBySlotId, and
             * its slotId argument is bound to the variable "id". For example,
             * MakeNowRecipeDetailsQuery("42") sends variables {"id": "42"}, the server resolves
             * getRecipeBySlotId(slotId: "42"), and the result is read under the key "recipe".
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("recipe", "getRecipeBySlotId",
                            mapOf<String, Any?>(
                                    "slotId" to mapOf<String, Any?>(
                                            "kind" to "Variable",
                                            "variableName" to "id"
                                    )
                            ), true,
                            null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                val recipe =
                        reader.readObject<Recipe>(RESPONSE_FIELDS[0])
                        {
                            Recipe.invoke(it)
                        }
                return Data(
                        recipe = recipe
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * The variable is read from the id property on each call, and the key "id" has to match $id in
     * QUERY_DOCUMENT and the variableName in Data's field arguments.
     */
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            return mapOf(
                    "id" to this@MakeNowRecipeDetailsQuery.id
            )
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("id", this@MakeNowRecipeDetailsQuery.id)
            }
        }
    }

    companion object {
        /**
         * Returned as-is by operationId().
         */
        const val OPERATION_ID: String = "a3019aee13da0c63900a3482413bc2b5b4e1efa5e852e9f677a6100949c9ddaf"

        /**
         * Minified once when the companion object is first loaded. Inside the raw string, ${'$'}
         * produces a literal dollar sign. The alias and the field names here must match the
         * RESPONSE_FIELDS entries, or the readers will find no data.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        query MakeNowRecipeDetailsQuery(${'$'}id: String!) {
          recipe: getRecipeBySlotId(slotId: ${'$'}id) {
            __typename
            id
            ... on Recipe {
              grillCommand
              recipeMetaSection {
                __typename
                title
              }
            }
          }
        }
        """
        )

        /**
         * Returned by name(), and kept equal to the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MakeNowRecipeDetailsQuery"
            }
        }
    }
}
