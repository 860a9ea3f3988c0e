/*
 * Defines a GraphQL query for the Apollo client that fetches one carousel node by id, together
 * with one page of its items. Callers build it from an id, a page size and optional cursor and
 * image sizes, and variables() hands those values to the library in two forms: as a map and as a
 * typed marshaller. composeRequestBody sends this operation, its minified document and those
 * variables. Every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data. Data holds a nullable Carousel, and its Fragments reads up to
 * four fragment views, each chosen by the reply's __typename.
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
import com.garrerix.fragment.FragContentCarousel1
import com.garrerix.fragment.FragContentCarousel4
import com.garrerix.fragment.FragContentCarousel5
import com.garrerix.fragment.FragLandingFeatureContent5
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * An optional input left at Input.absent() is left out of both the variable map and the marshalled
 * variables, while a defined Input is sent even if it holds null. For example,
 * NodeCarouselQuery("c1", 10) sends only id and first. Passing lastCursor with a page's endCursor
 * asks every items connection in the document for the following page.
 */
data class NodeCarouselQuery(
    val id: String,
    val first: Int,
    val lastCursor: Input<String> = Input.absent(),
    val imgWidth: Input<Int> = Input.absent(),
    val imgHeight: Input<Int> = Input.absent()
) : Query<NodeCarouselQuery.Data, NodeCarouselQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on every call, reading the current constructor values. For example,
        // id "c1", first 10 and lastCursor defined as "x" give {id=c1, first=10, lastCursor=x},
        // with no image keys.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["id"] = id
            result["first"] = first
            // The defined flag, not the value, decides whether the key appears at all, so a
            // defined null still adds the key with a null value.
            if (lastCursor.defined) {
                result["lastCursor"] = lastCursor.value
            }
            if (imgWidth.defined) {
                result["imgWidth"] = imgWidth.value
            }
            if (imgHeight.defined) {
                result["imgHeight"] = imgHeight.value
            }
            return result
        }

        // Writes the same variables as valueMap and skips the same absent inputs, so both forms
        // always agree.
        override fun marshaller(): InputFieldMarshaller {
            // id is written as the custom ID scalar so that the ScalarTypeAdapters given to the
            // composer decide how it is encoded. The other variables use the plain Int and String
            // writers.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("id", CustomType.ID, id)
                writer.writeInt("first", first)
                if (lastCursor.defined) {
                    writer.writeString("lastCursor", lastCursor.value)
                }
                if (imgWidth.defined) {
                    writer.writeInt("imgWidth", imgWidth.value)
                }
                if (imgHeight.defined) {
                    writer.writeInt("imgHeight", imgHeight.value)
                }
            }
        }
    }

    /**
     * The fixed identifier from the companion. It does not depend on the variables, so every
     * instance returns the same value.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * The document is minified once, when the companion object is set up, and shared by all
     * instances.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * The response parser calls this to turn the root ResponseReader into Data. It builds a new
     * mapper per call and delegates to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    /**
     * The operation's data type and the wrapped type are both Data, so the parsed value is passed
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * All the other parse overloads end here. The parser reads the JSON reply from the source and
     * uses responseFieldMapper for the data part.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that they can be read through the BufferedSource
     * overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the library's default scalar adapters, so custom scalars are handled without any
     * registered adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always embeds the full query document and never asks for persisted queries. Only the scalar
     * adapters can vary here.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Leaves both request flags to the caller, so a request built here may leave out the query
     * document.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    companion object {
        // A constant returned by operationId(). It is not derived from the variables.
        const val OPERATION_ID: String =
            "f178f0ad59fe7bea397e01360b8a9848ce1321a8e822e0403a24c1e7bb49cca6"

        // In the raw string, ${'$'} gives a literal dollar sign for the GraphQL variables, because
        // a bare $ would start a Kotlin string template. trimMargin strips everything up to each
        // leading |, and then the minifier compacts the text. All four carousel fragments page
        // their items with $first and $lastCursor. Only AvatarFragment's url uses $imgHeight and
        // $imgWidth, while assetsFragment always asks for 750 by 750.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
              """
              |query NodeCarousel(${'$'}id: ID!, ${'$'}first: Int!, ${'$'}lastCursor: String, ${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
              |  carousel(id: ${'$'}id) {
              |    __typename
              |    ...fragContentCarousel1
              |    ...fragContentCarousel4
              |    ...fragContentCarousel5
              |    ...fragLandingFeatureContent5
              |  }
              |}
              |fragment fragContentCarousel1 on ContentPageCarousel1 {
              |  __typename
              |  id
              |  title
              |  items(first: ${'$'}first, after: ${'$'}lastCursor) {
              |    __typename
              |    ...fragContentPageConnection
              |  }
              |}
              |fragment fragContentCarousel4 on ContentPageCarousel4 {
              |  __typename
              |  id
              |  title
              |  items(first: ${'$'}first, after: ${'$'}lastCursor) {
              |    __typename
              |    ...fragContentPageConnection
              |  }
              |}
              |fragment fragContentCarousel5 on ContentPageCarousel5 {
              |  __typename
              |  id
              |  title
              |  items(first: ${'$'}first, after: ${'$'}lastCursor) {
              |    __typename
              |    pageInfo {
              |      __typename
              |      ...fragPageInfo
              |    }
              |    nodes {
              |      __typename
              |      ...fragRecipeAuthor
              |    }
              |    totalCount
              |  }
              |}
              |fragment fragLandingFeatureContent5 on LandingFeatureContent5 {
              |  __typename
              |  id
              |  title
              |  items(first: ${'$'}first, after: ${'$'}lastCursor) {
              |    __typename
              |    pageInfo {
              |      __typename
              |      ...fragPageInfo
              |    }
              |    nodes {
              |      __typename
              |      ...fragGarrerixTV
              |    }
              |    totalCount
              |  }
              |}
              |fragment fragContentPageConnection on ContentPageCarouselItemConnection {
              |  __typename
              |  pageInfo {
              |    __typename
              |    ...fragPageInfo
              |  }
              |  nodes {
              |    __typename
              |    ...fragRecipe
              |    ...fragLearningContent
              |  }
              |  totalCount
              |}
              |fragment fragPageInfo on PageInfo {
              |  __typename
              |  endCursor
              |  hasNextPage
              |}
              |fragment fragRecipe on Recipe {
              |  __typename
              |  id
              |  assets {
              |    __typename
              |    ...assetsFragment
              |  }
              |  recipeMetaSection {
              |    __typename
              |    title
              |    prepTime
              |    cookTime
              |  }
              |}
              |fragment fragLearningContent on LearningContent {
              |  __typename
              |  id
              |  title
              |  headerAsset {
              |    __typename
              |    image {
              |      __typename
              |      ...assetsFragment
              |    }
              |  }
              |}
              |fragment assetsFragment on Assets {
              |  __typename
              |  id
              |  name
              |  url(w: 750, h: 750)
              |  accessibilityLabel
              |}
              |fragment fragRecipeAuthor on RecipeAuthor {
              |  __typename
              |  id
              |  name
              |  recipeCount
              |  avatar {
              |    __typename
              |    ...AvatarFragment
              |  }
              |}
              |fragment AvatarFragment on Avatar {
              |  __typename
              |  id
              |  name
              |  endpoint
              |  defaultHost
              |  url(h: ${'$'}imgHeight, w: ${'$'}imgWidth)
              |}
              |fragment fragGarrerixTV on GarrerixTV {
              |  __typename
              |  id
              |  title
              |  categories
              |  thumbnailUrl
              |  youtubeLink {
              |    __typename
              |    name
              |    contentUrl
              |  }
              |}
              """.trimMargin()
        )

        // Returns the same name that follows the query keyword in QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "NodeCarousel"
        }
    }

    /**
     * Root result of the query. carousel is null when the reply's carousel field is null.
     */
    data class Data(
        val carousel: Carousel?
    ) : Operation.Data {
        /**
         * Writes the carousel under the field defined in RESPONSE_FIELDS. A null carousel passes a
         * null marshaller to the writer.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], carousel?.marshaller())
            }
        }

        /**
         * Describes the single root field carousel. Its id argument refers to the $id variable
         * instead of a literal value, and optional = true allows a null reply.
         */
        companion object {
            /**
             * The set of response fields.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                    responseName = "carousel", 
                    fieldName = "carousel", 
                    arguments = mapOf(
                        "id" to mapOf(
                        "kind" to "Variable", 
                        "variableName" to "id")
                        ),
                    conditions = null,
                    optional = true
                    )
            )

            /**
             * Reads a [Data] from the given reader.
             */
            operator fun invoke(reader: ResponseReader): Data {
                // The lambda gets a reader scoped to the carousel object and builds a Carousel
                // from it. The result is nullable because the field is optional.
                val carousel = reader.readObject<Carousel>(RESPONSE_FIELDS[0]) { reader ->
                    Carousel(reader)
                }

                return Data(
                    carousel = carousel
                )
            }

            /**
             * Implementation of [ResponseFieldMapper] for this object
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                // Wraps invoke in a ResponseFieldMapper so that library code expecting a mapper
                // can read a Data.
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
                }
            }
        }
    }

    /**
     * The default __typename is replaced by the reply's value whenever a Carousel is read through
     * invoke. Fragments matches its four type conditions against that reply value.
     */
    data class Carousel(
        val __typename: String = "Carousel",
        val fragments: Fragments
    ) {
        /**
         * Writes this object and its fragments to a writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragments write into the same writer, so their fields go into the carousel
                // object itself next to __typename, not into a nested object.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * The set of response fields.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(fieldName = "__typename", responseName =
                    "__typename", arguments = null, optional = false, conditions = null), 
                    ResponseField.forString(fieldName = "__typename", responseName =
                    "__typename", arguments = null, optional = false, conditions = null)
            )

            /**
             * Reads a [Carousel] from the given reader.
             */
            operator fun invoke(reader: ResponseReader): Carousel {
                // The reply's __typename is what decides which fragment readers below produce a
                // value. The !! throws a NullPointerException if the reply has no __typename, in
                // line with optional = false.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from the same reader, so the carousel's fields are read both
                // here and by any matching fragment.
                val fragments = Fragments.invoke(reader)

                return Carousel(
                    __typename = __typename, 
                    fragments = fragments
                )
            }

            /**
             * Implementation of [ResponseFieldMapper] for this object
             */
            fun Mapper(): ResponseFieldMapper<Carousel> {
                return object : ResponseFieldMapper<Carousel> {
                    override fun map(responseReader: ResponseReader): Carousel = invoke(responseReader)
                }
            }
        }

        /**
         * Each of the four type conditions names a different single type, so at most one of these
         * properties is non-null for any one reply. For example, a reply whose __typename is
         * "ContentPageCarousel5" fills only fragContentCarousel5.
         */
        data class Fragments(
            val fragContentCarousel1: FragContentCarousel1?,
            val fragContentCarousel4: FragContentCarousel4?,
            val fragContentCarousel5: FragContentCarousel5?,
            val fragLandingFeatureContent5: FragLandingFeatureContent5?
        ) {
            /**
             * Writes each present fragment to a writer.
             */
            fun marshaller(): ResponseFieldMarshaller {
                // Passes a null marshaller for every fragment that was not read, and a real one
                // only for the matched fragment.
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(fragContentCarousel1?.marshaller())
                    writer.writeFragment(fragContentCarousel4?.marshaller())
                    writer.writeFragment(fragContentCarousel5?.marshaller())
                    writer.writeFragment(fragLandingFeatureContent5?.marshaller())
                }
            }

            /**
             * There is one fragment entry per fragment spread in the carousel selection, in the
             * same order as the properties. Each entry carries a typeCondition listing exactly one
             * GraphQL type name, and the readers below use these indexes 0 to 3.
             */
            companion object {
                /**
                 * The set of response fields.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment(
                        fieldName = "__typename", 
                        responseName = "__typename", 
                        conditions = listOf(
                            ResponseField.Condition.typeCondition(arrayOf(
                            "ContentPageCarousel1"
                            ))
                        )
                        ), 
                        ResponseField.forFragment(
                        fieldName = "__typename", 
                        responseName = "__typename", 
                        conditions = listOf(
                            ResponseField.Condition.typeCondition(arrayOf(
                            "ContentPageCarousel4"
                            ))
                        )
                        ), 
                        ResponseField.forFragment(
                        fieldName = "__typename", 
                        responseName = "__typename", 
                        conditions = listOf(
                            ResponseField.Condition.typeCondition(arrayOf(
                            "ContentPageCarousel5"
                            ))
                        )
                        ), 
                        ResponseField.forFragment(
                        fieldName = "__typename", 
                        responseName = "__typename", 
                        conditions = listOf(
                            ResponseField.Condition.typeCondition(arrayOf(
                            "LandingFeatureContent5"
                            ))
                        )
                        )
                )

                /**
                 * Reads [Fragments] from the given reader.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    // readFragment checks the __typename against RESPONSE_FIELDS[0]'s condition
                    // and calls the lambda only on a match, so this is null for any other carousel
                    // type.
                    val fragContentCarousel1 = reader.readFragment<FragContentCarousel1>(
                            RESPONSE_FIELDS[0]) { reader ->
                            
                                FragContentCarousel1(
                                    reader = reader
                                )
                            }
                    // Same pattern for index 1, which matches only ContentPageCarousel4.
                    val fragContentCarousel4 = reader.readFragment<FragContentCarousel4>(
                            RESPONSE_FIELDS[1]) { reader ->
                            
                                FragContentCarousel4(
                                    reader = reader
                                )
                            }
                    // Index 2 matches only ContentPageCarousel5, whose fragment reads RecipeAuthor
                    // nodes instead of the shared content page connection.
                    val fragContentCarousel5 = reader.readFragment<FragContentCarousel5>(
                            RESPONSE_FIELDS[2]) { reader ->
                            
                                FragContentCarousel5(
                                    reader = reader
                                )
                            }
                    // Index 3 matches only LandingFeatureContent5, whose fragment reads GarrerixTV
                    // nodes.
                    val fragLandingFeatureContent5 = reader.readFragment<FragLandingFeatureContent5>(
                            RESPONSE_FIELDS[3]) { reader ->
                            
                                FragLandingFeatureContent5(
                                    reader = reader
                                )
                            }

                    // Unmatched fragments stay null. An unknown __typename gives an object with
                    // all four fragment properties null rather than an error.
                    return Fragments(
                        fragContentCarousel1 = fragContentCarousel1, 
                        fragContentCarousel4 = fragContentCarousel4, 
                        fragContentCarousel5 = fragContentCarousel5, 
                        fragLandingFeatureContent5 = fragLandingFeatureContent5
                    )
                }

                /**
                 * Implementation of [ResponseFieldMapper] for this object
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> {
                    // A mapper form of invoke for library code that reads Fragments through a
                    // ResponseFieldMapper.
                    return object : ResponseFieldMapper<Fragments> {
                        override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
                    }
                }
            }
        }
    }
}
