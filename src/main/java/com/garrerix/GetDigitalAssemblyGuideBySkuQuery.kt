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
import com.garrerix.fragment.DigitalAssemblyGuideSharedContentFragment
import com.garrerix.fragment.DigitalAssemblyGuideStepFragment
import com.garrerix.fragment.MetaFragment
import com.garrerix.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Fetches one digital assembly guide by `sku`. `imgHeight` and `imgWidth` are optional and only
 * size the images read through `AssetFragment`. Equality and hashing use just these three
 * constructor values.
 */
data class GetDigitalAssemblyGuideBySkuQuery(
  val sku: String,
  val imgHeight: Input<Int> = Input.absent(),
  val imgWidth: Input<Int> = Input.absent()
) : Query<GetDigitalAssemblyGuideBySkuQuery.Data, GetDigitalAssemblyGuideBySkuQuery.Data,
    Operation.Variables> {
  /**
   * Kept out of Java serialization. The object holds a reference to this query, and its values are
   * always rebuilt from the constructor properties.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["sku"] = sku
      // An absent `Input` leaves the key out of the map altogether. `Input.fromNullable(null)`
      // counts as defined, so it sends an explicit null instead. The server can treat those two
      // cases differently.
      if (imgHeight.defined) {
        result["imgHeight"] = imgHeight.value
      }
      if (imgWidth.defined) {
        result["imgWidth"] = imgWidth.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("sku", this@GetDigitalAssemblyGuideBySkuQuery.sku)
      // This must follow the same defined checks as `valueMap()`. Otherwise the request body and
      // the cache key would disagree about which variables were sent.
      if (this@GetDigitalAssemblyGuideBySkuQuery.imgHeight.defined) {
        writer.writeInt("imgHeight", this@GetDigitalAssemblyGuideBySkuQuery.imgHeight.value)
      }
      if (this@GetDigitalAssemblyGuideBySkuQuery.imgWidth.defined) {
        writer.writeInt("imgWidth", this@GetDigitalAssemblyGuideBySkuQuery.imgWidth.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio `Buffer` so that both byte inputs go through the single
   * `BufferedSource` parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The data type and its wrapper are the same class, so nothing is unwrapped.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val getDigitalAssemblyGuideBySku: GetDigitalAssemblyGuideBySku?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.getDigitalAssemblyGuideBySku?.marshaller())
    }

    companion object {
      /**
       * The argument map marks `sku` as a reference to the operation variable named `sku`, not a
       * literal. Its value is therefore taken from `variables()` when the field is read or
       * written.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("getDigitalAssemblyGuideBySku", "getDigitalAssemblyGuideBySku",
            mapOf<String, Any>(
            "sku" to mapOf(
                "kind" to "Variable", 
                "variableName" to "sku"
              )
            ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared nullable, so a null response here gives `Data` with a null guide
        // and does not throw.
        val getDigitalAssemblyGuideBySku = reader.readObject<GetDigitalAssemblyGuideBySku>(RESPONSE_FIELDS[0]) {
            reader -> GetDigitalAssemblyGuideBySku(reader)
        }

        return Data(getDigitalAssemblyGuideBySku = getDigitalAssemblyGuideBySku)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class GetDigitalAssemblyGuideBySku(
    val __typename: String = "DigitalAssemblyGuide",
    val id: String,
    val _meta: _Meta?,
    val steps: List<Step?>?,
    val content: Content?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GetDigitalAssemblyGuideBySku.__typename)
      // `id` is the custom scalar `ID`, carried as a `String`. `writeCustom` needs the
      // `CustomTypeField` subtype, hence the cast.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], this@GetDigitalAssemblyGuideBySku._meta?.marshaller())
      // A null list is written as null. Null entries inside it are written as null objects, so the
      // list length is kept.
      writer.writeList(RESPONSE_FIELDS[3], this@GetDigitalAssemblyGuideBySku.steps) { value, listItemWriter ->
        value?.forEach { step ->
          listItemWriter.writeObject(step?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[4], content?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("_meta", "_meta", null, true, null),
        ResponseField.forList("steps", "steps", null, true, null),
        ResponseField.forObject("content", "content", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GetDigitalAssemblyGuideBySku {
        // `__typename` and `id` are declared non-null. A null here throws `NullPointerException`
        // rather than building a partial guide.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val _meta = reader.readObject<_Meta>(RESPONSE_FIELDS[2]) { reader ->
          _Meta(reader)
        }
        // The list items and the list itself may both be null, matching `List<Step?>?`.
        val steps = reader.readList<Step>(RESPONSE_FIELDS[3]) { listItem ->
          listItem.readObject<Step> { reader ->
            Step(reader)
          }
        }
        val content = reader.readObject<Content>(RESPONSE_FIELDS[4]) { reader ->
          Content(reader)
        }
        return GetDigitalAssemblyGuideBySku(__typename = __typename, id = id, _meta = _meta, steps = steps,
            content = content)
      }

      fun Mapper(): ResponseFieldMapper<GetDigitalAssemblyGuideBySku> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class _Meta(
    val __typename: String = "Meta",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@_Meta.__typename)
      // Fragment fields are written into this same object after `__typename`, not nested under a
      // key. They mirror how `invoke` reads them.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val metaFragment: MetaFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.metaFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment has no type condition, so it is always read. `!!` turns a null result
          // into `NullPointerException`.
          val metaFragment = reader.readFragment<MetaFragment>(RESPONSE_FIELDS[0]) { reader ->
            MetaFragment(reader)
          }!!
          return Fragments(metaFragment = metaFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): _Meta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reuses the same reader. The fragment's fields sit in the `_meta` object itself, next to
        // `__typename`.
        val fragments = Fragments.invoke(reader)
        return _Meta(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<_Meta> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class Step(
    val __typename: String = "DigitalAssemblyGuideStep",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Step.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val digitalAssemblyGuideStepFragment: DigitalAssemblyGuideStepFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.digitalAssemblyGuideStepFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val digitalAssemblyGuideStepFragment = reader.readFragment<DigitalAssemblyGuideStepFragment>(RESPONSE_FIELDS[0]) {
              reader -> DigitalAssemblyGuideStepFragment(reader)
          }!!
          return Fragments(digitalAssemblyGuideStepFragment = digitalAssemblyGuideStepFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Step {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Same pattern as `_Meta`: the step's fragment fields are read from the step object's own
        // reader.
        val fragments = Fragments.invoke(reader)
        return Step(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Step> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class Content(
    val __typename: String = "DigitalAssemblyGuideSharedContent",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Content.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val digitalAssemblyGuideSharedContentFragment: DigitalAssemblyGuideSharedContentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.digitalAssemblyGuideSharedContentFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val digitalAssemblyGuideSharedContentFragment = reader.readFragment<DigitalAssemblyGuideSharedContentFragment>(RESPONSE_FIELDS[0]) {
              reader -> DigitalAssemblyGuideSharedContentFragment(reader)
          }!!
          return Fragments(digitalAssemblyGuideSharedContentFragment =
              digitalAssemblyGuideSharedContentFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Content {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Same pattern: the shared content fragment is read from the content object's reader.
        val fragments = Fragments.invoke(reader)
        return Content(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * Identifies this exact document. It must be regenerated together with `QUERY_DOCUMENT`, or an
     * id-based request would name a different query.
     */
    const val OPERATION_ID: String = "09db2cd3f886d04c784a0d14f0347855e3a1394094433ea7e3a9a281fd84b7b1"

    /**
     * Whitespace is minified before sending. `$imgHeight` and `$imgWidth` are used only by
     * `url(h:, w:)` in `AssetFragment`. That makes `url` sized and `fullURL` unsized.
     * `imageAssetsFragment` requests `url` without size arguments. For example, `imgHeight = 200`
     * and `imgWidth = 300` affect only the intro page image's `url`.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getDigitalAssemblyGuideBySku(\$sku: String!, \$imgHeight:Int, \$imgWidth:Int) {\n  getDigitalAssemblyGuideBySku(sku: \$sku) {\n    __typename\n    id\n    _meta {\n      __typename\n      ...MetaFragment\n    }\n    steps {\n      __typename\n      ...DigitalAssemblyGuideStepFragment\n    }\n    content {\n      __typename\n      ...DigitalAssemblyGuideSharedContentFragment\n    }\n  }\n}\nfragment MetaFragment on Meta {\n  __typename\n  name\n  schema\n  deliveryKey\n  deliveryId\n  url\n}\nfragment DigitalAssemblyGuideStepFragment on DigitalAssemblyGuideStep {\n  __typename\n  _meta {\n    __typename\n    schema\n  }\n  asset {\n    __typename\n    ...imageAssetsFragment\n  }\n  description\n  sixPackImage {\n    __typename\n    ...fragImage\n  }\n  stepLabel\n  tipLabel\n  tip\n  tipIcon {\n    __typename\n    ...fragImage\n  }\n  parts {\n    __typename\n    ...DigitalAssemblyGuidePartWrapperFragment\n  }\n}\nfragment imageAssetsFragment on Assets {\n  __typename\n  id\n  name\n  endpoint\n  defaultHost\n  url\n  fullURL: url\n  accessibilityLabel\n  name\n}\nfragment fragImage on Image {\n  __typename\n  image {\n    __typename\n    ...imageAssetsFragment\n  }\n  static\n  altTag\n}\nfragment DigitalAssemblyGuidePartWrapperFragment on DigitalAssemblyGuidePartWrapper {\n  __typename\n  part {\n    __typename\n    ...DigitalAssemblyGuidePartFragment\n  }\n  count\n}\nfragment DigitalAssemblyGuidePartFragment on DigitalAssemblyGuidePart {\n  __typename\n  _meta {\n    __typename\n    ...MetaFragment\n  }\n  identifier\n  toolName\n  image {\n    __typename\n    ...fragImage\n  }\n}\nfragment DigitalAssemblyGuideSharedContentFragment on DigitalAssemblyGuideSharedContent {\n  __typename\n  _meta {\n    __typename\n    ...MetaFragment\n  }\n  splashScreen {\n    __typename\n    ...DigitalAssemblyGuideSplashScreenFragment\n  }\n  landingPage {\n    __typename\n    ...DigitalAssemblyGuideLandingPageFragment\n  }\n  introPage {\n    __typename\n    ...DigitalAssemblyGuideIntroPageFragment\n  }\n}\nfragment DigitalAssemblyGuideSplashScreenFragment on DigitalAssemblyGuideSplashScreen {\n  __typename\n  backgroundImage {\n    __typename\n    ...fragImage\n  }\n  logo {\n    __typename\n    ...fragImage\n  }\n}\nfragment DigitalAssemblyGuideLandingPageFragment on DigitalAssemblyGuideLandingPage {\n  __typename\n  smallHeading\n  heading\n  description\n  buttonText\n}\nfragment DigitalAssemblyGuideIntroPageFragment on DigitalAssemblyGuideIntroPage {\n  __typename\n  title\n  description\n  icon {\n    __typename\n    ...fragImage\n  }\n  image {\n    __typename\n    ...sizedImageFragment\n  }\n}\nfragment sizedImageFragment on Image {\n  __typename\n  image {\n    __typename\n    ...AssetFragment\n  }\n  static\n  altTag\n}\nfragment AssetFragment on Assets {\n  __typename\n  id\n  name\n  endpoint\n  defaultHost\n  accessibilityLabel\n  url(h: \$imgHeight, w: \$imgWidth)\n  fullURL: url\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name written in `QUERY_DOCUMENT`.
      override fun name(): String = "getDigitalAssemblyGuideBySku"
    }
  }
}
