/*
 * Builds the ContentPage GraphQL operation for the Apollo client and turns the JSON answer into a
 * tree of immutable data classes. A ContentPageQuery instance holds the variables, and variables()
 * exposes them in two forms: as a map and as an InputFieldMarshaller. composeRequestBody pairs
 * those variables with QUERY_DOCUMENT or OPERATION_ID. On the way back, parse hands the bytes to
 * SimpleOperationResponseParser, which starts at Data.Mapper; each companion invoke reads its own
 * RESPONSE_FIELDS and calls the invoke of the classes nested under it, so the reading order
 * follows the nesting of the document. Polymorphic spots (header, module, carousel, node) become
 * one nullable property per type condition, filled only when the object's __typename matches, and
 * every marshaller writes the same fields back in the same order.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.garrerix.fragment.AssetsFragment
import com.garrerix.fragment.ContentPageGarrerixTVFragment
import com.garrerix.fragment.ContentPageHeader8
import com.garrerix.fragment.ContentPageLearningContentFragment
import com.garrerix.fragment.ContentPageRecipeAuthorFragment
import com.garrerix.fragment.ContentPageRecipeFragment
import com.garrerix.fragment.FeaturedCollectionFragment
import com.garrerix.fragment.FragPageInfo
import com.garrerix.fragment.VerticalList4Fragment
import com.garrerix.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The ContentPage query: the landing screen with the given slug (learn, recipes), its header and
 * its modules. Every carousel's items are paged with first and after; verticalList4W and
 * verticalList4H size the VerticalList4 background image. The readers, mappers and writers named
 * after these types in this package (ContentPageReader, Items6NodeReader, ...) hand over to the
 * invoke functions here.
 */
data class ContentPageQuery(
  val slug: String,
  val first: Int,
  val after: Input<String> = Input.absent(),
  val verticalList4W: Input<Int> = Input.absent(),
  val verticalList4H: Input<Int> = Input.absent()
) : Query<ContentPageQuery.Data, ContentPageQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed persisted-query id. OperationRequestBodyComposer only puts it into a request
   * when autoPersistQueries is true, and here only the three-argument composeRequestBody lets a
   * caller set that flag.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified text built once in the companion, with the fragment definitions appended.
   * Every call returns the same string, and a request body includes it only when withQueryDocument
   * is true.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed type and the exposed type of this Query, so the value passes through
   * unchanged and a null Data stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Hands out the one variables object created with this query. Its valueMap and marshaller read
   * slug, first and the three Inputs from this immutable instance, so they always report the
   * constructor's values.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Returns a new Data.Mapper on each call. The mapper holds no state, so every parse starts from
   * Data.invoke regardless of which mapper instance the parser gets.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      Data.Mapper()

  /**
   * OPERATION_NAME reports ContentPage, the same name the document declares after the query
   * keyword, so the operationName sent in the body names an operation that exists in the document.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser reads the JSON from source and runs responseFieldMapper over the
   * data object. It uses scalarTypeAdapters for custom scalars such as the CustomType.ID fields,
   * and I/O failures on source surface as the declared IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer, so a ByteString takes the same BufferedSource path as
   * streamed input and ends in the two-argument parse above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the two-argument overload, but passes ScalarTypeAdapters.DEFAULT in place of
   * caller-supplied adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Shortcut for a ByteString with default adapters. It chains through the ByteString overload
   * into the Buffer wrapping, then into the BufferedSource parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Flags false, true: no persisted-query hash and the full document text, with the caller's
   * adapters available for any custom scalar among the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same body as the overload above, with ScalarTypeAdapters.DEFAULT. The five variables are all
   * String or Int, so they are written through plain writeString and writeInt.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags. For example, autoPersistQueries true with withQueryDocument
   * false sends the hash from operationId() without the query text, and true with true sends both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new mutable map on each call, so a caller that edits one returned map does not
    // change later results.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // slug and first are put in unconditionally, matching their non-null String! and Int!
      // declarations in QUERY_DOCUMENT.
      this["slug"] = slug
      // first has no default and no Input wrapper, so every request carries a page size for all of
      // the items connections.
      this["first"] = first
      // An absent Input leaves its key out, so the server sees the variable as not given.
      if (after.defined) {
        // defined is true for an Input made present even with a null value. In that case the key
        // goes in mapped to null, which is not the same request as leaving the key out.
        this["after"] = after.value
      }
      // verticalList4W follows the same defined rule as after. The document declares it as a
      // nullable Int, so leaving it absent is allowed.
      if (verticalList4W.defined) {
        // value is read only inside the defined branch, so an absent Input never contributes a key
        // or a null.
        this["verticalList4W"] = verticalList4W.value
      }
      // Same rule for the height variable, which is checked separately from the width: giving only
      // one of the two sends only that one.
      if (verticalList4H.defined) {
        // The key strings here must match the variable names in the query header exactly, or the
        // server receives an unknown variable.
        this["verticalList4H"] = verticalList4H.value
      }
    }

    // Writes the same variables as valueMap, in the same order and under the same defined checks.
    // A variable added to the document needs a line in both places, or the JSON body and the map
    // form will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("slug", this@ContentPageQuery.slug)
      // writeInt matches the Int! type of $first. That single value limits every items(first:)
      // field in the document, not only one carousel.
      writer.writeInt("first", this@ContentPageQuery.first)
      // Same presence test as valueMap uses, so after is either written with its value or not
      // written at all.
      if (this@ContentPageQuery.after.defined) {
        // after is sent as a plain String. Under Relay-style paging it carries an endCursor from
        // an earlier PageInfo, and because every items field takes the same $after, it applies to
        // every carousel in the response at once.
        writer.writeString("after", this@ContentPageQuery.after.value)
      }
      // The width is written only when its Input is defined, in line with its nullable Int
      // declaration.
      if (this@ContentPageQuery.verticalList4W.defined) {
        // writeInt receives the Input's value, which may be null for a defined Input; that null is
        // passed on as an explicit null.
        writer.writeInt("verticalList4W", this@ContentPageQuery.verticalList4W.value)
      }
      // The height gets its own defined check, independent of the width above.
      if (this@ContentPageQuery.verticalList4H.defined) {
        // Last variable written. It mirrors the final entry of valueMap, so both forms end with
        // the same key.
        writer.writeInt("verticalList4H", this@ContentPageQuery.verticalList4H.value)
      }
    }
  }

  /**
   * Root of the response: the screen with the given slug, read as a content page.
   */
  data class Data(
    val contentPage: ContentPage?
  ) : Operation.Data {
    /**
     * Writes contentPage back under its response field. When contentPage is null, a null
     * marshaller is passed for that field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contentPage?.marshaller())
    }

    /**
     * The companion holds the field table and the read entry point; Data has no other state.
     */
    companion object {
      /**
       * contentPage is the response name and screen the schema field, matching the alias
       * contentPage: screen in the document. The slug argument is stored as a variable reference,
       * so it resolves from variables() rather than from a literal, and the true flag lets screen
       * come back null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("contentPage", "screen", mapOf<String, Any>("slug" to mapOf("kind" to "Variable", "variableName" to "slug")), true, null))

      /**
       * Reads the aliased object and builds ContentPage from a nested reader scoped to that
       * object. A null at that key gives a null contentPage.
       */
      operator fun invoke(reader: ResponseReader): Data =
        Data(
          contentPage = reader.readObject<ContentPage>(RESPONSE_FIELDS[0]) { reader ->
            ContentPage(reader)
          }
        )

      /**
       * Wraps invoke as a ResponseFieldMapper. responseFieldMapper hands this to the parser, which
       * makes it the entry point for every response of this query.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The content page: its header and its modules; a screen of another type has neither.
   */
  data class ContentPage(
    val __typename: String = "Screen",
    val header: Header?,
    val modules: List<Module>
  ) {
    /**
     * Writes __typename, header and modules in RESPONSE_FIELDS order. header may be null, and each
     * module marshals itself as one list item.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null header is passed as a null marshaller, in the same position header holds in
      // RESPONSE_FIELDS.
      writer.writeObject(RESPONSE_FIELDS[1], header?.marshaller())
      // modules is never null on this class, so the value?. guard in the block only serves the
      // nullable parameter of writeList's block type.
      writer.writeList(RESPONSE_FIELDS[2], modules) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    /**
     * Field table and readers for the ContentPage object.
     */
    companion object {
      /**
       * __typename is required while header and modules are optional. Both of the latter sit under
       * ... on ContentPage in the document, so a screen of another type returns neither.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("header", "header", null, true, null),
          ResponseField.forList("modules", "modules", null, true, null))

      /**
       * The !! on __typename fails the whole parse with NullPointerException when the key is
       * missing or null. modules goes through two steps: a null list becomes an empty list through
       * orEmpty, while a null element inside a present list hits it!! and throws. For example,
       * [m1, null] fails and null gives [].
       */
      operator fun invoke(reader: ResponseReader): ContentPage =
        ContentPage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          header = reader.readObject<Header>(RESPONSE_FIELDS[1]) { reader ->
            Header(reader)
          },
          modules = reader.readList<Module>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Module> { reader ->
              Module(reader)
            }
          }?.map { it!! }.orEmpty()
        )

      /**
       * Mapper over invoke, for callers that need a ResponseFieldMapper for a ContentPage on its
       * own.
       */
      fun Mapper(): ResponseFieldMapper<ContentPage> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Holds one nullable property per header type the document names. For a __typename of
   * FeatureCarouselHeader only asFeatureCarouselHeader is filled; for a type none of the four
   * conditions name, all four are null and only __typename is kept.
   */
  data class Header(
    val __typename: String = "ContentPageHeader",
    val asContentPageHeader3: AsContentPageHeader3?,
    val asContentPageHeader8: AsContentPageHeader8?,
    val asFeatureCarouselHeader: AsFeatureCarouselHeader?,
    val asCarouselHeader: AsCarouselHeader?
  ) {
    /**
     * Writes __typename, then each matched case's fields through writeFragment. Inline fragments
     * are not nested objects in the response, so their fields land beside __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The four writeFragment calls follow the same order as RESPONSE_FIELDS 1 to 4.
      writer.writeFragment(asContentPageHeader3?.marshaller())
      writer.writeFragment(asContentPageHeader8?.marshaller())
      writer.writeFragment(asFeatureCarouselHeader?.marshaller())
      writer.writeFragment(asCarouselHeader?.marshaller())
    }

    /**
     * Field table and reader for the polymorphic header.
     */
    companion object {
      /**
       * The four forFragment entries share the response name __typename and differ only in their
       * type condition. invoke picks each condition by index, so swapping two entries would build
       * the wrong As class for a header.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ContentPageHeader3")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ContentPageHeader8")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("FeatureCarouselHeader")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("CarouselHeader")))))

      /**
       * Each readFragment gets the header's own reader, so the As classes read their fields from
       * the header object itself rather than from a child object.
       */
      operator fun invoke(reader: ResponseReader): Header =
        Header(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asContentPageHeader3 = reader.readFragment<AsContentPageHeader3>(RESPONSE_FIELDS[1]) { reader ->
            AsContentPageHeader3(reader)
          },
          asContentPageHeader8 = reader.readFragment<AsContentPageHeader8>(RESPONSE_FIELDS[2]) { reader ->
            AsContentPageHeader8(reader)
          },
          asFeatureCarouselHeader = reader.readFragment<AsFeatureCarouselHeader>(RESPONSE_FIELDS[3]) { reader ->
            AsFeatureCarouselHeader(reader)
          },
          asCarouselHeader = reader.readFragment<AsCarouselHeader>(RESPONSE_FIELDS[4]) { reader ->
            AsCarouselHeader(reader)
          }
        )

      /**
       * Mapper over invoke for a header read on its own.
       */
      fun Mapper(): ResponseFieldMapper<Header> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Fields of a ContentPageHeader3 header. Both headlines and the image are optional, so any of
   * them may be null while the header itself is present.
   */
  data class AsContentPageHeader3(
    val __typename: String = "ContentPageHeader3",
    val headlineOne: String?,
    val headlineTwo: String?,
    val backgroundImage: BackgroundImage?
  ) {
    /**
     * Writes the four fields in RESPONSE_FIELDS order, passing a null marshaller when there is no
     * background image.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headlineOne)
      writer.writeString(RESPONSE_FIELDS[2], headlineTwo)
      // backgroundImage is an object field, so it goes through writeObject with its own marshaller
      // rather than through writeFragment.
      writer.writeObject(RESPONSE_FIELDS[3], backgroundImage?.marshaller())
    }

    /**
     * Field table and reader for the ContentPageHeader3 case.
     */
    companion object {
      /**
       * Only __typename is declared non-optional; the two headlines and backgroundImage are all
       * marked as allowing null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headlineOne", "headlineOne", null, true, null),
          ResponseField.forString("headlineTwo", "headlineTwo", null, true, null),
          ResponseField.forObject("backgroundImage", "backgroundImage", null, true, null))

      /**
       * The headlines are read without !!, so null passes through. backgroundImage is built from a
       * nested reader only when the object is present.
       */
      operator fun invoke(reader: ResponseReader): AsContentPageHeader3 =
        AsContentPageHeader3(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          headlineOne = reader.readString(RESPONSE_FIELDS[1]),
          headlineTwo = reader.readString(RESPONSE_FIELDS[2]),
          backgroundImage = reader.readObject<BackgroundImage>(RESPONSE_FIELDS[3]) { reader ->
            BackgroundImage(reader)
          }
        )

      /**
       * Mapper over invoke for this header case.
       */
      fun Mapper(): ResponseFieldMapper<AsContentPageHeader3> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The background image of a ContentPageHeader3, holding only its url.
   */
  data class BackgroundImage(
    val __typename: String = "Assets",
    val url: String?
  ) {
    /**
     * Writes __typename and url; a null url is handed to writeString as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // url is written under the field that carries the 750 by 750 arguments, so the written value
      // stays tied to that sized request.
      writer.writeString(RESPONSE_FIELDS[1], url)
    }

    /**
     * Field table and reader for the background image.
     */
    companion object {
      /**
       * The arguments map records the w and h given to url in the document's url(w: 750, h: 750).
       * Changing the requested size means editing both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", mapOf<String, Any>("w" to "750", "h" to "750"), true, null))

      /**
       * url is read without !!, so an image with no url gives a BackgroundImage whose url is null
       * rather than a failed parse.
       */
      operator fun invoke(reader: ResponseReader): BackgroundImage =
        BackgroundImage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          url = reader.readString(RESPONSE_FIELDS[1])
        )

      /**
       * Mapper over invoke for a background image.
       */
      fun Mapper(): ResponseFieldMapper<BackgroundImage> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Header case whose fields all come from the ContentPageHeader8 fragment; this class only adds
   * __typename around it.
   */
  data class AsContentPageHeader8(
    val __typename: String = "ContentPageHeader8",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets Fragments write the fragment's own fields into the same writer,
     * so nothing is nested.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Uses this header's writer directly, so the fragment's fields land beside __typename as
      // they do in the response.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder for the ...ContentPageHeader8 spread. The property is non-null because the fragment
     * is read without a type condition.
     */
    data class Fragments(
      val contentPageHeader8: ContentPageHeader8
    ) {
      /**
       * writeFragment is given the fragment's marshaller, which writes fields defined in the
       * ContentPageHeader8 fragment class.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageHeader8.marshaller())
      }

      /**
       * Field table and reader for the fragment holder.
       */
      companion object {
        /**
         * A null condition list applies the fragment to whatever object it is read from. Here that
         * is always a ContentPageHeader8, because the outer case already matched that type.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The !! turns a null from readFragment into a NullPointerException instead of leaving
         * contentPageHeader8 null.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageHeader8 = reader.readFragment<ContentPageHeader8>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageHeader8(reader)
            }!!
          )

        /**
         * Mapper over the holder's invoke.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    /**
     * Field table and reader for the ContentPageHeader8 case.
     */
    companion object {
      /**
       * Only __typename is listed here; the fragment's own fields are read by Fragments.invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Fragments(reader) gets the reader of this same header object, so the fragment reads
       * sibling fields of __typename.
       */
      operator fun invoke(reader: ResponseReader): AsContentPageHeader8 =
        AsContentPageHeader8(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      /**
       * Mapper over invoke for this case.
       */
      fun Mapper(): ResponseFieldMapper<AsContentPageHeader8> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Header case with a required headline, one featured learning item and a carousel.
   */
  data class AsFeatureCarouselHeader(
    val __typename: String = "FeatureCarouselHeader",
    val headline: String,
    val featureItem: FeatureItem,
    val carousel: Carousel
  ) {
    /**
     * Writes headline, then featureItem and carousel as nested objects, in RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headline)
      // featureItem and carousel are non-null properties, so their marshallers are called without
      // a safe call.
      writer.writeObject(RESPONSE_FIELDS[2], featureItem.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], carousel.marshaller())
    }

    /**
     * Field table and reader for the FeatureCarouselHeader case.
     */
    companion object {
      /**
       * All four fields are declared non-optional, which is why invoke puts !! on each of them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headline", "headline", null, false, null),
          ResponseField.forObject("featureItem", "featureItem", null, false, null),
          ResponseField.forObject("carousel", "carousel", null, false, null))

      /**
       * A null headline, featureItem or carousel in the response throws NullPointerException and
       * fails the parse rather than leaving a header half-filled.
       */
      operator fun invoke(reader: ResponseReader): AsFeatureCarouselHeader =
        AsFeatureCarouselHeader(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          headline = reader.readString(RESPONSE_FIELDS[1])!!,
          featureItem = reader.readObject<FeatureItem>(RESPONSE_FIELDS[2]) { reader ->
            FeatureItem(reader)
          }!!,
          carousel = reader.readObject<Carousel>(RESPONSE_FIELDS[3]) { reader ->
            Carousel(reader)
          }!!
        )

      /**
       * Mapper over invoke for this header case.
       */
      fun Mapper(): ResponseFieldMapper<AsFeatureCarouselHeader> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The featured item of a FeatureCarouselHeader. Apart from __typename, its fields come only from
   * the ContentPageLearningContentFragment spread.
   */
  data class FeatureItem(
    val __typename: String = "LearningContent",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the fragment's fields into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * The fragment is nullable because it carries a LearningContent type condition, so an item of
     * any other type keeps only __typename.
     */
    data class Fragments(
      val contentPageLearningContentFragment: ContentPageLearningContentFragment?
    ) {
      /**
       * When no fragment was read, writeFragment is given null and only __typename has been
       * written for the item.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageLearningContentFragment?.marshaller())
      }

      /**
       * Field table and reader for the featured item's fragment.
       */
      companion object {
        /**
         * The condition names LearningContent, and it is checked against the item's __typename
         * before the fragment is built.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("LearningContent")))))

        /**
         * readFragment runs the block only for a matching type, so
         * contentPageLearningContentFragment is null for anything else.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageLearningContentFragment = reader.readFragment<ContentPageLearningContentFragment>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageLearningContentFragment(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    /**
     * Field table and reader for the featured item.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * __typename is required, and the fragment holder is always built, even when the fragment
       * inside it is null.
       */
      operator fun invoke(reader: ResponseReader): FeatureItem =
        FeatureItem(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<FeatureItem> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The carousel of a FeatureCarouselHeader. The document asks for it as ContentPageCarousel1 or
   * ContentPageCarousel4, each with CAROUSEL_BODY, and a carousel of any other type fills neither
   * property.
   */
  data class Carousel(
    val __typename: String = "AssociatedCarousel",
    val asContentPageCarousel1: AsContentPageCarousel1?,
    val asContentPageCarousel4: AsContentPageCarousel4?
  ) {
    /**
     * Writes __typename, then whichever of the two cases was read; the other is passed as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asContentPageCarousel1?.marshaller())
      writer.writeFragment(asContentPageCarousel4?.marshaller())
    }

    /**
     * Field table and reader for this two-way carousel.
     */
    companion object {
      /**
       * Index 1 is the ContentPageCarousel1 condition and index 2 the ContentPageCarousel4
       * condition; invoke reads them by those indices.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ContentPageCarousel1")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ContentPageCarousel4")))))

      /**
       * Both cases read the same fields from the same reader, but only the one whose condition
       * matches __typename is built.
       */
      operator fun invoke(reader: ResponseReader): Carousel =
        Carousel(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asContentPageCarousel1 = reader.readFragment<AsContentPageCarousel1>(RESPONSE_FIELDS[1]) { reader ->
            AsContentPageCarousel1(reader)
          },
          asContentPageCarousel4 = reader.readFragment<AsContentPageCarousel4>(RESPONSE_FIELDS[2]) { reader ->
            AsContentPageCarousel4(reader)
          }
        )

      /**
       * Mapper over invoke for the carousel.
       */
      fun Mapper(): ResponseFieldMapper<Carousel> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Header case with an optional headline and an optional list of recipe items.
   */
  data class AsCarouselHeader(
    val __typename: String = "CarouselHeader",
    val headline: String?,
    val items: List<Item>?
  ) {
    /**
     * items is passed to writeList as is, so a null list reaches the writer as null rather than as
     * an empty list.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headline)
      // Each item marshals itself as one object entry, in list order.
      writer.writeList(RESPONSE_FIELDS[2], items) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    /**
     * Field table and reader for the CarouselHeader case.
     */
    companion object {
      /**
       * headline and items are both declared optional, so the header can come back with neither.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headline", "headline", null, true, null),
          ResponseField.forList("items", "items", null, true, null))

      /**
       * Unlike ContentPage.modules, a null items list stays null here because there is no orEmpty.
       * A null element inside a present list still throws through it!!.
       */
      operator fun invoke(reader: ResponseReader): AsCarouselHeader =
        AsCarouselHeader(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          headline = reader.readString(RESPONSE_FIELDS[1]),
          items = reader.readList<Item>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Item> { reader ->
              Item(reader)
            }
          }?.map { it!! }
        )

      /**
       * Mapper over invoke for this header case.
       */
      fun Mapper(): ResponseFieldMapper<AsCarouselHeader> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One item of a CarouselHeader. When the item is a Recipe, its fields are those of
   * ContentPageRecipeFragment.
   */
  data class Item(
    val __typename: String = "Recipe",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the recipe fragment's fields into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the ...ContentPageRecipeFragment spread, which is nullable because of its Recipe
     * condition.
     */
    data class Fragments(
      val contentPageRecipeFragment: ContentPageRecipeFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageRecipeFragment?.marshaller())
      }

      /**
       * Field table and reader for the recipe fragment holder.
       */
      companion object {
        /**
         * Recipe condition: for an item whose __typename is not Recipe, contentPageRecipeFragment
         * stays null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Recipe")))))

        /**
         * The fragment is read from the item's own reader, so its fields are siblings of
         * __typename.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageRecipeFragment = reader.readFragment<ContentPageRecipeFragment>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageRecipeFragment(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    /**
     * Field table and reader for a header item.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Only __typename is required. The holder is always created, and whether it holds a fragment
       * depends on the type check.
       */
      operator fun invoke(reader: ResponseReader): Item =
        Item(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One entry of ContentPage.modules, read the same way as Header: eight nullable cases, one per
   * type condition in the document. For example, a module with __typename VerticalList4 fills only
   * asVerticalList4, and a module of a type the document does not name keeps all eight null.
   */
  data class Module(
    val __typename: String = "ContentPageModule",
    val asContentPageCarousel11: AsContentPageCarousel11?,
    val asContentPageCarousel41: AsContentPageCarousel41?,
    val asContentPageCarousel5: AsContentPageCarousel5?,
    val asLandingFeatureContent5: AsLandingFeatureContent5?,
    val asLandingFeatureContent1: AsLandingFeatureContent1?,
    val asContentListItemModule: AsContentListItemModule?,
    val asFeaturedCollection: AsFeaturedCollection?,
    val asVerticalList4: AsVerticalList4?
  ) {
    /**
     * Writes __typename, then each case in the order of RESPONSE_FIELDS 1 to 8. The eight
     * conditions name different types, so at most one case is non-null per module.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The ContentPageCarousel1 case is written first, matching index 1 of the table.
      writer.writeFragment(asContentPageCarousel11?.marshaller())
      writer.writeFragment(asContentPageCarousel41?.marshaller())
      writer.writeFragment(asContentPageCarousel5?.marshaller())
      writer.writeFragment(asLandingFeatureContent5?.marshaller())
      writer.writeFragment(asLandingFeatureContent1?.marshaller())
      writer.writeFragment(asContentListItemModule?.marshaller())
      writer.writeFragment(asFeaturedCollection?.marshaller())
      writer.writeFragment(asVerticalList4?.marshaller())
    }

    /**
     * Field table and reader for a module.
     */
    companion object {
      /**
       * Indices 1 and 2 hold the ContentPageCarousel1 and ContentPageCarousel4 conditions, which
       * map to AsContentPageCarousel11 and AsContentPageCarousel41. Keep the index order aligned
       * with invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ContentPageCarousel1")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ContentPageCarousel4")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ContentPageCarousel5")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("LandingFeatureContent5")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("LandingFeatureContent1")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ContentListItemModule")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("FeaturedCollection")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("VerticalList4")))))

      /**
       * Each case is read from the module's own reader, and only the case whose condition equals
       * the module's __typename runs its block.
       */
      operator fun invoke(reader: ResponseReader): Module =
        Module(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asContentPageCarousel11 = reader.readFragment<AsContentPageCarousel11>(RESPONSE_FIELDS[1]) { reader ->
            AsContentPageCarousel11(reader)
          },
          asContentPageCarousel41 = reader.readFragment<AsContentPageCarousel41>(RESPONSE_FIELDS[2]) { reader ->
            AsContentPageCarousel41(reader)
          },
          asContentPageCarousel5 = reader.readFragment<AsContentPageCarousel5>(RESPONSE_FIELDS[3]) { reader ->
            AsContentPageCarousel5(reader)
          },
          asLandingFeatureContent5 = reader.readFragment<AsLandingFeatureContent5>(RESPONSE_FIELDS[4]) { reader ->
            AsLandingFeatureContent5(reader)
          },
          asLandingFeatureContent1 = reader.readFragment<AsLandingFeatureContent1>(RESPONSE_FIELDS[5]) { reader ->
            AsLandingFeatureContent1(reader)
          },
          asContentListItemModule = reader.readFragment<AsContentListItemModule>(RESPONSE_FIELDS[6]) { reader ->
            AsContentListItemModule(reader)
          },
          asFeaturedCollection = reader.readFragment<AsFeaturedCollection>(RESPONSE_FIELDS[7]) { reader ->
            AsFeaturedCollection(reader)
          },
          asVerticalList4 = reader.readFragment<AsVerticalList4>(RESPONSE_FIELDS[8]) { reader ->
            AsVerticalList4(reader)
          }
        )

      /**
       * Mapper over invoke for a single module.
       */
      fun Mapper(): ResponseFieldMapper<Module> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * ContentPageCarousel1 case of the FeatureCarouselHeader carousel, with a required id, title and
   * first page of items.
   */
  data class AsContentPageCarousel1(
    val __typename: String = "ContentPageCarousel1",
    val id: String,
    val title: String,
    val items: Items
  ) {
    /**
     * Writes the four fields in order. The items connection is written through its own marshaller,
     * with pageInfo and nodes nested inside.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id goes through writeCustom with the CustomType.ID field, so the scalar adapters, not
      // writeString, decide how it is written.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
    }

    /**
     * Field table and reader for this carousel case.
     */
    companion object {
      /**
       * forCustomType returns a CustomTypeField, which readCustomType and writeCustom need; the
       * array type widens it to ResponseField, hence the cast at each use. items takes first and
       * after as variable references, so their values come from variables().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("items", "items", mapOf<String, Any>("first" to mapOf("kind" to "Variable", "variableName" to "first"), "after" to mapOf("kind" to "Variable", "variableName" to "after")), false, null))

      /**
       * Required id, title and items use !!, so any of them being null fails the parse. id comes
       * back as a String through the ID scalar's mapping.
       */
      operator fun invoke(reader: ResponseReader): AsContentPageCarousel1 =
        AsContentPageCarousel1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          title = reader.readString(RESPONSE_FIELDS[2])!!,
          items = reader.readObject<Items>(RESPONSE_FIELDS[3]) { reader ->
            Items(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsContentPageCarousel1> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * ContentPageCarousel4 case of the same carousel. It has the same shape as
   * AsContentPageCarousel1, but its items are typed as Items1 with their own node and page-info
   * classes.
   */
  data class AsContentPageCarousel4(
    val __typename: String = "ContentPageCarousel4",
    val id: String,
    val title: String,
    val items: Items1
  ) {
    /**
     * Same write order as the Carousel1 case: __typename, id, title, then the Items1 connection.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
    }

    /**
     * Field table and reader for the ContentPageCarousel4 case.
     */
    companion object {
      /**
       * Same fields and arguments as the Carousel1 case. The first and after referenced here are
       * the very variables every other items field uses.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("items", "items", mapOf<String, Any>("first" to mapOf("kind" to "Variable", "variableName" to "first"), "after" to mapOf("kind" to "Variable", "variableName" to "after")), false, null))

      /**
       * Reads the same four fields as AsContentPageCarousel1.invoke and hands the items object to
       * Items1.
       */
      operator fun invoke(reader: ResponseReader): AsContentPageCarousel4 =
        AsContentPageCarousel4(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          title = reader.readString(RESPONSE_FIELDS[2])!!,
          items = reader.readObject<Items1>(RESPONSE_FIELDS[3]) { reader ->
            Items1(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsContentPageCarousel4> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Module case for ContentPageCarousel1. Its type name and fields match AsContentPageCarousel1,
   * but it belongs to Module and reads its items into Items2.
   */
  data class AsContentPageCarousel11(
    val __typename: String = "ContentPageCarousel1",
    val id: String,
    val title: String,
    val items: Items2
  ) {
    /**
     * Writes id through the ID custom field and items through Items2's marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
    }

    /**
     * Field table and reader for this module case.
     */
    companion object {
      /**
       * The items field again carries the first and after variable references, so a module
       * carousel is paged by the same values as a header carousel.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("items", "items", mapOf<String, Any>("first" to mapOf("kind" to "Variable", "variableName" to "first"), "after" to mapOf("kind" to "Variable", "variableName" to "after")), false, null))

      /**
       * A missing items object throws through !!, so a carousel module without items fails the
       * whole response, not only this module.
       */
      operator fun invoke(reader: ResponseReader): AsContentPageCarousel11 =
        AsContentPageCarousel11(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          title = reader.readString(RESPONSE_FIELDS[2])!!,
          items = reader.readObject<Items2>(RESPONSE_FIELDS[3]) { reader ->
            Items2(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsContentPageCarousel11> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Module case for ContentPageCarousel4, reading its items into Items3.
   */
  data class AsContentPageCarousel41(
    val __typename: String = "ContentPageCarousel4",
    val id: String,
    val title: String,
    val items: Items3
  ) {
    /**
     * Same write order as the other carousel cases, ending with the Items3 connection.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
    }

    /**
     * Field table and reader for this module case.
     */
    companion object {
      /**
       * id is required and typed CustomType.ID, the same as for the other carousels, so the same
       * adapter applies to every carousel id.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("items", "items", mapOf<String, Any>("first" to mapOf("kind" to "Variable", "variableName" to "first"), "after" to mapOf("kind" to "Variable", "variableName" to "after")), false, null))

      /**
       * Any of id, title or items being null throws NullPointerException through its !!.
       */
      operator fun invoke(reader: ResponseReader): AsContentPageCarousel41 =
        AsContentPageCarousel41(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          title = reader.readString(RESPONSE_FIELDS[2])!!,
          items = reader.readObject<Items3>(RESPONSE_FIELDS[3]) { reader ->
            Items3(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsContentPageCarousel41> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Module case for ContentPageCarousel5. It has the same id, title and items shape as the other
   * carousels, but its connection is Items4, whose nodes are recipe authors rather than recipes or
   * learning content.
   */
  data class AsContentPageCarousel5(
    val __typename: String = "ContentPageCarousel5",
    val id: String,
    val title: String,
    val items: Items4
  ) {
    /**
     * Writes the four fields in order, ending with the Items4 connection.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
    }

    /**
     * Field table and reader for the ContentPageCarousel5 case.
     */
    companion object {
      /**
       * The items arguments repeat first and after, so this carousel is paged together with the
       * others.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("items", "items", mapOf<String, Any>("first" to mapOf("kind" to "Variable", "variableName" to "first"), "after" to mapOf("kind" to "Variable", "variableName" to "after")), false, null))

      /**
       * Reads id, title and the Items4 connection, each required through !!.
       */
      operator fun invoke(reader: ResponseReader): AsContentPageCarousel5 =
        AsContentPageCarousel5(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          title = reader.readString(RESPONSE_FIELDS[2])!!,
          items = reader.readObject<Items4>(RESPONSE_FIELDS[3]) { reader ->
            Items4(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsContentPageCarousel5> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Module case for LandingFeatureContent5, reading its items into Items5. Its page info comes
   * through the fragPageInfo fragment and its nodes through ContentPageGarrerixTVFragment.
   */
  data class AsLandingFeatureContent5(
    val __typename: String = "LandingFeatureContent5",
    val id: String,
    val title: String,
    val items: Items5
  ) {
    /**
     * Writes __typename, id, title, then the Items5 connection.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
    }

    /**
     * Field table and reader for the LandingFeatureContent5 case.
     */
    companion object {
      /**
       * Same required id, title and paged items as the carousels, and the same first and after
       * references.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("items", "items", mapOf<String, Any>("first" to mapOf("kind" to "Variable", "variableName" to "first"), "after" to mapOf("kind" to "Variable", "variableName" to "after")), false, null))

      /**
       * A null id, title or items throws through !!. The items object is read by Items5.invoke,
       * which AsLandingFeatureContent5ItemsReader in the companion also calls.
       */
      operator fun invoke(reader: ResponseReader): AsLandingFeatureContent5 =
        AsLandingFeatureContent5(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          title = reader.readString(RESPONSE_FIELDS[2])!!,
          items = reader.readObject<Items5>(RESPONSE_FIELDS[3]) { reader ->
            Items5(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsLandingFeatureContent5> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Module case for LandingFeatureContent1: a required headline and subtitle, a featured image and
   * an associated carousel, all read with !!.
   */
  data class AsLandingFeatureContent1(
    val __typename: String = "LandingFeatureContent1",
    val headline: String,
    val subtitle: String,
    val featuredImage: FeaturedImage,
    val associatedCarousel: AssociatedCarousel
  ) {
    /**
     * Writes the two strings, then featuredImage and associatedCarousel as nested objects.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headline)
      writer.writeString(RESPONSE_FIELDS[2], subtitle)
      writer.writeObject(RESPONSE_FIELDS[3], featuredImage.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], associatedCarousel.marshaller())
    }

    /**
     * Field table and reader for the LandingFeatureContent1 case.
     */
    companion object {
      /**
       * All five fields are non-optional. The optional parts live one level down, in
       * FeaturedImage's name and url.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headline", "headline", null, false, null),
          ResponseField.forString("subtitle", "subtitle", null, false, null),
          ResponseField.forObject("featuredImage", "featuredImage", null, false, null),
          ResponseField.forObject("associatedCarousel", "associatedCarousel", null, false, null))

      /**
       * featuredImage and associatedCarousel each get a nested reader for their own object, and a
       * null for either throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): AsLandingFeatureContent1 =
        AsLandingFeatureContent1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          headline = reader.readString(RESPONSE_FIELDS[1])!!,
          subtitle = reader.readString(RESPONSE_FIELDS[2])!!,
          featuredImage = reader.readObject<FeaturedImage>(RESPONSE_FIELDS[3]) { reader ->
            FeaturedImage(reader)
          }!!,
          associatedCarousel = reader.readObject<AssociatedCarousel>(RESPONSE_FIELDS[4]) { reader ->
            AssociatedCarousel(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsLandingFeatureContent1> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Image of a LandingFeatureContent1 module. name and url may be null, and unlike
   * BackgroundImage, url here takes no size arguments.
   */
  data class FeaturedImage(
    val __typename: String = "LandingFeatureContent1FeaturedImage",
    val name: String?,
    val url: String?
  ) {
    /**
     * Writes __typename, name and url; the two optional strings are passed through even when null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], url)
    }

    /**
     * Field table and reader for the featured image.
     */
    companion object {
      /**
       * url is declared with a null arguments map, matching the bare url field in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("url", "url", null, true, null))

      /**
       * name and url are read without !!, so either can be null on a present image.
       */
      operator fun invoke(reader: ResponseReader): FeaturedImage =
        FeaturedImage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1]),
          url = reader.readString(RESPONSE_FIELDS[2])
        )

      fun Mapper(): ResponseFieldMapper<FeaturedImage> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Carousel attached to a LandingFeatureContent1, read like Carousel. The ContentPageCarousel1
   * case goes to AsContentPageCarousel12 and the ContentPageCarousel4 case to
   * AsContentPageCarousel42.
   */
  data class AssociatedCarousel(
    val __typename: String = "AssociatedCarousel",
    val asContentPageCarousel12: AsContentPageCarousel12?,
    val asContentPageCarousel42: AsContentPageCarousel42?
  ) {
    /**
     * Writes __typename and whichever of the two cases matched.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asContentPageCarousel12?.marshaller())
      writer.writeFragment(asContentPageCarousel42?.marshaller())
    }

    /**
     * Field table and reader for the associated carousel.
     */
    companion object {
      /**
       * The two conditions sit at indices 1 and 2 in the same order as in Carousel, so both
       * classes pair the same types with the same index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ContentPageCarousel1")))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("ContentPageCarousel4")))))

      /**
       * A carousel whose __typename is neither ContentPageCarousel1 nor ContentPageCarousel4
       * leaves both properties null.
       */
      operator fun invoke(reader: ResponseReader): AssociatedCarousel =
        AssociatedCarousel(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asContentPageCarousel12 = reader.readFragment<AsContentPageCarousel12>(RESPONSE_FIELDS[1]) { reader ->
            AsContentPageCarousel12(reader)
          },
          asContentPageCarousel42 = reader.readFragment<AsContentPageCarousel42>(RESPONSE_FIELDS[2]) { reader ->
            AsContentPageCarousel42(reader)
          }
        )

      fun Mapper(): ResponseFieldMapper<AssociatedCarousel> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * ContentPageCarousel1 case under an AssociatedCarousel, with its items in Items6.
   */
  data class AsContentPageCarousel12(
    val __typename: String = "ContentPageCarousel1",
    val id: String,
    val title: String,
    val items: Items6
  ) {
    /**
     * Writes id through the ID custom field, then the Items6 connection.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
    }

    companion object {
      /**
       * The items arguments reference first and after, the same variables used by every other
       * carousel.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("items", "items", mapOf<String, Any>("first" to mapOf("kind" to "Variable", "variableName" to "first"), "after" to mapOf("kind" to "Variable", "variableName" to "after")), false, null))

      /**
       * Reads the required fields with !! and hands the items object to Items6.
       */
      operator fun invoke(reader: ResponseReader): AsContentPageCarousel12 =
        AsContentPageCarousel12(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          title = reader.readString(RESPONSE_FIELDS[2])!!,
          items = reader.readObject<Items6>(RESPONSE_FIELDS[3]) { reader ->
            Items6(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsContentPageCarousel12> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * ContentPageCarousel4 case under an AssociatedCarousel, with its items in Items7.
   */
  data class AsContentPageCarousel42(
    val __typename: String = "ContentPageCarousel4",
    val id: String,
    val title: String,
    val items: Items7
  ) {
    /**
     * Same write order as AsContentPageCarousel12, with Items7 as the connection.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeObject(RESPONSE_FIELDS[3], items.marshaller())
    }

    companion object {
      /**
       * Field table mirroring the other carousel cases: required ID, title and paged items.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forObject("items", "items", mapOf<String, Any>("first" to mapOf("kind" to "Variable", "variableName" to "first"), "after" to mapOf("kind" to "Variable", "variableName" to "after")), false, null))

      /**
       * Reads the required fields with !! and hands the items object to Items7.
       */
      operator fun invoke(reader: ResponseReader): AsContentPageCarousel42 =
        AsContentPageCarousel42(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          title = reader.readString(RESPONSE_FIELDS[2])!!,
          items = reader.readObject<Items7>(RESPONSE_FIELDS[3]) { reader ->
            Items7(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsContentPageCarousel42> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Module case for ContentListItemModule: an optional title and one required learning-content
   * item.
   */
  data class AsContentListItemModule(
    val __typename: String = "ContentListItemModule",
    val title: String?,
    val item: Item1
  ) {
    /**
     * Writes __typename, the possibly null title and the item object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeObject(RESPONSE_FIELDS[2], item.marshaller())
    }

    companion object {
      /**
       * title is declared optional and item required, which is why only item uses !! in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forObject("item", "item", null, false, null))

      /**
       * title is read without !!, so it may be null, but item uses !!, so a null item throws.
       */
      operator fun invoke(reader: ResponseReader): AsContentListItemModule =
        AsContentListItemModule(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          title = reader.readString(RESPONSE_FIELDS[1]),
          item = reader.readObject<Item1>(RESPONSE_FIELDS[2]) { reader ->
            Item1(reader)
          }!!
        )

      fun Mapper(): ResponseFieldMapper<AsContentListItemModule> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The item of a ContentListItemModule. When the item is LearningContent, its fields come from
   * ContentPageLearningContentFragment.
   */
  data class Item1(
    val __typename: String = "LearningContent",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the fragment's fields, if any, into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder for the learning-content spread, nullable because of its type condition.
     */
    data class Fragments(
      val contentPageLearningContentFragment: ContentPageLearningContentFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageLearningContentFragment?.marshaller())
      }

      companion object {
        /**
         * LearningContent condition: an item of another type keeps the fragment null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("LearningContent")))))

        /**
         * The fragment block runs only when the item's __typename is LearningContent.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageLearningContentFragment = reader.readFragment<ContentPageLearningContentFragment>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageLearningContentFragment(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Item1 =
        Item1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Item1> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Module case for FeaturedCollection, whose fields all come from FeaturedCollectionFragment.
   */
  data class AsFeaturedCollection(
    val __typename: String = "FeaturedCollection",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then hands the same writer to the fragment holder.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder for the FeaturedCollectionFragment spread, which is always present for this case.
     */
    data class Fragments(
      val featuredCollectionFragment: FeaturedCollectionFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(featuredCollectionFragment.marshaller())
      }

      companion object {
        /**
         * No type condition here, so the fragment is always read once the outer FeaturedCollection
         * case has matched.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The !! on readFragment makes the fragment required; a null result throws
         * NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            featuredCollectionFragment = reader.readFragment<FeaturedCollectionFragment>(RESPONSE_FIELDS[0]) { reader ->
              FeaturedCollectionFragment(reader)
            }!!
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): AsFeaturedCollection =
        AsFeaturedCollection(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<AsFeaturedCollection> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Module case for VerticalList4, whose fields all come from VerticalList4Fragment.
   */
  data class AsVerticalList4(
    val __typename: String = "VerticalList4",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the fragment's fields at the same level.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder for the VerticalList4Fragment spread; the property is non-null.
     */
    data class Fragments(
      val verticalList4Fragment: VerticalList4Fragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(verticalList4Fragment.marshaller())
      }

      companion object {
        /**
         * No type condition on this entry, so the fragment is read whenever the VerticalList4 case
         * matched.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The !! makes a null fragment fail the parse instead of leaving the property null.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            verticalList4Fragment = reader.readFragment<VerticalList4Fragment>(RESPONSE_FIELDS[0]) { reader ->
              VerticalList4Fragment(reader)
            }!!
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): AsVerticalList4 =
        AsVerticalList4(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<AsVerticalList4> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The items connection of the FeatureCarouselHeader's ContentPageCarousel1 case: page info, the
   * nodes of this page and an optional total count. Items1, Items2, Items3, Items6 and Items7 have
   * the same shape for their own carousel cases.
   */
  data class Items(
    val __typename: String = "ContentPageCarouselItemConnection",
    val pageInfo: PageInfo,
    val nodes: List<Node>,
    val totalCount: Int?
  ) {
    /**
     * Writes the four fields in RESPONSE_FIELDS order: __typename, pageInfo, nodes, totalCount.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      // writeList gets a non-null nodes list, so the block writes one object per node in list
      // order.
      writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      // totalCount is written last and passed through as null when the server gave none.
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }

    companion object {
      /**
       * pageInfo and nodes are non-optional and totalCount optional, so nodes must arrive as a
       * list, even an empty one.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, true, null))

      /**
       * nodes goes through !! and then it!! per element: a null list or a null node throws, while
       * an empty list gives an empty nodes. For example, nodes [a, b] gives two Node objects in
       * the order the server sent them.
       */
      operator fun invoke(reader: ResponseReader): Items =
        Items(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
            PageInfo(reader)
          }!!,
          nodes = reader.readList<Node>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Node> { reader ->
              Node(reader)
            }
          }!!.map { it!! },
          totalCount = reader.readInt(RESPONSE_FIELDS[3])
        )

      fun Mapper(): ResponseFieldMapper<Items> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One carousel item, either a Recipe or LearningContent. For __typename Recipe only
   * contentPageRecipeFragment is filled, for LearningContent only the learning-content fragment,
   * and for any other type both are null.
   */
  data class Node(
    val __typename: String = "ContentPageCarouselItem",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets Fragments write whichever fragment was read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Two nullable fragment slots, one per spread in CAROUSEL_BODY's nodes selection.
     */
    data class Fragments(
      val contentPageRecipeFragment: ContentPageRecipeFragment?,
      val contentPageLearningContentFragment: ContentPageLearningContentFragment?
    ) {
      /**
       * Writes both slots into the node's own writer. At most one is non-null, so one set of
       * fragment fields is written.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageRecipeFragment?.marshaller())
        writer.writeFragment(contentPageLearningContentFragment?.marshaller())
      }

      companion object {
        /**
         * Index 0 is the Recipe condition and index 1 the LearningContent condition, matching the
         * two spreads in CAROUSEL_BODY's nodes.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Recipe")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("LearningContent")))))

        /**
         * Both reads use the node's reader; the block runs only for the condition that matches the
         * node's __typename.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageRecipeFragment = reader.readFragment<ContentPageRecipeFragment>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageRecipeFragment(reader)
            },
            contentPageLearningContentFragment = reader.readFragment<ContentPageLearningContentFragment>(RESPONSE_FIELDS[1]) { reader ->
              ContentPageLearningContentFragment(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Node =
        Node(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Paging state of the Items connection. hasNextPage is required and endCursor may be null; under
   * Relay-style paging, endCursor is the value a caller passes back as after for the next page.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    /**
     * Writes the flag with writeBoolean and the cursor as a possibly null string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      /**
       * Only endCursor is declared optional; __typename and hasNextPage must be present.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
          ResponseField.forString("endCursor", "endCursor", null, true, null))

      /**
       * hasNextPage!! throws when the flag is missing, so a page without it fails instead of
       * reading as false.
       */
      operator fun invoke(reader: ResponseReader): PageInfo =
        PageInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          endCursor = reader.readString(RESPONSE_FIELDS[2])
        )

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Items connection of the FeatureCarouselHeader's ContentPageCarousel4 case. It follows the same
   * reading rules as Items, with Node1 and PageInfo1.
   */
  data class Items1(
    val __typename: String = "ContentPageCarouselItemConnection",
    val pageInfo: PageInfo1,
    val nodes: List<Node1>,
    val totalCount: Int?
  ) {
    /**
     * Writes the same four fields as Items.marshaller, using Node1 and PageInfo1 marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, true, null))

      /**
       * Required pageInfo and nodes go through !!, and each node through it!!; totalCount alone
       * may be null.
       */
      operator fun invoke(reader: ResponseReader): Items1 =
        Items1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[1]) { reader ->
            PageInfo1(reader)
          }!!,
          nodes = reader.readList<Node1>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Node1> { reader ->
              Node1(reader)
            }
          }!!.map { it!! },
          totalCount = reader.readInt(RESPONSE_FIELDS[3])
        )

      fun Mapper(): ResponseFieldMapper<Items1> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Node of Items1, with the same Recipe or LearningContent split as Node.
   */
  data class Node1(
    val __typename: String = "ContentPageCarouselItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Two nullable fragment slots; at most one is filled for a given node.
     */
    data class Fragments(
      val contentPageRecipeFragment: ContentPageRecipeFragment?,
      val contentPageLearningContentFragment: ContentPageLearningContentFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageRecipeFragment?.marshaller())
        writer.writeFragment(contentPageLearningContentFragment?.marshaller())
      }

      companion object {
        /**
         * Recipe at index 0, LearningContent at index 1, as in Node.Fragments.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Recipe")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("LearningContent")))))

        /**
         * A node of neither type gets a holder with both fragments null.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageRecipeFragment = reader.readFragment<ContentPageRecipeFragment>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageRecipeFragment(reader)
            },
            contentPageLearningContentFragment = reader.readFragment<ContentPageLearningContentFragment>(RESPONSE_FIELDS[1]) { reader ->
              ContentPageLearningContentFragment(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Node1 =
        Node1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Paging state for Items1, with a required hasNextPage and a nullable endCursor.
   */
  data class PageInfo1(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
          ResponseField.forString("endCursor", "endCursor", null, true, null))

      /**
       * hasNextPage uses !!, so a missing flag throws; endCursor may be null.
       */
      operator fun invoke(reader: ResponseReader): PageInfo1 =
        PageInfo1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          endCursor = reader.readString(RESPONSE_FIELDS[2])
        )

      fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Items connection of a ContentPageCarousel1 module, read into Node2 and PageInfo2.
   */
  data class Items2(
    val __typename: String = "ContentPageCarouselItemConnection",
    val pageInfo: PageInfo2,
    val nodes: List<Node2>,
    val totalCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, true, null))

      /**
       * Same null rules as Items.invoke: a null nodes list or a null element throws, and an empty
       * list is kept.
       */
      operator fun invoke(reader: ResponseReader): Items2 =
        Items2(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pageInfo = reader.readObject<PageInfo2>(RESPONSE_FIELDS[1]) { reader ->
            PageInfo2(reader)
          }!!,
          nodes = reader.readList<Node2>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Node2> { reader ->
              Node2(reader)
            }
          }!!.map { it!! },
          totalCount = reader.readInt(RESPONSE_FIELDS[3])
        )

      fun Mapper(): ResponseFieldMapper<Items2> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Node of Items2, carrying either a recipe or a learning-content fragment.
   */
  data class Node2(
    val __typename: String = "ContentPageCarouselItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Two nullable slots, filled by type condition from the node's __typename.
     */
    data class Fragments(
      val contentPageRecipeFragment: ContentPageRecipeFragment?,
      val contentPageLearningContentFragment: ContentPageLearningContentFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageRecipeFragment?.marshaller())
        writer.writeFragment(contentPageLearningContentFragment?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Recipe")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("LearningContent")))))

        /**
         * Reads Recipe first, then LearningContent, from the same reader.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageRecipeFragment = reader.readFragment<ContentPageRecipeFragment>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageRecipeFragment(reader)
            },
            contentPageLearningContentFragment = reader.readFragment<ContentPageLearningContentFragment>(RESPONSE_FIELDS[1]) { reader ->
              ContentPageLearningContentFragment(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Node2 =
        Node2(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Node2> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Paging state for Items2.
   */
  data class PageInfo2(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
          ResponseField.forString("endCursor", "endCursor", null, true, null))

      /**
       * A missing hasNextPage throws through !!; a null endCursor stays null.
       */
      operator fun invoke(reader: ResponseReader): PageInfo2 =
        PageInfo2(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          endCursor = reader.readString(RESPONSE_FIELDS[2])
        )

      fun Mapper(): ResponseFieldMapper<PageInfo2> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Items connection of a ContentPageCarousel4 module, read into Node3 and PageInfo3.
   */
  data class Items3(
    val __typename: String = "ContentPageCarouselItemConnection",
    val pageInfo: PageInfo3,
    val nodes: List<Node3>,
    val totalCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, true, null))

      /**
       * pageInfo, nodes and each node are required; only totalCount may be null.
       */
      operator fun invoke(reader: ResponseReader): Items3 =
        Items3(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pageInfo = reader.readObject<PageInfo3>(RESPONSE_FIELDS[1]) { reader ->
            PageInfo3(reader)
          }!!,
          nodes = reader.readList<Node3>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Node3> { reader ->
              Node3(reader)
            }
          }!!.map { it!! },
          totalCount = reader.readInt(RESPONSE_FIELDS[3])
        )

      fun Mapper(): ResponseFieldMapper<Items3> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Node of Items3, split by __typename into the recipe or learning-content fragment.
   */
  data class Node3(
    val __typename: String = "ContentPageCarouselItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val contentPageRecipeFragment: ContentPageRecipeFragment?,
      val contentPageLearningContentFragment: ContentPageLearningContentFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageRecipeFragment?.marshaller())
        writer.writeFragment(contentPageLearningContentFragment?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Recipe")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("LearningContent")))))

        /**
         * Each fragment is built only when its condition matches this node's type.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageRecipeFragment = reader.readFragment<ContentPageRecipeFragment>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageRecipeFragment(reader)
            },
            contentPageLearningContentFragment = reader.readFragment<ContentPageLearningContentFragment>(RESPONSE_FIELDS[1]) { reader ->
              ContentPageLearningContentFragment(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Node3 =
        Node3(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Node3> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Paging state for Items3.
   */
  data class PageInfo3(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
          ResponseField.forString("endCursor", "endCursor", null, true, null))

      /**
       * hasNextPage is required through !!, and endCursor is read as nullable.
       */
      operator fun invoke(reader: ResponseReader): PageInfo3 =
        PageInfo3(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          endCursor = reader.readString(RESPONSE_FIELDS[2])
        )

      fun Mapper(): ResponseFieldMapper<PageInfo3> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Items connection of a ContentPageCarousel5 module. Its __typename default is
   * ContentPageCarousel5Items rather than the shared connection type, and its nodes are Node4
   * recipe authors.
   */
  data class Items4(
    val __typename: String = "ContentPageCarousel5Items",
    val pageInfo: PageInfo4,
    val nodes: List<Node4>,
    val totalCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, true, null))

      /**
       * Follows the same null rules as the other connections: required pageInfo and nodes,
       * optional totalCount.
       */
      operator fun invoke(reader: ResponseReader): Items4 =
        Items4(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pageInfo = reader.readObject<PageInfo4>(RESPONSE_FIELDS[1]) { reader ->
            PageInfo4(reader)
          }!!,
          nodes = reader.readList<Node4>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Node4> { reader ->
              Node4(reader)
            }
          }!!.map { it!! },
          totalCount = reader.readInt(RESPONSE_FIELDS[3])
        )

      fun Mapper(): ResponseFieldMapper<Items4> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One author in a ContentPageCarousel5 page. The ContentPageRecipeAuthorFragment spread has no
   * condition here, so it is read for every node and is required.
   */
  data class Node4(
    val __typename: String = "RecipeAuthor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder with a non-null author fragment, unlike the nullable slots of the recipe nodes.
     */
    data class Fragments(
      val contentPageRecipeAuthorFragment: ContentPageRecipeAuthorFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageRecipeAuthorFragment.marshaller())
      }

      companion object {
        /**
         * A null condition list means the fragment is read regardless of the node's __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The !! makes the author fragment mandatory; a null fragment throws NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageRecipeAuthorFragment = reader.readFragment<ContentPageRecipeAuthorFragment>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageRecipeAuthorFragment(reader)
            }!!
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Node4 =
        Node4(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Node4> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Paging state for Items4, with the same plain hasNextPage and endCursor fields as PageInfo.
   */
  data class PageInfo4(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
          ResponseField.forString("endCursor", "endCursor", null, true, null))

      /**
       * hasNextPage!! throws on a missing flag, and endCursor may be null.
       */
      operator fun invoke(reader: ResponseReader): PageInfo4 =
        PageInfo4(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          endCursor = reader.readString(RESPONSE_FIELDS[2])
        )

      fun Mapper(): ResponseFieldMapper<PageInfo4> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Items connection of a LandingFeatureContent5 module. Its page info is PageInfo5, built from a
   * fragment rather than from plain hasNextPage and endCursor fields.
   */
  data class Items5(
    val __typename: String = "LandingFeatureContent5Items",
    val pageInfo: PageInfo5,
    val nodes: List<Node5>,
    val totalCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, true, null))

      /**
       * pageInfo goes to PageInfo5.invoke and nodes to Node5; both are required, with an optional
       * totalCount.
       */
      operator fun invoke(reader: ResponseReader): Items5 =
        Items5(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pageInfo = reader.readObject<PageInfo5>(RESPONSE_FIELDS[1]) { reader ->
            PageInfo5(reader)
          }!!,
          nodes = reader.readList<Node5>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Node5> { reader ->
              Node5(reader)
            }
          }!!.map { it!! },
          totalCount = reader.readInt(RESPONSE_FIELDS[3])
        )

      fun Mapper(): ResponseFieldMapper<Items5> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One item of a LandingFeatureContent5 page, filled from ContentPageGarrerixTVFragment only when
   * its __typename is GarrerixTV. Other types keep just __typename.
   */
  data class Node5(
    val __typename: String = "GarrerixTV",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Nullable holder for the GarrerixTV fragment, because its spread carries a type condition.
     */
    data class Fragments(
      val contentPageGarrerixTVFragment: ContentPageGarrerixTVFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageGarrerixTVFragment?.marshaller())
      }

      companion object {
        /**
         * The GarrerixTV condition is compared with the node's __typename before the fragment
         * block runs.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("GarrerixTV")))))

        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageGarrerixTVFragment = reader.readFragment<ContentPageGarrerixTVFragment>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageGarrerixTVFragment(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Node5 =
        Node5(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Node5> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Page info of Items5, whose fields come from the FragPageInfo fragment instead of being
   * properties of this class.
   */
  data class PageInfo5(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the fragment's fields into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder for the ...fragPageInfo spread; the property is non-null.
     */
    data class Fragments(
      val fragPageInfo: FragPageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fragPageInfo.marshaller())
      }

      companion object {
        /**
         * No type condition, so FragPageInfo is read for every page info of this connection.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The !! makes a null fragment fail the parse instead of giving an empty page info.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            fragPageInfo = reader.readFragment<FragPageInfo>(RESPONSE_FIELDS[0]) { reader ->
              FragPageInfo(reader)
            }!!
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Only __typename is read here; everything else comes through Fragments(reader) on the same
       * reader.
       */
      operator fun invoke(reader: ResponseReader): PageInfo5 =
        PageInfo5(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<PageInfo5> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Items connection of the ContentPageCarousel1 case under an AssociatedCarousel, read into Node6
   * and PageInfo6.
   */
  data class Items6(
    val __typename: String = "ContentPageCarouselItemConnection",
    val pageInfo: PageInfo6,
    val nodes: List<Node6>,
    val totalCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, true, null))

      /**
       * A null nodes list or null node throws through !!, and totalCount stays nullable.
       */
      operator fun invoke(reader: ResponseReader): Items6 =
        Items6(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pageInfo = reader.readObject<PageInfo6>(RESPONSE_FIELDS[1]) { reader ->
            PageInfo6(reader)
          }!!,
          nodes = reader.readList<Node6>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Node6> { reader ->
              Node6(reader)
            }
          }!!.map { it!! },
          totalCount = reader.readInt(RESPONSE_FIELDS[3])
        )

      fun Mapper(): ResponseFieldMapper<Items6> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Node of Items6, with either the recipe or the learning-content fragment filled.
   */
  data class Node6(
    val __typename: String = "ContentPageCarouselItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val contentPageRecipeFragment: ContentPageRecipeFragment?,
      val contentPageLearningContentFragment: ContentPageLearningContentFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageRecipeFragment?.marshaller())
        writer.writeFragment(contentPageLearningContentFragment?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Recipe")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("LearningContent")))))

        /**
         * Recipe is read first and LearningContent second, from the node's own reader.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageRecipeFragment = reader.readFragment<ContentPageRecipeFragment>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageRecipeFragment(reader)
            },
            contentPageLearningContentFragment = reader.readFragment<ContentPageLearningContentFragment>(RESPONSE_FIELDS[1]) { reader ->
              ContentPageLearningContentFragment(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Node6 =
        Node6(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Node6> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Paging state for Items6.
   */
  data class PageInfo6(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
          ResponseField.forString("endCursor", "endCursor", null, true, null))

      /**
       * hasNextPage uses !!, and endCursor may be null.
       */
      operator fun invoke(reader: ResponseReader): PageInfo6 =
        PageInfo6(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          endCursor = reader.readString(RESPONSE_FIELDS[2])
        )

      fun Mapper(): ResponseFieldMapper<PageInfo6> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Items connection of the ContentPageCarousel4 case under an AssociatedCarousel, read into Node7
   * and PageInfo7.
   */
  data class Items7(
    val __typename: String = "ContentPageCarouselItemConnection",
    val pageInfo: PageInfo7,
    val nodes: List<Node7>,
    val totalCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[3], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, true, null))

      /**
       * Same required pageInfo and nodes as the other carousel connections; totalCount is
       * optional.
       */
      operator fun invoke(reader: ResponseReader): Items7 =
        Items7(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pageInfo = reader.readObject<PageInfo7>(RESPONSE_FIELDS[1]) { reader ->
            PageInfo7(reader)
          }!!,
          nodes = reader.readList<Node7>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Node7> { reader ->
              Node7(reader)
            }
          }!!.map { it!! },
          totalCount = reader.readInt(RESPONSE_FIELDS[3])
        )

      fun Mapper(): ResponseFieldMapper<Items7> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Node of Items7, carrying a recipe or learning-content fragment by type.
   */
  data class Node7(
    val __typename: String = "ContentPageCarouselItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val contentPageRecipeFragment: ContentPageRecipeFragment?,
      val contentPageLearningContentFragment: ContentPageLearningContentFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentPageRecipeFragment?.marshaller())
        writer.writeFragment(contentPageLearningContentFragment?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Recipe")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("LearningContent")))))

        /**
         * Each slot is filled only when the node's __typename equals its condition.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            contentPageRecipeFragment = reader.readFragment<ContentPageRecipeFragment>(RESPONSE_FIELDS[0]) { reader ->
              ContentPageRecipeFragment(reader)
            },
            contentPageLearningContentFragment = reader.readFragment<ContentPageLearningContentFragment>(RESPONSE_FIELDS[1]) { reader ->
              ContentPageLearningContentFragment(reader)
            }
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Node7 =
        Node7(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<Node7> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Paging state for Items7.
   */
  data class PageInfo7(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
          ResponseField.forString("endCursor", "endCursor", null, true, null))

      /**
       * hasNextPage!! throws on a missing flag, so a page never silently reads as having no next
       * page.
       */
      operator fun invoke(reader: ResponseReader): PageInfo7 =
        PageInfo7(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          endCursor = reader.readString(RESPONSE_FIELDS[2])
        )

      fun Mapper(): ResponseFieldMapper<PageInfo7> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Holds the operation's constants, the shared document text and small reader, mapper and writer
   * objects that delegate to the invoke functions above.
   */
  companion object {
    /**
     * A literal id returned by operationId(). It is not computed from QUERY_DOCUMENT at runtime,
     * so editing the document leaves this value unchanged.
     */
    const val OPERATION_ID: String =
        "5d1f2c0b7e8a4c3f9b6a1e2d4c7f8a9b0c1d2e3f4a5b6c7d8e9f0a1b2c3d4e5f"

    /**
     * Shared selection for every ContentPageCarousel1 and ContentPageCarousel4 case; it is pasted
     * into six inline fragments. It is declared above QUERY_DOCUMENT because companion properties
     * initialize in order, and a later declaration would still be null when QUERY_DOCUMENT
     * interpolates it. ${'$'} puts a literal dollar sign into the raw string, so $first and $after
     * stay GraphQL variables, and each use closes its own brace on the following line.
     */
    private val CAROUSEL_BODY: String = """
            __typename
            id
            title
            items(first: ${'$'}first, after: ${'$'}after) {
              __typename
              pageInfo {
                __typename
                hasNextPage
                endCursor
              }
              nodes {
                __typename
                ...ContentPageRecipeFragment
                ...ContentPageLearningContentFragment
              }
              totalCount
            }"""

    /**
     * The screen is asked for under the response name contentPage; only a ContentPage has a
     * header and modules. The fragments' own definitions follow the operation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query ContentPage(${'$'}slug: String!, ${'$'}first: Int!, ${'$'}after: String, ${'$'}verticalList4W: Int, ${'$'}verticalList4H: Int) {
            contentPage: screen(slug: ${'$'}slug) {
              __typename
              ... on ContentPage {
                header {
                  __typename
                  ... on ContentPageHeader3 {
                    __typename
                    headlineOne
                    headlineTwo
                    backgroundImage {
                      __typename
                      url(w: 750, h: 750)
                    }
                  }
                  ... on ContentPageHeader8 {
                    __typename
                    ...ContentPageHeader8
                  }
                  ... on FeatureCarouselHeader {
                    __typename
                    headline
                    featureItem {
                      __typename
                      ...ContentPageLearningContentFragment
                    }
                    carousel {
                      __typename
                      ... on ContentPageCarousel1 {$CAROUSEL_BODY
                      }
                      ... on ContentPageCarousel4 {$CAROUSEL_BODY
                      }
                    }
                  }
                  ... on CarouselHeader {
                    __typename
                    headline
                    items {
                      __typename
                      ...ContentPageRecipeFragment
                    }
                  }
                }
                modules {
                  __typename
                  ... on ContentPageCarousel1 {$CAROUSEL_BODY
                  }
                  ... on ContentPageCarousel4 {$CAROUSEL_BODY
                  }
                  ... on ContentPageCarousel5 {
                    __typename
                    id
                    title
                    items(first: ${'$'}first, after: ${'$'}after) {
                      __typename
                      pageInfo {
                        __typename
                        hasNextPage
                        endCursor
                      }
                      nodes {
                        __typename
                        ...ContentPageRecipeAuthorFragment
                      }
                      totalCount
                    }
                  }
                  ... on LandingFeatureContent5 {
                    __typename
                    id
                    title
                    items(first: ${'$'}first, after: ${'$'}after) {
                      __typename
                      pageInfo {
                        __typename
                        ...fragPageInfo
                      }
                      nodes {
                        __typename
                        ...ContentPageGarrerixTVFragment
                      }
                      totalCount
                    }
                  }
                  ... on LandingFeatureContent1 {
                    __typename
                    headline
                    subtitle
                    featuredImage {
                      __typename
                      name
                      url
                    }
                    associatedCarousel {
                      __typename
                      ... on ContentPageCarousel1 {$CAROUSEL_BODY
                      }
                      ... on ContentPageCarousel4 {$CAROUSEL_BODY
                      }
                    }
                  }
                  ... on ContentListItemModule {
                    __typename
                    title
                    item {
                      __typename
                      ...ContentPageLearningContentFragment
                    }
                  }
                  ... on FeaturedCollection {
                    __typename
                    ...FeaturedCollectionFragment
                  }
                  ... on VerticalList4 {
                    __typename
                    ...VerticalList4Fragment
                  }
                }
              }
            }
          }
          """ + "\n" + listOf(
            ContentPageHeader8.FRAGMENT_DEFINITION,
            ContentPageLearningContentFragment.FRAGMENT_DEFINITION,
            ContentPageRecipeFragment.FRAGMENT_DEFINITION,
            ContentPageRecipeAuthorFragment.FRAGMENT_DEFINITION,
            ContentPageGarrerixTVFragment.FRAGMENT_DEFINITION,
            FeaturedCollectionFragment.FRAGMENT_DEFINITION,
            VerticalList4Fragment.FRAGMENT_DEFINITION,
            FragPageInfo.FRAGMENT_DEFINITION,
            AssetsFragment.FRAGMENT_DEFINITION
          ).joinToString("\n")
        )

    /**
     * Object returned by name(). Its name matches the query ContentPage declaration, so the
     * operationName in a request names the operation the document defines.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContentPage"
    }

    /**
     * Function value for Items5.invoke; the object is stateless and shared across calls.
     */
    internal object AsLandingFeatureContent5ItemsReader : Function1<ResponseReader, ContentPageQuery.Items5> {
        /**
         * Delegates straight to Items5.invoke, so passing this object as the block of readObject
         * gives the same Items5 as the lambda in AsLandingFeatureContent5.invoke.
         */
        override fun invoke(reader: ResponseReader): ContentPageQuery.Items5 = ContentPageQuery.Items5.invoke(reader)
    }

    /**
     * Mapper form of AsLandingFeatureContent5.invoke; its results match calling invoke directly.
     */
    class AsLandingFeatureContent5Mapper : ResponseFieldMapper<ContentPageQuery.AsLandingFeatureContent5> {
        /**
         * Holds no fields, so any instance maps a reader the same way, and creating one per call
         * costs only the allocation.
         */
        override fun map(responseReader: ResponseReader): ContentPageQuery.AsLandingFeatureContent5 =
                ContentPageQuery.AsLandingFeatureContent5.invoke(responseReader)
    }

    /**
     * Mapper form of Items1.invoke, for APIs that take a ResponseFieldMapper.
     */
    class Items1Mapper : ResponseFieldMapper<ContentPageQuery.Items1> {
      /**
       * Returns Items1.invoke's result unchanged, including its NullPointerException on a null
       * pageInfo, nodes list or node.
       */
      override fun map(responseReader: ResponseReader): ContentPageQuery.Items1 =
          ContentPageQuery.Items1.invoke(responseReader)
    }

    /**
     * Mapper form of Items.invoke, for APIs that take a ResponseFieldMapper.
     */
    class ItemsMapper : ResponseFieldMapper<ContentPageQuery.Items> {
      /**
       * Returns Items.invoke's result unchanged, with the same null rules: a missing pageInfo or
       * node throws.
       */
      override fun map(responseReader: ResponseReader): ContentPageQuery.Items =
          ContentPageQuery.Items.invoke(responseReader)
    }

    /**
     * Has the shape of the block Items.marshaller passes to writeList, so it can stand in for that
     * lambda; as an object, it is one shared instance.
     */
    object ItemsNodesWriter : Function2<List<ContentPageQuery.Node>?, ResponseWriter.ListItemWriter, Unit> {
      /**
       * value is nullable because the block type allows it, even though Items.nodes itself is
       * never null.
       */
      override operator fun invoke(
        value: List<ContentPageQuery.Node>?,
        listItemWriter: ResponseWriter.ListItemWriter
      ) {
        // Each node marshals itself, in list order; a null list writes nothing.
        value?.forEach { _item -> listItemWriter.writeObject(_item.marshaller()) } 
      }
    }

    /**
     * Apollo mapper adapter; the nullable result lets a missing PageInfo pass through.
     */
    class PageInfoMapper : ResponseFieldMapper<ContentPageQuery.PageInfo?> {
      /**
       * Delegates to PageInfo.invoke, which never returns null. A response missing __typename or
       * hasNextPage makes it throw NullPointerException rather than yield a null PageInfo.
       */
      override fun `map`(responseReader: ResponseReader): ContentPageQuery.PageInfo? =
          ContentPageQuery.PageInfo.invoke(responseReader)
    }

    /**
     * PageInfo reader usable wherever a Function1 from ResponseReader is expected.
     */
    object PageInfoReader : Function1<ResponseReader, ContentPageQuery.PageInfo> {
      /**
       * Same delegation as PageInfoMapper.map, but with a non-null result type, so it fits as the
       * block passed to readObject for a pageInfo field.
       */
      override operator fun invoke(responseReader: ResponseReader): ContentPageQuery.PageInfo =
          ContentPageQuery.PageInfo.invoke(responseReader)
    }

  }
}
