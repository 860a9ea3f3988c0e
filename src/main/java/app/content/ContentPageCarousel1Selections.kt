package app.content

/** A carousel selection: the entry it shows, which may be hidden or featured. */
class ContentPageCarousel1Selections(@JvmField val entry: Entry) {

    interface Entry {
        fun isHidden(): Boolean
        fun isFeatured(): Boolean
    }
}
