// Stand-in for the Apollo SQL cache's record serializer under the name the files use: a stored record's JSON text
// back to a normalized-cache record.
package app.ui.screen

import cacherecord.CacheRecord
import org.json.JSONArray
import org.json.JSONObject

object RecordConverter {
    @JvmStatic
    fun toRecord(key: String, text: String): CacheRecord {
        val json = JSONObject(text)
        val fields = LinkedHashMap<String, Any?>()
        json.keys().forEach { fields[it] = plain(json.get(it)) }
        return CacheRecord(key, fields)
    }

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> LinkedHashMap<String, Any?>().also { m -> value.keys().forEach { k -> m[k] = plain(value.get(k)) } }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
