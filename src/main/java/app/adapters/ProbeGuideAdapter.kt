/*
 * Converts the probeGuide result between JSON and ProbeGuideQuery.ProbeGuide. All four fields are
 * optional: three strings read with StringScalar, and a nested tip object handled by
 * DetailLabelAdapter inside a nullable wrapper. fromJson stores each recognised field and returns
 * the object when the loop ends, so absent fields stay null. toJson writes all four fields in list
 * order.
 */
package app.adapters

import app.graphql.ProbeGuideQuery
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter

object ProbeGuideAdapter : ResponseAdapter<ProbeGuideQuery.ProbeGuide> {
    /**
     * The when branches in fromJson use these positions, so "tip" must stay at index 2 and "title"
     * at 3.
     */
    val RESPONSE_NAMES = listOf("description", "lottieFile", "tip", "title", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProbeGuideQuery.ProbeGuide {
        var description: String? = null
        var lottieFile: String? = null
        var tip: ProbeGuideQuery.Tip? = null
        var title: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> description = Adapters.StringScalar.fromJson(reader, customScalarAdapters)
                1 -> lottieFile = Adapters.StringScalar.fromJson(reader, customScalarAdapters)
                2 -> tip = Adapters.nullable(
                    Adapters.obj(DetailLabelAdapter, isLenient = false)
                ).fromJson(reader, customScalarAdapters)
                3 -> title = Adapters.StringScalar.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No field is checked for a missing value. For example, a response with only a title gives
        // a ProbeGuide whose other three fields are null.
        return ProbeGuideQuery.ProbeGuide(
            description = description,
            lottieFile = lottieFile,
            tip = tip,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProbeGuideQuery.ProbeGuide) {
        writer.name("description")
        Adapters.StringScalar.toJson(writer, customScalarAdapters, value.description)
        writer.name("lottieFile")
        Adapters.StringScalar.toJson(writer, customScalarAdapters, value.lottieFile)
        writer.name("tip")
        Adapters.nullable(
            Adapters.obj(DetailLabelAdapter, isLenient = false)
        ).toJson(writer, customScalarAdapters, value.tip)
        writer.name("title")
        Adapters.StringScalar.toJson(writer, customScalarAdapters, value.title)
    }
}
