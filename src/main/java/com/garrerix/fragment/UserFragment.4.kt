package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.CustomType

/**
 * The default __typename applies only to instances built in code. invoke always passes the value
 * read from the response.
 */
data class UserFragment(
  val __typename: String = "User",
  val id: String,
  val createdAt: Any?,
  val firstName: String?,
  val lastName: String?,
  val email: String?,
  val avatar: Any?,
  val cognitoId: String?,
  val savedCount: Int?,
  val authorsFollowing: AuthorsFollowing?,
  val devices: List<Device?>?
) : GraphqlFragment {
  /**
   * Fields are written in the same index order that invoke reads them. authorsFollowing and each
   * device delegate to their own marshaller, and a null object is written as null.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, createdAt)
      writer.writeString(RESPONSE_FIELDS[3], firstName)
      writer.writeString(RESPONSE_FIELDS[4], lastName)
      writer.writeString(RESPONSE_FIELDS[5], email)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, avatar)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, cognitoId)
      writer.writeInt(RESPONSE_FIELDS[8], savedCount)
      writer.writeObject(RESPONSE_FIELDS[9], authorsFollowing?.marshaller())
      // A null list is passed on as null. A null element still gets a writeObject(null) call, so
      // element positions match the source list.
      writer.writeList(RESPONSE_FIELDS[10], devices) { values, listItemWriter ->
        values?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }
  }

  data class State(
    val __typename: String = "State",
    val connected: Any?,
    val deviceStatus: DeviceStatus?,
    val currentTemp: Int?,
    val setTemp: Int?,
    val tempUnit: TempUnit?,
    val lidOpenDetection: LidOpenDetection?,
    val splitMode: SplitMode?,
    val grillState: GrillState?,
    val zoneOneState: ZoneOneState?,
    val zoneTwoState: ZoneTwoState?
  ) {
    companion object {
      /**
       * Every field except __typename is optional, so a State may hold nulls for all readings.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("connected", "connected", null, true, CustomType.AWSDATETIME, null),
        ResponseField.forEnum("deviceStatus", "deviceStatus", null, true, null),
        ResponseField.forInt("currentTemp", "currentTemp", null, true, null),
        ResponseField.forInt("setTemp", "setTemp", null, true, null),
        ResponseField.forEnum("tempUnit", "tempUnit", null, true, null),
        ResponseField.forEnum("lidOpenDetection", "lidOpenDetection", null, true, null),
        ResponseField.forEnum("splitMode", "splitMode", null, true, null),
        ResponseField.forEnum("grillState", "grillState", null, true, null),
        ResponseField.forEnum("zoneOneState", "zoneOneState", null, true, null),
        ResponseField.forEnum("zoneTwoState", "zoneTwoState", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): State {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val connected = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        // Enum fields arrive as strings and are mapped with safeValueOf. The marshaller writes
        // rawValue back, so a round trip keeps the string form.
        val deviceStatus = reader.readString(RESPONSE_FIELDS[2])?.let{
          DeviceStatus.safeValueOf(it)
        }
        val currentTemp = reader.readInt(RESPONSE_FIELDS[3])
        val setTemp = reader.readInt(RESPONSE_FIELDS[4])
        val tempUnit = reader.readString(RESPONSE_FIELDS[5])?.let{
          TempUnit.safeValueOf(it)
        }
        val lidOpenDetection = reader.readString(RESPONSE_FIELDS[6])?.let{
          LidOpenDetection.safeValueOf(it)
        }
        val splitMode = reader.readString(RESPONSE_FIELDS[7])?.let{
          SplitMode.safeValueOf(it)
        }
        val grillState = reader.readString(RESPONSE_FIELDS[8])?.let{
          GrillState.safeValueOf(it)
        }
        val zoneOneState = reader.readString(RESPONSE_FIELDS[9])?.let{
          ZoneOneState.safeValueOf(it)
        }
        val zoneTwoState = reader.readString(RESPONSE_FIELDS[10])?.let{
          ZoneTwoState.safeValueOf(it)
        }

        return State(
          __typename = __typename,
          connected = connected,
          deviceStatus = deviceStatus,
          currentTemp = currentTemp,
          setTemp = setTemp,
          tempUnit = tempUnit,
          lidOpenDetection = lidOpenDetection,
          splitMode = splitMode,
          grillState = grillState,
          zoneOneState = zoneOneState,
          zoneTwoState = zoneTwoState
        )
      }

      /**
       * Mapper wraps invoke for APIs that take a ResponseFieldMapper, so both paths build State
       * the same way.
       */
      fun Mapper(): ResponseFieldMapper<State> = ResponseFieldMapper.invoke { reader ->
        State.invoke(reader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, connected)
        writer.writeString(RESPONSE_FIELDS[2], deviceStatus?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[3], currentTemp)
        writer.writeInt(RESPONSE_FIELDS[4], setTemp)
        writer.writeString(RESPONSE_FIELDS[5], tempUnit?.rawValue)
        writer.writeString(RESPONSE_FIELDS[6], lidOpenDetection?.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], splitMode?.rawValue)
        writer.writeString(RESPONSE_FIELDS[8], grillState?.rawValue)
        writer.writeString(RESPONSE_FIELDS[9], zoneOneState?.rawValue)
        writer.writeString(RESPONSE_FIELDS[10], zoneTwoState?.rawValue)
      }
    }
  }

  data class AuthorsFollowing(
    val __typename: String = "ContentPageCarousel5",
    val fragments: Fragments
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AuthorsFollowing {
        // __typename is required, so a null reading throws NullPointerException before the
        // fragment is read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The spread fragment is read from the same object.
        val fragments = Fragments.invoke(reader)

        return AuthorsFollowing(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<AuthorsFollowing> = ResponseFieldMapper.invoke { reader ->
        AuthorsFollowing.invoke(reader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes its fields into this same writer, so they sit beside __typename
        // instead of under a nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Fragments holds the spread fragContentCarousel5 selection of authorsFollowing, read from and
     * written to the same object as its parent.
     */
    data class Fragments(
      val fragContentCarousel5: FragContentCarousel5
    ) {
      companion object {
        /**
         * The response name is "__typename", so the fragment is read from the enclosing object
         * itself rather than from a nested key of its own.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a fragment that could not be read into a NullPointerException, so every
          // AuthorsFollowing built here carries a FragContentCarousel5.
          val fragContentCarousel5 = reader.readFragment<FragContentCarousel5>(RESPONSE_FIELDS[0]) { reader ->
            FragContentCarousel5.invoke(reader)
          }!!

          return Fragments(fragContentCarousel5 = fragContentCarousel5)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(fragContentCarousel5.marshaller())
        }
      }
    }
  }

  data class Device(
    val __typename: String = "Device",
    val deviceTypeId: String?,
    val friendlyName: String?,
    val lastConnectedOn: Any?,
    val uuid: String,
    val state: State?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("deviceTypeId", "deviceTypeId", null, true, null),
        ResponseField.forString("friendlyName", "friendlyName", null, true, null),
        ResponseField.forCustomType("lastConnectedOn", "lastConnectedOn", null, true, CustomType.AWSDATETIME, null),
        ResponseField.forString("uuid", "uuid", null, false, null),
        ResponseField.forObject("state", "state", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Device {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val deviceTypeId = reader.readString(RESPONSE_FIELDS[1])
        val friendlyName = reader.readString(RESPONSE_FIELDS[2])
        val lastConnectedOn = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        // uuid is non-optional. A null reading throws NullPointerException out of Device.invoke,
        // and with it out of the enclosing list and fragment.
        val uuid = reader.readString(RESPONSE_FIELDS[4])!!
        // A null state object gives a Device whose state is null rather than an error.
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

      fun Mapper(): ResponseFieldMapper<Device> = ResponseFieldMapper.invoke { reader ->
        Device.invoke(reader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], deviceTypeId)
        writer.writeString(RESPONSE_FIELDS[2], friendlyName)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, lastConnectedOn)
        writer.writeString(RESPONSE_FIELDS[4], uuid)
        writer.writeObject(RESPONSE_FIELDS[5], state?.marshaller())
      }
    }
  }

  companion object {
    /**
     * Both invoke and marshaller use these indexes. Entries 1, 2, 6 and 7 must stay forCustomType
     * fields because both cast them to CustomTypeField. Inserting an entry shifts every later
     * index in both places.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.AWSDATETIME, null),
      ResponseField.forString("firstName", "firstName", null, true, null),
      ResponseField.forString("lastName", "lastName", null, true, null),
      ResponseField.forString("email", "email", null, true, null),
      ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.AWSURL, null),
      ResponseField.forCustomType("cognitoId", "cognitoId", null, false, CustomType.ID, null),
      ResponseField.forInt("savedCount", "savedCount", null, true, null),
      ResponseField.forObject("authorsFollowing", "authorsFollowing", null, true, null),
      ResponseField.forList("devices", "devices", null, true, null)
    )

    /**
     * This text must select the same fields that the RESPONSE_FIELDS arrays of this class and its
     * nested types list. A field added here without a matching entry and property is never read.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment userFragment on User {\n" +
        "  __typename\n" +
        "  id\n" +
        "  createdAt\n" +
        "  firstName\n" +
        "  lastName\n" +
        "  email\n" +
        "  avatar\n" +
        "  cognitoId\n" +
        "  savedCount\n" +
        "  authorsFollowing {\n" +
        "    __typename\n" +
        "    ...fragContentCarousel5\n" +
        "  }\n" +
        "  devices {\n" +
        "    __typename\n" +
        "    deviceTypeId\n" +
        "    friendlyName\n" +
        "    lastConnectedOn\n" +
        "    uuid\n" +
        "    state {\n" +
        "      __typename\n" +
        "      connected\n" +
        "      deviceStatus\n" +
        "      currentTemp\n" +
        "      setTemp\n" +
        "      tempUnit\n" +
        "      lidOpenDetection\n" +
        "      splitMode\n" +
        "      grillState\n" +
        "      zoneOneState\n" +
        "      zoneTwoState\n" +
        "    }\n" +
        "  }\n" +
        "}"

    operator fun invoke(reader: ResponseReader): UserFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // id is declared non-optional in RESPONSE_FIELDS. The !! throws NullPointerException if the
      // reader returns null, and that aborts the whole fragment.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      // The runtime class of this value comes from the adapter registered for
      // CustomType.AWSDATETIME, which is why the property is Any?.
      val createdAt = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
      val firstName = reader.readString(RESPONSE_FIELDS[3])
      val lastName = reader.readString(RESPONSE_FIELDS[4])
      val email = reader.readString(RESPONSE_FIELDS[5])
      val avatar = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
      val cognitoId = reader.readCustomType<String>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
      val savedCount = reader.readInt(RESPONSE_FIELDS[8])
      val authorsFollowing = reader.readObject<AuthorsFollowing>(RESPONSE_FIELDS[9]) { reader ->
        AuthorsFollowing.invoke(reader)
      }
      // Each element is read as an object that may be null, which gives List<Device?>. devices is
      // optional here, so the list itself may also be null.
      val devices = reader.readList<Device>(RESPONSE_FIELDS[10]) { reader ->
        reader.readObject<Device> { reader ->
          Device.invoke(reader)
        }
      }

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
        devices = devices
      )
    }

    fun Mapper(): ResponseFieldMapper<UserFragment> = ResponseFieldMapper.invoke { reader ->
      UserFragment.invoke(reader)
    }
  }
}
