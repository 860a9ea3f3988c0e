package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.DeviceAccessoryHobErrorType
import com.garrerix.type.DeviceAccessoryHobPanType
import com.garrerix.type.DeviceAccessoryHobState

class UserFragment(
    val __typename: String
) : GraphqlFragment {
    data class Accessory(
        val __typename: String = "DeviceAccessory",
        val uuid: String?,
        val channel: String?,
        val profile: Profile?,
        val status: Status?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], uuid)
            writer.writeString(RESPONSE_FIELDS[2], channel)
            writer.writeObject(RESPONSE_FIELDS[3], profile?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[4], status?.marshaller())
        }

        companion object {
            /**
             * The order of these entries is the contract: the marshaller and invoke address fields
             * by index, so inserting or reordering an entry silently shifts every later field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("uuid", "uuid", null, true, null),
                ResponseField.forString("channel", "channel", null, true, null),
                ResponseField.forObject("profile", "profile", null, true, null),
                ResponseField.forObject("status", "status", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Accessory {
                // __typename is declared non-nullable above, so a response without it fails here
                // with a NullPointerException instead of building an Accessory.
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

                return Accessory(__typename, uuid, channel, profile, status)
            }

            /**
             * Gives the mapper form of invoke so this type can be passed where a
             * ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<Accessory> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

    /**
     * Lets callers marshal a status without knowing which concrete status type they hold.
     */
    interface StatusDeviceAccessoryStatus {
        fun marshaller(): ResponseFieldMarshaller
    }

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
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], cookwarePresent)
            writer.writeString(RESPONSE_FIELDS[2], detectedPanType?.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[3], poweredOn)
            writer.writeInt(RESPONSE_FIELDS[4], powerLevel)
            writer.writeInt(RESPONSE_FIELDS[5], runtimeSeconds)
            writer.writeInt(RESPONSE_FIELDS[6], surfaceTemperature)
            // Writing rawValue keeps the form that invoke reads back through safeValueOf.
            writer.writeString(RESPONSE_FIELDS[7], state?.rawValue)
            // A null errors list is still handed to the writer, but the forEach never runs for it.
            writer.writeList(RESPONSE_FIELDS[8], errors, { list, listItemWriter ->
                    list?.forEach {
                        // A null entry inside the list is written as null, so list length and
                        // positions are kept.
                        listItemWriter.writeString(it?.rawValue)
                    }
                }
            )

        }

        companion object {
            /**
             * Indices 0 to 8 are shared by marshaller and invoke; keep this array, the writes and
             * the reads in the same order.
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

            operator fun invoke(reader: ResponseReader): AsDeviceAccessoryHobStatus {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val cookwarePresent = reader.readBoolean(RESPONSE_FIELDS[1])
                // The enum travels as its raw string, so it is read as a string and converted
                // here; an absent value stays null and safeValueOf is not called.
                val detectedPanType = reader.readString(RESPONSE_FIELDS[2])?.let {
                    DeviceAccessoryHobPanType.safeValueOf(it)
                }

                val poweredOn = reader.readBoolean(RESPONSE_FIELDS[3])
                val powerLevel = reader.readInt(RESPONSE_FIELDS[4])
                val runtimeSeconds = reader.readInt(RESPONSE_FIELDS[5])
                val surfaceTemperature = reader.readInt(RESPONSE_FIELDS[6])
                val state = reader.readString(RESPONSE_FIELDS[7])?.let {
                    DeviceAccessoryHobState.safeValueOf(it)
                }

                // Each element goes through safeValueOf, mirroring how the single enum fields are
                // read.
                val errors = reader.readList<DeviceAccessoryHobErrorType>(RESPONSE_FIELDS[8]) { reader ->
                        reader.readString().let{
                            DeviceAccessoryHobErrorType.safeValueOf(it)
                        }
                    }


                return AsDeviceAccessoryHobStatus(__typename, cookwarePresent, detectedPanType,
                    poweredOn, powerLevel, runtimeSeconds, surfaceTemperature, state, errors)
            }

            fun Mapper(): ResponseFieldMapper<AsDeviceAccessoryHobStatus> =
                ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }
}
