/*
 * Converts LandingFeatureContent1Fragment through the companion functions read and write, not
 * through members of the abstract class itself. read assigns headline, subtitle, featuredImage and
 * associatedCarousel by the index reader.T0 returns for fieldNames, and stops on any index outside
 * 0..3. write passes the same four names to writer.f1 in that order, each followed by its value.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

abstract class HeadlineSectionAdapter : a_2<LandingFeatureContent1Fragment> {
    companion object {
        val fieldNames = listOf("headline", "subtitle", "featuredImage", "associatedCarousel")
        fun read(reader: e_2, customScalarAdapters: s_2): LandingFeatureContent1Fragment {
            var headline:String? = null
            var subtitle:String? = null
            var featuredImage:FeaturedImageLink? = null
            var associatedCarousel:AssociatedCarousel? = null

            while(true) {
                when(reader.T0(fieldNames)) {
                    0 -> headline = c_2.a.e(reader, customScalarAdapters)
                    1 -> subtitle = c_2.a.e(reader, customScalarAdapters)
                    // featuredImage wraps LinkAdapter in c_2.c with false, while
                    // associatedCarousel wraps ContentPageCarouselAdapter with true. write passes
                    // the same flags, so a change on one side must be mirrored on the other.
                    2 -> featuredImage = c_2.c(LinkAdapter, false).e(reader, customScalarAdapters)
                    3 -> associatedCarousel = c_2.c(ContentPageCarouselAdapter, true).e(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Unlike the other adapters here, each slot still null after the loop is replaced by
            // the value of u_2.W, called with the reader and that field's name.
            return LandingFeatureContent1Fragment(
                headline ?: u_2.W(reader, "headline"),
                subtitle ?: u_2.W(reader, "subtitle"),
                featuredImage ?: u_2.W(reader, "featuredImage"),
                associatedCarousel ?: u_2.W(reader, "associatedCarousel")
            )
        }

        fun write(writer: f_2, customScalarAdapters: s_2, value: LandingFeatureContent1Fragment) {
            writer.f1("headline")
            c_2.a.d(writer, customScalarAdapters, value.headline)
            writer.f1("subtitle")
            c_2.a.d(writer, customScalarAdapters, value.subtitle)
            writer.f1("featuredImage")
            c_2.c(LinkAdapter, false).d(writer, customScalarAdapters, value.featuredImage)
            writer.f1("associatedCarousel")
            c_2.c(ContentPageCarouselAdapter, true).d(writer, customScalarAdapters, value.associatedCarousel)
        }
    }
}
