/*
 * Turns colon-separated deep-link strings into Android Intents for the app's entry activity, or
 * into a typename and ID pair for routing straight to content. navigateDeepLink first checks for
 * the three direct_to_* destinations, then resolves any other destination through
 * GarrerixApplicationNavItem.from. It hands the result to navigateTo, which builds an Intent with
 * SINGLE_TOP and destination-specific extras. The target activity depends on Preferences.user at
 * call time. Intents are only built here and never started, and each private helper splits the
 * same input again.
 */
package com.landevo.app.util

import android.content.Context
import android.content.Intent
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.network.graphql.repository.DigitalGuideSession
import com.landevo.app.util.enumeration.CarouselNodeType
import com.landevo.app.auth.ComposeAuthActivity

object GarrerixApplicationNavigationUtil {

    var loggedOutNavIntent: Intent? = null

    // -----Extra Keys -----
    const val GARRERIX_APPLICATION_NAVIGATION = "garrerix_application_navigation"

    const val EXTRA_VALUE_PROP_NAV = "extra_value_prop_nav"
    const val EXTRA_GRILL_CONTROL_NAV = "extra_grill_control_nav"
    const val EXTRA_GRILL_SELECTION_NAV = "extra_grill_selection_nav"
    const val EXTRA_RECIPE_PAGE_NAV = "extra_recipe_page_nav"
    const val EXTRA_LEARN_PAGE_NAV = "extra_learn_page_nav"
    const val EXTRA_SHOP_PAGE_NAV = "extra_shop_page_nav"
    const val EXTRA_PROFILE_PAGE_NAV = "extra_profile_page_nav"

    const val EXTRA_WEB_VIEW_NAV = "extra_web_view_nav"
    const val EXTRA_SPECIFIC_SEARCH_NAV = "extra_specific_search_nav"
    const val EXTRA_DIRECT_TO_CONTENT_NAV = "extra_direct_to_content_nav"
    const val EXTRA_DIRECT_TO_CONTENT_NAV_TYPENAME = "extra_direct_to_content_nav_typename"

    // Generates a Pair of typeName and ID that can be used to directly route to a piece of content
    fun parseDeepLink(deeplink: String): Pair<String, String> {
        // Expects input such as "direct_to_recipe:42", which yields the mapped typename paired
        // with "42". With no colon or more than one colon, contentID is null and !! throws a
        // NullPointerException.
        val params = splitString(deeplink)
        val content = getTypeName(deeplink)
        val contentID = params.contentID!!

        return Pair(content, contentID)
    }

    /**
     * For "shop_page" there is no colon, so SHOP_PAGE is built with null content. For "unknown:7",
     * from() returns null and the HOMEPAGE fallback is used.
     */
    fun navigateDeepLink(deeplink: String, packageContext: Context): Intent {
        val params = splitString(deeplink)
        val content =  getTypeName(deeplink)

        // Must run before the enum lookup. direct_to_recipe, direct_to_article and direct_to_guide
        // are not GarrerixApplicationNavItem values, so from() would send them to HOMEPAGE.
        if (isDirectToContent(deeplink)) {
            return navigateTo(GarrerixApplicationNavItem.DIRECT_TO_CONTENT, packageContext, params.contentID, content)
        }

        // The literal destination "direct_to_content" also matches here, and then typename stays
        // null. The HOMEPAGE fallback drops any content ID.
        val navItem = GarrerixApplicationNavItem.from(params.destination)
        if (navItem != null) {
            return navigateTo(navItem, packageContext, params.contentID)
        } else {
            return navigateTo(GarrerixApplicationNavItem.HOMEPAGE, packageContext)
        }
    }

    /**
     * Only WEB_VIEW, SPECIFIC_SEARCH and DIRECT_TO_CONTENT read content, and only
     * DIRECT_TO_CONTENT reads typename. Every branch adds FLAG_ACTIVITY_SINGLE_TOP, so an instance
     * of the target activity already at the top of the task receives this Intent instead of a new
     * one being created.
     */
    fun navigateTo(
        navItem: GarrerixApplicationNavItem,
        packageContext: Context,
        content: String? = null,
        typename: String? = null
    ): Intent {
        // A non-empty Preferences.user targets MainActivity and an empty one targets
        // ComposeAuthActivity, whatever the destination.
        val activityClass =
            if (!Preferences.user.isEmpty()) MainActivity::class.java else ComposeAuthActivity::class.java

        // This when has no else, so a new GarrerixApplicationNavItem constant will not compile
        // until it gets a branch here.
        return when (navItem) {
            GarrerixApplicationNavItem.HOMEPAGE -> {
                Intent(packageContext, activityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // Only HOMEPAGE, VALUE_PROP, GRILL_CONTROL and GRILL_SELECTION put
                    // GARRERIX_APPLICATION_NAVIGATION. The later branches carry only their own
                    // extra.
                    putExtra(GARRERIX_APPLICATION_NAVIGATION, true)
                }
            }
            GarrerixApplicationNavItem.VALUE_PROP -> {
                Intent(packageContext, activityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(EXTRA_VALUE_PROP_NAV, true)
                    putExtra(GARRERIX_APPLICATION_NAVIGATION, true)
                }
            }
            GarrerixApplicationNavItem.GRILL_CONTROL -> {
                Intent(packageContext, activityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(EXTRA_GRILL_CONTROL_NAV, true)
                    putExtra(GARRERIX_APPLICATION_NAVIGATION, true)
                }
            }
            GarrerixApplicationNavItem.GRILL_SELECTION -> {
                Intent(packageContext, activityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(EXTRA_GRILL_SELECTION_NAV, true)
                    putExtra(GARRERIX_APPLICATION_NAVIGATION, true)
                }
            }
            GarrerixApplicationNavItem.RECIPE_PAGE -> {
                Intent(packageContext, activityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(EXTRA_RECIPE_PAGE_NAV, true)
                }
            }
            GarrerixApplicationNavItem.LEARN_PAGE -> {
                Intent(packageContext, activityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(EXTRA_LEARN_PAGE_NAV, true)
                }
            }
            GarrerixApplicationNavItem.SHOP_PAGE -> {
                Intent(packageContext, activityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(EXTRA_SHOP_PAGE_NAV, true)
                }
            }
            GarrerixApplicationNavItem.PROFILE_PAGE -> {
                Intent(packageContext, activityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(EXTRA_PROFILE_PAGE_NAV, true)
                }
            }
            GarrerixApplicationNavItem.WEB_VIEW -> {
                Intent(packageContext, activityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // content is passed as-is. When the deep link had no single-colon ID, the
                    // extra is stored with a null value.
                    putExtra(EXTRA_WEB_VIEW_NAV, content)
                }
            }
            GarrerixApplicationNavItem.SPECIFIC_SEARCH -> {
                Intent(packageContext, activityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(EXTRA_SPECIFIC_SEARCH_NAV, content)
                }
            }
            GarrerixApplicationNavItem.DIRECT_TO_CONTENT -> {
                Intent(packageContext, activityClass).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // The ID and the typename travel as two separate extras. Either can be null
                    // when navigateTo is called directly without them.
                    putExtra(EXTRA_DIRECT_TO_CONTENT_NAV, content)
                    putExtra(EXTRA_DIRECT_TO_CONTENT_NAV_TYPENAME, typename)
                }
            }
        }
    }

    /**
     * Matches the part before the colon exactly and case-sensitively. "direct_to_recipe:42" gives
     * true, while "direct_to_content:42" gives false.
     */
    private fun isDirectToContent(deeplink: String): Boolean {
        val destinationPath = splitString(deeplink).destination
        return destinationPath in listOf("direct_to_recipe", "direct_to_article", "direct_to_guide")
    }

    /**
     * Recipes and articles take their typename from CarouselNodeType, while guides use a fixed
     * string. Any other destination yields an empty string, which parseDeepLink returns unchanged.
     */
    private fun getTypeName(deeplink: String): String {
        val destinationPath = splitString(deeplink).destination
        return when (destinationPath) {
            "direct_to_recipe" -> CarouselNodeType.RECIPE.typename
            "direct_to_article" -> CarouselNodeType.LEARNING_CONTENT.typename
            "direct_to_guide" -> "DigitalGuide"
            else -> ""
        }
    }

    /**
     * String.split never returns an empty list, so list[0] always exists. "recipe_page:42" gives
     * ("recipe_page", "42"), "profile_page" gives ("profile_page", null), and "a:b:c" gives ("a",
     * null) because only a two-piece split keeps the second part.
     */
    private fun splitString(input: String): DigitalGuideSession.navRoutingComponents {
        val list = input.split(":")

        return when {
            list.size == 2 -> DigitalGuideSession.navRoutingComponents(list[0], list[1])
            else -> DigitalGuideSession.navRoutingComponents(list[0], null)
        }
    }
}
