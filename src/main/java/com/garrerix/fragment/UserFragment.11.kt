package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

// The nested Ui and Usage types hold device usage data and read it from or write it to a
// GraphQL response.
class UserFragment(
  val __typename: String,
  val id: String,
  val countryCode: Int,
  val hardwareId: Int,
  val name: String,
  val emailAddress: String,
  val profileImageUrl: String,
  val privacyPolicyAccepted: Boolean,
  val temperatureUnit: String,
  val usage: Usage?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], id)
    writer.writeInt(RESPONSE_FIELDS[2], countryCode)
    writer.writeInt(RESPONSE_FIELDS[3], hardwareId)
    writer.writeString(RESPONSE_FIELDS[4], name)
    writer.writeString(RESPONSE_FIELDS[5], emailAddress)
    writer.writeString(RESPONSE_FIELDS[6], profileImageUrl)
    writer.writeBoolean(RESPONSE_FIELDS[7], privacyPolicyAccepted)
    writer.writeString(RESPONSE_FIELDS[8], temperatureUnit)
    // A null usage writes a null object for the field instead of skipping it.
    writer.writeObject(RESPONSE_FIELDS[9], usage?.marshaller())
  }

  /**
   * As with Usage, the __typename default is used only for direct construction, never by invoke.
   */
  data class Ui(
    val __typename: String = "DeviceUIUsage",
    val screenOnTimeSecond: Int
  ) {
    fun marshaller() = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], screenOnTimeSecond)
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("screenOnTimeSecond", "screenOnTimeSecond", null, false, null)
      )

      /**
       * Both fields are required here, so a null screenOnTimeSecond throws instead of yielding a
       * partial Ui.
       */
      operator fun invoke(reader: ResponseReader): Ui {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val screenOnTimeSecond = reader.readInt(RESPONSE_FIELDS[1])!!
        return Ui(__typename, screenOnTimeSecond)
      }

      /**
       * Wraps invoke so Ui can be passed wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Ui> = ResponseFieldMapper { reader ->
        Ui.invoke(reader)
      }
    }
  }

  /**
   * The __typename default only applies when a Usage is built in code; invoke always passes the
   * value read from the response.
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
    fun marshaller() = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], augerOnTimeSeconds)
      writer.writeInt(RESPONSE_FIELDS[2], cookCycleCount)
      writer.writeObject(RESPONSE_FIELDS[3], errorStats.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], fanOnTimeSeconds)
      writer.writeInt(RESPONSE_FIELDS[5], greaseTrapCleanCountdown)
      writer.writeInt(RESPONSE_FIELDS[6], grillCleanCountdown)
      writer.writeInt(RESPONSE_FIELDS[7], hobRuntimeSeconds)
      writer.writeInt(RESPONSE_FIELDS[8], ignitorOnTimeSeconds)
      writer.writeInt(RESPONSE_FIELDS[9], runtimeSeconds)
      // A null ui is written as a null object, mirroring the optional read in invoke.
      writer.writeObject(RESPONSE_FIELDS[10], ui?.marshaller())
    }

    companion object {
      /**
       * Of these fields, only __typename and errorStats are required. A null integer field or ui
       * stays null in Usage rather than failing the read.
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

      operator fun invoke(reader: ResponseReader): Usage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val augerOnTimeSeconds = reader.readInt(RESPONSE_FIELDS[1])
        val cookCycleCount = reader.readInt(RESPONSE_FIELDS[2])
        // errorStats is required, so !! throws when the response holds null for it, even though
        // every count around it may be null.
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
        val ui = reader.readObject<Ui>(RESPONSE_FIELDS[10]) {
          reader ->
          Ui.invoke(reader)
        }
        return Usage(__typename, augerOnTimeSeconds, cookCycleCount, errorStats, fanOnTimeSeconds,
            greaseTrapCleanCountdown, grillCleanCountdown, hobRuntimeSeconds, ignitorOnTimeSeconds,
            runtimeSeconds, ui)
      }

      fun Mapper(): ResponseFieldMapper<Usage> = ResponseFieldMapper { reader ->
        Usage.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Each entry's position is the index that the marshaller and Mapper use, and its type
     * (forString, forInt, ...) must match the read or write call at that index. Inserting or
     * reordering an entry means renumbering every RESPONSE_FIELDS[n] in this class. The fourth
     * argument marks a field optional; only usage is.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forInt("countryCode", "countryCode", null, false, null),
        ResponseField.forInt("hardwareId", "hardwareId", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("emailAddress", "emailAddress", null, false, null),
        ResponseField.forString("profileImageUrl", "profileImageUrl", null, false, null),
        ResponseField.forBoolean("privacyPolicyAccepted", "privacyPolicyAccepted", null, false,
            null),
        ResponseField.forString("temperatureUnit", "temperatureUnit", null, false, null),
        ResponseField.forObject("usage", "usage", null, true, null)
    )

    /**
     * Arguments are read in RESPONSE_FIELDS order. Every field except usage is required, so a null
     * in the response makes its !! throw NullPointerException and fails the whole fragment.
     */
    fun Mapper(): ResponseFieldMapper<UserFragment> = ResponseFieldMapper { reader ->
      UserFragment(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readInt(RESPONSE_FIELDS[2])!!,
          reader.readInt(RESPONSE_FIELDS[3])!!,
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readString(RESPONSE_FIELDS[5])!!,
          reader.readString(RESPONSE_FIELDS[6])!!,
          reader.readBoolean(RESPONSE_FIELDS[7])!!,
          reader.readString(RESPONSE_FIELDS[8])!!,
          reader.readObject<Usage>(RESPONSE_FIELDS[9]) {
            reader ->
            Usage.invoke(reader)
          }
      )
    }
  }
}
