/*
 * Maps content page module type names to enum entries, so callers can pick how to handle each
 * module.
 */
package com.landevo.app.util.enumeration

enum class ContentPageModulesType(val typename: String) {
    CONTENT_PAGE_CAROUSEL_ONE("ContentPageCarousel1"),
    CONTENT_PAGE_CAROUSEL_FOUR("ContentPageCarousel4"),
    CONTENT_PAGE_CAROUSEL_FIVE("ContentPageCarousel5"),
    LANDING_FEATURE_CONTENT_FIVE("LandingFeatureContent5"),
    LANDING_FEATURE_CONTENT_SEVEN("LandingFeatureContent7"),
    /**
     * The same typename also appears in ContentPageHeaderType, so one name resolves in both enums.
     */
    CONTENT_PAGE_HEADER_3("ContentPageHeader3"),
    FEATURE_COLLECTION("FeaturedCollection"),
    VERTICAL_LIST_FOUR("VerticalList4"),
    CAROUSEL_HEADER("CarouselHeader"),
    ;

    companion object {
        /**
         * This is a linear, exact match: "VerticalList4" gives VERTICAL_LIST_FOUR, while
         * "verticallist4" or null gives null.
         */
        fun getFromString(typename: String?) =
            values().find { it.typename == typename }
    }
}
