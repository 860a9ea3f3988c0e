/*
 * Reads and writes EnumerationValue, which is a __typename plus an EnumerationPairFragment.
 * fromJson takes __typename from the object, then rewinds the reader and has AvatarOptionAdapter.e
 * parse the fragment from that same object. toJson writes __typename followed by the fragment's
 * five fields inline rather than as a nested object.
 */
package app.graphql2

import u5.Adapter
import u5.CustomScalarAdapters
import u5.NullableBooleanAdapter
import u5.NullableStringAdapter
import u5.StringAdapter
import y5.JsonReader
import y5.JsonWriter

object EnumerationItemAdapter : Adapter<EnumerationValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnumerationValue {
        var r0: String? = null
        var r1: EnumerationPairFragment? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> r0 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Go back to the start of the object so the fragment reads its own fields
                    reader.rewind()
                    r1 = AvatarOptionAdapter.e(reader, customScalarAdapters)
                    // If the object starts with any key other than __typename, the else branch
                    // runs at once with r0 still null, and z4.u_2.W is called with the field name
                    // before the constructor runs.
                    if (r0 == null) {
                        z4.u_2.W(reader, "__typename")
                    }
                    return EnumerationValue(r0, r1)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnumerationValue) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment fields are written at the same level as __typename, which is the flat shape
        // fromJson reads back after its rewind.
        val fragment = value.enumerationPairFragment
        writer.name("key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.key)
        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.iconUrl)
        writer.name("photoUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.photoUrl)
        writer.name("displayString")
        NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.displayString)
        writer.name("isActive")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, fragment.isActive)
    }

    /**
     * Only __typename is matched here, and any other key hands control to the fragment branch.
     */
    val fieldNames = listOf("__typename")
}
