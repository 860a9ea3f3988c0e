/*
 * Abstract base for grill accessories parsed from a JSON array, where each subclass supplies its
 * display group and its FlexGrillModule form. fromJson registers AccessoryTypeAdapter to choose
 * the concrete subclass for each element. Equality and hashing rest on uuid and runtime class
 * only, while ordering uses the channel name.
 */
package com.landevo.app.grill.mqtt.message

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.landevo.app.model.FlexGrillModule

import kotlin.jvm.JvmStatic

import timber.log.Timber

abstract class Accessory(
    @field:SerializedName("uuid")
    val uuid: String,
    @field:SerializedName("channel")
    val channel: String,
    @field:SerializedName("type")
    @field:JsonAdapter(JsonAccessoryTypeAdapter::class)
    val type: Accessory.Type,
    @field:SerializedName("con")
    @field:JsonAdapter(JsonBooleanAdapter::class)
    val connected: Boolean
) : Comparable<Accessory> {
    /**
     * Position within its group, starting at 1; applyAccessoriesGrouping overwrites it after
     * sorting, so it is only meaningful after that pass.
     */
    open var index: Int = 1
    abstract val group: Int

    /**
     * Case-insensitive, so "zon2" sorts after "Zon1"; this is the order used inside each group.
     */
    override fun compareTo(other: Accessory): Int {
        return channel.compareTo(other.channel, ignoreCase = true)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a BluetoothProbeAccessory never equals a
        // WiredProbeAccessory with the same uuid.
        if (javaClass != other?.javaClass) return false

        other as Accessory

        return uuid == other.uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return "Accessory(uuid='$uuid', channel='$channel', type=$type, connected=$connected, group=$group)"
    }

    abstract fun toModule(context: Context): FlexGrillModule

    /**
     * Shared pairs that subclasses spread into their toModule maps; on a duplicate key, later
     * pairs in mapOf win.
     */
    protected fun defaultMapParameters(): Array<Pair<String, Any>> {
        return arrayOf(
            "arg.probe.number" to index,
            "arg.probe.channel" to channel,
            "arg.probe" to true,
            "arg.probe.uuid" to uuid,
            "arg.probe.class" to this::class.qualifiedName.orEmpty()
        )
    }

    /**
     * type is matched against the JSON "type" value, and objectKey names the nested object that
     * holds the fields.
     */
    enum class Type(val type: String, val objectKey: String) {
        WIRED("probe", "probe"),
        BLUETOOTH("btprobe", "btprobe"),
        HOB("hob", "hob"),
        PIZZA_OVEN("pizza", "pizza"),
        UNKNOWN("N/A", "N/A");
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String): List<Accessory> {
            val gson = GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(Accessory::class.java, AccessoryTypeAdapter())
                .create()
            // Any parse failure gives an empty list, never a partial one; entries the adapter cannot map are skipped.
            return try {
                val accessorys = gson.fromJson(json, Array<Accessory?>::class.java)
                accessorys.filterNotNull()
            } catch (e: Exception) {
                Timber.e(e, "An exception occurred while parsing accessories json")
                emptyList<Accessory>()
            }
        }
    }
}
