/*
 * Defines an Apollo GraphQL query that fetches one learning content item by its id. Optional image
 * width and height are passed on to the asset url fields. The variables object builds both a value
 * map and a marshaller, and each includes an optional input only when it is defined. Parsing goes
 * from SimpleOperationResponseParser through responseFieldMapper into Data, then
 * GetLearningContentById, then Fragments, and finally LearningContentFragment. The marshallers
 * write the same tree back out in the reverse direction.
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
import com.garrerix.fragment.LearningContentFragment
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The id is required. The two image inputs default to Input.absent(), so they are left out of the
 * variables entirely. A defined null value would be sent as an explicit null instead.
 */
data class GetLearnContentByIdQuery(
    val id: String,
    val imgWidth: Input<Int> = Input.absent(),
    val imgHeight: Input<Int> = Input.absent()
) : Query<GetLearnContentByIdQuery.Data, GetLearnContentByIdQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * This anonymous object captures the enclosing query, and the JVM transient flag keeps it out
     * of Java serialization of the data class.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Example: with id "42", imgWidth defined as 300 and imgHeight absent, this yields {"id":
        // "42", "imgWidth": 300}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["id"] = id
            if (imgWidth.defined) {
                result["imgWidth"] = imgWidth.value
            }
            if (imgHeight.defined) {
                result["imgHeight"] = imgHeight.value
            }
            return result
        }

        // This mirrors valueMap so the sent variables and the map agree. The id is written as the
        // custom ID scalar, so the scalar type adapters decide how it is encoded.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke {
                writer ->
                writer.writeCustom("id", CustomType.ID, this@GetLearnContentByIdQuery.id)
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
     * Each call returns the same instance, which was built once per query object.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this mapper to build Data from the root response reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this,
            scalarTypeAdapters)

    /**
     * The ByteString is written into a new Buffer so it can be read as a BufferedSource, and then
     * the overload above does the work.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer()
            .write(byteString),
            scalarTypeAdapters)

    /**
     * This uses ScalarTypeAdapters.DEFAULT, so custom scalars fall back to the library's default
     * handling.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Persisted queries are off and the query document is on, so the body carries the full
     * QUERY_DOCUMENT text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Callers choose whether to send the query text and whether to use persisted queries. All
     * other options are passed through unchanged.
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

    /**
     * Data is both the parsed type and the wrapped type, so no conversion is needed here.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The __typename defaults to "LearningContent" for objects built by hand. The fragment fields
     * sit alongside it in the same JSON object.
     */
    data class GetLearningContentById(
        val __typename: String = "LearningContent",
        val fragments: Fragments
    ) {
        /**
         * The typename is written first, and then the fragment writes its fields into the same
         * writer, which keeps them flat in one object rather than nested.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@GetLearningContentById.__typename)
            this@GetLearningContentById.fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val learningContentFragment: LearningContentFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                    ResponseFieldMarshaller.invoke {
                writer ->
                writer.writeFragment(learningContentFragment.marshaller())
            }

            companion object {
                /**
                 * A null type-condition list means the fragment is read without checking the
                 * object's __typename.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! throws a NullPointerException if the reader returns null for the
                 * fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val learningContentFragment = reader.readFragment<LearningContentFragment>(RESPONSE_FIELDS[0]) {
                        LearningContentFragment.invoke(it)
                    }!!
                    return Fragments(
                        learningContentFragment = learningContentFragment
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> =
                        ResponseFieldMapper.invoke { Fragments.invoke(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader):
                    GetLearningContentById {
                // The field is declared non-optional, and the !! throws if the response lacks
                // __typename.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from this same reader, so its fields come from the same object
                // as the __typename read just above.
                val fragments = reader.run { Fragments.invoke(this) }
                return GetLearningContentById(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<GetLearningContentById> =
                    ResponseFieldMapper.invoke { GetLearningContentById.invoke(it) }
        }
    }

    /**
     * getLearningContentById is null when the server returns null for the requested id.
     */
    data class Data(
        val getLearningContentById: GetLearningContentById?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.getLearningContentById?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("getLearningContentById", "getLearningContentById", mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "id")), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // readObject does not run this lambda for a JSON null, and getLearningContentById
                // stays null.
                val getLearningContentById = reader.readObject<GetLearningContentById>(RESPONSE_FIELDS[0]) {
                    GetLearningContentById.invoke(it)
                }
                return Data(
                    getLearningContentById = getLearningContentById
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> =
                    ResponseFieldMapper.invoke { Data.invoke(it) }
        }
    }

    companion object {
        /**
         * operationId() returns this fixed identifier unchanged.
         */
        const val OPERATION_ID: String =
                "0c1efe197014ea934889464650095ef3786579c38aed017373f060c3ae939b14"
        /**
         * trimMargin strips the leading "|" characters, and ${"$"} produces a literal $ for the
         * GraphQL variable names. minify then compacts the whitespace. The imgWidth and imgHeight
         * variables are used only in the url(w:, h:) field of LearningAssetFragment. That fragment
         * is reached both from headerAsset.image and from articleModules.image.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query getLearnContentById(${"$"}id: ID!, ${"$"}imgWidth: Int, ${"$"}imgHeight: Int) {
          |  getLearningContentById(id: ${"$"}id) {
          |    __typename
          |    ...LearningContentFragment
          |  }
          |}
          |fragment LearningContentFragment on LearningContent {
          |  __typename
          |  id
          |  title
          |  publicationDate
          |  articleType
          |  headerAsset {
          |    __typename
          |    image {
          |      __typename
          |      ...LearningAssetFragment
          |    }
          |    youtubeLink {
          |      __typename
          |      ...VideoFragment
          |    }
          |  }
          |  featuredContent
          |  articleModules {
          |    __typename
          |    ...ArticleModuleFragment
          |  }
          |  type {
          |    __typename
          |    categories
          |  }
          |}
          |fragment ArticleModuleFragment on ArticleModule {
          |  __typename
          |  markdownText
          |  image {
          |    __typename
          |    ...LearningAssetFragment
          |  }
          |  headerText
          |  pullQuote
          |  youtubeVideo {
          |    __typename
          |    ...VideoFragment
          |  }
          |}
          |fragment LearningAssetFragment on Assets {
          |  __typename
          |  id
          |  name
          |  endpoint
          |  defaultHost
          |  url(w: ${"$"}imgWidth, h: ${"$"}imgHeight)
          |}
          |fragment VideoFragment on Video {
          |  __typename
          |  contentUrl
          |  name
          |  duration
          |  uploadDate
          |  embedUrl
          |  thumbnailUrl
          |}
        """.trimMargin()
        )
        /**
         * This name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getLearnContentById"
        }
    }
}
