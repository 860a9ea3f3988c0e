/*
 * Lists the fixed destinations that a destination string can name, each with its string value.
 * from() does a linear, case-sensitive match on that value and returns null when nothing matches.
 */
package com.landevo.app.util

// Determines which hosts you can navigate to internally from an outside source
enum class GarrerixApplicationNavItem(val value: String) {
    HOMEPAGE("homepage"),
    VALUE_PROP("value_prop"),
    GRILL_CONTROL("grill_control"),
    GRILL_SELECTION("grill_selection"),
    RECIPE_PAGE("recipe_page"),
    LEARN_PAGE("learn_page"),
    SHOP_PAGE("shop_page"),
    PROFILE_PAGE("profile_page"),
    WEB_VIEW("web_view"),
    SPECIFIC_SEARCH("specific_search"),
    DIRECT_TO_CONTENT("direct_to_content");

    companion object {
        fun from(value: String): GarrerixApplicationNavItem? =
            GarrerixApplicationNavItem.values().firstOrNull { it.value == value }
    }
}
