// Stand-in for MMKV (key-value store): keeps what it is given in memory and in a file under the app's files dir.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MMKV private constructor(private val file: File?) {
    private val values: HashMap<String, Any> = load(file)

    private fun put(key: String, value: Any?): Boolean = synchronized(values) {
        if (value == null) values.remove(key) else values[key] = value
        save()
        true
    }

    /**
     * Each write rewrites the whole map to the file with Java serialization and drops any error,
     * unlike MMKV's memory-mapped storage.
     */
    private fun save() {
        val f = file ?: return
        runCatching { ObjectOutputStream(f.outputStream()).use { it.writeObject(HashMap(values)) } }
    }

    private inline fun <reified T> get(key: String): T? = synchronized(values) { values[key] as? T }

    fun encode(key: String, value: String?) = put(key, value)
    fun encode(key: String, value: Int) = put(key, value)
    fun encode(key: String, value: Long) = put(key, value)
    fun encode(key: String, value: Double) = put(key, value)
    fun encode(key: String, value: Boolean) = put(key, value)
    fun encode(key: String, value: Float) = put(key, value)
    fun encode(key: String, value: ByteArray?) = put(key, value?.copyOf())

    fun decodeString(key: String, defaultValue: String?): String? = get<String>(key) ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int): Int = get<Int>(key) ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long): Long = get<Long>(key) ?: defaultValue
    fun decodeDouble(key: String, defaultValue: Double): Double = get<Double>(key) ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = get<Boolean>(key) ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float): Float = get<Float>(key) ?: defaultValue
    fun decodeBytes(key: String, defaultValue: ByteArray?): ByteArray? = get<ByteArray>(key)?.copyOf() ?: defaultValue

    fun containsKey(key: String): Boolean = synchronized(values) { values.containsKey(key) }

    fun removeValueForKey(key: String) {
        put(key, null)
    }

    fun clearAll() = synchronized(values) {
        values.clear()
        save()
    }

    /** Bytes the store takes on disk. */
    fun totalSize(): Long = file?.length() ?: 0L

    companion object {
        private var rootDir: File? = null
        private val opened = HashMap<String, MMKV>()

        @Suppress("UNCHECKED_CAST")
        private fun load(file: File?): HashMap<String, Any> =
            if (file == null || !file.exists()) HashMap()
            else runCatching { ObjectInputStream(file.inputStream()).use { it.readObject() as HashMap<String, Any> } }
                .getOrElse { HashMap() }

        /** Sets the folder the stores live in and returns its path. */
        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            dir.mkdirs()
            synchronized(opened) { rootDir = dir }
            return dir.absolutePath
        }

        @JvmStatic
        fun mmkvWithID(id: String): MMKV? = synchronized(opened) {
            val dir = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            opened.getOrPut(id) { MMKV(File(dir, id)) }
        }

        @JvmStatic
        fun defaultMMKV(): MMKV? = mmkvWithID("mmkv.default")
    }
}
