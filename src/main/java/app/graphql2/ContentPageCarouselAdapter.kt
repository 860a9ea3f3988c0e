/*
 * Converts AssociatedCarousel values, which carry a __typename and up to two optional carousel
 * fragments. Writing emits __typename and then each non-null fragment through its own adapter,
 * fragment 1 before fragment 4. Reading first collects __typename and rejects an object without
 * one. It then runs a separate U7.a_2.k check for each type name, reading a fragment only when its
 * check passes and leaving it null otherwise.
 */
package app.graphql2

object ContentPageCarouselAdapter : u5.a_2<AssociatedCarousel> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun d(
        writer: y5.f_2,
        customScalarAdapters: u5.s_2,
        value: AssociatedCarousel
    ) {
        writer.f1("__typename")
        u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
        val contentCarousel1Fragment = value.contentCarousel1Fragment
        // A null fragment writes nothing, so a value with both fragments null produces only the
        // __typename key.
        if (contentCarousel1Fragment != null) {
            CollectionAdapter.toResponse(writer, customScalarAdapters, contentCarousel1Fragment)
        }
        val contentCarousel4Fragment = value.contentCarousel4Fragment
        if (contentCarousel4Fragment != null) {
            CarouselItemAdapter.toJson(writer, customScalarAdapters, contentCarousel4Fragment)
        }
    }

    override fun e(
        reader: y5.e_2,
        customScalarAdapters: u5.s_2
    ): AssociatedCarousel {
        var typename: String? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Unlike the other typename adapters in this package, which pass a missing __typename to
        // z4.u_2.W, this one throws before either fragment is looked at.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Each fragment is read only when the typename matches its type condition
        val asContentPageCarousel1 =
            U7.a_2.k(U7.a_2.F("ContentPageCarousel1"), customScalarAdapters.a, typename, customScalarAdapters.b)
        var contentCarousel1Fragmen: ContentCarouselFragment? =
            if (asContentPageCarousel1) {
                reader.U0()
                CollectionAdapter.fromResponse(
                    reader,
                    customScalarAdapters
                )
            } else {
                null
            }
        // The check is independent of the first one. When both pass, U0 is called again and both
        // fragments are read from the same object; when neither passes, both stay null.
        val asContentPageCarousel4 =
            U7.a_2.k(U7.a_2.F("ContentPageCarousel4"), customScalarAdapters.a, typename, customScalarAdapters.b)
        val contentCarousel4Fragmen = if (asContentPageCarousel4) {
            reader.U0()
            CarouselItemAdapter.e(
                reader,
                customScalarAdapters
            )
        } else {
            null
        }
        return AssociatedCarousel(typename,contentCarousel1Fragmen , contentCarousel4Fragmen)
    }
}
