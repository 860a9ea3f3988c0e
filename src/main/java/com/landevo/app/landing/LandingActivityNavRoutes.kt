/*
 * Ties each landing destination to a view id resource through frameId.
 */
package com.landevo.app.landing

import com.landevo.app.R

/**
 * frameId is a var on shared enum constants, so changing it affects every use.
 */
enum class LandingActivityNavRoutes(var frameId: Int) {

    HOME(R.id.home_landing_fragment),
    RECIPES(R.id.fragment_recipes_landing),
    DALVETRO(R.id.fragment_composable),
    LEARN(R.id.fragment_learn_landing),
    SHOP(R.id.shop_content_nested_scrollview);


}
