/*
 * Defines the fixed set of bottom navigation tabs as singleton objects, each pairing a label,
 * outline and filled drawable ids, and a LandingActivityNavRoutes entry.
 */
package com.landevo.app.landing

import com.landevo.app.R

/**
 * The properties are var on singleton objects, so reassigning one changes it for every user of
 * that tab.
 */
sealed class BottomNavItem(
    var title: String,
    var icon: Int,
    var iconFilled: Int,
    var route: LandingActivityNavRoutes
) {
    data object Home : BottomNavItem("Home", R.drawable.home_outline, R.drawable.home_filled, LandingActivityNavRoutes.HOME)
    data object Recipes : BottomNavItem("Recipes", R.drawable.recipe_outline, R.drawable.recipe_filled, LandingActivityNavRoutes.RECIPES)
    data object Shop : BottomNavItem("Shop", R.drawable.cart_outline, R.drawable.cart_filled, LandingActivityNavRoutes.SHOP)
    data object Learn : BottomNavItem("Learn", R.drawable.learn_outline, R.drawable.learn_filled, LandingActivityNavRoutes.LEARN)
    /**
     * The tab's title is "Grill", while the object and route are named Dalvetro.
     */
    data object Dalvetro : BottomNavItem("Grill", R.drawable.grill_outline, R.drawable.grill_filled, LandingActivityNavRoutes.DALVETRO)
}
