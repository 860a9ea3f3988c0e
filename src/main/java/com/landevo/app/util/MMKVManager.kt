/*
 * Wraps one MMKV instance opened under a fixed ID and forwards typed reads and writes to it.
 * initialize must run before any other call, because mmkv is lateinit and any earlier access
 * throws. Each getter falls back to the given default when the key is missing.
 */
package com.landevo.app.util

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Singleton manager for MMKV operations
 */
object MMKVManager {
    
    private lateinit var mmkv: MMKV
    private const val DEFAULT_MMKV_ID = "garrerix_default_mmkv"
    
    /**
     * Initialize MMKV with the default instance
     * Must be called before any other MMKV operations
     */
    fun initialize(context: Context) {
        // MMKV requires this global setup before mmkvWithID can open an instance.
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID(DEFAULT_MMKV_ID)
            ?: throw IllegalStateException("Failed to initialize MMKV")
    }
    
    // Basic type operations
    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }
    
    fun getString(key: String, defaultValue: String = ""): String {
        // A null result from decodeString is replaced by the default, so callers always get a
        // non-null String.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }
    
    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }
    
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return mmkv.decodeInt(key, defaultValue)
    }
    
    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }
    
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return mmkv.decodeLong(key, defaultValue)
    }
    
    fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }
    
    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return mmkv.decodeDouble(key, defaultValue)
    }
    
    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }
    
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }
    
    fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }
    
    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return mmkv.decodeFloat(key, defaultValue)
    }
    
    fun putBytes(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }
    
    fun getBytes(key: String, defaultValue: ByteArray? = null): ByteArray? {
        return mmkv.decodeBytes(key, defaultValue)
    }
    
    // Utility functions
    
    fun contains(key: String): Boolean {
        return mmkv.containsKey(key)
    }
    
    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }
    
    fun clear() {
        mmkv.clearAll()
    }
    
    fun size(): Long {
        // Reports the instance's total size from MMKV, not the number of stored keys.
        return mmkv.totalSize()
    }
}
