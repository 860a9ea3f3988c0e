/*
 * Builds a LandingPage by matching each index from reader.T0 until none matches, then checking the
 * three required fields.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

abstract class LandingPageAdapter : a_2<LandingPage> {

    companion object {
        val RESPONSE_NAMES = listOf(
            "__typename",
            "title",
            "subtitle",
            "description",
            "durationText",
            "media",
            "cta",
        )
        fun fromReader(reader: e_2, customScalarAdapters: s_2): LandingPage {
            var typename: String? = null
            var title: String? = null
            var subtitle: String? = null
            var description: String? = null
            var durationText: String? = null
            var media: Media? = null
            var cta: Cta? = null

            // Fields may arrive in any order. Each branch overwrites its variable, so a repeated
            // field keeps its last value.
            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> typename = c_2.a.e(reader, customScalarAdapters)
                    1 -> title = c_2.a.e(reader, customScalarAdapters)
                    2 -> subtitle = c_2.e.e(reader, customScalarAdapters)
                    3 -> description = c_2.e.e(reader, customScalarAdapters)
                    4 -> durationText = c_2.e.e(reader, customScalarAdapters)
                    // media must be non-null by the end of the checks below, while cta may stay
                    // null.
                    5 -> media = c_2.c(IngredientSummaryItemAdapter, true).e(reader, customScalarAdapters)
                    6 -> cta = c_2.b(c_2.c(CtaAdapter, true)).e(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The checks run in the order typename, title, media. So when title and media are both
            // missing, u_2.W is first called with "title".
            if (typename == null) {
                u_2.W(reader, "__typename")
            }
            if (title == null) {
                u_2.W(reader, "title")
            }
            if (media == null) {
                u_2.W(reader, "media")
            }
            // subtitle, description, durationText and cta pass through as read, or as null if they
            // were never matched.
            return LandingPage(
                typename = typename,
                title = title,
                subtitle = subtitle,
                description = description,
                durationText = durationText,
                media = media,
                cta = cta,
            )
        }

    }
}
