/*
 * Defines a GraphQL query operation for the Apollo client: it holds a deliveryKey and optional
 * image size inputs, exposes them as request variables, supplies the fixed query text and
 * identifiers, and turns a response body into a tree of nested data classes. Parsing goes from
 * parse through SimpleOperationResponseParser to responseFieldMapper. From there it passes down
 * through each class's companion invoke, which reads fields by the indexes of that class's
 * RESPONSE_FIELDS array and hands nested objects and fragments to the next class's invoke. Each
 * marshaller walks the same tree the other way using the same indexes, so a field's index must
 * agree across the array, invoke and marshaller.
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
import com.garrerix.fragment.Assets
import com.garrerix.fragment.ZendaTraCard
import com.garrerix.fragment.ZendaTraFAQ
import com.garrerix.fragment.ZendaTraResource
import com.garrerix.fragment.ImageFragment
import com.garrerix.fragment.LinkGroup

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come from the three constructor values only, so two queries with the same
 * key and the same Input states compare equal. imgWidth and imgHeight default to absent, which
 * leaves the variable out of the request rather than sending it as null.
 */
data class ZendaTraQuery(
    val deliveryKey: String,
    val imgWidth: Input<Int> = Input.absent(),
    val imgHeight: Input<Int> = Input.absent()
) : Query<ZendaTraQuery.Data, ZendaTraQuery.Data, Operation.Variables> {

    /**
     * Marked transient, so Java serialization of a query skips this field. Because it is declared
     * in the body, it also takes no part in the data class's equals, hashCode or toString.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // Builds a fresh map on each call. deliveryKey is always present, and each image size
        // appears only when its Input is defined. For example, ZendaTraQuery("k", imgWidth =
        // Input.fromNullable(300)) gives {deliveryKey=k, imgWidth=300} with no imgHeight key.
        override fun valueMap() = mutableMapOf<String, Any?>().apply {
            put("deliveryKey", deliveryKey)
            // A defined Input may still hold null. In that case the key is present with a null
            // value, unlike an absent Input, which leaves the key out.
            if (imgWidth.defined) {
                put("imgWidth", imgWidth.value)
            }
            if (imgHeight.defined) {
                put("imgHeight", imgHeight.value)
            }
        }

        // Writes the same entries as valueMap with the same defined checks. The two must be
        // changed together, or the variables map and the serialized request would disagree.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("deliveryKey", deliveryKey)
            if (imgWidth.defined) {
               writer.writeInt("imgWidth", imgWidth.value)
            }
            if (imgHeight.defined) {
               writer.writeInt("imgHeight", imgHeight.value)
            }
        }
    }

    /**
     * Returns the companion constant, so every instance reports the same id whatever its
     * variables.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same variables object on every call. Its values are read from the constructor
     * properties each time valueMap or marshaller runs.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Parsing enters the response tree here. Data(it) resolves to the companion's invoke operator,
     * not the constructor, because the argument is a ResponseReader; that operator then reads
     * zendaTraContent and everything below it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * Every other parse overload ends here. The parser builds Data through this query's
     * responseFieldMapper and uses the given adapters for custom scalars.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both one-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This overload and the no-argument one both send the full query document with automatic
     * persisted queries turned off. Only the three-argument overload lets the caller choose those
     * two flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * The parsed and returned data types are both Data, so the parsed value is handed back as is.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Represents the root of the response
     */
    data class Data(val zendaTraContent: ZendaTraContent?) : com.apollographql.apollo.api.Operation.Data {


        /**
         * A null zendaTraContent passes a null marshaller, which writes the field as null.
         */
        override fun marshaller() = ResponseFieldMarshaller {
           it.writeObject(
                 RESPONSE_FIELDS[0],
                 zendaTraContent?.marshaller()
            )
        }

        companion object {
            /**
             * The argument map marks deliveryKey as a Variable, so its value comes from the
             * request variables rather than a literal. The true flag makes zendaTraContent
             * optional, which is why Data holds it as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                 ResponseField.forObject(
                    "zendaTraContent",
                    "zendaTraContent",
                    mapOf(
                    "deliveryKey" to      mapOf(
                    "kind" to "Variable",
                            "variableName" to "deliveryKey"
                    )

                    ),
                    true,
                    null
                )
            )

            /**
             * readObject gives null when zendaTraContent is null in the response. Otherwise it
             * passes that object's reader to ZendaTraContent's companion invoke.
             */
            @Suppress("UNUSED_VARIABLE")
            operator fun invoke(reader: ResponseReader) = Data(
                zendaTraContent = reader.readObject<ZendaTraContent>(
                    field = RESPONSE_FIELDS[0]) { reader ->
                    ZendaTraContent(reader)
                }
            )

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object rather
             * than the operator; every nested class repeats this pattern.
             */
            fun Mapper() = ResponseFieldMapper<Data> {
               invoke(it)
            }
        }

    }

    /**
     * Mirrors the zendaTraContent selection. hero and contentItems may each be null, and the list
     * may also hold null entries. __typename has a default, but invoke always takes it from the
     * response.
     */
    data class ZendaTraContent(
        val __typename: String = "ZendaTraContent",
        val hero: Hero?,
        val contentItems: List<ContentItem?>?
    ) {


        /**
         * Writes __typename, hero and contentItems at RESPONSE_FIELDS indexes 0, 1 and 2. A null
         * hero is written as null, a null list makes the lambda write no items, and a null element
         * is written as a null object.
         */
        fun marshaller() = ResponseFieldMarshaller {
             it.writeString(
                 field = RESPONSE_FIELDS[0],
                 value = __typename)
             it.writeObject(
                 RESPONSE_FIELDS[1],
                 hero?.marshaller())
             it.writeList(RESPONSE_FIELDS[2], contentItems) { list, listItemWriter ->
                list?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The false flag marks __typename as required, while the true flags let hero and
             * contentItems be null, matching the nullable properties.
             */
            private val RESPONSE_FIELDS = arrayOf(
                 ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                 ResponseField.forObject(
                    "hero",
                    "hero",
                    null,
                    true,
                    null
                ),
                 ResponseField.forList(
                    "contentItems",
                    "contentItems",
                    null,
                    true,
                    null
                )
            )

            /**
             * The !! means a response without __typename throws a NullPointerException here
             * instead of falling back to the default. contentItems is read element by element:
             * readList hands each element's reader to readObject, which builds a ContentItem
             * through its companion.
             */
            @Suppress("UNUSED_VARIABLE")
            operator fun invoke(reader: ResponseReader) = ZendaTraContent(
                __typename = reader.readString(field = RESPONSE_FIELDS[0])!!,
                hero = reader.readObject<Hero>(
                    field = RESPONSE_FIELDS[1]) { reader ->
                    Hero(reader)
                },
                contentItems = reader.readList(RESPONSE_FIELDS[2]) { reader ->
                        reader.readObject<ContentItem> { reader ->
                            ContentItem(reader)
                        }

                }
            )

            fun Mapper() = ResponseFieldMapper<ZendaTraContent> {
               invoke(it)
            }
        }
    }

    /**
     * Holds the hero selection: three optional strings plus optional image and video objects, each
     * parsed by its own companion.
     */
    data class Hero(
        val __typename: String = "ZendaTraHero",
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val image: Image?,
        val video: Video?
    ) {


        fun marshaller() = ResponseFieldMarshaller {
             it.writeString(
                 field = RESPONSE_FIELDS[0],
                 value = __typename)
             it.writeString(
                 field = RESPONSE_FIELDS[1],
                 value = title)
             it.writeString(
                 field = RESPONSE_FIELDS[2],
                 value = subtitle)
             it.writeString(
                 field = RESPONSE_FIELDS[3],
                 value = description)
             it.writeObject(
                 RESPONSE_FIELDS[4],
                 image?.marshaller())
             it.writeObject(
                 RESPONSE_FIELDS[5],
                 video?.marshaller())
        }

        companion object {
            /**
             * The indexes are title 1, subtitle 2, description 3, image 4 and video 5. Both
             * marshaller and invoke address fields by these indexes, so reordering entries here
             * breaks both.
             */
            private val RESPONSE_FIELDS = arrayOf(
                 ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                 ResponseField.forString(
                    "title",
                    "title",
                    null,
                    true,
                    null
                ),
                 ResponseField.forString(
                    "subtitle",
                    "subtitle",
                    null,
                    true,
                    null
                ),
                 ResponseField.forString(
                    "description",
                    "description",
                    null,
                    true,
                    null
                ),
                 ResponseField.forObject(
                    "image",
                    "image",
                    null,
                    true,
                    null
                ),
                 ResponseField.forObject(
                    "video",
                    "video",
                    null,
                    true,
                    null
                )
            )

            /**
             * Strings are read directly. image and video go through readObject, so a null in the
             * response leaves the property null without calling Image or Video.
             */
            @Suppress("UNUSED_VARIABLE")
            operator fun invoke(reader: ResponseReader) = Hero(
                __typename = reader.readString(field = RESPONSE_FIELDS[0])!!,
                title = reader.readString(field = RESPONSE_FIELDS[1]),
                subtitle = reader.readString(field = RESPONSE_FIELDS[2]),
                description = reader.readString(field = RESPONSE_FIELDS[3]),
                image = reader.readObject<Image>(
                    field = RESPONSE_FIELDS[4]) { reader ->
                    Image(reader)
                },
                video = reader.readObject<Video>(
                    field = RESPONSE_FIELDS[5]) { reader ->
                    Video(reader)
                }
            )

            fun Mapper() = ResponseFieldMapper<Hero> {
               invoke(it)
            }
        }
    }

    /**
     * One entry of contentItems. Its concrete content lives in Fragments, which has one slot for
     * each fragment type the query spreads into contentItems.
     */
    data class ContentItem(
        val __typename: String = "ZendaTraItem",
        val fragments: Fragments
    ) {


        fun marshaller() = ResponseFieldMarshaller {
             it.writeString(
                 field = RESPONSE_FIELDS[0],
                 value = __typename)
             // Passes the same writer to the fragments' marshaller, so fragment fields are written
             // into this item's object next to __typename rather than under a nested key.
             fragments.marshaller().marshal(it)
        }

        /**
         * Each slot carries a type condition on a different type name. For an item whose
         * __typename is ZendaTraFAQ, only zendaTraFAQ is read, and an item of any other type
         * leaves all four slots null.
         */
        data class Fragments(
            val linkGroup: LinkGroup?,
            val zendaTraResource: ZendaTraResource?,
            val zendaTraFAQ: ZendaTraFAQ?,
            val zendaTraCard: ZendaTraCard?
        ) {


            /**
             * writeFragment receives null for empty slots. The four calls follow the order in
             * which the slots are declared.
             */
            fun marshaller() = ResponseFieldMarshaller {
                 it.writeFragment(linkGroup?.marshaller())
                 it.writeFragment(zendaTraResource?.marshaller())
                 it.writeFragment(zendaTraFAQ?.marshaller())
                 it.writeFragment(zendaTraCard?.marshaller())
            }

            companion object {
                /**
                 * Every entry is keyed on __typename with a typeCondition naming one fragment
                 * type, and its index must match the slot that invoke reads with it.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                     ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf("LinkGroup")
                            )
                        )
                    ),
                     ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf("ZendaTraResource")
                            )
                        )
                    ),
                     ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf("ZendaTraFAQ")
                            )
                        )
                    ),
                     ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf("ZendaTraCard")
                            )
                        )
                    )
                )

                /**
                 * All four reads use the item's own reader, passed in by ContentItem.invoke, so
                 * fragment fields come from the same JSON object as the item's __typename.
                 */
                @Suppress("UNUSED_VARIABLE")
                operator fun invoke(reader: ResponseReader) = Fragments(
                    linkGroup = reader.readFragment<LinkGroup>(RESPONSE_FIELDS[0]) { reader ->
                        LinkGroup(reader)
                    },
                    zendaTraResource = reader.readFragment<ZendaTraResource>(RESPONSE_FIELDS[1]) { reader ->
                        ZendaTraResource(reader)
                    },
                    zendaTraFAQ = reader.readFragment<ZendaTraFAQ>(RESPONSE_FIELDS[2]) { reader ->
                        ZendaTraFAQ(reader)
                    },
                    zendaTraCard = reader.readFragment<ZendaTraCard>(RESPONSE_FIELDS[3]) { reader ->
                        ZendaTraCard(reader)
                    }
                )

                fun Mapper() = ResponseFieldMapper<Fragments> {
                   invoke(it)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                 ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                 ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * The typename is required here as well, since !! throws if it is absent.
             * Fragments(reader) then reuses this reader rather than a nested one.
             */
            @Suppress("UNUSED_VARIABLE")
            operator fun invoke(reader: ResponseReader) = ContentItem(
                __typename = reader.readString(field = RESPONSE_FIELDS[0])!!,
                fragments = Fragments(reader)
            )

            fun Mapper() = ResponseFieldMapper<ContentItem> {
               invoke(it)
            }
        }
    }

    /**
     * Wraps the Assets fragment spread into hero.video. The selection itself adds only __typename,
     * so all other content sits in fragments.assets.
     */
    data class Video(
        val __typename: String = "Assets",
        val fragments: Fragments
    ) {


        fun marshaller() = ResponseFieldMarshaller {
             it.writeString(
                 field = RESPONSE_FIELDS[0],
                 value = __typename)
             fragments.marshaller().marshal(it)
        }

        /**
         * assets is non-null, unlike ContentItem's slots. invoke forces the read with !!, so a
         * null fragment result throws rather than producing a Video without assets.
         */
        data class Fragments(
            val assets: Assets
        ) {


            /**
             * Writes the Assets fields into the video object itself, since the writer is the one
             * passed down from Video.marshaller.
             */
            fun marshaller() = ResponseFieldMarshaller {
                 it.writeFragment(assets.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                     ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * readFragment hands the video's reader to the Assets companion. The fragment
                 * field has no conditions, so the read is not gated on __typename.
                 */
                @Suppress("UNUSED_VARIABLE")
                operator fun invoke(reader: ResponseReader) = Fragments(
                    assets = reader.readFragment<Assets>(RESPONSE_FIELDS[0]) { reader ->
                        Assets(reader)
                    }!!
                )

                fun Mapper() = ResponseFieldMapper<Fragments> {
                   invoke(it)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                 ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                 ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads the required __typename first, then builds Fragments from the same reader, so
             * the Assets fields are taken from the video object directly.
             */
            @Suppress("UNUSED_VARIABLE")
            operator fun invoke(reader: ResponseReader) = Video(
                __typename = reader.readString(field = RESPONSE_FIELDS[0])!!,
                fragments = Fragments(reader)
            )

            fun Mapper() = ResponseFieldMapper<Video> {
               invoke(it)
            }
        }
    }

    /**
     * Same shape as Video, but the single fragment is ImageFragment, spread into hero.image.
     */
    data class Image(
        val __typename: String = "Image",
        val fragments: Fragments
    ) {


        fun marshaller() = ResponseFieldMarshaller {
             it.writeString(
                 field = RESPONSE_FIELDS[0],
                 value = __typename)
             fragments.marshaller().marshal(it)
        }

        data class Fragments(
            val imageFragment: ImageFragment
        ) {


            fun marshaller() = ResponseFieldMarshaller {
                 it.writeFragment(imageFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                     ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * The null condition list means the fragment is read for any image object, and !!
                 * turns a null result into a NullPointerException.
                 */
                @Suppress("UNUSED_VARIABLE")
                operator fun invoke(reader: ResponseReader) = Fragments(
                    imageFragment = reader.readFragment<ImageFragment>(RESPONSE_FIELDS[0]) { reader ->
                        ImageFragment(reader)
                    }!!
                )

                fun Mapper() = ResponseFieldMapper<Fragments> {
                   invoke(it)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                 ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                 ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Follows the same steps as Video.invoke: a required __typename, then ImageFragment
             * read from this image object's reader.
             */
            @Suppress("UNUSED_VARIABLE")
            operator fun invoke(reader: ResponseReader) = Image(
                __typename = reader.readString(field = RESPONSE_FIELDS[0])!!,
                fragments = Fragments(reader)
            )

            fun Mapper() = ResponseFieldMapper<Image> {
               invoke(it)
            }
        }
    }

    companion object {
         /**
          * The raw string uses ${'$'} to put a literal dollar sign before each variable name,
          * because a bare $ would start a Kotlin string template. trimMargin strips everything up
          * to each |, and minify then compacts the whitespace. imgWidth and imgHeight are declared
          * nullable and are used only by url in AssetFragment, while the fullURL alias requests
          * url without them.
          */
         val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                |query zendaTra(${'$'}deliveryKey: String!, ${'$'}imgWidth: Int, ${'$'}imgHeight: Int) {
                |  zendaTraContent(deliveryKey: ${'$'}deliveryKey) {
                |    __typename
                |    hero {
                |      __typename
                |      title
                |      subtitle
                |      description
                |      image {
                |        __typename
                |        ...ImageFragment
                |      }
                |      video {
                |        __typename
                |        ...Assets
                |      }
                |    }
                |    contentItems {
                |      __typename
                |      ...LinkGroup
                |      ...ZendaTraResource
                |      ...ZendaTraFAQ
                |      ...ZendaTraCard
                |    }
                |  }
                |}
                |fragment LinkGroup on LinkGroup {
                |  __typename
                |  title
                |  links {
                |    __typename
                |    link
                |    displayName
                |    externalLink
                |    imageContent {
                |      __typename
                |      ...ImageFragment
                |    }
                |  }
                |}
                |fragment ZendaTraResource on ZendaTraResource {
                |  __typename
                |  title
                |  items {
                |    __typename
                |    deeplink
                |    type
                |    image {
                |      __typename
                |      ...ImageFragment
                |    }
                |    title
                |    video {
                |      __typename
                |      ...Assets
                |    }
                |  }
                |}
                |fragment ZendaTraFAQ on ZendaTraFAQ {
                |  __typename
                |  title
                |  items {
                |    __typename
                |    description
                |    title
                |  }
                |}
                |fragment ZendaTraCard on ZendaTraCard {
                |  __typename
                |  title
                |  description
                |  image {
                |    __typename
                |    ...ImageFragment
                |  }
                |  ctaText
                |  deeplink
                |}
                |fragment ImageFragment on Image {
                |  __typename
                |  altTag
                |  image {
                |    __typename
                |    ...AssetFragment
                |  }
                |}
                |fragment AssetFragment on Assets {
                |  __typename
                |  id
                |  name
                |  endpoint
                |  defaultHost
                |  accessibilityLabel
                |  url(h: ${'$'}imgHeight, w: ${'$'}imgWidth)
                |  fullURL: url
                |}
                |fragment Assets on Assets {
                |  _meta {
                |    __typename
                |    name
                |    schema
                |    deliveryKey
                |    deliveryId
                |    url
                |  }
                |  __typename
                |  accessibilityLabel
                |  url
                |  defaultHost
                |  endpoint
                |  id
                |  name
                |}
                """.trimMargin()
        )
         /**
          * Returned by operationId() for every instance. Nothing in this file derives it from
          * QUERY_DOCUMENT, so it stays a fixed literal.
          */
         const val OPERATION_ID: String = "c705256870e5d64a04902574142f882177f103bfade66c3b188293079011fca9"
         val OPERATION_NAME: OperationName = object : OperationName {
            // This name must stay equal to the operation name in QUERY_DOCUMENT ("query
            // zendaTra").
            override fun name() = "zendaTra"
        }
    }
}
