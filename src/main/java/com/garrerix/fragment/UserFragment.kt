/*
 * Reads one GraphQL User object from an Apollo response reader into immutable Kotlin data classes,
 * and writes those objects back out through response writers. The tree goes from the user down to
 * each device's telemetry, profile and usage counters. Reading starts at the companion's invoke.
 * It walks the top-level RESPONSE_FIELDS array in index order and passes each nested object or
 * list item to the invoke of the matching nested type. Writing starts at marshaller, which follows
 * the same order and calls each child's marshaller. Each nested type keeps its own private
 * RESPONSE_FIELDS array, and both its invoke and its marshaller address fields by position in that
 * array, so the array, the reader, the writer and the selection text must change together. Enum
 * fields travel as raw strings, while the accessory status branches and the spread fragments are
 * read from the same object through readFragment.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType
import com.garrerix.type.DeviceAccessoryHobErrorType
import com.garrerix.type.DeviceAccessoryHobPanType
import com.garrerix.type.DeviceAccessoryHobState
import com.garrerix.type.DeviceAccessoryType
import com.garrerix.type.DeviceErrorSourceFamily
import com.garrerix.type.DeviceErrorType
import com.garrerix.type.DeviceLanguage
import com.garrerix.type.DeviceMode
import com.garrerix.type.DeviceSystemStatus
import com.garrerix.type.DeviceTemperatureUnit
import com.garrerix.type.DeviceTimerFamily

/**
 * Root of the parsed tree. Apart from __typename, only id is non-nullable, and the companion's
 * invoke enforces it with !!, so a response whose id is null fails with a NullPointerException
 * instead of yielding a partial object. The nested types below are declared inside this class and
 * are named from outside as UserFragment.Device, UserFragment.Status and so on.
 */
data class UserFragment(
  public val __typename: String = "User",
  public val id: String,
  public val createdAt: Any?,
  public val firstName: String?,
  public val lastName: String?,
  public val email: String?,
  public val avatar: Any?,
  public val cognitoId: String?,
  public val savedCount: Int?,
  public val authorsFollowing: AuthorsFollowing?,
  public val devices: List<Device?>?,
  /*
   * The account fields below are read only when the document selects them; otherwise they stay
   * null.
   */
  public val phone: String? = null,
  public val preferences: Preferences? = null,
  public val nonconnectedDalvetro: List<NonconnectedGrill?>? = null,
  public val urbanAirshipId: String? = null,
  public val sfccId: String? = null,
  public val follows: List<Follow?>? = null,
  public val onboardingStatus: OnboardingStatus? = null
) : GraphqlFragment {
  /**
   * Writes the eighteen entries of RESPONSE_FIELDS in index order, 0 to 17, so the writer receives
   * fields in the order the reader expects them. A null nested object reaches writeObject as a
   * null marshaller through the ?. call rather than being skipped.
   */
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer
      ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast to CustomTypeField works only because index 1 was built with forCustomType. The
      // same holds for indices 2, 6 and 7, so moving a string or int field into one of those slots
      // would make these casts throw ClassCastException at write time.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, createdAt)
      // firstName, lastName and email are plain strings at indices 3 to 5, and savedCount below is
      // written as a nullable Int, so null values are written as null.
      writer.writeString(RESPONSE_FIELDS[3], firstName)
      writer.writeString(RESPONSE_FIELDS[4], lastName)
      writer.writeString(RESPONSE_FIELDS[5], email)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, avatar)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, cognitoId)
      writer.writeInt(RESPONSE_FIELDS[8], savedCount)
      // authorsFollowing is written as a nested object. Its own marshaller writes __typename and
      // then lets the spread fragment write its fields into the same nested writer.
      writer.writeObject(RESPONSE_FIELDS[9], authorsFollowing?.marshaller())
      // A null devices list reaches the lambda as a null value, and the ?. call writes no items.
      // In a non-null list, each element is written in list order, and a null element goes through
      // writeObject as a null marshaller, so list positions are kept.
      writer.writeList(RESPONSE_FIELDS[10], devices) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      // Indices 11 to 17 are the account fields that come after devices in RESPONSE_FIELDS. These
      // seven writes must stay in the same order as that tail of the array.
      writer.writeString(RESPONSE_FIELDS[11], phone)
      // preferences, when present, writes its seven fields, including three string lists, into a
      // nested writer.
      writer.writeObject(RESPONSE_FIELDS[12], preferences?.marshaller())
      // Each registered grill is written through its own marshaller, which in turn writes its
      // parts list one level deeper.
      writer.writeList(RESPONSE_FIELDS[13], nonconnectedDalvetro) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[14], urbanAirshipId)
      writer.writeString(RESPONSE_FIELDS[15], sfccId)
      // Each Follow writes its __typename followed by the fields of FollowedFragment, flattened
      // into the same item object.
      writer.writeList(RESPONSE_FIELDS[16], follows) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      // Written last, matching index 17, the final entry of RESPONSE_FIELDS.
      writer.writeObject(RESPONSE_FIELDS[17], onboardingStatus?.marshaller())
  }

  /** The user's cooking preferences. */
  data class Preferences(
    val __typename: String = "Preferences",
    val language: String?,
    val skillLevel: String?,
    val allergies: List<String?>?,
    val diets: List<String?>?,
    val ingredientsDisliked: List<String?>?,
    val pushNotificationsEnabled: Boolean?
  ) {
    /**
     * Index 0 is __typename and indices 1 to 6 follow the constructor order. The same private
     * array is used by invoke in the companion, so a field added here must be added there at the
     * same position.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], language)
      writer.writeString(RESPONSE_FIELDS[2], skillLevel)
      // Each list item is written with writeString, so a list such as ["nuts", null] is written as
      // two items, the second one null. A null list writes no items at all.
      writer.writeList(RESPONSE_FIELDS[3], allergies) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeList(RESPONSE_FIELDS[4], diets) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeList(RESPONSE_FIELDS[5], ingredientsDisliked) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      // pushNotificationsEnabled is a nullable Boolean, so unset stays null on the wire rather
      // than becoming false.
      writer.writeBoolean(RESPONSE_FIELDS[6], pushNotificationsEnabled)
    }

    companion object {
      /**
       * The fourth argument of each factory marks whether the field is optional. Only __typename
       * passes false here, which matches the single non-null constructor parameter.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("language", "language", null, true, null),
        ResponseField.forString("skillLevel", "skillLevel", null, true, null),
        ResponseField.forList("allergies", "allergies", null, true, null),
        ResponseField.forList("diets", "diets", null, true, null),
        ResponseField.forList("ingredientsDisliked", "ingredientsDisliked", null, true, null),
        ResponseField.forBoolean("pushNotificationsEnabled", "pushNotificationsEnabled", null, true, null)
      )

      /**
       * Reads fields in array order and builds the object with named arguments. __typename is
       * forced with !!, so a missing value throws. Each list is read item by item with readString
       * on the item reader, which keeps null items inside the lists.
       */
      operator fun invoke(reader: ResponseReader): Preferences = Preferences(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        language = reader.readString(RESPONSE_FIELDS[1]),
        skillLevel = reader.readString(RESPONSE_FIELDS[2]),
        allergies = reader.readList<String>(RESPONSE_FIELDS[3]) { it.readString() },
        diets = reader.readList<String>(RESPONSE_FIELDS[4]) { it.readString() },
        ingredientsDisliked = reader.readList<String>(RESPONSE_FIELDS[5]) { it.readString() },
        pushNotificationsEnabled = reader.readBoolean(RESPONSE_FIELDS[6])
      )
    }
  }

  /** A grill without Wi-Fi that the user registered, with its parts. */
  data class NonconnectedGrill(
    val __typename: String = "NonconnectedGrill",
    val id: String?,
    val createdAt: Any?,
    val updatedAt: Any?,
    val friendlyName: String?,
    val modelNumber: String?,
    val serialNumber: String?,
    val userId: String?,
    val parts: List<Part?>?,
    val deviceTypeId: String?,
    val productId: String?
  ) {
    /**
     * Writes eleven fields in the same index order that invoke reads them, with parts written as a
     * list of nested objects.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Indices 1, 2, 3 and 7 are the custom-type slots: id and userId use CustomType.ID, and
      // createdAt and updatedAt use CustomType.AWSDATETIME. The casts on these lines depend on
      // that layout.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, createdAt)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, updatedAt)
      writer.writeString(RESPONSE_FIELDS[4], friendlyName)
      writer.writeString(RESPONSE_FIELDS[5], modelNumber)
      writer.writeString(RESPONSE_FIELDS[6], serialNumber)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, userId)
      // Null parts inside a non-null list are written as null objects, so the list keeps its
      // length.
      writer.writeList(RESPONSE_FIELDS[8], parts) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[9], deviceTypeId)
      writer.writeString(RESPONSE_FIELDS[10], productId)
    }

    companion object {
      /**
       * Every entry except __typename is optional, which is why every constructor parameter apart
       * from __typename is nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.AWSDATETIME, null),
        ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.AWSDATETIME, null),
        ResponseField.forString("friendlyName", "friendlyName", null, true, null),
        ResponseField.forString("modelNumber", "modelNumber", null, true, null),
        ResponseField.forString("serialNumber", "serialNumber", null, true, null),
        ResponseField.forCustomType("userId", "userId", null, true, CustomType.ID, null),
        ResponseField.forList("parts", "parts", null, true, null),
        ResponseField.forString("deviceTypeId", "deviceTypeId", null, true, null),
        ResponseField.forString("productId", "productId", null, true, null)
      )

      /**
       * id and userId are read with the String type argument, and the two timestamps with Any, so
       * the runtime type of the timestamp values is whatever the reader produces for AWSDATETIME.
       * parts is read as a list in which each item opens a nested reader and calls Part's invoke,
       * and an item whose object is null stays null in the list.
       */
      operator fun invoke(reader: ResponseReader): NonconnectedGrill = NonconnectedGrill(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        createdAt = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
        updatedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
        friendlyName = reader.readString(RESPONSE_FIELDS[4]),
        modelNumber = reader.readString(RESPONSE_FIELDS[5]),
        serialNumber = reader.readString(RESPONSE_FIELDS[6]),
        userId = reader.readCustomType<String>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
        parts = reader.readList<Part>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Part> { reader -> Part(reader) }
        },
        deviceTypeId = reader.readString(RESPONSE_FIELDS[9]),
        productId = reader.readString(RESPONSE_FIELDS[10])
      )
    }
  }

  /** One part of a grill without Wi-Fi. */
  data class Part(
    val __typename: String = "Part",
    val id: String?,
    val createdAt: Any?,
    val factory: String?,
    val installDate: Any?,
    val name: String?,
    val updatedAt: Any?,
    val type: String?
  ) {
    /**
     * Writes the eight fields in array order. installDate, like createdAt and updatedAt, is a
     * custom timestamp and goes through writeCustom.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, createdAt)
      writer.writeString(RESPONSE_FIELDS[3], factory)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, installDate)
      writer.writeString(RESPONSE_FIELDS[5], name)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, updatedAt)
      writer.writeString(RESPONSE_FIELDS[7], type)
    }

    companion object {
      /**
       * Index 0 is required and the other seven are optional. Indices 1, 2, 4 and 6 are the
       * custom-type entries that the casts in invoke and marshaller rely on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.AWSDATETIME, null),
        ResponseField.forString("factory", "factory", null, true, null),
        ResponseField.forCustomType("installDate", "installDate", null, true, CustomType.AWSDATETIME, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.AWSDATETIME, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Builds a Part from one list item's nested reader. Only __typename is forced non-null, so a
       * part with every other field missing still parses.
       */
      operator fun invoke(reader: ResponseReader): Part = Part(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        createdAt = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
        factory = reader.readString(RESPONSE_FIELDS[3]),
        installDate = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
        name = reader.readString(RESPONSE_FIELDS[5]),
        updatedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
        type = reader.readString(RESPONSE_FIELDS[7])
      )
    }
  }

  /** One author or category the user follows, read through FollowedFragment. */
  data class Follow(
    val __typename: String = "Followed",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then has Fragments write FollowedFragment's fields into this same writer.
     * The fragment's fields therefore sit beside __typename on this object instead of under a
     * nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the spread fragments of a Follow. There is exactly one, FollowedFragment, and it is
     * non-null.
     */
    data class Fragments(
      val followedFragment: FollowedFragment
    ) {
      /**
       * writeFragment gets FollowedFragment's own marshaller, so which fields are written is
       * decided by FollowedFragment.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(followedFragment.marshaller())
      }

      companion object {
        /**
         * The single forFragment entry has no conditions (null), so the fragment is read for every
         * Follow, whatever its __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Uses FollowedFragment's Mapper on the shared reader. The !! means that a null result
         * from readFragment fails the whole Follow, and with it the user's follows list.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          followedFragment = reader.readFragment<FollowedFragment>(RESPONSE_FIELDS[0]) { reader ->
            FollowedFragment.Mapper().map(reader)
          }!!
        )
      }
    }

    companion object {
      /**
       * invoke and marshaller use only index 0 of this array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is built from the same reader rather than a nested one, because the spread
       * fragment's fields belong to this object.
       */
      operator fun invoke(reader: ResponseReader): Follow = Follow(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )
    }
  }

  /** The user's onboarding progress, read through OnBoardingStatusFragment. */
  data class OnboardingStatus(
    val __typename: String = "OnboardingStatus",
    val fragments: Fragments
  ) {
    /**
     * Same shape as Follow: __typename first, then the fields of OnBoardingStatusFragment written
     * flat into this writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the single non-null spread of OnBoardingStatusFragment.
     */
    data class Fragments(
      val onBoardingStatusFragment: OnBoardingStatusFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(onBoardingStatusFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read without a type condition and forced with !!, so a null result fails
         * parsing of onboardingStatus.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          onBoardingStatusFragment = reader.readFragment<OnBoardingStatusFragment>(RESPONSE_FIELDS[0]) { reader ->
            OnBoardingStatusFragment.Mapper().map(reader)
          }!!
        )
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename from index 0 and then the fragment from the same reader. The order
       * matches the marshaller, which also writes __typename first.
       */
      operator fun invoke(reader: ResponseReader): OnboardingStatus = OnboardingStatus(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )
    }
  }

  /**
   * Wraps the fragContentCarousel5 spread for the authorsFollowing field. The default __typename
   * applies only to direct construction, and invoke always passes the value it reads.
   */
  data class AuthorsFollowing(
    val __typename: String = "ContentPageCarousel5",
    val fragments: Fragments
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Unlike Follow, this invoke uses local variables, but the sequence is the same: __typename
       * from index 0, then Fragments from the same reader.
       */
      operator fun invoke(reader: ResponseReader): AuthorsFollowing {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The spread fragment is read from the same object.
        val fragments = Fragments.invoke(reader)

        return AuthorsFollowing(
          __typename = __typename,
          fragments = fragments
        )
      }

      /**
       * Adapts invoke to the library's mapper interface, so a caller holding a ResponseFieldMapper
       * parses through the same code.
       */
      fun Mapper(): ResponseFieldMapper<AuthorsFollowing> = ResponseFieldMapper.invoke { reader ->
        AuthorsFollowing.invoke(reader)
      }
    }

    /**
     * Mirrors invoke: __typename first, then the spread fragment's fields flattened into the same
     * writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Carries the one spread fragment, FragContentCarousel5, which is non-null.
     */
    data class Fragments(
      val fragContentCarousel5: FragContentCarousel5
    ) {
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The single forFragment entry has no type condition, and the result is forced with !!,
          // so an authorsFollowing object without the fragment throws while parsing.
          val fragContentCarousel5 = reader.readFragment<FragContentCarousel5>(RESPONSE_FIELDS[0]) { reader ->
            FragContentCarousel5.invoke(reader)
          }!!

          return Fragments(fragContentCarousel5 = fragContentCarousel5)
        }

        /**
         * Mapper form of Fragments.invoke, for callers that need a ResponseFieldMapper.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader)
        }
      }

      /**
       * Delegates to FragContentCarousel5's marshaller through writeFragment, so its fields are
       * written at the current level.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(fragContentCarousel5.marshaller())
        }
      }
    }
  }


  /**
   * One device in the user's devices list. uuid is the only non-nullable field besides __typename,
   * and state holds the telemetry, profile and usage subtree.
   */
  data class Device(
    val __typename: String = "Device",
    val deviceTypeId: String?,
    val friendlyName: String?,
    val lastConnectedOn: Any?,
    val uuid: String,
    val state: State?
  ) {
    companion object {
      /**
       * Six entries. Index 4, uuid, is declared non-optional with false, and index 5, state, is an
       * object field read through a nested reader.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("deviceTypeId", "deviceTypeId", null, true, null),
        ResponseField.forString("friendlyName", "friendlyName", null, true, null),
        ResponseField.forCustomType("lastConnectedOn", "lastConnectedOn", null, true, CustomType.AWSDATETIME, null),
        ResponseField.forString("uuid", "uuid", null, false, null),
        ResponseField.forObject("state", "state", null, true, null)
      )

      /**
       * Reads each field into a local in array order and then builds the Device. The reads must
       * stay in this order only insofar as each one names its field by index.
       */
      operator fun invoke(reader: ResponseReader): Device {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val deviceTypeId = reader.readString(RESPONSE_FIELDS[1])
        val friendlyName = reader.readString(RESPONSE_FIELDS[2])
        // lastConnectedOn is a CustomType.AWSDATETIME value kept as Any, so callers must check its
        // runtime type before use.
        val lastConnectedOn = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        // uuid is forced with !!, so a device entry without a uuid fails the whole devices list
        // and therefore the UserFragment.
        val uuid = reader.readString(RESPONSE_FIELDS[4])!!
        // When state is null in the response, readObject returns null without calling
        // State.invoke, and the device keeps a null state.
        val state = reader.readObject<State>(RESPONSE_FIELDS[5]) { reader ->
          State.invoke(reader)
        }

        return Device(
          __typename = __typename,
          deviceTypeId = deviceTypeId,
          friendlyName = friendlyName,
          lastConnectedOn = lastConnectedOn,
          uuid = uuid,
          state = state
        )
      }

      /**
       * Adapts Device.invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Device> = ResponseFieldMapper.invoke { reader ->
        Device.invoke(reader)
      }
    }

    /**
     * Writes the six fields in array order, with state as a nested object that is null when
     * absent.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], deviceTypeId)
        writer.writeString(RESPONSE_FIELDS[2], friendlyName)
        // The cast matches index 3, the only custom-type entry in this array.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, lastConnectedOn)
        writer.writeString(RESPONSE_FIELDS[4], uuid)
        writer.writeObject(RESPONSE_FIELDS[5], state?.marshaller())
      }
    }
  }


  /**
   * Groups the three parts of a device's state. Each part is optional and is parsed by its own
   * type's invoke.
   */
  data class State(
    val __typename: String = "DeviceState",
    val latestTelemetry: LatestTelemetry?,
    val profile: Profile1?,
    val usage: Usage?
  ) {
    /**
     * Writes __typename and then the three nested objects in index order, 1 to 3. A null part is
     * written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], latestTelemetry?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], profile?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], usage?.marshaller())
    }

    companion object {
      /**
       * Indices 1 to 3 are all optional object fields, so any subset of telemetry, profile and
       * usage may be absent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("latestTelemetry", "latestTelemetry", null, true, null),
        ResponseField.forObject("profile", "profile", null, true, null),
        ResponseField.forObject("usage", "usage", null, true, null)
      )

      /**
       * Each nested object is built by calling the type's companion invoke through its class name,
       * for example LatestTelemetry(reader), on the nested reader.
       */
      operator fun invoke(reader: ResponseReader): State = State(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        latestTelemetry = reader.readObject<LatestTelemetry>(RESPONSE_FIELDS[1]) { reader ->
          LatestTelemetry(reader)
        },
        profile = reader.readObject<Profile1>(RESPONSE_FIELDS[2]) { reader ->
          Profile1(reader)
        },
        usage = reader.readObject<Usage>(RESPONSE_FIELDS[3]) { reader ->
          Usage(reader)
        }
      )

      /**
       * Mapper form of invoke. Inside the companion, invoke(it) resolves to this companion's own
       * operator.
       */
      fun Mapper(): ResponseFieldMapper<State> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The latest telemetry report of one device. inCustom is the only non-nullable Boolean.
   * accessories, errors and timers are nullable lists whose items must not be null, which the !!
   * in invoke enforces.
   */
  data class LatestTelemetry(
    val __typename: String = "DeviceTelemetry",
    val accessories: List<Accessory>?,
    val cookId: String?,
    val currentCycle: Int?,
    val currentStep: Int?,
    val errors: List<Error>?,
    val goalTemperature: Int?,
    val greaseTemperature: Int?,
    val inCustom: Boolean,
    val mode: DeviceMode?,
    val pelletSensor: PelletSensor?,
    val realTimeEnabled: Boolean?,
    val sampledTemperature: Int?,
    val seasoned: Boolean?,
    val systemStatus: DeviceSystemStatus?,
    val time: Any?,
    val timers: List<Timer>?,
    val units: DeviceTemperatureUnit?
  ) {
    /**
     * Writes eighteen fields in index order, 0 to 17, matching the reads in invoke one for one.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Items are non-nullable, so each is marshalled directly. A null list writes no items.
        writer.writeList(RESPONSE_FIELDS[1], accessories) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[2], cookId)
        writer.writeInt(RESPONSE_FIELDS[3], currentCycle)
        writer.writeInt(RESPONSE_FIELDS[4], currentStep)
        writer.writeList(RESPONSE_FIELDS[5], errors) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeInt(RESPONSE_FIELDS[6], goalTemperature)
        writer.writeInt(RESPONSE_FIELDS[7], greaseTemperature)
        // inCustom is non-nullable, so it is always written as true or false, never null.
        writer.writeBoolean(RESPONSE_FIELDS[8], inCustom)
        // Enums are written as their rawValue strings. A null mode writes null, and the reader
        // turns that string back into a DeviceMode through safeValueOf.
        writer.writeString(RESPONSE_FIELDS[9], mode?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[10], pelletSensor?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[11], realTimeEnabled)
        writer.writeInt(RESPONSE_FIELDS[12], sampledTemperature)
        writer.writeBoolean(RESPONSE_FIELDS[13], seasoned)
        writer.writeString(RESPONSE_FIELDS[14], systemStatus?.rawValue)
        // time is the only custom-type field here, at index 15, and it is a CustomType.AWSDATETIME
        // value.
        writer.writeCustom(RESPONSE_FIELDS[15] as
            ResponseField.CustomTypeField, time)
        writer.writeList(RESPONSE_FIELDS[16], timers) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[17], units?.rawValue)
      }
    }

    /**
     * Parse a {@link LatestTelemetry} from the response
     */
    companion object {
      /**
       * Eighteen entries. Index 8, inCustom, is the only one besides __typename that is declared
       * non-optional. Indices 9, 14 and 17 are enums declared with forEnum but read and written as
       * strings.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename", "__typename", null, false, null), ResponseField.forList("accessories",
          "accessories", null, true, null), ResponseField.forString("cookId", "cookId", null, true,
          null), ResponseField.forInt("currentCycle", "currentCycle", null, true, null),
          ResponseField.forInt("currentStep", "currentStep", null, true, null),
          ResponseField.forList("errors", "errors", null, true, null),
          ResponseField.forInt("goalTemperature", "goalTemperature", null, true, null),
          ResponseField.forInt("greaseTemperature", "greaseTemperature", null, true, null),
          ResponseField.forBoolean("inCustom", "inCustom", null, false, null),
          ResponseField.forEnum("mode", "mode", null, true, null),
          ResponseField.forObject("pelletSensor", "pelletSensor", null, true, null),
          ResponseField.forBoolean("realTimeEnabled", "realTimeEnabled", null, true, null),
          ResponseField.forInt("sampledTemperature", "sampledTemperature", null, true, null),
          ResponseField.forBoolean("seasoned", "seasoned", null, true, null),
          ResponseField.forEnum("systemStatus", "systemStatus", null, true, null),
          ResponseField.forCustomType("time", "time", null, true, CustomType.AWSDATETIME, null),
          ResponseField.forList("timers", "timers", null, true, null), ResponseField.forEnum("units",
          "units", null, true, null))

      /**
       * Reads the eighteen fields in array order into locals and then builds the object with named
       * arguments, so swapping two locals cannot misplace a value.
       */
      operator fun invoke(reader: ResponseReader): LatestTelemetry {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each accessory item is read as a nested object, and ?.map { it!! } then turns the list
        // into one of non-null items. For a list of [accessory, null], the second item throws a
        // NullPointerException and parsing of this telemetry fails. A null list skips the map and
        // stays null.
        val accessories = reader.readList<Accessory>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Accessory> { reader ->
            Accessory.invoke(reader)
          }
        }?.map { it!! }
        val cookId = reader.readString(RESPONSE_FIELDS[2])
        val currentCycle = reader.readInt(RESPONSE_FIELDS[3])
        val currentStep = reader.readInt(RESPONSE_FIELDS[4])
        // Same pattern as accessories: every error item must be a non-null object, or the !!
        // inside map throws.
        val errors = reader.readList<Error>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Error> { reader ->
            Error.invoke(reader)
          }
        }?.map { it!! }
        val goalTemperature = reader.readInt(RESPONSE_FIELDS[6])
        val greaseTemperature = reader.readInt(RESPONSE_FIELDS[7])
        // Forced with !!, matching the non-optional declaration at index 8, so a report without
        // inCustom throws.
        val inCustom = reader.readBoolean(RESPONSE_FIELDS[8])!!
        // A null string skips safeValueOf and leaves mode null. Any non-null string is passed to
        // DeviceMode.safeValueOf as is.
        val mode = reader.readString(RESPONSE_FIELDS[9])?.let { DeviceMode.safeValueOf(it) }
        val pelletSensor = reader.readObject<PelletSensor>(RESPONSE_FIELDS[10]) { reader ->
          PelletSensor.invoke(reader)
        }
        val realTimeEnabled = reader.readBoolean(RESPONSE_FIELDS[11])
        val sampledTemperature = reader.readInt(RESPONSE_FIELDS[12])
        val seasoned = reader.readBoolean(RESPONSE_FIELDS[13])
        // systemStatus follows the same null-or-safeValueOf path as mode, using
        // DeviceSystemStatus.
        val systemStatus =
            reader.readString(RESPONSE_FIELDS[14])?.let { DeviceSystemStatus.safeValueOf(it) }
        val time = reader.readCustomType<Any>(RESPONSE_FIELDS[15] as
            ResponseField.CustomTypeField)
        // Timers use the same non-null item rule as accessories and errors.
        val timers = reader.readList<Timer>(RESPONSE_FIELDS[16]) { reader ->
          reader.readObject<Timer> { reader ->
            Timer.invoke(reader)
          }
        }?.map { it!! }
        // The temperature unit is converted with DeviceTemperatureUnit.safeValueOf, the same enum
        // that Profile1 uses for its units field.
        val units =
            reader.readString(RESPONSE_FIELDS[17])?.let { DeviceTemperatureUnit.safeValueOf(it) }
        return LatestTelemetry(
          __typename = __typename,
          accessories = accessories,
          cookId = cookId,
          currentCycle = currentCycle,
          currentStep = currentStep,
          errors = errors,
          goalTemperature = goalTemperature,
          greaseTemperature = greaseTemperature,
          inCustom = inCustom,
          mode = mode,
          pelletSensor = pelletSensor,
          realTimeEnabled = realTimeEnabled,
          sampledTemperature = sampledTemperature,
          seasoned = seasoned,
          systemStatus = systemStatus,
          time = time,
          timers = timers,
          units = units
        )
      }

      /**
       * Adapts this companion's invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<LatestTelemetry> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * One accessory in a telemetry report. profile and status are optional nested objects, and
   * status can hold one of three type-specific branches.
   */
  data class Accessory(
      val __typename: String = "DeviceAccessory",
      val uuid: String?,
      val channel: String?,
      val profile: Profile?,
      val status: Status?
  ) {
      /**
       * Writes the five fields in array order, with profile and status as nested objects.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], uuid)
          writer.writeString(RESPONSE_FIELDS[2], channel)
          writer.writeObject(RESPONSE_FIELDS[3], profile?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[4], status?.marshaller())
      }

      companion object {
          /**
           * Indices 3 and 4 are optional object fields, so an accessory may come with neither
           * profile nor status.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("uuid", "uuid", null, true, null),
              ResponseField.forString("channel", "channel", null, true, null),
              ResponseField.forObject("profile", "profile", null, true, null),
              ResponseField.forObject("status", "status", null, true, null)
          )

          /**
           * Reads the two strings, then the two nested objects, each through its own type's invoke
           * on a nested reader.
           */
          operator fun invoke(reader: ResponseReader): Accessory {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val uuid = reader.readString(RESPONSE_FIELDS[1])
              val channel = reader.readString(RESPONSE_FIELDS[2])

              val profile =
                  reader.readObject<Profile>(RESPONSE_FIELDS[3]) { reader ->
                      Profile(reader)
                  }

              val status =
                  reader.readObject<Status>(RESPONSE_FIELDS[4]) { reader ->
                      Status(reader)
                  }

              // Positional constructor call. The argument order must match the declared parameter
              // order: __typename, uuid, channel, profile, status.
              return Accessory(__typename, uuid, channel, profile, status)
          }

          /**
           * Adapts invoke to ResponseFieldMapper.
           */
          fun Mapper(): ResponseFieldMapper<Accessory> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
      }
  }


  /**
   * Static details of one accessory: its type as an enum and its firmware version string.
   */
  data class Profile(
    val __typename: String = "DeviceAccessoryProfile",
    val accessoryType: DeviceAccessoryType?,
    val firmwareVersion: String?
  ) {
    /**
     * accessoryType is written as its rawValue string, or null when unset.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1],
          accessoryType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], firmwareVersion)
    }

    companion object {
      /**
       * Three entries. Index 1 is an enum entry, read back through
       * DeviceAccessoryType.safeValueOf.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("accessoryType", "accessoryType", null, true, null),
        ResponseField.forString("firmwareVersion", "firmwareVersion", null, true, null)
      )

      /**
       * reader.run makes the reader the receiver, so the calls below are unqualified reads on it,
       * and the last expression, the Profile, is the result.
       */
      operator fun invoke(reader: ResponseReader): Profile = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null string leaves accessoryType null without calling safeValueOf.
        val accessoryType = readString(RESPONSE_FIELDS[1])?.let { DeviceAccessoryType.safeValueOf(it) }
        val firmwareVersion = readString(RESPONSE_FIELDS[2])
        Profile(
          __typename = __typename,
          accessoryType = accessoryType,
          firmwareVersion = firmwareVersion
        )
      }

      /**
       * Calls the companion invoke through the class name to adapt it to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Profile> = ResponseFieldMapper.invoke {
        Profile(it)
      }
    }
  }


  /**
   * Shared contract of the three accessory status branches, so each one can hand a marshaller to
   * writeFragment.
   */
  interface StatusDeviceAccessoryStatus {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The polymorphic status of an accessory. The three branch fields correspond to the three type
   * conditions in RESPONSE_FIELDS, and each is null unless its branch was read.
   */
  data class Status(
    val __typename: String = "DeviceAccessoryStatus",
    val asDeviceAccessoryWiredProbeStatus: UserFragment.AsDeviceAccessoryWiredProbeStatus?,
    val asDeviceAccessoryWirelessProbeStatus: UserFragment.AsDeviceAccessoryWirelessProbeStatus?,
    val asDeviceAccessoryHobStatus: UserFragment.AsDeviceAccessoryHobStatus?
  ) {

    companion object {
      /**
       * Index 0 reads __typename. Indices 1 to 3 are fragment entries that differ only in their
       * type condition, which names the concrete GraphQL type each branch applies to.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("DeviceAccessoryWiredProbeStatus"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("DeviceAccessoryWirelessProbeStatus"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("DeviceAccessoryHobStatus"))
            ))
        )

      /**
       * Reads __typename, then tries all three branches on the same reader. The reader applies
       * each branch's type condition against the object's __typename, so normally the branch whose
       * type matches is filled and the others come back null.
       */
      operator fun invoke(reader: ResponseReader): UserFragment.Status {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Branch for wired probes: alarm state plus goal and sampled temperatures.
        val asDeviceAccessoryWiredProbeStatus = reader.readFragment<UserFragment.AsDeviceAccessoryWiredProbeStatus>(RESPONSE_FIELDS[1]) { reader ->
          UserFragment.AsDeviceAccessoryWiredProbeStatus(reader)
        }
        // Branch for wireless probes, which adds ambient temperature, battery level and firmware
        // version to the wired fields.
        val asDeviceAccessoryWirelessProbeStatus = reader.readFragment<UserFragment.AsDeviceAccessoryWirelessProbeStatus>(RESPONSE_FIELDS[2]) { reader ->
          UserFragment.AsDeviceAccessoryWirelessProbeStatus(reader)
        }
        // Branch for hob accessories, with power, cookware, pan type, state and error list fields.
        val asDeviceAccessoryHobStatus = reader.readFragment<UserFragment.AsDeviceAccessoryHobStatus>(RESPONSE_FIELDS[3]) { reader ->
          UserFragment.AsDeviceAccessoryHobStatus(reader)
        }
        // All three branch values are stored as read, so more than one branch could be non-null
        // only if the reader filled more than one.
        return UserFragment.Status(
          __typename = __typename,
          asDeviceAccessoryWiredProbeStatus = asDeviceAccessoryWiredProbeStatus,
          asDeviceAccessoryWirelessProbeStatus = asDeviceAccessoryWirelessProbeStatus,
          asDeviceAccessoryHobStatus = asDeviceAccessoryHobStatus
        )
      }

      /**
       * Adapts invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<UserFragment.Status> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }

    /**
     * Writes __typename, then each branch through writeFragment. A null branch is passed as a null
     * marshaller through the ?. call, so only branches that are present add fields.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeFragment(asDeviceAccessoryWiredProbeStatus?.marshaller())
        writer.writeFragment(asDeviceAccessoryWirelessProbeStatus?.marshaller())
        writer.writeFragment(asDeviceAccessoryHobStatus?.marshaller())
      }
    }
  }


  /**
   * Fields of the wired probe status branch. All three values are nullable Ints.
   */
  data class AsDeviceAccessoryWiredProbeStatus(
    val __typename: String = "DeviceAccessoryWiredProbeStatus",
    val alarmFired: Int?,
    val goalTemperature: Int?,
    val sampledTemperature: Int?
  ) : StatusDeviceAccessoryStatus {
    /**
     * Writes into the same writer that Status passed to writeFragment, so these fields are
     * flattened onto the status object.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], alarmFired)
        writer.writeInt(RESPONSE_FIELDS[2], goalTemperature)
        writer.writeInt(RESPONSE_FIELDS[3], sampledTemperature)
      }
    }

    companion object {
      /**
       * Four entries, with only __typename required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("alarmFired", "alarmFired", null, true, null),
        ResponseField.forInt("goalTemperature", "goalTemperature", null, true, null),
        ResponseField.forInt("sampledTemperature", "sampledTemperature", null, true, null)
      )

      /**
       * __typename is read into a nullable local and forced with !! when the object is built, so a
       * missing value still throws, just one step later than in the other types.
       */
      operator fun invoke(reader: ResponseReader): AsDeviceAccessoryWiredProbeStatus {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        return AsDeviceAccessoryWiredProbeStatus(
          __typename = __typename!!,
          alarmFired = reader.readInt(RESPONSE_FIELDS[1]),
          goalTemperature = reader.readInt(RESPONSE_FIELDS[2]),
          sampledTemperature = reader.readInt(RESPONSE_FIELDS[3])
        )
      }

      /**
       * Mapper form of invoke, which builds the branch through the companion's operator.
       */
      fun Mapper(): ResponseFieldMapper<AsDeviceAccessoryWiredProbeStatus> {
        return ResponseFieldMapper { reader -> AsDeviceAccessoryWiredProbeStatus(reader) }
      }
    }
  }


  /**
   * Fields of the wireless probe status branch. It shares alarmFired, goalTemperature and
   * sampledTemperature with the wired branch and adds three more.
   */
  data class AsDeviceAccessoryWirelessProbeStatus(
    val __typename: String = "DeviceAccessoryWirelessProbeStatus",
    val alarmFired: Int?,
    val ambientTemperature: Int?,
    val batteryLevel: Int?,
    val firmwareVersion: String?,
    val goalTemperature: Int?,
    val sampledTemperature: Int?
  ) : StatusDeviceAccessoryStatus {
    /**
     * Writes the seven fields in index order, 0 to 6, flattened into the status object.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], alarmFired)
        writer.writeInt(RESPONSE_FIELDS[2], ambientTemperature)
        writer.writeInt(RESPONSE_FIELDS[3], batteryLevel)
        writer.writeString(RESPONSE_FIELDS[4], firmwareVersion)
        writer.writeInt(RESPONSE_FIELDS[5], goalTemperature)
        writer.writeInt(RESPONSE_FIELDS[6], sampledTemperature)
      }
    }

    companion object {
      /**
       * Seven entries. firmwareVersion at index 4 is the only string among them apart from
       * __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("alarmFired", "alarmFired", null, true, null),
        ResponseField.forInt("ambientTemperature", "ambientTemperature", null, true, null),
        ResponseField.forInt("batteryLevel", "batteryLevel", null, true, null),
        ResponseField.forString("firmwareVersion", "firmwareVersion", null, true, null),
        ResponseField.forInt("goalTemperature", "goalTemperature", null, true, null),
        ResponseField.forInt("sampledTemperature", "sampledTemperature", null, true, null)
      )

      /**
       * Same pattern as the wired branch: __typename forced with !!, the rest read by index while
       * the object is built.
       */
      operator fun invoke(reader: ResponseReader): AsDeviceAccessoryWirelessProbeStatus {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        return AsDeviceAccessoryWirelessProbeStatus(
          __typename = __typename!!,
          alarmFired = reader.readInt(RESPONSE_FIELDS[1]),
          ambientTemperature = reader.readInt(RESPONSE_FIELDS[2]),
          batteryLevel = reader.readInt(RESPONSE_FIELDS[3]),
          firmwareVersion = reader.readString(RESPONSE_FIELDS[4]),
          goalTemperature = reader.readInt(RESPONSE_FIELDS[5]),
          sampledTemperature = reader.readInt(RESPONSE_FIELDS[6])
        )
      }

      /**
       * Adapts invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<AsDeviceAccessoryWirelessProbeStatus> {
        return ResponseFieldMapper { reader -> AsDeviceAccessoryWirelessProbeStatus(reader) }
      }
    }
  }


  /**
   * Fields of the hob status branch. detectedPanType and state are enums, and errors is a nullable
   * list of enum values whose items may also be null.
   */
  data class AsDeviceAccessoryHobStatus(
      val __typename: String = "DeviceAccessoryHobStatus",
      val cookwarePresent: Boolean?,
      val detectedPanType: DeviceAccessoryHobPanType?,
      val poweredOn: Boolean?,
      val powerLevel: Int?,
      val runtimeSeconds: Int?,
      val surfaceTemperature: Int?,
      val state: DeviceAccessoryHobState?,
      val errors: List<DeviceAccessoryHobErrorType?>?
  ) : StatusDeviceAccessoryStatus {
      /**
       * Writes nine fields in index order. The three enum-valued fields are written as rawValue
       * strings.
       */
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], cookwarePresent)
          writer.writeString(RESPONSE_FIELDS[2], detectedPanType?.rawValue)
          writer.writeBoolean(RESPONSE_FIELDS[3], poweredOn)
          writer.writeInt(RESPONSE_FIELDS[4], powerLevel)
          writer.writeInt(RESPONSE_FIELDS[5], runtimeSeconds)
          writer.writeInt(RESPONSE_FIELDS[6], surfaceTemperature)
          writer.writeString(RESPONSE_FIELDS[7], state?.rawValue)
          // Each error item is written as its rawValue string, and a null item writes a null
          // string, so the list keeps its length.
          writer.writeList(RESPONSE_FIELDS[8], errors, { list, listItemWriter ->
                  list?.forEach {
                      listItemWriter.writeString(it?.rawValue)
                  }
              }
          )

      }

      companion object {
          /**
           * Nine entries. Indices 2 and 7 are enums, and index 8 is the list of error enum
           * strings.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forBoolean("cookwarePresent", "cookwarePresent", null, true, null),
              ResponseField.forEnum("detectedPanType", "detectedPanType", null, true, null),
              ResponseField.forBoolean("poweredOn", "poweredOn", null, true, null),
              ResponseField.forInt("powerLevel", "powerLevel", null, true, null),
              ResponseField.forInt("runtimeSeconds", "runtimeSeconds", null, true, null),
              ResponseField.forInt("surfaceTemperature", "surfaceTemperature", null, true, null),
              ResponseField.forEnum("state", "state", null, true, null),
              ResponseField.forList("errors", "errors", null, true, null)
          )

          /**
           * Reads the nine fields in array order into locals and then builds the branch
           * positionally.
           */
          operator fun invoke(reader: ResponseReader): AsDeviceAccessoryHobStatus {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val cookwarePresent = reader.readBoolean(RESPONSE_FIELDS[1])
              // A null string leaves detectedPanType null. Otherwise the string is passed to
              // DeviceAccessoryHobPanType.safeValueOf.
              val detectedPanType = reader.readString(RESPONSE_FIELDS[2])?.let {
                  DeviceAccessoryHobPanType.safeValueOf(it)
              }

              val poweredOn = reader.readBoolean(RESPONSE_FIELDS[3])
              val powerLevel = reader.readInt(RESPONSE_FIELDS[4])
              val runtimeSeconds = reader.readInt(RESPONSE_FIELDS[5])
              val surfaceTemperature = reader.readInt(RESPONSE_FIELDS[6])
              // This state is the hob's own DeviceAccessoryHobState, not the device-level State
              // object.
              val state = reader.readString(RESPONSE_FIELDS[7])?.let {
                  DeviceAccessoryHobState.safeValueOf(it)
              }

              // Each list item's string goes to DeviceAccessoryHobErrorType.safeValueOf through
              // let rather than ?.let, so safeValueOf receives the item exactly as readString
              // returns it.
              val errors = reader.readList<DeviceAccessoryHobErrorType>(RESPONSE_FIELDS[8]) { reader ->
                      reader.readString().let{
                          DeviceAccessoryHobErrorType.safeValueOf(it)
                      }
                  }


              // Positional call. The argument order matches the declared parameter order, ending
              // with state and errors.
              return AsDeviceAccessoryHobStatus(__typename, cookwarePresent, detectedPanType,
                  poweredOn, powerLevel, runtimeSeconds, surfaceTemperature, state, errors)
          }

          /**
           * Adapts invoke to ResponseFieldMapper.
           */
          fun Mapper(): ResponseFieldMapper<AsDeviceAccessoryHobStatus> =
              ResponseFieldMapper.invoke { reader -> invoke(reader) }
      }
  }

  /**
   * One error entry in a telemetry report: the error type and the family of its source, both
   * enums.
   */
  data class Error (
          val __typename: String = "DeviceError",
          val errorType: DeviceErrorType?,
          val sourceFamily: DeviceErrorSourceFamily?
  ) {
    // Enum values are written as their raw GraphQL string values.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], errorType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], sourceFamily?.rawValue)
    }

    companion object {
      /**
       * Three entries, the last two declared with forEnum.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("errorType", "errorType", null, true, null),
        ResponseField.forEnum("sourceFamily", "sourceFamily", null, true, null)
      )

      /**
       * Each enum string is converted with its own safeValueOf, and a null string leaves the field
       * null.
       */
      operator fun invoke(reader: ResponseReader): Error {
        return Error(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          errorType = reader.readString(RESPONSE_FIELDS[1])?.let { DeviceErrorType.safeValueOf(it) },
          sourceFamily = reader.readString(RESPONSE_FIELDS[2])?.let { DeviceErrorSourceFamily.safeValueOf(it) }
        )
      }

      /**
       * Adapts invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Error> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }


  /**
   * Pellet sensor reading inside a telemetry report. reportedPercentage is stored exactly as
   * received, and nothing here checks its range.
   */
  data class PelletSensor(
    val __typename: String = "DevicePelletSensorTelemetry",
    val connected: Boolean?,
    val reportedPercentage: Int?
  ) {
    /**
     * Writes the three fields in array order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], connected)
      writer.writeInt(RESPONSE_FIELDS[2], reportedPercentage)
    }

    companion object {
      /**
       * Three entries, with only __typename required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("connected", "connected", null, true, null),
        ResponseField.forInt("reportedPercentage", "reportedPercentage", null, true, null)
      )

      /**
       * Uses reader.run, so the reads are unqualified calls on the reader and the PelletSensor on
       * the last line is the returned value.
       */
      operator fun invoke(reader: ResponseReader): PelletSensor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val connected = readBoolean(RESPONSE_FIELDS[1])
        val reportedPercentage = readInt(RESPONSE_FIELDS[2])
        PelletSensor(
          __typename = __typename,
          connected = connected,
          reportedPercentage = reportedPercentage
        )
      }

      /**
       * Calls the companion invoke through the class name to adapt it to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<PelletSensor> = ResponseFieldMapper.invoke {
        PelletSensor(it)
      }
    }
  }

  /**
   * One timer in a telemetry report. timerStart and timerEnd are nullable Ints kept as received,
   * and timerFamily is an enum.
   */
  data class Timer(
    val __typename: String = "DeviceTimerMessageTelemetry",
    val timerComplete: Boolean?,
    val timerEnd: Int?,
    val timerFamily: DeviceTimerFamily?,
    val timerStart: Int?
  ) {

    companion object {
      /**
       * Five entries. Index 3 is the enum entry for timerFamily.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("timerComplete", "timerComplete", null, true, null),
          ResponseField.forInt("timerEnd", "timerEnd", null, true, null),
          ResponseField.forEnum("timerFamily", "timerFamily", null, true, null),
          ResponseField.forInt("timerStart", "timerStart", null, true, null)
        )

      /**
       * Reads the five fields in array order into locals, then builds the Timer with named
       * arguments.
       */
      operator fun invoke(reader: ResponseReader): UserFragment.Timer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val timerComplete = reader.readBoolean(RESPONSE_FIELDS[1])
        val timerEnd = reader.readInt(RESPONSE_FIELDS[2])
        // A null string leaves timerFamily null. Otherwise the string goes to
        // DeviceTimerFamily.safeValueOf.
        val timerFamily = reader.readString(RESPONSE_FIELDS[3])?.let { DeviceTimerFamily.safeValueOf(it) }
        val timerStart = reader.readInt(RESPONSE_FIELDS[4])
        return UserFragment.Timer(
          __typename = __typename,
          timerComplete = timerComplete,
          timerEnd = timerEnd,
          timerFamily = timerFamily,
          timerStart = timerStart
        )
      }

      /**
       * Adapts invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<UserFragment.Timer> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }

    /**
     * Declared after the companion but uses the same private RESPONSE_FIELDS, so its indices 0 to
     * 4 must match the reads in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], timerComplete)
        writer.writeInt(RESPONSE_FIELDS[2], timerEnd)
        writer.writeString(RESPONSE_FIELDS[3], timerFamily?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[4], timerStart)
      }
    }
  }


  /**
   * A device's configured profile: its feature flags, language, temperature limits, speaker and
   * unit settings, plus nested version and Wi-Fi details.
   */
  data class Profile1(
    val __typename: String = "DeviceProfile",
    val features: Features?,
    val language: DeviceLanguage?,
    val maximumSetTemperature: Int?,
    val minimumSetTempurature: Int?,
    val speakerEnabled: Boolean?,
    val units: DeviceTemperatureUnit?,
    val versions: Versions?,
    val wifi: Wifi?
  ) {
    /**
     * Writes the nine fields in index order. The two enums are written as rawValue strings, and
     * the three nested objects as nested writers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], features?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], language?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[3], maximumSetTemperature)
      writer.writeInt(RESPONSE_FIELDS[4], minimumSetTempurature)
      writer.writeBoolean(RESPONSE_FIELDS[5], speakerEnabled)
      writer.writeString(RESPONSE_FIELDS[6], units?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[7], versions?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], wifi?.marshaller())
    }

    companion object {
      /**
       * Nine entries. Indices 1, 7 and 8 are objects, 2 and 6 are enums, and all of them except
       * __typename are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("features", "features", null, true, null),
        ResponseField.forEnum("language", "language", null, true, null),
        ResponseField.forInt("maximumSetTemperature", "maximumSetTemperature", null, true, null),
        ResponseField.forInt("minimumSetTempurature", "minimumSetTempurature", null, true, null),
        ResponseField.forBoolean("speakerEnabled", "speakerEnabled", null, true, null),
        ResponseField.forEnum("units", "units", null, true, null),
        ResponseField.forObject("versions", "versions", null, true, null),
        ResponseField.forObject("wifi", "wifi", null, true, null)
      )

      /**
       * The nested objects are built by their own companion invoke on a nested reader. The enums
       * pass through safeValueOf only when their string is not null.
       */
      operator fun invoke(reader: ResponseReader): Profile1 = Profile1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        features = reader.readObject<Features>(RESPONSE_FIELDS[1]) { reader ->
          Features(reader)
        },
        language = reader.readString(RESPONSE_FIELDS[2])?.let { DeviceLanguage.safeValueOf(it)
            },
        maximumSetTemperature = reader.readInt(RESPONSE_FIELDS[3]),
        minimumSetTempurature = reader.readInt(RESPONSE_FIELDS[4]),
        speakerEnabled = reader.readBoolean(RESPONSE_FIELDS[5]),
        units = reader.readString(RESPONSE_FIELDS[6])?.let {
            DeviceTemperatureUnit.safeValueOf(it) },
        versions = reader.readObject<Versions>(RESPONSE_FIELDS[7]) { reader ->
          Versions(reader)
        },
        wifi = reader.readObject<Wifi>(RESPONSE_FIELDS[8]) { reader ->
          Wifi(reader)
        }
      )

      /**
       * Adapts invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Profile1> = ResponseFieldMapper { invoke(it) }
    }
  }


  /**
   * Seventeen optional feature flags of a device profile. Each one is a nullable Boolean, so an
   * unreported flag stays null rather than false.
   */
  data class Features(
    val __typename: String = "DeviceFeatures",
    val coldSmokeEnabled: Boolean?,
    val coldWeatherLogic: Boolean?,
    val externalLightEnabled: Boolean?,
    val flameOutLogic: Boolean?,
    val flameSensorEnabled: Boolean?,
    val greaseSensorEnabled: Boolean?,
    val grillLightEnabled: Boolean?,
    val grillModeEnabled: Boolean?,
    val hotWeatherLogic: Boolean?,
    val lidOpenLogic: Boolean?,
    val lidSensorEnabled: Boolean?,
    val makeNowEnabled: Boolean?,
    val openLoopModeEnabled: Boolean?,
    val pelletSensorEnabled: Boolean?,
    val pizzaModeEnabled: Boolean?,
    val searModeEnabled: Boolean?,
    val superSmokeEnabled: Boolean?
  ) {
    /**
     * Writes __typename and then the seventeen flags at indices 1 to 17, in declaration order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], coldSmokeEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[2], coldWeatherLogic)
      writer.writeBoolean(RESPONSE_FIELDS[3], externalLightEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[4], flameOutLogic)
      writer.writeBoolean(RESPONSE_FIELDS[5], flameSensorEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[6], greaseSensorEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[7], grillLightEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[8], grillModeEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[9], hotWeatherLogic)
      writer.writeBoolean(RESPONSE_FIELDS[10], lidOpenLogic)
      writer.writeBoolean(RESPONSE_FIELDS[11], lidSensorEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[12], makeNowEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[13], openLoopModeEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[14], pelletSensorEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[15], pizzaModeEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[16], searModeEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[17], superSmokeEnabled)
    }

    companion object {
      /**
       * Eighteen entries: __typename at 0, then one forBoolean entry per flag in the same order as
       * the constructor.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("coldSmokeEnabled", "coldSmokeEnabled", null, true, null),
        ResponseField.forBoolean("coldWeatherLogic", "coldWeatherLogic", null, true, null),
        ResponseField.forBoolean("externalLightEnabled", "externalLightEnabled", null, true, null),
        ResponseField.forBoolean("flameOutLogic", "flameOutLogic", null, true, null),
        ResponseField.forBoolean("flameSensorEnabled", "flameSensorEnabled", null, true, null),
        ResponseField.forBoolean("greaseSensorEnabled", "greaseSensorEnabled", null, true, null),
        ResponseField.forBoolean("grillLightEnabled", "grillLightEnabled", null, true, null),
        ResponseField.forBoolean("grillModeEnabled", "grillModeEnabled", null, true, null),
        ResponseField.forBoolean("hotWeatherLogic", "hotWeatherLogic", null, true, null),
        ResponseField.forBoolean("lidOpenLogic", "lidOpenLogic", null, true, null),
        ResponseField.forBoolean("lidSensorEnabled", "lidSensorEnabled", null, true, null),
        ResponseField.forBoolean("makeNowEnabled", "makeNowEnabled", null, true, null),
        ResponseField.forBoolean("openLoopModeEnabled", "openLoopModeEnabled", null, true, null),
        ResponseField.forBoolean("pelletSensorEnabled", "pelletSensorEnabled", null, true, null),
        ResponseField.forBoolean("pizzaModeEnabled", "pizzaModeEnabled", null, true, null),
        ResponseField.forBoolean("searModeEnabled", "searModeEnabled", null, true, null),
        ResponseField.forBoolean("superSmokeEnabled", "superSmokeEnabled", null, true, null)
      )

      /**
       * Reads each flag by index and passes it as a named argument, so the index given to
       * readBoolean must match the argument name.
       */
      operator fun invoke(reader: ResponseReader): Features = Features(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        coldSmokeEnabled = reader.readBoolean(RESPONSE_FIELDS[1]),
        coldWeatherLogic = reader.readBoolean(RESPONSE_FIELDS[2]),
        externalLightEnabled = reader.readBoolean(RESPONSE_FIELDS[3]),
        flameOutLogic = reader.readBoolean(RESPONSE_FIELDS[4]),
        flameSensorEnabled = reader.readBoolean(RESPONSE_FIELDS[5]),
        greaseSensorEnabled = reader.readBoolean(RESPONSE_FIELDS[6]),
        grillLightEnabled = reader.readBoolean(RESPONSE_FIELDS[7]),
        grillModeEnabled = reader.readBoolean(RESPONSE_FIELDS[8]),
        hotWeatherLogic = reader.readBoolean(RESPONSE_FIELDS[9]),
        lidOpenLogic = reader.readBoolean(RESPONSE_FIELDS[10]),
        lidSensorEnabled = reader.readBoolean(RESPONSE_FIELDS[11]),
        makeNowEnabled = reader.readBoolean(RESPONSE_FIELDS[12]),
        openLoopModeEnabled = reader.readBoolean(RESPONSE_FIELDS[13]),
        pelletSensorEnabled = reader.readBoolean(RESPONSE_FIELDS[14]),
        pizzaModeEnabled = reader.readBoolean(RESPONSE_FIELDS[15]),
        searModeEnabled = reader.readBoolean(RESPONSE_FIELDS[16]),
        superSmokeEnabled = reader.readBoolean(RESPONSE_FIELDS[17])
      )

      /**
       * Adapts invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Features> = ResponseFieldMapper { invoke(it) }
    }
  }


  /**
   * Version strings reported by a device profile. All four are nullable and stored as received.
   */
  data class Versions(
    val __typename: String = "DeviceVersions",
    val config: String?,
    val firmware: String?,
    val firmwareBuildNumber: String?,
    val uiFirmware: String?
    ) {
    fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller {
        // The lambda parameter is named it, and the properties are reached through this@Versions,
        // so the calls that follow write this instance's fields in index order.
        it: ResponseWriter -> it.writeString(RESPONSE_FIELDS[0], this@Versions.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@Versions.config)
        it.writeString(RESPONSE_FIELDS[2], this@Versions.firmware)
        it.writeString(RESPONSE_FIELDS[3], this@Versions.firmwareBuildNumber)
        it.writeString(RESPONSE_FIELDS[4], this@Versions.uiFirmware)
    }

    companion object {
      /**
       * Five string entries, with only __typename required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("config", "config", null, true, null),
          ResponseField.forString("firmware", "firmware", null, true, null),
          ResponseField.forString("firmwareBuildNumber", "firmwareBuildNumber", null, true, null),
          ResponseField.forString("uiFirmware", "uiFirmware", null, true, null)
          )

      /**
       * Declared before invoke, but it calls Versions.invoke, so the order inside the companion
       * does not matter.
       */
      fun Mapper(): ResponseFieldMapper<Versions> = ResponseFieldMapper {
        it: ResponseReader -> Versions.invoke(it)
        }

      /**
       * Positional call. The argument order must match the constructor: __typename, config,
       * firmware, firmwareBuildNumber, uiFirmware.
       */
      operator fun invoke(reader: ResponseReader): Versions  = Versions(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readString(RESPONSE_FIELDS[4])
        )
      }
  }

  /**
   * The device's Wi-Fi details: rssi as a nullable Int and ssid as a nullable string.
   */
  data class Wifi(
    val __typename: String = "DeviceWiFi",
    val rssi: Int?,
    val ssid: String?
    ) {
    fun marshaller(): ResponseFieldMarshaller =
      ResponseFieldMarshaller {
        // Writes __typename, rssi and ssid in index order, 0 to 2, reading the properties through
        // this@Wifi.
        it: ResponseWriter -> it.writeString(RESPONSE_FIELDS[0], this@Wifi.__typename)
        it.writeInt(RESPONSE_FIELDS[1], this@Wifi.rssi)
        it.writeString(RESPONSE_FIELDS[2], this@Wifi.ssid)
    }

    companion object {
      /**
       * Three entries. rssi at index 1 is the only Int entry.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("rssi", "rssi", null, true, null),
          ResponseField.forString("ssid", "ssid", null, true, null)
          )

      /**
       * Adapts Wifi.invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Wifi> = ResponseFieldMapper {
        it: ResponseReader -> Wifi.invoke(it)
        }

      /**
       * Positional call. The arguments follow the constructor order: __typename, rssi, ssid.
       */
      operator fun invoke(reader: ResponseReader): Wifi  = Wifi(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2])
        )
      }
  }


  /**
   * Usage counters of a device. errorStats is the one non-nullable nested object, and ui is
   * optional.
   */
  data class Usage(
    val __typename: String = "DeviceUsage",
    val augerOnTimeSeconds: Int?,
    val cookCycleCount: Int?,
    val errorStats: ErrorStats,
    val fanOnTimeSeconds: Int?,
    val greaseTrapCleanCountdown: Int?,
    val grillCleanCountdown: Int?,
    val hobRuntimeSeconds: Int?,
    val ignitorOnTimeSeconds: Int?,
    val runtimeSeconds: Int?,
    val ui: Ui?
  ) {
    /**
     * Writes eleven fields in index order, 0 to 10. The return type is inferred from the
     * ResponseFieldMarshaller call.
     */
    fun marshaller() = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], augerOnTimeSeconds)
      writer.writeInt(RESPONSE_FIELDS[2], cookCycleCount)
      // errorStats is non-nullable, so its marshaller is always called, unlike ui at index 10.
      writer.writeObject(RESPONSE_FIELDS[3], errorStats.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], fanOnTimeSeconds)
      writer.writeInt(RESPONSE_FIELDS[5], greaseTrapCleanCountdown)
      writer.writeInt(RESPONSE_FIELDS[6], grillCleanCountdown)
      writer.writeInt(RESPONSE_FIELDS[7], hobRuntimeSeconds)
      writer.writeInt(RESPONSE_FIELDS[8], ignitorOnTimeSeconds)
      writer.writeInt(RESPONSE_FIELDS[9], runtimeSeconds)
      writer.writeObject(RESPONSE_FIELDS[10], ui?.marshaller())
    }

    companion object {
      /**
       * Eleven entries. Index 3, errorStats, is declared non-optional with false, matching the !!
       * in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("augerOnTimeSeconds", "augerOnTimeSeconds", null, true, null),
          ResponseField.forInt("cookCycleCount", "cookCycleCount", null, true, null),
          ResponseField.forObject("errorStats", "errorStats", null, false, null),
          ResponseField.forInt("fanOnTimeSeconds", "fanOnTimeSeconds", null, true, null),
          ResponseField.forInt("greaseTrapCleanCountdown", "greaseTrapCleanCountdown", null, true,
              null),
          ResponseField.forInt("grillCleanCountdown", "grillCleanCountdown", null, true, null),
          ResponseField.forInt("hobRuntimeSeconds", "hobRuntimeSeconds", null, true, null),
          ResponseField.forInt("ignitorOnTimeSeconds", "ignitorOnTimeSeconds", null, true, null),
          ResponseField.forInt("runtimeSeconds", "runtimeSeconds", null, true, null),
          ResponseField.forObject("ui", "ui", null, true, null)
      )

      /**
       * Reads the eleven fields in array order into locals, then builds the Usage positionally.
       */
      operator fun invoke(reader: ResponseReader): Usage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val augerOnTimeSeconds = reader.readInt(RESPONSE_FIELDS[1])
        val cookCycleCount = reader.readInt(RESPONSE_FIELDS[2])
        // Forced with !!, so a usage object whose errorStats is null throws while parsing, and the
        // device's whole state fails with it.
        val errorStats = reader.readObject<ErrorStats>(RESPONSE_FIELDS[3]) {
          reader ->
          ErrorStats.invoke(reader)
        }!!
        val fanOnTimeSeconds = reader.readInt(RESPONSE_FIELDS[4])
        val greaseTrapCleanCountdown = reader.readInt(RESPONSE_FIELDS[5])
        val grillCleanCountdown = reader.readInt(RESPONSE_FIELDS[6])
        val hobRuntimeSeconds = reader.readInt(RESPONSE_FIELDS[7])
        val ignitorOnTimeSeconds = reader.readInt(RESPONSE_FIELDS[8])
        val runtimeSeconds = reader.readInt(RESPONSE_FIELDS[9])
        // When ui is null in the response, readObject returns null and Ui.invoke is not called.
        val ui = reader.readObject<Ui>(RESPONSE_FIELDS[10]) {
          reader ->
          Ui.invoke(reader)
        }
        // Positional call. The argument order must follow the constructor: __typename, then the
        // counters in the order they are declared, with errorStats fourth and ui last.
        return Usage(__typename, augerOnTimeSeconds, cookCycleCount, errorStats, fanOnTimeSeconds,
            greaseTrapCleanCountdown, grillCleanCountdown, hobRuntimeSeconds, ignitorOnTimeSeconds,
            runtimeSeconds, ui)
      }

      /**
       * Adapts Usage.invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Usage> = ResponseFieldMapper { reader ->
        Usage.invoke(reader)
      }
    }
  }


  /**
   * Counts of device error events, one nullable Int per kind, stored exactly as received.
   */
  data class ErrorStats (
          val __typename: String = "DeviceErrorEventCounts",
          val augerDisconnected: Int?,
          val augerOvercurrent: Int?,
          val badThermocouple: Int?,
          val fanDisconnected: Int?,
          val ignitionFailed: Int?,
          val ignitorDisconnected: Int?,
          val lowAmbientTemperature: Int?,
          val lowTemperature: Int?,
          val overheat: Int?
  ) {
    /**
     * Writes __typename and then the nine counts at indices 1 to 9, in declaration order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], augerDisconnected)
      writer.writeInt(RESPONSE_FIELDS[2], augerOvercurrent)
      writer.writeInt(RESPONSE_FIELDS[3], badThermocouple)
      writer.writeInt(RESPONSE_FIELDS[4], fanDisconnected)
      writer.writeInt(RESPONSE_FIELDS[5], ignitionFailed)
      writer.writeInt(RESPONSE_FIELDS[6], ignitorDisconnected)
      writer.writeInt(RESPONSE_FIELDS[7], lowAmbientTemperature)
      writer.writeInt(RESPONSE_FIELDS[8], lowTemperature)
      writer.writeInt(RESPONSE_FIELDS[9], overheat)
    }

    companion object {
      /**
       * Ten entries: __typename at 0, then one forInt entry per count in constructor order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("augerDisconnected", "augerDisconnected", null, true, null),
        ResponseField.forInt("augerOvercurrent", "augerOvercurrent", null, true, null),
        ResponseField.forInt("badThermocouple", "badThermocouple", null, true, null),
        ResponseField.forInt("fanDisconnected", "fanDisconnected", null, true, null),
        ResponseField.forInt("ignitionFailed", "ignitionFailed", null, true, null),
        ResponseField.forInt("ignitorDisconnected", "ignitorDisconnected", null, true, null),
        ResponseField.forInt("lowAmbientTemperature", "lowAmbientTemperature", null, true, null),
        ResponseField.forInt("lowTemperature", "lowTemperature", null, true, null),
        ResponseField.forInt("overheat", "overheat", null, true, null)
      )

      /**
       * Each count is read by index into the named argument with the same name.
       */
      operator fun invoke(reader: ResponseReader): ErrorStats {
        return ErrorStats(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          augerDisconnected = reader.readInt(RESPONSE_FIELDS[1]),
          augerOvercurrent = reader.readInt(RESPONSE_FIELDS[2]),
          badThermocouple = reader.readInt(RESPONSE_FIELDS[3]),
          fanDisconnected = reader.readInt(RESPONSE_FIELDS[4]),
          ignitionFailed = reader.readInt(RESPONSE_FIELDS[5]),
          ignitorDisconnected = reader.readInt(RESPONSE_FIELDS[6]),
          lowAmbientTemperature = reader.readInt(RESPONSE_FIELDS[7]),
          lowTemperature = reader.readInt(RESPONSE_FIELDS[8]),
          overheat = reader.readInt(RESPONSE_FIELDS[9])
        )
      }

      /**
       * Adapts invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<ErrorStats> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }


  /**
   * UI usage of a device. screenOnTimeSecond is a non-nullable Int.
   */
  data class Ui(
    val __typename: String = "DeviceUIUsage",
    val screenOnTimeSecond: Int
  ) {
    /**
     * Writes __typename and screenOnTimeSecond in index order. The return type is inferred.
     */
    fun marshaller() = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], screenOnTimeSecond)
    }
    companion object {
      /**
       * Both entries are declared non-optional with false, which matches the two !! reads in
       * invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("screenOnTimeSecond", "screenOnTimeSecond", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Ui {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Forced with !!, so a ui object without screenOnTimeSecond throws, even though its parent
        // Usage declares ui as optional.
        val screenOnTimeSecond = reader.readInt(RESPONSE_FIELDS[1])!!
        return Ui(__typename, screenOnTimeSecond)
      }

      /**
       * Adapts Ui.invoke to ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Ui> = ResponseFieldMapper { reader ->
        Ui.invoke(reader)
      }
    }
  }


  /**
   * Holds the root field table, the fragment's GraphQL text and the entry points that parse a User
   * object.
   */
  public companion object {
    /**
     * Eighteen entries, in the same order as the marshaller writes them and invoke reads them.
     * Only __typename and id, at indices 0 and 1, are declared non-optional. Indices 1, 2, 6 and 7
     * are custom types, and avatar uses CustomType.AWSURL.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> =
        arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.AWSDATETIME,
        null), ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.AWSURL, null),
        ResponseField.forCustomType("cognitoId", "cognitoId", null, true, CustomType.ID, null),
        ResponseField.forInt("savedCount", "savedCount", null, true, null),
        ResponseField.forObject("authorsFollowing", "authorsFollowing", null, true, null),
        ResponseField.forList("devices", "devices", null, true, null),
        ResponseField.forString("phone", "phone", null, true, null),
        ResponseField.forObject("preferences", "preferences", null, true, null),
        ResponseField.forList("nonconnectedDalvetro", "nonconnectedDalvetro", null, true, null),
        ResponseField.forString("urbanAirshipId", "urbanAirshipId", null, true, null),
        ResponseField.forString("sfccId", "sfccId", null, true, null),
        ResponseField.forList("follows", "follows", null, true, null),
        ResponseField.forObject("onboardingStatus", "onboardingStatus", null, true, null))

    /**
     * GraphQL text of the fragment, with the selection set nested from the user down to each
     * device's telemetry, profile and usage. trimMargin removes the leading whitespace and the '|'
     * from each line, and the type conditions under status match the three branch types that
     * Status reads.
     */
    public val FRAGMENT_DEFINITION: String = """fragment UserFragment on User {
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
  |}
  """.trimMargin()

    /**
     * Parses a whole User object. The first eleven fields are read into locals in index order, 0
     * to 10. The seven account fields at indices 11 to 17 are read inline while the object is
     * built, but still in index order.
     */
    operator fun invoke(reader: ResponseReader): UserFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // id is the only field besides __typename that is forced with !!, so a user without an id
      // fails here before any nested object is parsed.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val createdAt = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
      val firstName = reader.readString(RESPONSE_FIELDS[3])
      val lastName = reader.readString(RESPONSE_FIELDS[4])
      val email = reader.readString(RESPONSE_FIELDS[5])
      val avatar = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
      val cognitoId = reader.readCustomType<String>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
      val savedCount = reader.readInt(RESPONSE_FIELDS[8])
      // authorsFollowing is read through a nested reader, and its invoke then reads the spread
      // fragment from that same nested reader.
      val authorsFollowing = reader.readObject<AuthorsFollowing>(RESPONSE_FIELDS[9]) { reader ->
        AuthorsFollowing.invoke(reader)
      }
      // Each device item opens a nested reader and calls Device.invoke. Unlike the telemetry
      // lists, the result is not mapped with !!, so null devices stay in the list as null.
      val devices = reader.readList<Device>(RESPONSE_FIELDS[10]) { reader ->
        reader.readObject<Device> { reader ->
          Device.invoke(reader)
        }
      }

      // Named arguments keep each value bound to its field. The inline account reads run in
      // argument order, which here is the same as index order.
      return UserFragment(
        __typename = __typename,
        id = id,
        createdAt = createdAt,
        firstName = firstName,
        lastName = lastName,
        email = email,
        avatar = avatar,
        cognitoId = cognitoId,
        savedCount = savedCount,
        authorsFollowing = authorsFollowing,
        devices = devices,
        phone = reader.readString(RESPONSE_FIELDS[11]),
        preferences = reader.readObject<Preferences>(RESPONSE_FIELDS[12]) { reader -> Preferences(reader) },
        nonconnectedDalvetro = reader.readList<NonconnectedGrill>(RESPONSE_FIELDS[13]) { reader ->
          reader.readObject<NonconnectedGrill> { reader -> NonconnectedGrill(reader) }
        },
        urbanAirshipId = reader.readString(RESPONSE_FIELDS[14]),
        sfccId = reader.readString(RESPONSE_FIELDS[15]),
        follows = reader.readList<Follow>(RESPONSE_FIELDS[16]) { reader ->
          reader.readObject<Follow> { reader -> Follow(reader) }
        },
        onboardingStatus = reader.readObject<OnboardingStatus>(RESPONSE_FIELDS[17]) { reader -> OnboardingStatus(reader) }
      )
    }

    /**
     * Adapts UserFragment.invoke to ResponseFieldMapper, so code that expects the library's mapper
     * interface parses through the same entry point.
     */
    fun Mapper(): ResponseFieldMapper<UserFragment> = ResponseFieldMapper.invoke { reader ->
      UserFragment.invoke(reader)
    }
  }
}
