package carousel

/**
 * The look of a content carousel, after the CMS carousel modules it shows: C1 (ContentPageCarousel1),
 * C4 (ContentPageCarousel4) and C5 (ContentPageCarousel5); F1_5 for video sections.
 */
enum class CarouselData {
    C1,
    C4,
    C5,
    F1_5,
}
