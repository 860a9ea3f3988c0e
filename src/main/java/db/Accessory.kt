/*
 * Defines the shared base for grill accessories decoded from JSON, holding the uuid, channel, type
 * and connection flag, and derives a probe number and display label from them. Instances come only
 * from subclasses, and fromJson turns a JSON array into a list using Gson with a registered
 * AccessoryTypeAdapter. Equality and hashing rest on uuid alone, while ordering rests on the
 * channel text.
 */
package db

import com.landevo.app.grill.control.accessory.Accessory.Type as AccessoryType
import com.google.gson.GsonBuilder
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.landevo.app.grill.control.model.adapter.AccessoryTypeAdapter
import com.landevo.app.grill.control.model.adapter.JsonAccessoryTypeAdapter
import com.landevo.app.grill.control.model.adapter.JsonBooleanAdapter
import timber.log.Timber

abstract class Accessory (
    @SerializedName("uuid") val uuid: String,
    @SerializedName("channel") val channel: String,
    @JsonAdapter(JsonAccessoryTypeAdapter::class)
    @SerializedName("type") val type: AccessoryType,
    @JsonAdapter(JsonBooleanAdapter::class)
    @SerializedName("con") val connected: Boolean,
) : Comparable<Accessory> {
    /** One-based number parsed from `channel`, or 0 if it cannot be parsed. */
    val channelNumber: Int
        get() = let {
            // Starting at -1 makes an unknown type or a failed parse come out as 0 after the final
            // increment.
            var channelNumber = -1
            try {
                channelNumber = when (type) {
                    // The prefix is stripped ignoring case, so "P2" or "p2" becomes 2 and the
                    // property returns 3; "px" throws and the exception is swallowed.
                    AccessoryType.WIRED -> channel.replace("p", "", true).toInt()
                    AccessoryType.BLUETOOTH -> channel.replace("bt", "", true).toInt()
                    else -> -1
                }
            } catch (e: Exception) {
            }

            channelNumber + 1
        }

    /**
     * This is a text comparison that ignores case, so "p10" sorts before "p2", and accessories
     * with different uuids on the same channel compare as 0.
     */
    final override fun compareTo(other: Accessory): Int {
        return this.channel.compareTo(other.channel, true)
    }

    /** Title to display for a given accessory. */
    val label: String
        get() = when (type) {
            AccessoryType.WIRED,
            AccessoryType.BLUETOOTH -> "Probe $channelNumber"
            AccessoryType.HOB -> "Cooktop"
            else -> "Accessory"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a BluetoothProbe never equals a plain
        // TemperatureAccessory, even with the same uuid.
        if (javaClass != other?.javaClass) return false

        other as Accessory

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses only uuid, the same field that equals compares.
        return uuid.hashCode()
    }

    // Json
    companion object {
        fun fromJson(json: String): List<Accessory> {
            val gson = GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(Accessory::class.java, AccessoryTypeAdapter())
                .create()

            var result: List<Accessory>

            try {
                // Gson cannot build the abstract Accessory by itself, so each element is decoded
                // by the registered AccessoryTypeAdapter, and null entries are dropped.
                val accessories: Array<Accessory?> = gson.fromJson(json, Array<Accessory?>::class.java)
                result = accessories.filterNotNull()
            } catch (e: Exception) {
                Timber.e(e, "An exception occurred while parsing accessories json")
                result = listOf()
            }

            return result
        }
    }
}
