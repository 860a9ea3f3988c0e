/*
 * Defines a GraphQL query that fetches one digital guide by its id and maps the JSON response into
 * nested Kotlin data classes. The query object carries the id as its only variable and supplies
 * the minified query text and a fixed operation id. Parsing goes to SimpleOperationResponseParser,
 * which walks the response through Data.Mapper and then each nested companion invoke. Every nested
 * class reads its fields in RESPONSE_FIELDS index order and writes them back in the same order
 * through marshaller(), so both must stay aligned with the query text. Page content of varying
 * types is resolved in Page1.Fragments by six fragments, each gated on one type name.
 */
package com.garrerix

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forFragment
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.Assets
import com.garrerix.fragment.ChapterOverviewPage
import com.garrerix.fragment.ExitBulletPage
import com.garrerix.fragment.ExitMediaPage
import com.garrerix.fragment.InstructionPage
import com.garrerix.fragment.LandingPage
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the guide id that becomes the $id variable; as a data class, two queries built with the
 * same id compare equal.
 */
data class DigitalGuideQuery(val id: String) : Query<DigitalGuideQuery.Data, DigitalGuideQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a fresh map on each call, keyed by "id" to match the $id name declared in
      // QUERY_DOCUMENT and the variableName used in Data's RESPONSE_FIELDS.
      override fun valueMap() : Map<String, Any?> = mutableMapOf<String, Any?>().also {
        map ->
        map["id"] = id
          }

      // Writes the id as a GraphQL String; the cast to String? only widens the type for
      // writeString, since id is a non-null String.
      override fun marshaller() : InputFieldMarshaller = InputFieldMarshaller {
        writer ->
          writer.writeString("id", id as String?)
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
   * Parsing starts here; every nested type is reached from Data's companion invoke, which reads
   * getDigitalGuide and descends from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Mapper()
  }

  /**
   * The other parse overloads all funnel into this one, which reads the body with this query's
   * field mapper and the given scalar adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when no adapters are given; the fields declared in this class
   * are only String, Int, objects and lists.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text with persisted queries off; the no-argument overload below
   * uses the same settings with the default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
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
   * Lets the caller turn on automatic persisted queries or leave out the query document, unlike
   * the two fixed overloads above.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) : ByteString = OperationRequestBodyComposer.compose(
  operation = this,
  autoPersistQueries = autoPersistQueries,
  withQueryDocument = withQueryDocument,
  scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the data unchanged, because the query's data type and its wrapped result type are both
   * Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The guide itself; glossary is the only nullable field, so any other field missing from the
   * response stops parsing.
   */
  data class GetDigitalGuide(
    val __typename: String = "DigitalGuide",
    val type: String,
    val title: String,
    val id: String,
    val exitCopy: String,
    val glossary: List<Glossary?>?,
    val pages: List<Page>
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order, mirroring invoke, so data written by this
     * marshaller reads back into an equal GetDigitalGuide.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], type)
        writer.writeString(RESPONSE_FIELDS[2], title)
        writer.writeString(RESPONSE_FIELDS[3], id)
        writer.writeString(RESPONSE_FIELDS[4], exitCopy)
        // Glossary items may be null; value?.marshaller() passes null for those entries, so list
        // length and positions are kept.
        writer.writeList(RESPONSE_FIELDS[5], glossary) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }

        // Pages are non-null items, so each page's marshaller is called directly.
        writer.writeList(RESPONSE_FIELDS[6], pages) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }

    }

    companion object {
      /**
       * Index order here is shared by invoke and marshaller; glossary is the only entry flagged
       * optional, matching its nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forString("__typename", "__typename", null, false, null),
          forString("type", "type", null, false, null),
          forString("title", "title", null, false, null),
          forString("id", "id", null, false, null),
          forString("exitCopy", "exitCopy", null, false, null),
          forList("glossary", "glossary", null, true, null),
          forList("pages", "pages", null, false, null)
          )
      /**
       * Each !! turns a null from the reader into a NullPointerException, so a response missing
       * __typename, type, title, id or exitCopy fails the whole parse instead of giving a partial
       * guide.
       */
      operator fun invoke(reader: ResponseReader):
          GetDigitalGuide = GetDigitalGuide(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
  type = reader.readString(RESPONSE_FIELDS[1])!!,
  title = reader.readString(RESPONSE_FIELDS[2])!!,
  id = reader.readString(RESPONSE_FIELDS[3])!!,
  exitCopy = reader.readString(RESPONSE_FIELDS[4])!!,
  glossary = reader.readList<Glossary>(RESPONSE_FIELDS[5]) { reader ->
    reader.readObject<Glossary> {
      // Neither the glossary list nor its items are checked for null, so both nulls are passed
      // through as they are.
      reader ->
      Glossary(reader)
    }

  },
  pages = reader.readList<Page>(RESPONSE_FIELDS[6]) { reader ->
    reader.readObject<Page> {
      // After this list is read, the outer !! rejects a null pages list and map { it!! } rejects
      // each null item, giving List<Page>; for example [p1, null] throws instead of returning one
      // page.
      reader ->
      Page(reader)
    }

  }!!.map { it!! })
      /**
       * Wraps invoke so the type can be handed to APIs that expect a ResponseFieldMapper; the
       * other Mapper functions in this file work the same way.
       */
      fun Mapper(): ResponseFieldMapper<GetDigitalGuide> = ResponseFieldMapper {
        GetDigitalGuide(it)
      }

    }
  }

  /**
   * An image carried as the Assets fragment; apart from the fragment, it holds only __typename.
   */
  data class Icon(
    val __typename: String = "Assets",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer, flat beside __typename rather than as a nested
        // object, matching how the query spreads ...Assets into icon.
        val fragments = this@Icon.fragments.marshaller()
        fragments.marshal(writer)
    }

    data class Fragments(
      val assets: Assets
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
          writer.writeFragment(assets.marshaller())
      }

      companion object {
        /**
         * This fragment field has no type condition, so the Assets fragment is read for every icon
         * object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forFragment("__typename", "__typename", null)
            )
        /**
         * The !! makes an icon whose Assets fragment reads back null throw.
         */
        operator fun invoke(reader: ResponseReader):
            Fragments = Fragments(assets = reader.readFragment<Assets>(RESPONSE_FIELDS[0]) { reader ->
                Assets(reader)
            }!!)
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments(it)
        }

      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forString("__typename", "__typename", null, false, null),
          forString("__typename", "__typename", null, false, null)
          )
      /**
       * Reads __typename, then builds Fragments from the same reader, since fragment fields sit at
       * the same level of the JSON object.
       */
      operator fun invoke(reader: ResponseReader):
          Icon = Icon(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
  fragments = Icon.Fragments(reader))
      fun Mapper(): ResponseFieldMapper<Icon> = ResponseFieldMapper {
        Icon(it)
      }

    }
  }

  /**
   * One guide page; id and page are required, while icon, glossaryIndex, index and total may be
   * null.
   */
  data class Page(
    val __typename: String = "DigitalGuidePage",
    val id: String,
    val icon: Icon?,
    val glossaryIndex: Int?,
    val page: Page1,
    val index: Int?,
    val total: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], id)
        // icon?.marshaller() passes null to writeObject when the page has no icon.
        writer.writeObject(RESPONSE_FIELDS[2], icon?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[3], glossaryIndex)
        // This local page shadows the property name; it holds the marshaller for the Page1
        // content.
        val page = this@Page.page.marshaller()
        writer.writeObject(RESPONSE_FIELDS[4], page)
        writer.writeInt(RESPONSE_FIELDS[5], index)
        writer.writeInt(RESPONSE_FIELDS[6], total)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forString("__typename", "__typename", null, false, null),
          forString("id", "id", null, false, null),
          forObject("icon", "icon", null, true, null),
          forInt("glossaryIndex", "glossaryIndex", null, true, null),
          forObject("page", "page", null, false, null),
          forInt("index", "index", null, true, null),
          forInt("total", "total", null, true, null)
          )
      /**
       * readInt results are kept as nullable Ints, while the !! on page makes a page with no
       * content throw.
       */
      operator fun invoke(reader: ResponseReader):
          Page = Page(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
  id = reader.readString(RESPONSE_FIELDS[1])!!,
  icon = reader.readObject<Icon>(RESPONSE_FIELDS[2]) {
    reader ->
    Icon(reader)
  },
  glossaryIndex = reader.readInt(RESPONSE_FIELDS[3]),
  page = reader.readObject<Page1>(RESPONSE_FIELDS[4]) {
    reader ->
    Page1(reader)
  }!!,
  index = reader.readInt(RESPONSE_FIELDS[5]),
  total = reader.readInt(RESPONSE_FIELDS[6]))
      fun Mapper(): ResponseFieldMapper<Page> = ResponseFieldMapper {
        Page(it)
      }

    }
  }

  /**
   * One entry of the guide's glossary list, carrying the Glossary fragment.
   */
  data class Glossary(
    val __typename: String = "DigitalGuideGlossary",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        val fragments = this@Glossary.fragments.marshaller()
        fragments.marshal(writer)
    }

    /**
     * Refers to the fragment class by its full name because the enclosing class is also called
     * Glossary.
     */
    data class Fragments(
      val glossary: com.garrerix.fragment.Glossary
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
          writer.writeFragment(glossary.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forFragment("__typename", "__typename", null)
            )
        /**
         * This fragment read has no type condition, and the !! makes a missing fragment throw.
         */
        operator fun invoke(reader: ResponseReader):
            Fragments = Fragments(glossary = reader.readFragment<com.garrerix.fragment.Glossary>(RESPONSE_FIELDS[0]) { reader ->
                com.garrerix.fragment.Glossary(reader)
            }!!)
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments(it)
        }

      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forString("__typename", "__typename", null, false, null),
          forString("__typename", "__typename", null, false, null)
          )
      operator fun invoke(reader: ResponseReader): Glossary =
          Glossary(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
  fragments = Glossary.Fragments(reader))
      fun Mapper(): ResponseFieldMapper<Glossary> = ResponseFieldMapper {
        Glossary(it)
      }

    }
  }

  /**
   * The content of a page, whose concrete type varies; the __typename read here picks which
   * fragment in Fragments gets filled.
   */
  data class Page1(
    val __typename: String = "DigitalGuidePageUnion",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        val fragments = this@Page1.fragments.marshaller()
        fragments.marshal(writer)
    }

    /**
     * Each of the six fields matches one distinct type name in RESPONSE_FIELDS, so for a given
     * __typename at most one of them can be non-null.
     */
    data class Fragments(
      val landingPage: LandingPage?,
      val glossary: com.garrerix.fragment.Glossary?,
      val chapterOverviewPage: ChapterOverviewPage?,
      val instructionPage: InstructionPage?,
      val exitMediaPage: ExitMediaPage?,
      val exitBulletPage: ExitBulletPage?
    ) {
      /**
       * Calls writeFragment for all six in RESPONSE_FIELDS order; fragments that are null pass
       * null.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
          writer.writeFragment(landingPage?.marshaller())
          writer.writeFragment(glossary?.marshaller())
          writer.writeFragment(chapterOverviewPage?.marshaller())
          writer.writeFragment(instructionPage?.marshaller())
          writer.writeFragment(exitMediaPage?.marshaller())
          writer.writeFragment(exitBulletPage?.marshaller())
      }

      companion object {
        /**
         * Each entry gates one fragment on one concrete type; for example, a page with __typename
         * DigitalGuideInstructionPage satisfies only index 3, so only instructionPage is read.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DigitalGuideLandingPage")))),
            forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DigitalGuideGlossary")))),
            forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DigitalGuideChapterOverviewPage")))),
            forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DigitalGuideInstructionPage")))),
            forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DigitalGuideExitMediaPage")))),
            forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DigitalGuideExitBulletPage"))))
            )
        /**
         * No !! here, unlike the single-fragment wrappers, because at most one of the six
         * conditions matches any page and the rest are null.
         */
        operator fun invoke(reader: ResponseReader):
            Fragments = Fragments(landingPage = reader.readFragment<LandingPage>(RESPONSE_FIELDS[0]) { reader ->
                LandingPage(reader)
            },
  glossary = reader.readFragment<com.garrerix.fragment.Glossary>(RESPONSE_FIELDS[1]) { reader ->
                com.garrerix.fragment.Glossary(reader)
            },
  chapterOverviewPage = reader.readFragment<ChapterOverviewPage>(RESPONSE_FIELDS[2]) { reader ->
                ChapterOverviewPage(reader)
            },
  instructionPage = reader.readFragment<InstructionPage>(RESPONSE_FIELDS[3]) { reader ->
                InstructionPage(reader)
            },
  exitMediaPage = reader.readFragment<ExitMediaPage>(RESPONSE_FIELDS[4]) { reader ->
                ExitMediaPage(reader)
            },
  exitBulletPage = reader.readFragment<ExitBulletPage>(RESPONSE_FIELDS[5]) { reader ->
                ExitBulletPage(reader)
            })
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments(it)
        }

      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          forString("__typename", "__typename", null, false, null),
          forString("__typename", "__typename", null, false, null)
          )
      /**
       * __typename is required; the fragments are then built from the same reader at the same JSON
       * level.
       */
      operator fun invoke(reader: ResponseReader): Page1 =
          Page1(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
  fragments = Page1.Fragments(reader))
      fun Mapper(): ResponseFieldMapper<Page1> = ResponseFieldMapper {
        Page1(it)
      }

    }
  }

  /**
   * Root of the response; getDigitalGuide is nullable, so a null guide in the response gives
   * Data(null) rather than a parse failure.
   */
  data class Data(
    val getDigitalGuide: GetDigitalGuide?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getDigitalGuide?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's id argument to the variable named "id", which must
       * match the key used in valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("getDigitalGuide", "getDigitalGuide",
          mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id")), true,
          null))
      operator fun invoke(reader: ResponseReader):
          Data =
          Data(getDigitalGuide = reader.readObject<GetDigitalGuide>(RESPONSE_FIELDS[0]) {
              reader ->
              GetDigitalGuide(reader)
            })
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }

    }
  }

  companion object {
    /**
     * Constant returned by operationId() for every instance, whatever id the query carries.
     */
    const val OPERATION_ID: String = "22b6333942e864a1a1727b22058da6fd85f71dde074815bb6c60e0d9f8db0bee"

    /**
     * Minified once when the companion is loaded; trimMargin strips the | prefixes, and ${'$'}
     * emits a literal $ so $id is not read as a Kotlin template. Field names, aliases and fragment
     * spreads here must match what the data classes and fragment classes read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query DigitalGuide(${'$'}id: String!) {
        |  getDigitalGuide(id: ${'$'}id) {
        |    __typename
        |    type
        |    title
        |    id
        |    exitCopy
        |    glossary {
        |      __typename
        |      ...Glossary
        |    }
        |    pages {
        |      __typename
        |      id
        |      icon {
        |        __typename
        |        ...Assets
        |      }
        |      glossaryIndex
        |      page {
        |        __typename
        |        ...LandingPage
        |        ...Glossary
        |        ...ChapterOverviewPage
        |        ...InstructionPage
        |        ...ExitMediaPage
        |        ...ExitBulletPage
        |      }
        |      index
        |      total
        |    }
        |  }
        |}
        |fragment Glossary on DigitalGuideGlossary {
        |  __typename
        |  title
        |  requiredDescription: description
        |  cta {
        |    __typename
        |    ...CTA
        |  }
        |  items {
        |    __typename
        |    text
        |    icon {
        |      __typename
        |      ...Assets
        |    }
        |    cta {
        |      __typename
        |      ...CTA
        |    }
        |    duration
        |    durationText
        |  }
        |}
        |fragment CTA on DigitalGuideCta {
        |  __typename
        |  text
        |  type
        |  deeplink
        |  weblink
        |  page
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
        |fragment LandingPage on DigitalGuideLandingPage {
        |  __typename
        |  title
        |  subtitle
        |  description
        |  durationText
        |  media {
        |    __typename
        |    ...SquareAssets
        |  }
        |  cta {
        |    __typename
        |    ...CTA
        |  }
        |}
        |fragment ChapterOverviewPage on DigitalGuideChapterOverviewPage {
        |  __typename
        |  title
        |  description
        |  requiredMedia: media {
        |    __typename
        |    ...SquareAssets
        |  }
        |  requiredCta: cta {
        |    __typename
        |    ...CTA
        |  }
        |}
        |fragment InstructionPage on DigitalGuideInstructionPage {
        |  __typename
        |  instructionDescription: description
        |  requiredMedia: media {
        |    __typename
        |    ...Assets
        |  }
        |  squareMedia
        |  hardware {
        |    __typename
        |    title
        |    tip
        |    parts {
        |      __typename
        |      count
        |      part {
        |        __typename
        |        identifier
        |        image {
        |          __typename
        |          altTag
        |          image {
        |            __typename
        |            ...Assets
        |          }
        |        }
        |        toolName
        |      }
        |    }
        |  }
        |  tip
        |  title
        |}
        |fragment ExitMediaPage on DigitalGuideExitMediaPage {
        |  __typename
        |  requiredCta: cta {
        |    __typename
        |    ...CTA
        |  }
        |  requiredMedia: media {
        |    __typename
        |    ...Assets
        |  }
        |  requiredSubtitle: subtitle
        |  title
        |}
        |fragment ExitBulletPage on DigitalGuideExitBulletPage {
        |  __typename
        |  requiredCta: cta {
        |    __typename
        |    ...CTA
        |  }
        |  skipCta {
        |    __typename
        |    ...CTA
        |  }
        |  description
        |  title
        |  value {
        |    __typename
        |    title
        |    description
        |  }
        |}
        |fragment SquareAssets on Assets {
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
        |  url(w: 500, h: 500)
        |  defaultHost
        |  endpoint
        |  id
        |  name
        |}
        |""".trimMargin())

    /**
     * Name returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DigitalGuide"
    }

    /**
     * Adapts DigitalGuideQuery.Data.invoke to Apollo's ResponseFieldMapper interface for the query
     * result.
     */
    class DataMapper : ResponseFieldMapper<DigitalGuideQuery.Data> {
      /**
       * Same result as Data.Mapper(), since both delegate to Data's companion invoke.
       */
      override fun map(responseReader: ResponseReader): DigitalGuideQuery.Data =
          DigitalGuideQuery.Data.invoke(responseReader)
    }
  }
}
