/*
 * Converts the top-level data of NodeCarouselQuery between JSON and its Data object. The single
 * "carousel" field is handed to CarouselUnionAdapter inside a nullable wrapper. Reading stores the
 * field in a local and builds Data once the name loop ends, while writing emits the name and then
 * the value.
 */
package app.adapters

import app.graphql.NodeCarouselQuery
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter

object CarouselFieldAdapter : ResponseAdapter<NodeCarouselQuery.Data> {
    /**
     * fromJson matches index 0 in this list to "carousel", and any other selectName result ends
     * the loop.
     */
    val RESPONSE_NAMES = listOf("carousel", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeCarouselQuery.Data {
        var carousel: NodeCarouselQuery.Carousel? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> carousel = Adapters.nullable(
                    Adapters.obj(CarouselUnionAdapter, isLenient = true)
                ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return NodeCarouselQuery.Data(
            carousel = carousel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeCarouselQuery.Data) {
        writer.name("carousel")
        Adapters.nullable(
            Adapters.obj(CarouselUnionAdapter, isLenient = true)
        ).toJson(writer, customScalarAdapters, value.carousel)
    }
}
