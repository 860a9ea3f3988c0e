/*
 * Describes a grill accessory (a wired or Bluetooth probe, or a cooktop) that Gson builds from
 * JSON, with a uuid, a channel string, a type and a connection flag. fromJson parses a JSON array
 * and hands each element to AccessoryTypeAdapter, which is registered for this abstract base type.
 * Equality and hashing use the uuid alone, while compareTo orders by channel ignoring case, so
 * sorting and set membership rely on different keys. Display labels come from the type plus a
 * number parsed out of the channel.
 */
package com.landevo.app.grill.control.accessory

import com.google.gson.GsonBuilder
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.landevo.app.grill.control.accessory.adapter.AccessoryTypeAdapter
import com.landevo.app.grill.control.accessory.adapter.JsonAccessoryTypeAdapter
import com.landevo.app.grill.control.accessory.adapter.JsonBooleanAdapter
import timber.log.Timber

abstract class Accessory(

    @SerializedName("uuid") val uuid: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("type")
    @JsonAdapter(JsonAccessoryTypeAdapter::class) val type: Type,
    @SerializedName("con")
    @JsonAdapter(JsonBooleanAdapter::class) val connected: Boolean

): Comparable<Accessory> {

    enum class Type(val type: String, val objectKey: String) {
        WIRED("probe", "probe"),
        BLUETOOTH("btprobe", "btprobe"),
        HOB("hob", "hob"),
        UNKNOWN("N/A", "N/A")
    }

    val displayName: String
        get() {
            return when (type) {
                // Probes get a 1-based label, so channel "p2" gives "Probe 3".
                Type.WIRED, Type.BLUETOOTH -> { "Probe ${this.displayIndex}"}
                Type.HOB -> {
                    "Cooktop"
                }
                else -> "Accessory"
            }
        }

    open var index = 1
    val displayIndex: Int
        get() {
            // Stays -1 for HOB and UNKNOWN or when parsing fails, so those cases return 0.
            var index = -1

            try {
                when (type) {
                    Type.WIRED -> {
                        // replace drops every "p" in any case, not just a prefix, and "P2" becomes
                        // 2.
                        index = channel.replace("p", "", true).toInt()
                    }
                    Type.BLUETOOTH -> {
                        index = channel.replace("bt", "", true).toInt()
                    }
                    else -> {

                    }
                }
            } catch (e: Exception) {

            }
            return index + 1
        }

    override fun compareTo(other: Accessory): Int {
        return this.channel.compareTo(other.channel, true)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of different subclasses never compare equal, even when their uuids match.
        if (javaClass != other?.javaClass) return false

        other as Accessory

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    companion object {
        fun fromJson(json: String): List<Accessory> {
            val builder = GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(Accessory::class.java, AccessoryTypeAdapter())
            val gson = builder.create()
            try {
                // Null array elements are dropped, and any parse failure is logged and turns into
                // an empty list.
                return gson.fromJson(json, Array<Accessory?>::class.java).filterNotNull()
            } catch (e: Exception) {
                Timber.e(e, "An exception occurred while parsing accessories json")
            }
            return emptyList()
        }
    }
}
