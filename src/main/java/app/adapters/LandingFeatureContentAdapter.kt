/*
 * Converts AuthorDetailsQuery.ContentComponent, whose content depends on __typename. e reads
 * __typename and tests it against three type names with U7.a_2.k. For each match it calls
 * reader.U0 and parses that inline fragment with its own adapter; fragments whose test fails stay
 * null. d writes __typename and then each non-null fragment, handing fragment fields to
 * SectionCodec or CarouselItemAdapter and writing the text fields itself.
 */
package app.adapters

import app.graphql.AuthorDetailsQuery
import app.graphql2.CarouselItemAdapter
import app.graphql2.SectionCodec

object LandingFeatureContentAdapter : u5.a_2<AuthorDetailsQuery.ContentComponent> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): AuthorDetailsQuery.ContentComponent {

        var __typename: String? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> __typename = u5.c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the other adapters here, this one throws when __typename is missing instead of
        // falling back, because every fragment test below needs it as a non-null String.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        var inlineFragment0: AuthorDetailsQuery.OnLandingFeatureContent5? = null
        // Each test passes the type name along with customScalarAdapters.a and .b. The three tests
        // are independent, so more than one fragment can be set, and each match calls reader.U0
        // again before its parser runs.
        if (U7.a_2.k(U7.a_2.F("LandingFeatureContent5"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
            reader.U0()
            inlineFragment0 = ModuleFragmentAdapter.parseModule(reader, customScalarAdapters)
        }

        var inlineFragment1: AuthorDetailsQuery.OnContentPageCarousel4? = null
        if (U7.a_2.k(U7.a_2.F("ContentPageCarousel4"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
            reader.U0()
            inlineFragment1 = ComponentFragmentAdapter.parseComponent(reader, customScalarAdapters)
        }

        var inlineFragment2: AuthorDetailsQuery.OnTextComponent? = null
        if (U7.a_2.k(U7.a_2.F("TextComponent"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
            reader.U0()
            inlineFragment2 = MarkdownComponentAdapter.parseMarkdown(reader, customScalarAdapters)
        }

        // For example, if only the TextComponent test matches, onTextComponent is set and the
        // other two fields are null.
        return AuthorDetailsQuery.ContentComponent( __typename = __typename, onLandingFeatureContent5 = inlineFragment0, onContentPageCarousel4 = inlineFragment1, onTextComponent = inlineFragment2 )
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: AuthorDetailsQuery.ContentComponent) {
        writer.f1("__typename")
        u5.c_2.a.d(writer, customScalarAdapters, value.__typename)

        // write value.onLandingFeatureContent5
        value.onLandingFeatureContent5?.let { inlineFragment0 ->
            ModuleFragmentAdapter.RESPONSE_NAMES
            // __typename is written again here, this time taken from the fragment object.
            writer.f1("__typename")
            u5.c_2.a.d(writer, customScalarAdapters, inlineFragment0.__typename)
            val responseNames = SectionCodec.RESPONSE_NAMES
            // SectionCodec.writeSection writes the fragment fields, while e parsed this fragment
            // with ModuleFragmentAdapter.parseModule.
            SectionCodec.writeSection(writer, customScalarAdapters, inlineFragment0.landingFeatureContent5Fragment)
        }

        // write value.onContentPageCarousel4
        value.onContentPageCarousel4?.let { inlineFragment1 ->
            ComponentFragmentAdapter.RESPONSE_NAMES
            writer.f1("__typename")
            u5.c_2.a.d(writer, customScalarAdapters, inlineFragment1.__typename)
            val responseNames = CarouselItemAdapter.RESPONSE_NAMES
            // CarouselItemAdapter.write writes the carousel fragment, while e parsed it with
            // ComponentFragmentAdapter.parseComponent.
            CarouselItemAdapter.write(writer, customScalarAdapters, inlineFragment1.contentCarousel4Fragment)
        }

        // write value.onTextComponent
        value.onTextComponent?.let { inlineFragment2 ->
            MarkdownComponentAdapter.RESPONSE_NAMES
            writer.f1("__typename")
            u5.c_2.a.d(writer, customScalarAdapters, inlineFragment2.__typename)
            // The text component gets no fragment adapter on this path. headerText and
            // markdownText are written directly with u5.c_2.e, the adapter used for optional
            // strings such as url and nextToken.
            writer.f1("headerText")
            u5.c_2.e.d(writer, customScalarAdapters, inlineFragment2.headerText)
            writer.f1("markdownText")
            u5.c_2.e.d(writer, customScalarAdapters, inlineFragment2.markdownText)
        }
    }
}
