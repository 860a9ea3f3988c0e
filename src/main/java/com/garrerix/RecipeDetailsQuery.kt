/*
 * Builds the GraphQL request that fetches one recipe by slot id, and converts the JSON response
 * into a tree of immutable Kotlin data classes and back. parse sends the response body through
 * SimpleOperationResponseParser to responseFieldMapper. That builds Data, Data builds Recipe, and
 * Recipe builds each nested type through its companion invoke. Each nested type keeps a private
 * RESPONSE_FIELDS array: its invoke reads by index into that array and its marshaller writes by
 * the same indices. Types with a Fragments member read the fragment from their own reader, so
 * fragment fields share the parent's JSON object.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.AssetsFragment
import com.garrerix.fragment.RatingAverageInfoFragment
import com.garrerix.fragment.RecipeIngredientsFragment
import com.garrerix.fragment.RecipeStepFragment
import com.garrerix.fragment.TimeRangeFragment
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The only input is id, which fills $id in QUERY_DOCUMENT and reaches the server as the slotId
 * argument. Because id is the only constructor parameter, two queries with the same id are equal
 * and hash alike; the variables property declared in the body takes no part in equals or hashCode.
 */
data class RecipeDetailsQuery(
    val id: String
) : Query<RecipeDetailsQuery.Data, RecipeDetailsQuery.Data, Operation.Variables> {
    /**
     * Returns the literal OPERATION_ID constant, which does not depend on id, so every instance
     * reports the same value whatever recipe it asks for.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified text built once in the companion, not the indented source text shown
     * there.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Hands out the single variables object held by this instance; it reads id on each call rather
     * than copying it.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Returns the shared companion object whose name() is the literal operation name used in
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this mapper with a reader for the top-level data object; Data(it) resolves
     * to Data.invoke, which starts the chain of nested invoke calls down to every leaf type.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    /**
     * The other three parse overloads all end here. SimpleOperationResponseParser reads the JSON
     * from source, uses this query's responseFieldMapper, and relies on scalarTypeAdapters to turn
     * the ID custom scalar into the String that Recipe.id and Author.id hold.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource; for
     * example parse(bytes) goes to parse(bytes, DEFAULT), then here, then to the source overload
     * above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so only the library's built-in scalar mappings are
     * available when reading the ID fields.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Same default as the source overload; the bytes then travel through the buffer-wrapping
     * overload.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true; the flags are passed by
     * position in that order, so swapping them changes what the composer emits.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    /**
     * Shortest form: DEFAULT adapters plus the two fixed flags from the overload above.
     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The composer reads this query's document, operation id, name and variables marshaller;
        // the two flags choose which of these go into the body.
        return OperationRequestBodyComposer.compose(
            this, autoPersistQueries,
            withQueryDocument, scalarTypeAdapters
        )
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new mutable map on every call with a single "id" entry, so changes a caller
        // makes to the returned map never reach the query.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["id"] = this@RecipeDetailsQuery.id
        }

        // Writes the same single variable into the request JSON as a string; the key "id" must
        // match the $id name in QUERY_DOCUMENT and the variableName in Data's field arguments.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("id", this@RecipeDetailsQuery.id)
            }
        }
    }

    /**
     * Data is both the parsed and the wrapped type, so the parsed object is returned unchanged,
     * including null when the response carries no data.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Top-level response object; recipe is null when the server returns null for the aliased
     * getRecipeBySlotId field.
     */
    data class Data(
        val recipe: Recipe?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                /**
                 * When recipe is null, a null marshaller is passed to writeObject, so the field is
                 * written as null rather than skipped.
                 */
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        recipe?.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * The response key "recipe" is an alias for the server field getRecipeBySlotId. Its
             * slotId argument is bound to the variable named "id" rather than to a literal, and
             * the true flag marks the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "recipe", "getRecipeBySlotId",
                    mapOf(
                        "slotId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "id"
                        )
                    ), true, null
                )
            )

            /**
             * The lambda receives a reader scoped to the nested recipe object and hands it to
             * Recipe.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    recipe = reader.readObject<Recipe>(RESPONSE_FIELDS[0]) {
                        Recipe(it)
                    }
                )
            }

            /**
             * Behaves like invoke, packaged as a mapper object for APIs that take one.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
        }
    }

    /**
     * Flattened model of the recipe selection: fields from the "... on Recipe" inline fragment and
     * those outside it sit side by side. Only __typename, id and isPremiumContent are non-null;
     * every other member can be null when the server returns null for it.
     */
    data class Recipe(
        val __typename: String = "Recipe",
        val id: String,
        val steps: List<Step?>?,
        val ingredientSummary: IngredientSummary?,
        val thawTimeRange: ThawTimeRange?,
        val isPremiumContent: Boolean,
        val _meta: _Meta?,
        val ratingsAndReviews: RatingsAndReviews?,
        val recipeMetaSection: RecipeMetaSection?,
        val author: Author?,
        val savedByUser: Boolean?,
        val youtubeLink: YoutubeLink?,
        val recipeMigrationSection: RecipeMigrationSection?,
        val assets: List<Asset?>?,
        val disableServingSizeSlider: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                /**
                 * Writes all fifteen fields in the order of RESPONSE_FIELDS; each index must pair
                 * with an entry of the same kind, for example index 5 is a Boolean field and index
                 * 13 a list.
                 */
                override fun marshal(writer: ResponseWriter) {
                    // The default "Recipe" applies only when a Recipe is constructed directly;
                    // invoke always passes the value it read.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // id is declared with CustomType.ID, so it is written through writeCustom with
                    // the cast to CustomTypeField, and the scalar adapters turn the String into
                    // its JSON value.
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    // A null steps list is passed on as null; within the list, item?.marshaller()
                    // hands a null marshaller for a null entry, so [step, null] is still written
                    // as two entries.
                    writer.writeList(RESPONSE_FIELDS[2], steps) { values, listItemWriter ->
                        values?.forEach { item ->
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    }
                    writer.writeObject(
                        RESPONSE_FIELDS[3],
                        ingredientSummary?.marshaller()
                    )
                    writer.writeObject(
                        RESPONSE_FIELDS[4],
                        thawTimeRange?.marshaller()
                    )
                    // isPremiumContent is non-null, so a real value is always written here,
                    // whereas savedByUser and disableServingSizeSlider below may write null.
                    writer.writeBoolean(RESPONSE_FIELDS[5], isPremiumContent)
                    writer.writeObject(
                        RESPONSE_FIELDS[6],
                        _meta?.marshaller()
                    )
                    writer.writeObject(
                        RESPONSE_FIELDS[7],
                        ratingsAndReviews?.marshaller()
                    )
                    writer.writeObject(
                        RESPONSE_FIELDS[8],
                        recipeMetaSection?.marshaller()
                    )
                    writer.writeObject(
                        RESPONSE_FIELDS[9],
                        author?.marshaller()
                    )
                    writer.writeBoolean(RESPONSE_FIELDS[10], savedByUser)
                    writer.writeObject(
                        RESPONSE_FIELDS[11],
                        youtubeLink?.marshaller()
                    )
                    writer.writeObject(
                        RESPONSE_FIELDS[12],
                        recipeMigrationSection?.marshaller()
                    )
                    // Same list pattern as steps: null list stays null, and null assets stay in
                    // their positions.
                    writer.writeList(RESPONSE_FIELDS[13], assets) { values, listItemWriter ->
                        values?.forEach { item ->
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    }
                    writer.writeBoolean(RESPONSE_FIELDS[14], disableServingSizeSlider)
                }
            }
        }

        companion object {
            /**
             * Each descriptor gives response name, server field name, arguments, nullability and
             * conditions. This order defines the indices used by marshal and invoke, so inserting
             * a field means shifting every later index in both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id", "id", null, false, CustomType.ID,
                    null
                ),
                ResponseField.forList(
                    "steps", "steps", null, true,
                    null
                ),
                ResponseField.forObject(
                    "ingredientSummary", "ingredientSummary", null, true,
                    null
                ),
                ResponseField.forObject(
                    "thawTimeRange", "thawTimeRange", null, true,
                    null
                ),
                ResponseField.forBoolean(
                    "isPremiumContent", "isPremiumContent", null,
                    false, null
                ),
                ResponseField.forObject("_meta", "_meta", null, true, null),
                ResponseField.forObject(
                    "ratingsAndReviews", "ratingsAndReviews",
                    null, true, null
                ),
                ResponseField.forObject(
                    "recipeMetaSection", "recipeMetaSection",
                    null, true, null
                ),
                ResponseField.forObject("author", "author", null, true, null),
                ResponseField.forBoolean(
                    "savedByUser", "savedByUser", null, true,
                    null
                ),
                ResponseField.forObject(
                    "youtubeLink", "youtubeLink", null, true,
                    null
                ),
                ResponseField.forObject(
                    "recipeMigrationSection", "recipeMigrationSection",
                    null, true, null
                ),
                ResponseField.forList("assets", "assets", null, true, null),
                ResponseField.forBoolean(
                    "disableServingSizeSlider", "disableServingSizeSlider",
                    null, true, null
                )
            )

            /**
             * The !! on __typename, id and isPremiumContent makes parsing fail with a
             * NullPointerException if any of those reads yields null. All other reads may yield
             * null, and each nested object or list item is built by its own type's invoke on a
             * scoped reader.
             */
            operator fun invoke(reader: ResponseReader): Recipe {
                return Recipe(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    steps = reader.readList<Step>(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<Step> { Step(it) }
                    },
                    ingredientSummary = reader.readObject<IngredientSummary>(RESPONSE_FIELDS[3]) {
                        IngredientSummary(it)
                    },
                    thawTimeRange = reader.readObject<ThawTimeRange>(RESPONSE_FIELDS[4]) {
                        ThawTimeRange(it)
                    },
                    isPremiumContent = reader.readBoolean(RESPONSE_FIELDS[5])!!,
                    _meta = reader.readObject<_Meta>(RESPONSE_FIELDS[6]) {
                        _Meta(it)
                    },
                    ratingsAndReviews = reader.readObject<RatingsAndReviews>(RESPONSE_FIELDS[7]) {
                        RatingsAndReviews(it)
                    },
                    recipeMetaSection = reader.readObject<RecipeMetaSection>(RESPONSE_FIELDS[8]) {
                        RecipeMetaSection(it)
                    },
                    author = reader.readObject<Author>(RESPONSE_FIELDS[9]) {
                        Author(it)
                    },
                    savedByUser = reader.readBoolean(RESPONSE_FIELDS[10]),
                    youtubeLink = reader.readObject<YoutubeLink>(RESPONSE_FIELDS[11]) {
                        YoutubeLink(it)
                    },
                    recipeMigrationSection = reader.readObject<RecipeMigrationSection>(RESPONSE_FIELDS[12]) {
                        RecipeMigrationSection(it)
                    },
                    assets = reader.readList<Asset>(RESPONSE_FIELDS[13]) { listItemReader ->
                        listItemReader.readObject<Asset> { Asset(it) }
                    },
                    disableServingSizeSlider = reader.readBoolean(RESPONSE_FIELDS[14])
                )
            }

            /**
             * Mapper form of invoke, equivalent in result.
             */
            fun Mapper(): ResponseFieldMapper<Recipe> = ResponseFieldMapper.invoke { Recipe(it) }
        }
    }

    /**
     * One recipe step: __typename is read directly and all other content comes from
     * RecipeStepFragment, held in fragments.
     */
    data class Step(
        val __typename: String = "RecipeStep",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                /**
                 * Writes __typename first, then lets the fragment write its own fields into the
                 * same writer, so the step's JSON object holds both at one level.
                 */
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        /**
         * Holds the fragment spread selected on each step; the fragment is non-null, so a Step
         * cannot exist without it.
         */
        data class Fragments(
            val recipeStepFragment: RecipeStepFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(recipeStepFragment.marshaller())
                    }
                }
            }

            companion object {
                /**
                 * One descriptor keyed on __typename with no type conditions; it tells the reader
                 * where the fragment is read from.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename",
                        null
                    )
                )

                /**
                 * Reads the fragment from the same reader as the step. The !! turns a null result
                 * from readFragment into a NullPointerException, so parsing stops instead of
                 * yielding a Step with no content.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        recipeStepFragment = reader.readFragment<RecipeStepFragment>(RESPONSE_FIELDS[0]) {
                            RecipeStepFragment(it)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and then passes the same reader, not a nested one, to Fragments, so
             * the fragment's fields are taken from this step's own object.
             */
            operator fun invoke(reader: ResponseReader): Step {
                return Step(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Step> = ResponseFieldMapper.invoke { Step(it) }
        }
    }

    /**
     * Container for grouped ingredients; groups, and every entry inside it, may be null.
     */
    data class IngredientSummary(
        val __typename: String = "IngredientSummary",
        val groups: List<Group?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                /**
                 * A null groups list is written as null; null entries are written as null objects
                 * so list positions are kept.
                 */
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeList(RESPONSE_FIELDS[1], groups) { values, listItemWriter ->
                        values?.forEach { item ->
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("groups", "groups", null, true, null)
            )

            /**
             * Reads each non-null list entry as an object through Group.invoke; the list itself
             * may come back null.
             */
            operator fun invoke(reader: ResponseReader): IngredientSummary {
                return IngredientSummary(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    groups = reader.readList<Group>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Group> { Group(it) }
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<IngredientSummary> = ResponseFieldMapper.invoke { IngredientSummary(it) }
        }
    }

    /**
     * One named ingredient group; both groupName and the ingredient list are optional, and each
     * list entry may be null.
     */
    data class Group(
        val __typename: String = "IngredientSummaryGroup",
        val groupName: String?,
        val ingredients: List<Ingredient?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // groupName is nullable, so a null value is written as JSON null.
                    writer.writeString(RESPONSE_FIELDS[1], groupName)
                    writer.writeList(RESPONSE_FIELDS[2], ingredients) { values, listItemWriter ->
                        values?.forEach { item ->
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("groupName", "groupName", null, true, null),
                ResponseField.forList(
                    "ingredients", "ingredients", null,
                    true, null
                )
            )

            /**
             * Only __typename is forced non-null; groupName and ingredients pass through whatever
             * the reader returns, including null.
             */
            operator fun invoke(reader: ResponseReader): Group {
                return Group(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    groupName = reader.readString(RESPONSE_FIELDS[1]),
                    ingredients = reader.readList<Ingredient>(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<Ingredient> { Ingredient(it) }
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Group> = ResponseFieldMapper.invoke { Group(it) }
        }
    }

    /**
     * Ingredient entry whose content lives in RecipeIngredientsFragment; per QUERY_DOCUMENT the
     * same fragment is also spread inside RecipeStepFragment.
     */
    data class Ingredient(
        val __typename: String = "RecipeIngredients",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                /**
                 * Same flattening as Step: the fragment's fields are written into this
                 * ingredient's object after __typename.
                 */
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(
            val recipeIngredientsFragment: RecipeIngredientsFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(recipeIngredientsFragment.marshaller())
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename",
                        null
                    )
                )

                /**
                 * Throws if readFragment yields null, so every parsed Ingredient carries a
                 * fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        recipeIngredientsFragment = reader.readFragment<RecipeIngredientsFragment>(RESPONSE_FIELDS[0]) {
                            RecipeIngredientsFragment(it)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Uses one reader for both __typename and the fragment, matching how marshal writes
             * them into a single object.
             */
            operator fun invoke(reader: ResponseReader): Ingredient {
                return Ingredient(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Ingredient> = ResponseFieldMapper.invoke { Ingredient(it) }
        }
    }

    /**
     * Thaw time read through TimeRangeFragment, which per QUERY_DOCUMENT carries minTime and
     * maxTime.
     */
    data class ThawTimeRange(
        val __typename: String = "TimeRange",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                /**
                 * Writes __typename, then the fragment's fields into the same object.
                 */
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(
            val timeRangeFragment: TimeRangeFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(timeRangeFragment.marshaller())
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename",
                        null
                    )
                )

                /**
                 * A null fragment read makes parsing throw here, so a ThawTimeRange present in the
                 * response always has its range.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        timeRangeFragment = reader.readFragment<TimeRangeFragment>(RESPONSE_FIELDS[0]) {
                            TimeRangeFragment(it)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * thawTimeRange itself is optional on Recipe; once an object is present, __typename
             * and the fragment are both required.
             */
            operator fun invoke(reader: ResponseReader): ThawTimeRange {
                return ThawTimeRange(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<ThawTimeRange> = ResponseFieldMapper.invoke { ThawTimeRange(it) }
        }
    }

    /**
     * Has the default __typename "Meta" and carries only the optional deliveryKey.
     */
    data class _Meta(
        val __typename: String = "Meta",
        val deliveryKey: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], deliveryKey)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("deliveryKey", "deliveryKey", null, true, null)
            )

            /**
             * Parsing fails only if __typename is null; deliveryKey may be null.
             */
            operator fun invoke(reader: ResponseReader): _Meta {
                return _Meta(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    deliveryKey = reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<_Meta> = ResponseFieldMapper.invoke { _Meta(it) }
        }
    }

    /**
     * Rating data provided through RatingAverageInfoFragment, which per QUERY_DOCUMENT selects
     * ratingSummary with count and average.
     */
    data class RatingsAndReviews(
        val __typename: String = "RatingsAndReviews",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // __typename first, then the fragment's fields, all into one object.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(
            val ratingAverageInfoFragment: RatingAverageInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(ratingAverageInfoFragment.marshaller())
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename",
                        null
                    )
                )

                /**
                 * The !! means a present ratingsAndReviews object must carry its fragment, or
                 * parsing throws.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        ratingAverageInfoFragment = reader.readFragment<RatingAverageInfoFragment>(RESPONSE_FIELDS[0]) {
                            RatingAverageInfoFragment(it)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): RatingsAndReviews {
                return RatingsAndReviews(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<RatingsAndReviews> = ResponseFieldMapper.invoke { RatingsAndReviews(it) }
        }
    }

    /**
     * Scalar recipe facts, all nullable; prepTime, cookTime and servingSizeMin are plain Int
     * values with no unit conversion here.
     */
    data class RecipeMetaSection(
        val __typename: String = "RecipeMetaSection",
        val title: String?,
        val prepTime: Int?,
        val cookTime: Int?,
        val description: String?,
        val hardwood: String?,
        val servingSizeMin: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                /**
                 * Writes the seven fields in array order; a null value for any of them is written
                 * as JSON null.
                 */
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], title)
                    writer.writeInt(RESPONSE_FIELDS[2], prepTime)
                    writer.writeInt(RESPONSE_FIELDS[3], cookTime)
                    writer.writeString(RESPONSE_FIELDS[4], description)
                    writer.writeString(RESPONSE_FIELDS[5], hardwood)
                    writer.writeInt(RESPONSE_FIELDS[6], servingSizeMin)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forInt("prepTime", "prepTime", null, true, null),
                ResponseField.forInt("cookTime", "cookTime", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("hardwood", "hardwood", null, true, null),
                ResponseField.forInt("servingSizeMin", "servingSizeMin", null, true, null)
            )

            /**
             * Each read uses the index of the matching descriptor, so reordering the array without
             * updating these indices would swap values, for example prepTime with cookTime.
             */
            operator fun invoke(reader: ResponseReader): RecipeMetaSection {
                return RecipeMetaSection(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    title = reader.readString(RESPONSE_FIELDS[1]),
                    prepTime = reader.readInt(RESPONSE_FIELDS[2]),
                    cookTime = reader.readInt(RESPONSE_FIELDS[3]),
                    description = reader.readString(RESPONSE_FIELDS[4]),
                    hardwood = reader.readString(RESPONSE_FIELDS[5]),
                    servingSizeMin = reader.readInt(RESPONSE_FIELDS[6])
                )
            }

            fun Mapper(): ResponseFieldMapper<RecipeMetaSection> = ResponseFieldMapper.invoke { RecipeMetaSection(it) }
        }
    }

    /**
     * Author's id is non-null and uses the ID custom scalar, so like Recipe.id it is read and
     * written through the CustomTypeField cast.
     */
    data class Author(
        val __typename: String = "RecipeAuthor",
        val name: String?,
        val id: String,
        val avatar: Avatar?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                /**
                 * name and avatar may be null; id is always written through the custom-scalar
                 * path.
                 */
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], name)
                    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
                    writer.writeObject(
                        RESPONSE_FIELDS[3],
                        avatar?.marshaller()
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forCustomType(
                    "id", "id", null, false, CustomType.ID,
                    null
                ),
                ResponseField.forObject("avatar", "avatar", null, true, null)
            )

            /**
             * Throws if the author's __typename or id reads as null; name and avatar may be
             * absent.
             */
            operator fun invoke(reader: ResponseReader): Author {
                return Author(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1]),
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                    avatar = reader.readObject<Avatar>(RESPONSE_FIELDS[3]) {
                        Avatar(it)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper.invoke { Author(it) }
        }
    }

    /**
     * Has the default __typename "Avatar" and holds only the optional url.
     */
    data class Avatar(
        val __typename: String = "Avatar",
        val url: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], url)
                }
            }
        }

        companion object {
            /**
             * url carries the fixed arguments w and h, both the string "750", describing the same
             * field as url(w: 750, h: 750) in QUERY_DOCUMENT; changing one without the other makes
             * them disagree.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "url", "url", mapOf(
                        "w" to "750",
                        "h" to "750"
                    ), true, null
                )
            )

            /**
             * url is optional, so an avatar with no image still parses.
             */
            operator fun invoke(reader: ResponseReader): Avatar {
                return Avatar(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    url = reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<Avatar> = ResponseFieldMapper.invoke { Avatar(it) }
        }
    }

    /**
     * Video data: externalVideoId and duration are both optional, and duration is an Int taken
     * as-is.
     */
    data class YoutubeLink(
        val __typename: String = "Video",
        val externalVideoId: String?,
        val duration: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], externalVideoId)
                    writer.writeInt(RESPONSE_FIELDS[2], duration)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("externalVideoId", "externalVideoId", null, true, null),
                ResponseField.forInt("duration", "duration", null, true, null)
            )

            /**
             * Only __typename is forced non-null.
             */
            operator fun invoke(reader: ResponseReader): YoutubeLink {
                return YoutubeLink(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    externalVideoId = reader.readString(RESPONSE_FIELDS[1]),
                    duration = reader.readInt(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<YoutubeLink> = ResponseFieldMapper.invoke { YoutubeLink(it) }
        }
    }

    /**
     * Has the default __typename "RecipeMigrationSection" and carries only the optional slugId.
     */
    data class RecipeMigrationSection(
        val __typename: String = "RecipeMigrationSection",
        val slugId: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], slugId)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slugId", "slugId", null, true, null)
            )

            /**
             * slugId may be null; only __typename is required.
             */
            operator fun invoke(reader: ResponseReader): RecipeMigrationSection {
                return RecipeMigrationSection(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    slugId = reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<RecipeMigrationSection> =
                ResponseFieldMapper.invoke { RecipeMigrationSection(it) }
        }
    }

    /**
     * One entry of Recipe.assets; its content comes from assetsFragment, which selects id, name,
     * url with 750 by 750 arguments, and accessibilityLabel.
     */
    data class Asset(
        val __typename: String = "Assets",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                /**
                 * Writes __typename, then the fragment's fields into the same object.
                 */
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(
            val assetsFragment: AssetsFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(assetsFragment.marshaller())
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename",
                        null
                    )
                )

                /**
                 * A null fragment read makes parsing throw here, so every parsed Asset carries its
                 * fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        assetsFragment = reader.readFragment<AssetsFragment>(RESPONSE_FIELDS[0]) {
                            AssetsFragment(it)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then reuses the same reader for the fragment.
             */
            operator fun invoke(reader: ResponseReader): Asset {
                return Asset(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Asset> = ResponseFieldMapper.invoke { Asset(it) }
        }
    }

    companion object {
        /**
         * Literal identifier returned by operationId(); it is a fixed string, independent of id
         * and of QUERY_DOCUMENT at runtime.
         */
        const val OPERATION_ID: String = "cb5c81bd1ae6d9e8ba1a7b841c1bbc8f7e517c6fa0a38fbede71f491d8317531"

        /**
         * Minified once when the companion is initialised. ${'$'} inserts a literal dollar sign,
         * because a bare $ in a raw string starts a Kotlin template; trimIndent strips the shared
         * leading spaces before minifying. Aliases, arguments and fragment names here must match
         * the descriptors above, for example recipe, getRecipeBySlotId and slotId in Data.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query RecipeDetailsQuery(${'$'}id: String!) {
          recipe: getRecipeBySlotId(slotId: ${'$'}id) {
            __typename
            id
            ... on Recipe {
              isPremiumContent
              _meta {
                __typename
                deliveryKey
              }
              ratingsAndReviews {
                __typename
                ...RatingAverageInfoFragment
              }
              recipeMetaSection {
                __typename
                title
                prepTime
                cookTime
                description
                hardwood
                servingSizeMin
              }
              author {
                __typename
                name
                id
                avatar {
                  __typename
                  url(w: 750, h: 750)
                }
              }
              savedByUser
              youtubeLink {
                __typename
                externalVideoId
                duration
              }
              recipeMigrationSection {
                __typename
                slugId
              }
              assets {
                __typename
                ...assetsFragment
              }
              disableServingSizeSlider
            }
            steps {
              __typename
              ...RecipeStepFragment
            }
            ingredientSummary {
              __typename
              groups {
                __typename
                groupName
                ingredients {
                  __typename
                  ...RecipeIngredientsFragment
                }
              }
            }
            thawTimeRange {
              __typename
              ...TimeRangeFragment
            }
          }
        }
        fragment RecipeStepFragment on RecipeStep {
          __typename
          title
          instruction
          Ingredients {
            __typename
            ...RecipeIngredientsFragment
          }
          youtubeLink {
            __typename
            contentUrl
            thumbnailUrl
          }
          cookCycleInfo {
            __typename
            cookingMethod
            cookingLength
            superSmoke
            keepWarm
            grillTemperature {
              __typename
              celsius
              fahrenheit
            }
            probeTargetTemperature {
              __typename
              celsius
              fahrenheit
            }
          }
        }
        fragment RecipeIngredientsFragment on RecipeIngredients {
          __typename
          ingredient {
            __typename
            name
          }
          imperial {
            __typename
            measurement
            measurementDisplay
            unitOfMeasure
          }
          metric {
            __typename
            measurement
            measurementDisplay
            unitOfMeasure
          }
        }
        fragment TimeRangeFragment on TimeRange {
          __typename
          minTime
          maxTime
        }
        fragment RatingAverageInfoFragment on RatingsAndReviews {
          __typename
          ratingSummary {
            __typename
            count
            average
          }
        }
        fragment assetsFragment on Assets {
          __typename
          id
          name
          url(w: 750, h: 750)
          accessibilityLabel
        }
        """.trimIndent())

        /**
         * Shared name object returned by name() for every instance; its string matches the
         * operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RecipeDetailsQuery"
        }

      /**
       * Named class wrapper around Avatar.invoke, for callers that need a concrete type rather
       * than the Mapper() lambda.
       */
      class AvatarMapper : ResponseFieldMapper<RecipeDetailsQuery.Avatar> {
        override fun map(responseReader: ResponseReader): RecipeDetailsQuery.Avatar =
            RecipeDetailsQuery.Avatar.invoke(responseReader)
      }

      /**
       * Does the same as responseFieldMapper(), but as a class; both end in Data.invoke.
       */
      class DataMapper : ResponseFieldMapper<RecipeDetailsQuery.Data> {
        override fun map(responseReader: ResponseReader): RecipeDetailsQuery.Data = RecipeDetailsQuery.Data.invoke(responseReader)
      }
      /**
       * Reads one entry of the recipe's asset list as an Asset object.
       */
      internal object RecipeAssetReader : Function1<ResponseReader.ListItemReader, Asset?> {
        /**
         * As a Function1 it can be passed directly as the item reader for the assets list. Its
         * nullable result type lets a null entry map to null, matching Recipe.assets'
         * List<Asset?>.
         */
        override fun invoke(reader: ResponseReader.ListItemReader): Asset? = reader.readObject {
          Asset.invoke(it)
        }
      }
    }
}
