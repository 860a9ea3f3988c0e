/*
 * Reads and writes an asset's eight fields inside a JSON object that is already open, turning it
 * into an AssetsFragment and back. read walks the keys by their index in fieldNames until none
 * remain, and write emits every key in the same order, nulls included.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * The private constructor leaves the companion's read and write as the only way to use this type.
 */
abstract class AssetsFragmentFields private constructor() : Adapter<Any> {
  companion object {
    /**
     * Each position here is the index that read's when branches expect, so reordering the list
     * changes which variable a key fills.
     */
    val fieldNames = listOf("_meta", "id", "name", "url", "defaultHost", "endpoint", "accessibilityLabel", "fullURL")

    @Suppress("LocalVariableName")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetsFragment {
      // Every local starts null, so a key missing from the JSON leaves its property null, and a
      // key seen twice keeps its last value.
      var _meta: Meta2? = null
      var id: String? = null
      var name: String? = null
      var url: String? = null
      var defaultHost: String? = null
      var endpoint: String? = null
      var accessibilityLabel: String? = null
      var fullURL: String? = null
      while (true) {
        // selectName returns the index of the next listed key. Any other result ends the loop and
        // builds the fragment from what has been collected.
        val index = reader.selectName(fieldNames)
        when (index) {
          0 -> 
          _meta = GuideAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> 
          id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> 
          name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> 
          url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> 
          defaultHost = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> 
          endpoint = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> 
          accessibilityLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> 
          fullURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> 
          return AssetsFragment(
              _meta, id, name, url, defaultHost, endpoint, accessibilityLabel,
              fullURL
          )
        }
      }
    }

    @Suppress("LocalVariableName")
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AssetsFragment) {
      writer.name("_meta")
      GuideAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          `value`.meta)
      // The id and name keys carry assetId and assetName, matching the names that read expects.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.assetId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.assetName)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.url)
      writer.name("defaultHost")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.defaultHost)
      writer.name("endpoint")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.endpoint)
      writer.name("accessibilityLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.accessibilityLabel)
      writer.name("fullURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.fullUrl)
    }
  }
}
