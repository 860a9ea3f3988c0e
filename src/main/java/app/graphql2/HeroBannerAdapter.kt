/*
 * Maps a ContentPageHeader to and from its response fields. e fills seven locals by the index
 * reader.T0 gives for RESPONSE_NAMES, then calls u_2.W for each checked field that is still null.
 * d writes all seven fields in list order. featuredImage is delegated to FeaturedImageAdapter
 * through c_2.c, so its rewind-and-fragment reading applies inside that nested object.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object HeroBannerAdapter : a_2<ContentPageHeader>{

    /**
     * Positions here must match the when branches in e; for example, index 6 is featuredImage.
     */
    val RESPONSE_NAMES = u_2.V("__typename", "headlineOne", "headlineTwo", "headlineThree", "description", "backgroundColor", "featuredImage")


    override fun e(reader: e_2, customScalarAdapters: s_2): ContentPageHeader {
        var typename: String? = null
        var headlineOne: String? = null
        var headlineTwo: String? = null
        var headlineThree: String? = null
        var description: String? = null
        var backgroundColor: String? = null
        var featuredImage: FeaturedImage? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                1 -> headlineOne = c_2.a.e(reader, customScalarAdapters)
                2 -> headlineTwo = c_2.a.e(reader, customScalarAdapters)
                3 -> headlineThree = c_2.a.e(reader, customScalarAdapters)
                4 -> description = c_2.a.e(reader, customScalarAdapters)
                // backgroundColor uses c_2.e, unlike the other text fields. It is also the one
                // field e leaves unchecked, so it may stay null.
                5 -> backgroundColor = c_2.e.e(reader, customScalarAdapters)
                6 -> featuredImage = c_2.c(FeaturedImageAdapter, true).e(reader, customScalarAdapters)
                else -> break

            }
        }
        // Six fields are checked. For a response with every field except headlineTwo, u_2.W is
        // called once, with "headlineTwo".
        if (typename == null) {
            u_2.W(reader, "__typename")
        }
        if (headlineOne == null) {
            u_2.W(reader, "headlineOne")
        }
        if (headlineTwo == null) {
            u_2.W(reader, "headlineTwo")
        }
        if (headlineThree == null) {
            u_2.W(reader, "headlineThree")
        }
        if (description == null) {
            u_2.W(reader, "description")
        }
        if (featuredImage == null) {
            u_2.W(reader, "featuredImage")
        }
        return ContentPageHeader(
            typename = typename,
            headlineOne = headlineOne,
            headlineTwo = headlineTwo,
            headlineThree = headlineThree,
            description = description,
            backgroundColor = backgroundColor,
            featuredImage = featuredImage,
        )
    }

    override fun d(writer: f_2, customScalarAdapters: s_2, value: ContentPageHeader) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.typename)

        writer.f1("headlineOne")
        c_2.a.d(writer, customScalarAdapters, value.headlineOne)

        writer.f1("headlineTwo")
        c_2.a.d(writer, customScalarAdapters, value.headlineTwo)

        writer.f1("headlineThree")
        c_2.a.d(writer, customScalarAdapters, value.headlineThree)

        writer.f1("description")
        c_2.a.d(writer, customScalarAdapters, value.description)

        writer.f1("backgroundColor")
        c_2.e.d(writer, customScalarAdapters, value.backgroundColor)

        writer.f1("featuredImage")
        // Uses the same c_2.c(FeaturedImageAdapter, true) wrapper as e, so reading and writing
        // treat featuredImage alike. Change both together.
        c_2.c(FeaturedImageAdapter, true).d(writer, customScalarAdapters, value.featuredImage)
    }


}
