/*
 * Defines a GraphQL query that fetches the getSelf field with the UserFragment spread on it, and
 * parses the reply into typed Kotlin objects. A caller builds GetSelfQuery with a required page
 * size and optional image size and cursor. The variables object turns the defined inputs into a
 * map and an input marshaller for the request body. Replies go from parse through
 * SimpleOperationResponseParser to responseFieldMapper, then Data.invoke, GetSelf.invoke and
 * Fragments.invoke, each reading its level from the same ResponseReader, while the marshaller
 * methods walk that tree the other way to write a parsed result back out.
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
import com.garrerix.fragment.UserFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only first is required; the other three default to Input.absent, so they are left out of both
 * the variable map and the request body unless the caller defines them. In the query text, first
 * and lastCursor page the items of the followed-authors carousel, while imgWidth and imgHeight
 * size each avatar url.
 */
data class GetSelfQuery(
  val imgWidth: Input<Int> = Input.absent(),
  val imgHeight: Input<Int> = Input.absent(),
  val first: Int,
  val lastCursor: Input<String> = Input.absent()
) : Query<GetSelfQuery.Data, GetSelfQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type here, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser uses this mapper to turn the data object of a response into
   * Data, and every nested read starts from here.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { Data.invoke(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one without arguments always send the full query text and never turn on
   * automatic persisted queries; only the three-argument form lets the caller change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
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
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A key appears only for a defined input, except first, which is always present. Example:
    // GetSelfQuery(first = 10, lastCursor = Input.optional("abc")) yields {first=10,
    // lastCursor=abc}. An input that is defined with a null value still adds its key, mapped to
    // null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (imgWidth.defined) {
        result["imgWidth"] = imgWidth.value
      }
      if (imgHeight.defined) {
        result["imgHeight"] = imgHeight.value
      }
      // first has no Input wrapper and is written on every call, so the default of 5 declared in
      // the query text is always replaced by the caller's value.
      result["first"] = first
      if (lastCursor.defined) {
        result["lastCursor"] = lastCursor.value
      }
      return result
    }

    // Must write the same keys under the same conditions as valueMap, since one feeds the request
    // body and the other the variable map; a new variable has to be added to both blocks.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (imgWidth.defined) {
        it.writeInt("imgWidth", imgWidth.value)
      }
      if (imgHeight.defined) {
        it.writeInt("imgHeight", imgHeight.value)
      }
      it.writeInt("first", first)
      if (lastCursor.defined) {
        it.writeString("lastCursor", lastCursor.value)
      }
    }
  }

  /**
   * getSelf is nullable because its response field is declared optional, so a null getSelf in the
   * reply parses to Data(getSelf = null) rather than failing.
   */
  data class Data(
    val getSelf: GetSelf?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes the getSelf object through its own marshaller, or null when there is no user
        // object.
        writer.writeObject(RESPONSE_FIELDS[0], getSelf?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getSelf", "getSelf", null, true, null)
          )

      /**
       * Reads the single top-level field and hands the nested object to GetSelf.invoke, whose
       * reader is scoped to that object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val getSelf = reader.readObject<GetSelf>(RESPONSE_FIELDS[0])  { reader ->
          GetSelf.invoke(reader)
        }
        return Data(
          getSelf = getSelf
        )
      }

      @Suppress("unused")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data.invoke(it) }
    }
  }

  /**
   * __typename defaults to User, but a parsed instance carries whatever type name the server sent.
   */
  data class GetSelf(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets the fragment write its fields into the same writer,
     * which flattens them into one object, as the spread does in the query.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): GetSelf {
        // The non-null assertion makes parsing throw when __typename comes back null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads from the same reader, not a nested one, because the fields of UserFragment sit at
        // the same level as __typename in the response.
        val fragments = Fragments.invoke(reader)
        return GetSelf(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("unused")
      fun Mapper(): ResponseFieldMapper<GetSelf> = ResponseFieldMapper<GetSelf> { GetSelf.invoke(it) }
    }

    /**
     * Groups the fragments spread on getSelf; only UserFragment is spread here, so it has one
     * member.
     */
    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(userFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment read is keyed on __typename. The non-null assertion throws when the
          // reader yields no UserFragment for this object, so a GetSelf always holds one.
          val userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
            UserFragment.invoke(reader)
          }!!
          return Fragments(
            userFragment = userFragment
          )
        }

        /**
         * Like the other Mapper functions, this wraps invoke as a ResponseFieldMapper for callers
         * that need one at this level.
         */
        @Suppress("unused")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { Fragments.invoke(it) }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId and not derived from the query text at run time, so it must be kept
     * in step with the query document by hand.
     */
    const val OPERATION_ID: String = "fe5e436b36ad6e1238a4caccb8172d03829b1a2c50365a76db6411a9ea4aeb39"

    /**
     * trimMargin strips the leading bars, and minify collapses whitespace before the text is sent.
     * ${'$'} puts a literal dollar sign into the raw string so that Kotlin does not read the
     * variable names as string templates. Any field added to or dropped from UserFragment here
     * needs matching changes to the reading and writing code of UserFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getSelf(${'$'}imgWidth: Int, ${'$'}imgHeight: Int, ${'$'}first: Int! = 5, ${'$'}lastCursor: String = null) {
      |  getSelf {
      |    __typename
      |    ...UserFragment
      |  }
      |}
      |fragment UserFragment on User {
      |  __typename
      |  id
      |  createdAt
      |  firstName
      |  lastName
      |  email
      |  avatar
      |  cognitoId
      |  savedCount
      |  authorsFollowing {
      |    __typename
      |    ...fragContentCarousel5
      |  }
      |  devices {
      |    __typename
      |    deviceTypeId
      |    friendlyName
      |    lastConnectedOn
      |    uuid
      |    state {
      |      __typename
      |      latestTelemetry {
      |        __typename
      |        accessories {
      |          __typename
      |          uuid
      |          channel
      |          profile {
      |            __typename
      |            accessoryType
      |            firmwareVersion
      |          }
      |          status {
      |            __typename
      |            ... on DeviceAccessoryWiredProbeStatus {
      |              alarmFired
      |              goalTemperature
      |              sampledTemperature
      |            }
      |            ... on DeviceAccessoryWirelessProbeStatus {
      |              alarmFired
      |              ambientTemperature
      |              batteryLevel
      |              firmwareVersion
      |              goalTemperature
      |              sampledTemperature
      |            }
      |            ... on DeviceAccessoryHobStatus {
      |              cookwarePresent
      |              detectedPanType
      |              poweredOn
      |              powerLevel
      |              runtimeSeconds
      |              surfaceTemperature
      |              state
      |              errors
      |            }
      |          }
      |        }
      |        cookId
      |        currentCycle
      |        currentStep
      |        errors {
      |          __typename
      |          errorType
      |          sourceFamily
      |        }
      |        goalTemperature
      |        greaseTemperature
      |        inCustom
      |        mode
      |        pelletSensor {
      |          __typename
      |          connected
      |          reportedPercentage
      |        }
      |        realTimeEnabled
      |        sampledTemperature
      |        seasoned
      |        systemStatus
      |        time
      |        timers {
      |          __typename
      |          timerComplete
      |          timerEnd
      |          timerFamily
      |          timerStart
      |        }
      |        units
      |      }
      |      profile {
      |        __typename
      |        features {
      |          __typename
      |          coldSmokeEnabled
      |          coldWeatherLogic
      |          externalLightEnabled
      |          flameOutLogic
      |          flameSensorEnabled
      |          greaseSensorEnabled
      |          grillLightEnabled
      |          grillModeEnabled
      |          hotWeatherLogic
      |          lidOpenLogic
      |          lidSensorEnabled
      |          makeNowEnabled
      |          openLoopModeEnabled
      |          pelletSensorEnabled
      |          pizzaModeEnabled
      |          searModeEnabled
      |          superSmokeEnabled
      |        }
      |        language
      |        maximumSetTemperature
      |        minimumSetTempurature
      |        speakerEnabled
      |        units
      |        versions {
      |          __typename
      |          config
      |          firmware
      |          firmwareBuildNumber
      |          uiFirmware
      |        }
      |        wifi {
      |          __typename
      |          rssi
      |          ssid
      |        }
      |      }
      |      usage {
      |        __typename
      |        augerOnTimeSeconds
      |        cookCycleCount
      |        errorStats {
      |          __typename
      |          augerDisconnected
      |          augerOvercurrent
      |          badThermocouple
      |          fanDisconnected
      |          ignitionFailed
      |          ignitorDisconnected
      |          lowAmbientTemperature
      |          lowTemperature
      |          overheat
      |        }
      |        fanOnTimeSeconds
      |        greaseTrapCleanCountdown
      |        grillCleanCountdown
      |        hobRuntimeSeconds
      |        ignitorOnTimeSeconds
      |        runtimeSeconds
      |        ui {
      |          __typename
      |          screenOnTimeSecond
      |        }
      |      }
      |    }
      |  }
      |  nonconnectedDalvetro {
      |    __typename
      |    id
      |    friendlyName
      |    modelNumber
      |    serialNumber
      |    deviceTypeId
      |    productId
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
      |fragment fragPageInfo on PageInfo {
      |  __typename
      |  endCursor
      |  hasNextPage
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
      """.trimMargin()
    )

    /**
     * Must match the operation name in the query text, getSelf, or the name sent with the request
     * will differ from the one the document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getSelf"
    }
  }
}
