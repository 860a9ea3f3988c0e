/*
 * Converts CategoryInformation to and from JSON as four nullable lists of nullable strings.
 * fromJson matches each key against fieldNames by position and stores the list in the matching
 * slot. toJson writes the same four keys in the same order, so output read back through fromJson
 * fills the same slots.
 */
package app.graphql2

import u5.Adapter
import u5.CustomScalarAdapters
import u5.NullableStringAdapter
import u5.list
import u5.nullable
import y5.JsonReader
import y5.JsonWriter

object CategoryInformationAdapter : Adapter<CategoryInformation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryInformation {
        var r0: List<String?>? = null
        var r1: List<String?>? = null
        var r2: List<String?>? = null
        var r3: List<String?>? = null

        while (true) {
            // selectName gives the position of the current key in fieldNames, and any result other
            // than 0 to 3 falls into the else branch, which builds the object from whatever has
            // been read.
            when (reader.selectName(fieldNames)) {
                0 -> r0 =
                    NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                1 -> r1 =
                    NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                2 -> r2 =
                    NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                3 -> r3 =
                    NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // Slots whose keys never appeared stay null, so an empty object yields
                    // CategoryInformation(null, null, null, null).
                    return CategoryInformation(r0, r1, r2, r3)
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CategoryInformation
    ) {
        writer.name("relatedCategory")
        NullableStringAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.relatedCategory)

        writer.name("foodType")
        NullableStringAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.foodType)

        writer.name("cookingMethod")
        NullableStringAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.cookingMethod)

        writer.name("mealType")
        NullableStringAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.mealType)
    }

    /**
     * Index 0 to 3 here must line up with the when branches and with the constructor argument
     * order in fromJson.
     */
    val fieldNames = listOf(
        "relatedCategory",
        "foodType",
        "cookingMethod",
        "mealType"
    )
}
