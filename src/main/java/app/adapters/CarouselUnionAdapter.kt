/*
 * Converts a carousel union value between JSON and NodeCarouselQuery.Carousel. It first reads
 * __typename, then reads the same JSON object again once for each fragment whose schema type
 * matches. One object can fill up to four fragments, and a fragment that does not match stays
 * null. Writing reverses this: __typename goes first, then each non-null fragment's adapter writes
 * its fields into the same object, so the output is one flat object. Reading depends on a reader
 * that can rewind to the start of the current object.
 */
package app.adapters

import app.graphql.NodeCarouselQuery
import app.graphql2.CarouselItemAdapter
import app.graphql2.CollectionAdapter
import app.graphql2.ContentCarousel5Fragment
import app.graphql2.ContentCarousel5FragmentAdapter
import app.graphql2.ContentCarouselFragment
import app.graphql2.ContentCarouselFragment2
import app.graphql2.LandingFeatureContent5Fragment
import app.graphql2.SectionCodec
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.expression.FragmentTypes
import graphql.json.JsonReader
import graphql.json.JsonWriter

object CarouselUnionAdapter : ResponseAdapter<NodeCarouselQuery.Carousel> {
    /**
     * The first pass picks out only __typename and leaves the fragment fields to the fragment
     * adapters.
     */
    val RESPONSE_NAMES = listOf("__typename", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeCarouselQuery.Carousel {
        var __typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No fragment can be matched without a typename, so reading stops here with an
        // IllegalStateException instead of returning a Carousel with every fragment null.
        if (__typename == null) throw IllegalStateException("__typename was not found")

        // Each fragment is read from the same object only when the typename matches it
        var contentCarousel1: ContentCarouselFragment? = null
        // The match uses the parsed typename together with falseVariables and
        // deferredFragmentIdentifiers from customScalarAdapters. For example, a typename that
        // matches only ContentPageCarousel4 leaves contentCarousel1, contentCarousel5 and
        // landingFeatureContent5 null.
        if (FragmentTypes.schemaType("ContentPageCarousel1").matches(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            // The reader has already moved past the typename pass or an earlier fragment's read,
            // so it must go back to the object's start before each fragment reads its fields.
            reader.rewind()
            contentCarousel1 = CollectionAdapter.fromResponse(reader, customScalarAdapters)
        }

        var contentCarousel4: ContentCarouselFragment2? = null
        if (FragmentTypes.schemaType("ContentPageCarousel4").matches(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            reader.rewind()
            contentCarousel4 = CarouselItemAdapter.read(reader, customScalarAdapters)
        }

        var contentCarousel5: ContentCarousel5Fragment? = null
        if (FragmentTypes.schemaType("ContentPageCarousel5").matches(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            reader.rewind()
            contentCarousel5 = ContentCarousel5FragmentAdapter.read(reader, customScalarAdapters)
        }

        var landingFeatureContent5: LandingFeatureContent5Fragment? = null
        if (FragmentTypes.schemaType("LandingFeatureContent5").matches(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers)) {
            reader.rewind()
            landingFeatureContent5 = SectionCodec.readSection(reader, customScalarAdapters)
        }

        return NodeCarouselQuery.Carousel(
            __typename = __typename,
            contentCarousel1Fragment = contentCarousel1,
            contentCarousel4Fragment = contentCarousel4,
            contentCarousel5Fragment = contentCarousel5,
            landingFeatureContent5Fragment = landingFeatureContent5
        )
    }

    /**
     * No object start or end is written here. The fragment writers add their fields after
     * __typename in this order: carousel 1, 4, 5, then the landing feature.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeCarouselQuery.Carousel) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.contentCarousel1Fragment != null) {
            CollectionAdapter.RESPONSE_NAMES

            CollectionAdapter.toResponse(writer, customScalarAdapters, value.contentCarousel1Fragment)
        }
        if (value.contentCarousel4Fragment != null) {
            CarouselItemAdapter.RESPONSE_NAMES

            CarouselItemAdapter.write(writer, customScalarAdapters, value.contentCarousel4Fragment)
        }
        if (value.contentCarousel5Fragment != null) {
            ContentCarousel5FragmentAdapter.fieldNames

            ContentCarousel5FragmentAdapter.write(writer, customScalarAdapters, value.contentCarousel5Fragment)
        }
        if (value.landingFeatureContent5Fragment != null) {
            SectionCodec.RESPONSE_NAMES

            SectionCodec.writeSection(writer, customScalarAdapters, value.landingFeatureContent5Fragment)
        }
    }
}
