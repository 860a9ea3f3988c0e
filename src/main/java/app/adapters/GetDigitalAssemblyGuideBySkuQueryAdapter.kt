/*
 * Converts the getDigitalAssemblyGuideBySku query's data between the reader or writer and its
 * Kotlin classes. The top adapter hands its one field to GuideAdapter. GuideAdapter reads id,
 * _meta, steps and content by name position and passes them to ContentItemAdapter,
 * LearningStepAdapter and ContentAdapter. ContentAdapter reads __typename first, then calls U0 on
 * the reader and reads the shared-content fragment from the same object. Writing mirrors reading
 * field by field, in RESPONSE_NAMES order.
 */
package app.adapters

import app.graphql.GetDigitalAssemblyGuideBySkuQuery
import app.graphql2.CardItemAdapter
import app.graphql2.DigitalAssemblyGuideAdapter
import app.graphql2.HeadingItemAdapter
import app.graphql2.PageContentAdapter
import app.graphql2.ThemeRefAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * Top-level data for the getDigitalAssemblyGuideBySku query: the guide (nullable) with its id,
 * _meta, steps and shared content.
 */
object GetDigitalAssemblyGuideBySkuQueryAdapter : a_2<GetDigitalAssemblyGuideBySkuQuery.Data> {
    val RESPONSE_NAMES = listOf("getDigitalAssemblyGuideBySku")

    override fun e(reader: e_2, customScalarAdapters: s_2): GetDigitalAssemblyGuideBySkuQuery.Data {
        var guide: GetDigitalAssemblyGuideBySkuQuery.GetDigitalAssemblyGuideBySku? = null
        // Fields are matched by position in RESPONSE_NAMES. Any result other than 0 ends the loop,
        // so guide stays null when the field never comes.
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> guide = c_2.b(c_2.c(GuideAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetDigitalAssemblyGuideBySkuQuery.Data(getDigitalAssemblyGuideBySku = guide)
    }

    /**
     * Always writes the getDigitalAssemblyGuideBySku name, even for a null guide, through the same
     * adapter chain used when reading.
     */
    override fun d(writer: f_2, customScalarAdapters: s_2, value: GetDigitalAssemblyGuideBySkuQuery.Data) {
        writer.f1("getDigitalAssemblyGuideBySku")
        c_2.b(c_2.c(GuideAdapter, false)).d(writer, customScalarAdapters, value.getDigitalAssemblyGuideBySku)
    }

    /**
     * The guide: id is required; _meta, steps and content may be null (steps holds no nulls).
     */
    object GuideAdapter : a_2<GetDigitalAssemblyGuideBySkuQuery.GetDigitalAssemblyGuideBySku> {
        val RESPONSE_NAMES = listOf("id", "_meta", "steps", "content")

        override fun e(reader: e_2, customScalarAdapters: s_2): GetDigitalAssemblyGuideBySkuQuery.GetDigitalAssemblyGuideBySku {
            var id: String? = null
            var meta: GetDigitalAssemblyGuideBySkuQuery._Meta? = null
            var steps: List<GetDigitalAssemblyGuideBySkuQuery.Step>? = null
            var content: GetDigitalAssemblyGuideBySkuQuery.Content? = null
            // 0 to 3 follow RESPONSE_NAMES: id, _meta, steps, content. Any other result ends the
            // loop, and fields not seen stay null.
            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> id = c_2.a.e(reader, customScalarAdapters)
                    1 -> meta = c_2.b(c_2.c(ContentItemAdapter, true)).e(reader, customScalarAdapters)
                    2 -> steps = c_2.b(c_2.a(c_2.c(LearningStepAdapter, true))).e(reader, customScalarAdapters)
                    3 -> content = c_2.b(c_2.c(ContentAdapter, true)).e(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id is checked: when it was never read, u_2.W is called with "id". The other
            // three pass through as read, null included.
            return GetDigitalAssemblyGuideBySkuQuery.GetDigitalAssemblyGuideBySku(
                id = id ?: u_2.W(reader, "id"),
                _meta = meta,
                steps = steps,
                content = content,
            )
        }

        /**
         * Writes all four names in RESPONSE_NAMES order, including those whose value is null.
         */
        override fun d(writer: f_2, customScalarAdapters: s_2, value: GetDigitalAssemblyGuideBySkuQuery.GetDigitalAssemblyGuideBySku) {
            writer.f1("id")
            c_2.a.d(writer, customScalarAdapters, value.id)
            writer.f1("_meta")
            c_2.b(c_2.c(ContentItemAdapter, true)).d(writer, customScalarAdapters, value._meta)
            writer.f1("steps")
            c_2.b(c_2.a(c_2.c(LearningStepAdapter, true))).d(writer, customScalarAdapters, value.steps)
            writer.f1("content")
            c_2.b(c_2.c(ContentAdapter, true)).d(writer, customScalarAdapters, value.content)
        }
    }

    /**
     * Content is __typename plus the shared-content fragment, read from the same object.
     */
    object ContentAdapter : a_2<GetDigitalAssemblyGuideBySkuQuery.Content> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun e(reader: e_2, customScalarAdapters: s_2): GetDigitalAssemblyGuideBySkuQuery.Content {
            var typename: String? = null
            // Only __typename is matched here, and the loop ends at the first other result, before
            // the fragment is read.
            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> typename = c_2.a.e(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment is read from the same object after __typename, so this order has to
            // stay: typename loop, then U0, then fromResponse.
            reader.U0()
            val fragment = DigitalAssemblyGuideAdapter.fromResponse(reader, customScalarAdapters)
            // A missing __typename is passed to u_2.W only after the fragment has already been
            // read, because the fragment line runs before these arguments are evaluated.
            return GetDigitalAssemblyGuideBySkuQuery.Content(
                __typename = typename ?: u_2.W(reader, "__typename"),
                digitalAssemblyGuideSharedContentFragment = fragment,
            )
        }

        /**
         * Writes __typename, then the fragment's four fields (_meta, splashScreen, landingPage,
         * introPage) inline in the same object, each possibly null. Each field goes through its
         * own adapter, not through DigitalAssemblyGuideAdapter.
         */
        override fun d(writer: f_2, customScalarAdapters: s_2, value: GetDigitalAssemblyGuideBySkuQuery.Content) {
            writer.f1("__typename")
            c_2.a.d(writer, customScalarAdapters, value.__typename)
            val fragment = value.digitalAssemblyGuideSharedContentFragment
            writer.f1("_meta")
            c_2.b(c_2.c(PageContentAdapter, true)).d(writer, customScalarAdapters, fragment.meta)
            writer.f1("splashScreen")
            c_2.b(c_2.c(ThemeRefAdapter, true)).d(writer, customScalarAdapters, fragment.splashScreen)
            writer.f1("landingPage")
            c_2.b(c_2.c(HeadingItemAdapter, true)).d(writer, customScalarAdapters, fragment.landingPage)
            writer.f1("introPage")
            c_2.b(c_2.c(CardItemAdapter, true)).d(writer, customScalarAdapters, fragment.introPage)
        }
    }
}
